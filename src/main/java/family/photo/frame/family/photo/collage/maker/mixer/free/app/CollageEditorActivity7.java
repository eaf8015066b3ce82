/*
 * Runs a collage editing screen built around a CollageView (magicView) that shows a frame image,
 * numbered slot markers, a texture background with a drop shadow, photos clipped to the frame's
 * regions, stickers, text and freehand strokes. Tapping a slot starts the photo picker, and
 * onActivityResult hands the returned path to an AsyncTask that decodes it off the UI thread and
 * adds it on the UI thread with a clip path built from FrameRegions and the scale that mapRect
 * stores. Long-pressing a slot photo sets currentSticker and offers replace, edit and flip, each
 * ending in placeStickerInRegion, which swaps that photo for a new image in the same place.
 * onClick shows one tool panel at a time, and saving draws the view into a bitmap, crops its
 * transparent border in the background and opens the share screen. selectedIndex, touchPoint,
 * currentSticker and scaleX/scaleY are shared between these steps, so the earlier step must set
 * them before a later one reads them.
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

import common.app.support.outline.OutlineSupport;
import com.telvivo.helper.AppHelper;
import c.d.b.a.a.g;
import c.d.b.a.a.t.b_2;
import c.d.b.a.a.t.c_2;
import c.d.b.a.e.a.tp;
import c.d.b.a.e.a.up;

import com.telvivo.gallery.PhotoSelectionActivity;

import app.collage.ui.TextChangeWatcher;
import app.collage.ui.Editor7EmojiStickerClickListener;
import app.collage.ui.Editor7SnapStickerClickListener;
import app.collage.ui.CollageSlot;
import app.collage.ui.DrawPath;
import app.collage.ui.AppUtils;
import app.collage.ui.Editor7HandStickerClickListener;
import app.collage.ui.Editor7ComicStickerClickListener;
import app.collage.ui.Editor7FlagStickerClickListener;
import app.collage.ui.Editor7FestivalStickerClickListener;
import app.collage.ui.ColorAdapter;
import app.collage.ui.TextureAdapter;
import app.collage.ui.LayoutIds;
import app.collage.ui.StickerSource;
import app.collage.ui.TouchTracker;
import app.collage.ui.FrameRegions;
import app.collage.ui.TextSticker;
import app.collage.ui.TextureTileClickListener;
import app.collage.ui.PhotoSticker;
import app.collage.ui.TextureTable;
import app.collage.ui.AppConfig;
import app.collage.ui.TextureButtonListener;
import app.collage.ui.StickerAdapter;
import app.collage.ui.FontAdapter;
import app.collage.ui.AppPaths;
import app.collage.ui.EditMode;
import app.collage.ui.StickerIds;
import app.collage.ui.EditorCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class CollageEditorActivity7 extends Activity implements View.OnClickListener,
        CollageView.TapListener, CollageView.ButtonClickListener, EditorCallback {

    /**
     * Folder from AppPaths.rootDir, created in onCreate when missing; it is static, so every
     * instance of this activity shares the same value.
     */
    public static File storageDir;
    /**
     * Tap position recorded by onRegionTapped; placeStickerInRegion replaces a photo only when
     * this point lies inside that photo's clip path.
     */
    public TouchTracker.PointerState touchPoint;
    public Bitmap addPhotoBitmap;
    public CollageView magicView;
    public Bitmap frameBitmap;
    public int frameId;
    /**
     * Slot photo chosen by onLongPress or onButtonClick. LoadPhotoTask, LoadPictureTask and
     * FlipLoadTask all replace this one, so it must be set before any of them starts.
     */
    public PhotoSticker currentSticker;
    /**
     * One dialog field shared by every task: each onPreExecute creates and shows a new one and the
     * matching onPostExecute dismisses it, while FlipImageTask leaves it open for FlipLoadTask to
     * dismiss.
     */
    public ProgressDialog progressDialog;
    public LinearLayout textPanel;
    public LinearLayout stickerTextPanel;
    public int strokeWidth;
    public int type;
    public c_2 interstitialAd;
    public Point screenSize;
    public b_2 bannerAdView;
    public FrameLayout adViewContainer;
    public Dialog textDialog;
    public ImageView emoticonButton;
    public ImageView loveButton;
    public ImageView foodButton;
    public ImageView flowerButton;
    public ImageView handButton;
    public ImageView comicButton;
    public ImageView vectorButton;
    public ImageView flagButton;
    public ImageView festivalButton;
    public Dialog stickerDialog;
    /**
     * Starts at 1 and grows by one in each LoadFrameTask. Saving is allowed once it exceeds the
     * slot count, so a frame with 4 slots needs 4 completed loads, bringing the count to 5.
     */
    public int loadedPhotoCount = 1;

    public ImageView emojiButton;
    public ImageView snapButton;
    public StickerAdapter stickerAdapter;

    public Bitmap tempBitmap;
    /**
     * Path of the mirrored PNG written by FlipImageTask, or null when that write threw;
     * onPostExecute reads it to decide whether to chain into FlipLoadTask.
     */
    public String savedPath;
    public LinearLayout textColorLayout;
    public FontAdapter fontAdapter;
    public ColorAdapter colorAdapter;
    public TextureAdapter textureAdapter;
    public TextSticker currentTextSticker;
    public FrameRegions frameLayouts;
    /**
     * Alignment state cycled by AlignClickListener: 1 is centre, 2 is left and 3 is right.
     */
    public int alignment = 1;
    /**
     * 1-based slot number copied from the tapped CollageSlot's index. Readers subtract 1 to index
     * the centers and regions arrays, so the default 0 would index -1.
     */
    public int selectedIndex;
    public EditText textInput;
    /**
     * Background colour of the text dialog's box; OpacitySeekListener reuses its red, green and
     * blue channels with a new alpha.
     */
    public int textColor;

    public int textureId;
    /**
     * Chooses the preference key pickTextColor writes: true stores color_2, which the next text
     * sticker in onClick uses, and false stores color_1 and recolours the brush at once.
     */
    public boolean useTextColor2;
    public ImageView textureButton;
    public ImageView colorButton;
    public ImageView fontButton;
    public ImageView keyboardButton;
    public ImageView alignButton;
    public ImageView textDoneButton;

    public SeekBar brushSizeBar;
    public View textureView;
    public View drawView;
    public View styleView;
    public View stickerView;
    public ArrayList<String> pathList = new ArrayList<>();
    public CustomEditText editText;
    public GridView stickerGrid;
    public SeekBar opacitySeekBar;
    public GridView fontGrid;
    public GridView colorGrid;
    public GridView freeColorGrid;
    public LinearLayout textureLayout;
    public float density;
    /**
     * Asset paths handed to FontAdapter; the one picked comes back through onFontSelected and is
     * loaded with Typeface.createFromAsset.
     */
    public String[] fontPaths = {"fonts/hellofont1.ttf",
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
            "fonts/hellofont15.ttf",
            "fonts/hellofont16.ttf",
            "fonts/hellofont17.ttf",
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
            "fonts/hellofont38.ttf"};

    /**
     * Ratios from frame-image pixels to screen pixels. Each mapRect call writes them, and clip
     * paths built from FrameRegions points read them, so mapRect must run before any path is
     * built.
     */
    public float scaleX;
    public float scaleY;

    /**
     * Hides the soft keyboard attached to the given view's window token; the text dialog's tab
     * listeners call it before showing their grids.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Replaces the photo of the frame region that contains the last touch point
     * with the image at the given path, keeping the old sticker's position.
     */
    public static void placeStickerInRegion(CollageEditorActivity7 activity, String path, Path clipPath, Object sticker) {
        // The centre row picked by selectedIndex (1-based, so slot 2 reads centers[1]) only
        // positions the rect passed to attachItem; the filled region comes from the clip path of
        // the sticker being replaced.
        float[][] centers = activity.frameLayouts.getCenters(activity.frameId);
        int index = activity.selectedIndex;
        float centerX = centers[index - 1][0];
        boolean updateAngle = true;
        float centerY = centers[index - 1][1];
        // A zero-size rect at the slot centre; mapRect turns it into the same point in screen
        // coordinates and also refreshes scaleX/scaleY as a side effect.
        RectF centerRect = new RectF(centerX - 0.0F, centerY - 0.0F, centerX + 0.0F, centerY + 0.0F);
        Point screenSize = activity.screenSize;
        Bitmap bitmap = AppHelper.decodeBitmap(activity, screenSize.x, screenSize.y, true, null, path);
        RectF mappedRect = activity.mapRect(activity.screenSize, centerRect);
        Region region = new Region();
        RectF bounds = OutlineSupport.getPathBounds(clipPath, true);
        // Region.setPath needs a clip region, so the path's own bounds are used, giving an integer
        // pixel mask of the clip path for the hit test below.
        region.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        int i = 0;
        while (i < centers.length) {
            TouchTracker.PointerState touchPoint = activity.touchPoint;
            // The replacement only happens when touchPoint lies inside that mask; with the point
            // outside, every pass skips and the method ends with the old photo left in place.
            if (!region.contains((int) touchPoint.x, (int) touchPoint.y)) {
                i++;
                continue;
            }
            PhotoSticker newSticker = new PhotoSticker(bitmap, activity.getResources());
            PhotoSticker oldSticker = (PhotoSticker) sticker;
            // The new photo reuses the old one's stored transform. When it has none, one is
            // rebuilt from the old sticker's current centre, scale and angle so the replacement
            // keeps its placement.
            PhotoSticker.Transform position = oldSticker.transform;
            if (position == null) {
                CollageView magicView = activity.magicView;
                position = new PhotoSticker.Transform();
                float posX;
                float posY;
                float stickerScaleX;
                float stickerScaleY;
                float angle;
                int modeFlags = magicView.flags;
                if (sticker instanceof TextSticker) {
                    TextSticker textSticker = (TextSticker) sticker;
                    posX = textSticker.centerX;
                    posY = textSticker.centerY;
                    stickerScaleX = textSticker.textScaleX;
                    stickerScaleY = textSticker.textScaleY;
                    angle = textSticker.textAngle;
                } else {
                    magicView.selectedPhoto = oldSticker;
                    posX = oldSticker.centerX;
                    posY = oldSticker.centerY;
                    stickerScaleX = oldSticker.scaleX;
                    stickerScaleY = oldSticker.scaleY;
                    angle = oldSticker.angle;
                }
                // Bit 2 of magicView.flags keeps separate X and Y scales; when it is clear, one
                // uniform scale is used. Bit 1 clear leaves the angle out of the transform.
                boolean separateScale = (modeFlags & 2) != 0;
                if ((modeFlags & 1) == 0) {
                    updateAngle = false;
                }
                // Example: scaleX 1.2 and scaleY 0.8 with bit 2 clear give a uniform scale of (1.2
                // + 0.8) / 2 = 1.0; with bit 2 set, 1.2 and 0.8 are kept as they are.
                position.set(posX, posY, !separateScale, (stickerScaleX + stickerScaleY) / 2.0F, separateScale,
                        stickerScaleX, stickerScaleY, updateAngle, angle);
            }
            final PhotoSticker.Transform oldPosition = position;
            // The canvas draws its items on the UI thread, so they change there too.
            activity.runOnUiThread(() -> {
            activity.magicView.getPhoto().remove(sticker);
            newSticker.imagePath = path;
            newSticker.userAdded = false;
            newSticker.selected = false;
            activity.magicView.items.add(newSticker);
            activity.magicView.attachItem(activity.getBaseContext(), mappedRect, clipPath);
            newSticker.applyTransform(oldPosition);
            });
            break;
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

    public class EditImageClickListener implements View.OnClickListener {

        public final Dialog dialog;
        public final Object sticker;

        public EditImageClickListener(Dialog dialog, Object sticker2) {
            this.dialog = dialog;
            this.sticker = sticker2;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
            // Opens the photo editor on this sticker's file. Its result arrives as request code
            // 101, where LoadPhotoTask puts the edited file in place of currentSticker.
            Intent intent = new Intent(CollageEditorActivity7.this, PhotoEditorActivity.class);
            intent.putExtra("inputpath", ((PhotoSticker) sticker).imagePath);
            startActivityForResult(intent, 101);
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
            dialog.dismiss();
            // Decodes the sticker's file again with the screen size as arguments, rather than
            // reusing the bitmap on the canvas, and keeps it in tempBitmap until FlipImageTask
            // recycles it.
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int w = dm.widthPixels;
            int h = dm.heightPixels;
            Point s = new Point(w, h);
            tempBitmap = AppHelper.decodeBitmap(CollageEditorActivity7.this, s.x, s.y, true, null, ((PhotoSticker) sticker).imagePath.toString());
            try {
                if (tempBitmap != null) {
                    Bitmap bitmap = tempBitmap;
                    Matrix matrix = new Matrix();
                    // preScale(-1, 1) mirrors left to right and createBitmap places the result
                    // back at the origin, so a 400-pixel-wide image stays 400 wide and its column
                    // 0 becomes column 399.
                    matrix.preScale(-1f, 1f);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    // doInBackground builds its own output path instead of reading this argument,
                    // and reports that path back through savedPath.
                    new FlipImageTask(bitmap).execute(new String[]{savedPath});
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public class FlipImageTask extends AsyncTask<String, Void, Bitmap> {

        public final Bitmap bitmap;

        public FlipImageTask(Bitmap b) {
            this.bitmap = b;
        }

        @Override
        @SuppressLint("InlinedApi")
        protected void onPreExecute() {
            // This dialog stays open past onPostExecute when the write succeeds, because
            // FlipLoadTask has an empty onPreExecute and dismisses it itself.
            progressDialog = new ProgressDialog(CollageEditorActivity7.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Fliping Photo...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... objects) {
            StringBuilder builder = new StringBuilder();
            // The output folder is built by OutlineSupport helpers from the public DCIM directory,
            // AppConfig.folderName and "/temp", and is created below when missing.
            OutlineSupport.appendPublicDirectory(Environment.DIRECTORY_DCIM, builder, "/");
            String filePath = OutlineSupport.appendAndBuild(builder, AppConfig.folderName, "/temp");
            File file = new File(filePath);
            String photoFileName = OutlineSupport.buildString(OutlineSupport.startBuilder("temp_"));
            if (!file.exists()) {
                file.mkdirs();
            }
            photoFileName = OutlineSupport.appendAndBuild(new StringBuilder(String.valueOf(photoFileName)), ".", ".png");

            File localFile = new File(file, photoFileName);
            try {
                // savedPath is set before writing and cleared if the write throws, so onPostExecute
                // reloads only a written file.
                savedPath = localFile.getAbsolutePath();

                try (FileOutputStream fos = new FileOutputStream(localFile)) {

                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                }
            } catch (Exception e) {
                savedPath = null;
                e.printStackTrace();
            }

            // The mirrored copy has been written by now, so the decoded source in tempBitmap is
            // released.
            if (tempBitmap != null) {
                tempBitmap.recycle();
                tempBitmap = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            try {
                // Chains into FlipLoadTask only when the file was written; otherwise the dialog
                // closes here and the photo on the canvas stays as it was.
                if (savedPath != null) {
                    new FlipLoadTask(savedPath).execute(new String[]{savedPath});
                } else {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class FlipLoadTask extends AsyncTask<String, Void, Bitmap> {

        public final String path;

        public FlipLoadTask(String str) {
            this.path = str;
        }

        /**
         * Empty so the progress dialog opened by FlipImageTask stays on screen until this task's
         * onPostExecute.
         */
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Runs on the worker thread; placeStickerInRegion decodes here and hands its canvas
            // changes to the UI thread.
            placeStickerInRegion(CollageEditorActivity7.this, path, currentSticker.clipPath, currentSticker);
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            progressDialog.dismiss();

            Toast.makeText(CollageEditorActivity7.this, "Flip Photo Successfully", Toast.LENGTH_SHORT).show();
            magicView.invalidate();
        }
    }

    public CollageEditorActivity7() {
    }

    @Override
    public void onBackgroundColorSelected(int color) {
        // A colour equal to the parsed "#f2f1f0" constant opens the e.a.a_2 dialog instead, and
        // the int its a() callback receives becomes textColor and the box's background.
        if (Color.parseColor("#f2f1f0") == color) {
            new e.a.a_2(this, Color.RED, true, new e.a.a_2.h() {
                @Override
                public void a(e.a.a_2 dialogInterface, int param1) {
                    textColor = param1;
                    editText.setBackgroundColor(param1);
                }

                @Override
                public void b(e.a.a_2 dialog) {
                }
            }).a.show();
        } else {
            // A colour equal to the parsed "#123123" constant is replaced by 0, a fully
            // transparent background.
            if (Color.parseColor("#123123") == color) {
                color = 0;
            }
            textColor = color;
            editText.setBackgroundColor(color);
        }
        // Resets opacity to full. If the bar was elsewhere, the change reaches
        // OpacitySeekListener, which re-applies textColor at alpha 255.
        opacitySeekBar.setProgress(255);
    }

    @Override
    public void onTextColorSelected(int color) {
        // Here the "#123123" value opens the e.a.a_2 dialog, whose a() callback sets the text
        // colour; any other value is applied directly below.
        if (Color.parseColor("#123123") == color) {

            new e.a.a_2(this, Color.RED, true, new e.a.a_2.h() {
                @Override
                public void a(e.a.a_2 dialogInterface, int param1) {
                    editText.setTextColor(param1);
                }

                @Override
                public void b(e.a.a_2 dialog) {

                }

            }).a.show();
            return;

        }

        editText.setTextColor(color);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    public void onClickBack(View view) {
        handleBackPress();
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(View paramView) {
        // The draw button toggles the drawing panel: showing it closes every other panel and turns
        // editMode on, and hiding it turns editMode off.
        if (paramView.getId() == R.id.imgdrawclick) {
            if (!drawView.isShown()) {
                magicView.editMode = true;
                textPanel.setVisibility(View.GONE);

                textureView.setVisibility(View.GONE);

                stickerView.setVisibility(View.GONE);
                stickerTextPanel.setVisibility(View.GONE);
                styleView.setVisibility(View.GONE);
                drawView.setVisibility(View.VISIBLE);

                drawView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
                return;
            } else {
                magicView.editMode = false;
            }
            drawView.setVisibility(View.GONE);
            return;
        }
        // Sticker button: a visible stickerView is hidden; otherwise the other panels close and a
        // full-screen sticker dialog is built from scratch on each click.
        if (paramView.getId() == R.id.imgstickerclick) {
            magicView.editMode = false;
            if (stickerView.getVisibility() == View.VISIBLE) {
                stickerView.setVisibility(View.GONE);
                return;
            }


            textPanel.setVisibility(View.GONE);
            stickerTextPanel.setVisibility(View.GONE);

            textureView.setVisibility(View.GONE);

            drawView.setVisibility(View.GONE);
            styleView.setVisibility(View.GONE);

            stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            stickerDialog.setContentView(R.layout.c9523);
            stickerDialog.setCancelable(true);
            stickerDialog.setCanceledOnTouchOutside(true);
            stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridviewstickers);
            // The adapter gets this activity as its callback, so a tapped sticker reaches
            // onStickerSelected; the category buttons below change which set the adapter shows.
            stickerAdapter = new StickerAdapter(CollageEditorActivity7.this, R.layout.c9529, StickerSource.stickers, this);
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

            emojiButton.setOnClickListener(new Editor7EmojiStickerClickListener(CollageEditorActivity7.this));
            snapButton.setOnClickListener(new Editor7SnapStickerClickListener(CollageEditorActivity7.this));
            loveButton.setOnClickListener(new LoveClickListener(CollageEditorActivity7.this));
            emoticonButton.setOnClickListener(new EmoticonClickListener(CollageEditorActivity7.this));
            foodButton.setOnClickListener(new FoodClickListener(CollageEditorActivity7.this));
            flowerButton.setOnClickListener(new FlowerClickListener(CollageEditorActivity7.this));
            handButton.setOnClickListener(new Editor7HandStickerClickListener(CollageEditorActivity7.this));
            comicButton.setOnClickListener(new Editor7ComicStickerClickListener(CollageEditorActivity7.this));
            vectorButton.setOnClickListener(new VectorClickListener(CollageEditorActivity7.this));
            flagButton.setOnClickListener(new Editor7FlagStickerClickListener(CollageEditorActivity7.this));
            festivalButton.setOnClickListener(new Editor7FestivalStickerClickListener(CollageEditorActivity7.this));


            stickerDialog.show();

            return;
        }

        if (paramView.getId() == R.id.imageViewDoneEmoji) {
            stickerView.setVisibility(View.GONE);
            return;
        }
        // Style button: toggles styleView and closes the other panels when it opens, with a
        // slide-in animation.
        if (paramView.getId() == R.id.imgclgclick) {
            magicView.editMode = false;
            if (styleView.getVisibility() == View.VISIBLE) {
                styleView.setVisibility(View.GONE);
                return;
            }
            textPanel.setVisibility(View.GONE);
            stickerTextPanel.setVisibility(View.GONE);

            textureView.setVisibility(View.GONE);

            drawView.setVisibility(View.GONE);
            stickerView.setVisibility(View.GONE);

            styleView.setVisibility(View.VISIBLE);
            styleView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            return;
        }
        // Texture button: toggles textureView, which holds the tiles added in onCreate; opening it
        // closes the other panels.
        if (paramView.getId() == R.id.imgtextureclick) {
            magicView.editMode = false;
            if (textureView.getVisibility() == View.VISIBLE) {
                textureView.setVisibility(View.GONE);
                return;
            }
            textureView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.end_top));
            textPanel.setVisibility(View.GONE);

            stickerView.setVisibility(View.GONE);
            stickerTextPanel.setVisibility(View.GONE);
            styleView.setVisibility(View.GONE);

            textureView.setVisibility(View.VISIBLE);

            drawView.setVisibility(View.GONE);
            return;
        }


        if (paramView.getId() == R.id.ingtexuredone) {
            textureView.setVisibility(View.GONE);
            return;
        }
        // Text button: a visible textPanel is hidden; otherwise a full-screen text dialog opens,
        // its grid area is set to half the screen height and the keyboard is raised.
        if (paramView.getId() == R.id.imgtextclick) {
            magicView.editMode = false;
            if (textPanel.getVisibility() == View.VISIBLE) {
                textPanel.setVisibility(View.GONE);
                return;
            }
            stickerTextPanel.setVisibility(View.GONE);
            textureView.setVisibility(View.GONE);
            stickerView.setVisibility(View.GONE);
            styleView.setVisibility(View.GONE);
            drawView.setVisibility(View.GONE);

            textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            textDialog.setContentView(R.layout.c9532);
            // Back presses and outside taps do not dismiss this dialog; TextDoneClickListener
            // dismisses it once the text is non-empty.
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
            editText = (CustomEditText) textDialog.findViewById(R.id.customedittext);
            fontGrid = (GridView) textDialog.findViewById(R.id.gridviewfont);
            colorGrid = (GridView) textDialog.findViewById(R.id.gridviewcolor);
            freeColorGrid = (GridView) textDialog.findViewById(R.id.girdviewfreecolor);
            textColorLayout = (LinearLayout) textDialog.findViewById(R.id.lintextcolor);
            opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);

            editText.setGravity(Gravity.CENTER);
            // Gaining focus posts a request to show the keyboard through TextEditFocusListener.
            editText.setOnFocusChangeListener(new TextEditFocusListener(CollageEditorActivity7.this));
            editText.requestFocus();

            opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
            textDoneButton.setOnClickListener(new TextDoneClickListener(this));
            textureButton.setOnClickListener(new TextureButtonListener(this));
            alignButton.setOnClickListener(new AlignClickListener(this));
            colorButton.setOnClickListener(new ColorClickListener(this));
            fontButton.setOnClickListener(new FontClickListener(this));
            keyboardButton.setOnClickListener(new KeyboardClickListener(this));

            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
            return;
        }
        // Moves the DrawPath that OutlineSupport.removeFromEnd takes from undoItems onto redoItems
        // and redraws; an empty undoItems list does nothing.
        if (paramView.getId() == R.id.dummy8) {
            magicView.editMode = true;
            if (magicView.undoItems.size() > 0) {
                magicView.redoItems.add((DrawPath) OutlineSupport.removeFromEnd(magicView.undoItems, -1));
                magicView.invalidate();
            }
            return;
        }
        // The reverse move, from redoItems back onto undoItems, with the same empty-list guard.
        if (paramView.getId() == R.id.dummy10) {
            magicView.editMode = true;
            if (magicView.redoItems.size() > 0) {
                magicView.undoItems.add((DrawPath) OutlineSupport.removeFromEnd(magicView.redoItems, -1));
                magicView.invalidate();
            }
            return;
        }
        // Closes the drawing panel if it is shown and leaves drawing mode either way.
        if (paramView.getId() == R.id.dummy12) {
            magicView.editMode = false;
            if (!drawView.isShown()) {
                return;
            }
            drawView.setVisibility(View.GONE);
            return;
        }
        // Toggles the brush size bar between VISIBLE and INVISIBLE, so it keeps its space in the
        // layout while hidden.
        if (paramView.getId() == R.id.dummy4) {
            magicView.editMode = true;
            if (brushSizeBar.isShown()) {
                brushSizeBar.setVisibility(View.INVISIBLE);
                return;
            }
            brushSizeBar.setVisibility(View.VISIBLE);
            return;
        }
        // Brush colour: with useTextColor2 false, pickTextColor saves to color_1 and recolours
        // magicView.paint.
        if (paramView.getId() == R.id.dummy6) {
            magicView.editMode = true;
            useTextColor2 = false;
            pickTextColor();
            return;
        }
        // Adds the text typed in textInput as a TextSticker near the screen centre, or shows a
        // toast when empty. Either way textPanel slides away and stickerTextPanel is shown.
        if (paramView.getId() == R.id.imageViewDone) {
            magicView.editMode = false;
            String s = textInput.getText().toString();


            if (TextUtils.isEmpty(s)) {
                Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
            } else {

                int i = screenSize.x / 2;
                int i2 = screenSize.y / 2;
                Resources resources = getResources();

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                int k = prefs.getInt("color_2", -845543);
                // j is 35 dp converted to pixels; it is the text size and also sets the rect's
                // left edge below.
                int j = (int) (density * 35.0F);
                // Masking with all ones leaves k unchanged, and %06X of a negative int prints all
                // eight hex digits, so 0xFF336699 gives "#FF336699".
                int n = k & 0xFFFFFFFF;
                String colo = String.format("#%06X", Integer.valueOf(n));
                currentTextSticker = new TextSticker(s, null, j, k, colo, resources, getBaseContext());
                magicView.items.add(currentTextSticker);

                // Example: on a 1080x1920 screen at density 3, j is 105, so the rect is left 330,
                // top 910, right 640 and bottom 960.
                magicView.attachItem(this, new RectF(i - j * 2, i2 - 50, i + 100, i2), null);

                magicView.invalidate();
            }

            textPanel.setVisibility(View.INVISIBLE);
            textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_end));
            stickerTextPanel.setVisibility(View.VISIBLE);

            return;
        }
        // Colour for the next text sticker: with useTextColor2 true, pickTextColor only stores
        // color_2 and changes nothing on screen.
        if (paramView.getId() == R.id.colorText) {
            magicView.editMode = false;
            useTextColor2 = true;
            pickTextColor();
            return;
        }

        if (paramView.getId() == R.id.imgtextdoning) {
            stickerTextPanel.setVisibility(View.GONE);
            return;
        }

        // Saving needs every slot filled as counted by loadedPhotoCount. The view is rendered once
        // to check it works, then again in the yes handler, which shows progress and starts
        // SaveImageTask.
        if (paramView.getId() == R.id.imgsaveclick) {
            String str = "Please Add All photo and than Save Collage !!!";

            try {

                // Example: a 3-slot frame needs loadedPhotoCount of 4 or more; with fewer, the
                // first toast text is shown.
                if (loadedPhotoCount > magicView.slots.size()) {
                    Bitmap collage = renderCollage();
                    if (collage != null) {

                        final Dialog dialog = new Dialog(this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.savingalert);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);
                        Button yesButton = (Button) dialog.findViewById(R.id.imageviewYes);
                        Button noButton = (Button) dialog.findViewById(R.id.imageviewNo);
                        yesButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                progressDialog = new ProgressDialog(CollageEditorActivity7.this, R.style.AppCompatAlertDialogStyle);
                                progressDialog.setTitle("Please Wait");
                                progressDialog.setMessage("Saving Photo In Phone...");
                                progressDialog.setIndeterminate(false);
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                                Bitmap bitmap = renderCollage();
                                new SaveImageTask(CollageEditorActivity7.this, bitmap).execute(new Void[0]);
                                dialog.dismiss();
                            }
                        });
                        noButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                        return;
                    }
                    // Reached only when renderCollage returned null.
                    str = "Something Wrong Please Try Again !!!";
                }


                Toast.makeText(this, str, Toast.LENGTH_LONG).show();

                return;
            } catch (Exception e) {
                // An exception here, such as createBitmap on a view of zero size, ends the click
                // with no message.
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.c8527);
        try {

            // Ad setup runs only when AppUtils reports a network; without one the ad container's
            // height is set to 0 so it takes no space.
            if (AppUtils.isNetworkAvailable(getApplicationContext())) {

                AppHelper.initializeAds(this, new c.d.b.a.a.w.c_2() {
                    @Override
                    public void a(c.d.b.a.a.w.b_2 initializationStatus) {
                    }
                });

                ArrayList<String> testDeviceIds = new ArrayList<>();
                AppHelper.setRequestConfiguration(new c.d.b.a.a.p(-1, -1, null, testDeviceIds));

                adViewContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float density = outMetrics.density;

                // In onCreate the container is not laid out yet and can report width 0, so the
                // display width is used instead.
                float adWidthPixels = adViewContainer.getWidth();

                if (adWidthPixels == 0) {
                    adWidthPixels = outMetrics.widthPixels;
                }

                // Pixels are divided by density to get dp: 1080 pixels at density 3 give 360.
                int adWidth = (int) (adWidthPixels / density);
                g adSize = g.a(this, adWidth);

                loadBannerAd(adSize);

            } else {
                adViewContainer = (FrameLayout) findViewById(R.id.ad_view_container);
                adViewContainer.getLayoutParams().height = 0;
            }


        } catch (Exception e) {
        }

        // The text box background starts at 0, transparent, until a colour is chosen in
        // onBackgroundColorSelected.
        textColor = 0;

        try {

            if (AppUtils.isNetworkAvailable(getApplicationContext())) {

                AppHelper.initializeAds(this, new c.d.b.a.a.w.c_2() {
                    @Override
                    public void a(c.d.b.a.a.w.b_2 initializationStatus) {
                    }
                });

                c.d.b.a.a.t.a_2.a_3 adRequestBuilder = new c.d.b.a.a.t.a_2.a_3();
                c.d.b.a.a.t.a_2 adRequest = new c.d.b.a.a.t.a_2(adRequestBuilder);
                // Requests the interstitial with its unit id; InterstitialLoadListener stores what
                // loads in interstitialAd, which SaveImageTask uses after a successful save.
                c_2.d(this, getResources().getString(R.string.ad_interstitial_id), adRequest, new InterstitialLoadListener(this));

            }


        } catch (Exception e) {

        }

        this.frameLayouts = new FrameRegions();
        storageDir = new File(AppPaths.rootDir);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        // Also creates AppPaths.tempDir when missing.
        File dir = new File(AppPaths.tempDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        styleView = (View) findViewById(R.id.includestyle);

        this.frameId = 0;

        // The "frame" key gates reading both extras; without it frameId stays 0 and no frame
        // bitmap is loaded below.
        Bundle bundl = getIntent().getExtras();
        if (bundl != null && bundl.containsKey("frame")) {
            this.type = bundl.getInt("type");
            this.frameId = bundl.getInt("frame");
        }
        magicView = (CollageView) findViewById(R.id.clgmagicview);


        magicView.setOnTapListener(this);
        magicView.setOnButtonClickListener(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Brush colour persisted under color_1, the key pickTextColor writes when useTextColor2 is
        // false; -845543 is only the default when nothing was stored.
        int k = prefs.getInt("color_1", -845543);
        CollageView ma = magicView;

        ma.paintColor = k;
        ma.paint.setColor(k);

        ma.invalidate();

        this.brushSizeBar = (SeekBar) findViewById(R.id.dummy2);
        // The bar ranges from 0 to 50 and starts at 10.
        this.brushSizeBar.setMax(50);
        this.brushSizeBar.setProgress(10);
        this.brushSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int i = progress;
                // Values under 10 are raised to 10, so dragging to 3 still gives a stroke width of
                // 10 in both strokeWidth and the view's paint.
                if (i < 10) {
                    i = 10;
                }
                strokeWidth = i;
                CollageView view = CollageEditorActivity7.this.magicView;
                view.strokeWidth = i;
                view.paint.setStrokeWidth(i);

                view.invalidate();
            }

        });
        this.textureView = (View) findViewById(R.id.includetexture);


        stickerView = (View) findViewById(R.id.includesticker);
        stickerTextPanel = (LinearLayout) findViewById(R.id.includestickertexttypes);
        textureLayout = (LinearLayout) findViewById(R.id.lintextures);

        if (this.textureLayout != null) {
            this.textureLayout.removeAllViews();
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Tiles go into textureLayout, which was emptied above so no earlier tiles remain; each
        // tile gets a TextureClickListener bound to this activity.
        int i = 0;
        while (i < AppUtils.textureIds.length) {
            RelativeLayout inflate = (RelativeLayout) inflater.inflate(R.layout.c9516, null);
            // Each texture tile's view id equals its index in AppUtils.textureIds.
            inflate.setId(i);
            inflate.setOnClickListener(new TextureClickListener(CollageEditorActivity7.this));
            ((ImageView) inflate.findViewById(R.id.imageView9)).setImageResource(AppUtils.textureIds[i]);
            this.textureLayout.addView(inflate);
            i++;
        }
        this.textureView.setVisibility(View.GONE);

        this.drawView = (View) findViewById(R.id.meaningless3);

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point outSize = new Point();
        try {
            display.getSize(outSize);
        } catch (NoSuchMethodError e) {
            outSize.x = display.getWidth();
            outSize.y = display.getHeight();
        }
        this.screenSize = outSize;
        // Placeholder bitmap for empty slots; decodeFrame with autoScale false keeps the
        // resource's stored pixel size.
        this.addPhotoBitmap = decodeFrame(R.drawable.addphoto, false);
        int i2 = this.frameId;
        // frameId is a drawable resource id, decoded as the frame image; 0 means none was passed
        // in the intent.
        if (i2 != 0) {
            this.frameBitmap = decodeFrame(i2, false);
            this.magicView.frameImage = this.frameBitmap;

            this.magicView.invalidate();

            this.magicView.invalidate();
        }
        this.textInput = (EditText) findViewById(R.id.textEdit);
        // TextChangeWatcher follows typing in textInput, and EditTextFocusListener hides the
        // keyboard when it loses focus.
        this.textInput.addTextChangedListener(new TextChangeWatcher(this));
        this.textInput.setOnFocusChangeListener(new EditTextFocusListener(this));
        pathList.clear();

        textPanel = (LinearLayout) findViewById(R.id.incudetext);
        textPanel.setVisibility(View.INVISIBLE);

        // Hands the view the frame id, placeholder and screen size; mapPoint in onFrameSelected
        // reads screenSize, and the slot list starts empty here.
        magicView.frameId = this.frameId;
        magicView.placeholder = this.addPhotoBitmap;
        magicView.screenSize = this.screenSize;
        magicView.slots.clear();

        this.density = getResources().getDisplayMetrics().density;

        // Picks a random starting texture. The text_font_12 entry opens a colour picker in
        // TextureClickListener instead of being a texture, so it is swapped for texture_final_1.
        this.textureId = AppUtils.textureIds[new Random().nextInt(AppUtils.textureIds.length)];
        int i4 = this.textureId;
        if (i4 == R.drawable.text_font_12) {
            i4 = R.drawable.texture_final_1;
        }
        this.textureId = i4;

        // The view gets the texture cut to the frame's shape with a shadow behind it;
        // buildTextureMask reads the frame from magicView.getImage().
        this.magicView.setImages(createShadow(buildTextureMask(this.textureId)));
        this.magicView.invalidate();

        LinearLayout frameLinearLayout = (LinearLayout) this.findViewById(R.id.linear_frame);
        int textureSize = (int) getResources().getDimension(R.dimen.textureSize);
        if (frameLinearLayout != null) {
            frameLinearLayout.removeAllViewsInLayout();
        }

        // TextureTable's static arrays are set here. The loop below indexes thumbnails by the
        // frames count, so brushIds must be at least as long as FrameRegions.frames.
        TextureTable.frames = FrameRegions.frames;
        TextureTable.thumbnails = LayoutIds.brushIds;

        for (int index = 0; index < TextureTable.frames.length; index++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textureSize, textureSize);
            layoutParams.setMargins(5, 5, 5, 5);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(TextureTable.thumbnails[index]);
            // The id is the frame's index, read back by TextureTileClickListener.
            imageView.setId(index);
            imageView.setOnClickListener(new TextureTileClickListener(CollageEditorActivity7.this, imageView));
            frameLinearLayout.addView(imageView);
        }
    }

    /**
     * Back closes the first visible panel in the order text, draw, texture, sticker, sticker text,
     * style, and leaves the screen only when none is showing; drawing mode is turned off either
     * way.
     */
    public final void handleBackPress() {
        magicView.editMode = false;
        magicView.editMode = false;
        if (textPanel.isShown()) {
            textPanel.setVisibility(View.GONE);
        } else if (drawView.isShown()) {
            drawView.setVisibility(View.GONE);
        } else if (textureView.isShown()) {
            textureView.setVisibility(View.GONE);
        } else if (stickerView.isShown()) {
            stickerView.setVisibility(View.GONE);
        } else if (stickerTextPanel.isShown()) {
            stickerTextPanel.setVisibility(View.GONE);
        } else if (styleView.isShown()) {
            styleView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK only sets this activity's own result to RESULT_CANCELED.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // From onRegionTapped: a photo picked for an empty slot, placed by LoadFrameTask.
                case 100:
                    if (!(resultCode != RESULT_OK || data == null || data.getStringExtra("path") == null)) {
                        new LoadFrameTask().execute(new String[]{data.getStringExtra("path")});
                    }
                    break;
                // From the photo editor: a null data or missing extras throws into the catch and
                // nothing loads; otherwise the saved file replaces currentSticker.
                case 101:
                    try {
                        String savepath = data.getExtras().getString("savepath");
                        if (savepath != null) {
                            new LoadPhotoTask(savepath).execute(new String[]{savepath});
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // From PhotoPickClickListener: the picked file replaces currentSticker in its
                // region.
                case 105:
                    if (resultCode == RESULT_OK && data != null) {
                        String imgPath = data.getStringExtra("path");
                        if (imgPath != null) {
                            new LoadPictureTask(imgPath).execute(new String[]{imgPath});
                        }
                    }
                    break;
                case 200:
                    if (data != null) {
                        Bundle b = data.getExtras();
                        if (b != null) {
                            b.getBoolean("bitmapchanged");
                        }
                    }
                    break;
                default:
                    break;
            }
            return;
        }
        setResult(RESULT_CANCELED);
    }

    /**
     * Switching to a different frame rebuilds the slots, frame image and texture, then moves slot
     * photos into the new regions; picking the current frame again does nothing.
     */
    @Override
    public void onFrameSelected(int fid) {
        if (this.frameId != fid) {
            this.frameId = fid;
            CollageView ma = this.magicView;
            // inScaled true lets BitmapFactory scale the resource for the display density; RGB_565
            // stores no alpha channel.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inScaled = true;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), fid, options);
            ma.frameId = this.frameId;

            // One CollageSlot per frame centre, mapped to screen by the view's mapPoint. Its index
            // is 1-based (row 0 gets 1), which is why readers of selectedIndex subtract 1.
            float[][] points = this.frameLayouts.getCenters(ma.frameId);
            List<CollageSlot> copy = new ArrayList<CollageSlot>();
            for (int l = 0; l < points.length; ++l) {
                PointF point = ma.mapPoint(ma.screenSize, points[l][0], points[l][1]);
                CollageSlot controlPoint = new CollageSlot(ma.placeholder, point.x, point.y);
                controlPoint.index = l + 1;
                copy.add(controlPoint);
            }
            ma.slots.clear();
            ma.slots.addAll(copy);
            ma.slotsChanged = true;
            // The previous frame bitmap is recycled before the new one takes its place.
            if (ma.frameImage != null && !ma.frameImage.isRecycled()) {
                ma.frameImage.recycle();
                ma.frameImage = null;
                System.gc();
            }
            ma.frameImage = bitmap;

            ma.invalidate();

            // The texture and its shadow are rebuilt because both are cut to the frame image's
            // shape.
            this.magicView.setImages(this.createShadow(this.buildTextureMask(this.textureId)));
            float[][] centers = this.frameLayouts.getCenters(this.frameId);
            float[][][] regions = FrameRegions.getRegions(this.frameId);
            // A copy taken before the removal below, so the loop that re-adds photos still sees
            // them.
            final ArrayList<Object> photos = new ArrayList<Object>(this.magicView.getPhoto());
            // Drop the photos; decoration stickers stay
            for (int j = 0; j < this.magicView.items.size(); j++) {
                if (this.magicView.items.get(j) instanceof PhotoSticker) {
                    PhotoSticker photo = (PhotoSticker) this.magicView.items.get(j);
                    if (!photo.userAdded) {
                        this.magicView.items.remove(j);
                        // Stepping back keeps the loop from skipping the item that moved into
                        // index j: removing A from [A, B, C] puts B at 0, and j returns to 0 to
                        // check it.
                        j--;
                    }
                }
            }
            int n = 0;
            Iterator<Object> iterator = photos.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item instanceof PhotoSticker) {
                    PhotoSticker sticker = (PhotoSticker) item;
                    // User-added items were never removed and are skipped. Photos beyond the new
                    // frame's region count are not re-added: 4 slot photos going into a 3-region
                    // frame put the first three into regions 0 to 2.
                    if (sticker.userAdded || n >= regions.length)
                        continue;
                    float centerX = centers[n][0];
                    float centerY = centers[n][1];
                    RectF rect = new RectF(centerX - 0.0F, centerY - 0.0F, centerX + 0.0F, centerY + 0.0F);
                    // mapRect runs before the path is built because it sets the scaleX/scaleY
                    // applied to each point.
                    rect = mapRect(this.screenSize, rect);
                    Path clipPath = new Path();
                    boolean first = true;
                    float[][] region = regions[n];
                    for (int p = 0; p < region.length; p++) {
                        if (first) {
                            first = false;
                            // Each region point becomes scale times frame coordinate plus
                            // drawRect's offset: with scaleX 0.5 and left 20, a frame x of 100
                            // lands at 70.
                            clipPath.moveTo(this.scaleX * region[p][0] + this.magicView.drawRect.left, this.scaleY * region[p][1] + this.magicView.drawRect.top);
                        } else {
                            clipPath.lineTo(this.scaleX * region[p][0] + this.magicView.drawRect.left, this.scaleY * region[p][1] + this.magicView.drawRect.top);
                        }
                    }
                    sticker.selected = false;
                    this.magicView.items.add(sticker);
                    this.magicView.attachItem(getBaseContext(), rect, clipPath);
                    this.magicView.slots.get(n).filled = true;
                    this.magicView.invalidate();
                    n++;
                }
            }
            this.magicView.invalidate();
        }
    }

    /**
     * Opens the e.a.a_2 dialog; the int its a() callback receives is saved under color_2 when
     * useTextColor2 is true, otherwise saved under color_1 and applied to the brush paint at once.
     */
    public void pickTextColor() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.getInt(useTextColor2 ? "color_2" : "color_1", -845543);
        new e.a.a_2(this, Color.RED, true, new e.a.a_2.h() {
            @Override
            public void a(e.a.a_2 dialog, int color) {
                if (useTextColor2) {
                    OutlineSupport.putInt(prefs, "color_2", color);
                    return;
                }
                OutlineSupport.putInt(prefs, "color_1", color);
                magicView.paintColor = color;
                magicView.paint.setColor(color);
                magicView.invalidate();
            }

            @Override
            public void b(e.a.a_2 dialog) {
            }
        }).a.show();
    }

    @Override
    public void onFontSelected(Object obj) {
        // The object is one of fontPaths, so its string is an asset path.
        editText.setTypeface(Typeface.createFromAsset(getAssets(), obj.toString()));
    }

    /**
     * Returns an ARGB_8888 bitmap the size of the mask, holding a black blurred silhouette of the
     * mask's alpha with the mask drawn over it.
     */
    public Bitmap createShadow(Bitmap mask) {
        Bitmap shadow = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas shadowCanvas = new Canvas(shadow);
        shadowCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

        Paint blurPaint = new Paint();
        // SOLID keeps the shape opaque inside and blurs 15 pixels outward from its edge.
        blurPaint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.SOLID));

        int[] offsetXY = new int[2];
        // extractAlpha writes into offsetXY where the blurred alpha must be drawn, since the blur
        // reaches past the mask's edges; parts falling off the canvas are clipped.
        Bitmap alpha = mask.extractAlpha(blurPaint, offsetXY);

        Paint shadowPaint = new Paint();
        shadowPaint.setColor(Color.BLACK);
        shadowCanvas.drawBitmap(alpha, (float) offsetXY[0], (float) offsetXY[1], shadowPaint);
        alpha.recycle();

        // The mask is drawn last so it covers the shadow wherever they overlap.
        shadowCanvas.drawBitmap(mask, 0.0f, 0.0f, null);
        return shadow;
    }

    /** Draws the texture at the frame image's size, clearing pixels that are transparent in the frame. */
    public Bitmap buildTextureMask(int resourceId) {
        Bitmap bitmap;
        Bitmap frameImage = this.magicView.getImage();
        int width = frameImage.getWidth();

        Rect rectangle = new Rect(0, 0, width, frameImage.getHeight());
        final BitmapDrawable textureDrawable = (BitmapDrawable) this.getResources().getDrawable(resourceId);
        bitmap = Bitmap.createBitmap(rectangle.width(), rectangle.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        textureDrawable.setBounds(rectangle);
        textureDrawable.draw(canvas);

        // Both arrays are filled row by row with a stride equal to the width, so index i in each
        // is the same pixel.
        int[] mask = new int[rectangle.width() * rectangle.height()];
        int[] image = new int[rectangle.width() * rectangle.height()];
        frameImage.getPixels(image, 0, rectangle.width(), 0, 0, rectangle.width(), rectangle.height());
        bitmap.getPixels(mask, 0, rectangle.width(), 0, 0, rectangle.width(), rectangle.height());
        int bot = mask.length;
        for (int i = 0; i < bot; i++) {
            // Exact int comparison: only frame pixels equal to 0 (transparent black) clear the
            // texture; any other value keeps it.
            if (image[i] == Color.TRANSPARENT) {
                mask[i] = Color.TRANSPARENT;
            }
        }
        bitmap.setPixels(mask, 0, rectangle.width(), 0, 0, rectangle.width(), rectangle.height());

        return bitmap;
    }

    /** Maps a rect in frame coordinates to the screen and stores the scale factors used. */
    public RectF mapRect(Point point, RectF src) {
        RectF dst = new RectF();
        Bitmap bitmap = this.magicView.getImage();
        float screenWidth = (float) point.x;
        float screenHeight = (float) point.y;
        int imageHeight = bitmap.getHeight() / 1;
        int imageWidth = bitmap.getWidth() / 1;
        RectF bounds = this.magicView.drawRect;
        // The space left after taking drawRect's left or top margin off both sides: a 1080-wide
        // screen with left 40 leaves 1000.
        int availableHeight = (int) (screenHeight - (bounds.top * 2.0f));
        float scaleFactorHeight = (float) 1;
        int availableWidth = (int) (screenWidth - (bounds.left * 2.0f));
        float scaleFactorWidth = (float) 1;
        float scaleRatioHeight = OutlineSupport.scaleRatio(availableHeight, scaleFactorHeight, imageHeight, scaleFactorHeight);
        float scaleRatioWidth = OutlineSupport.scaleRatio(availableWidth, scaleFactorWidth, imageWidth, scaleFactorWidth);
        this.scaleX = scaleRatioWidth;
        this.scaleY = scaleRatioHeight;
        // Example: scaleX 0.5, drawRect.left 20 and src.left 100 give left 70; the same rule maps
        // every edge.
        float left = (src.left * scaleRatioWidth) + bounds.left;
        float top = (src.top * scaleRatioHeight) + bounds.top;
        float right = (src.right * scaleRatioWidth) + bounds.left;
        float bottom = (src.bottom * scaleRatioHeight) + bounds.top;

        dst.set(left, top, right, bottom);
        return dst;
    }

    @Override
    public void onDestroy() {

        try {
            // Passes the DCIM/<folderName>/temp path to c.d.b.b.a_2.f; any exception is ignored so
            // destruction continues.
            c.d.b.b.a_2.f(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + AppConfig.folderName + "/temp");
        } catch (Exception e) {

        }
        // bannerAdView exists only if loadBannerAd ran; without it these lifecycle calls are
        // skipped.
        if (bannerAdView != null) {
            bannerAdView.a();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.b();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.c();
        }

    }

    /**
     * Creates the banner view, replaces anything in adViewContainer with it, sets the unit id and
     * the size computed in onCreate, then builds a request and hands it on.
     */
    public final void loadBannerAd(g adSize) {

        bannerAdView = new b_2(this);
        bannerAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        bannerAdView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        adViewContainer.removeAllViews();
        adViewContainer.addView(bannerAdView);
        bannerAdView.setAdSizes(adSize);

        tp adRequestBuilder = new tp();
        adRequestBuilder.d.add("TEST_DEVICE_ID_PLACEHOLDER");
        up request = new up(adRequestBuilder);
        bannerAdView.c_4.d(request);
    }

    /**
     * Replaces currentSticker with the file picked through PhotoPickClickListener;
     * placeStickerInRegion needs currentSticker, selectedIndex and touchPoint already set.
     */
    public class LoadPictureTask extends AsyncTask<String, Void, Bitmap> {
        public final String path;

        @Override
        @SuppressLint("InlinedApi")
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity7.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        public LoadPictureTask(String p) {
            path = p;
        }

        @Override
        protected Bitmap doInBackground(String... objects) {
            placeStickerInRegion(CollageEditorActivity7.this, path, currentSticker.clipPath, currentSticker);
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            progressDialog.dismiss();
            magicView.invalidate();
        }
    }

    /**
     * Decodes a drawable resource in RGB_565 with dithering; autoScale false keeps the stored
     * pixel size instead of scaling for density.
     */
    public final Bitmap decodeFrame(int resId, boolean autoScale) {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (autoScale) {
            options.inScaled = true;
        } else {
            options.inScaled = false;
        }
        Resources resources = getResources();
        bitmap = BitmapFactory.decodeResource(resources, resId, options);
        return bitmap;
    }

    public final Bitmap renderCollage() {

        Bitmap bitmap = null;
        int width = this.magicView.getWidth();
        int height = this.magicView.getHeight();
        // createBitmap throws for a view with width or height 0; onClick's catch ends the save
        // click in that case.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Deselects with select(null) before the view draws itself into the bitmap.
        this.magicView.select(null);
        this.magicView.draw(new Canvas(bitmap));

        return bitmap;
    }

    /**
     * Crops a rendered collage to its content and saves it, then opens the share screen on success
     * or shows a failure toast.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        public int bitmapWidth;
        public Context context;
        public boolean saveSuccess;
        public int bitmapHeight;
        public Bitmap bitmap;

        public SaveImageTask(Context context, Bitmap bitmap2) {
            this.context = context;
            this.bitmapWidth = bitmap2.getWidth();
            this.bitmapHeight = bitmap2.getHeight();
            this.bitmap = bitmap2;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // A zero width or height skips the work, leaving saveSuccess false so the failure
            // toast shows.
            if (!(this.bitmapWidth == 0 || this.bitmapHeight == 0)) {
                // Crop the collage to its non-transparent area
                Bitmap bitmap2 = this.bitmap;
                int left = bitmap2.getWidth();
                int top = bitmap2.getHeight();
                int width = 0;
                int height = 0;
                int left2 = left;
                int top2 = top;
                for (int i = 0; i < bitmap2.getWidth(); i++) {
                    for (int j = 0; j < bitmap2.getHeight(); j++) {
                        // A pixel counts as content when its int is not 0, so only fully
                        // transparent black pixels are trimmed; every pixel is read with getPixel.
                        if (bitmap2.getPixel(i, j) != 0) {
                            if (top2 > j) {
                                top2 = j;
                            }
                            if (height < j) {
                                height = j;
                            }
                            if (left2 > i) {
                                left2 = i;
                            }
                            if (width < i) {
                                width = i;
                            }
                        }
                    }
                }
                // width and height hold the largest x and y found, so the crop size is max minus
                // min plus one. For example, content in columns 10 to 109 gives a crop starting at
                // 10 with width 100.
                int width2 = width - left2 + 1;
                int height2 = height - top2 + 1;
                // When no pixel is found, the full bitmap is saved uncropped.
                if (width2 > 0 && height2 > 0) {
                    bitmap = Bitmap.createBitmap(bitmap2, left2, top2, width2, height2);
                }
                // The file name is the savepathfolder string, an underscore and the current time
                // in milliseconds, kept in AppUtils.savedFileName.
                AppUtils.savedFileName = this.context.getString(R.string.savepathfolder) + "_" + Calendar.getInstance().getTimeInMillis();
                this.saveSuccess = AppHelper.saveBitmap(CollageEditorActivity7.this.getApplicationContext(), bitmap, AppUtils.savedFileName);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidV) {

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // On success openTab is set to 2 before AdShareActivity starts; then interstitialAd,
            // if InterstitialLoadListener stored one, gets c() with this activity.
            if (this.saveSuccess) {
                Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();

                AppConfig.openTab = 2;

                Intent intent = new Intent(context, AdShareActivity.class);
                context.startActivity(intent);

                if (CollageEditorActivity7.this.interstitialAd != null) {
                    CollageEditorActivity7.this.interstitialAd.c(CollageEditorActivity7.this);
                }
            } else {
                Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(voidV);
        }
    }

    /**
     * Places a picked photo into empty slot selectedIndex: decodes the file in the background,
     * builds the clip path from that slot's region, then adds the sticker and marks the slot on
     * the UI thread.
     */
    public class LoadFrameTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        @SuppressLint("InlinedApi")
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity7.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading Picture...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Bitmap doInBackground(String... objects) {

            int index = 0;
            String imagePath = objects[0];
            CollageEditorActivity7 editor = CollageEditorActivity7.this;
            float centers[][] = editor.frameLayouts.getCenters(editor.frameId);
            float regions[][][] = FrameRegions.getRegions(editor.frameId);

            Path clipPath = new Path();
            boolean isFirstPoint = true;
            int selected = editor.selectedIndex;
            // Example: selectedIndex 3 reads centers[2] and regions[2]; a value of 0 would read
            // index -1.
            float centerX = centers[selected - 1][0];
            float centerY = centers[selected - 1][1];
            RectF centerRect = new RectF(centerX - 0.0f, centerY - 0.0f, centerX + 0.0f, centerY + 0.0f);

            Bitmap bitmap = AppHelper.decodeBitmap(editor, editor.screenSize.x, editor.screenSize.y, true, null, imagePath);
            // mapRect must come before the loop, which reads the scaleX/scaleY it stores.
            RectF mappedRect = editor.mapRect(editor.screenSize, centerRect);
            int i = editor.selectedIndex - 1;
            while (index < regions[i].length) {
                if (isFirstPoint) {
                    isFirstPoint = false;
                    clipPath.moveTo((regions[i][index][0] * editor.scaleX) + editor.magicView.drawRect.left,
                            (regions[i][index][1] * editor.scaleY) + editor.magicView.drawRect.top);
                } else {
                    clipPath.lineTo((regions[i][index][0] * editor.scaleX) + editor.magicView.drawRect.left,
                            (regions[i][index][1] * editor.scaleY) + editor.magicView.drawRect.top);
                }
                index++;
            }
            PhotoSticker sticker = new PhotoSticker(bitmap, editor.getResources());
            // userAdded false marks it as a slot photo, which onLongPress offers to replace or
            // edit and onFrameSelected moves into the new regions.
            sticker.userAdded = false;
            sticker.imagePath = imagePath;
            sticker.selected = false;

            // The canvas draws its items and slots on the UI thread, so they change there too.
            runOnUiThread(() -> {
            editor.magicView.items.add(sticker);
            editor.magicView.attachItem(editor.getBaseContext(), mappedRect, clipPath);
            magicView.slots.get(i).filled = true;
            // The slot index takes the count before this photo, and the count grows by one.
            magicView.nextSlotIndex = editor.loadedPhotoCount++;
            });

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            progressDialog.dismiss();
            magicView.invalidate();
        }
    }

    /**
     * Replaces currentSticker with the file saved by the photo editor under request code 101.
     */
    public class LoadPhotoTask extends AsyncTask<String, Void, Bitmap> {
        public final String path;

        @Override
        @SuppressLint("InlinedApi")
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CollageEditorActivity7.this, R.style.AppCompatAlertDialogStyle);
            progressDialog.setTitle("Please Wait");
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        public LoadPhotoTask(String p) {
            this.path = p;
        }

        @Override
        protected Bitmap doInBackground(String... objects) {
            placeStickerInRegion(CollageEditorActivity7.this, path, currentSticker.clipPath, currentSticker);
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            progressDialog.dismiss();
            magicView.invalidate();
        }
    }

    public class PhotoPickClickListener implements View.OnClickListener {

        public final Dialog dialog;

        public PhotoPickClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            this.dialog.dismiss();
            // Request code 105 makes onActivityResult start LoadPictureTask with the picked path.
            startActivityForResult(new Intent(CollageEditorActivity7.this, PhotoSelectionActivity.class), 105);
        }
    }

    @Override
    public void onStickerSelected(int resId) {
        // The sticker resource becomes a user-added item, which onFrameSelected keeps in place and
        // onLongPress ignores.
        PhotoSticker st = new PhotoSticker(BitmapFactory.decodeResource(getResources(), resId), getResources());

        magicView.items.add(st);

        st.selected = false;
        st.userAdded = true;
        int width = magicView.getImage().getWidth();
        int height = magicView.getImage().getHeight();

        magicView.updateLayout(CollageEditorActivity7.this, true);
        // The dialog is closed only if still showing, since the adapter's callback can arrive
        // after it was dismissed.
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
        magicView.invalidate();
    }

    @Override
    public void onRegionTapped(TouchTracker.PointerState touch, Object item) {
        this.touchPoint = touch;
        // Only taps on empty slot markers open the photo picker. The result arrives in
        // onActivityResult under request code 100.
        if (item instanceof CollageSlot) {
            this.selectedIndex = ((CollageSlot) item).index;
            startActivityForResult(new Intent(CollageEditorActivity7.this, PhotoSelectionActivity.class), 100);
        }
    }

    @Override
    public void onLongPress(Object item) {
        // Only photos in slots open the options dialog; its tasks replace currentSticker in its region.
        if (item instanceof PhotoSticker && !((PhotoSticker) item).userAdded) {
            this.currentSticker = (PhotoSticker) item;
            Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.c9512);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.findViewById(R.id.imgclosed).setOnClickListener(new DismissClickListener(dialog));
            dialog.findViewById(R.id.imgcancel).setOnClickListener(new DismissClickListener(dialog));
            dialog.findViewById(R.id.imgpickphoto).setOnClickListener(new PhotoPickClickListener(dialog));
            dialog.findViewById(R.id.imgedit).setOnClickListener(new EditImageClickListener(dialog, item));
            dialog.findViewById(R.id.imgflip).setOnClickListener(new FlipClickListener(dialog, item));
            dialog.show();
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Path clip) {
    }

    @Override
    public void onBitmapLost(Object item) {
    }

    /**
     * The item must be a PhotoSticker; it becomes currentSticker so the request 101 result
     * replaces this exact photo.
     */
    @Override
    public void onButtonClick(Object item) {
        this.currentSticker = (PhotoSticker) item;
        Intent intent = new Intent(CollageEditorActivity7.this, PhotoEditorActivity.class);
        intent.putExtra("inputpath", currentSticker.imagePath);
        startActivityForResult(intent, 101);
    }

    /**
     * Marks one of the text dialog's six buttons as active with color_text2 and resets the others.
     */
    public void selectTextTab(ImageView tab) {
        ImageView[] tabs = {keyboardButton, fontButton, colorButton, textureButton, alignButton, textDoneButton};
        for (ImageView view : tabs) {
            view.setBackgroundResource(view == tab ? R.color.color_text2 : R.drawable.text_font);
        }
    }

    public class KeyboardClickListener implements View.OnClickListener {
        public final CollageEditorActivity7 owner;

        public KeyboardClickListener(CollageEditorActivity7 owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // Marks the keyboard tab and toggles the soft keyboard with SHOW_FORCED.
            owner.selectTextTab(owner.keyboardButton);
            ((InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public class FontClickListener implements View.OnClickListener {
        public final CollageEditorActivity7 owner;

        public FontClickListener(CollageEditorActivity7 owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            owner.selectTextTab(owner.fontButton);
            // The keyboard is hidden so the grid below is visible; each tab shows one of the four
            // option areas and hides the other three.
            hideKeyboard(owner, owner.editText);
            owner.fontGrid.setVisibility(View.VISIBLE);
            owner.colorGrid.setVisibility(View.GONE);
            owner.freeColorGrid.setVisibility(View.GONE);
            owner.textColorLayout.setVisibility(View.GONE);
            // A click on a font calls onFontSelected with its asset path.
            owner.fontAdapter = new FontAdapter(owner, R.layout.c9526, owner.fontPaths, owner);
            owner.fontGrid.setAdapter(owner.fontAdapter);
        }
    }

    public class ColorClickListener implements View.OnClickListener {
        public final CollageEditorActivity7 owner;

        public ColorClickListener(CollageEditorActivity7 owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            owner.selectTextTab(owner.colorButton);
            hideKeyboard(owner, owner.editText);
            owner.fontGrid.setVisibility(View.GONE);
            owner.colorGrid.setVisibility(View.VISIBLE);
            owner.freeColorGrid.setVisibility(View.GONE);
            owner.textColorLayout.setVisibility(View.GONE);
            // A click on a colour calls onTextColorSelected.
            owner.colorAdapter = new ColorAdapter(owner, R.layout.c9529, EditMode.textColors, owner);
            owner.colorGrid.setAdapter(owner.colorAdapter);
        }
    }

    public class AlignClickListener implements View.OnClickListener {
        public final CollageEditorActivity7 owner;

        public AlignClickListener(CollageEditorActivity7 owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            owner.selectTextTab(owner.alignButton);
            // Cycle the alignment: center -> left -> right -> center. The icon shows the one applied.
            if (owner.alignment == 1) {
                owner.alignment = 2;
                owner.editText.setGravity(Gravity.LEFT);
                owner.alignButton.setImageResource(R.drawable.text_font_3);
            } else if (owner.alignment == 2) {
                owner.alignment = 3;
                owner.editText.setGravity(Gravity.RIGHT);
                owner.alignButton.setImageResource(R.drawable.text_font_4);
            } else if (owner.alignment == 3) {
                owner.alignment = 1;
                owner.editText.setGravity(Gravity.CENTER);
                owner.alignButton.setImageResource(R.drawable.text_font_2);
            }
        }
    }

    public class TextDoneClickListener implements View.OnClickListener {
        public final CollageEditorActivity7 owner;

        public TextDoneClickListener(CollageEditorActivity7 owner) {
            this.owner = owner;
        }

        /**
         * Empty text only shows a toast and the dialog stays open. Otherwise the text box is drawn
         * into a bitmap that is added to the canvas as a sticker, and the dialog closes.
         */
        @Override
        public void onClick(View v) {
            if (owner.editText.getText().toString().length() == 0) {
                Toast.makeText(owner, "Please Add Text", Toast.LENGTH_SHORT).show();
                return;
            }
            owner.editText.clearFocus();
            owner.selectTextTab(owner.textDoneButton);
            hideKeyboard(owner, owner.editText);
            View view = owner.editText;
            // A text box not laid out yet is measured first; createBitmap throws on a zero size.
            if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                // measure(0, 0) passes UNSPECIFIED specs, so the box takes the size it wants;
                // layout then applies that size so getWidth and getHeight are non-zero.
                view.measure(0, 0);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            PhotoSticker sticker = new PhotoSticker(bitmap, owner.getResources());
            // The text is stored as a plain bitmap sticker, so it is no longer edited as text;
            // userAdded true keeps it on frame changes.
            sticker.userAdded = true;
            owner.magicView.items.add(sticker);
            owner.magicView.updateLayout(owner, true);
            owner.magicView.invalidate();
            owner.textDialog.dismiss();
        }
    }

    public class TextEditFocusListener implements View.OnFocusChangeListener {
        public final CollageEditorActivity7 owner;

        public TextEditFocusListener(CollageEditorActivity7 owner) {
            this.owner = owner;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Posted so it runs after this focus change; runs only on gaining the focus.
            if (!hasFocus) {
                return;
            }
            owner.editText.post(new Runnable() {
                @Override
                public void run() {
                    ((InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(owner.editText, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }

    public class EditTextFocusListener implements View.OnFocusChangeListener {
        public final CollageEditorActivity7 owner;

        public EditTextFocusListener(CollageEditorActivity7 owner) {
            this.owner = owner;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Hides the keyboard only when textInput loses focus; gaining focus does nothing here.
            if (!hasFocus) {
                hideKeyboard(owner, owner.textInput);
            }
        }
    }

    public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
        public final CollageEditorActivity7 owner;

        public OpacitySeekListener(CollageEditorActivity7 owner) {
            this.owner = owner;
        }

        /**
         * Keeps the red, green and blue of the text background (textColor) and replaces its alpha.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Example: progress 128 with textColor 0xFF336699 gives argb(128, 0x33, 0x66, 0x99);
            // with the starting textColor of 0 it is black at that alpha.
            owner.editText.setBackgroundColor(Color.argb(progress, Color.red(owner.textColor),
                    Color.green(owner.textColor), Color.blue(owner.textColor)));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public class TextureClickListener implements View.OnClickListener {
        public final CollageEditorActivity7 owner;

        public TextureClickListener(CollageEditorActivity7 owner) {
            this.owner = owner;
        }

        /**
         * The tile's view id indexes AppUtils.textureIds. Its text_font_12 entry opens a colour
         * picker and fills the frame's shape with the picked colour; any other entry becomes the
         * background texture.
         */
        @Override
        public void onClick(View v) {
            if (AppUtils.textureIds[v.getId()] == R.drawable.text_font_12) {
                new e.a.a_2(owner, Color.RED, true, new e.a.a_2.h() {
                    @Override
                    public void a(e.a.a_2 dialog, int color) {
                        Bitmap frameImage = owner.magicView.getImage();
                        Rect rect = new Rect(0, 0, frameImage.getWidth(), frameImage.getHeight());
                        // The mask is created at the frame's size and handed to
                        // OutlineSupport.fillWithColor with the picked colour before the per-pixel
                        // pass.
                        Bitmap mask = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                        OutlineSupport.fillWithColor(mask, color, rect);
                        int[] image = new int[rect.width() * rect.height()];
                        int[] pixels = new int[image.length];
                        frameImage.getPixels(image, 0, rect.width(), 0, 0, rect.width(), rect.height());
                        mask.getPixels(pixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
                        // Keep the colour only where the frame image is not transparent.
                        for (int i = 0; i < image.length; i++) {
                            if (image[i] == Color.TRANSPARENT) {
                                pixels[i] = Color.TRANSPARENT;
                            }
                        }
                        mask.setPixels(pixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
                        owner.magicView.setImages(owner.createShadow(mask));
                        owner.magicView.invalidate();
                    }

                    @Override
                    public void b(e.a.a_2 dialog) {
                    }
                }).a.show();
                return;
            }
            // Other tiles store the texture id, so a later onFrameSelected rebuilds with it, and
            // rebuild the background now.
            owner.textureId = AppUtils.textureIds[v.getId()];
            owner.magicView.setImages(owner.createShadow(owner.buildTextureMask(owner.textureId)));
            owner.magicView.invalidate();
        }
    }

    public class InterstitialLoadListener extends c.d.b.a.a.t.d_2 {
        public final CollageEditorActivity7 owner;

        public InterstitialLoadListener(CollageEditorActivity7 owner) {
            this.owner = owner;
        }

        /**
         * Keeps the loaded ad on the owner until it is dismissed or fails to show.
         */
        @Override
        public void b(Object ad) {
            owner.interstitialAd = (c_2) ad;
            owner.interstitialAd.a(new c.d.b.a.a.l() {
                @Override
                public void a() {
                    owner.interstitialAd = null;
                }

                @Override
                public void b(c.d.b.a.a.a_2 adError) {
                    owner.interstitialAd = null;
                }

                @Override
                public void c() {
                }
            });
        }

        /**
         * This load callback clears the field, so SaveImageTask skips the interstitial.
         */
        @Override
        public void a(c.d.b.a.a.m loadAdError) {
            owner.interstitialAd = null;
        }
    }

    public class LoveClickListener implements View.OnClickListener {
        public final CollageEditorActivity7 owner;

        public LoveClickListener(CollageEditorActivity7 owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // Switches the sticker grid to this set by changing the adapter's mode and calling
            // notifyDataSetChanged; stickerAdapter exists only after the sticker dialog was opened
            // in onClick.
            owner.stickerAdapter.mode = StickerIds.love;
            owner.stickerAdapter.notifyDataSetChanged();
        }
    }

    public class EmoticonClickListener implements View.OnClickListener {
        public final CollageEditorActivity7 owner;

        public EmoticonClickListener(CollageEditorActivity7 owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // Same switch for the emoticon set of StickerIds.
            owner.stickerAdapter.mode = StickerIds.emoticon;
            owner.stickerAdapter.notifyDataSetChanged();
        }
    }

    public class FoodClickListener implements View.OnClickListener {
        public final CollageEditorActivity7 owner;

        public FoodClickListener(CollageEditorActivity7 owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // Same switch for the food set of StickerIds.
            owner.stickerAdapter.mode = StickerIds.food;
            owner.stickerAdapter.notifyDataSetChanged();
        }
    }

    public class FlowerClickListener implements View.OnClickListener {
        public final CollageEditorActivity7 owner;

        public FlowerClickListener(CollageEditorActivity7 owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // Same switch for the flower set of StickerIds.
            owner.stickerAdapter.mode = StickerIds.flower;
            owner.stickerAdapter.notifyDataSetChanged();
        }
    }

    public class VectorClickListener implements View.OnClickListener {
        public final CollageEditorActivity7 owner;

        public VectorClickListener(CollageEditorActivity7 owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // Same switch for the vector set of StickerIds.
            owner.stickerAdapter.mode = StickerIds.vector;
            owner.stickerAdapter.notifyDataSetChanged();
        }
    }
}
