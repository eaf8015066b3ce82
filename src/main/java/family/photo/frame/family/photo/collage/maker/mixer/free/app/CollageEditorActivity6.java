/*
 * An Android activity for editing a photo collage: a frame with numbered slots, photos clipped
 * into those slots, free stickers, text stickers, freehand drawing and a final save. onCreate
 * reads the frame drawable id from the intent, sets up ads, the texture and frame strips, and a
 * textured background masked by the canvas view's image; the slots themselves are built by
 * onFrameSelected. A tap on an empty slot records selectedIndex and touchPoint and opens the photo
 * picker, and onActivityResult hands each returned path to an AsyncTask that decodes it in the
 * background and changes the view's items and slots only inside runOnUiThread. mapToCanvas turns
 * layout units into view pixels and leaves scaleX and scaleY behind for the clip-path code that
 * runs right after it, and saveCounter counts placed slot photos so that saving is refused until
 * it exceeds the slot count. Saving draws the view into a bitmap, crops away its transparent
 * border and writes it in SaveBitmapTask.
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
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import common.app.support.outline.OutlineSupport;
import c.d.b.a.a.t.b_2;
import c.d.b.a.a.t.c_2;
import c.d.b.a.e.a.tp;
import c.d.b.a.e.a.up;

import com.telvivo.gallery.PhotoSelectionActivity;
import com.telvivo.helper.AppHelper;

import app.collage.ui.TextChangeWatcher;
import app.collage.ui.AppConfig;
import app.collage.ui.AppPaths;
import app.collage.ui.AppUtils;
import app.collage.ui.CollageSlot;
import app.collage.ui.ColorAdapter;
import app.collage.ui.ComicStickerClickListener;
import app.collage.ui.FocusHideKeyboardListener;
import app.collage.ui.EditMode;
import app.collage.ui.EditorCallback;
import app.collage.ui.FontAdapter;
import app.collage.ui.FrameCatalog;
import app.collage.ui.FrameClickListener;
import app.collage.ui.HandStickerClickListener;
import app.collage.ui.LayoutIds;
import app.collage.ui.LayoutProvider;
import app.collage.ui.Editor6FlagStickerClickListener;
import app.collage.ui.Editor6FestivalStickerClickListener;
import app.collage.ui.Editor6EmoticonStickerClickListener;
import app.collage.ui.Editor6FoodStickerClickListener;
import app.collage.ui.PhotoSticker;
import app.collage.ui.StickerAdapter;
import app.collage.ui.StickerCatalog;
import app.collage.ui.StickerIds;
import app.collage.ui.DrawPath;
import app.collage.ui.TextSticker;
import app.collage.ui.TextureSelectClickListener;
import app.collage.ui.TextureToggleClickListener;
import app.collage.ui.TouchTracker;
import app.collage.ui.VectorStickerClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

/**
 * The activity is its own listener for the toolbar buttons, for the canvas view's taps and
 * buttons, and the EditorCallback target for frame, colour, font and sticker picks, so most work
 * arrives here through those callbacks and the inner listener classes below.
 */
public class CollageEditorActivity6 extends Activity implements View.OnClickListener,CollageView.TapListener,CollageView.ButtonClickListener,EditorCallback {
    /**
     * Gives the slot centre points of a frame through getPoints(frameResId); the placement code
     * indexes the result by slot number minus one, so its length must match the frame's slot
     * count.
     */
    public LayoutProvider layoutProvider;

    // EXTERNAL
    public static File appDirectory;

    // CLGMAGIC
    public CollageView collageView;
    /**
     * Display size in pixels, taken once in onCreate; it is given to the canvas view, used as the
     * decode bound for picked photos and as the screen reference in mapToCanvas.
     */
    public Point screenSize;
    public ProgressDialog progressDialog;
    /**
     * Brush width bar; its listener keeps the width between 10 and its maximum of 50.
     */
    public SeekBar sizeSeekBar;

    public View textureView;
    public LinearLayout textureContainer;
    public View drawPanel;
    public View stylePanel;
    public View stickerPanel;

    // TEXT
    public LinearLayout textPanel;
    public EditText textInput;
    public Dialog textDialog;
    public ImageView keyboardIcon,fontIcon,colorIcon,textureIcon,alignIcon,textDoneIcon;
    public GridView fontGrid,colorGrid,freeColorGrid;
    public LinearLayout textColorPanel;

    public SeekBar opacitySeekBar;

    /**
     * Drawable id of the current frame, 0 when the intent gave none; it is also the key into
     * LayoutProvider for slot points and clip paths, so it must hold a layout-known frame before
     * any slot is filled.
     */
    public int frameResId;
    public Bitmap addPhotoBitmap;
    public Bitmap frameBitmap;
    /**
     * 1-based number of the slot last tapped, copied from CollageSlot.index; placement subtracts
     * one to index the point and path arrays, so slot 1 reads entry 0.
     */
    public int selectedIndex ;
    /**
     * Written by mapToCanvas as a side effect and read by the clip-path loops just after they call
     * it; building a path without that call first would use the scale of an earlier mapping.
     */
    public float scaleY;
    public float scaleX;
    /**
     * Absolute path of the last flipped photo written by FlipPhotoTask, or null after a failed
     * write; FlipPhotoTask.onPostExecute chooses its next step by this value.
     */
    public String savedPath;
    /**
     * The unflipped decode made by FlipBitmapClickListener; FlipPhotoTask recycles and clears it
     * once the flipped copy is on disk.
     */
    public Bitmap tempBitmap;

    public ArrayList<String> pathList = new ArrayList<String>();
    /**
     * Starts at 1 and grows by one for each photo placed into an empty slot; the save button needs
     * it above the slot count, so a 4-slot frame needs 4 placements to reach 5.
     */
    public int saveCounter = 1;
    /**
     * Asset paths given to FontAdapter; onFontSelected receives one back and loads it with
     * Typeface.createFromAsset, so each entry must name a file under assets.
     */
    public String fontAssets[] = new String[]{ "fonts/hellofont1.ttf",
            "fonts/hellofont2.otf",
            "fonts/hellofont3.TTF",
            "fonts/hellofont4.otf",
            "fonts/hellofont5.ttf",
            "fonts/hellofont6.otf",
            "fonts/hellofont7.TTF",
            "fonts/hellofont8.ttf",
            "fonts/hellofont9.ttf",
            "fonts/hellofont10.ttf",
            "fonts/hellofont11.otf",
            "fonts/hellofont12.ttf",
            "fonts/hellofont13.ttf",
            "fonts/hellofont14.otf",
            "fonts/hellofont15.ttf","fonts/hellofont16.ttf","fonts/hellofont17.ttf",
            "fonts/hellofont18.otf",
            "fonts/hellofont19.ttf",
            "fonts/hellofont20.ttf",
            "fonts/hellofont21.ttf",
            "fonts/hellofont22.ttf",
            "fonts/hellofont23.ttf",
            "fonts/hellofont24.ttf",
            "fonts/hellofont25.otf",
            "fonts/hellofont26.ttf",
            "fonts/hellofont27.ttf",
            "fonts/hellofont28.ttf",
            "fonts/hellofont29.otf",
            "fonts/hellofont30.otf",
            "fonts/hellofont31.ttf",
            "fonts/hellofont32.ttf",
            "fonts/hellofont33.otf",
            "fonts/hellofont34.otf",
            "fonts/hellofont35.ttf",
            "fonts/hellofont36.ttf",
            "fonts/hellofont37.ttf",
            "fonts/hellofont38.ttf"};// Array to store all fonts.
    /**
     * Built anew each time the sticker button opens the picker; onStickerSelected dismisses it,
     * which needs it to exist first.
     */
    public Dialog stickerDialog;
    public GridView stickerGrid;
    public ImageView emojiIcon,snapIcon,stickerLoveIcon,stickerFoodIcon,stickerEmoticonIcon,stickerFlowerIcon,stickerHandIcon,stickerComicIcon,stickerVectorIcon,stickerFlagIcon,stickerFestivalIcon;
    /**
     * Adapter of the sticker grid; the category listeners below change its mode and call
     * notifyDataSetChanged to switch lists.
     */
    public StickerAdapter stickerAdapter;
    /**
     * Background colour of the text being edited; OpacityChangeListener keeps its red, green and
     * blue and replaces the alpha. 0 means fully transparent.
     */
    public int textColor;
    public float density;
    /**
     * Texture drawable picked at random in onCreate; onFrameSelected rebuilds the background from
     * the same id so a frame change keeps the texture.
     */
    public int textureResId;
    public LinearLayout textTypePanel;
    /**
     * Text field of the text dialog; it is null until that dialog is first opened, and the colour,
     * font and opacity callbacks all write to it.
     */
    public CustomEditText customEditText;

    // INTERSTITIAL
    public c_2 interstitialAd;

    public FrameLayout adContainer;
    public b_2 bannerAd;

    public LayoutProvider stickerLoader;
    public LayoutProvider effectsProvider;
    public LayoutProvider imageProvider;

