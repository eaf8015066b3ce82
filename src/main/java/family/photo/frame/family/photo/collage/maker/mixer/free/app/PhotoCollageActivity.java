/*
 * Hosts the collage editor: CollageView draws a frame split into cells, each cell takes a photo,
 * and the user can add stickers, text, freehand strokes and a background texture before saving.
 * onCreate reads the frame resource from the launching intent, builds the texture and frame
 * pickers and configures collageView, and onFrameSelected rebuilds the cells and moves existing
 * photos into them. A tap on an empty cell records selectedIndex and starts
 * PhotoSelectionActivity, whose result runs ApplyStickerTask; long presses and the edit button
 * route replace, edit and flip results through AsyncTasks that end in addPhotoWithPath. Background
 * steps share fields with the UI: mapRectToCollage must run before scaleX and scaleY are read to
 * build cell clip paths, and progressDialog is opened by one task step and dismissed by a later
 * one. Saving is allowed only once photoIndex exceeds the cell count; it then captures the view,
 * crops it and writes it through AppHelper.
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
import app.collage.ui.ApplyTextClickListener;
import app.collage.ui.BackgroundPickClickListener;
import app.collage.ui.ColorAdapter;
import app.collage.ui.EditMode;
import app.collage.ui.FontAdapter;
import app.collage.ui.EditorCallback;
import app.collage.ui.FrameSlotClickListener;
import app.collage.ui.FrameTemplates;
import app.collage.ui.CollageSlot;
import app.collage.ui.LayoutIds;
import app.collage.ui.PhotoCollageFestivalStickerClickListener;
import app.collage.ui.PhotoCollageFlagStickerClickListener;
import app.collage.ui.OpacitySeekListener;
import app.collage.ui.PhotoSticker;
import app.collage.ui.RemoveImageClickListener;
import app.collage.ui.ResourceIds;
import app.collage.ui.StickerCatalog;
import app.collage.ui.StickerIds;
import app.collage.ui.StickerAdapter;
import app.collage.ui.DrawPath;
import app.collage.ui.TextSticker;
import app.collage.ui.TextureAdapter;
import app.collage.ui.TouchTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

/**
 * The activity handles its own view clicks. It is also the listener CollageView calls for taps,
 * long presses and button clicks, and the EditorCallback that the font, colour, frame and sticker
 * pickers call with the chosen item.
 */
