/*
 * Runs the editing screen for a frame collage: a frame resource id gives FrameGeometry a list of
 * slot centers and a polygon per slot, and each slot is filled with a picked photo clipped to its
 * polygon on the CollageView. Tapping an empty slot records selectedIndex and currentTouch and
 * opens the photo picker. onActivityResult then hands the chosen path to an AsyncTask, which
 * decodes it off the UI thread and posts the canvas changes back with runOnUiThread. A long-press
 * on a slot photo stores it as currentPhotoSticker, so the replace, edit and flip flows know which
 * item applyPathToRegion swaps. Side panels add stickers, text, freehand strokes with undo and
 * redo, and a texture layer, and saving crops the captured view to its non-transparent bounds.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import c.d.b.a.a.g;
import c.d.b.a.a.t.b_2;
import c.d.b.a.a.t.c_2;
import c.d.b.a.e.a.tp;
import c.d.b.a.e.a.up;

import com.telvivo.gallery.PhotoSelectionActivity;
import com.telvivo.helper.AppHelper;

import app.collage.ui.TextChangeWatcher;
import app.collage.ui.AlphaSeekBarListener;
import app.collage.ui.CollageSlot;
import app.collage.ui.AppConfig;
import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.ColorButtonClickListener;
import app.collage.ui.Editor2FrameClickListener;
import app.collage.ui.StickerEmoticonClickListener;
import app.collage.ui.DrawPath;
import app.collage.ui.EditMode;
import app.collage.ui.EditorCallback;
import app.collage.ui.FontAdapter;
import app.collage.ui.FrameGeometry;
import app.collage.ui.IconIds;
import app.collage.ui.PhotoSticker;
import app.collage.ui.KeyboardFocusListener;
import app.collage.ui.KeyboardToggleClickListener;
import app.collage.ui.LayoutIds;
import app.collage.ui.ColorAdapter;
import app.collage.ui.StickerAdapter;
import app.collage.ui.StickerComicClickListener;
import app.collage.ui.StickerEmojiClickListener;
import app.collage.ui.StickerFestivalClickListener;
import app.collage.ui.StickerFlagClickListener;
import app.collage.ui.StickerFlowerClickListener;
import app.collage.ui.StickerFoodClickListener;
import app.collage.ui.StickerHandClickListener;
import app.collage.ui.StickerIds;
import app.collage.ui.StickerSnapClickListener;
import app.collage.ui.StickerVectorClickListener;
import app.collage.ui.TextSticker;
import app.collage.ui.StickerLoveClickListener;
import app.collage.ui.TextureAdapter;
import app.collage.ui.TextureItemClickListener;
import app.collage.ui.TouchTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

/**
 * The activity is the tap, button and editor callback for its CollageView and pickers, and it
 * passes itself to the listener classes built in onCreate and onClick, which read and write its
 * public fields directly.
 */
public class CollageEditorActivity2 extends Activity implements View.OnClickListener, CollageView.TapListener, CollageView.ButtonClickListener, EditorCallback {
	/**
	 * Request codes checked in onActivityResult: 100 brings a photo for an empty slot, 101 an
	 * edited photo, 105 a replacement photo from the long-press dialog, and 200 only has its
	 * result bundle read.
	 */
	private static final int SELECT_FRAME_PICTURE_CODE = 100;
	private static final int EDIT_PHOTO_CODE = 101;
	private static final int SELECT_PHOTO_FOR_OPTIONS_CODE = 105;
	private static final int SELECT_IMAGE_FOR_FACERECT_CODE = 200;
	/**
	 * Static folder built from AppPaths.tempDir in onCreate, which creates it if it does not
	 * exist.
	 */
	public static File workDir;
	public ImageView stickerLoveView;
	public ImageView stickerEmoticonView;
	public ImageView stickerFoodView;
	public ImageView stickerFlowerView;
	public ImageView stickerHandView;
	public ImageView stickerComicView;
	public ImageView stickerVectorView;
	public ImageView stickerFlagView;
	public ImageView stickerFestivalView;
	public ProgressDialog progressDialog;
	/**
	 * Decoded by FlipClickListener from the long-pressed photo, then recycled and set to null by
	 * SaveFlippedBitmapTask once the mirrored copy is written.
	 */
	public Bitmap flipSourceBitmap;
	/**
	 * Absolute path of the mirrored PNG, written by SaveFlippedBitmapTask and set back to null
	 * when that write throws, which stops the chain to FlipPhotoTask.
	 */
	public String savedImagePath;
	public Bitmap frameBitmap;
	/**
	 * One-based slot number copied from CollageSlot.index, so every read into the centers and
	 * polygons arrays subtracts one: slot 1 uses row 0.
	 */
	public int selectedIndex;
	/**
	 * Supplies the per-frame slot centers through getCenters and the per-slot polygons through the
	 * static getPolygons, both in frame-image coordinates.
	 */
	public FrameGeometry frameGeometry;
	public LinearLayout textureContainer;
	public EditText textInput;
	public TextSticker currentTextItem;
	public boolean isTextColorMode;
	public View texturePanel;
	public View drawPanel;
	/**
	 * Brush width in pixels from the size bar, never below 10 because the bar's listener lifts
	 * smaller values to 10.
	 */
	public int brushSize;
	public View stylePanel;
	/**
	 * The slot photo chosen by a long-press or an edit button; LoadPathTask, FlipPhotoTask and
	 * LoadPathAsyncTask read its clipPath and replace it, so one of those two callbacks must run
	 * before them.
	 */
	public PhotoSticker currentPhotoSticker;
	public LinearLayout textPanel;
	public LinearLayout stickerTextTypesPanel;
	public View stickerPanel;
	public c_2 interstitialAd;
	/**
	 * Horizontal image-to-screen ratio last computed by mapRectToImage; polygon paths multiply
	 * vertex x by it, so that method has to be called first for the current frame.
	 */
	public float scaleX;
	public ImageView keyboardButton;
	/**
	 * Vertical ratio partner of scaleX, set by the same call to mapRectToImage.
	 */
	public float scaleY;
	public ImageView fontButton;
	public Point screenSize;
	public ImageView colorButton;
	/**
	 * Drawable id of the active frame; 0 means none was passed in the intent, and onFrameSelected
	 * ignores a pick equal to this value.
	 */
	public int frameResId;
	public ImageView textureButton;
	/**
	 * Texture drawable that loadMaskBitmap cuts to the frame's shape; chosen at random in onCreate
	 * and reused when the frame changes.
	 */
	public int textureResId;
	public ImageView alignButton;
	/**
	 * Display density from the resources, used to turn the 35 dp text size into pixels.
	 */
	public float density;
	public ImageView textDoneButton;
	public SeekBar sizeSeekBar;
	public CustomEditText textEditor;
	/**
	 * Last touch reported by onRegionTapped; applyPathToRegion places a new photo only if this
	 * point lies inside the slot path.
	 */
	public TouchTracker.PointerState currentTouch;
	public Dialog textDialog;
	public int collageType;
	public GridView fontGrid;
	public Bitmap addPhotoBitmap;
	public TextureAdapter textureAdapter;
	public FontAdapter fontAdapter;
	public CollageView collageView;
	public GridView colorGrid;
	public ColorAdapter colorAdapter;
	public FrameLayout adContainer;
	public GridView freeColorGrid;
	public b_2 bannerAdView;
	public LinearLayout textColorLayout;
	public SeekBar textOpacitySeekBar;
	/**
	 * Background colour last applied to the text editor, with 0 standing for a cleared background.
	 */
	public int textColor;
	public GridView stickerGrid;
	public StickerAdapter stickerAdapter;
	public Dialog stickerDialog;
	public ImageView stickerEmojiView;
	public ImageView stickerSnapView;
	/**
	 * Text alignment state for AlignClickListener: 1 center, 2 left, 3 right.
	 */
	public int mode = 1;
	/**
	 * Cleared again in onCreate after the constructor has already replaced it.
	 */
	public ArrayList<String> undoStack = new ArrayList<>();
	/**
	 * Counter handed to collageView.nextSlotIndex and post-incremented each time
	 * LoadFramePictureTask places a photo, so the first placement passes 1.
	 */
	public int nextLayerIndex = 1;
	/**
	 * Asset paths listed by FontAdapter; a pick reaches onFontSelected, which loads the chosen
	 * entry with Typeface.createFromAsset.
	 */
	public String[] fontPaths;

	/**
	 * Fills fontPaths with 38 asset paths; their order is the order of the font grid.
	 */
	public CollageEditorActivity2() {
		undoStack = new ArrayList<>();
		fontPaths = new String[]{"fonts/hellofont1.ttf", "fonts/hellofont2.otf", "fonts/hellofont3.TTF",
				"fonts/hellofont4.otf", "fonts/hellofont5.ttf", "fonts/hellofont6.otf", "fonts/hellofont7.TTF",
				"fonts/hellofont8.ttf", "fonts/hellofont9.ttf", "fonts/hellofont10.ttf", "fonts/hellofont11.otf",
				"fonts/hellofont12.ttf", "fonts/hellofont13.ttf", "fonts/hellofont14.otf", "fonts/hellofont15.ttf",
				"fonts/hellofont16.ttf", "fonts/hellofont17.ttf", "fonts/hellofont18.otf", "fonts/hellofont19.ttf",
				"fonts/hellofont20.ttf", "fonts/hellofont21.ttf", "fonts/hellofont22.ttf", "fonts/hellofont23.ttf",
				"fonts/hellofont24.ttf", "fonts/hellofont25.otf", "fonts/hellofont26.ttf", "fonts/hellofont27.ttf",
				"fonts/hellofont28.ttf", "fonts/hellofont29.otf", "fonts/hellofont30.otf", "fonts/hellofont31.ttf",
				"fonts/hellofont32.ttf", "fonts/hellofont33.otf", "fonts/hellofont34.otf", "fonts/hellofont35.ttf",
				"fonts/hellofont36.ttf", "fonts/hellofont37.ttf", "fonts/hellofont38.ttf"};
	}