    /**
     * Slot photo chosen by long press or by its edit button; the replace, edit and flip tasks read
     * its clipPath and pass it to placePhoto as the sticker to remove.
     */
    public PhotoSticker selectedItem;
    public int frameType,pageNumber = 1;
    public TextSticker textSticker;
    /**
     * Pointer state of the last tap or long press; the static placePhoto tests whether it lies
     * inside the slot's clip region.
     */
    public TouchTracker.PointerState touchPoint;
    public int strokeWidth;
    /**
     * Chooses the preference key that showColorPicker writes: true stores the text colour under
     * color_2, false stores the brush colour under color_1.
     */
    public boolean textColorMode;

    // BANNER
    public final void setupBannerAd(c.d.b.a.a.g adSize) {
        // Builds a new banner view, makes it the single child of adContainer, applies the given
        // size and passes it the request built from tp; adContainer must already be found, as
        // onCreate does before calling.
        bannerAd = new b_2(this);
        bannerAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        bannerAd.setBackgroundColor( getResources().getColor(android.R.color.holo_blue_light));
        // Clearing the container first means repeated calls still leave exactly one banner view
        // inside it.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        bannerAd.setAdSizes(adSize);
        tp builder = new tp();
        builder.d.add("TEST_DEVICE_ID_PLACEHOLDER");
        up adRequest = new up(builder);
        bannerAd.c_4.d(adRequest);
    }

    /**
     * Closes only the first shown panel in the fixed order text, draw, texture, sticker, text
     * type, style; the activity goes back only when none of them is shown. Drawing mode is
     * switched off on every call.
     */
    public final void handleBack() {
        collageView.editMode = false;
        collageView.editMode = false;
        if (textPanel.isShown()) {
            textPanel.setVisibility(View.GONE);
        } else if (drawPanel.isShown()) {
            drawPanel.setVisibility(View.GONE);
        } else if (textureView.isShown()) {
            textureView.setVisibility(View.GONE);
        } else if (stickerPanel.isShown()) {
            stickerPanel.setVisibility(View.GONE);
        } else if (textTypePanel.isShown()) {
            textTypePanel.setVisibility(View.GONE);
        } else if (stylePanel.isShown()) {
            stylePanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Ad setup runs first inside try blocks that swallow every exception, so a failure there never
     * stops the editor from opening. The canvas view must be found before createMaskedTexture and
     * setImages run, as both read its image.
     */
    @Override
    public void onCreate(Bundle first) {
        super.onCreate(first);
        setContentView(R.layout.c8526);

        // BANNER
        try {
            // With a network a banner sized to the screen is requested; without one the ad
            // container is collapsed to zero height instead.
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                AppHelper.initializeAds(this, new c.d.b.a.a.w.c_2() {
                    @Override
                    public void a(c.d.b.a.a.w.b_2 status) {
                    }
                });
                // BRING ADS
                c.d.b.a.a.g adSize;
                ArrayList<String> testDeviceIds = new ArrayList<>();
                AppHelper.setRequestConfiguration(new c.d.b.a.a.p(-1, -1, null, testDeviceIds));
                adContainer = findViewById(R.id.ad_view_container);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density1 = outMetrics.density;
                // A width of 0 means the container has not been laid out yet, and then the screen
                // width stands in; dividing by density turns pixels into dp, so 1080 px at density
                // 3.0 gives 360.
                float adWidthPixels = adContainer.getWidth();
                if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
                int adWidth = (int) (adWidthPixels / density1);
                adSize = c.d.b.a.a.g.a(this, adWidth);
                setupBannerAd(adSize);
            } else {
                adContainer = findViewById(R.id.ad_view_container);
                adContainer.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }

        // Text background starts at 0, fully transparent.
        textColor = 0;

        String root = AppPaths.rootDir;
        // INTERSTITIAL
        try {
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                AppHelper.initializeAds(this, new c.d.b.a.a.w.c_2() {
                    @Override
                    public void a(c.d.b.a.a.w.b_2 status) {
                    }
                });
                c.d.b.a.a.t.a_2.a_3 requestBuilder = new c.d.b.a.a.t.a_2.a_3();
                c.d.b.a.a.t.a_2 adRequest = new c.d.b.a.a.t.a_2(requestBuilder);
                // The load outcome arrives in InterstitialListener, which stores or clears
                // interstitialAd on this activity.
                c_2.d(this, getResources().getString(R.string.ad_interstitial_id), adRequest,
                        new InterstitialListener(this));
            }
        } catch (Exception e) {
        }

        layoutProvider = new LayoutProvider();
        //creating application directory if it has not been created yet
        appDirectory = new File(root);
        if (!appDirectory.exists()) {
            appDirectory.mkdirs();
        }

        File creationsDir = new File(AppPaths.tempDir);
        if (!creationsDir.exists()) {
            creationsDir.mkdirs();
        }

        stylePanel = findViewById(R.id.includestyle);

        frameResId = 0;
        Bundle extras = getIntent().getExtras();
        // Both type and frame are read only when the frame key is present; otherwise frameResId
        // stays 0 and no frame bitmap is loaded below.
        if (extras != null && extras.containsKey("frame")) {
            frameType = extras.getInt("type");
            frameResId = extras.getInt("frame");
        }

        collageView = (CollageView) findViewById(R.id.clgmagicview);

        collageView.setOnTapListener(this);
        collageView.setOnButtonClickListener(this);
        // The brush colour is restored from color_1, the same key showColorPicker writes in brush
        // mode; the default applies on first run.
        int brushColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", 0xFFF31919);
        collageView.paintColor = brushColor;
        collageView.paint.setColor(brushColor);
        collageView.invalidate();
        sizeSeekBar = (SeekBar)findViewById(R.id.dummy2);
        sizeSeekBar.setMax(50);
        sizeSeekBar.setProgress(10);
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Values below 10 are raised to 10, so the brush is 10 to 50 pixels wide although
                // the bar itself starts at 0.
                if(progress < 10)progress = 10;
                strokeWidth = progress;
                collageView.strokeWidth = strokeWidth;
                collageView.paint.setStrokeWidth(progress);
                collageView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        textureView = findViewById(R.id.includetexture);
        stickerPanel = findViewById(R.id.includesticker);
        textTypePanel = (LinearLayout)findViewById(R.id.includestickertexttypes);

        textureContainer = findViewById(R.id.lintextures);

        // The texture strip is rebuilt from scratch, one inflated item per entry of
        // AppUtils.textureIds.
        if (textureContainer != null) textureContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < AppUtils.textureIds.length; i++) {
            RelativeLayout frameItemLayout = (RelativeLayout) inflater.inflate(R.layout.c9516, null);
            // Each texture item's view id is its index into AppUtils.textureIds.
            frameItemLayout.setId(i);
            frameItemLayout.setOnClickListener(new TextureSelectClickListener(this));
            ImageView imageview = (ImageView) frameItemLayout.findViewById(R.id.imageView9);
            imageview.setImageResource(AppUtils.textureIds[i]);
            textureContainer.addView(frameItemLayout);
        }

        textureView.setVisibility(View.GONE);
        drawPanel = findViewById(R.id.meaningless3);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();

        // getSize is tried first; where the platform lacks it and throws NoSuchMethodError, the
        // older width and height getters fill the point.
        try{
            display.getSize(size);
        }
        catch (NoSuchMethodError e){
            size.x = display.getWidth();
            size.y = display.getHeight();
        }

        screenSize = size;

        // loadBitmap with false decodes at the resource's stored pixel size, without density
        // scaling.
        addPhotoBitmap = loadBitmap(R.drawable.addphoto, false);

        if (frameResId != 0) {
            frameBitmap = loadBitmap(frameResId, false);
            collageView.frameImage = frameBitmap;
            collageView.invalidate();
        }
        textInput = (EditText) findViewById(R.id.textEdit);
        textInput.addTextChangedListener(new TextChangeWatcher(this));
        textInput.setOnFocusChangeListener(new FocusHideKeyboardListener(this));
        // The view is reset here: no slots yet, the add-photo bitmap as the empty-slot placeholder
        // and the screen size for its mapping; slots are filled by onFrameSelected.
        pathList.clear();
        textPanel = (LinearLayout) findViewById(R.id.incudetext);
        textPanel.setVisibility(View.INVISIBLE);
        collageView.frameId = frameResId;
        collageView.placeholder = addPhotoBitmap;
        collageView.screenSize = screenSize;
        collageView.slots.clear();

        density = getResources().getDisplayMetrics().density;
        // A random index picks one texture; one texture id is then swapped for texture_final_1
        // before use.
        int random = new Random().nextInt(AppUtils.textureIds.length);
        textureResId = AppUtils.textureIds[random];
        if (textureResId == R.drawable.text_font_12) {
            textureResId = R.drawable.texture_final_1;
        }
        // The background is the texture cut to the view image's shape by createMaskedTexture, then
        // given a dark blurred outline by createShadow.
        Bitmap textureBitmap = createMaskedTexture(textureResId);
        collageView.setImages(createShadow(textureBitmap));
        collageView.invalidate();

        LinearLayout frameConstainer = findViewById(R.id.linear_frame);
		int[] lID = FrameCatalog.frameIds;
		// Thumbnail edge length in pixels, used for both width and height of each frame image.
		int frameSize = (int) getResources().getDimension(R.dimen.textureSize);
        if (frameConstainer != null) frameConstainer.removeAllViewsInLayout();
        // The catalog's static arrays are replaced: frameIds from LayoutProvider.frameThumbs and
        // frameDrawables from LayoutIds.maskIds. The loop runs over frameIds but shows
        // frameDrawables, so maskIds must be at least as long as frameThumbs.
        FrameCatalog.frameIds = LayoutProvider.frameThumbs;
        FrameCatalog.frameDrawables = LayoutIds.maskIds;
        for (int i = 0; i < FrameCatalog.frameIds.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(frameSize, frameSize);
            params.setMargins(5, 5, 5, 5);
            ImageView imageview = new ImageView(this);
            imageview.setLayoutParams(params);
            imageview.setImageResource(FrameCatalog.frameDrawables[i]);
            // Each thumbnail's view id is its index in the catalog arrays; FrameClickListener
            // receives the view itself.
            imageview.setId(i);
            imageview.setOnClickListener(new FrameClickListener(this, imageview));
            frameConstainer.addView(imageview);
        }
    }

