/*
 * Builds a collage on a CollageView from a frame chosen in a thumbnail strip. It maps the frame's
 * slot points to screen positions, and a tap on a slot opens the photo picker; the returned photo
 * is clipped to that slot's outline. The background is the current texture, kept only where the
 * frame image is not fully transparent and given a black blurred halo; it is rebuilt after every
 * frame change. Stickers and rendered text are marked userAdded so they survive frame changes,
 * while slot photos are refitted in order. Save requires every slot filled, renders the whole view
 * and opens AdShareActivity.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.telvivo.gallery.PhotoSelectionActivity;
import com.telvivo.helper.AppHelper;

import app.collage.ui.AppConfig;
import app.collage.ui.AppUtils;
import app.collage.ui.CollageSlot;
import app.collage.ui.ColorAdapter;
import app.collage.ui.Editor3FoodStickerClickListener;
import app.collage.ui.DrawPath;
import app.collage.ui.EditMode;
import app.collage.ui.EditorCallback;
import app.collage.ui.FontAdapter;
import app.collage.ui.TextureTabClickListener;
import app.collage.ui.GravityCycleClickListener;
import app.collage.ui.InterstitialLoadCallback;
import app.collage.ui.ItemSelectClickListener;
import app.collage.ui.KeyboardToggleListener;
import app.collage.ui.LayoutIds;
import app.collage.ui.PatternFrames;
import app.collage.ui.PhotoSticker;
import app.collage.ui.RemoveItemClickListener;
import app.collage.ui.StickerAdapter;
import app.collage.ui.StickerIds;
import app.collage.ui.TextureAdapter;
import app.collage.ui.TouchTracker;

import java.util.ArrayList;

/**
 * Editor of the third home tile: a frame of PatternFrames with a photo in
 * each slot, stickers, a text box, a background texture and strokes; Save writes the collage into
 * the save folder and opens the creations screen.
 */
