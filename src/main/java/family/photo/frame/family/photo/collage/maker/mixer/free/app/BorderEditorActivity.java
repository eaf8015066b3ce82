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

import common.app.support.outline.OutlineSupport;

import app.collage.ui.TextChangeWatcher;
import app.collage.ui.AppConfig;
import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.BorderLayoutProvider;
import app.collage.ui.ColorAdapter;
import app.collage.ui.EditFocusListener;
import app.collage.ui.FlagStickerClickListener;
import app.collage.ui.CollageSlot;
import app.collage.ui.FestivalStickerClickListener;
import app.collage.ui.BorderEditorHandStickerClickListener;
import app.collage.ui.GridPanelSwitchListener;
import app.collage.ui.DrawPath;
import app.collage.ui.EditMode;
import app.collage.ui.EditorCallback;
import app.collage.ui.FontAdapter;
import app.collage.ui.LayoutIds;
import app.collage.ui.BorderEditorComicStickerClickListener;
import app.collage.ui.BorderEditorEmoticonStickerClickListener;
import app.collage.ui.BorderEditorFoodStickerClickListener;
import app.collage.ui.BorderEditorVectorStickerClickListener;
import app.collage.ui.PhotoSticker;
import app.collage.ui.StickerAdapter;
import app.collage.ui.StickerCatalog;
import app.collage.ui.StickerIds;
import app.collage.ui.TextPanelSwitchListener;
import app.collage.ui.TextSticker;
import app.collage.ui.TextureAdapter;
import app.collage.ui.TextureImageClickListener;
import app.collage.ui.TextureRowClickListener;
import app.collage.ui.TextureTable;
import app.collage.ui.TouchTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Editor for one bordered frame. It receives tap and button callbacks from CollageView and slot,
 * sticker, font and color picks through ImageSlotCallback.
 */
