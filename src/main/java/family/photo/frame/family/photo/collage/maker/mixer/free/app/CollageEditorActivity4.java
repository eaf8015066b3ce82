/*
 * Runs the collage editor screen. A frame resource id arrives in the intent, FrameProvider
 * supplies that frame's slot centres and outline paths, and CollageView draws the frame, the
 * photos clipped to their slots, stickers, text and freehand strokes. A tap on an empty slot
 * starts photo selection; the results come back through onActivityResult, and AsyncTasks decode
 * the photos off the UI thread, then post the item list changes back to it. Every placement goes
 * through mapToScreen, which also stores scaleX and scaleY for the slot paths built right after
 * it. The panels, dialogs and text tabs share this activity's fields, and SaveCollageTask crops
 * the finished capture to its non-zero box before saving it.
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

import app.collage.ui.TextChangeWatcher;
import app.collage.ui.AdLoadCallback;
import app.collage.ui.AlignToggleListener;
import app.collage.ui.AppConfig;
import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.EditorCallback;
import app.collage.ui.CollageSlot;
import app.collage.ui.CollageSlotMap;
import app.collage.ui.ColorAdapter;
import app.collage.ui.EditMode;
import app.collage.ui.EditorFocusListener;
import app.collage.ui.FontAdapter;
import app.collage.ui.FrameProvider;
import app.collage.ui.PhotoSticker;
import app.collage.ui.Editor4FrameClickListener;
import app.collage.ui.LayoutIds;
import app.collage.ui.OpacitySeekBarListener;
import app.collage.ui.ShowListClickListener;
import app.collage.ui.StickerAdapter;
import app.collage.ui.StickerIds;
import app.collage.ui.DrawPath;
import app.collage.ui.TextureAdapter;
import app.collage.ui.TextInputFocusListener;
import app.collage.ui.TextSticker;
import app.collage.ui.TouchTracker;

import common.app.support.outline.OutlineSupport;
import com.telvivo.helper.AppHelper;

import e.a.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class CollageEditorActivity4 extends Activity
        implements View.OnClickListener, CollageView.TapListener, CollageView.ButtonClickListener, EditorCallback {

    /**
     * Root folder taken from AppPaths.rootDir. onCreate creates it, and AppPaths.tempDir, when
     * they are missing. Being static, the field outlives any single activity instance.
     */
    public static File photoDir;
    public ImageView alignButton;
    public Point screenSize;
    public int selectionMode = 1;
    public ArrayList<String> pathList = new ArrayList<>();
    /**
     * Image drawn in empty slots. onCreate decodes it without density scaling and hands it to the
     * view as placeholder, and onFrameSelected builds each new CollageSlot around it.
     */
    public Bitmap addPhotoBitmap;
    public CollageView collageView;
    public FontAdapter fontAdapter;
    public GridView fontGrid;
    /**
     * Texture resource id now behind the frame. onCreate picks it at random from
     * AppUtils.textureIds, TextureClickListener replaces it, and onFrameSelected reuses it to
     * rebuild the background for a new frame shape.
     */
    public int backgroundImage;

    /**
     * Asset paths offered in the font grid. FontAdapter receives the whole array, and
     * onFontSelected builds a Typeface from the toString of the chosen entry, so each path must
     * exist under assets or createFromAsset throws.
     */
    public String[] fontPaths = {
            "fonts/hellofont1.ttf", "fonts/hellofont2.otf",
            "fonts/hellofont3.TTF", "fonts/hellofont4.otf",
            "fonts/hellofont5.ttf", "fonts/hellofont6.otf",
            "fonts/hellofont7.TTF", "fonts/hellofont8.ttf",
            "fonts/hellofont9.ttf", "fonts/hellofont10.ttf",
            "fonts/hellofont11.otf", "fonts/hellofont12.ttf",
            "fonts/hellofont13.ttf", "fonts/hellofont14.otf",
            "fonts/hellofont15.ttf", "fonts/hellofont16.ttf",
            "fonts/hellofont17.ttf", "fonts/hellofont18.otf",
            "fonts/hellofont19.ttf", "fonts/hellofont20.ttf",
            "fonts/hellofont21.ttf", "fonts/hellofont22.ttf",
            "fonts/hellofont23.ttf", "fonts/hellofont24.ttf",
            "fonts/hellofont25.otf", "fonts/hellofont26.ttf",
            "fonts/hellofont27.ttf", "fonts/hellofont28.ttf",
            "fonts/hellofont29.otf", "fonts/hellofont30.otf",
            "fonts/hellofont31.ttf", "fonts/hellofont32.ttf",
            "fonts/hellofont33.otf", "fonts/hellofont34.otf",
            "fonts/hellofont35.ttf", "fonts/hellofont36.ttf",
            "fonts/hellofont37.ttf", "fonts/hellofont38.ttf"
    };
    /**
     * Gives slot centres for a frame id through getSlotPositions, while outline points come from
     * the static FrameProvider.getSlotPaths. Code here indexes both tables by the same slot
     * number.
     */
    public FrameProvider frameProvider;

    /**
     * Counts photos placed into slots, starting at 1. AddPhotoTask raises it once per photo and
     * onFrameSelected resets it. Saving is allowed only while it is greater than the slot count:
     * with 4 slots, four added photos raise it from 1 to 5, and 5 > 4 passes.
     */
    public int nextPhotoIndex = 1;
    public Bitmap frameBitmap;
    /**
     * Drawable id of the frame in use. It stays 0 until the intent extra "frame" or
     * onFrameSelected sets one. The slot tables read in applyFrameToPhoto, AddPhotoTask and
     * onFrameSelected are all looked up by this id.
     */
    public int frameResId;
    public int collageType;

    /**
     * Chooses what showColorPicker changes: true targets the colour of the next text sticker (key
     * color_2), false the drawing stroke (key color_1). The colorText and dummy6 buttons set it
     * just before calling showColorPicker.
     */
    public boolean textColorMode;
    public CustomEditText customEditText;
    public ImageView fontButton;
    /**
     * 1-based index of the slot last tapped, copied from CollageSlot.index. Code that uses it
     * subtracts 1 before indexing slot tables, so a value of 0 fails there with an index error.
     */
    public int selectedIndex;
    /**
     * Last stroke width from the size bar, kept in step with collageView.strokeWidth. The bar
     * listener clamps it, so it is at least 10 once set.
     */
    public int strokeWidth;

    /**
     * Photo that the long-press dialog or the edit button acted on. The flip, pick and edit paths
     * end in tasks that read this field, so it must be set before those tasks start.
     */
    public PhotoSticker lastEditable;

    public ImageView colorButton;
    public ColorAdapter colorAdapter;
    public GridView colorGrid;
    public ImageView textureButton;
    public ImageView textDoneButton;
    /**
     * Background colour of the text editor view, where 0 means fully transparent. Picks from the
     * text background tab set it through onBackgroundColorSelected.
     */
    public int backgroundColor;
    public LinearLayout textColorLayout;
    public float density;
    public TextureAdapter textAdapter;
    public TextSticker currentText;
    public Dialog textDialog;
    public Dialog stickerDialog;
    public ImageView keyboardButton;
    /**
     * Opacity bar in the text dialog. onBackgroundColorSelected sets it back to 255 on every
     * background pick.
     */
    public SeekBar opacitySeekBar;
    public GridView stickerGrid;
    public StickerAdapter stickerAdapter;
    public EditText textInput;

    public LinearLayout textureLayout;
    public GridView freeColorGrid;
    public View textureView;
    public LinearLayout textPanel;
    public LinearLayout stickerTextTypesPanel;
    public View drawPanel;
    /**
     * Stroke size bar with a range of 0 to 50. Its listener treats any value under 10 as 10.
     */
    public SeekBar sizeSeekBar;
    public View stylePanel;

    public View stickerPanel;
    public ImageView emojiButton;
    public ImageView snapButton;
    public ImageView loveButton;
    public ImageView emoticonButton;
    public ImageView foodButton;
    public ImageView flowerButton;
    public ImageView handButton;
    public ImageView comicButton;
    public ImageView vectorButton;
    public ImageView flagButton;
    public ImageView festivalButton;
    /**
     * Absolute path of the last mirrored PNG that FlipBitmapTask wrote, or null after a failed
     * write. FlipBitmapTask.onPostExecute reads it to decide whether FlipPhotoTask runs.
     */
    public String savedPath;
    /**
     * Display-sized decode of the photo being flipped. FlipBitmapTask recycles it and sets it back
     * to null after writing the mirrored copy.
     */
    public Bitmap tempBitmap;
    /**
     * Shared by every task and by the save dialog. Each onPreExecute that shows progress, and the
     * Yes button of the save dialog, replace it, and a later onPostExecute dismisses whatever
     * instance is current at that point.
     */
    public ProgressDialog progressDialog;

    public FrameLayout adContainer;
    /**
     * Stays null unless onCreate found a network, which is why onPause, onResume and onDestroy
     * check it before use.
     */
    public b_2 bannerAd;
    /**
     * Read by SaveCollageTask after a successful save and used only when it is not null.
     */
    public c_2 interstitialAd;
    /**
     * Written by mapToScreen and read by the slot path loops. They only match the current image
     * and drawRect after mapToScreen has run for them.
     */
    public float scaleX;
    public float scaleY;
    /**
     * Touch point from the last onRegionTapped call. applyFrameToPhoto tests it against the slot
     * outline to decide whether to replace the photo.
     */
    public TouchTracker.PointerState touchPoint;

    // Replaces the photo lying under the last touch point with the picture at pathItem, keeping its transform.
    public static void applyFrameToPhoto(CollageEditorActivity4 activity, String pathItem, Path path, Object item) {
        // The slot point comes from selectedIndex, the slot last tapped, and not from item, so
        // selectedIndex must be 1 or more for points[count - 1] to exist.
        float[][] points = activity.frameProvider.getSlotPositions(activity.frameResId);
        int count = activity.selectedIndex;
        float x = points[count - 1][0];
        float y = points[count - 1][1];
        // Zero-size rectangle at the slot point. mapToScreen turns it into the on-screen target
        // for attachItem.
        RectF area = new RectF(x - 0.0f, y - 0.0f, x + 0.0f, y + 0.0f);
        // The caller's thread does this decode, and in every caller here that is an AsyncTask
        // worker. The decoded size is bounded by screenSize.
        Bitmap bitmap = AppHelper.decodeBitmap(activity, activity.screenSize.x, activity.screenSize.y, true, null, pathItem);
        RectF destRect = activity.mapToScreen(activity.screenSize, area);
        Region region = new Region();
        // The region is built from the clip path limited to the path's own bounds, so contains
        // tells whether the touch point lies inside the slot outline and not just inside its box.
        RectF clipRect = OutlineSupport.getPathBounds(path, true);
        region.setPath(path, new Region((int) clipRect.left, (int) clipRect.top, (int) clipRect.right, (int) clipRect.bottom));
        // The loop body never reads slotCount. When the touch point is outside the outline, the
        // loop stops after points.length passes with nothing changed. When it is inside, one
        // replacement is made and the loop breaks.
        int slotCount = 0;
        while (slotCount < points.length) {
            if (!region.contains((int) activity.touchPoint.x, (int) activity.touchPoint.y)) {
                slotCount++;
                continue;
            }
            PhotoSticker imageItem = new PhotoSticker(bitmap, activity.getResources());
            PhotoSticker oldItem = (PhotoSticker) item;
            // An existing transform is reused as it is. Only when the old item has none is a new
            // one built from its centre, scale and angle.
            PhotoSticker.Transform transform = oldItem.transform;
            if (transform == null) {
                CollageView collageView = activity.collageView;
                transform = new PhotoSticker.Transform();
                float posX;
                float posY;
                float boundsW;
                float boundsH;
                float angle;
                if (item instanceof TextSticker) {
                    TextSticker textItem = (TextSticker) item;
                    posX = textItem.centerX;
                    posY = textItem.centerY;
                    boundsW = textItem.textScaleX;
                    boundsH = textItem.textScaleY;
                    angle = textItem.textAngle;
                } else {
                    collageView.selectedPhoto = oldItem;
                    posX = oldItem.centerX;
                    posY = oldItem.centerY;
                    boundsW = oldItem.scaleX;
                    boundsH = oldItem.scaleY;
                    angle = oldItem.angle;
                }
                // Bit 2 of flags selects separate X and Y scale, and bit 1 turns rotation on. The
                // uniform scale passed is the mean of the two scales: scaleX 1.2 and scaleY 0.8
                // give 1.0.
                int touchMode = collageView.flags;
                boolean uniformScale = (touchMode & 2) == 0;
                boolean separateScale = (touchMode & 2) != 0;
                boolean rotationEnabled = (touchMode & 1) != 0;
                transform.set(posX, posY, uniformScale, (boundsW + boundsH) / 2.0f, separateScale, boundsW, boundsH,
                        rotationEnabled, angle);
            }
            // Held in a final local so the lambda below can capture it.
            final PhotoSticker.Transform oldTransform = transform;
            // The canvas draws its items on the UI thread, so they change there too.
            activity.runOnUiThread(() -> {
            // The old item leaves the photo list and the new one joins items before attachItem
            // gets destRect and the old clip path. applyTransform then sets the new item to the
            // old position, scale and angle.
            activity.collageView.getPhoto().remove(item);
            imageItem.imagePath = pathItem;
            imageItem.userAdded = false;
            imageItem.selected = false;
            activity.collageView.items.add(imageItem);
            activity.collageView.attachItem(activity.getBaseContext(), destRect, path);
            imageItem.applyTransform(oldTransform);
            });
            break;
        }
    }

    /**
     * Hides the soft keyboard for the window that view belongs to. The view must be attached,
     * because the input method matches on its window token.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onFrameSelected(int frameResId) {
        // Choosing the frame that is already shown does nothing at all.
        if (CollageEditorActivity4.this.frameResId != frameResId) {
            CollageEditorActivity4.this.frameResId = frameResId;
            CollageView collageView = this.collageView;
            // This decode scales to screen density, unlike decodeFrame(..., false) in onCreate,
            // and it uses 16-bit RGB_565 pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inScaled = true;
            Bitmap bitmap = BitmapFactory.decodeResource(CollageEditorActivity4.this.getResources(), frameResId, options);
            collageView.frameId = CollageEditorActivity4.this.frameResId;
            // New slots come from the frame's slot centres mapped to view coordinates. Each gets a
            // 1-based index, which onRegionTapped later copies into selectedIndex.
            float[][] sp = frameProvider.getSlotPositions(collageView.frameId);
            ArrayList<CollageSlot> slots = new ArrayList<>();
            for (int i = 0; i < sp.length; i++) {
                PointF pt = collageView.mapPoint(collageView.screenSize, sp[i][0], sp[i][1]);
                CollageSlot slot = new CollageSlot(collageView.placeholder, pt.x, pt.y);
                slot.index = i + 1;
                slots.add(slot);
            }
            // The slot list is cleared and refilled, so the view keeps the same list object.
            collageView.slots.clear();
            collageView.slots.addAll(slots);
            collageView.slotsChanged = true;
            // The previous frame bitmap is recycled before the new one is stored, which frees its
            // pixels right away.
            if (null != collageView.frameImage && !collageView.frameImage.isRecycled()) {
                collageView.frameImage.recycle();
                collageView.frameImage = null;
                System.gc();
            }
            collageView.frameImage = bitmap;
            collageView.invalidate();
            // The background texture is masked again against collageView.getImage() and given a
            // shadow, so it follows the shape of the new frame.
            this.collageView.setImages(addShadow(buildFrameMask(CollageEditorActivity4.this.backgroundImage)));

            // Move the existing photos into the slots of the new frame.
            float[][] positions = frameProvider.getSlotPositions(CollageEditorActivity4.this.frameResId);
            float[][][] slotPaths = FrameProvider.getSlotPaths(CollageEditorActivity4.this.frameResId);
            // A copy is taken first, because the loop below takes every slot photo out
            // of items.
            ArrayList<Object> photos = new ArrayList<>(this.collageView.getPhoto());
            for (int i = 0; i < this.collageView.items.size(); i++) {
                if (this.collageView.items.get(i) instanceof PhotoSticker
                        && !((PhotoSticker) this.collageView.items.get(i)).userAdded) {
                    this.collageView.items.remove(i);
                    i--;
                }
            }
            int slotIndex = 0;
            // Photos are handed to the new slots in list order. A photo past the last slot has
            // already been taken out of items and is not added back, so a 4-photo collage moved to
            // a 3-slot frame keeps its first three photos.
            for (Object photo : photos) {
                if (photo instanceof PhotoSticker) {
                    PhotoSticker imageItem = (PhotoSticker) photo;
                    if (!imageItem.userAdded && slotIndex < slotPaths.length) {
                        float x = positions[slotIndex][0];
                        float y = positions[slotIndex][1];
                        // mapToScreen also refreshes scaleX and scaleY, which the path loop just
                        // below reads, so this call must stay ahead of that loop.
                        RectF destRect = mapToScreen(screenSize, new RectF(x - 0.0f, y - 0.0f, x + 0.0f, y + 0.0f));
                        Path path = new Path();
                        float[][] pathPoint = slotPaths[slotIndex];
                        boolean first = true;
                        // Outline points are in frame-image coordinates, and each one is scaled
                        // and then shifted by drawRect's corner. Point (100, 50) with scale 2 and
                        // corner (20, 30) becomes (220, 130).
                        for (int i = 0; i < pathPoint.length; i++) {
                            if (first) {
                                first = false;
                                path.moveTo(pathPoint[i][0] * scaleX + this.collageView.drawRect.left, pathPoint[i][1] * scaleY + this.collageView.drawRect.top);
                            } else {
                                path.lineTo(pathPoint[i][0] * scaleX + this.collageView.drawRect.left, pathPoint[i][1] * scaleY + this.collageView.drawRect.top);
                            }
                        }
                        imageItem.selected = false;
                        this.collageView.items.add(imageItem);
                        this.collageView.attachItem(getBaseContext(), destRect, path);
                        this.collageView.slots.get(slotIndex).filled = true;
                        this.collageView.invalidate();
                        slotIndex++;
                    }
                }
            }
            // The save check counts the photos the new frame kept, not those placed before.
            nextPhotoIndex = slotIndex + 1;
            this.collageView.invalidate();
        }
    }

    @Override
    public void onBackgroundColorSelected(int color) {
        // The #f2f1f0 entry does not apply itself. It opens the a_2 dialog, and the colour arrives
        // later in that dialog's callback a. #123123 becomes 0, a transparent background, and any
        // other colour is used as given.
        if (Color.parseColor("#f2f1f0") == color) {
            new a_2(CollageEditorActivity4.this, Color.RED, true, new a_2.h() {
                @Override
                public void a(a_2 dialog, int color) {
                    CollageEditorActivity4.this.backgroundColor = color;
                    CollageEditorActivity4.this.customEditText.setBackgroundColor(color);
                }

                @Override
                public void b(a_2 dialog) {
                }
            }).a.show();
        } else {
            if (Color.parseColor("#123123") == color) {
                color = 0;
            }
            this.backgroundColor = color;
            this.customEditText.setBackgroundColor(color);
        }
        // This runs at once in both branches, before any dialog choice, so every background pick
        // puts the opacity bar back at full.
        this.opacitySeekBar.setProgress(255);
    }

    /**
     * Items marked userAdded are kept in place by onFrameSelected, while photo items are moved
     * into slots.
     */
    @Override
    public void onStickerSelected(int resId) {
        // The sticker joins items as a bitmap item, and updateLayout is then asked to place it.
        // The sticker dialog closes after one pick.
        PhotoSticker stickerItem = new PhotoSticker(BitmapFactory.decodeResource(getResources(), resId), getResources());
        collageView.items.add(stickerItem);
        stickerItem.selected = false;
        stickerItem.userAdded = true;
        collageView.getImage().getWidth();
        collageView.getImage().getHeight();
        collageView.updateLayout(this, true);
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
        collageView.invalidate();
    }

    @Override
    public void onTextColorSelected(int color) {
        // Here #123123 opens the a_2 dialog, where for backgrounds it means transparent. The
        // chosen colour is applied in the dialog's callback.
        if (Color.parseColor("#123123") == color) {
            new a_2(CollageEditorActivity4.this, Color.RED, true, new a_2.h() {
                @Override
                public void a(a_2 dialog, int color) {
                    CollageEditorActivity4.this.customEditText.setTextColor(color);
                }

                @Override
                public void b(a_2 dialog) {
                }
            }).a.show();
            return;
        }
        this.customEditText.setTextColor(color);
    }

    /**
     * Dispatches on view id. Each panel button toggles its own panel and hides the others.
     * editMode is set to true only by the drawing-related buttons, so that canvas touches draw
     * strokes instead of moving items.
     */
    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View view) {


        if (view.getId() == R.id.imgdrawclick) {
            // A second tap on the draw button closes the panel and ends drawing mode.
            if (drawPanel.isShown()) {
                this.collageView.editMode = false;
                // Visibility values are the Android constants 0 VISIBLE, 4 INVISIBLE and 8 GONE.
                drawPanel.setVisibility(8);
                return;
            }
            this.collageView.editMode = true;

            textPanel.setVisibility(8);
            textureView.setVisibility(8);
            stickerPanel.setVisibility(8);
            stickerTextTypesPanel.setVisibility(8);
            stylePanel.setVisibility(8);
            drawPanel.setVisibility(0);

            drawPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            return;
        } else if (view.getId() == R.id.imgstickerclick) {
            this.collageView.editMode = false;
            // The sticker dialog is built anew on every open, so its grid always starts on
            // StickerIds.items and every category button gets a fresh listener.
            if (stickerPanel.getVisibility() == 0) {
                stickerPanel.setVisibility(8);
                return;
            }
            textPanel.setVisibility(8);
            stickerTextTypesPanel.setVisibility(8);
            textureView.setVisibility(8);
            drawPanel.setVisibility(8);
            stylePanel.setVisibility(8);

            stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            stickerDialog.setContentView(R.layout.c9523);
            stickerDialog.setCancelable(true);
            stickerDialog.setCanceledOnTouchOutside(true);
            // The adapter receives this activity as its callback. The category buttons only swap
            // the id array that the adapter shows.
            stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
            stickerAdapter = new StickerAdapter(this, R.layout.c9529, StickerIds.items, this);
            stickerGrid.setAdapter(stickerAdapter);
            emojiButton = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
            snapButton = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
            loveButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
            emoticonButton = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
            foodButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
            flowerButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
            handButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
            comicButton = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
            vectorButton = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
            flagButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
            festivalButton = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);
            emojiButton.setOnClickListener(new EmojiClickListener(this));
            snapButton.setOnClickListener(new SnapClickListener(this));
            loveButton.setOnClickListener(new LoveClickListener(this));
            emoticonButton.setOnClickListener(new EmoticonClickListener(this));
            foodButton.setOnClickListener(new FoodClickListener(this));
            flowerButton.setOnClickListener(new FlowerClickListener(this));
            handButton.setOnClickListener(new HandClickListener(this));
            comicButton.setOnClickListener(new ComicClickListener(this));
            vectorButton.setOnClickListener(new VectorClickListener(this));
            flagButton.setOnClickListener(new FlagClickListener(this));
            festivalButton.setOnClickListener(new FestivalClickListener(this));
            stickerDialog.show();
            return;
        } else if (view.getId() == R.id.imageViewDoneEmoji) {
            stickerPanel.setVisibility(8);
            return;
        } else if (view.getId() == R.id.imgclgclick) {
            this.collageView.editMode = false;
            if (stylePanel.getVisibility() == 0) {
                stylePanel.setVisibility(8);
                return;
            }
            textPanel.setVisibility(8);
            stickerTextTypesPanel.setVisibility(8);

            textureView.setVisibility(8);
            drawPanel.setVisibility(8);
            stickerPanel.setVisibility(8);
            stylePanel.setVisibility(0);

            stylePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            return;
        } else if (view.getId() == R.id.imgtextureclick) {
            this.collageView.editMode = false;
            if (textureView.getVisibility() == 0) {
                textureView.setVisibility(8);
                return;
            }
            textureView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            textPanel.setVisibility(8);
            stickerPanel.setVisibility(8);
            stickerTextTypesPanel.setVisibility(8);
            stylePanel.setVisibility(8);

            textureView.setVisibility(0);
            drawPanel.setVisibility(8);

            return;
        } else if (view.getId() == R.id.ingtexuredone) {
            textureView.setVisibility(8);
            return;
        } else if (view.getId() == R.id.imgtextclick) {
            this.collageView.editMode = false;
            if (textPanel.getVisibility() == 0) {
                textPanel.setVisibility(8);
                return;
            }
            stickerTextTypesPanel.setVisibility(8);

            textureView.setVisibility(8);
            stickerPanel.setVisibility(8);
            stylePanel.setVisibility(8);
            drawPanel.setVisibility(8);

            // Back presses and outside taps cannot cancel the text dialog. TextDoneClickListener
            // dismisses it once text has been entered.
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
            customEditText = (CustomEditText) textDialog.findViewById(R.id.customedittext);
            fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
            colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
            freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
            textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
            opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);

            customEditText.setGravity(Gravity.CENTER);
            customEditText.setOnFocusChangeListener(new EditorFocusListener(this));
            // Focus is requested and the keyboard is forced open, so typing can start at once.
            customEditText.requestFocus();
            opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
            textDoneButton.setOnClickListener(new TextDoneClickListener(this));
            textureButton.setOnClickListener(new TextureButtonClickListener(this));
            alignButton.setOnClickListener(new AlignToggleListener(this));
            colorButton.setOnClickListener(new ShowListClickListener(this));
            fontButton.setOnClickListener(new FontButtonClickListener(this));
            keyboardButton.setOnClickListener(new KeyboardClickListener(this));
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            return;
        } else if (view.getId() == R.id.dummy8) {
            this.collageView.editMode = true;
            // Moves an entry from undoItems to redoItems, and dummy10 does the reverse, so the
            // two lists work as undo and redo stacks. The size check keeps an empty list from
            // being touched.
            if (this.collageView.undoItems.size() > 0) {

                CollageView collageView = this.collageView;
                DrawPath drawnPath = (DrawPath) OutlineSupport.removeFromEnd(collageView.undoItems, -1);
                collageView.redoItems.add(drawnPath);
                collageView.invalidate();
            }
            return;
        } else if (view.getId() == R.id.dummy10) {
            this.collageView.editMode = true;
            if (this.collageView.redoItems.size() > 0) {

                CollageView collageView = this.collageView;
                DrawPath drawnPath = (DrawPath) OutlineSupport.removeFromEnd(collageView.redoItems, -1);
                collageView.undoItems.add(drawnPath);
                collageView.invalidate();
            }
            return;
        } else if (view.getId() == R.id.dummy12) {
            // Ends drawing mode, and closes the draw panel only when it is on screen.
            this.collageView.editMode = false;
            if (!drawPanel.isShown()) {
                return;
            }
            drawPanel.setVisibility(8);
            return;
        } else if (view.getId() == R.id.dummy4) {
            this.collageView.editMode = true;
            // Toggles the size bar between VISIBLE and INVISIBLE. INVISIBLE keeps its space in the
            // layout.
            if (this.sizeSeekBar.isShown()) {
                this.sizeSeekBar.setVisibility(4);
                return;
            }
            this.sizeSeekBar.setVisibility(0);
            return;
        } else if (view.getId() == R.id.dummy6) {
            this.collageView.editMode = true;
            // false makes the next pick in showColorPicker change the stroke colour.
            this.textColorMode = false;
            showColorPicker();
            return;
        } else if (view.getId() == R.id.imageViewDone) {
            this.collageView.editMode = false;
            // Reads textInput, the inline text field on the screen, and not the dialog's
            // customEditText.
            String text = this.textInput.getText().toString();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
            } else {
                int centerX = this.screenSize.x / 2;
                int centerY = this.screenSize.y / 2;
                Resources resources = getResources();
                // The text colour comes from the color_2 preference that showColorPicker writes.
                // -845543 is used when none is stored.
                int textColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", -845543);
                // The text size scales with screen density: density 3 gives 105 px.
                int textSize = (int) (density * 35.0f);
                this.currentText = new TextSticker(text, null, textSize, textColor, String.format("#%06X", textColor & 0xFFFFFFFF), resources, getBaseContext());
                this.collageView.items.add(this.currentText);
                // The target box runs from centerX minus twice the text size to centerX plus 100,
                // and from 50 px above centerY down to centerY. On a 1080x1920 screen with size
                // 105 that gives left 330, top 910, right 640 and bottom 960.
                this.collageView.attachItem(this,
                        new RectF((float) centerX - textSize * 2, centerY - 50, centerX + 100, centerY),
                        null);
                this.collageView.invalidate();
            }
            // The text panel slides away, and the panel of text types appears for further choices.
            this.textPanel.setVisibility(4);
            this.textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end));

            this.stickerTextTypesPanel.setVisibility(0);
            return;
        } else if (view.getId() == R.id.colorText) {
            this.collageView.editMode = false;
            this.textColorMode = true;
            showColorPicker();
            return;
        } else if (view.getId() == R.id.imgtextdoning) {
            this.stickerTextTypesPanel.setVisibility(8);
            return;
        } else if (view.getId() == R.id.imgsaveclick) {
            try {
                // With N slots, this check needs nextPhotoIndex > N, that is, N photos added since
                // the current frame was set.
                if (nextPhotoIndex > collageView.slots.size()) {

                    // This capture only decides whether the dialog opens. The bitmap given to
                    // SaveCollageTask comes from a second capture taken when Yes is tapped, so it
                    // shows the canvas at that moment.
                    if (captureCollage() != null) {

                        final Dialog dialog22 = new Dialog(CollageEditorActivity4.this);
                        dialog22.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog22.setContentView(R.layout.savingalert);
                        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
                        dialog22.getWindow().setBackgroundDrawable(cd);
                        dialog22.setCanceledOnTouchOutside(false);
                        Button imageviewYes = (Button) dialog22.findViewById(R.id.imageviewYes);
                        Button imageviewNo = (Button) dialog22.findViewById(R.id.imageviewNo);
                        imageviewYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog shown here stays up until
                                // SaveCollageTask.onPostExecute dismisses it.
                                progressDialog = new ProgressDialog(CollageEditorActivity4.this, R.style.AppCompatAlertDialogStyle);

                                progressDialog.setTitle("Please Wait");
                                progressDialog.setMessage("Saving Photo In Phone...");
                                progressDialog.setIndeterminate(false);
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                                new SaveCollageTask(CollageEditorActivity4.this, captureCollage()).execute();
                                dialog22.dismiss();
                            }
                        });
                        imageviewNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog22.dismiss();
                            }
                        });
                        dialog22.show();
                    } else {
                        Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Please Add All photo and than Save Collage !!!", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }

            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c8523);

        try {
            // When offline, the ad setup is skipped and the banner container is collapsed to zero
            // height, so it takes no room on screen.
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                AppHelper.initializeAds(this, new c.d.b.a.a.w.c_2() {
                    @Override
                    public void a(c.d.b.a.a.w.b_2 initializationStatus) {
                    }
                });
                ArrayList<String> testDeviceIds = new ArrayList<>();
                AppHelper.setRequestConfiguration(new c.d.b.a.a.p(-1, -1, null, testDeviceIds));
                adContainer = findViewById(R.id.ad_view_container);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;
                // Before layout the container reports width 0, so the full display width is used
                // instead. The pixels are then converted to dp: 1080 px at density 2.75 gives 392.
                float adWidthPixels = adContainer.getWidth();

                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                int adWidth = (int) (adWidthPixels / density);
                g adSize = g.a(this, adWidth);
                loadBannerAd(adSize);
            } else {
                adContainer = findViewById(R.id.ad_view_container);
                adContainer.getLayoutParams().height = 0;
            }
        } catch (Exception e) {

        }


        backgroundColor = 0;

        try {
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {

                AppHelper.initializeAds(this, new c.d.b.a.a.w.c_2() {
                    @Override
                    public void a(c.d.b.a.a.w.b_2 initializationStatus) {
                    }
                });

                // The interstitial request uses the ad_interstitial_id string, and AdLoadCallback
                // receives the load result.
                c.d.b.a.a.t.a_2.a_3 adRequestBuild = new c.d.b.a.a.t.a_2.a_3();
                c.d.b.a.a.t.a_2 adRequest = new c.d.b.a.a.t.a_2(adRequestBuild);
                c_2.d(this,
                        getResources().getString(R.string.ad_interstitial_id),
                        adRequest,
                        new AdLoadCallback(this));


            }
        } catch (Exception e) {

        }

        frameProvider = new FrameProvider();

        CollageEditorActivity4.photoDir = new File(AppPaths.rootDir);
        if (!CollageEditorActivity4.photoDir.exists()) {
            CollageEditorActivity4.photoDir.mkdirs();
        }
        File tempDir = new File(AppPaths.tempDir);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }

        stylePanel = findViewById(R.id.includestyle);

        this.frameResId = 0;
        // Without a "frame" extra, frameResId stays 0 and no frame image is loaded here.
        Bundle coll = getIntent().getExtras();
        if (coll != null && coll.containsKey("frame")) {
            collageType = coll.getInt("type");
            this.frameResId = coll.getInt("frame");
        }
        collageView = (CollageView) findViewById(R.id.clgmagicview);
        collageView.setOnTapListener(this);
        collageView.setOnButtonClickListener(this);
        // The stroke colour starts from the color_1 preference. Shared preferences persist, so the
        // last drawing colour carries over to later sessions.
        int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", -845543);
        CollageView strokeView = this.collageView;
        strokeView.paintColor = color;
        strokeView.paint.setColor(color);
        strokeView.invalidate();

        sizeSeekBar = (SeekBar) findViewById(R.id.dummy2);
        // The bar shows 10 at start, which matches the lowest width the listener allows.
        sizeSeekBar.setMax(50);
        sizeSeekBar.setProgress(10);

        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Values under 10 are raised to 10: progress 4 gives a stroke width of 10, while
                // 30 stays 30.
                if (progress < 10) {
                    progress = 10;
                }
                strokeWidth = progress;
                collageView.strokeWidth = progress;
                collageView.paint.setStrokeWidth(progress);
                collageView.invalidate();
            }
        });

        textureView = findViewById(R.id.includetexture);
        stickerPanel = findViewById(R.id.includesticker);
        stickerTextTypesPanel = (LinearLayout) findViewById(R.id.includestickertexttypes);
        textureLayout = (LinearLayout) findViewById(R.id.lintextures);
        if (textureLayout != null) {
            textureLayout.removeAllViews();
        }
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each texture thumbnail's view id is its index in AppUtils.textureIds.
        // TextureClickListener uses that id to look the texture up.
        for (int i = 0; i < AppUtils.textureIds.length; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.c9516, null);
            relativeLayout.setId(i);
            relativeLayout.setOnClickListener(new TextureClickListener(this));
            ((ImageView) relativeLayout.findViewById(R.id.imageView9)).setImageResource(AppUtils.textureIds[i]);
            textureLayout.addView(relativeLayout);
        }
        textureView.setVisibility(8);

        drawPanel = findViewById(R.id.meaningless3);
        Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        try {
            // getSize is missing on very old platforms, and the NoSuchMethodError fallback reads
            // the width and height directly instead.
            defaultDisplay.getSize(point);
        } catch (NoSuchMethodError e2) {
            point.x = defaultDisplay.getWidth();
            point.y = defaultDisplay.getHeight();
        }
        this.screenSize = point;

        // inScaled false keeps the placeholder at the pixel size of its file, with no density
        // scaling.
        addPhotoBitmap = decodeFrame(R.drawable.addphoto, false);
        if (this.frameResId != 0) {
            frameBitmap = decodeFrame(this.frameResId, false);
            this.collageView.frameImage = frameBitmap;
            this.collageView.invalidate();
            this.collageView.invalidate();
        }

        textInput = (EditText) findViewById(R.id.textEdit);
        textInput.addTextChangedListener(new TextChangeWatcher(this));

        textInput.setOnFocusChangeListener(new TextInputFocusListener(this));
        pathList.clear();

        textPanel = (LinearLayout) findViewById(R.id.incudetext);
        textPanel.setVisibility(4);
        // The slot list starts empty here. onFrameSelected is where slots are built for a frame.
        CollageView slotView = this.collageView;
        slotView.frameId = this.frameResId;
        slotView.placeholder = addPhotoBitmap;
        slotView.screenSize = screenSize;
        slotView.slots.clear();

        this.density = getResources().getDisplayMetrics().density;
        Random ran = new Random();
        // text_font_12 is the entry that opens a colour dialog in TextureClickListener, so a
        // random pick of it is swapped for texture_final_1 and the screen opens on a texture.
        this.backgroundImage = AppUtils.textureIds[ran.nextInt(AppUtils.textureIds.length)];
        if (backgroundImage == R.drawable.text_font_12) {
            backgroundImage = R.drawable.texture_final_1;
        }

        // collageView.getImage() must already return a bitmap here, because buildFrameMask reads
        // its size and pixels.
        this.collageView.setImages(addShadow(buildFrameMask(backgroundImage)));
        this.collageView.invalidate();

        LinearLayout linear_frame = (LinearLayout) findViewById(R.id.linear_frame);


        int textureSize = (int) getResources().getDimension(R.dimen.textureSize);

        if (linear_frame != null) {
            linear_frame.removeAllViewsInLayout();
        }

        // The frame strip is indexed by position: view id i pairs with viewIndexMap[i] and shows
        // backupIndexMap[i], so shapeIds must be at least as long as frameIds.
        CollageSlotMap.viewIndexMap = FrameProvider.frameIds;
        CollageSlotMap.backupIndexMap = LayoutIds.shapeIds;

        for (int i = 0; i < CollageSlotMap.viewIndexMap.length; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textureSize, textureSize);
            layoutParams.setMargins(5, 5, 5, 5);
            final ImageView imageView2 = new ImageView(CollageEditorActivity4.this);
            imageView2.setLayoutParams(layoutParams);
            imageView2.setImageResource(CollageSlotMap.backupIndexMap[i]);
            imageView2.setId(i);
            imageView2.setOnClickListener(new Editor4FrameClickListener(this, imageView2));
            linear_frame.addView(imageView2);
        }
    }

    public void showColorPicker() {
        // The a_2 callback reads textColorMode at the moment it fires and picks the preference key
        // from it. Stroke picks are also pushed to the view's paint right away.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.getInt(textColorMode ? "color_2" : "color_1", -845543);
        new a_2(CollageEditorActivity4.this, Color.RED, true, new a_2.h() {
            @Override
            public void a(a_2 dialog, int color) {
                // Text color is only stored, as color_2, and read when the next TextSticker is
                // made. Stroke color, color_1, is also applied to the view right away.
                if (textColorMode) {
                    OutlineSupport.putInt(prefs, "color_2", color);
                    return;
                }
                OutlineSupport.putInt(prefs, "color_1", color);
                CollageView strokeView = CollageEditorActivity4.this.collageView;
                strokeView.paintColor = color;
                strokeView.paint.setColor(color);
                strokeView.invalidate();
            }

            @Override
            public void b(a_2 dialog) {
            }
        }).a.show();
    }

    @Override
    public void onFontSelected(Object font) {
        // The toString of font is used as an asset path, in the same form as the entries of
        // fontPaths.
        Typeface typeface = Typeface.createFromAsset(getAssets(), font.toString());
        customEditText.setTypeface(typeface);
    }

    @Override
    public void onBackPressed() {
        // The system back key and onClickBack both end in handleBackPress, so they close panels
        // the same way.
        handleBackPress();
    }

    /**
     * Takes a View, so it can serve as a click handler for a back button.
     */
    public void onClickBack(View view) {
        handleBackPress();
    }

    @Override
    public void onDestroy() {

        try {
            // The path is made of the same DCIM, folderName and temp parts that FlipBitmapTask
            // gives its path builder. Any exception here is caught, so destruction goes on.
            c.d.b.b.a_2.f(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + AppConfig.folderName + "/temp");
        } catch (Exception e) {
        }

        // bannerAd stays null when onCreate found no network, hence this check and the matching
        // ones in onPause and onResume.
        c.d.b.a.a.k bannerView = this.bannerAd;
        if (bannerView != null) {
            bannerView.a();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {

        c.d.b.a.a.k bannerView = this.bannerAd;
        if (bannerView != null) {
            bannerView.b();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        c.d.b.a.a.k bannerView = this.bannerAd;
        if (bannerView != null) {
            bannerView.c();
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Path clip) {
    }

    /**
     * Only taps on empty slots open the photo picker; request 100 adds the picked photo to that
     * slot. The touch point is kept for the hit test in applyFrameToPhoto.
     */
    @Override
    public void onRegionTapped(TouchTracker.PointerState touch, Object item) {
        this.touchPoint = touch;
        if (item instanceof CollageSlot) {
            // The slot's 1-based index becomes selectedIndex. AddPhotoTask reads it when request
            // 100 returns.
            this.selectedIndex = ((CollageSlot) item).index;
            startActivityForResult(new Intent(CollageEditorActivity4.this, PhotoSelectionActivity.class), 100);
        }
    }

    @Override
    public void onBitmapLost(Object item) {
    }

    /**
     * A long press on a photo opens its options: pick another photo, edit, flip, or close. The
     * photo is kept as lastEditable for the task that runs after the choice.
     */
    @Override
    public void onLongPress(Object item) {
        // Items with userAdded set, such as stickers and text, get no options dialog.
        if (item instanceof PhotoSticker && !((PhotoSticker) item).userAdded) {
            this.lastEditable = (PhotoSticker) item;
            Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.c9512);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.findViewById(R.id.imgclosed).setOnClickListener(new DismissClickListener(dialog));
            dialog.findViewById(R.id.imgedit).setOnClickListener(new EditPhotoClickListener(dialog, item));
            dialog.findViewById(R.id.imgpickphoto).setOnClickListener(new PickPhotoClickListener(dialog));
            dialog.findViewById(R.id.imgflip).setOnClickListener(new FlipClickListener(dialog, item));
            dialog.findViewById(R.id.imgcancel).setOnClickListener(new DismissClickListener(dialog));
            dialog.show();
        }
    }

    /**
     * The edit button of a photo opens the photo editor; request 101 applies the edited photo.
     */
    @Override
    public void onButtonClick(Object item) {
        // item must be a PhotoSticker or the cast throws. lastEditable is set first because
        // ApplyFrameTask reads it when request 101 returns.
        this.lastEditable = (PhotoSticker) item;
        Intent intent = new Intent(CollageEditorActivity4.this, PhotoEditorActivity.class);
        intent.putExtra("inputpath", this.lastEditable.imagePath);
        startActivityForResult(intent, 101);
    }

    public class PickPhotoClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public PickPhotoClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
            Intent intent = new Intent(CollageEditorActivity4.this, PhotoSelectionActivity.class);
            // Request 105 leads to LoadPictureTask, which swaps lastEditable's photo for the one
            // picked.
            CollageEditorActivity4.this.startActivityForResult(intent, 105);
        }
    }

    /**
     * item must be a PhotoSticker with an imagePath. The result of request 101 carries "savepath"
     * and is applied by ApplyFrameTask.
     */
    public class EditPhotoClickListener implements View.OnClickListener {
        public final Dialog dialog;
        public final Object item;

        public EditPhotoClickListener(Dialog dialog, Object item) {
            this.dialog = dialog;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
            Intent i = new Intent(CollageEditorActivity4.this, PhotoEditorActivity.class);
            i.putExtra("inputpath", ((PhotoSticker) this.item).imagePath);
            CollageEditorActivity4.this.startActivityForResult(i, 101);
        }
    }

    public class FlipClickListener implements View.OnClickListener {
        public final Dialog dialog;
        public final Object item;

        public FlipClickListener(Dialog dialog, Object item) {
            this.dialog = dialog;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
            // The photo is decoded at display size, mirrored left to right, and the copy is handed
            // to FlipBitmapTask. If the decode gives null, nothing else happens and no progress
            // dialog appears.
            Point size = new Point();

            DisplayMetrics dm = CollageEditorActivity4.this.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            size = new Point(width, height);
            CollageEditorActivity4.this.tempBitmap = AppHelper.decodeBitmap(CollageEditorActivity4.this, size.x, size.y, true, null, ((PhotoSticker) item).imagePath.toString());
            try {
                if (CollageEditorActivity4.this.tempBitmap != null) {
                    Bitmap srcBmp = tempBitmap;
                    Matrix matrix = new Matrix();
                    // preScale(-1, 1) mirrors the image horizontally. createBitmap moves the
                    // mirrored result back to the origin, and true turns on filtering.
                    matrix.preScale(-1, 1);
                    Bitmap dst = Bitmap.createBitmap(srcBmp, 0, 0, srcBmp.getWidth(), srcBmp.getHeight(), matrix, true);

                    FlipBitmapTask flipTask = new FlipBitmapTask(dst);
                    flipTask.execute(savedPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class FlipBitmapTask extends AsyncTask<String, Void, Bitmap> {
        public final Bitmap bitmap;

        public FlipBitmapTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Writes the mirrored bitmap as a PNG into the DCIM temp folder and records the file in
         * savedPath, or null there if the write fails. The execute argument is not read.
         */
        @Override
        public Bitmap doInBackground(String... strings) {
            // The folder is built from DCIM, AppConfig.folderName and temp, and the file name
            // starts with temp_ and ends in .png.
            StringBuilder dirBuilder = new StringBuilder();
            OutlineSupport.appendPublicDirectory(Environment.DIRECTORY_DCIM, dirBuilder, "/");
            String dirPath = OutlineSupport.appendAndBuild(dirBuilder, AppConfig.folderName, "/temp");
            File dir1 = new File(dirPath);
            String name = OutlineSupport.buildString(OutlineSupport.startBuilder("temp_"));
            if (!dir1.exists())
                dir1.mkdirs();
            String fname = OutlineSupport.appendAndBuild(new StringBuilder(String.valueOf(name)), ".", ".png");
            File file = new File(dir1, fname);
            try {
                // savedPath is set before the write, so the catch must set it back to null to
                // signal a failed write.
                savedPath = file.getAbsolutePath();
                try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                }
            } catch (Exception e) {
                savedPath = null;
                e.printStackTrace();
            }
            // Recycling here happens on the worker thread. The mirrored copy in bitmap is a
            // separate bitmap and stays valid.
            if (tempBitmap != null) {
                tempBitmap.recycle();
                tempBitmap = null;
            }
            return null;
        }


        @Override
        public void onPostExecute(Bitmap result) {
            try {
                // On success the progress dialog stays up, and FlipPhotoTask, which shows no
                // dialog of its own, closes it. On failure the dialog is closed here.
                if (savedPath != null) {
                    FlipPhotoTask task = new FlipPhotoTask(savedPath);
                    task.execute(savedPath);
                } else {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity4.this, R.style.AppCompatAlertDialogStyle);

            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Fliping Photo...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

    }

    public class FlipPhotoTask extends AsyncTask<String, Void, Bitmap> {
        public final String path;

        public FlipPhotoTask(String path) {
            this.path = path;
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            // Runs applyFrameToPhoto with the mirrored file, the clip path of lastEditable and
            // that same item as the one to replace.
            PhotoSticker editable = lastEditable;
            applyFrameToPhoto(CollageEditorActivity4.this, path, editable.clipPath, editable);
            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // Dismisses the dialog that FlipBitmapTask showed before writing the file.
            progressDialog.dismiss();
            Toast.makeText(CollageEditorActivity4.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
            // applyFrameToPhoto posts its change before doInBackground returns, so that runnable
            // sits ahead of onPostExecute on the main looper, and this redraw sees the new item.
            CollageEditorActivity4.this.collageView.invalidate();
        }

        @Override
        public void onPreExecute() {
        }
    }

    public class DismissClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public DismissClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
        }
    }

    public class LoadPictureTask extends AsyncTask<String, Void, Bitmap> {
        public final String path;

        public LoadPictureTask(String path) {
            this.path = path;
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            // The same replacement as the flip path, but with the photo picked through request
            // 105.
            PhotoSticker editable = lastEditable;
            applyFrameToPhoto(CollageEditorActivity4.this, path, editable.clipPath, editable);
            return null;
        }

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity4.this, R.style.AppCompatAlertDialogStyle);

            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // As with the flip, the posted list change runs on the main thread before this redraw.
            progressDialog.dismiss();
            CollageEditorActivity4.this.collageView.invalidate();
        }
    }

    public class AddPhotoTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        public Bitmap doInBackground(String... paths) {

            // Unlike applyFrameToPhoto, the target slot is fixed by selectedIndex and no hit test
            // is made. The clip path is built from that slot's outline.
            float[][] sp = CollageEditorActivity4.this.frameProvider.getSlotPositions(CollageEditorActivity4.this.frameResId);
            float[][][] pathPoints = FrameProvider.getSlotPaths(CollageEditorActivity4.this.frameResId);
            Path path = new Path();
            float x = sp[CollageEditorActivity4.this.selectedIndex - 1][0];
            float y = sp[CollageEditorActivity4.this.selectedIndex - 1][1];
            RectF area = new RectF(x - 0.0f, y - 0.0f, x + 0.0f, y + 0.0f);
            Bitmap bitmap = AppHelper.decodeBitmap(CollageEditorActivity4.this, CollageEditorActivity4.this.screenSize.x, CollageEditorActivity4.this.screenSize.y, true, null, paths[0]);
            // This call sets scaleX and scaleY, which the outline loop below reads, so it must
            // come first.
            RectF destRect = CollageEditorActivity4.this.mapToScreen(CollageEditorActivity4.this.screenSize, area);
            float[][] pathPoint = pathPoints[CollageEditorActivity4.this.selectedIndex - 1];
            boolean first = true;
            for (int i = 0; i < pathPoint.length; i++) {
                if (first) {
                    first = false;
                    path.moveTo(pathPoint[i][0] * scaleX + CollageEditorActivity4.this.collageView.drawRect.left, pathPoint[i][1] * scaleY + CollageEditorActivity4.this.collageView.drawRect.top);
                } else {
                    path.lineTo(pathPoint[i][0] * scaleX + CollageEditorActivity4.this.collageView.drawRect.left, pathPoint[i][1] * scaleY + CollageEditorActivity4.this.collageView.drawRect.top);
                }
            }
            PhotoSticker imageItem = new PhotoSticker(bitmap, CollageEditorActivity4.this.getResources());
            // userAdded false marks the item as a slot photo, so onFrameSelected moves it and
            // onLongPress offers its options.
            imageItem.userAdded = false;
            imageItem.imagePath = paths[0];
            imageItem.selected = false;
            // The canvas draws its items and slots on the UI thread, so they change there too.
            runOnUiThread(() -> {
            CollageEditorActivity4.this.collageView.items.add(imageItem);
            CollageEditorActivity4.this.collageView.attachItem(CollageEditorActivity4.this.getBaseContext(), destRect, path);
            CollageEditorActivity4.this.collageView.slots.get(CollageEditorActivity4.this.selectedIndex - 1).filled = true;
            // nextSlotIndex takes the current value, then the field increases. With nextPhotoIndex
            // 2, nextSlotIndex becomes 2 and the field becomes 3.
            CollageEditorActivity4.this.collageView.nextSlotIndex = CollageEditorActivity4.this.nextPhotoIndex++;
            });
            return null;
        }

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity4.this, R.style.AppCompatAlertDialogStyle);

            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // The item and slot changes were posted to the main thread before doInBackground
            // returned, so they are in place when this redraw runs.
            progressDialog.dismiss();
            CollageEditorActivity4.this.collageView.invalidate();
        }
    }

    public final void loadBannerAd(g adSize) {

        // A new banner is built for this adSize. removeAllViews just below keeps the container at
        // one banner.
        bannerAd = new b_2(CollageEditorActivity4.this);
        bannerAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        bannerAd.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));

        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        bannerAd.setAdSizes(adSize);

        tp builder = new tp();
        builder.d.add("YOUR_TEST_DEVICE_ID");
        up adRequest = new up(builder);
        bannerAd.c_4.d(adRequest);
    }

    /**
     * Closes one panel per press, checked in the order text, draw, texture, sticker, text types,
     * style. The activity closes only when none of them is shown. Drawing mode is turned off in
     * every case. isShown is false if any ancestor is hidden.
     */
    public final void handleBackPress() {
        this.collageView.editMode = false;
        if (this.textPanel.isShown()) {
            this.textPanel.setVisibility(8);
            return;
        } else if (this.drawPanel.isShown()) {
            this.drawPanel.setVisibility(8);
            return;
        } else if (this.textureView.isShown()) {
            this.textureView.setVisibility(8);
            return;
        } else if (this.stickerPanel.isShown()) {
            this.stickerPanel.setVisibility(8);
            return;
        } else if (this.stickerTextTypesPanel.isShown()) {
            this.stickerTextTypesPanel.setVisibility(8);
            return;
        } else if (this.stylePanel.isShown()) {
            this.stylePanel.setVisibility(8);
            return;
        }
        super.onBackPressed();
    }

    /**
     * inScaled chooses whether the decode scales for screen density, and false keeps the pixel
     * size of the file. RGB_565 uses 2 bytes per pixel and has no alpha channel.
     */
    public final Bitmap decodeFrame(int resId, boolean inScaled) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (inScaled) {
            options.inScaled = true;
        } else {
            options.inScaled = false;
        }
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    public final Bitmap captureCollage() {
        // The bitmap has the view's size. Under ARGB_8888, areas the view leaves undrawn stay 0,
        // which the crop scan in SaveCollageTask relies on.
        Bitmap bitmap = Bitmap.createBitmap(this.collageView.getWidth(), this.collageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.collageView.select(null);
        this.collageView.draw(canvas);

        return bitmap;
    }

    public Bitmap addShadow(Bitmap originalBitmap) {
        //default shadow color
        int SHADOW_COLOR = Color.BLACK;
        //image dimension
        int imgWidth = originalBitmap.getWidth();
        int imgHeight = originalBitmap.getHeight();
        //create bitmap with size dimensions are equal with the original image
        Bitmap dest = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(dest);
        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint ptBlur = new Paint();
        // A SOLID blur of radius 15 spreads the alpha outward and keeps the inside opaque.
        ptBlur.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));

        int[] offsetXY = new int[2];
        // extractAlpha returns the blurred alpha and writes into offsetXY where it must be drawn.
        // The values are negative when the blur spreads past the top-left edge.
        Bitmap bitmap = originalBitmap.extractAlpha(ptBlur, offsetXY);
        //draw bitmap
        Paint pt = new Paint();
        pt.setColor(SHADOW_COLOR);
        // The alpha is painted in black first, and the original is drawn over it, so only the
        // blurred rim outside the original shows as a shadow. dest keeps the original size, so any
        // blur past the edges is cut off.
        c.drawBitmap(bitmap, offsetXY[0], offsetXY[1], pt);
        //release resources
        bitmap.recycle();
        //draw original bitmap
        c.drawBitmap(originalBitmap, 0, 0, null);
        return dest;
    }

    public Bitmap buildFrameMask(int maskId) {
        Bitmap originalBitmap = collageView.getImage();
        int bgWidth = originalBitmap.getWidth();
        int bgHeight = originalBitmap.getHeight();
        Rect bounds = new Rect(0, 0, bgWidth, bgHeight);
        // The texture drawable is stretched to the frame image's full size. maskId must name a
        // bitmap resource, or the cast fails.
        BitmapDrawable maskDrawable = (BitmapDrawable) getResources().getDrawable(maskId);
        Bitmap mask = Bitmap.createBitmap(bounds.width(),
                bounds.height(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        maskDrawable.setBounds(bounds);
        maskDrawable.draw(canvas);
        int[] src = new int[bounds.width() * bounds.height()];
        int[] dst = new int[bounds.width() * bounds.height()];
        originalBitmap.getPixels(src, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        mask.getPixels(dst, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        // A pixel value of 0 is fully transparent black. Those positions become 0 in the result,
        // so the texture shows only where the frame image has content. A pixel with zero alpha but
        // some colour bits is not 0 and keeps its texture pixel.
        for (int i = 0; i < src.length; i++) {
            if (src[i] == 0) {
                dst[i] = 0;
            }
        }
        mask.setPixels(dst, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        return mask;
    }

    public RectF mapToScreen(Point screenSize, RectF rect) {
        RectF dst = new RectF();
        Bitmap bm = collageView.getImage();
        int baseScreenWidth = screenSize.x;
        float baseScreenHeight = (float) screenSize.y;
        int imageHeight = bm.getHeight();
        int imageWidth = bm.getWidth();
        float ox = collageView.drawRect.left;
        float oy = collageView.drawRect.top;
        // The drawable area is the screen less drawRect's left and top offsets, taken on both
        // sides: a 1080x1920 screen with offsets 40 and 200 gives 1000 by 1520.
        int areaHeight = (int) (baseScreenHeight - oy * 2.0f);
        int areaWidth = (int) (baseScreenWidth - ox * 2.0f);
        // scaleRatio relates that area to the image size. The ratios are kept in fields for the
        // path loops that follow this call.
        scaleX = OutlineSupport.scaleRatio(areaWidth, 1, imageWidth, 1);
        scaleY = OutlineSupport.scaleRatio(areaHeight, 1, imageHeight, 1);
        // Each edge maps as its value times the scale plus the offset, so a zero-size input
        // rectangle stays zero-size.
        float left = (rect.left * scaleX) + ox;
        float top = (rect.top * scaleY) + oy;
        float right = (rect.right * scaleX) + ox;
        float bottom = (rect.bottom * scaleY) + oy;
        dst.set(left, top, right, bottom);
        return dst;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are acted on. Any other result code makes this activity set
        // RESULT_CANCELED.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 100: a photo for an empty slot, which AddPhotoTask places in the slot given by
                // selectedIndex.
                case 100:
                    if (resultCode != RESULT_OK || data == null) {
                        return;
                    }
                    if (data.getStringExtra("path") != null) {
                        new AddPhotoTask().execute(new String[]{data.getStringExtra("path")});
                        return;
                    }
                    return;
                // 101: an edited photo from PhotoEditorActivity. A null intent or extras bundle
                // throws here and is caught, so nothing changes.
                case 101:
                    try {
                        String path = data.getExtras().getString("savepath");
                        if (path != null) {
                            new ApplyFrameTask(path).execute(path);
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                // 105: a replacement photo for lastEditable, chosen from its long-press dialog.
                case 105:
                    if (resultCode == RESULT_OK && data != null) {
                        String path = data.getStringExtra("path");
                        if (path != null) {
                            new LoadPictureTask(path).execute(path);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                case 200:
                    if (data == null) {
                        return;
                    }
                    Bundle b = data.getExtras();
                    if (b != null) {
                        b.getBoolean("bitmapchanged");
                    }
                    return;
                default:
                    return;
            }
        }
        setResult(RESULT_CANCELED);
    }

    public class ApplyFrameTask extends AsyncTask<String, Void, Bitmap> {
        public final String path;

        public ApplyFrameTask(String path) {
            this.path = path;
        }

        @Override
        public Bitmap doInBackground(String... strings) {
            // The edited file replaces lastEditable through the same hit test as the flip and pick
            // paths.
            PhotoSticker editable = lastEditable;
            applyFrameToPhoto(CollageEditorActivity4.this, path, editable.clipPath, editable);
            return null;
        }

        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity4.this, R.style.AppCompatAlertDialogStyle);

            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Bitmap result) {
            progressDialog.dismiss();
            CollageEditorActivity4.this.collageView.invalidate();
        }
    }

    public class SaveCollageTask extends AsyncTask<Void, Void, Void> {
        public boolean saved;
        public Context context;
        public int bmpWidth;
        public int bmpHeight;
        public Bitmap bitmap;

        /**
         * bmpForProp must not be null, because its size is read right away.
         */
        public SaveCollageTask(Context context, Bitmap bmpForProp) {
            this.context = context;
            this.bmpWidth = bmpForProp.getWidth();
            this.bmpHeight = bmpForProp.getHeight();
            this.bitmap = bmpForProp;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Void doInBackground(Void... params) {
            // A zero-sized capture skips the save and leaves saved false, so onPostExecute reports
            // a failure.
            if (bmpWidth != 0 && bmpHeight != 0) {
                Bitmap scaledBitmap = bitmap;
                // minX and minY start at the far edges and maxX and maxY at 0, so each non-zero
                // pixel pulls the box outward.
                int minX = scaledBitmap.getWidth();
                int minY = scaledBitmap.getHeight();
                int maxX = 0, maxY = 0;
                // find the bounds of the non-transparent area
                for (int i = 0; i < scaledBitmap.getWidth(); i++) {
                    for (int j = 0; j < scaledBitmap.getHeight(); j++) {
                        // Every pixel is read through getPixel, so the scan costs width times
                        // height calls. A pixel value of 0 counts as empty.
                        if (scaledBitmap.getPixel(i, j) != 0) {
                            if (minY > j)
                                minY = j;
                            if (maxY < j)
                                maxY = j;
                            if (minX > i)
                                minX = i;
                            if (maxX < i)
                                maxX = i;
                        }
                    }
                }
                // The crop happens only when the box spans more than one pixel in each direction;
                // otherwise the whole capture is saved. Non-zero pixels from x 10 to x 500 give a
                // crop that starts at 10 and is 491 wide.
                if (maxX - minX > 0 && maxY - minY > 0) {
                    scaledBitmap = Bitmap.createBitmap(scaledBitmap, minX, minY, maxX - minX + 1, maxY - minY + 1);
                }
                bitmap = scaledBitmap;
                // The file name is the savepathfolder string, an underscore, then the current time
                // in milliseconds, which keeps names apart between saves.
                AppUtils.savedFileName = new StringBuilder(String.valueOf(this.context.getString(R.string.savepathfolder))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
                saved = AppHelper.saveBitmap(getApplicationContext(), bitmap, AppUtils.savedFileName);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (saved) {
                Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                // openTab is set before AdShareActivity starts. The interstitial is used only if
                // one was loaded.
                AppConfig.openTab = 2;
                Intent intent = new Intent(context, AdShareActivity.class);
                context.startActivity(intent);
                c.d.b.a.a.y.a_2 loadedAd = interstitialAd;
                if (loadedAd != null) {
                    loadedAd.c(CollageEditorActivity4.this);
                }
            } else {
                Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Switches the sticker dialog's list to the emoji stickers on click.
     */
    public class EmojiClickListener implements View.OnClickListener {
        public final CollageEditorActivity4 owner;

        public EmojiClickListener(CollageEditorActivity4 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter stickerAdapter = this.owner.stickerAdapter;
            // mode holds the resource id array that the adapter draws from, and
            // notifyDataSetChanged makes the grid read it again.
            stickerAdapter.mode = StickerIds.items;
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the sticker dialog's list to the snap stickers on click.
     */
    public class SnapClickListener implements View.OnClickListener {
        public final CollageEditorActivity4 owner;

        public SnapClickListener(CollageEditorActivity4 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter stickerAdapter = this.owner.stickerAdapter;
            stickerAdapter.mode = StickerIds.snap;
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the sticker dialog's list to the love stickers on click.
     */
    public class LoveClickListener implements View.OnClickListener {
        public final CollageEditorActivity4 owner;

        public LoveClickListener(CollageEditorActivity4 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter stickerAdapter = this.owner.stickerAdapter;
            stickerAdapter.mode = StickerIds.love;
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the sticker dialog's list to the emoticon stickers on click.
     */
    public class EmoticonClickListener implements View.OnClickListener {
        public final CollageEditorActivity4 owner;

        public EmoticonClickListener(CollageEditorActivity4 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter stickerAdapter = this.owner.stickerAdapter;
            stickerAdapter.mode = StickerIds.emoticon;
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the sticker dialog's list to the food stickers on click.
     */
    public class FoodClickListener implements View.OnClickListener {
        public final CollageEditorActivity4 owner;

        public FoodClickListener(CollageEditorActivity4 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter stickerAdapter = this.owner.stickerAdapter;
            stickerAdapter.mode = StickerIds.food;
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the sticker dialog's list to the flower stickers on click.
     */
    public class FlowerClickListener implements View.OnClickListener {
        public final CollageEditorActivity4 owner;

        public FlowerClickListener(CollageEditorActivity4 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter stickerAdapter = this.owner.stickerAdapter;
            stickerAdapter.mode = StickerIds.flower;
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the sticker dialog's list to the hand stickers on click.
     */
    public class HandClickListener implements View.OnClickListener {
        public final CollageEditorActivity4 owner;

        public HandClickListener(CollageEditorActivity4 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter stickerAdapter = this.owner.stickerAdapter;
            stickerAdapter.mode = StickerIds.hand;
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the sticker dialog's list to the comic stickers on click.
     */
    public class ComicClickListener implements View.OnClickListener {
        public final CollageEditorActivity4 owner;

        public ComicClickListener(CollageEditorActivity4 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter stickerAdapter = this.owner.stickerAdapter;
            stickerAdapter.mode = StickerIds.comic;
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the sticker dialog's list to the vector stickers on click.
     */
    public class VectorClickListener implements View.OnClickListener {
        public final CollageEditorActivity4 owner;

        public VectorClickListener(CollageEditorActivity4 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter stickerAdapter = this.owner.stickerAdapter;
            stickerAdapter.mode = StickerIds.vector;
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the sticker dialog's list to the flag stickers on click.
     */
    public class FlagClickListener implements View.OnClickListener {
        public final CollageEditorActivity4 owner;

        public FlagClickListener(CollageEditorActivity4 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter stickerAdapter = this.owner.stickerAdapter;
            stickerAdapter.mode = StickerIds.flag;
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the sticker dialog's list to the festival stickers on click.
     */
    public class FestivalClickListener implements View.OnClickListener {
        public final CollageEditorActivity4 owner;

        public FestivalClickListener(CollageEditorActivity4 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter stickerAdapter = this.owner.stickerAdapter;
            stickerAdapter.mode = StickerIds.festival;
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keyboard tab: highlights only the keyboard button and toggles the soft keyboard.
     */
    public class KeyboardClickListener implements View.OnClickListener {
        public final CollageEditorActivity4 owner;

        public KeyboardClickListener(CollageEditorActivity4 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            // Every text tab follows one pattern: the chosen button gets color_text2 and the other
            // five get text_font, so exactly one tab looks selected.
            this.owner.keyboardButton.setBackgroundResource(R.color.color_text2);
            this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
            this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
            this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
            this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
            this.owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
            ((InputMethodManager) this.owner.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Font tab: highlights the font button, hides the keyboard and shows only the font grid.
     */
    public class FontButtonClickListener implements View.OnClickListener {
        public final CollageEditorActivity4 owner;

        public FontButtonClickListener(CollageEditorActivity4 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            this.owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
            this.owner.fontButton.setBackgroundResource(R.color.color_text2);
            this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
            this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
            this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
            this.owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
            CollageEditorActivity4.hideKeyboard(this.owner, this.owner.customEditText);
            this.owner.fontGrid.setVisibility(View.VISIBLE);
            this.owner.colorGrid.setVisibility(View.GONE);
            this.owner.freeColorGrid.setVisibility(View.GONE);
            this.owner.textColorLayout.setVisibility(View.GONE);
            // A new FontAdapter over fontPaths is built on each tap. Because this activity is
            // passed in as its callback, picks come back through onFontSelected.
            this.owner.fontAdapter = new FontAdapter(this.owner, R.layout.c9526, this.owner.fontPaths, this.owner);
            this.owner.fontGrid.setAdapter(this.owner.fontAdapter);
        }
    }

    /**
     * Texture tab: highlights the texture button, hides the keyboard and shows the text background
     * grid with its opacity bar. A pick lands in onBackgroundColorSelected.
     */
    public class TextureButtonClickListener implements View.OnClickListener {
        public final CollageEditorActivity4 owner;

        public TextureButtonClickListener(CollageEditorActivity4 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            this.owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
            this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
            this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
            this.owner.textureButton.setBackgroundResource(R.color.color_text2);
            this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
            this.owner.textDoneButton.setBackgroundResource(R.drawable.text_font);
            CollageEditorActivity4.hideKeyboard(this.owner, this.owner.customEditText);
            this.owner.fontGrid.setVisibility(View.GONE);
            this.owner.colorGrid.setVisibility(View.GONE);
            this.owner.freeColorGrid.setVisibility(View.VISIBLE);
            this.owner.textColorLayout.setVisibility(View.VISIBLE);
            // Like the font tab, this builds a new adapter on each tap, listing
            // EditMode.textColors.
            this.owner.textAdapter = new TextureAdapter(this.owner, R.layout.c9529, EditMode.textColors, this.owner);
            this.owner.freeColorGrid.setAdapter(this.owner.textAdapter);
        }
    }

    /**
     * Turns the typed text into a bitmap sticker on the collage, then closes the text dialog.
     * Empty text only shows a toast and the dialog stays open.
     */
    public class TextDoneClickListener implements View.OnClickListener {
        public final CollageEditorActivity4 owner;

        public TextDoneClickListener(CollageEditorActivity4 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            View textEditor = this.owner.customEditText;
            if (this.owner.customEditText.getText().toString().length() == 0) {
                Toast.makeText(this.owner, "Please Add Text", Toast.LENGTH_SHORT).show();
                return;
            }
            // The editor is made non-focusable and its focus is cleared before the snapshot, so it
            // is drawn in its unfocused state.
            textEditor.setFocusableInTouchMode(false);
            textEditor.setFocusable(false);
            textEditor.clearFocus();
            this.owner.keyboardButton.setBackgroundResource(R.drawable.text_font);
            this.owner.fontButton.setBackgroundResource(R.drawable.text_font);
            this.owner.colorButton.setBackgroundResource(R.drawable.text_font);
            this.owner.textureButton.setBackgroundResource(R.drawable.text_font);
            this.owner.alignButton.setBackgroundResource(R.drawable.text_font);
            this.owner.textDoneButton.setBackgroundResource(R.color.color_text2);
            CollageEditorActivity4.hideKeyboard(this.owner, textEditor);
            // A view that has not been laid out yet is measured first; createBitmap throws on 0.
            if (textEditor.getMeasuredHeight() <= 0) {
                textEditor.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textEditor.layout(0, 0, textEditor.getMeasuredWidth(), textEditor.getMeasuredHeight());
            }
            // The snapshot holds the editor's current text, colour, typeface and background. Later
            // edits to customEditText do not change the sticker.
            Bitmap bitmap = Bitmap.createBitmap(textEditor.getMeasuredWidth(), textEditor.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            textEditor.draw(new Canvas(bitmap));
            // The text becomes a PhotoSticker bitmap, not a TextSticker, and updateLayout places
            // it the same way it places stickers.
            PhotoSticker textItem = new PhotoSticker(bitmap, this.owner.getResources());
            // userAdded keeps the text where it is when another frame is chosen.
            textItem.userAdded = true;
            this.owner.collageView.items.add(textItem);
            this.owner.collageView.updateLayout(this.owner, true);
            this.owner.collageView.invalidate();
            this.owner.textDialog.dismiss();
        }
    }

    /**
     * Applies the collage background chosen by view id, an index into AppUtils.textureIds. The
     * text_font_12 entry opens a colour picker and fills the background with the chosen colour.
     * Either way the background shows only where the frame image is not transparent.
     */
    public class TextureClickListener implements View.OnClickListener {
        public final CollageEditorActivity4 owner;

        public TextureClickListener(CollageEditorActivity4 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            // The tapped view's id is its index in textureIds, set when onCreate built the strip.
            if (AppUtils.textureIds[v.getId()] == R.drawable.text_font_12) {
                new a_2(this.owner, Color.RED, true, new a_2.h() {
                    @Override
                    public void a(a_2 dialog, int color) {
                        Bitmap original = owner.collageView.getImage();
                        Rect rect = new Rect(0, 0, original.getWidth(), original.getHeight());
                        Bitmap mask = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                        // length must equal width times height, or getPixels throws on an array
                        // that is too short.
                        int length = rect.height() * OutlineSupport.fillWithColor(mask, color, rect);
                        int[] src = new int[length];
                        int[] dst = new int[length];
                        original.getPixels(src, 0, rect.width(), 0, 0, rect.width(), rect.height());
                        mask.getPixels(dst, 0, rect.width(), 0, 0, rect.width(), rect.height());
                        // The same masking as buildFrameMask, with a solid colour in place of a
                        // texture.
                        for (int i = 0; i < length; i++) {
                            if (src[i] == 0) {
                                dst[i] = 0;
                            }
                        }
                        mask.setPixels(dst, 0, rect.width(), 0, 0, rect.width(), rect.height());
                        owner.collageView.setImages(owner.addShadow(mask));
                        owner.collageView.invalidate();
                    }

                    @Override
                    public void b(a_2 dialog) {
                    }
                }).a.show();
                return;
            }
            // The texture pick is kept in backgroundImage, so onFrameSelected rebuilds the
            // background from it. The colour path above leaves backgroundImage unchanged, so a
            // later frame change goes back to the last texture.
            this.owner.backgroundImage = AppUtils.textureIds[v.getId()];
            this.owner.collageView.setImages(this.owner.addShadow(this.owner.buildFrameMask(this.owner.backgroundImage)));
            this.owner.collageView.invalidate();
        }
    }
}