	/**
	 * Swaps the frame and re-lays out the slot photos; a pick equal to the current frameResId does
	 * nothing. The steps are: decode the new frame, rebuild slots from the frame's centers,
	 * replace the frame bitmap, rebuild the texture, drop every slot photo (user stickers stay),
	 * then put the old photos back one per slot in list order with clip paths from the new
	 * polygons. Photos beyond the new frame's slot count are not put back.
	 */
	@Override public void onFrameSelected(int frameResId) {
		if(this.frameResId != frameResId) {
			this.frameResId = frameResId;
			CollageView view = this.collageView;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = true;
			// RGB_565 keeps no alpha and uses two bytes per pixel; inScaled true lets
			// decodeResource scale to the screen density.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inScaled = true;
			Bitmap newFrame = BitmapFactory.decodeResource(getResources(), frameResId, options);
			// The chained assignment stores the new id on the view and reuses it for the centers
			// lookup.
			int viewFrame = view.frameId = this.frameResId;
			float[][] centers = frameGeometry.getCenters(viewFrame);
			ArrayList anchors = new ArrayList<>();
			int index = 0;
			// Each center is mapped to screen space by view.mapPoint; the index is incremented
			// before it is stored, so slots are numbered from 1, and three centers give slots 1, 2
			// and 3.
			while(index < centers.length) {
				PointF point = view.mapPoint(view.screenSize, centers[index][0], centers[index][1]);
				CollageSlot anchor = new CollageSlot(view.placeholder, point.x, point.y);
				index++;
				anchor.index = index;
				anchors.add(anchor);
			}
			// The slot list is replaced in place rather than reassigned, and slotsChanged is
			// raised after the swap.
			view.slots.clear();
			view.slots.addAll(anchors);
			view.slotsChanged = true;
			Bitmap oldFrame = view.frameImage;
			// The old frame is recycled only if it exists and is not already recycled, so a first
			// frame pick with no old bitmap skips this.
			if(oldFrame != null && !oldFrame.isRecycled()) {
				view.frameImage.recycle();
				view.frameImage = null;
				System.gc();
			}
			view.frameImage = newFrame;
			view.invalidate();
			// Rebuilt after the frame swap because loadMaskBitmap sizes and cuts the texture from
			// collageView.getImage() as it stands now.
			this.collageView.setImages(createShadowBitmap(loadMaskBitmap(textureResId)));
			float[][] points = frameGeometry.getCenters(this.frameResId);
			float[][][] polygons = FrameGeometry.getPolygons(this.frameResId);
			// The photos are copied into a new list before the removal loop, so the loop below can
			// iterate them while the view's own list shrinks.
			ArrayList photos = new ArrayList<>(this.collageView.getPhoto());
			// drop the placed photos; stickers stay
			for(int i = 0; i < collageView.items.size(); i++) {
				// When an item is removed, i is stepped back so the element that slid into
				// position i is also tested.
				if(collageView.items.get(i) instanceof PhotoSticker && !((PhotoSticker) collageView.items.get(i)).userAdded) {
					collageView.items.remove(i);
					i--;
				}
			}
			// slot counts placed photos and doubles as the slot number. Example: four old photos
			// and a new frame with three polygons place photos one to three in slots 0 to 2, and
			// the fourth is left out.
			int slot = 0;
			for(Object photo : photos) {
				if(photo instanceof PhotoSticker) {
					PhotoSticker item = (PhotoSticker) photo;
					if(!item.userAdded && slot < polygons.length) {
						float _xpt = points[slot][0];
						float _ypt = points[slot][1];
						// mapRectToImage runs before the path loop because it is what sets scaleX
						// and scaleY for this frame; the rect is the zero-sized point at the slot
						// center.
						RectF matrixRect = mapRectToImage(screenSize, new RectF(_xpt - 0.0F, _ypt - 0.0F, _xpt + 0.0F, _ypt + 0.0F));
						Path drawPath = new Path();
						float[][] polyPoints = polygons[slot];
						boolean firstPass = true;
						for(int i = 0; i < polyPoints.length; i++) {
							if(firstPass) {
								firstPass = false;
								// Every vertex is scaled by scaleX and scaleY and shifted by
								// drawRect's left and top, the same mapping as mapRectToImage; the
								// first vertex starts the path and each later one adds an edge.
								drawPath.moveTo(polyPoints[i][0] * scaleX + collageView.drawRect.left, polyPoints[i][1] * scaleY + collageView.drawRect.top);
							} else {
								drawPath.lineTo(polyPoints[i][0] * scaleX + collageView.drawRect.left, polyPoints[i][1] * scaleY + collageView.drawRect.top);
							}
						}
						item.selected = false;
						this.collageView.items.add(item);
						this.collageView.attachItem(getBaseContext(), matrixRect, drawPath);
						// Marking the slot filled is what the save check in onClick reads.
						this.collageView.slots.get(slot).filled = true;
						this.collageView.invalidate();
						slot++;
					}
				}
			}
			this.collageView.invalidate();
		}
	}