    /**
     * Passes the DCIM temp folder path, the same folder FlipPhotoTask writes flipped photos to, to
     * c.d.b.b.a_2.f; any exception there is ignored so the banner step and super.onDestroy still
     * run.
     */
    @Override
    public void onDestroy() {
        try {
            c.d.b.b.a_2.f(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    + "/" + AppConfig.folderName + "/temp");
        } catch (Exception e) {
        }

        // bannerAd stays null when there was no network in onCreate, so each lifecycle method
        // checks it first.
        if (bannerAd != null) {
            bannerAd.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.c();
        }
    }

    /**
     * Decodes a drawable as RGB_565 with dithering: 2 bytes per pixel against 4 for ARGB_8888,
     * with no alpha channel. scale chooses whether the decoder applies density scaling.
     */
    public final Bitmap loadBitmap(int resId, boolean scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither=true;
        options.inPreferredConfig=Bitmap.Config.RGB_565;

        if (scale) {
            options.inScaled = true;
        } else {
            options.inScaled = false;
        }

        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    /**
     * Any non-OK result only marks this activity's own result as cancelled and stops. Code 100
     * fills an empty slot through ApplyFrameTask, 101 swaps in an edited photo through
     * LoadPhotoTask, and 105 swaps in a newly picked photo through LoadPictureTask.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            return;
        }
        switch (requestCode) {
            case 100: {
                if (resultCode == RESULT_OK) {
                    if (result != null) {
                        String filePath = result.getStringExtra("path");
                        if (filePath != null) {
                            new ApplyFrameTask().execute(result.getStringExtra("path"));
                        }
                    }
                }
            }
            break;
            case 101:
                try {
                    // The photo editor returns its file under savepath in the extras, unlike the
                    // picker's path extra; missing extras raise inside the try and are only
                    // logged.
                    String filePath = result.getExtras().getString("savepath");
                    if (filePath != null) {
                        new LoadPhotoTask(filePath).execute(filePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 200:
                if (result != null) {
                    Bundle bundle = result.getExtras();
                    if (bundle != null) {
                        bundle.getBoolean("bitmapchanged");
                    }
                }
                break;
            case 105:
                if (resultCode == RESULT_OK) {
                    if (result != null) {
                        String filePath = result.getStringExtra("path");
                        if (filePath != null) new LoadPictureTask(filePath).execute(filePath);
                    }
                }
                break;
        }

    }

    /**
     * Replaces a slot photo from a file: it decodes the file within the screen size, checks that
     * touchPoint lies inside clipPath's filled region, and then, on the UI thread, removes the old
     * sticker, adds the new one clipped to the same path and copies the old placement onto it. A
     * touch outside the region changes nothing. It is called from doInBackground, so the view is
     * touched only inside runOnUiThread.
     */
    public static void placePhoto(CollageEditorActivity6 editor, String path, Path clipPath, Object sticker) {
        // selectedIndex is 1-based, so it must be at least 1; slot 3 reads points[2].
        float[][] points = editor.layoutProvider.getPoints(editor.frameResId);
        int index = editor.selectedIndex - 1;

        float dx = points[index][0];
        float dy = points[index][1];

        // A zero-size rect at the slot's point; mapToCanvas maps it to view pixels and also
        // refreshes scaleX and scaleY.
        RectF location = new RectF(dx - 0.0F, dy - 0.0F, dx + 0.0F, dy + 0.0F);

        // Create photo sticker
        Bitmap bitmap = AppHelper.decodeBitmap(editor, editor.screenSize.x, editor.screenSize.y,
                true, null, path);

        // Resize clip point
        RectF clipSize = editor.mapToCanvas(editor.screenSize, location);

        // The path's own bounds clip the Region built from it, which yields the path's filled area
        // for the hit test below.
        Region region = new Region();
        RectF rectF = OutlineSupport.getPathBounds(clipPath, true);// Computes the bounds of shape
        Region clipRegion = new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        region.setPath(clipPath, clipRegion);

        for (int i = 0; i < points.length; i++) {
            // The test depends only on touchPoint, so the first passing check places the photo and
            // break ends the loop.
            if (region.contains((int) editor.touchPoint.x, (int) editor.touchPoint.y)) {
                PhotoSticker temp = new PhotoSticker(bitmap, editor.getResources());
                PhotoSticker photo = (PhotoSticker) sticker;
                PhotoSticker.Transform trans = photo.transform;
                // When the old sticker carries no transform, one is built from its current centre,
                // scale and angle, so the new photo keeps the old one's placement.
                if (trans == null) {
                    CollageView canvasView = editor.collageView;
                    trans = new PhotoSticker.Transform();
                    float centerX, centerY, stickerScaleX, stickerScaleY, angle;
                    // With mode bit 2 clear a single scale is used, the mean of the x and y
                    // scales: 1.2 and 0.8 give 1.0.
                    int mode = canvasView.flags;
                    if (sticker instanceof TextSticker) {
                        TextSticker text = (TextSticker) sticker;
                        centerX = text.centerX;
                        centerY = text.centerY;
                        stickerScaleX = text.textScaleX;
                        stickerScaleY = text.textScaleY;
                        angle = text.textAngle;
                    } else {
                        canvasView.selectedPhoto = photo;
                        centerX = photo.centerX;
                        centerY = photo.centerY;
                        stickerScaleX = photo.scaleX;
                        stickerScaleY = photo.scaleY;
                        angle = photo.angle;
                    }
                    // Mode bit 2 selects separate x/y scaling, bit 1 enables rotation
                    trans.set(centerX, centerY, (mode & 2) == 0, (stickerScaleX + stickerScaleY) / 2.0F,
                            (mode & 2) != 0, stickerScaleX, stickerScaleY, (mode & 1) != 0, angle);
                }

                // Copied into a final local so the lambda can capture it.
                final PhotoSticker.Transform oldTrans = trans;
                // The canvas draws its items on the UI thread, so they change there too.
                editor.runOnUiThread(() -> {
                // The old sticker goes before the new one is added, so the slot holds one photo.
                editor.collageView.getPhoto().remove(sticker);

                temp.imagePath = path;
                // userAdded false marks a slot photo: long press offers its options and
                // onFrameSelected moves it to the new frame's slots.
                temp.userAdded = false;
                temp.selected = false;
                editor.collageView.items.add(temp);
                // attachItem clips the new photo to the slot's path first; applyTransform then
                // sets the copied placement last.
                editor.collageView.attachItem(editor.getBaseContext(), clipSize, clipPath);
                temp.applyTransform(oldTrans);
                });
                break;
            }
        }
    }

    /**
     * Switches to another frame: loads its bitmap, rebuilds the slots from the layout points,
     * rebuilds the background, then puts the existing slot photos into the new slots in their old
     * order. Picking the current frame again does nothing. Free stickers and text stay where they
     * are.
     */
    @Override
    public void onFrameSelected(int frameID) {
        if (frameResId == frameID)
            return;

        frameResId = frameID;

        // Update frame
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // Unlike the loadBitmap call in onCreate, this decode uses density scaling.
        options.inScaled = true;

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), frameID, options);

