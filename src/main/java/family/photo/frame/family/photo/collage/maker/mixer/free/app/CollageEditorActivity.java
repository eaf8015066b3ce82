/*
 * Runs the collage editor screen. A frame image defines numbered photo slots on a CollageView, and
 * tapping a slot opens a photo picker; the picked file is decoded in an AsyncTask and attached to
 * the view as a PhotoSticker clipped to that slot's outline. onCreate sets up the ads, the texture
 * strip, the frame thumbnails and the draw, text, sticker and style panels, and onClick shows one
 * panel at a time. Activity results are routed by request code to background tasks that share
 * selectedIndex, selectedItem, touchPoint, scaleX and scaleY and a single progressDialog field.
 * mapRectToImage has to run before outline points become Paths, because it writes the scale
 * factors those loops read. Saving renders the view to a bitmap, crops away border pixels whose
 * value is zero and writes the result off the UI thread.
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
import app.collage.ui.CollageSlot;
import app.collage.ui.ColorAdapter;
import app.collage.ui.DrawPath;
import app.collage.ui.EditMode;
import app.collage.ui.EditorCallback;
import app.collage.ui.FontAdapter;
import app.collage.ui.CollageEditorFlowerStickerClickListener;
import app.collage.ui.FrameCollageApp;
import app.collage.ui.HomeActivity;
import app.collage.ui.LayoutIds;
import app.collage.ui.CollageEditorLoveStickerClickListener;
import app.collage.ui.PanelSwitchListener;
import app.collage.ui.PhotoSticker;
import app.collage.ui.CollageEditorHandStickerClickListener;
import app.collage.ui.SlotClickListener;
import app.collage.ui.StickerAdapter;
import app.collage.ui.StickerIds;
import app.collage.ui.TextAlignClickListener;
import app.collage.ui.TextOpacityListener;
import app.collage.ui.TextSticker;
import app.collage.ui.TextureAdapter;
import app.collage.ui.CollageEditorComicStickerClickListener;
import app.collage.ui.ThumbnailIds;
import app.collage.ui.TouchTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Random;

public class CollageEditorActivity extends Activity implements View.OnClickListener, CollageView.TapListener, CollageView.ButtonClickListener, EditorCallback {

    /**
     * Static root folder for the app's files, built from AppPaths.rootDir in onCreate and created
     * there if it does not exist yet.
     */
    public static File cacheDir;
    public ImageView loveStickerView;
    public ImageView emoticonStickerView;
    public ImageView foodStickerView;
    public ImageView flowerStickerView;
    public ImageView handStickerView;
    public ImageView comicStickerView;
    public ImageView vectorStickerView;
    public ImageView flagStickerView;
    public ImageView festivalStickerView;
    public ProgressDialog progressDialog;
    /**
     * Full-screen decode of the photo being flipped. FlipImageClickListener sets it, and
     * SaveTempBitmapTask recycles it and sets it to null once the flipped copy has been written.
     */
    public Bitmap tempBitmap;
    /**
     * Absolute path of the flipped PNG written by SaveTempBitmapTask. It is null when that write
     * failed, and then the flip chain stops before FlipPhotoTask.
     */
    public String tempImagePath;
    public Bitmap frameBitmap;
    /**
     * One-based slot number taken from CollageSlot.index in onRegionTapped. Every reader subtracts
     * one before indexing the layout and outline arrays, so slot 1 reads row 0.
     */
    public int selectedIndex;
    public FrameCollageApp layoutProvider;
    public LinearLayout textureContainer;
    public EditText textInput;
    public TextSticker textSticker;
    public boolean usingTextColor;
    public View textureMenu;
    public View drawMenu;
    public int strokeWidth;
    public View styleMenu;
    /**
     * The photo that was long-pressed or whose edit button was pressed. LoadPictureTask,
     * LoadFileTask and FlipPhotoTask read it off the UI thread and replace it through placeItem.
     */
    public PhotoSticker selectedItem;
    public LinearLayout textMenu;
    public LinearLayout bottomMenu;
    public View stickerMenu;
    /**
     * Set by InterstitialListener when a load succeeds and set to null when it fails; after a
     * successful save it is shown only if it is non-null.
     */
    public c_2 interstitialAd;
    /**
     * scaleX and scaleY are written as a side effect of mapRectToImage. The loops that turn
     * outline points into screen paths multiply by them, so each of those loops calls
     * mapRectToImage first.
     */
    public float scaleX;
    public ImageView keyboardView;
    public float scaleY;
    public ImageView fontView;
    public Point screenSize;
    public ImageView colorView;
    public int frameId;
    public ImageView textureView;
    public int textureId;
    public ImageView alignView;
    public float density;
    public ImageView textDoneView;
    public SeekBar strokeSeekBar;
    public CustomEditText textEditor;
    /**
     * The pointer state of the last tap, stored by onRegionTapped. placeItem later tests its x and
     * y against a photo's clip region.
     */
    public TouchTracker.PointerState touchPoint;
    public Dialog textDialog;
    public int type;
    public GridView fontGrid;
    public Bitmap addPhotoBitmap;
    public TextureAdapter textureAdapter;
    public FontAdapter fontAdapter;
    public CollageView collageView;
    public GridView colorGrid;
    public ColorAdapter colorAdapter;
    public FrameLayout adContainer;
    public GridView freeColorGrid;
    public b_2 adView;
    public LinearLayout textColorLayout;
    public SeekBar textOpacitySeekBar;
    /**
     * Background colour picked for the text editor; 0 when the transparent choice was made.
     */
    public int textColor;
    public GridView stickerGrid;
    public StickerAdapter stickerAdapter;
    public Dialog stickerDialog;
    public ImageView emojiStickerView;
    public ImageView snapStickerView;
    public int displayMode = 1;
    public ArrayList<String> pathHistory = new ArrayList<String>();
    /**
     * Asset paths of the bundled fonts, handed to FontAdapter when the font tab opens.
     * onFontSelected builds a Typeface from the string form of whatever object the adapter
     * reports.
     */
    public String[] fontPaths = new String[] { "fonts/hellofont1.ttf", "fonts/hellofont2.otf",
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
    		"fonts/hellofont37.ttf", "fonts/hellofont38.ttf" };
    /**
     * Counter for photos placed into frame slots. LoadFramePictureTask copies it into
     * collageView.nextSlotIndex and then increments it, so the first placement passes 1, the next
     * 2, and so on.
     */
    public int filledSlots = 1;

    @Override  
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.c852frame);
		
		// Any failure while setting up ads is swallowed, so the editor still opens without a
		// banner.
		try{			
			if(AppUtils.isNetworkAvailable(getApplicationContext()))
			{
				AppHelper.initializeAds(this, new c.d.b.a.a.w.c_2() {
					@Override
					public void a(c.d.b.a.a.w.b_2 status) {
					}
				});
				
				final ArrayList<String> testDeviceIds = new ArrayList<String>();
				AppHelper.setRequestConfiguration(new c.d.b.a.a.p(-1, -1, null, testDeviceIds));

				adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
	
				Display display = getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);

				float screenDensity = outMetrics.density;
				// Before layout the container usually reports a width of 0, so the display width
				// in pixels is used instead. Either way the value is in pixels and is divided by
				// density below.
				float widthDp = adContainer.getWidth();
				if (widthDp == 0)
				{
					widthDp = outMetrics.widthPixels;
				}
			
				// Converts pixels to dp for the adaptive banner size. For example, 1080 pixels at
				// density 2.625 gives 411.4, truncated to 411.
				int adWidth = (int) (widthDp / screenDensity);
		
				g adSize = g.a(this, adWidth);
				setupBannerAd(adSize);
			}
			else{
				// Offline, the banner container is collapsed to zero height so it takes no room
				// from the collage.
				adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
				adContainer.getLayoutParams().height = 0;
			}
					
		}
		catch (Exception ignore) {
		}
			textColor=0;
			String appFolder = AppPaths.rootDir;
			
			// Requests an interstitial when the network is up; the outcome reaches interstitialAd
			// through InterstitialListener.
			try{
				if(AppUtils.isNetworkAvailable(getApplicationContext()))
				{
					AppHelper.initializeAds(this, new c.d.b.a.a.w.c_2() {
						@Override
						public void a(c.d.b.a.a.w.b_2 status) {
						}
					});
			        c.d.b.a.a.t.a_2.a_3 requestBuilder = new c.d.b.a.a.t.a_2.a_3();
		            c.d.b.a.a.t.a_2 adRequest = new c.d.b.a.a.t.a_2(requestBuilder);
					c_2.d(this,getResources().getString(R.string.ad_interstitial_id) , adRequest,
					        new InterstitialListener(this));
				}
				}
			catch (Exception ignore) {
			}
			
			
		// layoutProvider gives each frame id its slot centres as pairs of floats; onFrameSelected
		// and the load tasks read these.
		layoutProvider = new FrameCollageApp();
		cacheDir = new File(appFolder);
    	if (!cacheDir.exists()) {
    		cacheDir.mkdirs();
    	}
    	File tempDir = new File(AppPaths.tempDir);
    	if (!tempDir.exists()) {
    		tempDir.mkdirs();
    	}
    	
    	styleMenu = findViewById(R.id.includestyle);
    	frameId = 0;
		// The frame and type extras are read only when the "frame" key is present. Otherwise
		// frameId stays 0, which later skips loading a frame bitmap.
		Bundle extras = getIntent().getExtras();
    	if (extras != null) {
    		if (extras.containsKey("frame")) {
    			type = extras.getInt("type");
    			frameId = extras.getInt("frame");
    		}
    	
    	}
    	
        collageView = (CollageView) findViewById(R.id.clgmagicview);
        collageView.setOnTapListener(this);
        collageView.setOnButtonClickListener(this);
        
        // The draw colour is restored from the color_1 preference, the same key showColorPicker
        // writes when the draw colour changes. The default applies only while nothing is stored.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int color = preferences.getInt("color_1", -845543);
        collageView.paintColor = color;
        collageView.paint.setColor(color);
        collageView.invalidate();
        strokeSeekBar = (SeekBar) findViewById(R.id.dummy2);
        strokeSeekBar.setMax(50);
        strokeSeekBar.setProgress(10);
        strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				 // Progress below 10 is raised to 10, so the stroke width always stays between 10
				 // and the maximum of 50. Dragging to 3, for example, gives a width of 10.
				 if (progress < 10)
		            {
						progress = 10;
		            }
				strokeWidth = progress;
				collageView.strokeWidth = progress;
				collageView.paint.setStrokeWidth(progress);
				collageView.invalidate();
			}
		});
        textureMenu = findViewById(R.id.includetexture);
        stickerMenu = findViewById(R.id.includesticker);
        bottomMenu = (LinearLayout) findViewById(R.id.includestickertexttypes);
    	textureContainer = (LinearLayout) findViewById(R.id.lintextures);
    	if (textureContainer != null) {
    		textureContainer.removeAllViews();
    	}
    	LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// One tile per entry in AppUtils.textureIds. Each tile's view id is its index, which
		// TextureClickListener uses to look the drawable up again.
		for (int i = 0; i < AppUtils.textureIds.length; i++) {
			RelativeLayout container = (RelativeLayout) inflater.inflate(R.layout.c9516, null);
			container.setId(i);
			container.setOnClickListener(new TextureClickListener(this));
			ImageView imageView = (ImageView) container.findViewById(R.id.imageView9);
			imageView.setImageResource(AppUtils.textureIds[i]);
			
			textureContainer.addView(container);
		}
		
    	textureMenu.setVisibility(View.GONE);
    	drawMenu = findViewById(R.id.meaningless3);
    	// Display.getSize is tried first; when the method does not exist, the width and height
    	// getters fill the point instead.
    	Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    	Point size = new Point();
    	try {
    		display.getSize(size);
    	} catch (NoSuchMethodError ignore) {
    		size.x = display.getWidth();
    		size.y = display.getHeight();
    	}
        screenSize = size;
        // The add-photo image becomes collageView.placeholder, and onFrameSelected builds every
        // empty CollageSlot from it.
        addPhotoBitmap = loadBitmap(R.drawable.addphoto, false);
        if (frameId != 0) {
			frameBitmap = loadBitmap(frameId, false);
			collageView.frameImage = frameBitmap;
			collageView.invalidate();
		}
        
        textInput = (EditText) findViewById(R.id.textEdit);
        textInput.addTextChangedListener(new TextChangeWatcher(this));
        textInput.setOnFocusChangeListener(new EditTextFocusListener(this));
        pathHistory.clear();
    	textMenu = (LinearLayout) findViewById(R.id.incudetext);
    	textMenu.setVisibility(View.INVISIBLE);
    	collageView.frameId = frameId;
    	collageView.placeholder = addPhotoBitmap;
    	collageView.screenSize = screenSize;
    	collageView.slots.clear();
    	DisplayMetrics metrics = getResources().getDisplayMetrics();
    	density = metrics.density;
    	// The starting texture is picked at random. text_font_12 is the colour-fill tile rather
    	// than a texture (see TextureClickListener), so that pick is swapped for texture_final_1.
    	textureId = AppUtils.textureIds[new Random().nextInt(AppUtils.textureIds.length)];
    	if (textureId == R.drawable.text_font_12) {
    		textureId = R.drawable.texture_final_1;
    	}
    	// The texture is cut to the non-transparent pixels of collageView.getImage() and then
    	// given a blurred black outline, so the frame image has to be set on the view before this
    	// call.
    	collageView.setImages(createBlurredShadow(createMaskedTexture(textureId)));
    	collageView.invalidate();

    	LinearLayout container = (LinearLayout) findViewById(R.id.linear_frame);
    	int THUMBNAIL_SIZE = (int) (getResources().getDimension(R.dimen.textureSize));
    	
    	if (container != null) {
    		container.removeAllViewsInLayout();
    	}
        // frame thumbnails
    	ThumbnailIds.frameIds = FrameCollageApp.frameIds;
    	ThumbnailIds.thumbIds = LayoutIds.fontIds;
    	// thumbIds is indexed with the same i as frameIds, so it must have at least as many
    	// entries. Each thumbnail's id is its position, and SlotClickListener receives the view
    	// itself.
    	for (int i = 0; i < ThumbnailIds.frameIds.length; i++) {
    		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(THUMBNAIL_SIZE, THUMBNAIL_SIZE);
    		params.setMargins(5, 5, 5, 5);
    		ImageView outerView = new ImageView(this);
    		outerView.setLayoutParams(params);
    		outerView.setImageResource(ThumbnailIds.thumbIds[i]);
    		outerView.setId(i);
    		outerView.setOnClickListener(new SlotClickListener(this, outerView));
    		container.addView(outerView);
    	}
    }

	
	/**
	 * Switches the collage to another frame and ignores a repeat of the current one. It rebuilds
	 * the empty slots, swaps and recycles the frame bitmap, reapplies the texture, and moves the
	 * automatically placed photos into the new frame's outlines in order. Photos added by the user
	 * stay where they are.
	 */
	@Override
	public void onFrameSelected(int frameId) {
		if (this.frameId != frameId) {
			this.frameId = frameId;
			CollageView frameView = collageView;
			// Unlike loadBitmap(id, false) in onCreate, this decode lets BitmapFactory scale the
			// frame to the screen density; RGB_565 stores no alpha channel.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = true;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inScaled = true;
			Bitmap frame = BitmapFactory.decodeResource(getResources(), frameId, options);
			frameView.frameId = this.frameId;
			// rebuild the empty photo slots for the new frame
			float[][] slotCenters = frameView.layoutProvider.slotsFor(frameView.frameId);
			ArrayList<CollageSlot> newSlots = new ArrayList<CollageSlot>();
			// slotIndex is incremented before it is stored, so slot indices are one-based: three
			// centres give slots 1, 2 and 3, which is what selectedIndex - 1 later expects.
			int slotIndex = 0;
			while (slotIndex < slotCenters.length) {
				PointF center = frameView.mapPoint(frameView.screenSize, slotCenters[slotIndex][0], slotCenters[slotIndex][1]);
				CollageSlot slot = new CollageSlot(frameView.placeholder, center.x, center.y);
				slotIndex++;
				slot.index = slotIndex;
				newSlots.add(slot);
			}
			// The slot list is replaced in place rather than reassigned, so anything holding the
			// view's slots list sees the new slots.
			frameView.slots.clear();
			frameView.slots.addAll(newSlots);
			frameView.slotsChanged = true;
			// The old frame bitmap is recycled only when it exists and is not already recycled,
			// and only then is a collection requested.
			Bitmap oldFrame = frameView.frameImage;
			if (oldFrame != null && !oldFrame.isRecycled()) {
				frameView.frameImage.recycle();
				frameView.frameImage = null;
				System.gc();
			}
			frameView.frameImage = frame;
			frameView.invalidate();
			// The texture is rebuilt after the new frame is set because createMaskedTexture cuts
			// it against the view's current image.
			collageView.setImages(createBlurredShadow(createMaskedTexture(textureId)));
			int frameLayoutId = this.frameId;
			float[][] layout = layoutProvider.slotsFor(frameLayoutId);
			float[][][] outlines = FrameCollageApp.outlinesFor(frameLayoutId);
			// The photos are copied out of getPhoto() before the loop below removes every non-user
			// PhotoSticker from items; the copy is what gets re-placed afterwards.
			ArrayList<Object> items = new ArrayList<Object>(collageView.getPhoto());
			// After a removal, i is decremented so the element that moved into the freed position
			// is checked too.
			for (int i = 0; i < collageView.items.size(); i++) {
				if (collageView.items.get(i) instanceof PhotoSticker) {
					PhotoSticker photoSticker = (PhotoSticker) collageView.items.get(i);
					if (!photoSticker.userAdded) {
						collageView.items.remove(i);
						i--;
					}
				}
			}
			// Automatic photos are matched to outlines in their stored order. If the old frame
			// held four and the new one has three outlines, the first three are re-attached and
			// the fourth is skipped by the continue and not added back.
			int outlineIndex = 0;
			Iterator<Object> iterator = items.iterator();
			while (iterator.hasNext()) {
				Object item = iterator.next();
				if (item instanceof PhotoSticker) {
					PhotoSticker photoSticker = (PhotoSticker) item;
					if (!photoSticker.userAdded) {
						if (!(outlineIndex < outlines.length)) {
							continue;
						}
						// A zero-size rectangle at the slot centre. Mapping it also refreshes
						// scaleX and scaleY, which the path loop just below depends on.
						RectF dropZone = new RectF(layout[outlineIndex][0] - 0.0F, layout[outlineIndex][1] - 0.0F, layout[outlineIndex][0] + 0.0F, layout[outlineIndex][1] + 0.0F);
						dropZone = mapRectToImage(screenSize, dropZone);
						Path path = new Path();
						float[][] outlinePoints = outlines[outlineIndex];
						boolean notVisited = true;
						// The first outline point starts the path and each later point adds a
						// straight segment; no close call is made.
						for (int k = 0; k < outlinePoints.length; k++) {
							if (notVisited) {
								notVisited = !notVisited;
								path.moveTo(outlinePoints[k][0] * scaleX + collageView.drawRect.left, outlinePoints[k][1] * scaleY + collageView.drawRect.top);
							} else {
								path.lineTo(outlinePoints[k][0] * scaleX + collageView.drawRect.left, outlinePoints[k][1] * scaleY + collageView.drawRect.top);
							}
						}
						photoSticker.selected = false;
						collageView.items.add(photoSticker);
						collageView.attachItem(getBaseContext(), dropZone, path);
						// Slots and outlines share one index, so the re-placed photo marks the
						// slot with the same number as filled.
						collageView.slots.get(outlineIndex).filled = true;
						collageView.invalidate();
						outlineIndex++;
					}
				}
			}
			collageView.invalidate();
		}
	}


	
	@Override
	public void onBackgroundColorSelected(int backgroundColor) {
		// This exact colour opens a free colour picker whose choice becomes the text background.
		// The #123123 entry instead means no background and is stored as 0. Both paths need the
		// text dialog to be open, because they use textEditor and textOpacitySeekBar.
		if(Color.parseColor("#f2f1f0")==backgroundColor) {	
			new e.a.a_2(CollageEditorActivity.this, Color.RED, true, new e.a.a_2.h() {
				@Override
				public void a(e.a.a_2 dialog, int color) {
					textColor = color;
					textEditor.setBackgroundColor(color);
				}
				@Override
				public void b(e.a.a_2 dialog) {
					
				}
			}).a.show();
		}
		else{
			if(Color.parseColor("#123123")==backgroundColor) {
				backgroundColor = 0;
			}
			textColor = backgroundColor;
			textEditor.setBackgroundColor(backgroundColor);
		}
		// After any background choice the opacity bar goes back to full (255).
		textOpacitySeekBar.setProgress(255);
	}
	
	/**
	 * Puts a fresh banner with the given size into adContainer, replacing anything in it, and
	 * requests an ad for it. Call it only after adContainer has been looked up.
	 */
	public final void setupBannerAd(g adSize) {
		adView = new b_2(this);
		adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
		adContainer.removeAllViews();
		adContainer.addView(adView);
		adView.setAdSizes(adSize);
		tp adRequest = new tp();
		adRequest.d.add("YOUR_TEST_DEVICE_ID");
		up adRequest2 = new up(adRequest);
		adView.c_4.d(adRequest2);
	}

	/**
	 * Replaces oldItem with a photo decoded from the path, keeping oldItem's clip path and
	 * placement. It runs inside doInBackground, so it only decodes and computes here and posts
	 * every change to the view's lists to the UI thread. selectedIndex must be a valid one-based
	 * slot of the current frame.
	 */
	public static void placeItem(CollageEditorActivity act, String photo, Path roundRectPath, Object oldItem) {

		float[][] layout = act.layoutProvider.slotsFor(act.frameId);
		int slotNumber = act.selectedIndex; 
		float cx = layout[slotNumber - 1][0];
  		float cy = layout[slotNumber - 1][1];

  		// Zero-size rectangle at the selected slot's centre, mapped to view coordinates below.
  		RectF dropZone = new RectF(cx - 0.0F, cy - 0.0F, cx + 0.0F, cy + 0.0F);
		
		// The photo is decoded to fit the screen size; this is the slow step, which is why
		// placeItem runs in a background task.
		Bitmap croppedBitmap = AppHelper.decodeBitmap(act, act.screenSize.x, act.screenSize.y, true, null, photo);
  		 
  		 dropZone = act.mapRectToImage(act.screenSize, dropZone);
  		 
   		int k = 0;

  		 while (k < layout.length)
  		 {
  			
  			 Path pathToTest = roundRectPath;
   			
  			 // The region is the clip path limited to its own bounds. The new photo is placed only
  			 // if the last tap lies inside it; otherwise nothing changes.
  			 Region region = new Region();
  			 RectF regionRect = OutlineSupport.getPathBounds(pathToTest, true);
   			
  			 region.setPath(pathToTest, new Region( (int)regionRect.left, (int)regionRect.top, (int)regionRect.right, (int)regionRect.bottom));

  			if (region.contains((int)act.touchPoint.x, (int)act.touchPoint.y)) {
  				 PhotoSticker newItem = new PhotoSticker(croppedBitmap, act.getResources());
				// Reuses the old photo's stored transform when there is one. Otherwise one is
				// built from the old item's centre, the average of its two scales (1.2 and 0.8
				// give 1.0), both scales, its angle and two bits of collageView.flags.
				PhotoSticker.Transform placement = ((PhotoSticker) oldItem).transform;
  				if (placement == null) {
  					CollageView collageView = act.collageView;
  					placement = new PhotoSticker.Transform();
  					if (oldItem instanceof TextSticker) {
  						TextSticker textSticker = (TextSticker) oldItem;
  						placement.set(textSticker.centerX, textSticker.centerY, (collageView.flags & 2) == 0, (textSticker.textScaleX + textSticker.textScaleY) / 2.0F, (collageView.flags & 2) != 0, textSticker.textScaleX, textSticker.textScaleY, (collageView.flags & 1) != 0, textSticker.textAngle);
  					} else {
  						collageView.selectedPhoto = (PhotoSticker) oldItem;
  						if (oldItem instanceof PhotoSticker) {
  							PhotoSticker pictureSticker = (PhotoSticker) oldItem;
  							placement.set(pictureSticker.centerX, pictureSticker.centerY, (collageView.flags & 2) == 0, (pictureSticker.scaleX + pictureSticker.scaleY) / 2.0F, (collageView.flags & 2) != 0, pictureSticker.scaleX, pictureSticker.scaleY, (collageView.flags & 1) != 0, pictureSticker.angle);
  						} else {
  							PhotoSticker pictureSticker = ((PhotoSticker) oldItem);
  							placement.set(pictureSticker.centerX, pictureSticker.centerY, (collageView.flags & 2) == 0, (pictureSticker.scaleX + pictureSticker.scaleY) / 2.0F, (collageView.flags & 2) != 0, pictureSticker.scaleX, pictureSticker.scaleY, (collageView.flags & 1) != 0, pictureSticker.angle);
  						}
  					}
  				}
  				// Final copies so the lambda below can capture them.
  				final PhotoSticker.Transform oldPlacement = placement;
  				final RectF newZone = dropZone;
  				// The canvas draws its items on the UI thread, so they change there too.
  				act.runOnUiThread(() -> {
  				act.collageView.getPhoto().remove(oldItem);
  				newItem.imagePath = photo;
  				newItem.userAdded = false;
  				newItem.selected = false;
  				act.collageView.items.add(newItem);
  				act.collageView.attachItem(act.getBaseContext(), newZone, roundRectPath); 
  				newItem.applyTransform(oldPlacement);
  				});
  				break;
  			}
  			k++;
  		}
  		
	}


	/**
	 * Returns a bitmap of the same size with the image's alpha drawn in solid black, blurred with
	 * radius 15, and the image drawn on top. extractAlpha reports the offset of the grown alpha
	 * bitmap so the outline lines up; the parts that fall outside the image's size are cut off.
	 */
	public Bitmap createBlurredShadow(Bitmap image) {
		Bitmap mask = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas maskCanvas = new Canvas(mask);
		maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		Paint aBlackPaint = new Paint();
		aBlackPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
		int[] offset = new int[2];
		Bitmap alpha = image.extractAlpha(aBlackPaint, offset);
		Paint aPaint = new Paint();
		aPaint.setColor(Color.BLACK);
		maskCanvas.drawBitmap(alpha, offset[0], offset[1], aPaint);
		alpha.recycle();
		// The original goes on last so it covers the inner part of the black outline.
		maskCanvas.drawBitmap(image, 0, 0, null);
		return mask;
	}

	/**
	 * Stretches the drawable srcId over the size of collageView.getImage() and then clears every
	 * texture pixel where that image's pixel is exactly 0. The texture survives only where the
	 * image has content. The drawable must be a BitmapDrawable, or the cast fails.
	 */
	public Bitmap createMaskedTexture(int srcId) {
		Bitmap src = collageView.getImage();
		Rect imageBounds = new Rect(0, 0, src.getWidth(), src.getHeight());
		BitmapDrawable d = (BitmapDrawable) getResources().getDrawable(srcId);
		Bitmap shader = Bitmap.createBitmap(imageBounds.width(), imageBounds.height(), Bitmap.Config.ARGB_8888);
		Canvas shaderHelper = new Canvas(shader);
		// setBounds to the whole image makes the texture scale to the collage's size instead of
		// tiling.
		d.setBounds(imageBounds);
		d.draw(shaderHelper);
		int[] srcPixels = new int[imageBounds.width() * imageBounds.height()];
		int[] mask = new int[imageBounds.width()
				* imageBounds.height()];
		src.getPixels(srcPixels, 0, imageBounds.width(), 0, 0, imageBounds.width(),
				imageBounds.height());
		shader.getPixels(mask, 0, imageBounds.width(), 0, 0, imageBounds.width(),
				imageBounds.height());
		// Both arrays are row-major with the same width, so index i refers to the same pixel in
		// each. A 1080 by 1920 image gives 2,073,600 entries.
		for (int i = 0; i<srcPixels.length; i++) {
			if (srcPixels[i] == 0) {
				mask[i] = 0;
			}
		}
		shader.setPixels(mask, 0, imageBounds.width(), 0, 0, imageBounds.width(),
				imageBounds.height());
		return shader;
	}
	
	/**
	 * Routes results by request code: 105 from PickPhotoClickListener replaces a long-pressed
	 * photo, 100 from onRegionTapped fills an empty slot, and 101 from the photo editor reloads
	 * the edited file from "savepath". Any result other than OK only sets the activity's own
	 * result to cancelled.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
	              switch (requestCode) {
	                case 105:
	                	  if (data == null) {
	              			break;
	              		}
	              		String path  = data.getStringExtra("path");
	              		if (path != null) {
	              			 new LoadPictureTask(path).execute(new String[] { path });
	              		}
	              		
	              		break;
	                  case 100: 
	                   if (data != null && data.getStringExtra("path") != null) {
	                   new LoadFramePictureTask().execute(new String[] { data.getStringExtra("path") });
	                  }
	                  break;
	                  // A missing intent or extras throws here, and the catch prints the trace so
	                  // no task starts.
	                  case 101:
	                	  String photo;
  		                try {
  		                	photo = data.getExtras().getString("savepath");
  		                	if (photo != null) {
  		                		 new LoadFileTask(photo).execute(new String[] { photo });
  		                	}
  		                	
  		                } catch (Exception ex) {
  		                	ex.printStackTrace();
  		                }
	                  break;
	                case 200:
	                  if (data != null) {
	                      Bundle extras = data.getExtras();
	                      if (extras != null) {
	                          extras.getBoolean("bitmapchanged");
	                      }
	                  }
	              }
	          } else {
	              this.setResult(RESULT_CANCELED);
	          }
      }
	@Override
	public void onBackPressed() {
		handleBackPress();
	}
	public void onClickBack(View view) {
		handleBackPress();
	}

	/**
	 * Dispatches on the clicked view's id. Each panel button hides the other panels and toggles
	 * its own, so at most one panel is open. collageView.editMode is on only for the draw panel
	 * and its undo, redo, stroke and colour controls.
	 */
	@Override
	@SuppressLint("InlinedApi")
	public void onClick(View view) {

		if (view.getId() == R.id.imgdrawclick) {

			// Opening the draw panel turns editMode on and hides all five other panels; closing it
			// turns editMode off.
			if (drawMenu.isShown())
			{
				collageView.editMode = false;
				drawMenu.setVisibility(View.GONE);
			}
			else
			{
				collageView.editMode = true;
				textMenu.setVisibility(View.GONE);
				textureMenu.setVisibility(View.GONE);
				stickerMenu.setVisibility(View.GONE);
				bottomMenu.setVisibility(View.GONE);
				styleMenu.setVisibility(View.GONE);
				drawMenu.setVisibility(View.VISIBLE);
				drawMenu.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));

			}

		} else if (view.getId() == R.id.imgstickerclick) {
			// The sticker picker is a new full-screen dialog on every open. It starts on
			// StickerIds.items, and the category buttons swap the adapter's mode on the same grid.
			collageView.editMode = false;
			if (stickerMenu.getVisibility() == View.VISIBLE) {
				stickerMenu.setVisibility(View.GONE);
				return;
			}
			textMenu.setVisibility(View.GONE);
			bottomMenu.setVisibility(View.GONE);
			textureMenu.setVisibility(View.GONE);
			drawMenu.setVisibility(View.GONE);
			styleMenu.setVisibility(View.GONE);
			stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			stickerDialog.setContentView(R.layout.c9523);
			stickerDialog.setCancelable(true);
			stickerDialog.setCanceledOnTouchOutside(true);
			stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
			stickerAdapter = new StickerAdapter(this, R.layout.c9529, StickerIds.items, this);
			stickerGrid.setAdapter(stickerAdapter);
			
			emojiStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
			snapStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
			loveStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
			emoticonStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
			foodStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
			flowerStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
			handStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
			comicStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
			vectorStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
			flagStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
			festivalStickerView = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);
			
			emojiStickerView.setOnClickListener(new EmojiClickListener(this));
			snapStickerView.setOnClickListener(new SnapClickListener(this));
			loveStickerView.setOnClickListener(new CollageEditorLoveStickerClickListener(this));
			emoticonStickerView.setOnClickListener(new EmoticonClickListener(this));
			foodStickerView.setOnClickListener(new FoodClickListener(this));
			flowerStickerView.setOnClickListener(new CollageEditorFlowerStickerClickListener(this));
			handStickerView.setOnClickListener(new CollageEditorHandStickerClickListener(this));
			comicStickerView.setOnClickListener(new CollageEditorComicStickerClickListener(this));
			vectorStickerView.setOnClickListener(new VectorClickListener(this));
			flagStickerView.setOnClickListener(new FlagClickListener(this));
			festivalStickerView.setOnClickListener(new FestivalClickListener(this));
			stickerDialog.show();
		} else if  (view.getId() == R.id.imageViewDoneEmoji) {
			stickerMenu.setVisibility(View.GONE);
		}  
		else if (view.getId() == R.id.imgclgclick) {
			// Style panel toggle: a second click closes it and returns before the other panels are
			// touched.
			collageView.editMode = false;
			if (styleMenu.getVisibility() == View.VISIBLE) {
				styleMenu.setVisibility(View.GONE);
				return;
			}
			textMenu.setVisibility(View.GONE);
			bottomMenu.setVisibility(View.GONE);
			textureMenu.setVisibility(View.GONE);
			drawMenu.setVisibility(View.GONE);
			stickerMenu.setVisibility(View.GONE);
			styleMenu.setVisibility(View.VISIBLE);
			styleMenu.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));

		}  else if (view.getId() == R.id.imgtextureclick) {
			// Texture panel toggle, in the same pattern as the style panel.
			collageView.editMode = false;
			if (textureMenu.getVisibility() == View.VISIBLE) {
				textureMenu.setVisibility(View.GONE);
				return;
			}
			textureMenu.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
			textMenu.setVisibility(View.GONE);
			stickerMenu.setVisibility(View.GONE);
			bottomMenu.setVisibility(View.GONE);
			styleMenu.setVisibility(View.GONE);
			textureMenu.setVisibility(View.VISIBLE);
			drawMenu.setVisibility(View.GONE);
		} else if  (view.getId() == R.id.ingtexuredone) {
			textureMenu.setVisibility(View.GONE);
		}  else if (view.getId() == R.id.imgtextclick) {
			// Opens the text dialog. All of its view fields are looked up again each time, so code
			// that uses textEditor, fontGrid or the tabs works only after this branch has run at
			// least once.
			collageView.editMode = false;
			if (textMenu.getVisibility() == View.VISIBLE) {
				textMenu.setVisibility(View.GONE);
				return;
			}
			bottomMenu.setVisibility(View.GONE);
			textureMenu.setVisibility(View.GONE);
			stickerMenu.setVisibility(View.GONE);
			styleMenu.setVisibility(View.GONE);
			drawMenu.setVisibility(View.GONE);
			
			// Not cancellable, so the dialog closes only through TextDoneClickListener.
			textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			textDialog.setContentView(R.layout.c9532);
			textDialog.setCancelable(false);
			textDialog.setCanceledOnTouchOutside(false);
			textDialog.show();
			((RelativeLayout) textDialog.findViewById(R.id.reltextgrid)).getLayoutParams().height = HomeActivity.screenWidth / 2;
	    	
			// The text grid area is sized to half of HomeActivity.screenWidth before the tab views
			// are bound.
			keyboardView = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
	    	fontView = (ImageView) textDialog.findViewById(R.id.imgfont);
	    	colorView = (ImageView) textDialog.findViewById(R.id.imgcolor);
	    	textureView = (ImageView) textDialog.findViewById(R.id.imgtexture);
	    	alignView = (ImageView) textDialog.findViewById(R.id.imgalighment);
	    	textDoneView = (ImageView) textDialog.findViewById(R.id.imgtextdones);
	    	textEditor = (CustomEditText) textDialog.findViewById(R.id.customedittext);
	    	fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
	    	colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
	    	freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
	    	textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
	    	 textOpacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);

	    	textEditor.setGravity(Gravity.CENTER);
	    	textEditor.setOnFocusChangeListener(new TextFocusListener(this));
	    	// Requesting focus triggers TextFocusListener, and the keyboard is also forced open
	    	// just below.
	    	textEditor.requestFocus();
	    	textOpacitySeekBar.setOnSeekBarChangeListener(new TextOpacityListener(this));
	    	textDoneView.setOnClickListener(new TextDoneClickListener(this));
	    	textureView.setOnClickListener(new PanelSwitchListener(this));
	    	alignView.setOnClickListener(new TextAlignClickListener(this));
	    	colorView.setOnClickListener(new ColorClickListener(this));
	    	fontView.setOnClickListener(new FontClickListener(this));
	    	keyboardView.setOnClickListener(new KeyboardClickListener(this));
	        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
	        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		}
		else if (view.getId() == R.id.dummy8) {
			collageView.editMode = true;
			// Undo moves the path that removeFromEnd takes from undoItems onto redoItems; an empty
			// undo list changes nothing.
			if (collageView.undoItems.size() > 0) {
    			collageView.redoItems.add((DrawPath) OutlineSupport.removeFromEnd(collageView.undoItems, -1));
    			collageView.invalidate();
    		}
		} else if (view.getId() == R.id.dummy10) {
			// Redo is the mirror image: a path taken from redoItems goes back onto undoItems.
			collageView.editMode = true;
			if (collageView.redoItems.size() > 0) {
    			collageView.undoItems.add((DrawPath) OutlineSupport.removeFromEnd(collageView.redoItems, -1));
    			collageView.invalidate();
    		}
		}   else if (view.getId() == R.id.dummy12) {
			// Closes the draw panel only when it is showing, and turns editMode off either way.
			collageView.editMode = false;
			if(!drawMenu.isShown())
			{
				return;
			}
			drawMenu.setVisibility(View.GONE);
		}else if (view.getId() == R.id.dummy4) {
			// Shows or hides the stroke width bar while keeping draw mode on.
			collageView.editMode = true;
			if(strokeSeekBar.isShown())
			{
				strokeSeekBar.setVisibility(View.INVISIBLE);
			}
			else
			{
				strokeSeekBar.setVisibility(View.VISIBLE);
			}
		}
		 else if (view.getId() == R.id.dummy6) {
			// usingTextColor false makes showColorPicker read and write the draw colour key,
			// color_1.
			collageView.editMode = true;
			usingTextColor = false;
			showColorPicker();
		}  else if (view.getId() == R.id.imageViewDone) {
			// Adds the text typed in the bottom bar as a TextSticker near the screen centre,
			// coloured from the color_2 preference. An empty text only shows a toast, but the text
			// bar still closes.
			collageView.editMode = false;
			String message = textInput.getText().toString();
			if (TextUtils.isEmpty(message)) {
				Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
			} else {
				// Example: with density 3 the size is 105, and on a 1080 by 1920 screen x is 540
				// and y is 960, so the rectangle is (330, 910, 640, 960).
				int x = screenSize.x / 2;
				int y = screenSize.y / 2;
				Resources res = getResources();
				int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", -845543);
				int textSize = (int) (density * 35.0F);
				// %X prints a negative int as its two's-complement hex, so an opaque colour gives
				// eight digits with alpha first rather than six.
				String colorStr = String.format("#%06X", 0xFFFFFFFF & color);
				textSticker = new TextSticker(message, null, textSize, color, colorStr, res, getBaseContext());
				collageView.items.add(textSticker);
				RectF rect = new RectF((float)x - textSize*2, y-50, x + 100, y);
				collageView.attachItem(this, rect, null);
				collageView.invalidate();
			}
			textMenu.setVisibility(View.INVISIBLE);
			textMenu.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end));
	    	bottomMenu.setVisibility(View.VISIBLE);

		} else if (view.getId() == R.id.colorText) {
			collageView.editMode = false;
			
			// usingTextColor true makes the picker read and write color_2, the key used for new
			// text stickers.
			usingTextColor = true;
			showColorPicker();

		} else if (view.getId() == R.id.imgtextdoning) {
			bottomMenu.setVisibility(View.GONE);
			
		} else if (view.getId() == R.id.imgsaveclick) {
			// Exceptions thrown while checking or capturing are swallowed, so a failed save
			// attempt stays silent unless one of the toasts below is reached.
			try {
				String dialogTitle = "";
				// Saving needs every slot to hold a photo.
				boolean allFilled = true;
				for (CollageSlot slot : collageView.slots) {
					allFilled &= slot.filled;
				}
				if (allFilled) {
					// This first capture only checks that rendering works. The Yes button captures
					// again, so edits made while the dialog is open are saved.
					Bitmap profileImageBitmap = captureCollage();
					if (profileImageBitmap != null) {
						final Dialog dialog2 = new Dialog(CollageEditorActivity.this);
						dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog2.setContentView(R.layout.savingalert);
						dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						dialog2.setCanceledOnTouchOutside(false);
						Button imageviewYes = (Button) dialog2.findViewById(R.id.imageviewYes);
						Button imageviewNo = (Button) dialog2.findViewById(R.id.imageviewNo);
												
						imageviewYes.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {
								
								progressDialog = new ProgressDialog(CollageEditorActivity.this, R.style.AppCompatAlertDialogStyle);
								progressDialog.setTitle("Please Wait");
								progressDialog.setMessage("Saving Photo In Phone...");
								progressDialog.setIndeterminate(false);
								progressDialog.setCancelable(false);
								progressDialog.show();
								
								// The progress dialog is created just before the save task, which
								// dismisses it in onPostExecute.
								Bitmap bitmap = captureCollage();
								new SaveCollageTask(CollageEditorActivity.this, bitmap).execute();
			
				            dialog2.dismiss();
				           
				        }
				    });

						 imageviewNo.setOnClickListener(new View.OnClickListener() {
					        @Override
					        public void onClick(View v) {
					        	dialog2.dismiss();
					        }
					    });
							
	
					 dialog2.show();
			
                    
					} else {
						dialogTitle = "Something Wrong Please Try Again !!!";
						Toast.makeText(this, dialogTitle, Toast.LENGTH_LONG).show();
					}
				} else {
					dialogTitle = "Please Add All photo and than Save Collage !!!";
					Toast.makeText(this, dialogTitle, Toast.LENGTH_LONG).show();
				}
			} catch (Exception ignore) {
			}
		} 
	}

	/**
	 * Hides the soft keyboard through the window token of the given view; any view in the same
	 * window works.
	 */
	public static void hideKeyboard(Context ctx, View editText) {
		InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	/**
	 * Opens a colour picker seeded with the stored text or draw colour, depending on
	 * usingTextColor. A text colour is only stored. A draw colour is stored, applied to the view's
	 * paint and redrawn at once.
	 */
	public void showColorPicker() {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		int storedColor = preferences.getInt(usingTextColor ? "color_2" : "color_1", -845543);
		new e.a.a_2(CollageEditorActivity.this, storedColor, true, new e.a.a_2.h() {
			@Override
			public void a(e.a.a_2 dialog, int color) {
				if (usingTextColor) {
					OutlineSupport.putInt(preferences, "color_2", color);
					return;
				}
				OutlineSupport.putInt(preferences, "color_1", color);
				collageView.paintColor = color;
				collageView.paint.setColor(color);
				collageView.invalidate();
			}
			@Override
			public void b(e.a.a_2 dialog) {
			}
		}).a.show();
	}
	
	/**
	 * Closes one open panel per press, checking text, draw, texture, sticker, bottom and style in
	 * that order. Only when none is showing does the activity handle back itself. editMode is
	 * turned off in every case.
	 */
	public final void handleBackPress() {
		collageView.editMode = false;
		if (textMenu.isShown()) {
			textMenu.setVisibility(View.GONE);
			return;
		}
		if (drawMenu.isShown()) {
			drawMenu.setVisibility(View.GONE);
			return;
		}
		if (textureMenu.isShown()) {
			textureMenu.setVisibility(View.GONE);
			return;
		}
		if (stickerMenu.isShown()) {
			stickerMenu.setVisibility(View.GONE);
			return;
		}
		if (bottomMenu.isShown()) {
			bottomMenu.setVisibility(View.GONE);
			return;
		}
		if (styleMenu.isShown()) {
			styleMenu.setVisibility(View.GONE);
			return;
		}
		super.onBackPressed();
	}
	
	public RectF mapRectToImage(Point point, RectF rect) {
		RectF imgRect = new RectF();
		Bitmap image = collageView.getImage();
		float pointX = (float) point.x;
		float pointY = (float) point.y;
		int imageHeight = image.getHeight() / 1;
		int imageWidth = image.getWidth() / 1;
		RectF drawRect = collageView.drawRect;
		float top = drawRect.top;
		float left = drawRect.left;
		// The usable extent is the given size minus drawRect's offset on both sides, truncated to
		// an int, and scaleRatio relates it to the image size on each axis.
		float ratioY = OutlineSupport.scaleRatio((int) ((pointY - top * 2.0F)), 1.0F, imageHeight, 1.0F);
		float ratioX = OutlineSupport.scaleRatio((int) ((pointX - left * 2.0F)), 1.0F, imageWidth, 1.0F);
		// The scale fields are kept as a side effect; the outline-to-path loops read them right
		// after this method returns.
		scaleX = ratioX;
		scaleY = ratioY;
		float rectLeft = rect.left;
		float rectRight = rect.right;
		float rectTop = rect.top;
		float rectBottom = rect.bottom;
		// A zero-size input rectangle at (cx, cy) comes back as a zero-size rectangle at the
		// scaled centre shifted by drawRect's left and top. For example, drawRect (20, 40, 520,
		// 740), ratios 2 and a centre of (100, 50) give (220, 140, 220, 140).
		imgRect.set(left + ratioX * rectLeft, top + ratioY * rectTop, left + ratioX * rectRight, top + ratioY * rectBottom);
		return imgRect;
	}

	/**
	 * Draws the whole view at its current size into a new ARGB_8888 bitmap after calling
	 * select(null). A view with zero width or height makes createBitmap throw.
	 */
	public final Bitmap captureCollage() {
		Bitmap dest = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
		collageView.select(null);
		collageView.draw(new Canvas(dest));
		return dest;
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
	 * Closes the long-press dialog and opens the photo picker under request code 105, whose result
	 * LoadPictureTask uses to replace selectedItem.
	 */
	public class PickPhotoClickListener implements View.OnClickListener {
		public final Dialog dialog;

		public PickPhotoClickListener(Dialog dialog) {
			this.dialog = dialog;
			
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
			Intent intent = new Intent(CollageEditorActivity.this,
					PhotoSelectionActivity.class);
			startActivityForResult(intent, 105);
		}

	}
	
	/**
	 * Replaces selectedItem with the photo at path. The shared progressDialog field is overwritten
	 * in onPreExecute, and onPostExecute dismisses whatever dialog is in that field at the time.
	 */
	public class LoadPictureTask extends AsyncTask {
		public final String path;

		public LoadPictureTask(String string) {
			path = string;
		}

		@Override
		@SuppressLint("InlinedApi")
		public void onPreExecute() {
			progressDialog = new ProgressDialog(CollageEditorActivity.this, R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Loading Picture...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		public Object doInBackground(Object[] photos) {
			// selectedItem is read off the UI thread, so it must not change between the picker
			// result and this call.
			PhotoSticker item = selectedItem;
			CollageEditorActivity.placeItem(CollageEditorActivity.this, path, item.clipPath, item);
			return null;
		}

		@Override
		public void onPostExecute(Object result) {
			progressDialog.dismiss();
			collageView.invalidate();

		}

	}
	
	/**
	 * Crops the captured collage to its non-zero pixels and writes it under a time-stamped name.
	 * The size is taken in the constructor, and a zero width or height skips the write, so saved
	 * stays false and the failure toast appears.
	 */
	public class SaveCollageTask extends AsyncTask<Void, Void, Void> {

			public int width;
			public int height;
			public boolean saved;
			public Bitmap bitmap;
			public Context context;

			public SaveCollageTask(Context context, Bitmap bmp) {
				this.context = context;
				width = bmp.getWidth();
				height = bmp.getHeight();
				bitmap = bmp;
			}

			@Override
			public void onPreExecute() {
				super.onPreExecute();
			}
			@Override
			public Void doInBackground(Void... params) {
				if (width != 0 && height != 0) {
					int imageWidth = bitmap.getWidth();
					int imageHeight = bitmap.getHeight();
					int top = imageHeight;
					int bottom = 0;
					int left = imageWidth;
					int right = 0;
					Bitmap outerBitmap = bitmap;
					// bounds of the non-transparent pixels
					for (int y = 0; y < outerBitmap.getWidth(); y++) {
						// Here y indexes columns and x indexes rows, to match getPixel(y, x): top
						// and bottom come from x, and left and right from y. Each pixel is read
						// with its own getPixel call.
						for (int x = 0; x < outerBitmap.getHeight(); x++) {
							if (outerBitmap.getPixel(y, x) != 0) {
								if (top > x) {
									top = x;
								}
								if (bottom < x) {
									bottom = x;
								}
								if (left > y) {
									left = y;
								}
								if (right < y) {
									right = y;
								}
							}
						}
					}

					// The crop size counts the extreme indices themselves. For example, opaque
					// columns 10 to 109 give left 10, right 109 and croppedWidth 100.
					int croppedWidth = right - left + 1;
					int croppedHeight = bottom - top + 1;

					// If no pixel is opaque, top stays at imageHeight and bottom at 0, so
					// croppedHeight is zero or negative, and the full uncropped bitmap is saved.
					if (croppedWidth > 0 && croppedHeight > 0) {
						Bitmap cropped = Bitmap.createBitmap(outerBitmap, left, top, croppedWidth, croppedHeight);

						outerBitmap = cropped;
					}
					bitmap = outerBitmap;
					// The file name is the folder string resource, an underscore and the current
					// time in milliseconds, so two saves in the same millisecond would share a
					// name.
					AppUtils.savedFileName = context.getString(R.string.savepathfolder) + "_" + Calendar.getInstance().getTimeInMillis();
					saved = AppHelper.saveBitmap(getApplicationContext(), bitmap, AppUtils.savedFileName);
				}
				return null;
			}

			@Override
			public void onPostExecute(Void result) {
				// The dialog shown by the Yes button is dismissed if present. On success
				// AppConfig.openTab is set to 2 and AdShareActivity is started, and the
				// interstitial is shown only if one was loaded.
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				if (saved) {
					Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
					AppConfig.openTab = 2;
					Intent allCollageIntent = new Intent(context, AdShareActivity.class);
					context.startActivity(allCollageIntent);
					if(interstitialAd!=null)
					{
						interstitialAd.c(CollageEditorActivity.this);
					}
				} else {
					Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
				}

				super.onPostExecute(result);
			}
		}

	public class EditPhotoClickListener implements View.OnClickListener {
		public final Object item;
		public final Dialog dialog;

		public EditPhotoClickListener(Dialog dialog,
				Object item) {
			this.dialog = dialog;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
			// Opens the photo editor on the item's file under request code 101; the edited path
			// comes back as "savepath".
			Intent intent = new Intent(CollageEditorActivity.this,PhotoEditorActivity.class);
			intent.putExtra("inputpath", ((PhotoSticker) item).imagePath);
			startActivityForResult(intent, 101);
		}

	}
	
	/**
	 * Starts the flip chain: decode and mirror here, write a PNG in SaveTempBitmapTask, then put
	 * that file back into the slot with FlipPhotoTask. Decoding and mirroring run on the UI
	 * thread.
	 */
	public class FlipImageClickListener implements View.OnClickListener {
		public final Dialog dialog;
		public final Object item;

		public FlipImageClickListener(Dialog dialog, Object item) {
			this.dialog = dialog;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();

			Point mPoint = new Point();
			DisplayMetrics dm = getResources().getDisplayMetrics();
			int screenWidth = dm.widthPixels;
			int screenHeight = dm.heightPixels;
			// The photo is decoded to the full display size in pixels.
			mPoint = new Point(screenWidth, screenHeight);

			tempBitmap = AppHelper.decodeBitmap(CollageEditorActivity.this, mPoint.x, mPoint.y, true, null, ((PhotoSticker) item).imagePath.toString());
			try {

				if (tempBitmap != null) {
					Bitmap srcBitmap = tempBitmap;

					// A pre-scale of -1 on x mirrors left to right; the filter flag smooths the
					// resampling.
					Matrix matrix = new Matrix();

					// mirror horizontally
					matrix.preScale(-1, 1);

					Bitmap flippedBitmap = Bitmap.createBitmap(
							srcBitmap,
							0,
							0,
							srcBitmap.getWidth(),
							srcBitmap.getHeight(), matrix, true);
					new SaveTempBitmapTask(flippedBitmap).execute(new String[] { tempImagePath });
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}

	}
	
	public class SaveTempBitmapTask extends AsyncTask {
		public final Bitmap bitmap;

		public SaveTempBitmapTask(Bitmap flippedBitmap) {
			bitmap = flippedBitmap;
		}

		@Override
		@SuppressLint("InlinedApi")
		public void onPreExecute() {
			// The progress dialog opened here stays up through FlipPhotoTask, which dismisses it;
			// this task dismisses it only when the write failed.
			progressDialog = new ProgressDialog(CollageEditorActivity.this, R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Fliping Photo...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		public Object doInBackground(Object[] photos) {
			StringBuilder pathBuilder = new StringBuilder();
			OutlineSupport.appendPublicDirectory(Environment.DIRECTORY_DCIM, pathBuilder, "/");
			String picturePath = OutlineSupport.appendAndBuild(pathBuilder, AppConfig.folderName, "/temp");
			File folder = new File(picturePath);
			String randomValue = OutlineSupport.buildString(OutlineSupport.startBuilder("temp_"));
			if (!folder.exists()) {
				folder.mkdirs();
			}
			String filename = String.valueOf(randomValue);
			filename = OutlineSupport.appendAndBuild(new StringBuilder(filename),".", ".png");
			File sourceFile = new File(folder, filename);
			try {
				// The path is recorded before the write and cleared if the write fails, so
				// FlipPhotoTask runs only with a written file.
				tempImagePath = sourceFile.getAbsolutePath();
				try (FileOutputStream out = new FileOutputStream(sourceFile)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				}
			} catch (Exception ex) {
				tempImagePath = null;
				ex.printStackTrace();
			}

			// The unflipped decode is no longer needed once the mirrored copy exists, so it is
			// recycled here on every path.
			if (tempBitmap != null) {
				tempBitmap.recycle();
				tempBitmap = null;
			}

			return null;
		}

		@Override
		public void onPostExecute(Object result) {
			try {
				// A null path means the PNG write failed, so the chain ends and the dialog is
				// closed here.
				if (tempImagePath != null) {
					new FlipPhotoTask(tempImagePath)
							.execute(new String[] { tempImagePath });
				} else {
					progressDialog.dismiss();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}
	
	/**
	 * Last step of the flip: puts the mirrored file into selectedItem's place through placeItem
	 * and then reports success. It shows no dialog of its own and closes the one
	 * SaveTempBitmapTask opened.
	 */
	public class FlipPhotoTask extends AsyncTask {
		public final String path;

		public FlipPhotoTask(String editTempImagePath) {
			path = editTempImagePath;
		}

		@Override
		public void onPreExecute() {
		}

		@Override
		public Object doInBackground(Object[] photos) {
			// As in the load tasks, selectedItem and touchPoint must still refer to the
			// long-pressed photo when this runs.
			PhotoSticker item = selectedItem;
			placeItem(CollageEditorActivity.this, path, item.clipPath, item);
			return null;
		}

		@Override
		public void onPostExecute(Object result) {
			progressDialog.dismiss();
			Toast.makeText(CollageEditorActivity.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
			collageView.invalidate();

		}

	}
	
	/**
	 * Reloads the file saved by the photo editor (request 101) into selectedItem's place, with the
	 * same progress handling as LoadPictureTask.
	 */
	public class LoadFileTask extends AsyncTask {
		public final String path;

		public LoadFileTask(String string) {
			path = string;
		}

		@Override
		@SuppressLint("InlinedApi")
		public void onPreExecute() {
			progressDialog = new ProgressDialog(CollageEditorActivity.this, R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Loading...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		public Object doInBackground(Object[] photos) {
			PhotoSticker item = selectedItem;
			CollageEditorActivity.placeItem(CollageEditorActivity.this, path, item.clipPath, item);
			return null;
		}

		@Override
		public void onPostExecute(Object result) {
			progressDialog.dismiss();
			collageView.invalidate();

		}

	}
	/**
	 * Fills the empty slot selectedIndex with the picked photo, clipped to that slot's outline.
	 * Decoding and building the path happen in the background, and the view's lists change on the
	 * UI thread.
	 */
	public class LoadFramePictureTask extends AsyncTask {

		@Override
		@SuppressLint("InlinedApi")
		public void onPreExecute() {
			progressDialog = new ProgressDialog(CollageEditorActivity.this, R.style.AppCompatAlertDialogStyle);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Loading Picture...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		public Object doInBackground(Object[] parameters) {
			// The cast holds because onActivityResult passes a String[] as the varargs array.
			String path = ((String[]) parameters)[0];
			float[][] layout = layoutProvider.slotsFor(frameId);
			float[][][] outlines = FrameCollageApp.outlinesFor(frameId);
			Path roundRectPath = new Path();
			float cx = layout[selectedIndex - 1][0];
			float cy = layout[selectedIndex - 1][1];
			RectF droppedRect = new RectF(cx - 0.0F, cy - 0.0F, cx + 0.0F, cy + 0.0F);

			Bitmap croppedBitmap = AppHelper.decodeBitmap(CollageEditorActivity.this, screenSize.x, screenSize.y, true, null, path);
			Point viewSize = screenSize;
  		 
			// This mapping must come before the outline loop, because it sets scaleX and scaleY.
			RectF dropZone = mapRectToImage(viewSize, droppedRect);
			Path pathToTest = roundRectPath;
			boolean notVisited = true;
			int k = 0;
			// Outline points are in frame-image units; each one is scaled and shifted by
			// drawRect's left and top into view coordinates.
			float[][] outline = outlines[selectedIndex - 1];
			while (k<outline.length) {
				if (notVisited) {
					notVisited = !notVisited;
					pathToTest.moveTo(outline[k][0] * scaleX + collageView.drawRect.left, outline[k][1] * scaleY + collageView.drawRect.top);
				} else {
					pathToTest.lineTo(outline[k][0] * scaleX + collageView.drawRect.left, outline[k][1] * scaleY + collageView.drawRect.top);
				}
				k++;
			}
			// userAdded false marks the photo as slot content, so onFrameSelected moves it into
			// the next frame's outlines rather than leaving it in place.
			PhotoSticker newItem = new PhotoSticker(croppedBitmap, getResources());
			newItem.userAdded = false;
			newItem.imagePath = path;
			newItem.selected = false;
			// The canvas draws its items and slots on the UI thread, so they change there too.
			runOnUiThread(() -> {
			collageView.items.add(newItem);
			collageView.attachItem(getBaseContext(), dropZone, roundRectPath); 
			collageView.slots.get(selectedIndex - 1).filled = true;
			// nextSlotIndex gets the count before the increment: 1 after the first fill, 2 after
			// the second.
			collageView.nextSlotIndex = filledSlots;
			filledSlots = filledSlots + 1;
			});
			return null;
		}

		@Override
		public void onPostExecute(Object result) {
			progressDialog.dismiss();
			collageView.invalidate();
		}

	}
	
	@Override
	public void onDestroy() {
	      
		// Exceptions from the temp folder cleanup are ignored so destruction always goes on.
		try {
			c.d.b.b.a_2.f(Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_DCIM) + "/" + AppConfig.folderName
					+ "/temp");
		} catch (Exception ignore) {
		}
	    
	    // adView exists only when the network was up in onCreate, hence the null checks here and
	    // in onPause and onResume.
	    if (adView != null) {
	      adView.a();
	    }
	    super.onDestroy();
	  }
	  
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
	 * Decodes a resource as RGB_565 with dithering. With scale false the bitmap keeps the
	 * resource's own pixel size instead of being scaled to the screen density.
	 */
	public final Bitmap loadBitmap(int id, boolean scale) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		if (scale) {
			options.inScaled = true;
		} else {
			options.inScaled = false;
		}
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id, options);
		return bitmap;
	}


	@Override
	public void onFontSelected(Object font) {
		// The adapter's object is turned into a string and loaded as an asset path; the typeface
		// applies to the text dialog's editor only.
		Typeface tf = Typeface.createFromAsset(getAssets(), font.toString());
		textEditor.setTypeface(tf);

	}


	@Override
	public void onTextColorSelected(int color) {
		// The #123123 entry opens a free colour picker; any other entry becomes the text colour
		// directly.
		if (Color.parseColor("#123123")==color) {
			new e.a.a_2(CollageEditorActivity.this, Color.RED, true, new e.a.a_2.h() {
				@Override
				public void a(e.a.a_2 dialog, int color) {
					
					textEditor.setTextColor(color);
				}
				@Override
				public void b(e.a.a_2 dialog) {
				}
			}).a.show();
		}
		else{
			
			textEditor.setTextColor(color);
		}
	}

	/**
	 * Adds a resource sticker to the collage and closes the sticker dialog. userAdded true keeps
	 * the sticker in place when the frame changes.
	 */
	@Override
	public void onStickerSelected(int stickerId) {
		PhotoSticker pictureSticker = new PhotoSticker(BitmapFactory.decodeResource(getResources(), stickerId), getResources());
		collageView.items.add(pictureSticker);
		pictureSticker.selected = false;
		pictureSticker.userAdded = true;
		collageView.getImage().getWidth();
		collageView.getImage().getHeight();
		collageView.updateLayout(this, true);
		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
		collageView.invalidate();

	}

	@Override
	public void onRegionTapped(TouchTracker.PointerState touch, Object item) {
		// touchPoint is stored for every tapped item, because placeItem later tests it against a
		// photo's clip region.
		touchPoint = touch;
		// A tap on an empty slot's marker picks a photo for that slot; it comes back under
		// request code 100.
		if (item instanceof CollageSlot) {
			selectedIndex = ((CollageSlot) item).index;
			startActivityForResult(new Intent(this, PhotoSelectionActivity.class), 100);
		}
	}

	@Override
	public void onLongPress(Object item) {
		// A photo in a slot offers another photo, the photo editor and a flip.
		if (item instanceof PhotoSticker && ((PhotoSticker) item).imagePath != null) {
			// selectedItem is what the pick, edit and flip actions of this dialog replace.
			selectedItem = (PhotoSticker) item;
			Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			dialog.setContentView(R.layout.c9512);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.findViewById(R.id.imgclosed).setOnClickListener(new DismissClickListener(dialog));
			dialog.findViewById(R.id.imgcancel).setOnClickListener(new DismissClickListener(dialog));
			dialog.findViewById(R.id.imgpickphoto).setOnClickListener(new PickPhotoClickListener(dialog));
			dialog.findViewById(R.id.imgedit).setOnClickListener(new EditPhotoClickListener(dialog, item));
			dialog.findViewById(R.id.imgflip).setOnClickListener(new FlipImageClickListener(dialog, item));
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
		// The edit button of a photo opens the photo editor; the result comes back under 101.
		selectedItem = (PhotoSticker) item;
		Intent intent = new Intent(this, PhotoEditorActivity.class);
		intent.putExtra("inputpath", selectedItem.imagePath);
		startActivityForResult(intent, 101);
	}

	/**
	 * Each category listener below sets the mode of the adapter built when the sticker dialog
	 * opened to one StickerIds array and refreshes the grid.
	 */
	public class EmojiClickListener implements View.OnClickListener {
		public final CollageEditorActivity owner;

		public EmojiClickListener(CollageEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			StickerAdapter adapter = owner.stickerAdapter;
			adapter.mode = StickerIds.items;
			adapter.notifyDataSetChanged();
		}
	}

	public class SnapClickListener implements View.OnClickListener {
		public final CollageEditorActivity owner;

		public SnapClickListener(CollageEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			StickerAdapter adapter = owner.stickerAdapter;
			adapter.mode = StickerIds.snap;
			adapter.notifyDataSetChanged();
		}
	}

	public class EmoticonClickListener implements View.OnClickListener {
		public final CollageEditorActivity owner;

		public EmoticonClickListener(CollageEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			StickerAdapter adapter = owner.stickerAdapter;
			adapter.mode = StickerIds.emoticon;
			adapter.notifyDataSetChanged();
		}
	}

	public class FoodClickListener implements View.OnClickListener {
		public final CollageEditorActivity owner;

		public FoodClickListener(CollageEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			StickerAdapter adapter = owner.stickerAdapter;
			adapter.mode = StickerIds.food;
			adapter.notifyDataSetChanged();
		}
	}

	public class VectorClickListener implements View.OnClickListener {
		public final CollageEditorActivity owner;

		public VectorClickListener(CollageEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			StickerAdapter adapter = owner.stickerAdapter;
			adapter.mode = StickerIds.vector;
			adapter.notifyDataSetChanged();
		}
	}

	public class FlagClickListener implements View.OnClickListener {
		public final CollageEditorActivity owner;

		public FlagClickListener(CollageEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			StickerAdapter adapter = owner.stickerAdapter;
			adapter.mode = StickerIds.flag;
			adapter.notifyDataSetChanged();
		}
	}

	public class FestivalClickListener implements View.OnClickListener {
		public final CollageEditorActivity owner;

		public FestivalClickListener(CollageEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			StickerAdapter adapter = owner.stickerAdapter;
			adapter.mode = StickerIds.festival;
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * A tile of the texture strip: its id is its position in AppUtils.textureIds. The text_font_12
	 * tile fills the frame's shape with a picked colour instead of a texture.
	 */
	public class TextureClickListener implements View.OnClickListener {
		public final CollageEditorActivity owner;

		public TextureClickListener(CollageEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			// Texture tiles have their index as id, so the id maps straight back to
			// AppUtils.textureIds.
			if (AppUtils.textureIds[v.getId()] == R.drawable.text_font_12) {
				new e.a.a_2(owner, Color.RED, true, new e.a.a_2.h() {
					@Override
					public void a(e.a.a_2 dialog, int color) {
						Bitmap image = collageView.getImage();
						Rect rect = new Rect(0, 0, image.getWidth(), image.getHeight());
						Bitmap mask = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
						int width = OutlineSupport.fillWithColor(mask, color, rect);
						int[] imagePixels = new int[width * rect.height()];
						int[] maskPixels = new int[width * rect.height()];
						image.getPixels(imagePixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
						mask.getPixels(maskPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
						// The colour is kept only where the frame image is not transparent.
						for (int i = 0; i < imagePixels.length; i++) {
							if (imagePixels[i] == 0) {
								maskPixels[i] = 0;
							}
						}
						mask.setPixels(maskPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
						// Same outline step as for textures. textureId is left unchanged, so a
						// later frame change brings back the last texture instead of this colour.
						collageView.setImages(createBlurredShadow(mask));
					}

					@Override
					public void b(e.a.a_2 dialog) {
					}
				}).a.show();
				return;
			}
			// The chosen texture is remembered so onFrameSelected can rebuild it for the next
			// frame.
			textureId = AppUtils.textureIds[v.getId()];
			collageView.setImages(createBlurredShadow(createMaskedTexture(textureId)));
		}
	}

	/** Hides the keyboard when the text bar loses focus. */
	public class EditTextFocusListener implements View.OnFocusChangeListener {
		public final CollageEditorActivity owner;

		public EditTextFocusListener(CollageEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (!hasFocus) {
				hideKeyboard(owner, owner.textInput);
			}
		}
	}

	/** Shows the keyboard for the text dialog's text box, after the focus change is done. */
	public class TextFocusListener implements View.OnFocusChangeListener {
		public final CollageEditorActivity owner;

		public TextFocusListener(CollageEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (!hasFocus) {
				return;
			}
			owner.textEditor.post(new Runnable() {
				@Override
				public void run() {
					((InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(owner.textEditor, InputMethodManager.SHOW_IMPLICIT);
				}
			});
		}
	}

	/** Highlights the keyboard tab and toggles the keyboard. */
	public class KeyboardClickListener implements View.OnClickListener {
		public final CollageEditorActivity owner;

		public KeyboardClickListener(CollageEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			highlightTab(owner.keyboardView);
			((InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
	}

	/** Highlights the font tab and shows the font grid. */
	public class FontClickListener implements View.OnClickListener {
		public final CollageEditorActivity owner;

		public FontClickListener(CollageEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			highlightTab(owner.fontView);
			hideKeyboard(owner, owner.textEditor);
			owner.fontGrid.setVisibility(View.VISIBLE);
			owner.colorGrid.setVisibility(View.GONE);
			owner.freeColorGrid.setVisibility(View.GONE);
			owner.textColorLayout.setVisibility(View.GONE);
			owner.fontAdapter = new FontAdapter(owner, R.layout.c9526, owner.fontPaths, owner);
			owner.fontGrid.setAdapter(owner.fontAdapter);
		}
	}

	/** Highlights the colour tab and shows the text colour grid. */
	public class ColorClickListener implements View.OnClickListener {
		public final CollageEditorActivity owner;

		public ColorClickListener(CollageEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			highlightTab(owner.colorView);
			hideKeyboard(owner, owner.textEditor);
			owner.fontGrid.setVisibility(View.GONE);
			owner.colorGrid.setVisibility(View.VISIBLE);
			owner.freeColorGrid.setVisibility(View.GONE);
			owner.textColorLayout.setVisibility(View.GONE);
			owner.colorAdapter = new ColorAdapter(owner, R.layout.c9529, EditMode.textColors, owner);
			owner.colorGrid.setAdapter(owner.colorAdapter);
		}
	}

	/** Turns the typed text into a sticker on the collage, then closes the text dialog. */
	public class TextDoneClickListener implements View.OnClickListener {
		public final CollageEditorActivity owner;

		public TextDoneClickListener(CollageEditorActivity owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			// An empty text shows a toast and keeps the dialog open.
			if (owner.textEditor.getText().toString().length() == 0) {
				Toast.makeText(owner, "Please Add Text", Toast.LENGTH_SHORT).show();
				return;
			}
			owner.textEditor.setFocusableInTouchMode(false);
			owner.textEditor.setFocusable(false);
			owner.textEditor.clearFocus();
			highlightTab(owner.textDoneView);
			hideKeyboard(owner, owner.textEditor);
			owner.collageView.editMode = false;
			View text = owner.textEditor;
			// When the editor was never laid out it is measured without limits and laid out at its
			// natural size, so the bitmap below has a non-zero size.
			if (text.getMeasuredHeight() <= 0) {
				text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
				text.layout(0, 0, text.getMeasuredWidth(), text.getMeasuredHeight());
			}
			Bitmap bitmap = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
			text.draw(new Canvas(bitmap));
			// The editor is drawn as it looks, with its typeface, colour and background, into a
			// plain bitmap sticker; the text cannot be edited afterwards.
			PhotoSticker sticker = new PhotoSticker(bitmap, owner.getResources());
			owner.collageView.items.add(sticker);
			sticker.selected = false;
			// userAdded true keeps the text sticker in place when the frame changes.
			sticker.userAdded = true;
			owner.collageView.updateLayout(owner, true);
			owner.collageView.invalidate();
			owner.textDialog.dismiss();
		}
	}

	/** Keeps the loaded interstitial, or forgets it when none could be loaded. */
	public class InterstitialListener extends c.d.b.a.a.t.d_2 {
		public final CollageEditorActivity owner;

		public InterstitialListener(CollageEditorActivity owner) {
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

	/** Marks one tab of the text dialog as the active one. */
	public void highlightTab(ImageView tab) {
		// All six tabs must exist, which holds only after the text dialog has been opened; the
		// given tab gets the active background and the other five get the normal one.
		ImageView[] tabs = { keyboardView, fontView, colorView, textureView, alignView, textDoneView };
		for (ImageView view : tabs) {
			view.setBackgroundResource(view == tab ? R.color.color_text2 : R.drawable.text_font);
		}
	}
}