	/**
	 * Replaces targetItem with a new photo decoded from imagePath, reusing touchPath as its clip.
	 * It builds a Region from the path and acts only when currentTouch lies inside it; otherwise
	 * nothing changes. The target's transform, or one rebuilt from its center, scale and angle, is
	 * copied to the new item so it keeps the old placement. It is called from doInBackground of
	 * three tasks, so the decode happens off the UI thread and the list changes are posted to it.
	 */
	public static void applyPathToRegion(final CollageEditorActivity2 editor, String imagePath, Path touchPath, Object targetItem) {
		float[][] points = editor.frameGeometry.getCenters(editor.frameResId);
		// selectedIndex is one-based, so the center row is selectedIndex - 1; a value of 0 would
		// index -1 and throw.
		float _xpt = points[editor.selectedIndex - 1][0];
		boolean updateAngle = true;
		float _ypt = points[editor.selectedIndex - 1][1];

		float x1 = _xpt - 0.0F;
		float y1 = _ypt - 0.0F;
		float x2 = _xpt + 0.0F;
		float y2 = _ypt + 0.0F;

		RectF screenRect = new RectF(x1, y1, x2, y2);
		// The photo is decoded bounded by the stored screen size.
		Bitmap bitmap = AppHelper.decodeBitmap(editor, editor.screenSize.x, editor.screenSize.y, true, null, imagePath);
		RectF matrixRect = editor.mapRectToImage(editor.screenSize, screenRect);
		Region region = new Region();
		RectF bounds = new RectF();
		touchPath.computeBounds(bounds, true);
		// The clip region is the path intersected with its own bounds truncated to int, so it
		// covers the path's area in whole pixels.
		region.setPath(touchPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
		for(int i = 0; i < points.length; i++) {
			if(region.contains((int) editor.currentTouch.x, (int) editor.currentTouch.y)) {
				PhotoSticker item = new PhotoSticker(bitmap, editor.getResources());
				PhotoSticker target = (PhotoSticker) targetItem;
				PhotoSticker.Transform transform = target.transform;
				// An existing transform on the target is reused as is; only a missing one is
				// rebuilt from the item's own fields below.
				if(transform == null) {
					transform = new PhotoSticker.Transform();
					boolean updateScale, updateScaleXY;
					float imgPhoto_xpt, imgPhoto_ypt;
					float imgPhoto_width, imgPhoto_height;
					float resizePct;
					float rotPhoto_pct;
					if(targetItem instanceof TextSticker) {
						TextSticker targetTextItem = (TextSticker) targetItem;
						imgPhoto_xpt = targetTextItem.centerX;
						imgPhoto_ypt = targetTextItem.centerY;
						int behaviour = editor.collageView.flags;
						// Bit 2 of flags chooses which of the two booleans is set: clear sets
						// updateScale, set sets updateScaleXY. Exactly one of them is always true.
						updateScale = (behaviour & 2) == 0;
						imgPhoto_width = targetTextItem.textScaleX;
						imgPhoto_height = targetTextItem.textScaleY;
						// resizePct is the mean of the two scales: scaleX 1.2 and scaleY 0.8 give
						// 1.0.
						resizePct = (imgPhoto_width + imgPhoto_height) / 2.0F;
						updateScaleXY = (behaviour & 2) != 0;
						// updateAngle starts true and becomes false only when bit 1 of flags
						// is clear.
						if((behaviour & 1) == 0) {
							updateAngle = false;
						}
						rotPhoto_pct = targetTextItem.textAngle;
					} else if(targetItem instanceof PhotoSticker) {
						editor.collageView.selectedPhoto = target;
						imgPhoto_xpt = target.centerX;
						imgPhoto_ypt = target.centerY;
						int behaviour = editor.collageView.flags;
						updateScale = (behaviour & 2) == 0;
						imgPhoto_width = target.scaleX;
						imgPhoto_height = target.scaleY;
						resizePct = (imgPhoto_width + imgPhoto_height) / 2.0F;
						updateScaleXY = (behaviour & 2) != 0;
						if((behaviour & 1) == 0) {
							updateAngle = false;
						}
						rotPhoto_pct = target.angle;
					} else {
						editor.collageView.selectedPhoto = target;
						imgPhoto_xpt = target.centerX;
						imgPhoto_ypt = target.centerY;
						int behaviour = editor.collageView.flags;
						updateScale = (behaviour & 2) == 0;
						imgPhoto_width = target.scaleX;
						imgPhoto_height = target.scaleY;
						resizePct = (imgPhoto_width + imgPhoto_height) / 2.0F;
						updateScaleXY = (behaviour & 2) != 0;
						if((behaviour & 1) == 0) {
							updateAngle = false;
						}
						rotPhoto_pct = target.angle;
					}
					// The two scale flags and the angle flag come from collageView.flags as
					// described above, together with the center, average scale, both scales and
					// angle read from the item.
					transform.set(imgPhoto_xpt, imgPhoto_ypt, updateScale, resizePct, updateScaleXY, imgPhoto_width, imgPhoto_height, updateAngle, rotPhoto_pct);
				}
				// Copied to a final local so the UI-thread lambda can capture it.
				final PhotoSticker.Transform placement = transform;
				// The canvas draws its items on the UI thread, so they change there too.
				editor.runOnUiThread(() -> {
				// The old item is taken out of the view's photo list before the new one goes in,
				// so the slot does not show both.
				editor.collageView.getPhoto().remove(targetItem);
				item.imagePath = imagePath;
				item.userAdded = false;
				item.selected = false;
				editor.collageView.items.add(item);
				editor.collageView.attachItem(editor.getBaseContext(), matrixRect, touchPath);
				// The saved transform is applied after attachItem, so it is the last transform set
				// on the new item.
				item.applyTransform(placement);
				});
				// The first match ends the loop, so a single photo is placed per call.
				break;
			}
		}
	}

	/**
	 * Applies a background colour to the text editor. One sentinel colour opens a picker whose
	 * result becomes textColor, a second sentinel clears the background to 0, and any other colour
	 * is applied directly. In every case the opacity bar is set to 255 straight away, before any
	 * pick made in the picker comes back.
	 */
	@Override public void onBackgroundColorSelected(int color) {
		if(Color.parseColor("#f2f1f0") == color) {
			e.a.a_2 colorPickerDialog = new e.a.a_2(this, Color.RED, true, new e.a.a_2.h() {
				@Override public void a(e.a.a_2 dialog, int colorPicked) {
					textColor = colorPicked;
					textEditor.setBackgroundColor(colorPicked);
				}

				@Override public void b(e.a.a_2 dialog) {
				}
			});
			colorPickerDialog.a.show();
		} else if(Color.parseColor("#123123") == color) {
			textColor = 0;
			textEditor.setBackgroundColor(textColor);
		} else {
			textColor = color;
			textEditor.setBackgroundColor(textColor);
		}
		textOpacitySeekBar.setProgress(255);
	}

	/**
	 * Adds a resource sticker as a user item: userAdded true keeps it through frame changes in
	 * onFrameSelected and keeps it out of the long-press options in onLongPress. The view re-lays
	 * out and the picker dialog closes if it is still showing.
	 */
	@Override public void onStickerSelected(int sticker) {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), sticker);
		PhotoSticker stickerItem = new PhotoSticker(bitmap, getResources());
		collageView.items.add(stickerItem);
		stickerItem.selected = false;
		stickerItem.userAdded = true;
		collageView.getImage().getWidth();
		collageView.getImage().getHeight();
		collageView.updateLayout(CollageEditorActivity2.this, true);
		if(stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
		collageView.invalidate();
	}

	/**
	 * Opens a colour picker whose result is stored under color_2 when isTextColorMode is set and
	 * under color_1 otherwise. Only the color_1 path also sets the view's paint, so the brush
	 * changes at once, while the text colour waits until the next text sticker reads color_2 in
	 * onClick.
	 */
	public void showColorPickerDialog() {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.getInt(isTextColorMode ? "color_2" : "color_1", 0xFFF31919);
		e.a.a_2 d = new e.a.a_2(this, Color.RED, true, new e.a.a_2.h() {
			@Override public void a(e.a.a_2 dialog, int color) {
				if(isTextColorMode) {
					prefs.edit().putInt("color_2", color).apply();
					return;
				}
				prefs.edit().putInt("color_1", color).apply();
				CollageView view = collageView;
				view.paintColor = color;
				view.paint.setColor(color);
				view.invalidate();
			}

			@Override public void b(e.a.a_2 dialog) {
			}
		});
		d.a.show();
	}

	/**
	 * The sentinel colour #123123 opens a free colour picker for the text; any other grid colour
	 * is set on the editor straight away.
	 */
	@Override public void onTextColorSelected(int color) {
		if(Color.parseColor("#123123") == color) {
			e.a.a_2 colorPickerDialog = new e.a.a_2(this, Color.RED, true, new e.a.a_2.h() {
				@Override public void a(e.a.a_2 dialog, int colorInt) {
					textEditor.setTextColor(colorInt);
				}

				@Override public void b(e.a.a_2 dialog) {
				}
			});
			colorPickerDialog.a.show();
		} else {
			textEditor.setTextColor(color);
		}
	}

	/**
	 * Dispatches every toolbar click by view id. Opening a panel hides the others, and a second
	 * click on the same tool hides it again. collageView.editMode is set true by the drawing,
	 * undo, redo, size and brush-colour buttons and false by the others.
	 */
	@SuppressLint("InlinedApi") @Override public void onClick(View v) {
		if(v.getId() == R.id.imgdrawclick) {
			if(!drawPanel.isShown()) {
				collageView.editMode = true;
				textPanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				stickerTextTypesPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				drawPanel.setVisibility(View.VISIBLE);
				// The panel becomes visible before the animation starts, so the animation plays on
				// a shown view.
				drawPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
			} else {
				collageView.editMode = false;
				drawPanel.setVisibility(View.GONE);
			}
		} else if(v.getId() == R.id.imgstickerclick) {
			collageView.editMode = false;
			// The sticker button toggles the inline panel's visibility; when the panel is hidden,
			// the button opens a new full-screen sticker dialog instead.
			if(stickerPanel.getVisibility() == View.VISIBLE) {
				stickerPanel.setVisibility(View.GONE);
			} else {
				textPanel.setVisibility(View.GONE);
				stickerTextTypesPanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.GONE);
				drawPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				// A new sticker dialog is built each time. onStickerSelected dismisses whichever
				// instance is current.
				stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				stickerDialog.setContentView(R.layout.c9523);
				stickerDialog.setCancelable(true);
				stickerDialog.setCanceledOnTouchOutside(true);
				stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
				// The adapter gets this activity as its callback, so a grid pick arrives as
				// onStickerSelected.
				stickerAdapter = new StickerAdapter(this, R.layout.c9529, StickerIds.items, this);
				stickerGrid.setAdapter(stickerAdapter);
				stickerEmojiView = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
				stickerSnapView = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
				stickerLoveView = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);

				stickerEmoticonView = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
				stickerFoodView = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
				stickerFlowerView = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);