public class PhotoCollageActivity extends Activity implements View.OnClickListener, CollageView.TapListener,
        CollageView.ButtonClickListener, EditorCallback {
    /**
     * Static, so every instance shares it. onCreate points it at AppPaths.tempDir and creates the
     * folder if it is missing.
     */
    public static File cacheDir;
    /**
     * The one drawing surface. Panels, tasks and callbacks all read and change its items, slots,
     * paint and edit flags directly.
     */
    public CollageView collageView;
    /**
     * Shared by every AsyncTask and the save dialog. Each onPreExecute replaces it, and the
     * matching onPostExecute dismisses whatever instance is current at that moment.
     */
    public ProgressDialog progressDialog;
    /**
     * Holds the decoded source photo during a flip. FlipClickListener fills it, and
     * SaveFlippedBitmapTask recycles it and sets it back to null after writing the mirrored copy.
     */
    public Bitmap tempBitmap;
    /**
     * Absolute path of the last flipped PNG. SaveFlippedBitmapTask sets it to null when the write
     * throws, and its onPostExecute reads that null as failure.
     */
    public String savedPath;
    /**
     * Placeholder bitmap decoded in onCreate and handed to collageView.placeholder.
     * onFrameSelected gives it to every new CollageSlot.
     */
    public Bitmap addPhotoBitmap;
    /**
     * Drawable resource id of the current frame; 0 means none was passed in. onFrameSelected
     * compares against it to skip reloading the same frame, and the tasks pass it to
     * FrameTemplates to get cell geometry.
     */
    public int frameId;
    public Bitmap frameBitmap;
    /**
     * Frame picker panel, toggled by imgclgclick. Every other panel button hides it.
     */
    public View styleLayout;
    /**
     * Set by InterstitialAdListener when loading succeeds and cleared on failure. SaveCollageTask
     * shows it only while it is non-null.
     */
    public c_2 interstitialAd;
    public View stickerLayout;

    /**
     * textureContainer receives one inflated row per texture in onCreate. stickerTextLayout is
     * shown after text is placed from the inline text bar.
     */
    public LinearLayout textureContainer, stickerTextLayout;
    public View textureLayout, drawLayout;
    /**
     * Controls collageView's stroke width. The listener in onCreate keeps the value between 10 and
     * the maximum of 50.
     */
    public SeekBar strokeSeekBar;
    /**
     * Text box inside textDialog. It is null until the text button has opened that dialog at least
     * once, so the font, colour and background callbacks rely on that having happened.
     */
    public CustomEditText textEditor;
    public int editorType;

    /**
     * Alignment state for textEditor: 1 is centre, 2 is left, 3 is right. AlignClickListener
     * advances it one step per click and wraps from 3 back to 1.
     */
    public int layoutMode = 1;
    public LinearLayout colorTextLayout;
    /**
     * Chooses which preference showColorPicker writes: true means the text colour key color_2,
     * false means the drawing colour key color_1.
     */
    public boolean colorTextSelected;
    public int strokeWidth;
    public ArrayList<String> savedTexts = new ArrayList<>();

    /**
     * Inline text bar in the activity layout, separate from textEditor in the dialog.
     * imageViewDone turns its contents into a TextSticker.
     */
    public EditText textInput;

    /**
     * Tab and category buttons. They are looked up each time textDialog or stickerDialog is
     * created, so they point into the most recent dialog.
     */
    public ImageView keyboardButton, fontButton, colorButton, textureButton,
            alignButton, textDoneButton, emojiButton,
            snapButton, loveButton, emoticonButton, foodButton,
            flowerButton, handButton, comicButton, vectorButton,
            flagButton, festivalButton;

    /**
     * Opacity bar for the text box background. onBackgroundColorSelected resets it to 255 after
     * every background choice.
     */
    public SeekBar textOpacitySeekBar;
    /**
     * Background colour applied to textEditor. 0 is stored when the #123123 swatch is chosen.
     */
    public int backgroundColor;
    /**
     * Written only by mapRectToCollage. Cell clip paths multiply template coordinates by these
     * before adding collageView.drawRect's offset, so a stale value shifts the path.
     */
    public float scaleX;
    public float scaleY;
    /**
     * Display size in pixels captured in onCreate. It maps template points to the canvas and sets
     * the decode size of picked photos.
     */
    public Point screenSize;
    public float density;
    public Dialog textDialog;
    public Dialog stickerDialog;
    public LinearLayout textLayout;
    public FrameLayout adContainer;
    public b_2 adView;
    /**
     * Pointer state from the last onRegionTapped call. addPhotoWithPath tests it against a cell's
     * clip region before replacing a photo.
     */
    public TouchTracker.PointerState touchState;
    /**
     * Texture used to fill the collage image. It is chosen at random in onCreate and reused
     * whenever onFrameSelected rebuilds the background.
     */
    public int backgroundTextureId;
    public GridView fontGrid, colorGrid, freeColorGrid, stickerGrid;
    public TextureAdapter textureAdapter;
    public FontAdapter fontAdapter;
    public ColorAdapter colorAdapter;
    public StickerAdapter stickerAdapter;
    /**
     * One-based cell number taken from the tapped CollageSlot.index. Every use subtracts 1 to
     * index the frame's points, cells and slots.
     */
    public int selectedIndex;
    public TextSticker currentText;

    /**
     * Photo targeted by the replace, edit and flip actions. onLongPress or onButtonClick sets it
     * before the action's result task reads its clipPath.
     */
    public PhotoSticker currentSticker;
    /**
     * Count of photos placed plus one. It starts at 1 and ApplyStickerTask increments it on each
     * placement. Saving needs it to exceed the slot count: three cells need three placements,
     * which leave it at 4.
     */
    public int photoIndex = 1;
    public FrameTemplates frameTemplates;
    /**
     * Asset paths for the font grid. FontClickListener passes this array to FontAdapter, and
     * onFontSelected loads whichever path it receives with Typeface.createFromAsset.
     */
    public String[] fontPaths = {
            "fonts/hellofont1.ttf", "fonts/hellofont2.otf", "fonts/hellofont3.TTF", "fonts/hellofont4.otf",
            "fonts/hellofont5.ttf", "fonts/hellofont6.otf", "fonts/hellofont7.TTF", "fonts/hellofont8.ttf",
            "fonts/hellofont9.ttf", "fonts/hellofont10.ttf", "fonts/hellofont11.otf", "fonts/hellofont12.ttf",
            "fonts/hellofont13.ttf", "fonts/hellofont14.otf", "fonts/hellofont15.ttf", "fonts/hellofont16.ttf",
            "fonts/hellofont17.ttf", "fonts/hellofont18.otf", "fonts/hellofont19.ttf", "fonts/hellofont20.ttf",
            "fonts/hellofont21.ttf", "fonts/hellofont22.ttf", "fonts/hellofont23.ttf", "fonts/hellofont24.ttf",
            "fonts/hellofont25.otf", "fonts/hellofont26.ttf", "fonts/hellofont27.ttf", "fonts/hellofont28.ttf",
            "fonts/hellofont29.otf", "fonts/hellofont30.otf", "fonts/hellofont31.ttf", "fonts/hellofont32.ttf",
            "fonts/hellofont33.otf", "fonts/hellofont34.otf", "fonts/hellofont35.ttf", "fonts/hellofont36.ttf",
            "fonts/hellofont37.ttf", "fonts/hellofont38.ttf",
    };

    @Override
    public void onCreate(Bundle i) {
        super.onCreate(i);
        setContentView(R.layout.c8524);
        try {
            // Ad setup happens only with a network connection. Without one the banner container is
            // collapsed to height 0 so it takes no space. Any exception in either branch is
            // swallowed and setup continues.
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                AppHelper.initializeAds(PhotoCollageActivity.this, new c.d.b.a.a.w.c_2() {
                    @Override
                    public void a(c.d.b.a.a.w.b_2 status) {
                    }
                });

                ArrayList<String> testDeviceIds = new ArrayList<>();
                AppHelper.setRequestConfiguration(new c.d.b.a.a.p(-1, -1, null, testDeviceIds));
                adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                // getAdSize runs before layout, so adContainer's width is normally 0 here and the
                // size falls back to the display width.
                final g adSize = getAdSize();
                loadBannerAd(adSize);
            } else {
                adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                adContainer.getLayoutParams().height = 0;
            }
        } catch (Exception ex) {
        }

        backgroundColor = 0;

        // Loads the interstitial separately. InterstitialAdListener stores the loaded ad in
        // interstitialAd, or clears the field when loading fails.
        try {
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                AppHelper.initializeAds(PhotoCollageActivity.this, new c.d.b.a.a.w.c_2() {
                    @Override
                    public void a(c.d.b.a.a.w.b_2 status) {
                    }
                });

                c.d.b.a.a.t.a_2.a_3 requestBuilder = new c.d.b.a.a.t.a_2.a_3();
                c.d.b.a.a.t.a_2 adRequest = new c.d.b.a.a.t.a_2(requestBuilder);
                c_2.d(this, getResources().getString(R.string.ad_interstitial_id), adRequest, new InterstitialAdListener(PhotoCollageActivity.this));
            }
        } catch (Exception ex) {
        }

        frameTemplates = new FrameTemplates();
        cacheDir = new File(AppPaths.tempDir);

        // Creates the temp and root folders on first launch. mkdirs results are not checked.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File saveDir = new File(AppPaths.rootDir);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }

        styleLayout = findViewById(R.id.includestyle);

        frameId = 0;
        Bundle extras = getIntent().getExtras();

        // type and frame are read only when the frame key is present. Otherwise frameId stays 0
        // and no frame bitmap is decoded below.
        if (extras != null && extras.containsKey("frame")) {
            editorType = extras.getInt("type");
            frameId = extras.getInt("frame");
        }

        collageView = (CollageView) findViewById(R.id.clgmagicview);
        collageView.setOnTapListener(this);
        collageView.setOnButtonClickListener(this);

        // color_1 is the drawing colour that showColorPicker persists, so a colour chosen in an
        // earlier session is restored here. The literal is only the default used when nothing was
        // saved.
        int defaultFillColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", -845543);
        collageView.paintColor = defaultFillColor;
        collageView.paint.setColor(defaultFillColor);
        collageView.invalidate();

        strokeSeekBar = (SeekBar) findViewById(R.id.dummy2);
        strokeSeekBar.setMax(50);
        strokeSeekBar.setProgress(10);
        // Progress below 10 is raised to 10, so dragging to 3 still draws 10 px strokes. The value
        // goes to both the activity's strokeWidth and collageView's paint.
        strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int p, boolean b) {
                if (p < 10) p = 10;
                strokeWidth = p;
                collageView.strokeWidth = p;
                collageView.paint.setStrokeWidth(p);
                collageView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar sb) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar sb) {
            }
        });

        textureLayout = findViewById(R.id.includetexture);
        stickerLayout = findViewById(R.id.includesticker);
        stickerTextLayout = (LinearLayout) findViewById(R.id.includestickertexttypes);
        textureContainer = (LinearLayout) findViewById(R.id.lintextures);

        LayoutInflater inflater;
        if (textureContainer != null) {
            textureContainer.removeAllViews();
        }
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // One inflated row per entry of AppUtils.textureIds, each showing that texture and sharing
        // a new BackgroundPickClickListener.
        for (int i2 = 0; i2 < AppUtils.textureIds.length; i2++) {
            RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.c9516, null);
            // The view id is the index into AppUtils.textureIds.
            relativeLayout.setId(i2);
            relativeLayout.setOnClickListener(new BackgroundPickClickListener(this));

            ImageView itemImage = (ImageView) relativeLayout.findViewById(R.id.imageView9);
            itemImage.setImageResource(AppUtils.textureIds[i2]);
            textureContainer.addView(relativeLayout);
        }

        textureLayout.setVisibility(View.GONE);
        drawLayout = findViewById(R.id.meaningless3);
        // Falls back to the deprecated getWidth and getHeight when Display.getSize does not exist
        // on the running platform.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        try {
            display.getSize(size);
        } catch (java.lang.NoSuchMethodError ignore) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        screenSize = size;

        // decodeFrameBitmap with false turns off density scaling, so the placeholder and an
        // intent-supplied frame keep their pixel size. onFrameSelected decodes with scaling on
        // instead.
        addPhotoBitmap = decodeFrameBitmap(R.drawable.addphoto, false);
        if (frameId != 0) {
            frameBitmap = decodeFrameBitmap(frameId, false);
            collageView.frameImage = frameBitmap;
            collageView.invalidate();
            collageView.invalidate();
        }

        textInput = (EditText) findViewById(R.id.textEdit);
        textInput.addTextChangedListener(new TextChangeWatcher(this));
        textInput.setOnFocusChangeListener(new TextFocusListener(this));
        // Starts the activity with an empty savedTexts list.
        savedTexts.clear();

        textLayout = (LinearLayout) findViewById(R.id.incudetext);
        textLayout.setVisibility(View.INVISIBLE);

        // Empties collageView.slots here. onFrameSelected is what fills the list with one
        // CollageSlot per frame cell.
        collageView.frameId = frameId;
        collageView.placeholder = addPhotoBitmap;
        collageView.screenSize = screenSize;
        collageView.slots.clear();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        density = displayMetrics.density;
        // Random texture pick; the text_font_12 entry is swapped for texture_final_1 when it comes
        // up.
        backgroundTextureId = AppUtils.textureIds[new Random().nextInt(AppUtils.textureIds.length)];
        if (backgroundTextureId == R.drawable.text_font_12) {
            backgroundTextureId = R.drawable.texture_final_1;
        }

        // The texture is first masked to the collage image's opaque area, then given a blurred
        // halo by createShadow, and the result becomes the canvas image.
        collageView.setImages(createShadow(buildMaskFromDrawable(backgroundTextureId)));
        collageView.invalidate();

        LinearLayout frameContainer = (LinearLayout) findViewById(R.id.linear_frame);
        int[] stickerIdsOld = ResourceIds.stickerIds;
        int stickerSize = (int) getResources().getDimension(R.dimen.textureSize);
        if (frameContainer != null) {
            frameContainer.removeAllViewsInLayout();
        }

        // Reassigns the static ResourceIds arrays. The loop counts over stickerIds but shows
        // frameIds[i3], so frameIds must be at least as long as stickerIds. Each thumbnail's id is
        // its index, for FrameSlotClickListener.
        ResourceIds.stickerIds = FrameTemplates.stickerResIds;
        ResourceIds.frameIds = LayoutIds.textureIds;
        for (int i3 = 0; i3 < ResourceIds.stickerIds.length; i3++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(stickerSize,
                    stickerSize);
            params.setMargins(5, 5, 5, 5);
            ImageView stickerView = new ImageView(PhotoCollageActivity.this);
            stickerView.setLayoutParams(params);
            stickerView.setImageResource(ResourceIds.frameIds[i3]);
            stickerView.setId(i3);
            stickerView.setOnClickListener(new FrameSlotClickListener(PhotoCollageActivity.this, stickerView));
            frameContainer.addView(stickerView);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Passes the DCIM temp folder path, where SaveFlippedBitmapTask writes flipped PNGs,
            // to c.d.b.b.a_2.f. Any exception is ignored so destruction still completes.
            c.d.b.b.a_2.f(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + AppConfig.folderName + "/temp");
        } catch (Exception ex) {
        }

        if (adView != null) {
            adView.a();
        }
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // adView exists only when loadBannerAd ran, which requires a connection in onCreate, so
        // both lifecycle forwards check for null.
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

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    public void onClickBack(View v) {
        handleBackPressed();
    }

    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onFontSelected(Object path) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), path.toString());
        textEditor.setTypeface(typeface);
    }

    @Override
    public void onFrameSelected(int frameId) {
        if (this.frameId != frameId) {
            this.frameId = frameId;
            CollageView canvasView = collageView;
            BitmapFactory.Options newOptions = new BitmapFactory.Options();
            newOptions.inDither = true;
            newOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            newOptions.inScaled = true;
            // Unlike decodeFrameBitmap(id, false), this decode keeps inScaled on, so the frame is
            // scaled for the screen density.
            Bitmap newFrameBitmap = BitmapFactory.decodeResource(getResources(), frameId, newOptions);
            canvasView.frameId = this.frameId;
            float[][] cellCenters = frameTemplates.getFramePoints(canvasView.frameId);
            ArrayList<CollageSlot> cells = new ArrayList<>();
            // Cells are numbered from 1 so that CollageSlot.index matches selectedIndex's
            // one-based convention.
            for (int i = 0; i < cellCenters.length; i++) {
                PointF point = canvasView.mapPoint(canvasView.screenSize, cellCenters[i][0], cellCenters[i][1]);
                CollageSlot cell = new CollageSlot(canvasView.placeholder, point.x, point.y);
                cell.index = i + 1;
                cells.add(cell);
            }
            canvasView.slots.clear();
            canvasView.slots.addAll(cells);
            canvasView.slotsChanged = true;
            Bitmap oldBackground = canvasView.frameImage;
            // The old frame is recycled only after newFrameBitmap is decoded and before it is
            // installed, so collageView never draws a recycled bitmap.
            if (oldBackground != null && !oldBackground.isRecycled()) {
                canvasView.frameImage.recycle();
                canvasView.frameImage = null;
                System.gc();
            }
            canvasView.frameImage = newFrameBitmap;
            canvasView.invalidate();
            collageView.setImages(createShadow(buildMaskFromDrawable(backgroundTextureId)));

            final float[][] framePoints = frameTemplates.getFramePoints(this.frameId);
            final float[][][] frameCells = FrameTemplates.getFrameCells(this.frameId);
            // A copy, because the loop below removes entries from collageView.items while this
            // list is walked later.
            final ArrayList<Object> frameImages = new ArrayList<>(collageView.getPhoto());
            // Removes only photos placed into cells (userAdded false); stickers added from the
            // picker stay. The --i keeps the index on the element that shifted into the removed
            // position.
            for (int i = 0; i < collageView.items.size(); i++) {
                if (collageView.items.get(i) instanceof PhotoSticker
                        && !((PhotoSticker) collageView.items.get(i)).userAdded) {
                    collageView.items.remove(i);
                    --i;
                }
            }
            // Lay the existing photos (not the stickers) into the cells of the new frame
            int slot = 0;
            // Photos go into cells in their old order until the new frame runs out. With four
            // photos and a three-cell frame, the fourth is not re-added and stays off the canvas.
            for (Object photoObj : frameImages) {
                if (photoObj instanceof PhotoSticker) {
                    PhotoSticker photoSticker = (PhotoSticker) photoObj;
                    if (!photoSticker.userAdded && slot < frameCells.length) {
                        float slotX = framePoints[slot][0];
                        float slotY = framePoints[slot][1];
                        // The zero-size rect at the cell point gives the placement, and the call
                        // also refreshes scaleX and scaleY, which the path loop right after needs.
                        RectF screenRect = mapRectToCollage(screenSize, new RectF(slotX - 0f, slotY - 0f, slotX + 0f, slotY + 0f));
                        Path clipPath = new Path();
                        float[][] cellPath = frameCells[slot];
                        boolean isFirst = true;
                        for (int j = 0; j < cellPath.length; ++j) {
                            if (isFirst) {
                                isFirst = false;
                                clipPath.moveTo((cellPath[j][0] * scaleX) + collageView.drawRect.left, (cellPath[j][1] * scaleY) + collageView.drawRect.top);
                            } else {
                                clipPath.lineTo((cellPath[j][0] * scaleX) + collageView.drawRect.left, (cellPath[j][1] * scaleY) + collageView.drawRect.top);
                            }
                        }
                        photoSticker.selected = false;
                        collageView.items.add(photoSticker);
                        collageView.attachItem(getBaseContext(), screenRect, clipPath);
                        // Cell indices line up because collageView.slots was rebuilt above
                        // from the same frame's points.
                        collageView.slots.get(slot).filled = true;
                        collageView.invalidate();
                        ++slot;
                    }
                }
            }
            collageView.invalidate();
        }
    }

    @Override
    public void onBackgroundColorSelected(int color) {
        if (Color.parseColor("#f2f1f0") == color) {
            new e.a.a_2(this, -65536, true, new e.a.a_2.h() {
                @Override
                public void a(e.a.a_2 dialogInterface, int newTextColor) {
                    backgroundColor = newTextColor;
                    textEditor.setBackgroundColor(newTextColor);
                }

                @Override
                public void b(e.a.a_2 dialogInterface) {
                }
            }).a.show();
        } else {
            if (Color.parseColor("#123123") == color) {
                color = 0;
            }
            backgroundColor = color;
            textEditor.setBackgroundColor(color);
        }
        textOpacitySeekBar.setProgress(255);
    }

    @Override
    public void onStickerSelected(int resourceId) {
        PhotoSticker stickerImage = new PhotoSticker(BitmapFactory.decodeResource(getResources(), resourceId), getResources());
        collageView.items.add(stickerImage);
        stickerImage.selected = false;
        stickerImage.userAdded = true;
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
        if (Color.parseColor("#123123") == color) {
            new e.a.a_2(this, -65536, true, new e.a.a_2.h() {
                @Override
                public void a(e.a.a_2 dialogInterface, int newTextColor) {
                    textEditor.setTextColor(newTextColor);
                }

                @Override
                public void b(e.a.a_2 dialogInterface) {
                }
            }).a.show();
        } else {
            textEditor.setTextColor(color);
        }
    }

    /**
     * Opens e.a.a_2 with a callback that persists the result under color_2 when colorTextSelected
     * is true. Otherwise it persists it under color_1 and applies it to collageView's paint at
     * once. The text colour is read back from color_2 only when imageViewDone creates a
     * TextSticker.
     */
    public void showColorPicker() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final String key = (colorTextSelected) ? "color_2" : "color_1";
        prefs.getInt(key, -845543);
        new e.a.a_2(this, -65536, true, new e.a.a_2.h() {
            @Override
            public void a(e.a.a_2 dialogInterface, int newTextColor) {
                if (colorTextSelected) {
                    OutlineSupport.putInt(prefs, "color_2", newTextColor);
                } else {
                    OutlineSupport.putInt(prefs, "color_1", newTextColor);
                    collageView.paintColor = newTextColor;
                    collageView.paint.setColor(newTextColor);
                    collageView.invalidate();
                }
            }

            @Override
            public void b(e.a.a_2 dialogInterface) {
            }
        }).a.show();
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(View view) {
        View dialog;
        int id = view.getId();
        if (id == R.id.imgdrawclick) {
            // First click turns on drawing (editMode true), hides every other panel and slides the
            // draw panel in. A second click while it is shown turns drawing off and hides it.
            if (!drawLayout.isShown()) {
                collageView.editMode = true;
                textLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                stickerTextLayout.setVisibility(View.GONE);
                styleLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.VISIBLE);
                drawLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                return;
            }
            collageView.editMode = false;
            dialog = drawLayout;
        } else if (id == R.id.imgstickerclick) {
            // Hides the inline sticker panel if it is open. Otherwise it builds a fresh
            // full-screen sticker dialog each time. The category buttons all change the same
            // stickerAdapter field, so they act on the grid of the dialog just built.
            collageView.editMode = false;
            if (stickerLayout.getVisibility() == View.VISIBLE) {
                stickerLayout.setVisibility(View.GONE);
                return;
            }
            textLayout.setVisibility(View.GONE);
            stickerTextLayout.setVisibility(View.GONE);
            textureLayout.setVisibility(View.GONE);
            drawLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            stickerDialog = new Dialog(PhotoCollageActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            stickerDialog.setContentView(R.layout.c9523);
            stickerDialog.setCancelable(true);
            stickerDialog.setCanceledOnTouchOutside(true);

            stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
            stickerAdapter = new StickerAdapter(PhotoCollageActivity.this, R.layout.c9529, StickerCatalog.stickers, this);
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
            emojiButton.setOnClickListener(new EmojiClickListener(PhotoCollageActivity.this));
            snapButton.setOnClickListener(new SnapClickListener(PhotoCollageActivity.this));
            loveButton.setOnClickListener(new LoveClickListener(PhotoCollageActivity.this));
            emoticonButton.setOnClickListener(new EmoticonClickListener(PhotoCollageActivity.this));
            foodButton.setOnClickListener(new FoodClickListener(PhotoCollageActivity.this));
            flowerButton.setOnClickListener(new FlowerClickListener(PhotoCollageActivity.this));
            handButton.setOnClickListener(new HandClickListener(PhotoCollageActivity.this));
            comicButton.setOnClickListener(new ComicClickListener(PhotoCollageActivity.this));
            vectorButton.setOnClickListener(new VectorClickListener(PhotoCollageActivity.this));
            flagButton.setOnClickListener(new PhotoCollageFlagStickerClickListener(PhotoCollageActivity.this));
            festivalButton.setOnClickListener(new PhotoCollageFestivalStickerClickListener(PhotoCollageActivity.this));
            stickerDialog.show();
            return;
        } else if (id == R.id.imageViewDoneEmoji) {
            dialog = stickerLayout;
        } else if (id == R.id.imgclgclick) {
            // Toggles the frame picker panel. Opening it closes the text, texture, draw and
            // sticker panels.
            collageView.editMode = false;
            if (styleLayout.getVisibility() == View.VISIBLE) {
                styleLayout.setVisibility(View.GONE);
                return;
            }
            textLayout.setVisibility(View.GONE);
            stickerTextLayout.setVisibility(View.GONE);
            textureLayout.setVisibility(View.GONE);
            drawLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.VISIBLE);
            styleLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            return;
        } else if (id == R.id.imgtextureclick) {
            // Opening the texture panel also hides drawLayout by falling through with dialog set
            // to it.
            collageView.editMode = false;
            if (textureLayout.getVisibility() == View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
                return;
            }
            textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            textLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            stickerTextLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            textureLayout.setVisibility(View.VISIBLE);
            dialog = drawLayout;
        } else if (id == R.id.ingtexuredone) {
            dialog = textureLayout;
        } else if (id == R.id.imgtextclick) {
            // Builds a new non-cancelable full-screen text dialog, so the user leaves it only
            // through its own buttons. Its grid area is set to half of AppUtils.screenHeight, and
            // all tab listeners are attached to the new views.
            collageView.editMode = false;
            if (textLayout.getVisibility() == View.VISIBLE) {
                textLayout.setVisibility(View.GONE);
                return;
            }
            stickerTextLayout.setVisibility(View.GONE);
            textureLayout.setVisibility(View.GONE);
            stickerLayout.setVisibility(View.GONE);
            styleLayout.setVisibility(View.GONE);
            drawLayout.setVisibility(View.GONE);
            textDialog = new Dialog(PhotoCollageActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            textDialog.setContentView(R.layout.c9532);
            textDialog.setCancelable(false);
            textDialog.setCanceledOnTouchOutside(false);
            textDialog.show();

            RelativeLayout relativeLayout = (RelativeLayout) textDialog.findViewById(R.id.reltextgrid);
            relativeLayout.getLayoutParams().height = AppUtils.screenHeight / 2;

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
            colorTextLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
            textOpacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);

            // Starts centred, and AlignClickListener cycles from there based on layoutMode.
            textEditor.setGravity(17);
            textEditor.setOnFocusChangeListener(new KeyboardFocusListener(PhotoCollageActivity.this));
            textEditor.requestFocus();
            textOpacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(PhotoCollageActivity.this));
            textDoneButton.setOnClickListener(new ApplyTextClickListener(PhotoCollageActivity.this));
            textureButton.setOnClickListener(new TextureClickListener(PhotoCollageActivity.this));
            alignButton.setOnClickListener(new AlignClickListener(PhotoCollageActivity.this));
            colorButton.setOnClickListener(new ColorClickListener(PhotoCollageActivity.this));
            fontButton.setOnClickListener(new FontClickListener(PhotoCollageActivity.this));
            keyboardButton.setOnClickListener(new KeyboardClickListener(PhotoCollageActivity.this));

            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(2, 1);
            return;
        } else if (id == R.id.dummy8) {
            collageView.editMode = true;
            if (collageView.undoItems.size() > 0) {
                // Undo moves the entry returned by removeFromEnd(undoItems, -1) onto redoItems, and redo
                // does the reverse. Each acts only when its source list is non-empty.
                collageView.redoItems.add((DrawPath) OutlineSupport.removeFromEnd(collageView.undoItems, -1));
                collageView.invalidate();
            }
            return;
        } else if (id == R.id.dummy10) {
            collageView.editMode = true;
            if (collageView.redoItems.size() > 0) {
                collageView.undoItems.add((DrawPath) OutlineSupport.removeFromEnd(collageView.redoItems, -1));
                collageView.invalidate();
            }
            return;
        } else if (id == R.id.dummy12) {
            // Ends drawing mode, and hides the draw panel only if it is currently showing.
            collageView.editMode = false;
            if (drawLayout.isShown()) {
                dialog = drawLayout;
            } else {
                return;
            }
        } else if (id == R.id.dummy4) {
            collageView.editMode = true;
            // Shows or hides the stroke width bar and keeps drawing mode on either way.
            if (strokeSeekBar.isShown()) {
                strokeSeekBar.setVisibility(SeekBar.INVISIBLE);
                return;
            } else {
                strokeSeekBar.setVisibility(SeekBar.VISIBLE);
                return;
            }
        } else if (id == R.id.dummy6) {
            collageView.editMode = true;
            colorTextSelected = false;
            showColorPicker();
            return;
        } else if (id == R.id.imageViewDone) {
            // Empty text only shows a toast. Otherwise a TextSticker is centred on the screen at
            // density times 35 px. At density 2 on a 1080x1920 screen that is 70 px, and the
            // attach rect runs from (400, 910) to (640, 960). In both cases the text bar closes
            // and the text tool panel opens.
            collageView.editMode = false;
            String textContent = textInput.getText().toString();
            if (TextUtils.isEmpty(textContent)) {
                Toast.makeText(PhotoCollageActivity.this, "Please Add Text", Toast.LENGTH_SHORT).show();
            } else {
                int x = screenSize.x / 2;
                int y = screenSize.y / 2;
                Resources resources = getResources();
                int textColor = PreferenceManager.getDefaultSharedPreferences(PhotoCollageActivity.this).getInt("color_2", -845543);
                int textSize = (int) (density * 35.0f);
                // %06X on a negative int prints its unsigned hex, so an opaque colour produces
                // eight digits with the alpha byte first.
                String colorHex = String.format("#%06X", Integer.valueOf(0xFFFFFFFF & textColor));
                currentText = new TextSticker(textContent, null, textSize, textColor, colorHex, resources, getBaseContext());
                collageView.items.add(currentText);

                collageView.attachItem(PhotoCollageActivity.this, new RectF((float) x - textSize * 2, y - 50, x + 100, y), null);
                collageView.invalidate();
            }

            textLayout.setVisibility(View.INVISIBLE);
            textLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end));
            stickerTextLayout.setVisibility(View.VISIBLE);
            return;
        } else if (id == R.id.colorText) {
            collageView.editMode = false;
            colorTextSelected = true;
            showColorPicker();
            return;
        } else if (id == R.id.imgtextdoning) {
            stickerTextLayout.setVisibility(View.GONE);
            return;
        } else if (id == R.id.imgsaveclick) {
            // Saving requires every cell to be filled. For four cells, photoIndex must have
            // reached 5. The capture is taken once as a check and again when the user confirms, so
            // edits made while the confirm dialog is open are included.
            try {
                String alertMessage;
                if (photoIndex > collageView.slots.size()) {
                    if (captureCollage() != null) {
                        final Dialog savingDialog = new Dialog(PhotoCollageActivity.this);
                        savingDialog.requestWindowFeature(1);
                        savingDialog.setContentView(R.layout.savingalert);
                        savingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        savingDialog.setCanceledOnTouchOutside(false);
                        Button yesButton = (Button) savingDialog.findViewById(R.id.imageviewYes);
                        Button noButton = (Button) savingDialog.findViewById(R.id.imageviewNo);
                        yesButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This progress dialog stays up until
                                // SaveCollageTask.onPostExecute dismisses it.
                                progressDialog = new ProgressDialog(PhotoCollageActivity.this, R.style.AppCompatAlertDialogStyle);
                                progressDialog.setTitle("Please Wait");
                                progressDialog.setMessage("Saving Photo In Phone...");
                                progressDialog.setIndeterminate(false);
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                                Bitmap collageBitmap = captureCollage();
                                new SaveCollageTask(PhotoCollageActivity.this, collageBitmap).execute(new Void[0]);
                                savingDialog.dismiss();
                            }
                        });
                        noButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                savingDialog.dismiss();
                            }
                        });
                        savingDialog.show();
                        return;
                    }
                    alertMessage = "Something Wrong Please Try Again !!!";
                } else {
                    alertMessage = "Please Add All photo and than Save Collage !!!";
                }

                Toast.makeText(PhotoCollageActivity.this, alertMessage, Toast.LENGTH_LONG).show();
            } catch (Exception ex) {
            }
            return;
        } else {
            return;
        }
        dialog.setVisibility(View.GONE);
    }

    public Bitmap createShadow(Bitmap source) {
        // Returns a new ARGB bitmap of the source's size. It draws the source's alpha, grown by a
        // solid 15 px blur, in one colour, then draws the source over it. extractAlpha reports
        // where the mask sits relative to the source, and any part outside the source bounds is
        // clipped because the canvas is not enlarged.
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap shadowBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shadowBitmap);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint blurPaint = new Paint();
        blurPaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.SOLID));
        int[] offset = new int[2];
        Bitmap alphaMask = source.extractAlpha(blurPaint, offset);
        Paint shadowPaint = new Paint();
        shadowPaint.setColor(-16777216);
        canvas.drawBitmap(alphaMask, (float) offset[0], (float) offset[1], shadowPaint);
        alphaMask.recycle();
        canvas.drawBitmap(source, 0f, 0f, (Paint) null);
        return shadowBitmap;
    }

    public Bitmap buildMaskFromDrawable(int resId) {
        // Draws the texture stretched to the collage image's size, then zeroes each texture pixel
        // whose collage pixel is exactly 0. A collage pixel with zero alpha but non-zero colour
        // bits keeps its texture. The resource must be a BitmapDrawable for the cast. Memory grows
        // with the area: a 1000 x 800 image needs two 800,000-int arrays besides the mask bitmap.
        Bitmap canvasBitmap = collageView.getImage();
        int canvasWidth = canvasBitmap.getWidth();
        int canvasHeight = canvasBitmap.getHeight();
        Rect bounds = new Rect(0, 0, canvasWidth, canvasHeight);
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(resId);
        int width = bounds.width();
        int height = bounds.height();
        Bitmap maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(maskBitmap);
        drawable.setBounds(bounds);
        drawable.draw(maskCanvas);
        int[] canvasPixels = new int[width * height];
        int[] maskPixels = new int[width * height];
        canvasBitmap.getPixels(canvasPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        maskBitmap.getPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        // Keep the texture only where the collage image is not transparent
        for (int i = 0; i < width * height; i++) {
            if (canvasPixels[i] == 0) {
                maskPixels[i] = 0;
            }
        }
        maskBitmap.setPixels(maskPixels, 0, bounds.width(), 0, 0, bounds.width(), bounds.height());
        return maskBitmap;
    }

    public RectF mapRectToCollage(Point screen, RectF targetRect) {
        // Maps template coordinates to view coordinates. It asks OutlineSupport.scaleRatio for a
        // factor from the screen size minus twice the frame margin, against the collage image
        // size, and stores the factors in scaleX and scaleY as a side effect. Each edge becomes
        // value times factor plus the margin: with a factor of 0.5 and a left margin of 20, a left
        // of 100 maps to 70.
        RectF mappedRect = new RectF();
        Bitmap collageBitmap = collageView.getImage();
        float screenWidth = (float) screen.x;
        float screenHeight = (float) screen.y;
        int targetHeight = collageBitmap.getHeight() / 1;
        int targetWidth = collageBitmap.getWidth() / 1;
        RectF frame = collageView.drawRect;
        float frameTop = frame.top;
        float frameLeft = frame.left;
        float scaleHeight = OutlineSupport.scaleRatio((int) (screenHeight - (2.0f * frameTop)), 1.0f, targetHeight, 1.0f);
        float scaleWidth = OutlineSupport.scaleRatio((int) (screenWidth - (2.0f * frameLeft)), 1.0f, targetWidth, 1.0f);
        scaleX = scaleWidth;
        scaleY = scaleHeight;
        float left = (targetRect.left * scaleWidth) + frameLeft;
        float right = (targetRect.right * scaleWidth) + frameLeft;
        float top = (targetRect.top * scaleHeight) + frameTop;
        float bottom = (targetRect.bottom * scaleHeight) + frameTop;
        mappedRect.set(left, top, right, bottom);
        return mappedRect;
    }

    public static void addPhotoWithPath(PhotoCollageActivity activity, String imagePath, Path framePath, Object stickerObj) {
        // Runs on a background thread from the replace, edit and flip tasks. The region test uses
        // touchState, which does not change with j, so either the first pass replaces stickerObj
        // and breaks or no pass does anything. The new photo reuses the old one's transform when
        // it has one. Otherwise it copies centre, angle and scale, with scale the mean of the two
        // axes: 1.2 and 0.8 give 1.0.
        float[][] points = activity.frameTemplates.getFramePoints(activity.frameId);
        RectF slotRect = new RectF(points[activity.selectedIndex - 1][0] - 0.0f, points[activity.selectedIndex - 1][1] - 0.0f, points[activity.selectedIndex - 1][0] + 0.0f, points[activity.selectedIndex - 1][1] + 0.0f);
        Bitmap photoBitmap = AppHelper.decodeBitmap(activity, activity.screenSize.x, activity.screenSize.y, true, null, imagePath);
        RectF mappedRect = activity.mapRectToCollage(activity.screenSize, slotRect);
        Region region = new Region();
        RectF bounds = OutlineSupport.getPathBounds(framePath, true);
        // Clipping the path region to its own bounding box keeps the region equal to the filled
        // path area.
        region.setPath(framePath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        for (int j = 0; j < points.length; j++) {
            if (region.contains((int) activity.touchState.x, (int) activity.touchState.y)) {
                PhotoSticker photoSticker = new PhotoSticker(photoBitmap, activity.getResources());
                PhotoSticker oldSticker = (PhotoSticker) stickerObj;
                PhotoSticker.Transform transform = oldSticker.transform;
                if (transform == null) {
                    CollageView canvasView = activity.collageView;
                    transform = new PhotoSticker.Transform();
                    float centerX, centerY, width, height, scale, rotation;
                    boolean h, v;
                    // Bit 1 of collageView.flags becomes the rotate flag, and bit 2 chooses
                    // between the two booleans, which are always opposite.
                    int borderFlags = canvasView.flags;
                    boolean rotateFlag = (borderFlags & 1) != 0;
                    if (stickerObj instanceof TextSticker) {
                        TextSticker textSticker = (TextSticker) stickerObj;
                        centerX = textSticker.centerX;
                        centerY = textSticker.centerY;
                        h = (borderFlags & 2) == 0;
                        width = textSticker.textScaleX;
                        height = textSticker.textScaleY;
                        scale = (width + height) / 2.0f;
                        v = (borderFlags & 2) != 0;
                        rotation = textSticker.textAngle;
                    } else {
                        canvasView.selectedPhoto = oldSticker;
                        centerX = oldSticker.centerX;
                        centerY = oldSticker.centerY;
                        h = (borderFlags & 2) == 0;
                        width = oldSticker.scaleX;
                        height = oldSticker.scaleY;
                        scale = (width + height) / 2.0f;
                        v = (borderFlags & 2) != 0;
                        rotation = oldSticker.angle;
                    }
                    transform.set(centerX, centerY, h, scale, v, width, height, rotateFlag, rotation);
                }
                final PhotoSticker.Transform placement = transform;
                // The canvas draws its items on the UI thread, so they change there too.
                activity.runOnUiThread(() -> {
                // The old photo is taken out of getPhoto() and the new one is added to items and
                // attached with the same clip path, so it fills the same cell shape.
                activity.collageView.getPhoto().remove(stickerObj);
                photoSticker.imagePath = imagePath;
                photoSticker.userAdded = false;
                photoSticker.selected = false;
                activity.collageView.items.add(photoSticker);
                activity.collageView.attachItem(activity.getBaseContext(), mappedRect, framePath);
                photoSticker.applyTransform(placement);
                });
                break;
            }
        }
    }

    public class LoadPictureTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Result step for request 105, the pick-another-photo action. It replaces currentSticker
         * inside its existing clip path while a progress dialog blocks input.
         */
        public final String filePath;

        public LoadPictureTask(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public Bitmap doInBackground(String... params) {
            addPhotoWithPath(PhotoCollageActivity.this, this.filePath, currentSticker.clipPath, currentSticker);
            return null;
        }

        @Override
        public void onPostExecute(Bitmap i) {
            progressDialog.dismiss();
            collageView.invalidate();
        }

        @Override
        @SuppressLint("InlinedApi")
        public void onPreExecute() {
            progressDialog = new ProgressDialog(PhotoCollageActivity.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    public class ReapplyPathTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Result step for request 101, the editor's saved path. It replaces currentSticker the
         * same way LoadPictureTask does.
         */
        public final String filePath;

        public ReapplyPathTask(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public Bitmap doInBackground(String... params) {
            addPhotoWithPath(PhotoCollageActivity.this, this.filePath, currentSticker.clipPath, currentSticker);
            return null;
        }

        @Override
        public void onPostExecute(Bitmap i) {
            progressDialog.dismiss();
            collageView.invalidate();
        }

        @Override
        @SuppressLint("InlinedApi")
        public void onPreExecute() {
            progressDialog = new ProgressDialog(PhotoCollageActivity.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    public class FlipClickListener implements View.OnClickListener {
        public final Dialog dialog;
        public final Object sticker;

        public FlipClickListener(Dialog dialog, Object sticker) {
            this.dialog = dialog;
            this.sticker = sticker;
        }

        @Override
        public void onClick(View v) {
            // Decodes the photo from its imagePath at display size, mirrors it with a horizontal
            // scale of -1, and hands the copy to SaveFlippedBitmapTask. If decoding yields null,
            // nothing else happens and no progress dialog is shown.
            dialog.dismiss();
            Point size = new Point();

            Activity activity = PhotoCollageActivity.this;
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            size.set(width, height);
            tempBitmap = AppHelper.decodeBitmap(PhotoCollageActivity.this, size.x, size.y, true, null, ((PhotoSticker) sticker).imagePath.toString());
            try {
                if (tempBitmap != null) {
                    Bitmap flippedBitmap = tempBitmap;
                    Matrix matrix = new Matrix();
                    matrix.preScale(-1.0f, 1.0f);
                    // The true filter flag smooths the copy. The mirrored bitmap is separate from
                    // tempBitmap, which is why tempBitmap can be recycled after the write.
                    flippedBitmap = Bitmap.createBitmap(flippedBitmap, 0, 0, flippedBitmap.getWidth(), flippedBitmap.getHeight(), matrix, true);
                    // The flip is a three-step chain: this listener mirrors the picture,
                    // SaveFlippedBitmapTask writes it to a PNG, and ReloadFlippedTask puts that
                    // file back in place of currentSticker. The progress dialog opens in the save
                    // step and closes in the reload step, or in the save step if the file can't be
                    // written.
                    new SaveFlippedBitmapTask(flippedBitmap).execute(new String[]{savedPath});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class SaveFlippedBitmapTask extends AsyncTask<String, Void, Bitmap> {
        public final Bitmap bitmap;

        public SaveFlippedBitmapTask(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Bitmap doInBackground(String... params) {
            StringBuilder builder = new StringBuilder();
            OutlineSupport.appendPublicDirectory(Environment.DIRECTORY_DCIM, builder, "/");
            String folderPath = OutlineSupport.appendAndBuild(builder, AppConfig.folderName, "/temp");
            File directory = new File(folderPath);
            String filename = OutlineSupport.buildString(OutlineSupport.startBuilder("temp_"));

            if (!directory.exists()) {
                directory.mkdirs();
            }
            filename = OutlineSupport.appendAndBuild(new StringBuilder(String.valueOf(filename)), ".", ".png");
            File file = new File(directory, filename);

            try {
                // savedPath is set before writing and cleared if the write fails. onPostExecute
                // starts the reload whenever it is non-null.
                savedPath = file.getAbsolutePath();
                // The quality argument has no effect for PNG, which is lossless.
                // try-with-resources closes the stream even when compress or flush throws.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                }
            } catch (Exception e) {
                savedPath = null;
                e.printStackTrace();
            }

            // Recycled whether or not the write succeeded, because the mirrored copy is the only
            // bitmap still needed.
            if (tempBitmap != null) {
                tempBitmap.recycle();
                tempBitmap = null;
            }

            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            try {
                if (savedPath != null) {
                    new ReloadFlippedTask(savedPath).execute(new String[]{savedPath});
                } else {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        @SuppressLint("InlinedApi")
        public void onPreExecute() {
            progressDialog = new ProgressDialog(PhotoCollageActivity.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Fliping Photo...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    public class ReloadFlippedTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Last step of the flip. It has no onPreExecute work because the save step's progress
         * dialog is still showing, and its onPostExecute dismisses it.
         */
        public final String filePath;

        public ReloadFlippedTask(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public Bitmap doInBackground(String... params) {
            addPhotoWithPath(PhotoCollageActivity.this, this.filePath, currentSticker.clipPath, currentSticker);
            return null;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            progressDialog.dismiss();
            Toast.makeText(PhotoCollageActivity.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
            collageView.invalidate();
        }

        @Override
        public void onPreExecute() {
        }
    }

    public class OpenEditorClickListener implements View.OnClickListener {
        public final Dialog dialog;
        public final Object sticker;

        public OpenEditorClickListener(Dialog dialog, Object sticker) {
            this.dialog = dialog;
            this.sticker = sticker;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            Intent intent = new Intent(PhotoCollageActivity.this, PhotoEditorActivity.class);
            intent.putExtra("inputpath", ((PhotoSticker) sticker).imagePath);
            startActivityForResult(intent, 101);
        }
    }

    public class DialogDismissClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public DialogDismissClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }

    public class ApplyStickerTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(String... strArr) {
            String str = strArr[0];
            float[][] framePoints = PhotoCollageActivity.this.frameTemplates.getFramePoints(PhotoCollageActivity.this.frameId);
            float[][][] frameCells = FrameTemplates.getFrameCells(PhotoCollageActivity.this.frameId);
            Bitmap bitmapAttachImageToCell = AppHelper.decodeBitmap(PhotoCollageActivity.this, PhotoCollageActivity.this.screenSize.x, PhotoCollageActivity.this.screenSize.y, true, null, str);
            RectF mapRectToCollage = PhotoCollageActivity.this.mapRectToCollage(PhotoCollageActivity.this.screenSize, new RectF(framePoints[PhotoCollageActivity.this.selectedIndex - 1][0] - 0.0f, framePoints[PhotoCollageActivity.this.selectedIndex - 1][1] - 0.0f, framePoints[PhotoCollageActivity.this.selectedIndex - 1][0] + 0.0f, framePoints[PhotoCollageActivity.this.selectedIndex - 1][1] + 0.0f));
            boolean isFirst = true;
            Path path = new Path();
            for (int i = 0; i < frameCells[PhotoCollageActivity.this.selectedIndex - 1].length; i++) {
                if (isFirst) {
                    isFirst = false;
                    path.moveTo((frameCells[PhotoCollageActivity.this.selectedIndex - 1][i][0] * PhotoCollageActivity.this.scaleX) + PhotoCollageActivity.this.collageView.drawRect.left, (frameCells[PhotoCollageActivity.this.selectedIndex - 1][i][1] * PhotoCollageActivity.this.scaleY) + PhotoCollageActivity.this.collageView.drawRect.top);
                } else {
                    path.lineTo((frameCells[PhotoCollageActivity.this.selectedIndex - 1][i][0] * PhotoCollageActivity.this.scaleX) + PhotoCollageActivity.this.collageView.drawRect.left, (frameCells[PhotoCollageActivity.this.selectedIndex - 1][i][1] * PhotoCollageActivity.this.scaleY) + PhotoCollageActivity.this.collageView.drawRect.top);
                }
            }
            PhotoSticker photoSticker = new PhotoSticker(bitmapAttachImageToCell, PhotoCollageActivity.this.getResources());
            photoSticker.userAdded = false;
            photoSticker.imagePath = str;
            photoSticker.selected = false;
            // The canvas draws its items and slots on the UI thread, so they change there too.
            runOnUiThread(() -> {
            // After adding and attaching the photo, the cell is marked filled and
            // collageView.nextSlotIndex takes the current photoIndex before the increment. The
            // first photo sets nextSlotIndex to 1 and leaves photoIndex at 2.
            PhotoCollageActivity.this.collageView.items.add(photoSticker);
            PhotoCollageActivity.this.collageView.attachItem(PhotoCollageActivity.this.getBaseContext(), mapRectToCollage, path);
            PhotoCollageActivity.this.collageView.slots.get(PhotoCollageActivity.this.selectedIndex - 1).filled = true;
            PhotoCollageActivity.this.collageView.nextSlotIndex = PhotoCollageActivity.this.photoIndex;
            PhotoCollageActivity photoCollageActivity = PhotoCollageActivity.this;
            photoCollageActivity.photoIndex = photoCollageActivity.photoIndex + 1;
            });
            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Dismisses the dialog from onPreExecute and redraws the canvas.
            PhotoCollageActivity.this.progressDialog.dismiss();
            PhotoCollageActivity.this.collageView.invalidate();
        }

        @Override
        @SuppressLint("InlinedApi")
        public void onPreExecute() {
            PhotoCollageActivity.this.progressDialog = new ProgressDialog(PhotoCollageActivity.this, R.style.AppCompatAlertDialogStyle);
            PhotoCollageActivity.this.progressDialog.setTitle("Please Wait");
            PhotoCollageActivity.this.progressDialog.setMessage("Loading Picture...");
            PhotoCollageActivity.this.progressDialog.setIndeterminate(false);
            PhotoCollageActivity.this.progressDialog.setCancelable(false);
            PhotoCollageActivity.this.progressDialog.show();
        }
    }

    public class SaveCollageTask extends AsyncTask<Void, Void, Void> {
        /**
         * Width and height are read in the constructor, so the bitmap passed in must be non-null.
         * A zero dimension skips the crop and the save, and the task then reports failure.
         */
        public int height;
        public Context context;
        public int width;
        public boolean saveSucceeded;
        public Bitmap bitmap;

        public SaveCollageTask(Context context, Bitmap bitmap) {
            this.context = context;
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            this.bitmap = bitmap;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Crops to the bounding box of every pixel whose packed value is not 0. For example,
            // content spanning x 10..209 and y 20..119 gives a crop at (10, 20) of 200 x 100. If no
            // pixel is set, smallestX stays at the width and largestX at 0. The size is then
            // below 1 and the uncropped bitmap is saved.
            if (width != 0 && height != 0) {
                // Crop to the bounding box of the non-transparent pixels
                int smallestX = bitmap.getWidth();
                // Scans with getPixel, one call per pixel, column by column, on the background
                // thread.
                int largestX = 0;
                int smallestY = bitmap.getHeight();
                int largestY = 0;
                Bitmap croppedBitmap = bitmap;
                for (int i = 0; i < bitmap.getWidth(); i++) {
                    for (int j = 0; j < bitmap.getHeight(); j++) {
                        if (bitmap.getPixel(i, j) != 0) {
                            if (smallestY > j) {
                                smallestY = j;
                            }
                            if (largestY < j) {
                                largestY = j;
                            }
                            if (smallestX > i) {
                                smallestX = i;
                            }
                            if (largestX < i) {
                                largestX = i;
                            }
                        }
                    }
                }
                int cropWidth = largestX - smallestX + 1;
                int cropHeight = largestY - smallestY + 1;
                if (cropWidth > 0 && cropHeight > 0) {
                    croppedBitmap = Bitmap.createBitmap(bitmap, smallestX, smallestY, cropWidth, cropHeight);
                }
                bitmap = croppedBitmap;
                // The name is the savepathfolder string, an underscore and the current epoch
                // milliseconds, so two saves in the same millisecond would get the same name.
                AppUtils.savedFileName = context.getString(R.string.savepathfolder) + "_" + Calendar.getInstance().getTimeInMillis();
                saveSucceeded = AppHelper.saveBitmap(getApplicationContext(), bitmap, AppUtils.savedFileName);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // progressDialog is checked for null because this task is only ever started after the
            // confirm button has shown it.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // On success this opens AdShareActivity, then shows interstitialAd if one was
            // loaded.
            if (saveSucceeded) {
                Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
                AppConfig.openTab = 2;
                final Intent intent2 = new Intent(context, AdShareActivity.class);
                context.startActivity(intent2);

                if (interstitialAd != null) {
                    interstitialAd.c(PhotoCollageActivity.this);
                }

            } else {
                Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }

    public final void handleBackPressed() {
        // Leaves drawing mode, then closes only the first visible panel in this order: text, draw,
        // texture, sticker, text tools, frame picker. The activity finishes only when none of them
        // is showing. textDialog and stickerDialog are separate windows and handle back
        // themselves.
        collageView.editMode = false;
        collageView.editMode = false;

        if (textLayout.isShown()) {
            textLayout.setVisibility(View.GONE);
        } else if (drawLayout.isShown()) {
            drawLayout.setVisibility(View.GONE);
        } else if (textureLayout.isShown()) {
            textureLayout.setVisibility(View.GONE);
        } else if (stickerLayout.isShown()) {
            stickerLayout.setVisibility(View.GONE);
        } else if (stickerTextLayout.isShown()) {
            stickerTextLayout.setVisibility(View.GONE);
        } else if (styleLayout.isShown()) {
            styleLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    public class PhotoPickClickListener implements View.OnClickListener {
        public final Dialog dialog;

        public PhotoPickClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            Intent intent = new Intent(PhotoCollageActivity.this, PhotoSelectionActivity.class);
            startActivityForResult(intent, 105);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (resultCode == RESULT_OK && intent != null && intent.getStringExtra("path") != null) {
                        new ApplyStickerTask().execute(new String[]{intent.getStringExtra("path")});
                        return;
                    }
                    return;
                case 101:
                    try {
                        String stringExtra = intent.getExtras().getString("savepath");
                        if (stringExtra != null) {
                            new ReapplyPathTask(stringExtra).execute(new String[]{stringExtra});
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                case 105:
                    if (resultCode == RESULT_OK && intent != null) {
                        String stringExtra2 = intent.getStringExtra("path");
                        if (stringExtra2 != null) {
                            new LoadPictureTask(stringExtra2).execute(new String[]{stringExtra2});
                        }
                        return;
                    }
                    return;
                case 200:
                    if (!(intent == null || intent.getExtras() == null)) {
                        intent.getExtras().getBoolean("bitmapchanged");
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    public final void loadBannerAd(g adSize) {
        // Creates a new adView, sets its unit id, colour and size, and makes it the only child of
        // adContainer before the request is sent.
        adView = new b_2(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.setAdSizes(adSize);
        tp newTemplate = new tp();
        newTemplate.d.add("YOUR_TEST_DEVICE_ID");
        up adRequest = new up(newTemplate);
        adView.c_4.d(adRequest);
    }

    public final Bitmap decodeFrameBitmap(int frameId, boolean value) {
        // value selects density scaling. With false the bitmap keeps the resource's pixel size on
        // every screen. RGB_565 with dithering is only a preferred format for the decoder.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (value) {
            options.inScaled = true;
        } else {
            options.inScaled = false;
        }
        return BitmapFactory.decodeResource(getResources(), frameId, options);
    }

    public final Bitmap captureCollage() {
        // The view must already be laid out, since Bitmap.createBitmap rejects a zero width or
        // height. select(null) is called before drawing, so no item is passed as selected at
        // capture time.
        Bitmap collageBitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(collageBitmap);
        collageView.select(null);
        collageView.draw(canvas);
        return collageBitmap;
    }

    private g getAdSize() {
        // Converts the container width to density-independent units for the ad size. A 1080 px
        // wide container at density 3 gives 360. The display width stands in while the container
        // is still unmeasured.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adContainerWidth = (float) adContainer.getWidth();
        if (adContainerWidth == 0.0f) {
            adContainerWidth = (float) outMetrics.widthPixels;
        }

        int adWidth = (int) (adContainerWidth / density);
        return g.a(this, adWidth);
    }

    @Override
    public void onRegionTapped(TouchTracker.PointerState touch, Object item) {
        // Kept for every tap, not just cell taps, because addPhotoWithPath later checks this point
        // against the photo's clip region.
        touchState = touch;
        // A tap on an empty cell's marker picks a photo for that cell; it comes back under
        // request code 100.
        if (item instanceof CollageSlot) {
            selectedIndex = ((CollageSlot) item).index;
            startActivityForResult(new Intent(this, PhotoSelectionActivity.class), 100);
        }
    }

    @Override
    public void onLongPress(Object item) {
        Dialog dialog;
        // A photo in a cell offers another photo, the photo editor and a flip; a sticker or a text
        // asks whether to delete it.
        if (item instanceof PhotoSticker && !((PhotoSticker) item).userAdded) {
            // Stored before any action runs, because the pick, edit and flip tasks all replace
            // whatever currentSticker is when they finish.
            currentSticker = (PhotoSticker) item;
            dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.c9512);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.findViewById(R.id.imgclosed).setOnClickListener(new DialogDismissClickListener(dialog));
            dialog.findViewById(R.id.imgcancel).setOnClickListener(new DialogDismissClickListener(dialog));
            dialog.findViewById(R.id.imgpickphoto).setOnClickListener(new PhotoPickClickListener(dialog));
            dialog.findViewById(R.id.imgedit).setOnClickListener(new OpenEditorClickListener(dialog, item));
            dialog.findViewById(R.id.imgflip).setOnClickListener(new FlipClickListener(dialog, item));
        } else {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_delete_item);
            // RemoveImageClickListener receives the item and the dialog; the No button only closes
            // the dialog.
            dialog.findViewById(R.id.imageviewYes).setOnClickListener(new RemoveImageClickListener(this, item, dialog));
            dialog.findViewById(R.id.imageviewNo).setOnClickListener(new DialogDismissClickListener(dialog));
        }
        dialog.show();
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
        currentSticker = (PhotoSticker) item;
        // The cast assumes the button belongs to a PhotoSticker, and its imagePath is what the
        // editor opens.
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        intent.putExtra("inputpath", currentSticker.imagePath);
        startActivityForResult(intent, 101);
    }

    public class EmojiClickListener implements View.OnClickListener {
        /**
         * Each category listener writes one StickerIds list into the shared adapter's mode and
         * asks the grid to redraw. The adapter is the one created with the latest sticker dialog.
         */
        public final PhotoCollageActivity owner;

        public EmojiClickListener(PhotoCollageActivity owner) {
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
        public final PhotoCollageActivity owner;

        public SnapClickListener(PhotoCollageActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter adapter = owner.stickerAdapter;
            adapter.mode = StickerIds.snap;
            adapter.notifyDataSetChanged();
        }
    }

    public class LoveClickListener implements View.OnClickListener {
        public final PhotoCollageActivity owner;

        public LoveClickListener(PhotoCollageActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter adapter = owner.stickerAdapter;
            adapter.mode = StickerIds.love;
            adapter.notifyDataSetChanged();
        }
    }

    public class EmoticonClickListener implements View.OnClickListener {
        public final PhotoCollageActivity owner;

        public EmoticonClickListener(PhotoCollageActivity owner) {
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
        public final PhotoCollageActivity owner;

        public FoodClickListener(PhotoCollageActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter adapter = owner.stickerAdapter;
            adapter.mode = StickerIds.food;
            adapter.notifyDataSetChanged();
        }
    }

    public class FlowerClickListener implements View.OnClickListener {
        public final PhotoCollageActivity owner;

        public FlowerClickListener(PhotoCollageActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter adapter = owner.stickerAdapter;
            adapter.mode = StickerIds.flower;
            adapter.notifyDataSetChanged();
        }
    }

    public class HandClickListener implements View.OnClickListener {
        public final PhotoCollageActivity owner;

        public HandClickListener(PhotoCollageActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter adapter = owner.stickerAdapter;
            adapter.mode = StickerIds.hand;
            adapter.notifyDataSetChanged();
        }
    }

    public class ComicClickListener implements View.OnClickListener {
        public final PhotoCollageActivity owner;

        public ComicClickListener(PhotoCollageActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter adapter = owner.stickerAdapter;
            adapter.mode = StickerIds.comic;
            adapter.notifyDataSetChanged();
        }
    }

    public class VectorClickListener implements View.OnClickListener {
        public final PhotoCollageActivity owner;

        public VectorClickListener(PhotoCollageActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            StickerAdapter adapter = owner.stickerAdapter;
            adapter.mode = StickerIds.vector;
            adapter.notifyDataSetChanged();
        }
    }

    /** Marks one tab of the text dialog as the active one. */
    public void highlightTab(ImageView tab) {
        // All six tab buttons must already be bound from textDialog. The chosen tab gets the
        // highlight colour and the rest get the text_font drawable.
        ImageView[] tabs = {keyboardButton, fontButton, colorButton, textureButton, alignButton, textDoneButton};
        for (ImageView view : tabs) {
            view.setBackgroundResource(view == tab ? R.color.color_text2 : R.drawable.text_font);
        }
    }

    /** Highlights the keyboard tab and toggles the keyboard. */
    public class KeyboardClickListener implements View.OnClickListener {
        public final PhotoCollageActivity owner;

        public KeyboardClickListener(PhotoCollageActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // Unlike the other tabs, this one leaves the grids as they are and only toggles the
            // keyboard.
            highlightTab(owner.keyboardButton);
            ((InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /** Highlights the font tab and shows the font grid. */
    public class FontClickListener implements View.OnClickListener {
        public final PhotoCollageActivity owner;

        public FontClickListener(PhotoCollageActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            highlightTab(owner.fontButton);
            // The keyboard is hidden before the grid shows, so the grid is not covered. A new
            // FontAdapter is built on each click, with this activity as its callback.
            hideKeyboard(owner, owner.textEditor);
            owner.fontGrid.setVisibility(View.VISIBLE);
            owner.colorGrid.setVisibility(View.GONE);
            owner.freeColorGrid.setVisibility(View.GONE);
            owner.colorTextLayout.setVisibility(View.GONE);
            owner.fontAdapter = new FontAdapter(owner, R.layout.c9526, owner.fontPaths, owner);
            owner.fontGrid.setAdapter(owner.fontAdapter);
        }
    }

    /** Highlights the colour tab and shows the text colour grid. */
    public class ColorClickListener implements View.OnClickListener {
        public final PhotoCollageActivity owner;

        public ColorClickListener(PhotoCollageActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            highlightTab(owner.colorButton);
            hideKeyboard(owner, owner.textEditor);
            owner.fontGrid.setVisibility(View.GONE);
            owner.colorGrid.setVisibility(View.VISIBLE);
            owner.freeColorGrid.setVisibility(View.GONE);
            owner.colorTextLayout.setVisibility(View.GONE);
            // The colour tab and the texture tab both use EditMode.textColors, but in different
            // grids. Only the texture tab also shows colorTextLayout, which holds the opacity bar.
            owner.colorAdapter = new ColorAdapter(owner, R.layout.c9529, EditMode.textColors, owner);
            owner.colorGrid.setAdapter(owner.colorAdapter);
        }
    }

    /** Highlights the texture tab and shows the text box's background grid with its opacity bar. */
    public class TextureClickListener implements View.OnClickListener {
        public final PhotoCollageActivity owner;

        public TextureClickListener(PhotoCollageActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            highlightTab(owner.textureButton);
            hideKeyboard(owner, owner.textEditor);
            owner.fontGrid.setVisibility(View.GONE);
            owner.colorGrid.setVisibility(View.GONE);
            owner.freeColorGrid.setVisibility(View.VISIBLE);
            owner.colorTextLayout.setVisibility(View.VISIBLE);
            owner.textureAdapter = new TextureAdapter(owner, R.layout.c9529, EditMode.textColors, owner);
            owner.freeColorGrid.setAdapter(owner.textureAdapter);
        }
    }

    /** Highlights the align tab and cycles the alignment: center -> left -> right -> center. */
    public class AlignClickListener implements View.OnClickListener {
        public final PhotoCollageActivity owner;

        public AlignClickListener(PhotoCollageActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            highlightTab(owner.alignButton);
            // A layoutMode outside 1 to 3 matches no branch, so the button then stops changing
            // anything.
            if (owner.layoutMode == 1) {
                owner.layoutMode = 2;
                owner.textEditor.setGravity(Gravity.LEFT);
                owner.alignButton.setImageResource(R.drawable.text_font_3);
            } else if (owner.layoutMode == 2) {
                owner.layoutMode = 3;
                owner.textEditor.setGravity(Gravity.RIGHT);
                owner.alignButton.setImageResource(R.drawable.text_font_4);
            } else if (owner.layoutMode == 3) {
                owner.layoutMode = 1;
                owner.textEditor.setGravity(Gravity.CENTER);
                owner.alignButton.setImageResource(R.drawable.text_font_2);
            }
        }
    }

    /** Hides the keyboard when the text bar loses focus. */
    public class TextFocusListener implements View.OnFocusChangeListener {
        public final PhotoCollageActivity owner;

        public TextFocusListener(PhotoCollageActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only losing focus matters; gaining focus leaves the keyboard as it is.
            if (!hasFocus) {
                hideKeyboard(owner, owner.textInput);
            }
        }
    }

    /** Shows the keyboard for the text dialog's text box, after the focus change is done. */
    public class KeyboardFocusListener implements View.OnFocusChangeListener {
        public final PhotoCollageActivity owner;

        public KeyboardFocusListener(PhotoCollageActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Ignores focus loss and shows the keyboard only when textEditor gains focus,
            // requested implicitly.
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

    /** Keeps the loaded interstitial, or forgets it when none could be loaded. */
    public class InterstitialAdListener extends c.d.b.a.a.t.d_2 {
        public final PhotoCollageActivity owner;

        public InterstitialAdListener(PhotoCollageActivity owner) {
            this.owner = owner;
        }

        @Override
        public void b(Object ad) {
            // A successful load stores the ad so SaveCollageTask can show it after a save.
            owner.interstitialAd = (c_2) ad;
        }

        @Override
        public void a(c.d.b.a.a.m error) {
            // A failed load clears the field, so the save flow skips the interstitial.
            owner.interstitialAd = null;
        }
    }
}