        // Update photo clips
        collageView.frameId = frameResId;
        float[][] cellPoints = layoutProvider.getPoints(frameResId);
        ArrayList<CollageSlot> cellList = new ArrayList<CollageSlot>();
        // Slot numbers start at 1 to match selectedIndex; each slot starts with the placeholder
        // image at its point mapped to view pixels.
        for (int i = 0; i < cellPoints.length; i++) {
            PointF point = collageView.mapPoint(collageView.screenSize, cellPoints[i][0], cellPoints[i][1]);
            CollageSlot cell = new CollageSlot(collageView.placeholder, point.x, point.y);
            cell.index = i + 1;
            cellList.add(cell);
        }
        collageView.slots.clear();
        collageView.slots.addAll(cellList);
        collageView.slotsChanged = true;
        // The old frame bitmap is recycled and the field nulled before the new one is set, so the
        // view never holds a recycled frame.
        if (collageView.frameImage != null && !collageView.frameImage.isRecycled()) {
            collageView.frameImage.recycle();
            collageView.frameImage = null;
            System.gc();
        }
        collageView.frameImage = bitmap;
        collageView.invalidate();
        // The background is rebuilt from the same textureResId so the texture stays across frames.
        collageView.setImages(createShadow(createMaskedTexture(textureResId)));