public class BorderEditorActivity extends Activity implements View.OnClickListener, CollageView.TapListener,
		CollageView.ButtonClickListener, EditorCallback {

	/**
	 * Display density, read in onCreate; the text sticker size in the imageViewDone branch is 35
	 * times this value in pixels.
	 */
	public float density;
	public ArrayList<String> paths = new ArrayList<String>();
	public LinearLayout textPanel;
	public LinearLayout stickerTextTypes;
	public ProgressDialog progressDialog;

	/**
	 * Static root folder for saved collages; onCreate creates it, and the temp folder, when they
	 * do not exist yet.
	 */
	public static File saveDirectory;

	public CollageView collageView;
	public SeekBar seekBar;

	/**
	 * Read from the "type" extra only when the launching intent also carries a "frame" extra;
	 * otherwise it keeps its default of 0.
	 */
	public int frameType;
	public Bitmap addPhotoBitmap;
	public EditText textEdit;

	public Dialog stickerDialog;
	public GridView stickerGrid;
	public StickerAdapter stickerAdapter;

	public ImageView _EmojiStick;
	public ImageView _SnapStick;
	public ImageView _LoveStick;
	public ImageView _EmoticonStick;
	public ImageView _FoodStick;
	public ImageView _FlowerStick;
	public ImageView _HandStick;
	public ImageView _ComicStick;
	public ImageView _VectorStick;
	public ImageView _FlagStick;
	public ImageView _FestivalStick;

	private static final int PHOTO_PICKED = 100;
	private static final int EDIT_PHOTO = 101;
	private static final int REPLACE_PHOTO = 105;
	private static final int APPLY_FRAME = 200;

	/**
	 * The slot photo that the replace, edit and flip flows act on; onLongPress and onButtonClick
	 * set it before starting those flows, and addPhotoSticker swaps it for the new photo.
	 */
	public PhotoSticker pendingSticker;

	/**
	 * Frame decoded once in onCreate without density scaling; onFrameSelected decodes into its own
	 * local bitmap and does not write this field.
	 */
	public Bitmap frameBitmap;

	/**
	 * Background colour of the text dialog's text box, 0 after onCreate; OpacityChangeListener
	 * keeps only its red, green and blue and puts the seek progress in as alpha.
	 */
	public int textColor;
	/**
	 * Mirrors the stroke seek bar, so it ranges from 10 to 50 once the bar has moved.
	 */
	public int strokeWidth;

	public SeekBar strokeSeekBar;

	public View drawView;
	public LinearLayout textureList;
	public View textureView;
	public View styleView;
	public View stickerView;
	/**
	 * 0 means no frame was passed in; onFrameSelected returns early when asked for the id already
	 * stored here.
	 */
	public int frameResId;

	/**
	 * Pointer of the last tap on the collage; addPhotoSticker places a photo only if this point
	 * lies inside the target slot's clip region.
	 */
	public TouchTracker.PointerState touchPoint;

	public Dialog textDialog;
	public CustomEditText textSticker_edittext;
	public ImageView imgkeyboard, imgfont, imgcolor, imgtexture, imgtextdone,
			imgalighment;
	public GridView gridViewFonts, gridViewColors, gridViewfreecolor;
	/**
	 * Starts at 1 and grows by one each time LoadPictureTask places a photo; saving is allowed
	 * only once it exceeds the slot count.
	 */
	public int photoCounter = 1;

	public ColorAdapter colorAdapter;
	public TextureAdapter textureAdapter;
	public FontAdapter fontAdapter;

	/**
	 * Horizontal factor from frame coordinates to view pixels, written by mapRectToCanvas and read
	 * by each clip path built after that call.
	 */
	public float scaleX;

	/**
	 * Vertical counterpart of scaleX, written and read the same way.
	 */
	public float scaleY;
	/**
	 * Asset paths of the bundled fonts, each under the fonts folder; onFontSelected loads whatever
	 * path string it receives with Typeface.createFromAsset.
	 */
	public String[] fontPaths = { "fonts/hellofont1.ttf",
			"fonts/hellofont2.otf", "fonts/hellofont3.TTF",
			"fonts/hellofont4.otf", "fonts/hellofont5.ttf",
			"fonts/hellofont6.otf", "fonts/hellofont7.TTF",
			"fonts/hellofont8.ttf", "fonts/hellofont9.ttf",
			"fonts/hellofont10.ttf", "fonts/hellofont11.otf",
			"fonts/hellofont12.ttf", "fonts/hellofont13.ttf",
			"fonts/hellofont14.otf", "fonts/hellofont15.ttf",
			"fonts/hellofont16.ttf", "fonts/hellofont17.ttf",
			"fonts/hellofont18.otf", "fonts/hellofont19.ttf",
			"fonts/hellofont20.ttf", "fonts/hellofont21.ttf",
			"fonts/hellofont22.ttf", "fonts/hellofont23.ttf",
			"fonts/hellofont24.ttf", "fonts/hellofont25.otf",
			"fonts/hellofont26.ttf", "fonts/hellofont27.ttf",
			"fonts/hellofont28.ttf", "fonts/hellofont29.otf",
			"fonts/hellofont30.otf", "fonts/hellofont31.ttf",
			"fonts/hellofont32.ttf", "fonts/hellofont33.otf",
			"fonts/hellofont34.otf", "fonts/hellofont35.ttf",
			"fonts/hellofont36.ttf", "fonts/hellofont37.ttf",
			"fonts/hellofont38.ttf" };
	public LinearLayout lintextcolor;
	public c_2 interstitialAd;
	public FrameLayout adContainer;
	/**
	 * One-based slot number, matching CollageSlot.index; every array lookup subtracts 1.
	 */
	public int selectedSlot;
	public TextSticker currentTextSticker;
	/**
	 * Absolute path of the temporary PNG written by SaveFlippedPhotoTask, or null when that write
	 * failed.
	 */
	public String flippedPath;
	/**
	 * Unflipped decode of the photo being flipped; SaveFlippedPhotoTask recycles it and sets it to
	 * null once the mirrored copy is written.
	 */
	public Bitmap flippedBitmap;
	public int textureType = 1;
	public int textureResId;

	public BorderLayoutProvider layoutProvider;
	/**
	 * Display size in pixels from onCreate, used as the decode bound for photos and as the base of
	 * mapRectToCanvas.
	 */
	public Point screenSize;
	public b_2 adView;
	/**
	 * Chooses the preference key that showColorPicker stores into: "color_2" for text stickers
	 * when true, "color_1" for the drawing paint when false.
	 */
	public boolean textColorMode;

	/**
	 * Hides the soft keyboard for the given view.
	 */
	public static void hideKeyboard(Context context, View v) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).
		hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * Builds the whole screen: banner and interstitial ads when a network is available, the save
	 * folders, the frame and placeholder bitmaps, the stroke and texture panels, and a random
	 * texture mask for the collage. The order matters where later steps read earlier ones:
	 * screenSize is set before the placeholder and frame reach collageView, and collageView must
	 * have its image before buildMaskBitmap reads it.
	 */
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.c8528);
		// Any failure while setting up ads is swallowed so that the editor itself still opens.
		try {
			if (AppUtils.isNetworkAvailable(getApplicationContext())) {
				AppHelper.initializeAds(BorderEditorActivity.this,
						new c.d.b.a.a.w.c_2() {

					@Override
					public void a(c.d.b.a.a.w.b_2 arg0) {
					}
				});

				List<String> testDeviceIds = new ArrayList<String>();
				AppHelper.setRequestConfiguration(new c.d.b.a.a.p(-1, -1, null, testDeviceIds));

				adContainer = (FrameLayout) this
						.findViewById(R.id.ad_view_container);

				Display display = getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);

				float density = outMetrics.density;

				// Before the first layout pass the container reports width 0, so the full screen
				// width is used instead.
				float adWidthPixels = adContainer.getWidth();

				if(adWidthPixels == 0)
				{
					adWidthPixels = outMetrics.widthPixels;
				}

				// Converts pixels to density-independent units for the adaptive banner size; for
				// example 1080 pixels at density 3 gives 360.
				int adWidth = (int) (adWidthPixels / density);

				loadBannerAd(g.a(this, adWidth));
			} else {

				// Offline, the container is collapsed to zero height and adView stays null, so the
				// lifecycle methods skip it.
				adContainer = (FrameLayout) this
						.findViewById(R.id.ad_view_container);
				// hide the ad view container
				adContainer.getLayoutParams().height = 0;
			}
		} catch (Exception e) {

		}
		textColor=0;
		try {
			if (AppUtils.isNetworkAvailable(getApplicationContext())) {
				AppHelper.initializeAds(BorderEditorActivity.this,
						new c.d.b.a.a.w.c_2() {

					@Override
					public void a(c.d.b.a.a.w.b_2 arg0) {
					}
				});
				// Requests an interstitial whose listener stores the loaded ad in interstitialAd,
				// or clears the field if the load fails.
				c.d.b.a.a.t.a_2.a_3 build = new c.d.b.a.a.t.a_2.a_3();
				c.d.b.a.a.t.a_2 adRequest = new c.d.b.a.a.t.a_2(build);
				c_2.d(this,
						getResources().getString(
								R.string.ad_interstitial_id), adRequest,
						new InterstitialAdListener(this));

			}
		} catch (Exception e) {

		}
		layoutProvider = new BorderLayoutProvider();

		// mkdirs also creates any parent folders that do not exist yet.
		saveDirectory = new File(AppPaths.rootDir);
		if (!saveDirectory.exists()) {
			saveDirectory.mkdirs();
		}
		File directory = new File(AppPaths.tempDir);
		if (!directory.exists()) {
			directory.mkdirs();
		}
		styleView = findViewById(R.id.includestyle);
		frameResId = 0;
		// The frame resource comes from the launching intent; without a "frame" extra frameResId
		// stays 0 and no frame bitmap is loaded below.
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.containsKey("frame")) {
			frameType = extras.getInt("type");
			frameResId = extras.getInt("frame");
		}

		collageView = (CollageView) findViewById(R.id.clgmagicview);
		collageView.setOnTapListener(this);
		collageView.setOnButtonClickListener(this);

		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(BorderEditorActivity.this);

		// The drawing paint takes the colour last stored under "color_1" by showColorPicker, or
		// the same default int that showColorPicker uses.
		int chosenColor = sharedPreferences.getInt("color_1", -845543);
		collageView.paintColor = chosenColor;
		collageView.paint.setColor(chosenColor);
		collageView.invalidate();
		// Stroke width bar with range 0 to 50, starting at 10.
		strokeSeekBar = (SeekBar) findViewById(R.id.dummy2);
		strokeSeekBar.setMax(50);
		strokeSeekBar.setProgress(10);
		strokeSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Values under 10 are raised to 10, so the stroke always lies between 10
						// and 50; for example progress 4 draws with width 10.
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
		stickerView = findViewById(R.id.includesticker);
		stickerTextTypes = (LinearLayout) findViewById(R.id.includestickertexttypes);
		textureList = (LinearLayout) findViewById(R.id.lintextures);
		if (textureList != null) {
			textureList.removeAllViews();
		}

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout linear;
		ImageView iv;
		// One inflated row per entry of AppUtils.textureIds, each showing that texture as its
		// thumbnail.
		for (int i = 0; i < AppUtils.textureIds.length; i++) {
			linear = (RelativeLayout) inflater.inflate(
					R.layout.c9516, null);
			// The row id is the index into AppUtils.textureIds; TextureRowClickListener can rely on
			// that.
			linear.setId(i);
			linear.setOnClickListener(new TextureRowClickListener(this));

			iv = (ImageView) linear.findViewById(R.id.imageView9);
			iv.setImageResource(AppUtils.textureIds[i]);

			textureList.addView(linear);
		}
		textureView.setVisibility(View.GONE);

		drawView = findViewById(R.id.meaningless3);

		// Display.getSize does not exist on very old platform versions, so the NoSuchMethodError
		// branch falls back to the older width and height getters.
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		Point size = new Point();
		try {
			display.getSize(size);
		} catch (java.lang.NoSuchMethodError ignore) { // Older device
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		screenSize = size;
		// The "add photo" placeholder is decoded at its raw pixel size and is handed to the view
		// as the image of empty slots.
		addPhotoBitmap = decodeFrameBitmap(R.drawable.addphoto, false);
		// Only a frame passed in by the intent is decoded here; later frames come through
		// onFrameSelected.
		if (frameResId != 0) {
			frameBitmap = decodeFrameBitmap(frameResId, false);
			collageView.frameImage = frameBitmap;
			collageView.invalidate();
			collageView.invalidate();
		}
		textEdit = (EditText) findViewById(R.id.textEdit);
		textEdit.addTextChangedListener(new TextChangeWatcher(this));
		textEdit.setOnFocusChangeListener(new EditFocusListener(this));
		paths.clear();

		textPanel = (LinearLayout) findViewById(R.id.incudetext);
		textPanel.setVisibility(View.INVISIBLE);
		collageView.frameId = frameResId;
		collageView.placeholder = addPhotoBitmap;
		collageView.screenSize = screenSize;
		collageView.slots.clear();

		density = getResources().getDisplayMetrics().density;

		// Picks a random texture for the collage background; if the pick is text_font_12 it is
		// swapped for texture_final_1.
		textureResId = AppUtils.textureIds[new Random().nextInt(AppUtils.textureIds.length)];

		if (textureResId == R.drawable.text_font_12) {
			textureResId = R.drawable.texture_final_1;
		}

		// The texture is clipped to the collage image's shape and then given a blurred black
		// shadow before it is handed to the view.
		collageView.setImages(createShadowBitmap(buildMaskBitmap(textureResId)));
		collageView.invalidate();
		LinearLayout linear_frame = (LinearLayout) findViewById(R.id.linear_frame);
		// Fills the frame strip at the bottom of the screen with one thumbnail per frame.
		initializeTextureList(linear_frame);
	}

	/**
	 * Sets the typeface of the text dialog's text box. Typeface.createFromAsset throws if the
	 * string is not an existing asset path, and textSticker_edittext must already exist, so this
	 * works only after the text dialog has been opened.
	 */
	@Override
	public void onFontSelected(Object obj) {
		// The selected object's string form is taken as an asset path, as in fontPaths.
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				obj.toString());
		textSticker_edittext.setTypeface(typeface);

	}

	/**
	 * Returns a copy of src, same size, with a black blurred shadow drawn under it. extractAlpha
	 * gives the blurred alpha of src with the offset at which it lines up with src; drawing it
	 * with an opaque black paint colours that alpha black, and drawing src on top leaves the
	 * shadow visible only where src is transparent or partly transparent. Shadow that falls
	 * outside src's bounds is cut off, since the result has src's size.
	 */
	public Bitmap createShadowBitmap(Bitmap src) {
		Bitmap dstBmp = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(dstBmp);
		canvas.drawColor(android.graphics.Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		Paint blurPaint = new Paint();
		// SOLID keeps the inside of the shape fully opaque and blurs only outward, here with a
		// radius of 15 pixels.
		BlurMaskFilter blurFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);
		blurPaint.setMaskFilter(blurFilter);

		int offset[] = new int[2];
		// offset receives the position of the alpha bitmap relative to src, which can be negative
		// because the blur grows past src's edges.
		Bitmap shadow = src.extractAlpha(blurPaint, offset);
		Paint shadowPaint = new Paint();
		shadowPaint.setColor(0xff000000);
		canvas.drawBitmap(shadow, offset[0], offset[1], shadowPaint);

		// The alpha bitmap is no longer needed once drawn, so it is recycled right away.
		shadow.recycle();
		canvas.drawBitmap(src, 0, 0, null);
		return dstBmp;
	}

	/**
	 * Returns the texture drawable stretched to the size of collageView's current image, with
	 * every pixel cleared where that image's pixel is 0. The drawable must be a BitmapDrawable or
	 * the cast throws ClassCastException. The test is on the whole packed int, so only pixels with
	 * zero alpha and zero colour are cleared.
	 */
	public Bitmap buildMaskBitmap(int maskResId) {
		Bitmap bitmap = collageView.getImage();

		Rect bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(maskResId);

		Bitmap mask = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mask);
		// setBounds stretches the texture over the whole image, whatever its own size.
		drawable.setBounds(bounds);
		drawable.draw(canvas);

		// Mask the texture with the transparent pixels of the collage image
		int numPixels = bounds.width() * bounds.height();
		int[] bitmapPixels = new int[numPixels];
		int[] maskPixels = new int[numPixels];

		bitmap.getPixels(bitmapPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		mask.getPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());

		for (int i = 0; i < numPixels; i++) {
			// fully transparent image pixels stay transparent
			if (bitmapPixels[i] == 0)
				maskPixels[i] = 0;
		}

		mask.setPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
		return mask;
	}

	/**
	 * Writes the mirrored photo to a temporary PNG and then hands that file to FlipPhotoTask,
	 * which swaps it into the long-pressed slot. The progress dialog opened here is closed either
	 * here, when the write failed, or by FlipPhotoTask.
	 */
	public class SaveFlippedPhotoTask extends AsyncTask<String, Void, Bitmap> {
		public final Bitmap bitmap;
		public SaveFlippedPhotoTask(Bitmap b) {
			bitmap = b;
		}


		@SuppressLint("InlinedApi")
		@Override
		public void onPreExecute() {
			// Set up progress dialog
			progressDialog = new ProgressDialog( BorderEditorActivity.this,
					R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Fliping Photo...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		public Bitmap doInBackground(String... params) {

			// The target folder is the temp folder under the app's folder in the public DCIM
			// directory, the same path onDestroy passes on.
			StringBuilder builder = new StringBuilder();
			OutlineSupport.appendPublicDirectory(Environment.DIRECTORY_DCIM, builder, "/");
			File myDir = new File(OutlineSupport.appendAndBuild(builder, AppConfig.folderName, "/temp"));

			String nt = OutlineSupport.buildString(OutlineSupport.startBuilder("temp_"));
			if (!myDir.exists()) {
				myDir.mkdirs();
			}

			String fname = OutlineSupport.appendAndBuild(new StringBuilder(String.valueOf(nt)), ".", ".png");
			File file = new File (myDir, fname);
			try {
				flippedPath=file.getAbsolutePath();
				// flippedPath is set before the write and cleared if the write fails, so
				// FlipPhotoTask runs only with a written file.
				try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				}
			} catch (Exception e) {
				flippedPath = null;
				e.printStackTrace();
			}

			// By now the mirrored copy held in this task's bitmap is on disk, so the unflipped
			// decode kept in flippedBitmap is released.
			if (flippedBitmap != null) {
				flippedBitmap.recycle();
				flippedBitmap = null;
			}
			// The result is always null; onPostExecute decides only from flippedPath.
			return null;
		}

		@Override
		public void onPostExecute(Bitmap result) {

			try {

				// The progress dialog shown in onPreExecute stays open if the file was written;
				// FlipPhotoTask dismisses it when the swap is done.
				if(flippedPath!=null)
				{
					new FlipPhotoTask(flippedPath).execute(flippedPath);
				} else {
					progressDialog.dismiss();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}


		}
	}

	/**
	 * Switches the collage to frame rid. It rebuilds the slot list from the new frame's slot
	 * centres, replaces and recycles the old frame bitmap, rebuilds the texture mask, and then
	 * moves the existing slot photos into the new slots in their old order. Photos marked
	 * userAdded, such as stickers and text, stay in the item list untouched.
	 */
	@Override
	public void onFrameSelected(int rid) {
		// Picking the frame already shown does nothing, so its slot photos are not rebuilt.
		if (frameResId == rid) {
			return;
		}
		frameResId = rid;

		// Load the new frame and rebuild the photo slots of the collage view
		Bitmap frameBitmap = decodeFrameBitmap(rid, true);
		// The view's frameId is updated before the slots are built; the local frameBitmap above
		// hides the field of the same name.
		int frameId = collageView.frameId = frameResId;
		float[][] centers = layoutProvider.getSlotCenters(frameId);
		ArrayList<CollageSlot> points = new ArrayList<CollageSlot>();
		// i is raised before being stored, so slot indices run from 1; for example three centres
		// give slots 1, 2 and 3, matching selectedSlot.
		for (int i = 0; i < centers.length; ) {
			PointF point = collageView.mapPoint(collageView.screenSize, centers[i][0], centers[i][1]);
			CollageSlot framePoint = new CollageSlot(collageView.placeholder, point.x, point.y);
			i++;
			framePoint.index = i;
			points.add(framePoint);
		}
		collageView.slots.clear();
		collageView.slots.addAll(points);
		collageView.slotsChanged = true;
		// The previous frame bitmap is recycled only if it exists and is not recycled yet, then
		// the new one takes its place.
		Bitmap oldFrame = collageView.frameImage;
		if (oldFrame != null && !oldFrame.isRecycled()) {
			collageView.frameImage.recycle();
			collageView.frameImage = null;
			System.gc();
		}
		collageView.frameImage = frameBitmap;
		collageView.invalidate();
		// The texture mask is built from collageView's image, so it is rebuilt after the frame
		// change.
		collageView.setImages(createShadowBitmap(buildMaskBitmap(textureResId)));

		float[][] defaultSlots = layoutProvider.getSlotCenters(frameResId);

		float[][][] borders = BorderLayoutProvider.getSlotShapes(frameResId);

		// A snapshot taken before the removal loop below, so the photos are still reachable after
		// they leave collageView.items.
		ArrayList<Object> stickers =  new ArrayList<Object>(collageView.getPhoto());

		// Removes every slot photo from the item list; after a removal idx is stepped back so the
		// item that slid into the freed position is also checked.
		for (int idx = 0; idx < collageView.items.size(); ++idx) {
			if (collageView.items.get(idx) instanceof PhotoSticker) {
				if (!((PhotoSticker) collageView.items.get(idx)).userAdded)
				{
					collageView.items.remove(idx);
					--idx;
				}

			}
		}

		RectF drawingRect;

		// Put the existing photos back into the slots of the new frame
		int idx = 0;
		// Slot photos are placed in the order they had in the snapshot: the first goes to slot 1,
		// the second to slot 2 and so on.
		for (Object object : stickers) {
			if (object instanceof PhotoSticker) {
				if (!((PhotoSticker) object).userAdded) {
					// Photos beyond the new frame's slot count are not placed again; for example
					// moving four photos to a three-slot frame leaves the fourth one out.
					if (idx < borders.length) {
						float startX = defaultSlots[idx][0];
						float startY = defaultSlots[idx][1];
						// A zero-size rect at the slot centre, so mapRectToCanvas returns only
						// that centre point mapped into view pixels.
						RectF bounds = new RectF(startX - 0, startY - 0, startX
								+ 0, startY + 0);
						Point point = screenSize;
						// Besides mapping the rect, this call refreshes scaleX and scaleY, which
						// the clip path below uses.
						drawingRect = mapRectToCanvas(point, bounds);
						Path clipPath = new Path();
						float[][] maskPoints = borders[idx];

						boolean isMove = true;

						int length = maskPoints.length;

						// Each vertex of the slot shape is scaled and shifted by the top-left of
						// the view's drawing rect; the first starts the path and the rest add
						// lines.
						for (int jdx = 0; jdx < length; ++jdx) {

							RectF imageRect = collageView.drawRect;
							if (isMove) {
								isMove = false;
								clipPath.moveTo(maskPoints[jdx][0]
										* scaleX
										+ imageRect.left,
										maskPoints[jdx][1]
												* scaleY
												+ imageRect.top);
							} else {

								clipPath.lineTo(maskPoints[jdx][0]
										* scaleX
										+ imageRect.left,
										maskPoints[jdx][1]
												* scaleY
												+ imageRect.top);
							}
						}

						((PhotoSticker) object).selected = false;

						collageView.items.add(((PhotoSticker) object));

						// attachItem gets the mapped rect and the slot's clip path for the photo
						// just added.
						collageView.attachItem(getBaseContext(),
								drawingRect, clipPath);
						// The slot index matches the photo's placement index, so that slot is
						// marked filled.
						collageView.slots.get(idx).filled=true;
						collageView.invalidate();
						++idx;
					}
				}
			}


		}
		collageView.invalidate();


	}

	/**
	 * Routes results from the picker, the photo editor and the frame screen by request code. Any
	 * result other than RESULT_OK only sets this activity's own result to RESULT_CANCELED and
	 * changes nothing on the collage.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// A first pick for the slot stored in selectedSlot; the "path" extra must be
				// present.
				case PHOTO_PICKED:
					if (resultCode == RESULT_OK && data != null)
					{
						if(data.getStringExtra("path")!=null)
						{
							new LoadPictureTask().execute(data.getStringExtra("path"));
						}

					}
					break;
				// A new photo for pendingSticker, picked from the long-press dialog.
				case REPLACE_PHOTO:

					if (resultCode == RESULT_OK && data != null) {
						String newFilePath = data.getStringExtra("path");

						if (newFilePath != null) {
							new ReplacePhotoTask(newFilePath).execute(newFilePath);

						}
					}
					break;

				case APPLY_FRAME:

					if (data != null) {
						Bundle bundle = data.getExtras();

						if (bundle != null) {
							bundle.getBoolean("bitmapchanged");
						}
					}

					break;

				// The editor's output path arrives as "savepath"; a null intent or null extras
				// throws, and the catch only prints the trace.
				case EDIT_PHOTO:
					try {
						String newFilePath = data.getExtras().getString("savepath");

						if (newFilePath != null) {
							new LoadImageTask(newFilePath).execute(newFilePath);

						}

					} catch (Exception ex) {
						ex.printStackTrace();
					}
					break;
			}
		} else {
			setResult(RESULT_CANCELED);
		}
	}

	/**
	 * Handles every button of the editor screen by view id. Panel buttons toggle their own panel
	 * and hide the others, the drawing controls turn editMode on, and the remaining ids add text,
	 * undo or redo strokes, pick colours or save.
	 */
	@Override
	@SuppressLint("InlinedApi")
	public void onClick(View v) {

		// Opening the drawing panel turns editMode on; closing it turns it off.
		if (v.getId() == R.id.imgdrawclick) {
			if (!drawView.isShown()) {
				collageView.editMode = true;
				textPanel.setVisibility(View.GONE);
				textureView.setVisibility(View.GONE);
				stickerView.setVisibility(View.GONE);
				stickerTextTypes.setVisibility(View.GONE);
				styleView.setVisibility(View.GONE);
				drawView.setVisibility(View.VISIBLE);
				drawView.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.end_top));
			} else {
				collageView.editMode = false;
				drawView.setVisibility(View.GONE);
			}
		} else if (v.getId() == R.id.imgstickerclick) {


			collageView.editMode = false;
			if (stickerView.getVisibility() == View.VISIBLE) {
				stickerView.setVisibility(View.GONE);
			} else {

				textPanel.setVisibility(View.GONE);
				stickerTextTypes.setVisibility(View.GONE);

				textureView.setVisibility(View.GONE);
				drawView.setVisibility(View.GONE);
				styleView.setVisibility(View.GONE);


				// The sticker picker is a new full-screen dialog each time; each category icon
				// swaps the grid's list through its own listener.
				stickerDialog = new Dialog(BorderEditorActivity.this,
						android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				stickerDialog.setContentView(R.layout.c9523);
				stickerDialog.setCancelable(true);
				stickerDialog.setCanceledOnTouchOutside(true);
				stickerGrid = (GridView) stickerDialog
						.findViewById(R.id.gridviewstickers);
				stickerAdapter = new StickerAdapter(this,
						R.layout.c9529,
						StickerCatalog.stickers, this);
				stickerGrid.setAdapter(stickerAdapter);


				_EmojiStick = (ImageView) stickerDialog
						.findViewById(R.id.imgstickeremoji);
				_SnapStick = (ImageView) stickerDialog
						.findViewById(R.id.imgstickersnap);
				_LoveStick = (ImageView) stickerDialog
						.findViewById(R.id.imgstickerlove);
				_EmoticonStick= (ImageView) stickerDialog
						.findViewById(R.id.imgstickeremoticon);
				_FoodStick = (ImageView) stickerDialog
						.findViewById(R.id.imgstickerfood);
				_FlowerStick= (ImageView) stickerDialog
						.findViewById(R.id.imgstickerflower);
				_HandStick= (ImageView) stickerDialog
						.findViewById(R.id.imgstickerhand);
				_ComicStick= (ImageView) stickerDialog
						.findViewById(R.id.imgstickercomic);
				_VectorStick = (ImageView) stickerDialog
						.findViewById(R.id.imgstickervector);
				_FlagStick = (ImageView) stickerDialog
						.findViewById(R.id.imgstickerflag);
				_FestivalStick = (ImageView) stickerDialog
						.findViewById(R.id.imgstickerfestival);

				_EmojiStick.setOnClickListener(new EmojiStickerClickListener(this));
				_SnapStick.setOnClickListener(new SnapStickerClickListener(this));
				_LoveStick.setOnClickListener(new LoveStickerClickListener(this));
				_EmoticonStick.setOnClickListener(new BorderEditorEmoticonStickerClickListener(this));
				_FoodStick.setOnClickListener(new BorderEditorFoodStickerClickListener(this));
				_FlowerStick
						.setOnClickListener(new FlowerStickerClickListener(this));
				_HandStick.setOnClickListener(new BorderEditorHandStickerClickListener(this));
				_ComicStick.setOnClickListener(new BorderEditorComicStickerClickListener(this));
				_VectorStick.setOnClickListener(new BorderEditorVectorStickerClickListener(this));
				_FlagStick.setOnClickListener(new FlagStickerClickListener(this));
				_FestivalStick.setOnClickListener(new FestivalStickerClickListener(this));

				stickerDialog.show();

			}

		} else if (v.getId() == R.id.imageViewDoneEmoji) {

			stickerView.setVisibility(View.GONE);

		} else if (v.getId() == R.id.imgclgclick) {

			collageView.editMode = false;
			if (styleView.getVisibility() == View.VISIBLE) {
				styleView.setVisibility(View.GONE);
			} else {
				textPanel.setVisibility(View.GONE);
				stickerTextTypes.setVisibility(View.GONE);
				textureView.setVisibility(View.GONE);
				drawView.setVisibility(View.GONE);
				stickerView.setVisibility(View.GONE);
				styleView.setVisibility(View.VISIBLE);

				styleView.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.end_top));
			}

		} else if (v.getId() == R.id.imgtextureclick) {
			collageView.editMode = false;
			if (textureView.getVisibility() == View.VISIBLE) {
				textureView.setVisibility(View.GONE);
			} else {
				textureView.startAnimation(AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.end_top));
				textPanel.setVisibility(View.GONE);
				stickerView.setVisibility(View.GONE);
				stickerTextTypes.setVisibility(View.GONE);
				styleView.setVisibility(View.GONE);
				textureView.setVisibility(View.VISIBLE);
				drawView.setVisibility(View.GONE);

			}
		} else if (v.getId() == R.id.ingtexuredone) {
			textureView.setVisibility(View.GONE);
		} else if (v.getId() == R.id.imgtextclick) {

			collageView.editMode = false;
			if (textPanel.getVisibility() == View.VISIBLE) {
				textPanel.setVisibility(View.GONE);
			} else {
				stickerTextTypes.setVisibility(View.GONE);
				textureView.setVisibility(View.GONE);
				stickerView.setVisibility(View.GONE);
				styleView.setVisibility(View.GONE);
				drawView.setVisibility(View.GONE);


				// The text editor is a new full-screen dialog that back and outside touches cannot
				// dismiss; TextDoneClickListener closes it.
				textDialog = new Dialog(BorderEditorActivity.this,
						android.R.style.Theme_Black_NoTitleBar_Fullscreen);
				textDialog.setContentView(R.layout.c9532);
				textDialog.setCancelable(false);
				textDialog.setCanceledOnTouchOutside(false);
				textDialog.show();

				RelativeLayout reltextgrid = (RelativeLayout) textDialog
						.findViewById(R.id.reltextgrid);

				// The tab area below the text box takes half of the screen height.
				reltextgrid.getLayoutParams().height = (AppUtils.screenHeight / 2);

				imgkeyboard = (ImageView) textDialog
						.findViewById(R.id.imgkeyboard);
				imgfont = (ImageView) textDialog.findViewById(R.id.imgfont);
				imgcolor = (ImageView) textDialog.findViewById(R.id.imgcolor);
				imgtexture = (ImageView) textDialog
						.findViewById(R.id.imgtexture);
				imgalighment = (ImageView) textDialog
						.findViewById(R.id.imgalighment);
				imgtextdone = (ImageView) textDialog
						.findViewById(R.id.imgtextdones);
				lintextcolor = (LinearLayout) textDialog
						.findViewById(R.id.lintextcolor);

				textSticker_edittext = (CustomEditText) textDialog
						.findViewById(R.id.customedittext);
				gridViewFonts = (GridView) textDialog
						.findViewById(R.id.gridviewfont);
				gridViewColors = (GridView) textDialog
						.findViewById(R.id.gridviewcolor);
				gridViewfreecolor = (GridView) textDialog
						.findViewById(R.id.girdviewfreecolor);

				textSticker_edittext.setGravity(Gravity.CENTER);

				seekBar = (SeekBar) textDialog
						.findViewById(R.id.seektextopocity);

				textSticker_edittext
						.setOnFocusChangeListener(new TextFocusListener(this));

				textSticker_edittext.requestFocus();
				seekBar.setOnSeekBarChangeListener(new OpacityChangeListener(this));

				imgtextdone.setOnClickListener(new TextDoneClickListener(this));
				imgtexture.setOnClickListener(new TextureClickListener(this));
				imgalighment.setOnClickListener(new TextAlignClickListener(this));
				imgcolor.setOnClickListener(new GridPanelSwitchListener(this));
				imgfont.setOnClickListener(new TextPanelSwitchListener(this));
				imgkeyboard.setOnClickListener(new KeyboardClickListener(this));

				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// Forces the keyboard open at once for the new text box.
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);

			}
		} else if (v.getId() == R.id.dummy8) {
			// Undo moves one DrawPath from undoItems to redoItems through
			// OutlineSupport.removeFromEnd; an empty list is left alone.
			collageView.editMode = true;
			if(collageView.undoItems.size()>0)
			{
				collageView.redoItems.add((DrawPath) OutlineSupport.removeFromEnd(collageView.undoItems, -1));
				collageView.invalidate();
			}
		} else if (v.getId() == R.id.dummy10) {
			collageView.editMode = true;
			// Redo moves one DrawPath back from redoItems to undoItems; an empty list is left
			// alone.
			if(collageView.redoItems.size()>0)
			{
				collageView.undoItems.add((DrawPath) OutlineSupport.removeFromEnd(collageView.redoItems, -1));
				collageView.invalidate();
			}
		} else if (v.getId() == R.id.dummy12) {
			collageView.editMode = false;
			if (!drawView.isShown()) {
				return;
			}
			drawView.setVisibility(View.GONE);
		}
		else if (v.getId() == R.id.dummy4) {
			collageView.editMode = true;
			// Shows or hides the stroke width bar; editMode stays on either way.
			if (strokeSeekBar.isShown()) {
				strokeSeekBar.setVisibility(View.INVISIBLE);
			} else {
				strokeSeekBar.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == R.id.dummy6) {
			// The colour picker opened here sets the drawing paint and stores the colour under
			// "color_1".
			collageView.editMode = true;
			textColorMode = false;
			showColorPicker();
		} else if (v.getId() == R.id.imageViewDone) {
			// Adds the text typed into textEdit as a text sticker near the centre of the screen,
			// in the colour last stored under "color_2"; empty text only shows a toast. Either way
			// the text panel hides and the sticker text tools show.
			collageView.editMode = false;


			String head = textEdit.getText().toString();

			if (TextUtils.isEmpty(head)) {
				Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
			}
			else {
				int centerX = screenSize.x / 2;
				int centerY = screenSize.y / 2;


				Resources resources = getResources();


				SharedPreferences sharedPreferences = PreferenceManager
						.getDefaultSharedPreferences(BorderEditorActivity.this);

				int chosenColor = sharedPreferences.getInt("color_2", -845543);



				// Text size is 35 density units in pixels; for example at density 2 it is 70.
				int textSizeInPx = (int) (density * 35);
				// "%06X" on an int with alpha bits set prints all eight hex digits, so an opaque
				// colour gives a string starting with FF.
				currentTextSticker = new TextSticker(head, null, textSizeInPx, chosenColor, String.format("#%06X", chosenColor), resources, getBaseContext());
				collageView.items.add(currentTextSticker);
				// The placement rect runs from twice the text size left of centre to 100 pixels
				// right of it, and from 50 pixels above centre down to the centre; at density 2 on
				// a 1080 by 1920 screen that is 400, 910, 640, 960.
				collageView.attachItem(BorderEditorActivity.this, new RectF(centerX - (textSizeInPx * 2), centerY - 50, centerX + 100, centerY), null);

				collageView.invalidate();


			}
			textPanel.setVisibility(View.INVISIBLE);
			textPanel.startAnimation(AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.top_end));

			stickerTextTypes.setVisibility(View.VISIBLE);

		} else if (v.getId() == R.id.colorText) {
			// The colour picker opened here only stores the colour under "color_2" for the next
			// text sticker.
			collageView.editMode = false;
			textColorMode = true;
			showColorPicker();
		} else if (v.getId() == R.id.imgtextdoning) {
			stickerTextTypes.setVisibility(View.GONE);
		} else if (v.getId() == R.id.imgsaveclick) {
			try {
				// Saving needs photoCounter past the slot count; for example a three-slot frame
				// needs three photos placed, which raises the counter from 1 to 4.
				if(photoCounter > collageView.slots.size())
				{
					// captureCollage runs once here as a check and again when the user confirms,
					// so the saved image reflects the view at that moment. A view of zero size
					// makes Bitmap.createBitmap throw, which the outer catch swallows.
					if(captureCollage()!=null)
					{
						final Dialog dialog = new Dialog(this);
						//Hiding the title
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

						//Inflating the XML file to view
						dialog.setContentView(R.layout.savingalert);



						//Making Background of the Dialog Transparent
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
						dialog.setCanceledOnTouchOutside(false);

						Button click4yes = (Button) dialog.findViewById(R.id.imageviewYes);
						Button click5No = (Button) dialog.findViewById(R.id.imageviewNo);

						click5No.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});


						click4yes.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								progressDialog = new ProgressDialog(BorderEditorActivity.this, R.style.AppCompatAlertDialogStyle);
								progressDialog.setTitle("Please Wait");
								progressDialog.setMessage("Saving Photo In Phone...");
								progressDialog.setIndeterminate(false);
								progressDialog.setCancelable(false);
								progressDialog.show();
								// The capture runs on the UI thread; only cropping and writing go
								// to SaveCollageTask.
								Bitmap bitmap = captureCollage();
								new SaveCollageTask(BorderEditorActivity.this, bitmap).execute();
								dialog.dismiss();
							}
						});

						dialog.show();
					}
					else
					{
						Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
					}

				}
				else
				{
					Toast.makeText(this, "Please Add All photo and than Save Collage !!!", Toast.LENGTH_LONG).show();
				}
			}

			catch (Exception e) {

			}

		}

	}

	/**
	 * Click handler for the layout's back button; it behaves like the hardware back key.
	 */
	public void onClickBack(View view) {
		handleBackPress();
	}

	@Override
	public void onBackPressed() {
		handleBackPress();

	}

	/**
	 * Replaces the given sticker with the photo at path, placed into the slot
	 * whose clip path contains the last touch point.
	 */
	public static void addPhotoSticker(BorderEditorActivity obj, String path, Path path2, Object sticker)
	{
		// The target slot is selectedSlot, one-based, so its centre sits at index selectedSlot
		// minus 1.
		float[][] defaultSlots = obj.layoutProvider.getSlotCenters(obj.frameResId);
		float startX = defaultSlots[obj.selectedSlot - 1][0];
		float startY = defaultSlots[obj.selectedSlot - 1][1];
		RectF bounds = new RectF(startX - 0, startY - 0, startX
				+ 0, startY + 0);
		Point point = obj.screenSize;
		Bitmap r;
		// The new photo is decoded on the calling thread, bounded by the screen size;
		// FlipPhotoTask, LoadImageTask and ReplacePhotoTask all call this from doInBackground.
		r = AppHelper.decodeBitmap(obj, point.x, point.y,true,null,path);
		RectF drawingRect = obj.mapRectToCanvas(obj.screenSize, bounds);
		Region region = new Region();
		// The clip region is the clip path intersected with its own bounding box, so contains
		// tests whether the touch point lies inside the slot's shape.
		RectF areaBox = OutlineSupport.getPathBounds(path2, true);
		region.setPath(path2, new Region((int)areaBox.left, (int)areaBox.top, (int)areaBox.right, (int)areaBox.bottom));

		int length = defaultSlots.length;

		// The same containment test repeats for each slot centre; on the first success the photo
		// is placed and the loop ends, and if the touch point is outside the shape nothing is
		// replaced.
		for (int idx = 0; idx < length; ++idx) {
			if (region.contains((int)obj.touchPoint.x, (int)obj.touchPoint.y)) {

				PhotoSticker ps=new PhotoSticker(r, obj.getResources());

				PhotoSticker current = (PhotoSticker) sticker;
				// The replaced sticker's own transform is reused if it has one; otherwise one is
				// built from its centre, scale and angle, so the new photo keeps the old one's
				// place, size and rotation.
				PhotoSticker.Transform transform = current.transform;
				if (transform == null) {
					CollageView view = obj.collageView;
					transform = new PhotoSticker.Transform();
					if (sticker instanceof TextSticker) {
						TextSticker cs = (TextSticker) sticker;
						// For a text sticker the single scale passed is the mean of textScaleX and
						// textScaleY; for example 1.2 and 0.8 give 1.0.
						transform.set(cs.centerX, cs.centerY, (view.flags & 2) == 0, (cs.textScaleX + cs.textScaleY) / 2f, (view.flags & 2) != 0, cs.textScaleX, cs.textScaleY, (view.flags & 1) != 0, cs.textAngle);
					} else {
						view.selectedPhoto = current;
						transform.set(current.centerX, current.centerY, (view.flags & 2) == 0, (current.scaleX + current.scaleY) / 2f, (view.flags & 2) != 0, current.scaleX, current.scaleY, (view.flags & 1) != 0, current.angle);
					}
				}


				final PhotoSticker.Transform placement = transform;
				// The canvas draws its items on the UI thread, so they change there too.
				obj.runOnUiThread(() -> {
				// The old sticker leaves the photo list before the new one is added and attached
				// with the slot's clip path.
				obj.collageView.getPhoto().remove(sticker);

				ps.imagePath = path;
				ps.userAdded = false;

				ps.selected = false;

				obj.collageView.items.add(ps);
				// The transform is applied after attachItem, so it overrides whatever placement
				// attachItem gave the new photo.
				obj.collageView.attachItem(obj.getBaseContext(), drawingRect, path2);
				ps.applyTransform(placement);
				});
				break;
			}

		}
	}

	/**
	 * Second step of the flip: places the written temporary PNG into pendingSticker's slot, then
	 * closes the dialog opened by SaveFlippedPhotoTask.
	 */
	public class FlipPhotoTask extends AsyncTask<String, Void, Bitmap> {

		public final String p;


		@Override
		public void onPreExecute() {


		}

		public FlipPhotoTask(String path) {
			p = path;
		}

		@Override
		public Bitmap doInBackground(String... params) {
			// addPhotoSticker decodes here, off the UI thread, and posts its changes to the view
			// back to the UI thread.
			addPhotoSticker(BorderEditorActivity.this, p,pendingSticker.clipPath,pendingSticker);

			return null;
		}

		@Override
		public void onPostExecute(Bitmap result) {


			// Closes the progress dialog left open by SaveFlippedPhotoTask.
			progressDialog.dismiss();
			Toast.makeText(BorderEditorActivity.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
			collageView.invalidate();
		}
	}

	/**
	 * Swaps the photo editor's saved output into pendingSticker's slot, behind a progress dialog.
	 */
	public class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

		public final String p;

		@SuppressLint("InlinedApi")
		@Override
		public void onPreExecute() {

			// Set up progress dialog
			progressDialog = new ProgressDialog( BorderEditorActivity.this, R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Loading...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		public LoadImageTask(String path) {
			p = path;


		}

		@Override
		public Bitmap doInBackground(String... params) {
			addPhotoSticker(BorderEditorActivity.this, p,pendingSticker.clipPath,pendingSticker);
			return null;
		}

		@Override
		public void onPostExecute(Bitmap result) {

			progressDialog.dismiss();

			collageView.invalidate();

		}
	}

	/**
	 * Places a freshly picked photo into the empty slot numbered selectedSlot: decodes it, builds
	 * the slot's clip path, and posts the sticker, the filled flag and the counter update to the
	 * UI thread.
	 */
	public class LoadPictureTask extends AsyncTask<String, Void, Bitmap> {


		@SuppressLint("InlinedApi")
		@Override
		public void onPreExecute() {

			// Set up progress dialog
			progressDialog = new ProgressDialog(BorderEditorActivity.this, R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Loading Picture...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		public Bitmap doInBackground(String... params) {
			Bitmap bmp;
			BorderEditorActivity obj=BorderEditorActivity.this;
			// The path is the first execute argument, as passed from onActivityResult.
			String path= params[0];

			float[][] centers = obj.layoutProvider.getSlotCenters(obj.frameResId);

			float[][][] borders = BorderLayoutProvider.getSlotShapes(obj.frameResId);

			Path clipPath = new Path();
			// selectedSlot is one-based, so slot 1 reads centres and shapes at index 0.
			float startX = centers[selectedSlot - 1][0];
			float startY = centers[selectedSlot - 1][1];
			RectF bounds = new RectF(startX - 0, startY - 0, startX
					+ 0, startY + 0);
			Point point = obj.screenSize;
			bmp = AppHelper.decodeBitmap(obj, point.x, point.y,true,null,path);
			// This call must come before the loop below, since it sets the scaleX and scaleY that
			// the loop reads.
			RectF drawingRect = obj.mapRectToCanvas(obj.screenSize, bounds);
			float[][] maskPoints = borders[selectedSlot - 1];

			boolean isMove = true;

			int length = maskPoints.length;

			// Each vertex becomes x times scaleX plus the drawing rect's left, and y times scaleY
			// plus its top; for example vertex 100, 50 with both scales 1.5 and a rect top-left of
			// 20, 40 maps to 170, 115.
			for (int kdx = 0; kdx < length; ++kdx) {

				RectF imageRect = collageView.drawRect;
				if (isMove) {
					isMove = false;
					clipPath.moveTo(maskPoints[kdx][0] * scaleX + imageRect.left,
							maskPoints[kdx][1] * scaleY + imageRect.top);
				}
				else {

					clipPath.lineTo(maskPoints[kdx][0] * scaleX + imageRect.left,
							maskPoints[kdx][1] * scaleY + imageRect.top);
				}
			}

			PhotoSticker ps=new PhotoSticker(bmp, obj.getResources());
			ps.userAdded = false;
			ps.imagePath = path;

			ps.selected = false;

			// The canvas draws its items and slots on the UI thread, so they change there too.
			runOnUiThread(() -> {
			collageView.items.add(ps);
			collageView.attachItem(obj.getBaseContext(), drawingRect, clipPath);
			collageView.slots.get(selectedSlot - 1).filled = true;
			// The view's nextSlotIndex gets the counter's value from before the increment;
			// photoCounter ends one higher after each placed photo.
			collageView.nextSlotIndex = photoCounter++;
			photoCounter = photoCounter++;
			});

			return null;
		}

		@Override
		public void onPostExecute(Bitmap result) {


			progressDialog.dismiss();
			collageView.invalidate();

		}



	}

	/**
	 * Puts the photo picked from the long-press dialog into pendingSticker's slot.
	 */
	public class ReplacePhotoTask extends AsyncTask<String, Void, Bitmap> {

		public final String p;

		@SuppressLint("InlinedApi")
		@Override
		public void onPreExecute() {

			// Set up progress dialog
			progressDialog = new ProgressDialog(BorderEditorActivity.this, R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Loading Picture...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		public ReplacePhotoTask(String path) {
			p = path;
		}

		@Override
		public Bitmap doInBackground(String... params) {
			addPhotoSticker(BorderEditorActivity.this, p,pendingSticker.clipPath,pendingSticker);
			return null;
		}

		@Override
		public void onPostExecute(Bitmap result) {


			progressDialog.dismiss();
			collageView.invalidate();

		}
	}

	/**
	 * Draws the whole collage view into a single bitmap.
	 */
	public final Bitmap captureCollage() {

		// The bitmap has the view's current size; before layout that size is 0 and createBitmap
		// throws IllegalArgumentException.
		Bitmap bm=Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas=new Canvas(bm);
		collageView.select(null);
		collageView.draw(canvas);
		return bm;
	}

	/**
	 * Decodes a drawable resource as an RGB_565 bitmap.
	 */
	public final Bitmap decodeFrameBitmap(int frame, boolean native_dimens) {
		// The decoder is asked for RGB_565, two bytes per pixel with no alpha channel;
		// inPreferredConfig is only a preference, so another config can still come back.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// With native_dimens true the resource is scaled to the screen density; false keeps its
		// stored pixel size.
		if (native_dimens) {
			options.inScaled = true;

		} else {

			options.inScaled = false;
		}

		return BitmapFactory.decodeResource(getResources(), frame, options);
	}

	/**
	 * Passes the DCIM temp folder path to c.d.b.b.a_2.f before leaving, ignoring any exception;
	 * adView is non-null only when a banner was created in onCreate.
	 */
	@Override
	public void onDestroy() {
		try {
			c.d.b.b.a_2.f(Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_DCIM)
					+ "/" + AppConfig.folderName + "/temp");
		} catch (Exception eb) {
		}
		if (adView != null) {
			adView.a();
		}
		super.onDestroy();
	}

	/**
	 * Closes the first visible panel in this order: text, drawing, texture, sticker, sticker text
	 * tools, style; only when none is shown does the activity go back.
	 */
	public final void handleBackPress() {

		collageView.editMode = false;
		collageView.editMode = false;
		if (textPanel.isShown()) {
			textPanel.setVisibility(View.GONE);
		} else if (drawView.isShown()) {
			drawView.setVisibility(View.GONE);
		} else if (textureView.isShown()) {
			textureView.setVisibility(View.GONE);
		} else if (stickerView.isShown()) {
			stickerView.setVisibility(View.GONE);
		} else if (stickerTextTypes.isShown()) {
			stickerTextTypes.setVisibility(View.GONE);
		} else if (styleView.isShown()) {
			styleView.setVisibility(View.GONE);
		} else {

			super.onBackPressed();
		}
	}

	/**
	 * Fills frameList with one square thumbnail per frame from BorderLayoutProvider.frameIds, and
	 * overwrites TextureTable's static frame and thumbnail arrays with those lists.
	 * LayoutIds.borderIds needs at least as many entries as frameIds, since both are read at the
	 * same index.
	 */
	private void initializeTextureList(LinearLayout frameList) {
		int[] frameList2;
		int textureWidth;
		int textureHeight;

		frameList2 = TextureTable.frames;

		// Thumbnails are square, with the textureSize dimension as their side and 5-pixel margins.
		textureWidth = (int) getResources().getDimension(R.dimen.textureSize);

		textureHeight = textureWidth;

		if (frameList != null) {
			frameList.removeAllViewsInLayout();
		}

		TextureTable.frames = BorderLayoutProvider.frameIds;
		TextureTable.thumbnails = LayoutIds.borderIds;



		for (int i = 0; i < TextureTable.frames.length; i++) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(textureWidth, textureHeight);
			lp.setMargins(5, 5, 5, 5);
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(lp);
			imageView.setImageResource(TextureTable.thumbnails[i]);
			// The view id is the frame's index in TextureTable.frames; TextureImageClickListener
			// receives the view itself.
			imageView.setId(i);
			imageView.setOnClickListener(new TextureImageClickListener(this, imageView));
			frameList.addView(imageView);
		}
	}

	/**
	 * adView exists only when the banner was set up in onCreate, so offline this hook and onResume
	 * pass straight to the platform.
	 */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.b();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.c();
		}
	}

	/**
	 * Sets the text box background from the colour grid. Two grid colours are special: "#f2f1f0"
	 * opens the free colour dialog, whose callback sets textColor and the background later, and
	 * "#123123" is turned into transparent. Any other colour is used as it is.
	 */
	@Override
	public void onBackgroundColorSelected(int color) {
		if (Color.parseColor("#f2f1f0") == color) {
			new e.a.a_2(BorderEditorActivity.this, 0xFFFF0000,
					true, new e.a.a_2.h() {

				@Override
				public void a(e.a.a_2 arg0, int color) {
					textColor = color;
					textSticker_edittext.setBackgroundColor(color);
				}

				@Override
				public void b(e.a.a_2 dialogInterface) {
				}
			}).a.show();
		} else {
			if (Color.parseColor("#123123") == color) {
				// Stored as 0, so the opacity bar later gives only shades of black for this box.
				color = Color.TRANSPARENT;
			}

			textColor = color;

			textSticker_edittext.setBackgroundColor(color);
		}

		// Moves the opacity bar to 255; if it was elsewhere, OpacityChangeListener reapplies
		// textColor at full alpha.
		seekBar.setProgress(255);

	}

	/**
	 * Adds the picked sticker resource as a user-added PhotoSticker, lets updateLayout place it
	 * and closes the sticker dialog. Being userAdded keeps it where it is when the frame changes.
	 */
	@Override
	public void onStickerSelected(int resId) {
		PhotoSticker sticker = new PhotoSticker(BitmapFactory.decodeResource(getResources(), resId), getResources());
		collageView.items.add(sticker);
		sticker.selected = false;
		sticker.userAdded = true;
		collageView.getImage().getWidth();
		collageView.getImage().getHeight();
		collageView.updateLayout(this, true);
		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
		collageView.invalidate();
	}

	/**
	 * Sets the text colour from the colour grid; the "#123123" entry opens the free colour dialog
	 * instead, whose callback sets the colour.
	 */
	@Override
	public void onTextColorSelected(int color) {
		if (Color.parseColor("#123123") == color) {
			new e.a.a_2(BorderEditorActivity.this, 0xFFFF0000,
					true, new e.a.a_2.h() {
				@Override
				public void a(e.a.a_2 arg0, int color) {

					textSticker_edittext.setTextColor(color);
				}

				@Override
				public void b(e.a.a_2 dialogInterface) {
				}
			}).a.show();
		} else {

			textSticker_edittext.setTextColor(color);

		}

	}

	/**
	 * Opens the free colour dialog; its callback stores the choice under the key chosen by
	 * textColorMode. Only the drawing colour is applied at once; the text colour is read when the
	 * next text sticker is made.
	 */
	public void showColorPicker() {

		final SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(BorderEditorActivity.this);

		sharedPreferences.getInt(
				textColorMode ? "color_2" : "color_1", -845543);

		new e.a.a_2(BorderEditorActivity.this, 0xFFFF0000,
				true, new e.a.a_2.h() {

			@Override
			public void a(e.a.a_2 arg0, int color) {

				// Text mode returns after storing, so the drawing paint keeps its colour.
				if (textColorMode) {

					OutlineSupport.putInt(sharedPreferences, "color_2", color);
					return;
				}

				OutlineSupport.putInt(sharedPreferences, "color_1", color);
				collageView.paintColor = color;
				collageView.paint.setColor(color);
				collageView.invalidate();
			}

			@Override
			public void b(e.a.a_2 dialogInterface) {
			}
		}).a.show();
	}

	/**
	 * Maps a rect given in frame coordinates onto the drawing area of the
	 * collage view and updates the scale factors used for clip paths.
	 */
	public RectF mapRectToCanvas(Point z, RectF visible) {
		// The scales come from the screen size minus twice the drawing rect's left and top
		// margins, set against the image's width and height through OutlineSupport.scaleRatio, and
		// are stored in the fields before the rect is mapped.
		RectF kl=new RectF();
		Bitmap b=collageView.getImage();
		float realW=z.x;
		float realH = z.y;
		int bmH = b.getHeight() / 1;
		int bmW = b.getWidth() / 1;
		RectF imageRect = collageView.drawRect;
		float t=imageRect.top, l=imageRect.left;
		scaleY = OutlineSupport.scaleRatio((int)(realH-(t*2f)), 1f, bmH, 1f);
		scaleX = OutlineSupport.scaleRatio((int)(realW-(2f*l)), 1f, bmW, 1f);

		// Each edge is scaled and then shifted by the margin; for example with scaleX 2 and left
		// margin 10, an x of 50 maps to 110.
		kl.set(visible.left * scaleX + l, visible.top * scaleY + t, visible.right*scaleX + l, visible.bottom * scaleY + t);
		return kl;
	}

	/**
	 * Crops the captured collage to its non-transparent pixels and stores it through
	 * AppHelper.saveBitmap under a time-stamped name; on success it opens AdShareActivity with
	 * openTab set to 2.
	 */
	public class SaveCollageTask extends AsyncTask<Void, Void, Object> {
		public int width, height;
		public Bitmap bitmap;
		public boolean saved;
		public Context context;

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		public SaveCollageTask(Context context, Bitmap lm) {

			this.context = context;
			width = lm.getWidth();
			height = lm.getHeight();
			bitmap = lm;
		}

		@Override
		public Object doInBackground(Void... params) {
			// A zero-width or zero-height capture is not saved, and onPostExecute then reports
			// failure since saved stays false.
			if (width == 0 || height == 0) {
				return null;
			}
			Bitmap bmp = bitmap;

			// Crop the collage to its non-transparent content
			int minX = bmp.getWidth(), minY = bmp.getHeight(), maxX = 0, maxY = 0;
			// Visits every pixel with getPixel and widens the bounding box around each one that is
			// not 0; Color.TRANSPARENT is 0, so only all-zero pixels count as empty.
			for (int i = 0; i < bmp.getWidth(); ++i) {
				for (int j = 0; j < bmp.getHeight(); ++j) {
					if (bmp.getPixel(i, j) != Color.TRANSPARENT) {
						if (minY > j) {
							minY = j;
						}
						if (maxY < j) {
							maxY = j;
						}
						if (minX > i) {
							minX = i;
						}
						if (maxX < i) {
							maxX = i;
						}
					}
				}
			}
			// Crops only when the box spans more than one column and one row; for example content
			// from x 10 to 109 and y 20 to 219 gives a 100 by 200 crop at 10, 20. An
			// all-transparent capture leaves minX above maxX and is kept uncropped.
			if (maxX - minX > 0 && maxY - minY > 0) {
				bmp = Bitmap.createBitmap(bmp, minX, minY, maxX - minX + 1, maxY
						- minY + 1);
			}
			bitmap = bmp;
			// The file name is the savepathfolder string, an underscore and the current time in
			// milliseconds.
			AppUtils.savedFileName = context.getString(R.string.savepathfolder) + "_"
					+ Calendar.getInstance().getTimeInMillis();
			saved = AppHelper.saveBitmap(
					BorderEditorActivity.this.getApplicationContext(), bitmap,
					AppUtils.savedFileName);
			return null;
		}

		@Override
		public void onPostExecute(Object result) {
			// Closes the progress dialog opened by the save confirmation.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}


			if (saved) {
				Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();

				AppConfig.openTab = 2;

				Intent share = new Intent(context, AdShareActivity.class);
				context.startActivity(share);

				if (interstitialAd != null) {
					interstitialAd.c(BorderEditorActivity.this);
				}

			} else {
				Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
			}

			super.onPostExecute(result);
		}

	}

	@Override
	public void onRegionTapped(TouchTracker.PointerState touch, Object item) {
		touchPoint = touch;
		// A tap on an empty slot's marker picks a photo for that slot; LoadPictureTask places it.
		if (item instanceof CollageSlot) {
			selectedSlot = ((CollageSlot) item).index;
			startActivityForResult(new Intent(this, PhotoSelectionActivity.class), PHOTO_PICKED);
		}
	}

	@Override
	public void onLongPress(Object item) {
		// A photo in a slot offers another photo, the photo editor and a flip.
		if (item instanceof PhotoSticker && ((PhotoSticker) item).imagePath != null) {
			// pendingSticker is set before the dialog opens, so the replace, edit and flip buttons
			// all act on this photo.
			pendingSticker = (PhotoSticker) item;
			Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			dialog.setContentView(R.layout.c9512);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.findViewById(R.id.imgclosed).setOnClickListener(new DismissDialogListener(dialog));
			dialog.findViewById(R.id.imgcancel).setOnClickListener(new DismissDialogListener(dialog));
			dialog.findViewById(R.id.imgpickphoto).setOnClickListener(new OpenPhotoPickerListener(dialog));
			dialog.findViewById(R.id.imgedit).setOnClickListener(new EditPhotoClickListener(dialog, item));
			dialog.findViewById(R.id.imgflip).setOnClickListener(new FlipPhotoClickListener(dialog, item));
			dialog.show();
		}
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Path clip) {
	}

	@Override
	public void onBitmapLost(Object item) {
	}

	@Override
	public void onButtonClick(Object item) {
		// The edit button of a photo opens the photo editor; LoadImageTask swaps in its result.
		pendingSticker = (PhotoSticker) item;
		// The photo's imagePath goes to the editor as the "inputpath" extra; the result returns
		// under EDIT_PHOTO.
		Intent intent = new Intent(this, PhotoEditorActivity.class);
		intent.putExtra("inputpath", pendingSticker.imagePath);
		startActivityForResult(intent, EDIT_PHOTO);
	}

	/** Marks one tab of the text dialog as the active one. */
	public void highlightTab(ImageView tab) {
		// Every tab gets the plain background and only the matching tab gets color_text2; all six
		// views must exist, so this works only while the text dialog is open.
		ImageView[] tabs = { imgkeyboard, imgfont, imgcolor, imgtexture, imgalighment, imgtextdone };
		for (ImageView view : tabs) {
			view.setBackgroundResource(view == tab ? R.color.color_text2 : R.drawable.text_font);
		}
	}

	/** Highlights the keyboard tab and toggles the keyboard. */
	public class KeyboardClickListener implements View.OnClickListener {
		public final BorderEditorActivity owner;

		public KeyboardClickListener(BorderEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			// A forced toggle hides the keyboard if it is showing and shows it otherwise.
			owner.highlightTab(owner.imgkeyboard);
			((InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
	}

	/** Highlights the texture tab and shows the text box's background grid with its opacity bar. */
	public class TextureClickListener implements View.OnClickListener {
		public final BorderEditorActivity owner;

		public TextureClickListener(BorderEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			owner.highlightTab(owner.imgtexture);
			// The keyboard is hidden and the font and plain colour grids give way to the
			// background colour grid and its opacity row.
			hideKeyboard(owner, owner.textSticker_edittext);
			owner.gridViewFonts.setVisibility(View.GONE);
			owner.gridViewColors.setVisibility(View.GONE);
			owner.gridViewfreecolor.setVisibility(View.VISIBLE);
			owner.lintextcolor.setVisibility(View.VISIBLE);
			// A click on a colour calls onBackgroundColorSelected.
			owner.textureAdapter = new TextureAdapter(owner, R.layout.c9529, EditMode.textColors, owner);
			owner.gridViewfreecolor.setAdapter(owner.textureAdapter);
		}
	}

	/** Cycles the alignment of the text: centre, left, right, centre; the icon shows the one just applied. */
	public class TextAlignClickListener implements View.OnClickListener {
		public final BorderEditorActivity owner;

		public TextAlignClickListener(BorderEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			owner.highlightTab(owner.imgalighment);
			int gravity = owner.textSticker_edittext.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
			if (gravity == Gravity.CENTER_HORIZONTAL) {
				owner.textSticker_edittext.setGravity(Gravity.LEFT);
				owner.imgalighment.setImageResource(R.drawable.text_font_3);
			} else if (gravity == Gravity.LEFT) {
				owner.textSticker_edittext.setGravity(Gravity.RIGHT);
				owner.imgalighment.setImageResource(R.drawable.text_font_4);
			} else {
				owner.textSticker_edittext.setGravity(Gravity.CENTER);
				owner.imgalighment.setImageResource(R.drawable.text_font_2);
			}
		}
	}

	/** Turns the typed text into a sticker on the collage, then closes the text dialog. */
	public class TextDoneClickListener implements View.OnClickListener {
		public final BorderEditorActivity owner;

		public TextDoneClickListener(BorderEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			View text = owner.textSticker_edittext;
			// Empty text only shows a toast and leaves the dialog open.
			if (owner.textSticker_edittext.getText().toString().length() == 0) {
				Toast.makeText(owner, "Please Add Text", Toast.LENGTH_SHORT).show();
				return;
			}
			// The text box loses focus and the keyboard is hidden before the box is drawn into the
			// sticker bitmap.
			text.setFocusableInTouchMode(false);
			text.setFocusable(false);
			text.clearFocus();
			owner.highlightTab(owner.imgtextdone);
			hideKeyboard(owner, text);
			owner.collageView.editMode = false;
			// A text view that has not been laid out yet is measured first: a bitmap needs a size.
			if (text.getMeasuredHeight() <= 0) {
				text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
				text.layout(0, 0, text.getMeasuredWidth(), text.getMeasuredHeight());
			}
			// The sticker is a snapshot of the text box as drawn, with its background colour and
			// opacity, at its current pixel size.
			Bitmap bitmap = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
			text.draw(new Canvas(bitmap));
			PhotoSticker sticker = new PhotoSticker(bitmap, owner.getResources());
			owner.collageView.items.add(sticker);
			sticker.selected = false;
			sticker.userAdded = true;
			owner.collageView.updateLayout(owner, true);
			owner.collageView.invalidate();
			owner.textDialog.dismiss();
		}
	}

	/** Shows the keyboard for the text dialog's text box, after the focus change is done. */
	public class TextFocusListener implements View.OnFocusChangeListener {
		public final BorderEditorActivity owner;

		public TextFocusListener(BorderEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (!hasFocus) {
				return;
			}
			// post puts the keyboard request on the view's queue, so it runs after the focus
			// change has been handled.
			owner.textSticker_edittext.post(new Runnable() {
				@Override
				public void run() {
					((InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(owner.textSticker_edittext, InputMethodManager.SHOW_IMPLICIT);
				}
			});
		}
	}

	/** Applies the seek progress (0..255) as the alpha of the text box's background colour. */
	public class OpacityChangeListener implements SeekBar.OnSeekBarChangeListener {
		public final BorderEditorActivity owner;

		public OpacityChangeListener(BorderEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Only the alpha follows the bar; for example progress 128 with a red textColor gives
			// half-transparent red.
			owner.textSticker_edittext.setBackgroundColor(Color.argb(progress, Color.red(owner.textColor), Color.green(owner.textColor), Color.blue(owner.textColor)));
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	}

	/** Keeps the loaded interstitial for the save to show; a failed load clears it. */
	public class InterstitialAdListener extends c.d.b.a.a.t.d_2 {
		public final BorderEditorActivity owner;

		public InterstitialAdListener(BorderEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void b(Object ad) {
			owner.interstitialAd = (c_2) ad;
		}

		@Override
		public void a(c.d.b.a.a.m error) {
			owner.interstitialAd = null;
		}
	}

	/**
	 * Each category listener sets the sticker adapter's mode to one StickerIds list and tells the
	 * grid to refresh.
	 */
	public class EmojiStickerClickListener implements View.OnClickListener {
		public final BorderEditorActivity owner;

		public EmojiStickerClickListener(BorderEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			owner.stickerAdapter.mode = StickerIds.items;
			owner.stickerAdapter.notifyDataSetChanged();
		}
	}

	public class SnapStickerClickListener implements View.OnClickListener {
		public final BorderEditorActivity owner;

		public SnapStickerClickListener(BorderEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			owner.stickerAdapter.mode = StickerIds.snap;
			owner.stickerAdapter.notifyDataSetChanged();
		}
	}

	public class LoveStickerClickListener implements View.OnClickListener {
		public final BorderEditorActivity owner;

		public LoveStickerClickListener(BorderEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			owner.stickerAdapter.mode = StickerIds.love;
			owner.stickerAdapter.notifyDataSetChanged();
		}
	}

	public class FlowerStickerClickListener implements View.OnClickListener {
		public final BorderEditorActivity owner;

		public FlowerStickerClickListener(BorderEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			owner.stickerAdapter.mode = StickerIds.flower;
			owner.stickerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Opens the photo editor for the long-pressed photo; the result comes back under EDIT_PHOTO
	 * and LoadImageTask puts it into pendingSticker's slot.
	 */
	public class EditPhotoClickListener implements View.OnClickListener {
		public final Dialog dialog;
		public final Object sticker;

		public EditPhotoClickListener(Dialog dialog, Object sticker) {
			this.dialog = dialog;
			this.sticker = sticker;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
			Intent editor = new Intent(BorderEditorActivity.this, PhotoEditorActivity.class);
			editor.putExtra("inputpath", ((PhotoSticker) sticker).imagePath);
			startActivityForResult(editor, EDIT_PHOTO);

		}
	}

	/**
	 * Opens the picker for a replacement; the result comes back under REPLACE_PHOTO and
	 * ReplacePhotoTask places it.
	 */
	public class OpenPhotoPickerListener implements View.OnClickListener {
		public final Dialog dialog;

		public OpenPhotoPickerListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
			Intent intent = new Intent(BorderEditorActivity.this, PhotoSelectionActivity.class);
			startActivityForResult(intent, REPLACE_PHOTO);

		}
	}


	/**
	 * First step of the flip: decodes the long-pressed photo, mirrors it and starts
	 * SaveFlippedPhotoTask with the mirrored copy.
	 */
	public class FlipPhotoClickListener implements View.OnClickListener {
		public final Dialog dialog;
		public final Object sticker;

		public FlipPhotoClickListener(Dialog dialog, Object sticker) {
			this.dialog = dialog;
			this.sticker = sticker;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
			Point p = new Point();

			Activity activity = BorderEditorActivity.this;
			int width = activity.getResources().getDisplayMetrics().widthPixels;
			int height = activity.getResources().getDisplayMetrics().heightPixels;
			p = new Point(width,height);
			// The photo is decoded on the UI thread, bounded by the display size in pixels; a null
			// decode skips the flip with no message.
			flippedBitmap = AppHelper.decodeBitmap(BorderEditorActivity.this, p.x, p.y,true,null,((PhotoSticker) sticker).imagePath.toString());

			try {
				if (flippedBitmap != null) {
					// Mirror the photo horizontally
					Matrix matrix = new Matrix();
					// A scale of -1 on x and 1 on y mirrors left to right; createBitmap applies it
					// to the whole decode.
					matrix.preScale(-1, 1);
					Bitmap b = flippedBitmap;
					// This local hides the field, so the field keeps the unflipped decode for
					// SaveFlippedPhotoTask to recycle.
					Bitmap flippedBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
					new SaveFlippedPhotoTask(flippedBitmap).execute(flippedPath);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public class DismissDialogListener implements View.OnClickListener {
		public final Dialog dialog;

		public DismissDialogListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	}

	/**
	 * Sets up the banner ad view and loads the ad.
	 */
	public final void loadBannerAd(g adSize) {
		adView = new b_2(this);
		adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		adView.setBackgroundColor(getResources().getColor(
				android.R.color.holo_blue_light));


		// The container is cleared first, so it holds only this banner.
		adContainer.removeAllViews();
		adContainer.addView(adView);
		adView.setAdSizes(adSize);

		tp extras= new tp();
		extras.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

		up obj=new up(extras);

		// Start loading the ad in the background.
		adView.c_4.d(obj);

	}

}