				stickerHandView = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
				stickerComicView = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
				stickerVectorView = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
				stickerFlagView = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
				stickerFestivalView = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);

				// Each category button gets its own listener object holding this activity.
				stickerEmojiView.setOnClickListener(new StickerEmojiClickListener(this));
				stickerSnapView.setOnClickListener(new StickerSnapClickListener(this));
				stickerLoveView.setOnClickListener(new StickerLoveClickListener(this));

				stickerEmoticonView.setOnClickListener(new StickerEmoticonClickListener(this));
				stickerFoodView.setOnClickListener(new StickerFoodClickListener(this));
				stickerFlowerView.setOnClickListener(new StickerFlowerClickListener(this));

				stickerHandView.setOnClickListener(new StickerHandClickListener(this));
				stickerComicView.setOnClickListener(new StickerComicClickListener(this));
				stickerVectorView.setOnClickListener(new StickerVectorClickListener(this));
				stickerFlagView.setOnClickListener(new StickerFlagClickListener(this));
				stickerFestivalView.setOnClickListener(new StickerFestivalClickListener(this));
				stickerDialog.show();
			}
		} else if(v.getId() == R.id.imageViewDoneEmoji) {
			stickerPanel.setVisibility(View.GONE);
		} else if(v.getId() == R.id.imgclgclick) {
			collageView.editMode = false;
			// The style panel follows the same toggle: hide it if visible, else hide the rest and
			// slide it in.
			if(stylePanel.getVisibility() == View.VISIBLE) {
				stylePanel.setVisibility(View.GONE);
			} else {
				textPanel.setVisibility(View.GONE);
				stickerTextTypesPanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.GONE);
				drawPanel.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.VISIBLE);
				stylePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
			}
		} else if(v.getId() == R.id.imgtextureclick) {
			collageView.editMode = false;
			if(texturePanel.getVisibility() == View.VISIBLE) {
				texturePanel.setVisibility(View.GONE);
			} else {
				// The animation starts here before the panel is made visible, the reverse of the
				// draw and style branches.
				texturePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
				textPanel.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				stickerTextTypesPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.VISIBLE);
				drawPanel.setVisibility(View.GONE);
			}
		} else if(v.getId() == R.id.ingtexuredone) {
			texturePanel.setVisibility(View.GONE);
		} else if(v.getId() == R.id.imgtextclick) {
			collageView.editMode = false;
			if(textPanel.getVisibility() == View.VISIBLE) {
				textPanel.setVisibility(View.GONE);
			} else {
				stickerTextTypesPanel.setVisibility(View.GONE);
				texturePanel.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				stylePanel.setVisibility(View.GONE);
				drawPanel.setVisibility(View.GONE);

				// The text dialog cannot be cancelled by back or an outside touch; within this
				// class only TextDoneClickListener dismisses it, and only when text was entered.
				textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				textDialog.setContentView(R.layout.c9532);
				textDialog.setCancelable(false);
				textDialog.setCanceledOnTouchOutside(false);
				textDialog.show();

				((RelativeLayout) textDialog.findViewById(R.id.reltextgrid)).getLayoutParams().height = AppUtils.screenHeight / 2;

				keyboardButton = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
				fontButton = (ImageView) textDialog.findViewById(R.id.imgfont);
				colorButton = (ImageView) textDialog.findViewById(R.id.imgcolor);
				textureButton = (ImageView) textDialog.findViewById(R.id.imgtexture);
				alignButton = (ImageView) textDialog.findViewById(R.id.imgalighment);
				textDoneButton = (ImageView) textDialog.findViewById(R.id.imgtextdones);
				textEditor = (CustomEditText) textDialog.findViewById(R.id.customedittext);

				fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
				colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
				freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
				textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);

				textOpacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);

				// Centered gravity matches the starting value 1 of mode, the state
				// AlignClickListener cycles from.
				textEditor.setGravity(Gravity.CENTER);
				textEditor.setOnFocusChangeListener(new KeyboardFocusListener(this));

				// The editor takes focus before the keyboard is forced open, so typed input goes
				// to it.
				textEditor.requestFocus();
				textOpacitySeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
				textDoneButton.setOnClickListener(new TextDoneClickListener(this));
				textureButton.setOnClickListener(new TextureButtonClickListener(this));
				alignButton.setOnClickListener(new AlignClickListener(this));
				colorButton.setOnClickListener(new ColorButtonClickListener(this));
				fontButton.setOnClickListener(new FontButtonClickListener(this));
				keyboardButton.setOnClickListener(new KeyboardToggleClickListener(this));

				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
						InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
		} else if(v.getId() == R.id.dummy8) {
			// undo the last drawn stroke
			collageView.editMode = true;
			// The history lists live on the view, so undo and redo only move strokes between them
			// and repaint.
			if(collageView.undoItems.size() > 0) {
				// Undo moves the last stroke onto redoItems, and redo moves it back, so no
				// stroke is lost between them. Each does nothing on an empty list.
				DrawPath drawnPath = (DrawPath) collageView.undoItems.remove(collageView.undoItems.size() - 1);
				collageView.redoItems.add(drawnPath);
				collageView.invalidate();
			}
		} else if(v.getId() == R.id.dummy10) {
			// redo the last undone stroke
			collageView.editMode = true;
			if(collageView.redoItems.size() > 0) {
				DrawPath drawnPath = (DrawPath) collageView.redoItems.remove(collageView.redoItems.size() - 1);
				collageView.undoItems.add(drawnPath);
				collageView.invalidate();
			}
		} else if(v.getId() == R.id.dummy12) {
			collageView.editMode = false;
			if(drawPanel.isShown()) {
				drawPanel.setVisibility(View.GONE);
			}
		} else if(v.getId() == R.id.dummy4) {
			collageView.editMode = true;
			// INVISIBLE keeps the bar's layout space, so the toolbar does not shift when it is
			// toggled.
			if(sizeSeekBar.isShown()) {
				sizeSeekBar.setVisibility(View.INVISIBLE);
			} else {
				sizeSeekBar.setVisibility(View.VISIBLE);
			}
		} else if(v.getId() == R.id.dummy6) {
			collageView.editMode = true;
			// Clearing isTextColorMode sends the picked colour to color_1 and the brush paint.
			isTextColorMode = false;
			showColorPickerDialog();
		} else if(v.getId() == R.id.imageViewDone) {
			collageView.editMode = false;
			String text = textInput.getText().toString();
			if(TextUtils.isEmpty(text)) {
				Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
			} else {
				int w = screenSize.x / 2;
				int h = screenSize.y / 2;
				Resources resources = this.getResources();
				int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", 0xFFF31919);
				// 35 dp converted to pixels: density 2.0 gives 70.
				int fontSize = (int) (density * 35.0F);
				// The hex string keeps all 32 bits because Java formats a negative int with X as
				// its unsigned value, so opaque blue 0xFF0000FF becomes #FF0000FF.
				currentTextItem = new TextSticker(text, null, fontSize, color, String.format("#%06X", 0xFFFFFFFF & color), resources, getBaseContext());
				collageView.items.add(currentTextItem);
				// Example: a 1080 by 1920 screen at density 2 gives w 540, h 960 and font size 70,
				// so the rect runs from (400, 910) to (640, 960).
				collageView.attachItem(this, new RectF((float) w - fontSize * 2, h - 50, w + 100, h), null);
				collageView.invalidate();
			}
			textPanel.setVisibility(View.INVISIBLE);
			textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end));
			stickerTextTypesPanel.setVisibility(View.VISIBLE);
		} else if(v.getId() == R.id.colorText) {
			collageView.editMode = false;
			// Setting isTextColorMode routes the picked colour to color_2, read by the next text
			// sticker.
			isTextColorMode = true;
			showColorPickerDialog();
		} else if(v.getId() == R.id.imgtextdoning) {
			stickerTextTypesPanel.setVisibility(View.GONE);
		} else if(v.getId() == R.id.imgsaveclick) {
			try {
				// Saving needs every anchor's slot to hold a photo.
				boolean allFilled = true;
				// With no slots at all the loop does not run and allFilled stays true.
				for(CollageSlot slot : collageView.slots) {
					allFilled &= slot.filled;
				}
				if(allFilled) {
					// This capture only checks for a non-null bitmap; the yes button captures
					// again, so the saved image reflects the view when the user confirms.
					if(captureCollageBitmap() != null) {
						final Dialog dialog = new Dialog(this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.savingalert);
						Window window = dialog.getWindow();
						// A colour of 0 is fully transparent, so only the dialog's layout is
						// visible.
						window.setBackgroundDrawable(new ColorDrawable(0));
						dialog.setCanceledOnTouchOutside(false);

						Button imv_yes = (Button) dialog.findViewById(R.id.imageviewYes);
						Button imv_no = (Button) dialog.findViewById(R.id.imageviewNo);

						imv_yes.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								progressDialog = new ProgressDialog(CollageEditorActivity2.this, R.style.AppCompatAlertDialogStyle);
								progressDialog.setTitle("Please Wait");
								progressDialog.setMessage("Saving Photo In Phone...");
								progressDialog.setIndeterminate(false);
								progressDialog.setCancelable(false);
								progressDialog.show();
								CollageEditorActivity2 collageEditor2 = CollageEditorActivity2.this;
								(collageEditor2.new SaveCollageTask(collageEditor2, collageEditor2.captureCollageBitmap())).execute();
								dialog.dismiss();
							}
						});
						imv_no.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					} else {
						Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(this, "Please Add All photo and than Save Collage !!!", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Builds the screen in dependency order: ads, FrameGeometry and folders, then the frame id
	 * from the intent, the CollageView with its brush, the size bar, texture rows, screen size and
	 * placeholder, the frame bitmap, the text input, and finally the texture layer and frame
	 * icons. setImages comes after the frame and placeholder are given to the view, because
	 * loadMaskBitmap reads the view's image. With no frame extra, frameResId stays 0 and no frame
	 * bitmap is loaded.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c852);
		try {
			// Only with a network is the banner set up; without one the ad container's height is
			// set to 0.
			if(AppUtils.isNetworkAvailable(getApplicationContext())) {
				AppHelper.initializeAds(this, new c.d.b.a.a.w.c_2() {
					@Override
					public void a(c.d.b.a.a.w.b_2 initializationStatus) {}
				});
				ArrayList testDeviceIds = new ArrayList<>();
				AppHelper.setRequestConfiguration(new c.d.b.a.a.p(-1, -1, null, testDeviceIds));

				adContainer = (FrameLayout) findViewById(R.id.ad_view_container);

				Display display = getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);

				float density = outMetrics.density;

				float adWidthPixels = adContainer.getWidth();

				// If the ad hasn't been laid out, default to the full screen width
				if (adWidthPixels == 0f) {
					adWidthPixels = outMetrics.widthPixels;
				}

				// Pixels are divided by density to get the width in dp: 1080 px at density 3.0
				// gives 360.
				int adWidth = (int) (adWidthPixels / density);
				setupBannerAd(g.a(this, adWidth));
			} else {
				adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
				adContainer.getLayoutParams().height = 0;
			}
		} catch (Exception e) {}
		textColor = 0;
		try {
			if(AppUtils.isNetworkAvailable(getApplicationContext())) {
				AppHelper.initializeAds(this, new c.d.b.a.a.w.c_2() {
					@Override
					public void a(c.d.b.a.a.w.b_2 initializationStatus) {
					}
				});
				c.d.b.a.a.t.a_2.a_3 adRequestBuilder = new c.d.b.a.a.t.a_2.a_3();
				c.d.b.a.a.t.a_2 adRequest = new c.d.b.a.a.t.a_2(adRequestBuilder);
				// The interstitial load reports to InterstitialLoadListener, which keeps the
				// result in interstitialAd for SaveCollageTask.
				c_2.d(this, getResources().getString(R.string.ad_interstitial_id), adRequest, new InterstitialLoadListener(this));
			}
		} catch (Exception e) {}
		frameGeometry = new FrameGeometry();
		workDir = new File(AppPaths.tempDir);
		if(!workDir.exists()) {
			workDir.mkdirs();
		}
		File directory = new File(AppPaths.rootDir);
		if(!directory.exists()) {
			directory.mkdirs();
		}
		stylePanel = findViewById(R.id.includestyle);
		frameResId = 0;
		Bundle extras = getIntent().getExtras();
		// The type extra is read only when a frame extra is present.
		if(extras != null && extras.containsKey("frame")) {
			collageType = extras.getInt("type");
			frameResId = extras.getInt("frame");
		}
		collageView = (CollageView) findViewById(R.id.clgmagicview);
		collageView.setOnTapListener(this);
		collageView.setOnButtonClickListener(this);
		// The brush colour persists across launches under color_1.
		int currentStrokeColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", 0xFFF31919);
		collageView.paintColor = currentStrokeColor;
		collageView.paint.setColor(currentStrokeColor);
		collageView.invalidate();

		sizeSeekBar = (SeekBar) findViewById(R.id.dummy2);
		// The bar spans 0 to 50 and starts at 10; the listener raises anything below 10 to 10, so
		// progress 4 gives a 10 px brush and the width always stays between 10 and 50.
		sizeSeekBar.setMax(50);
		sizeSeekBar.setProgress(10);
		sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if(progress < 10)
					brushSize = 10;
				else
					brushSize = progress;
				collageView.strokeWidth = brushSize;
				collageView.paint.setStrokeWidth(brushSize);
				collageView.invalidate();
			}

			@Override public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		texturePanel = findViewById(R.id.includetexture);
		stickerPanel = findViewById(R.id.includesticker);
		stickerTextTypesPanel = (LinearLayout) findViewById(R.id.includestickertexttypes);

		textureContainer = (LinearLayout) findViewById(R.id.lintextures);
		if (textureContainer != null) {
			textureContainer.removeAllViews();
		}
		LayoutInflater linflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Each texture row's view id is its index into AppUtils.textureIds, which ties a click to
		// a texture.
		for (int t = 0; t < AppUtils.textureIds.length; t++) {
			RelativeLayout relativeLayout = (RelativeLayout) linflater.inflate(R.layout.c9516, null);
			relativeLayout.setId(t);
			relativeLayout.setOnClickListener(new TextureItemClickListener(this));
			ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.imageView9);
			imageView.setImageResource(AppUtils.textureIds[t]);

			textureContainer.addView(relativeLayout);
		}
		texturePanel.setVisibility(View.GONE);
		drawPanel = findViewById(R.id.meaningless3);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		// Display.getSize is tried first; a NoSuchMethodError falls back to getWidth and
		// getHeight.
		try {
			display.getSize(size);
		} catch(NoSuchMethodError ignore) { // Older device
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		screenSize = size;
		// The placeholder is decoded with inScaled false, so it keeps the resource's pixel size.
		addPhotoBitmap = loadFrameBitmap(R.drawable.addphoto, false);

		if(frameResId != 0) {
			frameBitmap = loadFrameBitmap(frameResId, false);
			collageView.frameImage = frameBitmap;
			collageView.invalidate();
		}

		textInput = (EditText) findViewById(R.id.textEdit);
		textInput.addTextChangedListener(new TextChangeWatcher(this));
		textInput.setOnFocusChangeListener(new TextEditFocusListener(this));

		undoStack.clear();

		textPanel = (LinearLayout) findViewById(R.id.incudetext);
		textPanel.setVisibility(View.INVISIBLE);
		collageView.frameId = frameResId;
		collageView.placeholder = addPhotoBitmap;
		collageView.screenSize = screenSize;
		collageView.slots.clear();
		density = getResources().getDisplayMetrics().density;
		// A random texture is picked; one particular id is replaced by another before use.
		textureResId = AppUtils.textureIds[new Random().nextInt(AppUtils.textureIds.length)];
		if(textureResId == R.drawable.text_font_12) {
			textureResId = R.drawable.texture_final_1;
		}
		collageView.setImages(createShadowBitmap(loadMaskBitmap(textureResId)));
		collageView.invalidate();
		LinearLayout iconLayout = (LinearLayout) findViewById(R.id.linear_frame);
		// Each frame icon is a square of the textureSize dimension with 5 px margins.
		int width = (int) getResources().getDimension(R.dimen.textureSize);
		if(iconLayout != null) {
			iconLayout.removeAllViewsInLayout();
		}
		// This overwrites the static IconIds arrays for every later reader. The loop runs over
		// iconIds (the frames) but indexes iconIdsAlt (the thumbnails), so iconIdsAlt must be at least as long.
		IconIds.iconIds = FrameGeometry.frameIds;
		IconIds.iconIdsAlt = LayoutIds.emojiIds;
		for(int i = 0; i < IconIds.iconIds.length; i++) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
			lp.setMargins(5, 5, 5, 5);
			ImageView iv = new ImageView(this);
			iv.setLayoutParams(lp);
			iv.setImageResource(IconIds.iconIdsAlt[i]);
			// Each frame icon's id is its index in IconIds.iconIds.
			iv.setId(i);
			// Each icon gets a listener holding both this activity and the icon itself.
			iv.setOnClickListener(new Editor2FrameClickListener(this, iv));
			iconLayout.addView(iv);
		}
	}

	/**
	 * Maps a rect from frame-image coordinates to screen coordinates. The usable span is the
	 * screen size minus drawRect's left or top margin on both sides, truncated to int, then
	 * divided by the image size; the rect is scaled by that and shifted by the margin. Example:
	 * screen 1080 by 1920, margins 40 and 200, image 1000 by 1500 give ratios 1.0 and 1.0133, so
	 * (500, 750) maps to (540, 960). As a side effect it stores both ratios in scaleX and scaleY.
	 */
	public RectF mapRectToImage(Point point, RectF rect) {
		RectF result = new RectF();
		Bitmap image = collageView.getImage();
		float screenWidth = point.x;
		float screenHeight = point.y;
		int imageHeight = image.getHeight() / 1;
		int imageWidth = image.getWidth() / 1;
		RectF bounds = collageView.drawRect;
		float top = bounds.top;
		float left = bounds.left;
		// The int cast truncates the span before division: 1520.0 stays 1520, but 1519.6 would
		// become 1519.
		float ratioY = (float) (int) (screenHeight - top * 2.0F) / (float) imageHeight;
		float ratioX = (float) (int) (screenWidth - 2.0F * left) / (float) imageWidth;
		scaleX = ratioX;
		scaleY = ratioY;
		result.set(rect.left * ratioX + left, rect.top * ratioY + top, rect.right * ratioX + left, rect.bottom * ratioY + top);
		return result;
	}

	@Override
	public void onDestroy() {
		try {
			// The DCIM temp folder that SaveFlippedBitmapTask writes to is passed to
			// c.d.b.b.a_2.f, and any exception is ignored.
			c.d.b.b.a_2.f(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + AppConfig.folderName + "/temp");
		} catch(Exception e) {
		}
		// The banner calls in onDestroy, onResume and onPause are skipped when no banner was set
		// up, as happens with no network.
		if(bannerAdView != null) {
			bannerAdView.a();
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(bannerAdView != null) {
			bannerAdView.c();
		}
	}

	@Override
	public void onPause() {
		if(bannerAdView != null) {
			bannerAdView.b();
		}
		super.onPause();
	}

	/**
	 * Creates the banner view, puts it in adContainer in place of any earlier child, sets its
	 * size, then builds a request and hands it to the banner.
	 */
	public final void setupBannerAd(g adSize) {
		bannerAdView = new b_2(this);
		bannerAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		bannerAdView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
		adContainer.removeAllViews();
		adContainer.addView(bannerAdView);
		bannerAdView.setAdSizes(adSize);
		tp adRequestBuilder = new tp();
		adRequestBuilder.d.add("TEST_DEVICE_ID_PLACEHOLDER");
		up adRequest = new up(adRequestBuilder);
		bannerAdView.c_4.d(adRequest);
	}

	/**
	 * Closes the first visible panel in a fixed order: text, draw, texture, sticker, text types,
	 * style. Only when none is visible does back reach the activity's default behaviour. Every
	 * path also turns off editMode.
	 */
	public final void handleBackPress() {
		collageView.editMode = false;
		if(textPanel.isShown()) {
			textPanel.setVisibility(View.GONE);
		} else if(drawPanel.isShown()) {
			drawPanel.setVisibility(View.GONE);
		} else if(texturePanel.isShown()) {
			texturePanel.setVisibility(View.GONE);
		} else if(stickerPanel.isShown()) {
			stickerPanel.setVisibility(View.GONE);
		} else if(stickerTextTypesPanel.isShown()) {
			stickerTextTypesPanel.setVisibility(View.GONE);
		} else if(stylePanel.isShown()) {
			stylePanel.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onBackPressed() {
		handleBackPress();
	}

	public void onClickBack(View v) {
		handleBackPress();
	}

	/**
	 * A result other than RESULT_OK sets RESULT_CANCELED on this activity and starts no task.
	 * Otherwise the request code picks the task that places the returned photo.
	 */
	@Override public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		if(resultCode == RESULT_OK) {
			switch(requestCode) {
				case SELECT_FRAME_PICTURE_CODE:
					if(resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null)
						new LoadFramePictureTask().execute(new String[]{data.getStringExtra("path")});
					break;
				case EDIT_PHOTO_CODE:
					try {
						// The edited photo's path comes back under savepath; a missing bundle
						// throws and the catch prints the stack trace.
						String path = data.getExtras().getString("savepath");
						if(path != null) {
							new LoadPathAsyncTask(path).execute(new String[]{path});
						}
					} catch(Exception e) {
						e.printStackTrace();
					}
					break;
				case SELECT_PHOTO_FOR_OPTIONS_CODE:
					if(resultCode == RESULT_OK) {
						if(data != null) {
							String path = data.getStringExtra("path");
							if(path != null) {
								// A replacement pick goes to LoadPathTask, which swaps out
								// currentPhotoSticker.
								new LoadPathTask(path).execute(new String[]{path});
							}
						}
					}
					break;
				case SELECT_IMAGE_FOR_FACERECT_CODE:
					if(data != null) {
						Bundle bundle = data.getExtras();
						if(bundle != null) {
							bundle.getBoolean("bitmapchanged");
						}
					}
					break;
			}
		} else {
			setResult(RESULT_CANCELED);
		}
	}

	@Override
	public void onFontSelected(Object font) {
		// The object's string form is used as the asset path, such as fonts/hellofont1.ttf from
		// fontPaths.
		Typeface typeface = Typeface.createFromAsset(getAssets(), font.toString());
		textEditor.setTypeface(typeface);
	}

	/**
	 * Returns a new ARGB copy of original with a solid blurred black halo behind it. extractAlpha
	 * turns the alpha channel into a mask grown by the 15 px blur, drawn in black first, and the
	 * original is drawn on top at (0, 0). The result has the original's size, so halo parts that
	 * fall outside it are cut off. The temporary mask is recycled; original is left as is.
	 */
	public Bitmap createShadowBitmap(Bitmap original) {
		Bitmap shadowBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas shadowCanvas = new Canvas(shadowBitmap);
		shadowCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Paint shadowPaint = new Paint();
		shadowPaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.SOLID));

		int[] offsetXY = new int[2];
		// offsetXY receives where the grown mask's top-left sits relative to the original, so
		// drawing at that offset lines the halo up with the shape.
		Bitmap shadowImage = original.extractAlpha(shadowPaint, offsetXY);
		Paint shadowPaint2 = new Paint();
		shadowPaint2.setColor(Color.BLACK);
		shadowCanvas.drawBitmap(shadowImage, offsetXY[0], offsetXY[1], shadowPaint2);
		shadowImage.recycle();
		shadowCanvas.drawBitmap(original, 0, 0, null);
		return shadowBitmap;
	}

	public static void hideKeyboard(Context mContext, View edittextview) {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edittextview.getWindowToken(), 0);
	}

	/**
	 * Draws the texture stretched to the size of the view's current image and clears each texture
	 * pixel whose image pixel equals exactly 0x00000000, so only that exact value cuts the texture
	 * away. Both pixel arrays hold width times height ints: a 1000 by 1500 image needs 1,500,000
	 * of each.
	 */
	public Bitmap loadMaskBitmap(int resId) {
		Bitmap bitmap = collageView.getImage();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(resId);
		Bitmap mutable = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
		Canvas mutableCanvas = new Canvas(mutable);
		bitmapDrawable.setBounds(rect);
		bitmapDrawable.draw(mutableCanvas);
		int len = rect.width() * rect.height();
		int[] subjectPixels = new int[len];
		int[] maskPixels = new int[len];
		bitmap.getPixels(subjectPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
		mutable.getPixels(maskPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
		// keep the texture only where the frame image is not transparent
		for(int i = 0; i < len; i++)
			if(subjectPixels[i] == 0x00000000) {
				maskPixels[i] = 0x00000000;
			}
		mutable.setPixels(maskPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
		return mutable;
	}

	/**
	 * The flag controls density scaling: true lets decodeResource scale by density, false keeps
	 * the resource's own pixel size; both calls here pass false. RGB_565 drops alpha.
	 */
	public final Bitmap loadFrameBitmap(int resId, boolean nativeSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		if(nativeSize) {
			options.inScaled = true;
		} else {
			options.inScaled = false;
		}
		Bitmap resized = BitmapFactory.decodeResource(getResources(), resId, options);
		return resized;
	}

	/**
	 * Renders the whole view into an ARGB bitmap of the view's current size after select(null). A
	 * view with zero width or height makes createBitmap throw IllegalArgumentException, which
	 * onClick's catch absorbs.
	 */
	public final Bitmap captureCollageBitmap() {
		Bitmap collageBitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(collageBitmap);
		collageView.select(null);
		collageView.draw(canvas);
		return collageBitmap;
	}

	@Override public void onBitmapLoaded(Bitmap bitmap, Path region) {
	}

	/**
	 * Every tap updates currentTouch, but only a tap on a CollageSlot records its one-based index
	 * and opens the picker with code 100.
	 */
	@Override public void onRegionTapped(TouchTracker.PointerState touch, Object selectedItem) {
		this.currentTouch = touch;
		if(selectedItem instanceof CollageSlot) {
			this.selectedIndex = ((CollageSlot) selectedItem).index;
			startActivityForResult(new Intent(CollageEditorActivity2.this, PhotoSelectionActivity.class), SELECT_FRAME_PICTURE_CODE);
		}
	}

	@Override public void onBitmapLost(Object item) {
	}

	@Override public void onLongPress(final Object item) {
		// Only slot photos open the options dialog. The item is remembered as currentPhotoSticker
		// so the tasks that run after the pick, edit or flip know which slot to replace.
		if(item instanceof PhotoSticker && !((PhotoSticker) item).userAdded) {
			// The same stored item is read by FlipClickListener and by the tasks started from
			// onActivityResult.
			this.currentPhotoSticker = (PhotoSticker) item;
			Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			dialog.setContentView(R.layout.c9512);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			ImageView imgpickphoto = (ImageView) dialog.findViewById(R.id.imgpickphoto);
			ImageView imgedit = (ImageView) dialog.findViewById(R.id.imgedit);
			ImageView imgflip = (ImageView) dialog.findViewById(R.id.imgflip);
			ImageView imgcancel = (ImageView) dialog.findViewById(R.id.imgcancel);
			ImageView imgclosed = (ImageView) dialog.findViewById(R.id.imgclosed);
			// Both the close and the cancel buttons only dismiss.
			imgclosed.setOnClickListener(new DismissClickListener(dialog));
			imgedit.setOnClickListener(new EditPhotoClickListener(dialog, item));
			imgpickphoto.setOnClickListener(new PickPhotoClickListener(dialog));
			imgflip.setOnClickListener(new FlipClickListener(dialog, item));
			imgcancel.setOnClickListener(new DismissClickListener(dialog));
			dialog.show();
		}
	}

	@Override public void onButtonClick(Object item) {
		// This cast assumes the button belongs to a PhotoSticker.
		this.currentPhotoSticker = (PhotoSticker) item;
		// The photo's imagePath goes out as inputpath, and the edited result comes back with code
		// 101.
		Intent intent = new Intent(CollageEditorActivity2.this, PhotoEditorActivity.class);
		intent.putExtra("inputpath", currentPhotoSticker.imagePath);
		startActivityForResult(intent, EDIT_PHOTO_CODE);
	}

	/**
	 * Saves a captured collage: the size is read at construction, the background step crops to the
	 * non-transparent bounds and writes the file through AppHelper.saveBitmap, and the main thread
	 * then closes the progress dialog and reports. Success opens AdShareActivity and shows the
	 * interstitial if one was loaded. A zero width or height skips the save, leaves saveSuccess
	 * false and shows Saving Failed.
	 */
	public class SaveCollageTask extends AsyncTask<Void, Void, Void> {
		public boolean saveSuccess;
		public Context context;
		public int bitmapWidth;
		public int bitmapHeight;
		public Bitmap bitmap;

		public SaveCollageTask(Context context, Bitmap bitmap) {
			this.context = context;
			bitmapWidth = bitmap.getWidth();
			bitmapHeight = bitmap.getHeight();
			this.bitmap = bitmap;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public Void doInBackground(Void... params) {
			if (bitmapWidth != 0 && bitmapHeight != 0) {
				Bitmap cropBitmap = bitmap;
				// bounds of the non-transparent content
				int minX = cropBitmap.getWidth();
				int minY = cropBitmap.getHeight();
				int maxX = 0;
				int maxY = 0;

				// Every pixel is read one by one with getPixel, so the scan costs width times
				// height calls: a 1080 by 1500 capture reads 1,620,000 pixels.
				for (int x = 0; x < cropBitmap.getWidth(); x++) {
					for (int y = 0; y < cropBitmap.getHeight(); y++) {
						if (cropBitmap.getPixel(x, y) != Color.TRANSPARENT) {
							if (minY > y)
								minY = y;
							if (maxY < y)
								maxY = y;

							if (minX > x)
								minX = x;
							if (maxX < x)
								maxX = x;
						}
					}
				}

				// Example: content spanning columns 10 to 19 and rows 5 to 9 gives a 10 by 5 crop
				// at (10, 5).
				int newBitmapWidth = maxX - minX + 1, newBitmapHeight = maxY - minY + 1;

				// Width and height are maxX - minX + 1 and maxY - minY + 1. When nothing
				// non-transparent is found, they are zero or negative and the full bitmap is kept.
				if (newBitmapWidth > 0 && newBitmapHeight > 0) {
					bitmap = Bitmap.createBitmap(cropBitmap, minX, minY, newBitmapWidth, newBitmapHeight);
				} else {
					bitmap = cropBitmap;
				}

				// The file name is the savepathfolder string, an underscore and the current time
				// in milliseconds, and it is stored in AppUtils.savedFileName.
				AppUtils.savedFileName = context.getString(R.string.savepathfolder) + "_" + Calendar.getInstance().getTimeInMillis();
				saveSuccess = AppHelper.saveBitmap(CollageEditorActivity2.this.getApplicationContext(), bitmap, AppUtils.savedFileName);
			}
			return null;
		}

		@Override
		public void onPostExecute(Void aVoid) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (saveSuccess) {
				Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
				// Sets AppConfig.openTab to 2 before AdShareActivity starts.
				AppConfig.openTab = 2;
				Intent i1 = new Intent(context, AdShareActivity.class);
				context.startActivity(i1);
				// The interstitial is shown only when InterstitialLoadListener has stored one; a
				// failed load leaves it null.
				c.d.b.a.a.y.a_2 ad = interstitialAd;
				if (ad != null) {
					ad.c(CollageEditorActivity2.this);
				}
			} else {
				Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(aVoid);
		}
	}

	public class PickPhotoClickListener implements View.OnClickListener {

		public final Dialog dialog;

		public PickPhotoClickListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override public void onClick(View v) {
			dialog.dismiss();
			// The result returns with code 105, which replaces currentPhotoSticker rather than
			// filling an empty slot.
			startActivityForResult(new Intent(CollageEditorActivity2.this, PhotoSelectionActivity.class), SELECT_PHOTO_FOR_OPTIONS_CODE);
		}
	}

	/**
	 * Writes a mirrored photo as a full-quality PNG under the DCIM temp folder named after
	 * AppConfig.folderName, recycles the unmirrored source, then chains to FlipPhotoTask, which
	 * places the file into the long-pressed slot. The progress dialog opened here is closed by
	 * FlipPhotoTask on success, or here when the write failed.
	 */
	public class SaveFlippedBitmapTask extends AsyncTask<String, Void, Bitmap> {

		public final Bitmap bitmap;

		public SaveFlippedBitmapTask(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		@SuppressLint("InlinedApi")
		@Override
		public void onPreExecute() {
			progressDialog = new ProgressDialog(CollageEditorActivity2.this, R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Fliping Photo...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		public Bitmap doInBackground(String... params) {
			StringBuilder dirPath = new StringBuilder();
			dirPath.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
			dirPath.append("/");
			dirPath.append(AppConfig.folderName);
			dirPath.append("/temp");
			File dir = new File(dirPath.toString());
			// The millisecond timestamp makes each flip write a new file rather than overwrite an
			// earlier one.
			String outputName = "temp_" + System.currentTimeMillis();
			if(!dir.exists()) {
				dir.mkdirs();
			}
			File outputPath = new File(dir, outputName + "." + ".png");
			try {
				// The path is recorded before writing and cleared if the write fails, so
				// FlipPhotoTask later reads only a written file.
				savedImagePath = outputPath.getAbsolutePath();
				try (FileOutputStream outputStream = new FileOutputStream(outputPath)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
				outputStream.flush();
				}
			} catch(Exception e) {
				savedImagePath = null;
				e.printStackTrace();
			}
			// The source is recycled only after the mirrored copy, a separate bitmap made by
			// createBitmap with the matrix, has been written.
			if(flipSourceBitmap != null) {
				flipSourceBitmap.recycle();
				flipSourceBitmap = null;
			}
			return null;
		}

		@Override
		public void onPostExecute(Bitmap result) {
			try {
				if(savedImagePath != null) {
					new FlipPhotoTask(savedImagePath).execute(new String[]{savedImagePath});
				} else {
					progressDialog.dismiss();
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	public class FlipClickListener implements View.OnClickListener {

		public final Dialog dialog;
		public final Object item;

		public FlipClickListener(Dialog dialog, Object item) {
			this.dialog = dialog;
			this.item = item;
		}

		@Override public void onClick(View v) {
			dialog.dismiss();
			Point screenSize = new Point();
			DisplayMetrics displayMetrics = CollageEditorActivity2.this.getResources().getDisplayMetrics();
			screenSize = new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
			// The stored photo is decoded bounded by the display's pixel size from DisplayMetrics.
			flipSourceBitmap = AppHelper.decodeBitmap(CollageEditorActivity2.this, screenSize.x, screenSize.y, true, null, ((PhotoSticker) item).imagePath.toString());
			try {
				if(flipSourceBitmap != null) {
					Bitmap newBitmap2 = flipSourceBitmap;
					Matrix m = new Matrix();
					// preScale(-1, 1) negates x only, so the copy is mirrored left to right, and
					// the filter flag smooths the resampling.
					m.preScale(-1.0F, 1.0F);
					Bitmap newBitmap = Bitmap.createBitmap(newBitmap2, 0, 0, newBitmap2.getWidth(), newBitmap2.getHeight(), m, true);
					(new SaveFlippedBitmapTask(newBitmap)).execute(new String[]{savedImagePath});
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	public class EditPhotoClickListener implements View.OnClickListener {

		public final Dialog dialog;
		public final Object item;

		public EditPhotoClickListener(Dialog dialog, Object item) {
			this.dialog = dialog;
			this.item = item;
		}

		@Override public void onClick(View v) {
			dialog.dismiss();
			Intent intent = new Intent(CollageEditorActivity2.this, PhotoEditorActivity.class);
			// The path goes out under inputpath and the result comes back with code 101 through
			// LoadPathAsyncTask.
			intent.putExtra("inputpath", ((PhotoSticker) item).imagePath);
			startActivityForResult(intent, EDIT_PHOTO_CODE);
		}
	}

	public class DismissClickListener implements View.OnClickListener {

		public final Dialog dialog;

		public DismissClickListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	}

	/**
	 * Replaces currentPhotoSticker with a newly picked photo while keeping its clipPath and
	 * transform; the progress dialog spans the decode, and the view repaints afterwards.
	 */
	public class LoadPathTask extends AsyncTask<String, Void, Bitmap> {

		public final String path;

		public LoadPathTask(String path) {
			this.path = path;
		}

		@SuppressLint("InlinedApi")
		@Override
		public void onPreExecute() {
			progressDialog = new ProgressDialog(CollageEditorActivity2.this, R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Loading Picture...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		public Bitmap doInBackground(String... params) {
			// This reads the one-based selectedIndex and currentTouch left by the earlier slot
			// tap.
			applyPathToRegion(CollageEditorActivity2.this, path, currentPhotoSticker.clipPath, currentPhotoSticker);
			return null;
		}

		@Override
		public void onPostExecute(Bitmap bitmap) {
			progressDialog.dismiss();
			collageView.invalidate();
		}
	}

	/**
	 * Fills the empty slot numbered selectedIndex with the photo at params[0]. It builds the
	 * slot's clip path the same way onFrameSelected does: mapRectToImage first for the ratios,
	 * then the scaled polygon. The new item is a slot photo (userAdded false), so a long-press
	 * offers to replace, edit or flip it.
	 */
	public class LoadFramePictureTask extends AsyncTask<String, Void, Bitmap> {

		@SuppressLint("InlinedApi")
		@Override
		public void onPreExecute() {
			progressDialog = new ProgressDialog(CollageEditorActivity2.this, R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Loading Picture...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		public Bitmap doInBackground(String... params) {
			String path = params[0];
			float[][] points = frameGeometry.getCenters(frameResId);
			float[][][] polygons = FrameGeometry.getPolygons(frameResId);
			Path drawPath = new Path();
			float _xpt = points[selectedIndex - 1][0];
			float _ypt = points[selectedIndex - 1][1];
			float x1 = _xpt - 0.0F;
			float y1 = _ypt - 0.0F;
			float x2 = _xpt + 0.0F;
			float y2 = _ypt + 0.0F;
			RectF screenRect = new RectF(x1, y1, x2, y2);
			Bitmap bitmap = AppHelper.decodeBitmap(CollageEditorActivity2.this, screenSize.x, screenSize.y, true, null, path);
			// Called before the polygon loop because it sets the scaleX and scaleY that loop
			// multiplies by.
			RectF matrixRect = mapRectToImage(screenSize, screenRect);
			float[][] polyPoints = polygons[selectedIndex - 1];
			boolean firstPass = true;
			for(int i = 0; i < polyPoints.length; i++) {
				if(firstPass) {
					firstPass = false;
					drawPath.moveTo(polyPoints[i][0] * scaleX + collageView.drawRect.left, polyPoints[i][1] * scaleY + collageView.drawRect.top);
				} else {
					drawPath.lineTo(polyPoints[i][0] * scaleX + collageView.drawRect.left, polyPoints[i][1] * scaleY + collageView.drawRect.top);
				}
			}
			PhotoSticker bmp = new PhotoSticker(bitmap, getResources());
			bmp.userAdded = false;
			bmp.imagePath = path;
			bmp.selected = false;
			// The canvas draws its items and slots on the UI thread, so they change there too.
			runOnUiThread(() -> {
			collageView.items.add(bmp);
			collageView.attachItem(getBaseContext(), matrixRect, drawPath);
			// The slot is marked filled, which the save check reads, and the layer counter moves on.
			collageView.slots.get(selectedIndex - 1).filled = true;
			collageView.nextSlotIndex = nextLayerIndex++;
			});
			return null;
		}

		@Override
		public void onPostExecute(Bitmap bitmap) {
			progressDialog.dismiss();
			collageView.invalidate();
		}
	}

	/**
	 * Has no progress dialog of its own; it dismisses the one SaveFlippedBitmapTask opened, then
	 * reports the flip.
	 */
	public class FlipPhotoTask extends AsyncTask<String, Void, Bitmap> {

		public final String path;

		public FlipPhotoTask(String path) {
			this.path = path;
		}

		@Override public void onPreExecute() {
		}

		@Override
		public Bitmap doInBackground(String... params) {
			// The mirrored file takes the long-pressed photo's place with the same clip path and
			// transform.
			applyPathToRegion(CollageEditorActivity2.this, path, currentPhotoSticker.clipPath, currentPhotoSticker);
			return null;
		}

		@Override
		public void onPostExecute(Bitmap bitmap) {
			progressDialog.dismiss();
			Toast.makeText(CollageEditorActivity2.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
			collageView.invalidate();
		}
	}

	/**
	 * Places the photo returned by the editor into currentPhotoSticker's slot; it differs from
	 * LoadPathTask only in its progress message.
	 */
	public class LoadPathAsyncTask extends AsyncTask<String, Void, Bitmap> {

		public final String path;

		public LoadPathAsyncTask(String path) {
			this.path = path;
		}

		@SuppressLint("InlinedApi")
		@Override
		public void onPreExecute() {
			progressDialog = new ProgressDialog(CollageEditorActivity2.this, R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Loading...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		public Bitmap doInBackground(String... params) {
			applyPathToRegion(CollageEditorActivity2.this, path, currentPhotoSticker.clipPath, currentPhotoSticker);
			return null;
		}

		@Override
		public void onPostExecute(Bitmap bitmap) {
			progressDialog.dismiss();
			collageView.invalidate();
		}
	}

	/** Align tab of the text dialog: cycles the text gravity center -> left -> right -> center. */
	public static class AlignClickListener implements View.OnClickListener {
		public final CollageEditorActivity2 owner;

		public AlignClickListener(CollageEditorActivity2 owner) {
			this.owner = owner;
		}

		@Override public void onClick(View v) {
			// Each text-dialog tab sets its own button's background to color_text2 and the other
			// five to text_font, so one tab at a time shows as selected.
			owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
			owner.fontButton.setBackgroundResource(R.drawable.text_font);
			owner.colorButton.setBackgroundResource(R.drawable.text_font);
			owner.textureButton.setBackgroundResource(R.drawable.text_font);
			owner.alignButton.setBackgroundResource(R.color.color_text2);
			owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
			// mode starts at 1 (center); any other value changes only the highlight.
			if(owner.mode == 1) {
				owner.mode = 2;
				owner.textEditor.setGravity(Gravity.LEFT);
				owner.alignButton.setImageResource(R.drawable.text_font_3);
			} else if(owner.mode == 2) {
				owner.mode = 3;
				owner.textEditor.setGravity(Gravity.RIGHT);
				owner.alignButton.setImageResource(R.drawable.text_font_4);
			} else if(owner.mode == 3) {
				owner.mode = 1;
				owner.textEditor.setGravity(Gravity.CENTER);
				owner.alignButton.setImageResource(R.drawable.text_font_2);
			}
		}
	}

	/** Font tab of the text dialog: shows the font grid over fontPaths. */
	public static class FontButtonClickListener implements View.OnClickListener {
		public final CollageEditorActivity2 owner;

		public FontButtonClickListener(CollageEditorActivity2 owner) {
			this.owner = owner;
		}

		@Override public void onClick(View v) {
			owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
			owner.fontButton.setBackgroundResource(R.color.color_text2);
			owner.colorButton.setBackgroundResource(R.drawable.text_font);
			owner.textureButton.setBackgroundResource(R.drawable.text_font);
			owner.alignButton.setBackgroundResource(R.drawable.text_font);
			owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
			hideKeyboard(owner, owner.textEditor);
			owner.fontGrid.setVisibility(View.VISIBLE);
			owner.colorGrid.setVisibility(View.GONE);
			owner.freeColorGrid.setVisibility(View.GONE);
			owner.textColorLayout.setVisibility(View.GONE);
			// A new adapter is built on each click; a font pick comes back as onFontSelected.
			owner.fontAdapter = new FontAdapter(owner, R.layout.c9526, owner.fontPaths, owner);
			owner.fontGrid.setAdapter(owner.fontAdapter);
		}
	}

	/** Texture tab of the text dialog: shows the text background colours and the opacity bar. */
	public static class TextureButtonClickListener implements View.OnClickListener {
		public final CollageEditorActivity2 owner;

		public TextureButtonClickListener(CollageEditorActivity2 owner) {
			this.owner = owner;
		}

		@Override public void onClick(View v) {
			owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
			owner.fontButton.setBackgroundResource(R.drawable.text_font);
			owner.colorButton.setBackgroundResource(R.drawable.text_font);
			owner.textureButton.setBackgroundResource(R.color.color_text2);
			owner.alignButton.setBackgroundResource(R.drawable.text_font);
			owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
			hideKeyboard(owner, owner.textEditor);
			owner.fontGrid.setVisibility(View.GONE);
			owner.colorGrid.setVisibility(View.GONE);
			owner.freeColorGrid.setVisibility(View.VISIBLE);
			owner.textColorLayout.setVisibility(View.VISIBLE);
			// Picks come back as onBackgroundColorSelected.
			owner.textureAdapter = new TextureAdapter(owner, R.layout.c9529, EditMode.textColors, owner);
			owner.freeColorGrid.setAdapter(owner.textureAdapter);
		}
	}

	/**
	 * Done button of the text dialog: the text box is drawn into a bitmap that is added as a
	 * sticker, and the dialog closes. Empty text only shows a toast.
	 */
	public static class TextDoneClickListener implements View.OnClickListener {
		public final CollageEditorActivity2 owner;

		public TextDoneClickListener(CollageEditorActivity2 owner) {
			this.owner = owner;
		}

		@Override public void onClick(View v) {
			// Only non-empty text goes on; focus is dropped and the keyboard is hidden before the
			// editor is drawn to a bitmap.
			if(owner.textEditor.getText().toString().length() != 0) {
				owner.textEditor.setFocusableInTouchMode(false);
				owner.textEditor.setFocusable(false);
				owner.textEditor.clearFocus();
				owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
				owner.fontButton.setBackgroundResource(R.drawable.text_font);
				owner.colorButton.setBackgroundResource(R.drawable.text_font);
				owner.textureButton.setBackgroundResource(R.drawable.text_font);
				owner.alignButton.setBackgroundResource(R.drawable.text_font);
				owner.textDoneButton.setBackgroundResource(R.color.color_text2);
				hideKeyboard(owner, owner.textEditor);
				View view = owner.textEditor;
				// A view not laid out yet is measured first, as createBitmap needs a size.
				if(view.getMeasuredHeight() <= 0) {
					view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
				}
				// The bitmap takes the editor's measured size, and drawing the view captures its
				// text, font, gravity and background colour together.
				Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
				view.draw(new Canvas(bitmap));
				PhotoSticker stickerItem = new PhotoSticker(bitmap, owner.getResources());
				owner.collageView.items.add(stickerItem);
				stickerItem.selected = false;
				// userAdded true marks the text image as a sticker, so frame changes keep it and
				// long-press ignores it.
				stickerItem.userAdded = true;
				owner.collageView.updateLayout(owner, true);
				owner.collageView.invalidate();
				owner.textDialog.dismiss();
			} else {
				Toast.makeText(owner, "Please Add Text", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/** Hides the soft keyboard when the text panel's input loses focus. */
	public static class TextEditFocusListener implements View.OnFocusChangeListener {
		public final CollageEditorActivity2 owner;

		public TextEditFocusListener(CollageEditorActivity2 owner) {
			this.owner = owner;
		}

		@Override public void onFocusChange(View v, boolean hasFocus) {
			if(!hasFocus) {
				hideKeyboard(owner, owner.textInput);
			}
		}
	}

	/** Keeps a loaded interstitial on the owner; a failed load clears it. */
	public static class InterstitialLoadListener extends c.d.b.a.a.t.d_2 {
		public final CollageEditorActivity2 owner;

		public InterstitialLoadListener(CollageEditorActivity2 owner) {
			this.owner = owner;
		}

		/**
		 * The loaded object is cast to c_2 and stored for SaveCollageTask to show.
		 */
		@Override public void b(Object ad) {
			owner.interstitialAd = (c_2) ad;
		}

		@Override public void a(c.d.b.a.a.m loadAdError) {
			owner.interstitialAd = null;
		}
	}
}