        int layoutId = frameResId;
        float[][] layout = layoutProvider.getPoints(layoutId);
        float[][][] clips = LayoutProvider.getPaths(layoutId);
        // Snapshot taken before slot photos are removed from items below, so the loop still sees
        // them in their old order.
        ArrayList<Object> items = new ArrayList<Object>(collageView.getPhoto());
        // Drop the auto-placed photos, they are placed again below
        for (int i = 0; i < collageView.items.size(); i++) {
            if (collageView.items.get(i) instanceof PhotoSticker
                    && !((PhotoSticker) collageView.items.get(i)).userAdded) {
                collageView.items.remove(i);
                // Stepping back keeps i on the element that slid into the removed position;
                // without it every other slot photo would be skipped.
                i--;
            }
        }
        int index = 0;
        for (Object object : items) {
            if (object instanceof PhotoSticker) {
                PhotoSticker sticker = (PhotoSticker) object;

                // Only auto-placed photos
                if (!sticker.userAdded) {
                    // Photos beyond the new frame's path count are not added back: five slot
                    // photos moved into a 3-slot frame keep only the first three.
                    if (index >= clips.length)
                        continue;

                    float dx = layout[index][0];
                    float dy = layout[index][1];

                    RectF pos = new RectF(dx - 0.0F, dy - 0.0F, dx + 0.0F, dy + 0.0F);

                    // Update photo position
                    RectF clipSize = mapToCanvas(screenSize, pos);
                    // Layout points are scaled by scaleX and scaleY, just set by mapToCanvas
                    // above, and shifted by the view's drawRect origin; the first point starts the
                    // polygon and each later one adds an edge. With scaleX 2 and drawRect.left 20,
                    // x 100 becomes 220.
                    Path clip = new Path();
                    float[][] path = clips[index];
                    boolean f = true;

                    for (int i = 0; i < path.length; i++) {
                        if (f) {
                            clip.moveTo((path[i][0] * scaleX) + collageView.drawRect.left,
                                    (path[i][1] * scaleY) + collageView.drawRect.top);
                            f = false;
                        } else {
                            clip.lineTo((path[i][0] * scaleX) + collageView.drawRect.left,
                                    (path[i][1] * scaleY) + collageView.drawRect.top);
                        }
                    }

                    sticker.selected = false;
                    collageView.items.add(sticker);
                    collageView.attachItem(this.getBaseContext(), clipSize, clip);

                    collageView.slots.get(index).filled = true;
                    collageView.invalidate();
                    index++;
                }
            }
        }
        // The save check counts the photos the new frame kept, not those placed before.
        saveCounter = index + 1;
        collageView.invalidate();
    }

    /**
     * One particular colour value opens the e.a.a_2 dialog, whose a callback stores its colour and
     * applies it as the text background; another particular value is turned into 0, fully
     * transparent; any other colour applies directly. Both paths end by moving the opacity bar to
     * 255. customEditText and opacitySeekBar must exist, so the text dialog must have been opened.
     */
    @Override
    public void onBackgroundColorSelected(int color) {
        if (Color.parseColor("#f2f1f0") == color) {
            e.a.a_2 colorPickerDialog = new e.a.a_2(this, Color.RED, true, new e.a.a_2.h() {

                @Override
                public void a(e.a.a_2 colorPickerDialog2, int color) {
                    textColor = color;
                    customEditText.setBackgroundColor(color);
                }

                @Override
                public void b(e.a.a_2 colorPickerDialog2) {
                }
            });
            colorPickerDialog.a.show();
        } else {
            if (Color.parseColor("#123123") == color) {
                color = 0x0;
            }
            textColor = color;
            customEditText.setBackgroundColor(color);
        }
        opacitySeekBar.setProgress(255);
    }

    /**
     * The value that clears the background in onBackgroundColorSelected here opens the e.a.a_2
     * dialog instead; any other value becomes the text colour directly.
     */
    @Override
    public void onTextColorSelected(int color) {
        if (Color.parseColor("#123123") == color) {
            e.a.a_2 colorPickerDialog = new e.a.a_2(this, Color.RED, true, new e.a.a_2.h() {

                @Override
                public void a(e.a.a_2 colorPickerDialog2, int color) {
                    customEditText.setTextColor(color);
                }

                @Override
                public void b(e.a.a_2 colorPickerDialog2) {
                }
            });
            colorPickerDialog.a.show();
        } else {
            customEditText.setTextColor(color);
        }
    }

    /**
     * Opens the e.a.a_2 dialog and hands its colour to OutlineSupport.putInt under color_2 or
     * color_1, chosen by textColorMode. Only a brush colour reaches the view at once; the text
     * colour is read from color_2 later, when the text panel's done button builds a TextSticker.
     */
    public void showColorPicker() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String key = textColorMode ? "color_2" : "color_1";
        prefs.getInt(key, 0xFFF31919);

        e.a.a_2 colorDialog = new e.a.a_2(this, Color.RED, true, new e.a.a_2.h() {
            @Override
            public void a(e.a.a_2 dialog, int color) {
                if (textColorMode) {
                    OutlineSupport.putInt(prefs, "color_2", color);
                } else {
                    OutlineSupport.putInt(prefs, "color_1", color);
                    collageView.paintColor = color;
                    collageView.paint.setColor(color);
                    collageView.invalidate();
                }
            }

            @Override
            public void b(e.a.a_2 dialog) {

            }
        });
        colorDialog.a.show();
    }

    /**
     * Adds the chosen drawable as a free sticker: userAdded true keeps it out of the slot logic,
     * so frame changes and long presses leave it alone. updateLayout places it, and the sticker
     * dialog from the sticker button is closed.
     */
    @Override
    public void onStickerSelected(int drawableID) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableID);
        PhotoSticker temp = new PhotoSticker(bitmap, getResources());

        collageView.items.add(temp);
        temp.selected = false;
        temp.userAdded = true;

        collageView.getImage().getWidth();
        collageView.getImage().getHeight();

        collageView.updateLayout(this, true);
        if (stickerDialog.isShowing())
            stickerDialog.dismiss();

        collageView.invalidate();
    }

    /**
     * Hides the soft keyboard for the window that holds view, so view must be attached to have a
     * window token.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * item's toString is one of fontAssets; createFromAsset throws for a path that is not in
     * assets.
     */
    @Override
    public void onFontSelected(Object item) {
        Typeface mytypeface = Typeface.createFromAsset(getAssets(),item.toString());//Initialize Typeface for  text
        customEditText.setTypeface(mytypeface);// Applying Typeface to the Text
    }

    // SHADOW
    public Bitmap createShadow(Bitmap bitmap) {
        // Returns a new ARGB_8888 bitmap of the same size: the input's alpha blurred with radius
        // 15 and drawn in black at the offset extractAlpha writes into intArray, then the input
        // drawn unchanged on top.
        int[] intArray = new int[2];
        Bitmap shadowImage = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(shadowImage);
        c.drawColor(0, PorterDuff.Mode.CLEAR);

        Paint p = new Paint();
        // SOLID blur keeps the inside of the shape solid and makes only the outside fuzzy, so the
        // shadow shows as a halo around the shape.
        BlurMaskFilter blurFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);

        p.setMaskFilter(blurFilter);
        Bitmap copy = bitmap.extractAlpha(p, intArray);
        Paint p2 = new Paint();
        p2.setColor(Color.BLACK);

        c.drawBitmap(copy, intArray[0], intArray[1], p2);
        // The alpha copy is freed right after drawing, as nothing else holds it.
        copy.recycle();
        c.drawBitmap(bitmap, 0, 0, null);

        return shadowImage;
    }

    /**
     * Draws the texture stretched to the view image's size, then sets to 0 every texture pixel
     * whose view-image pixel is 0, transparent black. A mask pixel 0x00000000 clears its texture
     * pixel while 0x80FFFFFF keeps it. The drawable must be a BitmapDrawable or the cast fails.
     */
    public Bitmap createMaskedTexture(int textureID) {
        Bitmap imageMask = collageView.getImage();
        Rect bounds = new Rect(0, 0, imageMask.getWidth(), imageMask.getHeight());
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(textureID);
        Bitmap finalBitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(finalBitmap);
        drawable.setBounds(bounds);
        drawable.draw(c);

        // Two int arrays of width times height: a 1000 by 1000 image needs 2 million ints, about 8
        // MB, for the time of the call.
        int[] alpha = new int[bounds.width() * bounds.height()];
        int[] content = new int[bounds.width() * bounds.height()];
        imageMask.getPixels(alpha, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        finalBitmap.getPixels(content, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());

        for (int i = 0; i < alpha.length; i++) {
            if (alpha[i] == 0) {
                content[i] = 0;
            }
        }

        // Writes the masked pixels back into the texture bitmap, which is returned; the view image
        // itself is only read.
        finalBitmap.setPixels(content, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        return finalBitmap;
    }

    /**
     * Maps a rect in layout units to view pixels. The per-axis scale comes from
     * OutlineSupport.scaleRatio of the usable screen length, the screen size minus drawRect's
     * margin on both sides, and the view image's length; the offset is drawRect's left and top.
     * Both scales are also kept in the fields for the clip-path code that follows.
     */
    public RectF mapToCanvas(Point screenSize, RectF drawRect) {
        RectF shiftedRect = new RectF();
        Bitmap background = collageView.getImage();

        int screenWidth = screenSize.x;
        int screenHeight = screenSize.y;

        int canvasWidth = background.getWidth() / 1;
        int canvasHeight = background.getHeight() / 1;

        float left = collageView.drawRect.left;
        float top = collageView.drawRect.top;
        float right = collageView.drawRect.right;
        float bottom = collageView.drawRect.bottom;

        // Usable height is the screen height minus twice drawRect.top: 1920 with top 160 gives
        // 1600.
        float scaleY = OutlineSupport.scaleRatio((int) (screenHeight - (2 * top)), 1f, canvasHeight, 1f);
        float scaleX = OutlineSupport.scaleRatio((int) (screenWidth - (2 * left)), 1f, canvasWidth, 1f);

        this.scaleX = scaleX;
        this.scaleY = scaleY;

        // Each edge is scaled and then shifted: with scaleX 1.5 and left 40, a layout x of 100
        // becomes 190.
        shiftedRect.set((drawRect.left * scaleX) + left, (drawRect.top * scaleY) + top,
                (drawRect.right * scaleX) + left, (drawRect.bottom * scaleY) + top);

        return shiftedRect;
    }

    /**
     * Dispatches every toolbar and panel button by view id. Each toolbar panel button hides the
     * other panels before showing its own, and a second press on an open panel's button closes it.
     * editMode turns true only for the drawing controls: the draw panel, undo, redo, brush size
     * and brush colour.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgdrawclick) {
            if (!drawPanel.isShown()) {
                collageView.editMode = true;
                textPanel.setVisibility(View.GONE);
                // 隐藏文本布局
                textureView.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                textTypePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                drawPanel.setVisibility(View.VISIBLE);
                // 显示面板
                drawPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));

            } else {
                collageView.editMode = false;
                drawPanel.setVisibility(View.GONE);
                // 隐藏面
            }
        } else if (v.getId() == R.id.imgstickerclick) {
            collageView.editMode = false;
            if (stickerPanel.getVisibility() == View.VISIBLE) {
                stickerPanel.setVisibility(View.GONE);
                // 隐藏面
            } else {
                textPanel.setVisibility(View.GONE);
                // 隐藏文本布局
                textTypePanel.setVisibility(View.GONE);
                // 隐藏面
                textureView.setVisibility(View.GONE);
                drawPanel.setVisibility(View.GONE);
                // 隐藏面
                stylePanel.setVisibility(View.GONE);
                // 隐藏面

                stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                // The sticker picker is a new full-screen dialog each time; each category icon
                // gets a listener that switches the adapter's list, and picks come back through
                // onStickerSelected.
                stickerDialog.setContentView(R.layout.c9523);
                stickerDialog.setCancelable(true);
                stickerDialog.setCanceledOnTouchOutside(true);

                stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
                // The grid starts on StickerCatalog.stickers until a category icon is tapped.
                stickerAdapter = new StickerAdapter(CollageEditorActivity6.this, R.layout.c9529,
                        StickerCatalog.stickers, this);
                stickerGrid.setAdapter(stickerAdapter);
                emojiIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoji);
                snapIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickersnap);
                stickerLoveIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerlove);
                stickerEmoticonIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickeremoticon);
                stickerFoodIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerfood);
                stickerFlowerIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerflower);
                stickerHandIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerhand);
                stickerComicIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickercomic);
                stickerVectorIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickervector);
                stickerFlagIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerflag);
                stickerFestivalIcon = (ImageView) stickerDialog.findViewById(R.id.imgstickerfestival);
                emojiIcon.setOnClickListener(new EmojiStickerClickListener(this));
                snapIcon.setOnClickListener(new SnapStickerClickListener(this));
                stickerLoveIcon.setOnClickListener(new LoveStickerClickListener(this));
                stickerEmoticonIcon.setOnClickListener(new Editor6EmoticonStickerClickListener(this));
                stickerFoodIcon.setOnClickListener(new Editor6FoodStickerClickListener(this));
                stickerFlowerIcon.setOnClickListener(new FlowerStickerClickListener(this));
                stickerHandIcon.setOnClickListener(new HandStickerClickListener(this));
                stickerComicIcon.setOnClickListener(new ComicStickerClickListener(this));
                stickerVectorIcon.setOnClickListener(new VectorStickerClickListener(this));
                stickerFlagIcon.setOnClickListener(new Editor6FlagStickerClickListener(this));
                stickerFestivalIcon.setOnClickListener(new Editor6FestivalStickerClickListener(this));

                stickerDialog.show();
            }

        } else if (v.getId() == R.id.imageViewDoneEmoji) {
            stickerPanel.setVisibility(View.GONE);
            // 隐藏面
        } else if (v.getId() == R.id.imgclgclick) {

            collageView.editMode = false;
            if (stylePanel.getVisibility() == View.VISIBLE) {
                stylePanel.setVisibility(View.GONE);
                // 隐藏面
            } else {

                textPanel.setVisibility(View.GONE);
                // 隐藏文本布局
                textTypePanel.setVisibility(View.GONE);
                // 隐藏面
                textureView.setVisibility(View.GONE);
                drawPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                // 隐藏面
                stylePanel.setVisibility(View.VISIBLE);
                // 显示面板
                stylePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));

            }
        } else if (v.getId() == R.id.imgtextureclick) {

            collageView.editMode = false;

            if (textureView.getVisibility() == View.VISIBLE) {
                textureView.setVisibility(View.GONE);
                // 隐藏面
            } else {
                textureView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));

                textPanel.setVisibility(View.GONE);
                // 隐藏文本布局
                stickerPanel.setVisibility(View.GONE);
                textTypePanel.setVisibility(View.GONE);
                // 隐藏面
                stylePanel.setVisibility(View.GONE);
                // 隐藏面
                textureView.setVisibility(View.VISIBLE);
                // 显示面板
                drawPanel.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.ingtexuredone) {
            textureView.setVisibility(View.GONE);
            // 隐藏面
        } else if (v.getId() == R.id.imgtextclick) {

            collageView.editMode = false;
            if (textPanel.getVisibility() == View.VISIBLE) {
                textPanel.setVisibility(View.GONE);
                // 隐藏面
            } else {

                textTypePanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                drawPanel.setVisibility(View.GONE);
                // A new full-screen dialog each time; every icon, grid and customEditText field is
                // rebound to it, so the callbacks always act on the newest dialog.
                textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                textDialog.setContentView(R.layout.c9532);
                textDialog.setCancelable(true);
                textDialog.setCanceledOnTouchOutside(true);
                textDialog.show();
                RelativeLayout relativeLayout = (RelativeLayout) textDialog.findViewById(R.id.reltextgrid);
                // The tool area takes half the screen height from AppUtils.screenHeight, e.g. 960
                // px on a 1920 px screen.
                relativeLayout.getLayoutParams().height = AppUtils.screenHeight / 2;
                keyboardIcon = (ImageView) textDialog.findViewById(R.id.imgkeyboard);
                fontIcon = (ImageView) textDialog.findViewById(R.id.imgfont);
                colorIcon =(ImageView) textDialog.findViewById(R.id.imgcolor);
                textureIcon = (ImageView) textDialog.findViewById(R.id.imgtexture);
                alignIcon = (ImageView) textDialog.findViewById(R.id.imgalighment);
                textDoneIcon = (ImageView) textDialog.findViewById(R.id.imgtextdones);
                customEditText = (CustomEditText) textDialog.findViewById(R.id.customedittext);
                // Text starts centred, the first state of AlignClickListener's cycle.
                customEditText.setGravity(Gravity.CENTER);

                fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
                colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
                freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
                textColorPanel = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
                customEditText.setOnFocusChangeListener(new TextFocusListener(this));
                customEditText.requestFocus();
                opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);
                opacitySeekBar.setOnSeekBarChangeListener(new OpacityChangeListener(this));
                textDoneIcon.setOnClickListener(new TextDoneClickListener(this));
                textureIcon.setOnClickListener(new TextureToggleClickListener(this));
                alignIcon.setOnClickListener(new AlignClickListener(this));
                colorIcon.setOnClickListener(new ColorClickListener(this));
                fontIcon.setOnClickListener(new FontClickListener(this));
                keyboardIcon.setOnClickListener(new KeyboardClickListener(this));
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is forced up at once so typing can start without tapping the field.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
            }
        } else if (v.getId() == R.id.dummy8) {
            collageView.editMode = true;
            // Undo add layer
            if (collageView.undoItems.size() > 0) {
                // The path taken from the end of undoItems is pushed on redoItems, and redo does
                // the reverse, so both lists act as stacks: the latest undo is the first redo.
                DrawPath drawnPath = (DrawPath) OutlineSupport.removeFromEnd(collageView.undoItems, -1);
                collageView.redoItems.add(drawnPath);

                collageView.invalidate();
            }
        } else if (v.getId() == R.id.dummy10) {
            collageView.editMode = true;
            // Redo add layer
            if (collageView.redoItems.size() > 0) {
                DrawPath drawnPath = (DrawPath) OutlineSupport.removeFromEnd(collageView.redoItems, -1);
                collageView.undoItems.add(drawnPath);

                collageView.invalidate();
            }
        } else if (v.getId() == R.id.dummy12) {

            collageView.editMode = false;
            if (!drawPanel.isShown()) {
                return;
            }

            drawPanel.setVisibility(View.GONE);
            // 隐藏面
        } else if (v.getId() == R.id.dummy4) {
            collageView.editMode = true;
            // INVISIBLE rather than GONE keeps the bar's space in the layout, so the panel does
            // not jump.
            if (sizeSeekBar.isShown()) {
                sizeSeekBar.setVisibility(View.INVISIBLE);
            } else {
                sizeSeekBar.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.dummy6) {
            collageView.editMode = true;
            textColorMode = false;
            showColorPicker();
        } else if (v.getId() == R.id.imageViewDone) {
            // The text panel's done button: builds a TextSticker from textInput with the color_2
            // colour and a size of 35 dp, placed in a rect around the screen centre. Empty text
            // only shows a message; either way the text panel hides and the text-type panel shows.
            collageView.editMode = false;
            String text = textInput.getText().toString();

            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
            } else {
                // Place text sticker
                int centerX = screenSize.x / 2;
                // Centre of the screen, not of the view: on 1080 by 1920 it is 540, 960.
                int centerY = screenSize.y / 2;

                // Add the text as a sticker
                Resources res = getResources();

                // Get selected color
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

                int ic = prefs.getInt("color_2", 0xFFF31919);
                // 35 dp in pixels: 105 at density 3.0.
                int textSize = (int) (35 * density);

                // The mask leaves ic unchanged, and %06X pads to at least six digits without
                // cutting, so the default 0xFFF31919 formats as #FFF31919.
                textSticker = new TextSticker(text, null, textSize, ic, String.format("#%06X", (0xFFFFFFFF & ic)),
                        res, this.getBaseContext());

                collageView.items.add(textSticker);

                // Rect from the centre: with size 105 and centre 540, 960 it spans 330 to 640
                // across and 910 to 960 down.
                collageView.attachItem(this, new RectF(centerX - (textSize * 2), centerY - 50, centerX + 100, centerY),
                        null);
                collageView.invalidate();
            }

            textPanel.setVisibility(View.INVISIBLE);
            // 隐藏面
            textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end));
            textTypePanel.setVisibility(View.VISIBLE);
            // 显示面板
        } else if (v.getId() == R.id.colorText) {
            collageView.editMode = false;
            // Switches the shared picker to text-colour mode, so its pick goes to color_2.
            textColorMode = true;
            showColorPicker();

        } else if (v.getId() == R.id.imgtextdoning) {
            textTypePanel.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imgsaveclick) {
            try {

                // Saving waits until saveCounter exceeds the slot count; a 4-slot frame with only
                // three photos placed gets the message instead.
                if (saveCounter <= collageView.slots.size() ) {

                    Toast.makeText(this, "Please Add All photo and than Save Collage !!!", Toast.LENGTH_LONG).show();

                } else {

                    // A non-null capture shows a non-cancellable progress dialog while
                    // SaveBitmapTask crops and writes in the background; every exception in this
                    // branch is swallowed.
                    final Bitmap captured = captureCollage();
                    if (captured != null) {
                        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                        progressDialog.setTitle("Please Wait");
                        progressDialog.setMessage("Saving Photo Collage...");
                        progressDialog.setIndeterminate(false);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        Bitmap bitmap = captureCollage();

                        new SaveBitmapTask(CollageEditorActivity6.this, bitmap).execute();

                    } else {
                        Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * The toolbar back button and the system back key both go through handleBack, so panels close
     * before the activity does.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    public void onClickBack(View v) {
        handleBack();
    }

    /**
     * Draws the view at its current size into a new ARGB_8888 bitmap after calling select(null).
     * The view must be laid out: a width or height of 0 makes createBitmap throw.
     */
    public final Bitmap captureCollage() {
        // Create a bitmap with the collage dimensions
        Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        collageView.select(null);
        collageView.draw(c);
        return bitmap;
    }

    @Override
    public void onRegionTapped(TouchTracker.PointerState touch, Object item) {
        // touchPoint is stored for every tap, slot or not; the placement code reads it later.
        touchPoint = touch;
        // A tap on an empty slot opens the photo picker; the photo comes back on request code 100.
        if (item instanceof CollageSlot) {
            selectedIndex = ((CollageSlot) item).index;
            startActivityForResult(new Intent(this, PhotoSelectionActivity.class), 100);
        }
    }

    @Override
    public void onLongPress(Object item) {
        // A slot photo opens its options: another photo, edit, flip or close.
        if (item instanceof PhotoSticker && !((PhotoSticker) item).userAdded) {
            // The tracker's current state replaces touchPoint, so the replace and flip tasks
            // hit-test against this press.
            touchPoint = collageView.tracker.state;
            selectedItem = (PhotoSticker) item;
            // Each button of this dialog dismisses it before acting, so only one action runs per
            // long press.
            Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.c9512);
            dialog.findViewById(R.id.imgclosed).setOnClickListener(new DismissClickListener(dialog));
            dialog.findViewById(R.id.imgcancel).setOnClickListener(new DismissClickListener(dialog));
            dialog.findViewById(R.id.imgpickphoto).setOnClickListener(new PhotoPickClickListener(dialog));
            dialog.findViewById(R.id.imgedit).setOnClickListener(new EditPhotoClickListener(dialog, item));
            dialog.findViewById(R.id.imgflip).setOnClickListener(new FlipBitmapClickListener(dialog, item));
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
        // The edit button of a photo: the edited photo comes back on request code 101.
        touchPoint = collageView.tracker.state;
        // The cast assumes the button belongs to a PhotoSticker; its imagePath goes to the editor
        // as inputpath.
        selectedItem = (PhotoSticker) item;
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        intent.putExtra("inputpath", selectedItem.imagePath);
        startActivityForResult(intent, 101);
    }

    /**
     * Highlights one tab of the text dialog. With a grid, the keyboard goes down and only that grid
     * shows (the background grid with the opacity bar).
     */
    public void selectTextTab(ImageView tab, View grid) {
        for (ImageView icon : new ImageView[] {keyboardIcon, fontIcon, colorIcon, textureIcon, alignIcon, textDoneIcon}) {
            icon.setBackgroundResource(icon == tab ? R.color.color_text2 : R.drawable.text_font);
        }
        // Without a grid, such as for the keyboard and align tabs, only the highlight changes and
        // the open grid stays as it was.
        if (grid != null) {
            hideKeyboard(this, customEditText);
            for (View panel : new View[] {fontGrid, colorGrid, freeColorGrid, textColorPanel}) {
                boolean shown = panel == grid || (grid == freeColorGrid && panel == textColorPanel);
                panel.setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Keyboard tab of the text dialog: highlights itself and toggles the soft keyboard.
     */
    public class KeyboardClickListener implements View.OnClickListener {
        public final CollageEditorActivity6 owner;

        public KeyboardClickListener(CollageEditorActivity6 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            owner.selectTextTab(owner.keyboardIcon, null);
            ((InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public class FontClickListener implements View.OnClickListener {
        public final CollageEditorActivity6 owner;

        public FontClickListener(CollageEditorActivity6 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            // The font adapter is created anew on each tap; picks come back through
            // onFontSelected.
            owner.selectTextTab(owner.fontIcon, owner.fontGrid);
            // Picks come back as onFontSelected.
            owner.fontGrid.setAdapter(new FontAdapter(owner, R.layout.c9526, owner.fontAssets, owner));
        }
    }

    public class ColorClickListener implements View.OnClickListener {
        public final CollageEditorActivity6 owner;

        public ColorClickListener(CollageEditorActivity6 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            // The colour grid lists EditMode.textColors and reports through onTextColorSelected.
            owner.selectTextTab(owner.colorIcon, owner.colorGrid);
            // Picks come back as onTextColorSelected.
            owner.colorGrid.setAdapter(new ColorAdapter(owner, R.layout.c9529, EditMode.textColors, owner));
        }
    }

    public class AlignClickListener implements View.OnClickListener {
        public final CollageEditorActivity6 owner;

        public AlignClickListener(CollageEditorActivity6 activity) {
            this.owner = activity;
        }

        /**
         * Cycles the alignment of the text: centre, left, right, centre; the icon shows the one
         * just applied.
         */
        @Override
        public void onClick(View v) {
            owner.selectTextTab(owner.alignIcon, null);
            // Only the horizontal bits are compared, so vertical gravity does not affect the
            // cycle; Gravity.CENTER's horizontal part is CENTER_HORIZONTAL, and any other value
            // such as RIGHT goes back to centre.
            int gravity = owner.customEditText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravity == Gravity.CENTER_HORIZONTAL) {
                owner.customEditText.setGravity(Gravity.LEFT);
                owner.alignIcon.setImageResource(R.drawable.text_font_3);
            } else if (gravity == Gravity.LEFT) {
                owner.customEditText.setGravity(Gravity.RIGHT);
                owner.alignIcon.setImageResource(R.drawable.text_font_4);
            } else {
                owner.customEditText.setGravity(Gravity.CENTER);
                owner.alignIcon.setImageResource(R.drawable.text_font_2);
            }
        }
    }

    /**
     * Done tab of the text dialog: the text, drawn with its font, colours and alignment, becomes a
     * sticker on the canvas. Empty text only shows a message.
     */
    public class TextDoneClickListener implements View.OnClickListener {
        /**
         * Owner activity whose customEditText, canvas view and textDialog are read when done is
         * tapped.
         */
        public final CollageEditorActivity6 owner;

        public TextDoneClickListener(CollageEditorActivity6 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            CustomEditText text = owner.customEditText;
            if (text.getText().toString().length() == 0) {
                Toast.makeText(owner, "Please Add Text", Toast.LENGTH_SHORT).show();
                return;
            }
            text.clearFocus();
            hideKeyboard(owner, text);
            // A text view that has not been laid out yet is measured first: a bitmap needs a size.
            if (text.getWidth() == 0) {
                text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                text.layout(0, 0, text.getMeasuredWidth(), text.getMeasuredHeight());
            }
            // Bitmap size equals the text view's size: 600 by 150 pixels takes 360,000 pixels,
            // about 1.4 MB at ARGB_8888.
            Bitmap bitmap = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
            text.draw(new Canvas(bitmap));
            PhotoSticker sticker = new PhotoSticker(bitmap, owner.getResources());
            // Marked user-added, so the text is a free sticker that frame changes and slot dialogs
            // leave alone.
            sticker.userAdded = true;
            owner.collageView.items.add(sticker);
            owner.collageView.updateLayout(owner, true);
            owner.collageView.invalidate();
            owner.textDialog.dismiss();
        }
    }

    public class TextFocusListener implements View.OnFocusChangeListener {
        public final CollageEditorActivity6 owner;

        public TextFocusListener(CollageEditorActivity6 activity) {
            this.owner = activity;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The keyboard comes up while the text has the focus.
            if (hasFocus) {
                ((InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public class OpacityChangeListener implements SeekBar.OnSeekBarChangeListener {
        public final CollageEditorActivity6 owner;

        public OpacityChangeListener(CollageEditorActivity6 activity) {
            this.owner = activity;
        }

        /**
         * Keeps the red, green and blue of the text background (textColor) and replaces its alpha.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Example: textColor 0xFF3366CC with progress 128 gives 0x803366CC, the same colour
            // half transparent. The bar's range is taken as the 0 to 255 alpha range.
            owner.customEditText.setBackgroundColor(Color.argb(progress, Color.red(owner.textColor),
                    Color.green(owner.textColor), Color.blue(owner.textColor)));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Keeps a loaded interstitial on the owner for the save to show; a failed load clears it.
     */
    public class InterstitialListener extends c.d.b.a.a.t.d_2 {
        /**
         * Activity whose interstitialAd field receives the loaded object or null.
         */
        public final CollageEditorActivity6 owner;

        public InterstitialListener(CollageEditorActivity6 activity) {
            this.owner = activity;
        }

        @Override
        public void b(Object ad) {
            owner.interstitialAd = (c_2) ad;
        }

        @Override
        public void a(c.d.b.a.a.m loadAdError) {
            owner.interstitialAd = null;
        }
    }

    /**
     * The sticker category listeners below each set the adapter's mode to one StickerIds list and
     * notify it; stickerAdapter exists only once the sticker dialog has been opened.
     */
    public class EmojiStickerClickListener implements View.OnClickListener {
        public final CollageEditorActivity6 owner;

        public EmojiStickerClickListener(CollageEditorActivity6 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            owner.stickerAdapter.mode = StickerIds.items;
            owner.stickerAdapter.notifyDataSetChanged();
        }
    }

    public class SnapStickerClickListener implements View.OnClickListener {
        public final CollageEditorActivity6 owner;

        public SnapStickerClickListener(CollageEditorActivity6 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            owner.stickerAdapter.mode = StickerIds.snap;
            owner.stickerAdapter.notifyDataSetChanged();
        }
    }

    public class LoveStickerClickListener implements View.OnClickListener {
        public final CollageEditorActivity6 owner;

        public LoveStickerClickListener(CollageEditorActivity6 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            owner.stickerAdapter.mode = StickerIds.love;
            owner.stickerAdapter.notifyDataSetChanged();
        }
    }

    public class FlowerStickerClickListener implements View.OnClickListener {
        public final CollageEditorActivity6 owner;

        public FlowerStickerClickListener(CollageEditorActivity6 activity) {
            this.owner = activity;
        }

        @Override
        public void onClick(View v) {
            owner.stickerAdapter.mode = StickerIds.flower;
            owner.stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared by the close and cancel buttons of the long-press dialog.
     */
    public class DismissClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public DismissClickListener(Dialog d) {
            this.dialog = d;

        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

    /**
     * Sends the slot photo's file to PhotoEditorActivity; the result returns on request code 101
     * to LoadPhotoTask, which swaps it in through placePhoto.
     */
    public class EditPhotoClickListener implements View.OnClickListener {
        public final Dialog dialog;
        public final Object sticker;

        public EditPhotoClickListener(Dialog d, Object sticker) {
            this.dialog = d;
            this.sticker = sticker;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            Intent intent = new Intent(CollageEditorActivity6.this, PhotoEditorActivity.class);
            intent.putExtra("inputpath", ((PhotoSticker) sticker).imagePath);
            CollageEditorActivity6.this.startActivityForResult(intent, 101);
        }
    }

    /**
     * Flips the slot photo: decodes its file within the screen size on the UI thread, mirrors it,
     * then FlipPhotoTask writes it to a temp PNG and FlipResultTask swaps that file into the slot.
     */
    public class FlipBitmapClickListener implements View.OnClickListener {
        public final Dialog dialog;
        public final Object sticker;

        public FlipBitmapClickListener(Dialog d, Object sticker) {
            this.dialog = d;
            this.sticker = sticker;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();

            // Get bitmaps
            Point screenSize = new Point();

            screenSize = new Point(getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels);

            tempBitmap = AppHelper.decodeBitmap(CollageEditorActivity6.this, screenSize.x, screenSize.y, true, null,
                    ((PhotoSticker) sticker).imagePath.toString());

            try {
                if (tempBitmap != null) {
                    // Flip horizontally
                    Matrix matrix = new Matrix();
                    // An x scale of -1 mirrors left to right: in an 800 px wide photo, column 0
                    // ends up at column 799.
                    matrix.preScale(-1, 1);

                    Bitmap flippedBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(),
                            tempBitmap.getHeight(), matrix, true);

                    new FlipPhotoTask(flippedBitmap).execute(savedPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    public class PhotoPickClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public PhotoPickClickListener(Dialog d) {
            this.dialog = d;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            Intent intent = new Intent(CollageEditorActivity6.this, PhotoSelectionActivity.class);
            CollageEditorActivity6.this.startActivityForResult(intent, 105);
        }
    }

    /**
     * Shows a progress dialog, runs placePhoto off the UI thread with selectedItem's clip path,
     * then dismisses the dialog and redraws. selectedItem must be set by a long press or the edit
     * button before this runs.
     */
    public class LoadPhotoTask extends AsyncTask<String, Void, Bitmap> {
        public final String path;

        @Override
        @SuppressLint("InlinedApi")
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity6.this, ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... arg0) {
            placePhoto(CollageEditorActivity6.this, path, selectedItem.clipPath, selectedItem);
            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            progressDialog.dismiss();
            collageView.invalidate();
        }

        public LoadPhotoTask(String path) {
            super();
            this.path = path;
        }
    }

    /**
     * Same flow as LoadPhotoTask for a photo newly picked from the long-press dialog, request code
     * 105.
     */
    public class LoadPictureTask extends AsyncTask<String, Void, Bitmap> {
        public final String path;

        @Override
        @SuppressLint("InlinedApi")
        public void onPreExecute() {

            progressDialog = new ProgressDialog(CollageEditorActivity6.this, ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... arg0) {
            CollageEditorActivity6.placePhoto(CollageEditorActivity6.this, path, selectedItem.clipPath, selectedItem);
            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            progressDialog.dismiss();
            collageView.invalidate();
        }

        public LoadPictureTask(String path) {
            super();
            this.path = path;
        }
    }

    /**
     * First stage of a flip: writes the flipped bitmap to a temp PNG off the UI thread, then
     * chains FlipResultTask to place it.
     */
    public class FlipPhotoTask extends AsyncTask<String, Void, Bitmap> {
        public final Bitmap bitmap;

        @Override
        @SuppressLint("InlinedApi")
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity6.this, ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Fliping Photo...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * The file goes under DCIM/<folderName>/temp, the folder onDestroy passes on. PNG is
         * lossless, so the quality value 100 has no effect.
         */
        @Override
        public Bitmap doInBackground(String... arg0) {
            StringBuilder dirPath = new StringBuilder();
            OutlineSupport.appendPublicDirectory(Environment.DIRECTORY_DCIM, dirPath, "/");
            File dir = new File(OutlineSupport.appendAndBuild(dirPath, AppConfig.folderName, "/temp"));
            String name = OutlineSupport.buildString(OutlineSupport.startBuilder("temp_"));

            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, OutlineSupport.appendAndBuild(new StringBuilder(String.valueOf(name)), ".", ".png"));
            try {
                // savedPath is set before the file is written and cleared if the write fails.
                // FlipResultTask reads it next.
                savedPath = file.getAbsolutePath();

                try (FileOutputStream fOut = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                }

            } catch (Exception e) {
                savedPath = null;
                e.printStackTrace();
            }
            // The unflipped decode is freed once the flipped copy has been written.
            if (tempBitmap != null) {
                tempBitmap.recycle();
                tempBitmap = null;
            }
            return null;
        }

        /**
         * On success the progress dialog stays open and FlipResultTask dismisses it after placing
         * the photo; on failure it is dismissed here.
         */
        @Override
        public void onPostExecute(Bitmap result) {
            try {
                if (savedPath != null) {

                    new FlipResultTask(savedPath).execute(savedPath);

                } else {
                    progressDialog.dismiss();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public FlipPhotoTask(Bitmap bitmap) {
            super();

            this.bitmap = bitmap;
        }
    }

    /**
     * Second stage of a flip: places the written file into the selected slot through placePhoto,
     * then closes the shared progress dialog and reports success.
     */
    public class FlipResultTask extends AsyncTask<String, Void, Bitmap> {
        public final String path;

        @Override
        public void onPreExecute() {

        }

        @Override
        public Bitmap doInBackground(String... arg0) {
            placePhoto(CollageEditorActivity6.this, path, selectedItem.clipPath, selectedItem);
            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            progressDialog.dismiss();
            Toast.makeText(CollageEditorActivity6.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
            collageView.invalidate();
        }

        public FlipResultTask(String path) {
            super();
            this.path = path;
        }
    }


    /**
     * Fills the tapped empty slot, request code 100: decodes the picked file, builds the slot's
     * clip polygon in view pixels, and on the UI thread adds a slot photo, marks the slot filled
     * and advances saveCounter. Unlike the static placePhoto, no hit test is made.
     */
    public class ApplyFrameTask extends AsyncTask<String, Void, Bitmap> {
        @SuppressLint("InlinedApi")
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity6.this, ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Bitmap doInBackground(String... arg0) {
            placePhoto(arg0[0]);

            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            progressDialog.dismiss();
            collageView.invalidate();
        }

        /**
         * Runs inside doInBackground, so the decode and path building happen off the UI thread and
         * only the view changes are posted.
         */
        private void placePhoto(String path) {
            float[][] points = layoutProvider.getPoints(frameResId);
            float[][][] clipPaths = LayoutProvider.getPaths(frameResId);
            Path clip = new Path();
            // 1-based slot number to array index: slot 2 reads points[1] and clipPaths[1].
            int index = selectedIndex - 1;

            float dx = points[index][0];
            float dy = points[index][1];

            RectF location = new RectF(dx - 0.0F, dy - 0.0F, dx + 0.0F, dy + 0.0F);

            // Create photo sticker

            Point size = screenSize;

            Bitmap bitmap = AppHelper.decodeBitmap(CollageEditorActivity6.this,
                    size.x, size.y, true, null, path);

            // Resize clip point
            RectF clipSize = mapToCanvas(screenSize, location);
            // mapToCanvas ran just above, so scaleX and scaleY hold this frame's scale. A layout
            // point 100, 50 with both scales 1.5 and drawRect origin 30, 200 becomes 180, 275.
            float[][] resizedPoints = clipPaths[selectedIndex - 1];
            boolean f = true;

            for (int i = 0; i < resizedPoints.length; i++) {
                if (f) {
                    clip.moveTo((resizedPoints[i][0] * scaleX) + collageView.drawRect.left,
                            (resizedPoints[i][1] * scaleY) + collageView.drawRect.top);
                    f = false;
                } else {
                    clip.lineTo((resizedPoints[i][0] * scaleX) + collageView.drawRect.left,
                            (resizedPoints[i][1] * scaleY) + collageView.drawRect.top);
                }
            }

            PhotoSticker temp = new PhotoSticker(bitmap, getResources());
            temp.userAdded = false;
            temp.imagePath = path;
            temp.selected = false;

            // The canvas draws its items and cells on the UI thread, so they change there too.
            runOnUiThread(() -> {
            // The photo and its clip are added on the UI thread before the slot is marked filled,
            // all in one posted block, so a draw never sees a filled slot without its photo.
            collageView.items.add(temp);
            collageView.attachItem(CollageEditorActivity6.this.getBaseContext(), clipSize, clip);

            collageView.slots.get(selectedIndex - 1).filled = true;
            // The view gets the value before the increment: the first placement sets nextSlotIndex
            // to 1 and saveCounter to 2.
            collageView.nextSlotIndex = saveCounter++;
            });

        }
    }

    /**
     * Crops the captured collage to the bounding box of its non-zero pixels and saves it under the
     * app name plus the current time in milliseconds. On success it opens AdShareActivity with
     * openTab 2 and shows the interstitial if one loaded.
     */
    public class SaveBitmapTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public Bitmap bitmap;
        public int bitmapWidth;
        public int bitmapHeight;
        public boolean saved;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // A zero-size capture skips cropping and saving, leaving saved false, so the failure
            // message shows.
            if (bitmapWidth != 0 && bitmapHeight != 0) {

                int left = bitmap.getWidth();
                int right = 0;
                int top = bitmap.getHeight();
                int bottom = 0;
                int newWidth, newHeight;
                // Every pixel is read one by one with getPixel, so cost grows with the area: 1080
                // by 1500 means 1.62 million calls on the background thread.
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    for (int y = 0; y < bitmap.getHeight(); y++) {
                        // The whole ARGB value is tested, not just alpha: any non-zero pixel
                        // counts as content.
                        int alpha = bitmap.getPixel(x, y);
                        if (alpha != 0) {
                            if (top > y)
                                top = y;
                            if (bottom < y)
                                bottom = y;
                            if (left > x)
                                left = x;
                            if (right < x)
                                right = x;
                        }
                    }
                }

                // Bounds are inclusive, hence the +1: content from x 10 to 109 is 100 wide. With
                // no content, left stays at the width and right at 0, so the size is not positive
                // and the uncropped bitmap is saved.
                newWidth = right - left + 1;
                newHeight = bottom - top + 1;

                if (newWidth > 0 && newHeight > 0) {
                    bitmap = Bitmap.createBitmap(bitmap, left, top, newWidth, newHeight);
                }

                // The name is kept in the static AppUtils.savedFileName, where other code can read
                // the last saved file's name.
                AppUtils.savedFileName =   context.getString(R.string.app_name)+"_" + Calendar.getInstance().getTimeInMillis();
                saved = AppHelper.saveBitmap(getApplicationContext(), bitmap, AppUtils.savedFileName);

            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // saved is set in doInBackground, which runs before this on the same task, so it
            // reflects the write just made.
            if (saved) {

                Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                // AppConfig.openTab is set to 2 before AdShareActivity starts, so the value is in
                // place when that activity opens.
                AppConfig.openTab = 2;
                Intent i = new Intent(context, AdShareActivity.class);
                context.startActivity(i);

                // BRING INTERSTITIAL
                if (interstitialAd != null) {
                    interstitialAd.c(CollageEditorActivity6.this);
                }

            } else {
                Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(result);
        }

        /**
         * Width and height are taken from the bitmap here, before any cropping in doInBackground.
         */
        public SaveBitmapTask(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmapWidth = bitmap.getWidth();
            this.bitmapHeight = bitmap.getHeight();
            this.bitmap = bitmap;
        }
    }

}