public class CollageEditorActivity3 extends Activity implements View.OnClickListener, CollageView.TapListener,
        CollageView.ButtonClickListener, EditorCallback, SeekBar.OnSeekBarChangeListener {
    /**
     * The shared canvas model: slots, items, strokes, paint and edit mode all live here, and every
     * handler below writes into it rather than keeping its own copies.
     */
    public CollageView collageView;
    /**
     * Only slotsFor is called on this instance; outlines are read through the static
     * PatternFrames.outlinesFor.
     */
    public PatternFrames frameTable = new PatternFrames();
    /**
     * Resource id of the current frame; placeInSlot reads it to look up outlines, so
     * onFrameSelected assigns it before any photo is placed.
     */
    public int frameResId;
    /** The slot that the photo picker fills. */
    public int selectedSlot;
    /**
     * onFrameSelected reads this to rebuild the background, so the chosen texture carries over to
     * a new frame.
     */
    public int textureResId = R.drawable.texture_final_1;
    /**
     * The three bottom panels; onClick keeps at most one of them visible.
     */
    public View framePanel, texturePanel, drawPanel;
    /**
     * Both dialogs are built anew on every open, so nothing typed or chosen in an earlier dialog
     * is kept.
     */
    public Dialog stickerDialog, textDialog;
    /** The draw panel's stroke size bar and the text dialog's background opacity bar. */
    public SeekBar sizeBar, opacityBar;
    public StickerAdapter stickerAdapter;

    // TEXT
    public ImageView keyboardButton, fontButton, colorButton, textureButton, alignButton, textDoneButton;
    /**
     * Assigned only in showTextDialog, so the text callbacks below work on the views of the most
     * recently opened text dialog.
     */
    public CustomEditText customEditText;
    /**
     * freeColorGrid is never given an adapter here; TextGridClickListener only hides it, along
     * with textColorRow.
     */
    public GridView fontGrid, colorGrid, freeColorGrid;
    public View textColorRow;
    /** The texture grid of the text dialog. */
    public TextureAdapter textureAdapter;
    /** Alignment of the text: 1 centre, 2 left, 3 right. */
    public int gravityState = 1;

    // INTERSTITIAL
    public c.d.b.a.a.t.c_2 interstitialAd;

    /**
     * Order matters: collageView must be found before sizeBar reads its strokeWidth and before
     * loadTextureMask reads its image.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c8523);
        // Ads load only with a network; otherwise interstitialAd keeps its null default and save
        // skips showing it.
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            c.d.b.a.a.t.c_2.d(this, getString(R.string.ad_interstitial_id),
                    new c.d.b.a.a.t.a_2(new c.d.b.a.a.t.a_2.a_3()), new InterstitialLoadCallback(this));
        }
        collageView = findViewById(R.id.clgmagicview);
        collageView.setOnTapListener(this);
        collageView.setOnButtonClickListener(this);
        // Must be set before any frame is chosen, because onFrameSelected hands it to every new
        // CollageSlot.
        collageView.placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.addphoto);
        framePanel = findViewById(R.id.includestyle);
        texturePanel = findViewById(R.id.includetexture);
        drawPanel = findViewById(R.id.meaningless3);
        sizeBar = findViewById(R.id.dummy2);
        // The bar runs 0 to 50, but onProgressChanged raises anything under 10, so the usable
        // widths are 10 to 50.
        sizeBar.setMax(50);
        sizeBar.setProgress(collageView.strokeWidth);
        sizeBar.setOnSeekBarChangeListener(this);
        // First background, masked against whatever image the view holds at creation.
        collageView.setImages(addBlurShadow(loadTextureMask(textureResId)));

        // The frame strip shows the thumbnails; the view id is the frame's index.
        LinearLayout frames = findViewById(R.id.linear_frame);
        // Thumbnails are square, with the side taken from the textureSize dimension.
        int size = (int) getResources().getDimension(R.dimen.textureSize);
        // The loop bound comes from PatternFrames.frameIds, so LayoutIds.patternIds needs at least
        // as many entries or the thumbnail lookup overflows.
        for (int i = 0; i < PatternFrames.frameIds.length; i++) {
            ImageView thumb = new ImageView(this);
            thumb.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            thumb.setImageResource(LayoutIds.patternIds[i]);
            thumb.setId(i);
            thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id set above is the index back into frameIds: the third thumbnail has id
                    // 2 and selects PatternFrames.frameIds[2].
                    onFrameSelected(PatternFrames.frameIds[v.getId()]);
                }
            });
            frames.addView(thumb);
        }
        // The texture strip: each tile's id is its index into AppUtils.textureIds.
        LinearLayout textures = findViewById(R.id.lintextures);
        for (int i = 0; i < AppUtils.textureIds.length; i++) {
            // Inflated with attachToRoot false so the tile's layout params come from the strip,
            // then added explicitly below.
            View tile = getLayoutInflater().inflate(R.layout.c9516, textures, false);
            tile.setId(i);
            ((ImageView) tile.findViewById(R.id.imageView9)).setImageResource(AppUtils.textureIds[i]);
            tile.setOnClickListener(new ItemSelectClickListener(this));
            textures.addView(tile);
        }
    }

    /** The texture, stretched over the frame image and cleared where that image is transparent. */
    public Bitmap loadTextureMask(int textureId) {
        // Draws the texture drawable stretched to the view image's size, so pixel i of both arrays
        // below is the same position.
        Bitmap image = collageView.getImage();
        Bitmap texture = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Drawable drawable = getResources().getDrawable(textureId);
        drawable.setBounds(0, 0, image.getWidth(), image.getHeight());
        drawable.draw(new Canvas(texture));
        // Two int arrays of width times height; a 1000 by 1000 image costs about 4 MB each.
        int[] mask = new int[image.getWidth() * image.getHeight()];
        int[] pixels = new int[mask.length];
        image.getPixels(mask, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        texture.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        for (int i = 0; i < mask.length; i++) {
            // Only pixels equal to 0 (alpha and colour all zero) are cleared; a half-transparent
            // pixel such as 0x80FFFFFF keeps its full texture colour.
            if (mask[i] == Color.TRANSPARENT) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        // The masked pixels are written back into the texture bitmap, which is what the method
        // returns.
        texture.setPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return texture;
    }

    /** The bitmap over a black blurred halo of its own shape, same size. */
    public Bitmap addBlurShadow(Bitmap bitmap) {
        // The result has the input's exact size, so any halo reaching past the edges is cut off.
        Bitmap shadowed = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shadowed);
        Paint blur = new Paint();
        // Radius 15 with SOLID keeps the shape's inside solid and blurs only outward.
        blur.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
        int[] offset = new int[2];
        // extractAlpha returns an alpha-only bitmap grown for the blur, and offset receives where
        // its top-left sits relative to the input (negative, such as -15), so drawing at offset
        // lines the halo up with the shape.
        Bitmap alpha = bitmap.extractAlpha(blur, offset);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        // An alpha-only bitmap drawn with a paint takes that paint's colour, here black.
        canvas.drawBitmap(alpha, offset[0], offset[1], black);
        // The original goes on top with no paint, so only the halo outside its shape stays
        // visible.
        canvas.drawBitmap(bitmap, 0, 0, null);
        return shadowed;
    }

    /**
     * Shows the frame with a slot marker per region; the slot photos are refitted in order into
     * the new slots and those beyond them leave the collage. Stickers stay.
     */
    @Override
    public void onFrameSelected(int frameId) {
        // Set first because placeInSlot looks outlines up by frameResId.
        frameResId = frameId;
        collageView.frameId = frameId;
        collageView.frameImage = BitmapFactory.decodeResource(getResources(), frameId);
        float[][] points = frameTable.slotsFor(frameId);
        // Old slots are dropped before rebuilding; fill state is set again only for slots that get
        // a photo below.
        collageView.slots.clear();
        for (int i = 0; i < points.length; i++) {
            // Each slot point is converted from frame coordinates through mapPoint using the
            // view's screenSize.
            PointF point = collageView.mapPoint(collageView.screenSize, points[i][0], points[i][1]);
            CollageSlot slot = new CollageSlot(collageView.placeholder, point.x, point.y);
            slot.index = i;
            collageView.slots.add(slot);
        }
        collageView.slotsChanged = true;
        ArrayList<PhotoSticker> photos = new ArrayList<PhotoSticker>();
        // Iterates a copy so removing from collageView.items inside the loop cannot break the
        // iteration.
        for (Object item : new ArrayList<Object>(collageView.items)) {
            // userAdded separates stickers and texts, which stay, from slot photos, which are
            // taken out and refitted.
            if (item instanceof PhotoSticker && !((PhotoSticker) item).userAdded) {
                photos.add((PhotoSticker) item);
                collageView.items.remove(item);
            }
        }
        // With 4 photos and a 3-slot frame, photos 0 to 2 fill slots 0 to 2 and the fourth is
        // gone; with 2 photos, slot 2 stays empty.
        for (int i = 0; i < photos.size() && i < points.length; i++) {
            placeInSlot(photos.get(i), i);
        }
        // Rebuilt after the frame change since the mask is taken from collageView.getImage().
        collageView.setImages(addBlurShadow(loadTextureMask(textureResId)));
    }

    /** Adds the photo clipped to the outline of slot index, and marks the slot filled. */
    public void placeInSlot(PhotoSticker photo, int index) {
        // index must be below the frame's outline count; callers pass a slot index of the current
        // frame.
        float[][] outline = PatternFrames.outlinesFor(frameResId)[index];
        Path clip = new Path();
        for (int i = 0; i < outline.length; i++) {
            PointF point = collageView.mapPoint(collageView.screenSize, outline[i][0], outline[i][1]);
            // The first outline point starts the path and each later one adds a straight edge.
            if (i == 0) {
                clip.moveTo(point.x, point.y);
            } else {
                clip.lineTo(point.x, point.y);
            }
        }
        photo.selected = false;
        // attachItem is given no item, so the photo is appended to items before it is called.
        collageView.items.add(photo);
        collageView.attachItem(this, new RectF(), clip);
        // save checks this flag on every slot.
        collageView.slots.get(index).filled = true;
        collageView.invalidate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100: the photo picker's answer for the selected slot, the file in "path".
        if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {
            // Decoded to fit the view's current width and height.
            Bitmap bitmap = AppHelper.decodeBitmap(this, collageView.getWidth(), collageView.getHeight(), true, null,
                    data.getStringExtra("path"));
            // A failed decode silently leaves the slot empty.
            if (bitmap != null) {
                // selectedSlot was stored by onRegionTapped before the picker opened.
                placeInSlot(new PhotoSticker(bitmap, getResources()), selectedSlot);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The three toolbar buttons act as toggles for their panels.
        if (id == R.id.imgclgclick || id == R.id.imgtextureclick || id == R.id.imgdrawclick) {
            // One panel at a time; only the draw panel turns the canvas into drawing.
            View panel = id == R.id.imgclgclick ? framePanel : id == R.id.imgtextureclick ? texturePanel : drawPanel;
            // Computed before everything is hidden, so tapping the button of the open panel closes
            // it.
            boolean show = panel.getVisibility() != View.VISIBLE;
            framePanel.setVisibility(View.GONE);
            texturePanel.setVisibility(View.GONE);
            drawPanel.setVisibility(View.GONE);
            panel.setVisibility(show ? View.VISIBLE : View.GONE);
            // Drawing is on only while the draw panel is showing: tapping draw a second time gives
            // show false and turns it off.
            collageView.editMode = show && panel == drawPanel;
        } else if (id == R.id.ingtexuredone) {
            texturePanel.setVisibility(View.GONE);
        } else if (id == R.id.dummy12) {
            // The draw panel's done button also ends drawing.
            collageView.editMode = false;
            drawPanel.setVisibility(View.GONE);
        } else if (id == R.id.dummy8 || id == R.id.dummy10) {
            // Undo moves the last stroke to the redo list, redo moves it back.
            ArrayList<DrawPath> from = id == R.id.dummy8 ? collageView.undoItems : collageView.redoItems;
            ArrayList<DrawPath> to = id == R.id.dummy8 ? collageView.redoItems : collageView.undoItems;
            if (!from.isEmpty()) {
                to.add(from.remove(from.size() - 1));
                collageView.invalidate();
            }
        } else if (id == R.id.dummy4) {
            // isShown is false if the bar or an ancestor is hidden; INVISIBLE keeps the bar's
            // space in the layout.
            sizeBar.setVisibility(sizeBar.isShown() ? View.INVISIBLE : View.VISIBLE);
        } else if (id == R.id.dummy6) {
            // false sends the picked colour to the stroke paint, not the text.
            pickColor(false);
        } else if (id == R.id.imgstickerclick) {
            showStickers();
        } else if (id == R.id.imgtextclick) {
            showTextDialog();
        } else if (id == R.id.imgsaveclick) {
            save();
        }
    }

    public void onClickBack(View v) {
        onBackPressed();
    }

    public void showStickers() {
        // The adapter is replaced on each open; CategoryClickListener reads the stickerAdapter
        // field, so it always switches the current grid.
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.c9523);
        stickerAdapter = new StickerAdapter(this, R.layout.c9529, StickerIds.items, this);
        ((GridView) stickerDialog.findViewById(R.id.gridviewstickers)).setAdapter(stickerAdapter);
        // icons and categories are parallel arrays: icon i shows category i, and the first icon
        // shows StickerIds.items, the initial list.
        int[] icons = {R.id.imgstickeremoji, R.id.imgstickersnap, R.id.imgstickerlove, R.id.imgstickeremoticon,
                R.id.imgstickerflower, R.id.imgstickerhand, R.id.imgstickercomic, R.id.imgstickervector,
                R.id.imgstickerflag, R.id.imgstickerfestival};
        int[][] categories = {StickerIds.items, StickerIds.snap, StickerIds.love, StickerIds.emoticon, StickerIds.flower,
                StickerIds.hand, StickerIds.comic, StickerIds.vector, StickerIds.flag, StickerIds.festival};
        for (int i = 0; i < icons.length; i++) {
            stickerDialog.findViewById(icons[i]).setOnClickListener(new CategoryClickListener(categories[i]));
        }
        // The food icon has its own listener instead of a CategoryClickListener.
        stickerDialog.findViewById(R.id.imgstickerfood).setOnClickListener(new Editor3FoodStickerClickListener(this));
        stickerDialog.show();
    }

    public void showTextDialog() {
        // Every view field below is reassigned from the new dialog, replacing references to the
        // previous one.
        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.c9532);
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
        textColorRow = textDialog.findViewById(R.id.lintextcolor);
        opacityBar = (SeekBar) textDialog.findViewById(R.id.seektextopocity);
        opacityBar.setOnSeekBarChangeListener(this);
        // Each new text box starts centred, with gravityState reset to match.
        customEditText.setGravity(Gravity.CENTER);
        gravityState = 1;
        // Stays empty if listing the assets fails, giving an empty font grid.
        String[] fonts = new String[0];
        try {
            fonts = getAssets().list("fonts");
        } catch (Exception e) {
        }
        for (int i = 0; i < fonts.length; i++) {
            // Prefixed so the path works with createFromAsset in onFontSelected: "a.ttf" becomes
            // "fonts/a.ttf".
            fonts[i] = "fonts/" + fonts[i];
        }
        keyboardButton.setOnClickListener(new KeyboardToggleListener(this));
        // Adapters are built now but attached to their grid only when the tab is tapped.
        fontButton.setOnClickListener(new TextGridClickListener(fontButton, fontGrid, new FontAdapter(this, R.layout.c9526, fonts, this)));
        colorButton.setOnClickListener(new TextGridClickListener(colorButton, colorGrid,
                new ColorAdapter(this, R.layout.c9529, EditMode.textColors, this)));
        textureButton.setOnClickListener(new TextureTabClickListener(this));
        alignButton.setOnClickListener(new GravityCycleClickListener(this));
        textDoneButton.setOnClickListener(new TextDoneClickListener());
        textDialog.show();
        // Focus goes to the text box so typing can start at once.
        customEditText.requestFocus();
    }

    /** Saves only when every slot of the frame holds a photo. */
    public void save() {
        for (CollageSlot slot : collageView.slots) {
            if (!slot.filled) {
                Toast.makeText(this, "Please Add All photo and than Save Collage !!!", Toast.LENGTH_LONG).show();
                return;
            }
        }
        // No selection buttons in the picture.
        collageView.select(null);
        // The bitmap covers the whole view, so everything the view draws ends up in the saved
        // image.
        Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        collageView.draw(new Canvas(bitmap));
        // The name is the app name, an underscore and the current milliseconds, stored in the
        // static AppUtils.savedFileName.
        AppUtils.savedFileName = getString(R.string.app_name) + "_" + System.currentTimeMillis();
        if (AppHelper.saveBitmap(this, bitmap, AppUtils.savedFileName)) {
            Toast.makeText(this, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            // Set before starting AdShareActivity.
            AppConfig.openTab = 2;
            startActivity(new Intent(this, AdShareActivity.class));
            // Null when no network was available at creation.
            if (interstitialAd != null) {
                interstitialAd.c(this);
            }
        } else {
            Toast.makeText(this, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the view's window token, so the view must be attached to a window.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onStickerSelected(int stickerId) {
        // userAdded keeps the sticker through frame changes and lets a long press remove it.
        PhotoSticker sticker = new PhotoSticker(BitmapFactory.decodeResource(getResources(), stickerId), getResources());
        sticker.userAdded = true;
        collageView.items.add(sticker);
        collageView.updateLayout(this, true);
        collageView.invalidate();
        // One pick closes the sticker dialog.
        stickerDialog.dismiss();
    }

    @Override
    public void onTextColorSelected(int color) {
        // #123123 opens the free colour picker.
        if (color == Color.parseColor("#123123")) {
            pickColor(true);
        } else {
            customEditText.setTextColor(color);
        }
    }

    /** The colour picker; its OK colours the text, or else the next stroke. */
    public void pickColor(final boolean text) {
        // Starts from red; the override a applies the chosen colour and b does nothing.
        new e.a.a_2(this, Color.RED, true, new e.a.a_2.h() {
            @Override
            public void a(e.a.a_2 dialog, int picked) {
                if (text) {
                    customEditText.setTextColor(picked);
                } else {
                    // paintColor and the paint itself are both set so they stay in step.
                    collageView.paintColor = picked;
                    collageView.paint.setColor(picked);
                }
            }

            @Override
            public void b(e.a.a_2 dialog) {
            }
        }).a.show();
    }

    /** The texture grid hands a drawable for the text box's background; a new background starts opaque. */
    @Override
    public void onBackgroundColorSelected(int texture) {
        customEditText.setBackgroundResource(texture);
        // setProgress fires onProgressChanged when the value changes, which applies the alpha to
        // the new background.
        opacityBar.setProgress(255);
    }

    /** The size bar sets the next stroke's width (at least 10 px), the opacity bar the alpha of the text's background. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == sizeBar) {
            // Progress 4 gives width 10; progress 30 gives 30.
            collageView.strokeWidth = Math.max(10, progress);
            collageView.paint.setStrokeWidth(collageView.strokeWidth);
        } else {
            // Its own copy, so the texture's other drawables keep theirs.
            customEditText.getBackground().mutate().setAlpha(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onFontSelected(Object fontPath) {
        // fontPath is one of the "fonts/" paths built in showTextDialog.
        customEditText.setTypeface(Typeface.createFromAsset(getAssets(), fontPath.toString()));
    }

    /** A tap on an empty slot asks the photo picker for its photo. */
    @Override
    public void onRegionTapped(TouchTracker.PointerState touch, Object item) {
        // Taps on anything other than a slot are ignored here.
        if (item instanceof CollageSlot) {
            selectedSlot = ((CollageSlot) item).index;
            startActivityForResult(new Intent(this, PhotoSelectionActivity.class), 100);
        }
    }

    /** A long press on a sticker or text asks whether to remove it. */
    @Override
    public void onLongPress(Object item) {
        // Slot photos are not userAdded, so long-pressing them does nothing.
        if (item instanceof PhotoSticker && ((PhotoSticker) item).userAdded) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_remove_item);
            // The yes button's removal is done by RemoveItemClickListener with the item and this
            // dialog.
            dialog.findViewById(R.id.remove_yes).setOnClickListener(new RemoveItemClickListener(this, item, dialog));
            dialog.findViewById(R.id.remove_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Path clip) {
    }

    @Override
    public void onBitmapLost(Object item) {
    }

    /** Slot photos carry no imagePath here, so the canvas draws no edit button. */
    @Override
    public void onButtonClick(Object item) {
    }

    /** A sticker category of the sticker dialog. */
    public class CategoryClickListener implements View.OnClickListener {
        /**
         * The category's sticker ids, shown in the grid when its icon is tapped.
         */
        public final int[] stickers;

        public CategoryClickListener(int[] stickers) {
            this.stickers = stickers;
        }

        @Override
        public void onClick(View v) {
            // Swapping the adapter's array and notifying redraws the grid without a new adapter.
            stickerAdapter.mode = stickers;
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /** Font and colour tabs of the text dialog: like the texture tab, each shows its own grid. */
    public class TextGridClickListener implements View.OnClickListener {
        public final ImageView tab;
        public final GridView grid;
        public final BaseAdapter adapter;

        public TextGridClickListener(ImageView tab, GridView grid, BaseAdapter adapter) {
            this.tab = tab;
            this.grid = grid;
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            // All six tab buttons are reset and only this listener's tab is highlighted.
            for (ImageView button : new ImageView[] {keyboardButton, fontButton, colorButton, textureButton, alignButton, textDoneButton}) {
                button.setBackgroundResource(button == tab ? R.color.color_text2 : R.drawable.text_font);
            }
            // The keyboard is hidden so the grid has room on screen.
            hideKeyboard(CollageEditorActivity3.this, customEditText);
            fontGrid.setVisibility(View.GONE);
            colorGrid.setVisibility(View.GONE);
            freeColorGrid.setVisibility(View.GONE);
            textColorRow.setVisibility(View.GONE);
            grid.setVisibility(View.VISIBLE);
            // The adapter is set again on every tap of the tab.
            grid.setAdapter(adapter);
        }
    }

    /** Done tab of the text dialog: the text, as drawn in its box, becomes a sticker. */
    public class TextDoneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Empty text is refused and the dialog stays open.
            if (customEditText.getText().length() == 0) {
                Toast.makeText(CollageEditorActivity3.this, "Please Add Text", Toast.LENGTH_SHORT).show();
                return;
            }
            // Focus and cursor are dropped so the cursor is not drawn into the bitmap.
            customEditText.clearFocus();
            customEditText.setCursorVisible(false);
            hideKeyboard(CollageEditorActivity3.this, customEditText);
            // A box that was never laid out has width 0, and a zero-sized bitmap would throw, so
            // it is measured at its natural size first.
            if (customEditText.getWidth() == 0) {
                customEditText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                customEditText.layout(0, 0, customEditText.getMeasuredWidth(), customEditText.getMeasuredHeight());
            }
            Bitmap bitmap = Bitmap.createBitmap(customEditText.getWidth(), customEditText.getHeight(), Bitmap.Config.ARGB_8888);
            // Draws text and background, with the background's alpha, into the bitmap.
            customEditText.draw(new Canvas(bitmap));
            PhotoSticker text = new PhotoSticker(bitmap, getResources());
            text.userAdded = true;
            // Added as a userAdded PhotoSticker, so it is kept and removable like a sticker.
            collageView.items.add(text);
            collageView.updateLayout(CollageEditorActivity3.this, true);
            collageView.invalidate();
            textDialog.dismiss();
        }
    }
}
