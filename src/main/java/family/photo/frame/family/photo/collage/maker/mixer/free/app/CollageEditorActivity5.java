/*
 * Builds a collage on a CollageView from a SlotFrames frame and places a picked photo in each
 * slot. Slot photos are appended to the canvas items and then clipped, since placeInSlot acts on
 * the last item; nextSlotIndex counts placed photos. The background is an opaque FRAME_SIZE
 * square: a stretched texture, or a colour from the picker when the colour tile is chosen. One
 * onClick handles the strips, panels, undo/redo, toolbar and the text dialog's tabs, telling strip
 * tiles apart by parent. Save needs every slot filled, crops the rendered view to drawRect and
 * opens AdShareActivity.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import c.d.b.a.a.t.c_2;

import com.telvivo.gallery.PhotoSelectionActivity;
import com.telvivo.helper.AppHelper;

import app.collage.ui.AdLoadCallback2;
import app.collage.ui.AppConfig;
import app.collage.ui.AppUtils;
import app.collage.ui.AssetLists;
import app.collage.ui.CollageSlot;
import app.collage.ui.ColorAdapter;
import app.collage.ui.DeleteItemListener;
import app.collage.ui.DismissDialogListener;
import app.collage.ui.DrawableSets;
import app.collage.ui.EditMode;
import app.collage.ui.EditorCallback;
import app.collage.ui.Editor5SnapStickerClickListener;
import app.collage.ui.FontAdapter;
import app.collage.ui.LayoutIds;
import app.collage.ui.Editor5LoveStickerClickListener;
import app.collage.ui.Editor5FlagStickerClickListener;
import app.collage.ui.Editor5FlowerStickerClickListener;
import app.collage.ui.Editor5FestivalStickerClickListener;
import app.collage.ui.PhotoSticker;
import app.collage.ui.SlotFrames;
import app.collage.ui.StickerAdapter;
import app.collage.ui.Editor5EmoticonStickerClickListener;
import app.collage.ui.TextApplyClickListener;
import app.collage.ui.TextSticker;
import app.collage.ui.TextureAdapter;
import app.collage.ui.TouchTracker;

import java.util.ArrayList;

/**
 * The collage editor of the fifth layout tile: a frame of
 * SlotFrames, a photo per slot, stickers, texts, a background texture and strokes on the shared
 * canvas, saved as a PNG into the save folder.
 */
public class CollageEditorActivity5 extends Activity implements View.OnClickListener, CollageView.TapListener,
        EditorCallback, SeekBar.OnSeekBarChangeListener {
    /**
     * Shared by onRegionTapped and onActivityResult so the picker's answer is recognised.
     */
    public static final int PICK_PHOTO = 100;
    /** The colour picker's targets. */
    public static final int COLOR_STROKE = 0, COLOR_TEXT = 1, COLOR_BACKGROUND = 2;

    public CollageView collageView;
    /**
     * Used for slotsFor; outlines come from the static SlotFrames.outlinesFor.
     */
    public SlotFrames slotFrames = new SlotFrames();
    public c_2 interstitialAd;
    public View framePanel, texturePanel, drawPanel;
    public LinearLayout frameStrip, textureStrip;
    public SeekBar sizeSeekBar;
    /**
     * Starts at 0, so the first real frame passes the same-frame check in onFrameSelected.
     */
    public int frameId;
    /** Index of the empty slot whose photo is being picked. */
    public int selectedSlot;

    public Dialog stickerDialog;
    public StickerAdapter stickerAdapter;

    /**
     * Rebuilt each time openText runs.
     */
    public Dialog textDialog;
    public CustomEditText textEditor;
    public ImageView keyboardButton, fontButton, colorButton, textureButton, alignButton, textDoneButton;
    public GridView fontGrid, colorGrid, textureGrid;

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.c852frame);
        // Without a network no ad is loaded and interstitialAd keeps its null default.
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            // The status callback ignores its argument.
            AppHelper.initializeAds(this, new c.d.b.a.a.w.c_2() {
                @Override
                public void a(c.d.b.a.a.w.b_2 status) {
                }
            });
            c_2.d(this, getString(R.string.ad_interstitial_id), new c.d.b.a.a.t.a_2(new c.d.b.a.a.t.a_2.a_3()),
                    new AdLoadCallback2(this));
        }
        collageView = findViewById(R.id.clgmagicview);
        collageView.setOnTapListener(this);
        // Must be set before slots are built, as each CollageSlot receives it.
        collageView.placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.addphoto);
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        // mapPoint converts slot points with this size, and picked photos are decoded to it.
        collageView.screenSize = size;

        framePanel = findViewById(R.id.includestyle);
        texturePanel = findViewById(R.id.includetexture);
        drawPanel = findViewById(R.id.meaningless3);
        frameStrip = findViewById(R.id.linear_frame);
        textureStrip = findViewById(R.id.lintextures);
        // Frame i of SlotFrames shows thumbnail i of LayoutIds.frameIds2.
        for (int i = 0; i < SlotFrames.frameIds.length; i++) {
            // LayoutIds.frameIds2 needs at least as many entries as SlotFrames.frameIds.
            addTile(frameStrip, LayoutIds.frameIds2[i]);
        }
        for (int texture : AppUtils.textureIds) {
            addTile(textureStrip, texture);
        }
        sizeSeekBar = findViewById(R.id.dummy2);
        sizeSeekBar.setMax(50);
        // The bar starts at the view's current width; values under 10 are raised in
        // onProgressChanged.
        sizeSeekBar.setProgress(collageView.strokeWidth);
        sizeSeekBar.setOnSeekBarChangeListener(this);
        // The starting texture is not the colour tile, so a texture bitmap is built straight away.
        setTexture(R.drawable.texture_final_1);
    }

    /**
     * Tiles get no id; onClick identifies them by parent strip and position, so a strip must hold
     * only tiles added here.
     */
    public void addTile(LinearLayout strip, int image) {
        int size = (int) getResources().getDimension(R.dimen.textureSize);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // 5 px on every side of each square tile.
        params.setMargins(5, 5, 5, 5);
        ImageView tile = new ImageView(this);
        tile.setImageResource(image);
        tile.setOnClickListener(this);
        strip.addView(tile, params);
    }

    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Checked first because tiles have no id: the third frame tile has index 2 and selects
        // SlotFrames.frameIds[2].
        if (v.getParent() == frameStrip) {
            onFrameSelected(SlotFrames.frameIds[frameStrip.indexOfChild(v)]);
        } else if (v.getParent() == textureStrip) {
            // The texture tile's index picks the same index of AppUtils.textureIds that addTile
            // showed.
            setTexture(AppUtils.textureIds[textureStrip.indexOfChild(v)]);
        } else if (id == R.id.imgclgclick) {
            showPanel(framePanel);
        } else if (id == R.id.imgtextureclick) {
            showPanel(texturePanel);
        } else if (id == R.id.imgdrawclick) {
            showPanel(drawPanel);
            // Set after showPanel, which always clears editMode, so drawing is on only if the draw
            // panel ended up visible.
            collageView.editMode = drawPanel.getVisibility() == View.VISIBLE;
        } else if (id == R.id.ingtexuredone || id == R.id.dummy12) {
            // Passing null closes every panel.
            showPanel(null);
        } else if (id == R.id.dummy8) {
            moveLast(collageView.undoItems, collageView.redoItems);
        } else if (id == R.id.dummy10) {
            moveLast(collageView.redoItems, collageView.undoItems);
        } else if (id == R.id.dummy4) {
            // isShown is false when the bar or an ancestor is hidden; INVISIBLE keeps its space.
            sizeSeekBar.setVisibility(sizeSeekBar.isShown() ? View.INVISIBLE : View.VISIBLE);
        } else if (id == R.id.dummy6) {
            pickColor(COLOR_STROKE);
        } else if (id == R.id.imgstickerclick) {
            openStickers();
        } else if (id == R.id.imgtextclick) {
            openText();
        } else if (id == R.id.imgsaveclick) {
            save();
        } else if (v == keyboardButton || v == fontButton || v == colorButton || v == textureButton || v == alignButton) {
            selectTextTab((ImageView) v);
        }
    }

    /** Shows one bottom panel (or none) and hides the others; drawing stops. */
    public void showPanel(View panel) {
        // Any panel change stops drawing; onClick turns it back on for the draw panel.
        collageView.editMode = false;
        // Read before hiding, so asking for the panel already open closes it, giving toggle
        // behaviour.
        boolean wasShown = panel != null && panel.getVisibility() == View.VISIBLE;
        for (View other : new View[] {framePanel, texturePanel, drawPanel}) {
            other.setVisibility(View.GONE);
        }
        if (panel != null && !wasShown) {
            panel.setVisibility(View.VISIBLE);
        }
    }

    /** Undo and redo of strokes: the last stroke of one list goes to the other. */
    public <T> void moveLast(ArrayList<T> from, ArrayList<T> to) {
        // With undo [a, b] and redo [], undo leaves [a] and [b]; an empty source does nothing.
        if (!from.isEmpty()) {
            to.add(from.remove(from.size() - 1));
            collageView.invalidate();
        }
    }

    /** The opaque background under the frame: a texture stretched over the frame space; the colour tile asks for a colour. */
    public void setTexture(int texture) {
        // The text_font_12 tile in the texture strip picks a plain colour instead of a texture.
        if (texture == R.drawable.text_font_12) {
            pickColor(COLOR_BACKGROUND);
            return;
        }
        // A FRAME_SIZE square the drawable is stretched over, replacing the previous background.
        Bitmap background = Bitmap.createBitmap(CollageView.FRAME_SIZE, CollageView.FRAME_SIZE, Bitmap.Config.ARGB_8888, false);
        Drawable drawable = getResources().getDrawable(texture, null);
        drawable.setBounds(0, 0, CollageView.FRAME_SIZE, CollageView.FRAME_SIZE);
        drawable.draw(new Canvas(background));
        collageView.setImages(background);
    }

    public void pickColor(final int target) {
        // Starts from red; the override a sends the chosen colour to target and b does nothing.
        new e.a.a_2(this, Color.RED, false, new e.a.a_2.h() {
            @Override
            public void a(e.a.a_2 dialog, int color) {
                if (target == COLOR_STROKE) {
                    collageView.paintColor = color;
                    collageView.paint.setColor(color);
                } else if (target == COLOR_TEXT) {
                    textEditor.setTextColor(color);
                } else {
                    // Any target other than stroke or text fills a FRAME_SIZE background with the
                    // colour.
                    Bitmap background = Bitmap.createBitmap(CollageView.FRAME_SIZE, CollageView.FRAME_SIZE, Bitmap.Config.ARGB_8888, false);
                    background.eraseColor(color);
                    collageView.setImages(background);
                }
            }

            @Override
            public void b(e.a.a_2 dialog) {
            }
        }).a.show();
    }

    /**
     * Only sizeSeekBar registers this listener here, so seekBar is not checked.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Strokes are at least 10 px wide.
        collageView.strokeWidth = Math.max(10, progress);
        // Keeps the paint in step with strokeWidth.
        collageView.paint.setStrokeWidth(collageView.strokeWidth);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Builds the slots of the frame; the photos already placed fill the new slots in order, those
     * beyond its slot count leave the collage.
     */
    @Override
    public void onFrameSelected(int frame) {
        // Choosing the current frame again keeps its slots and photos untouched.
        if (frame == frameId) {
            return;
        }
        frameId = frame;
        collageView.frameId = frame;
        collageView.frameImage = BitmapFactory.decodeResource(getResources(), frame);
        // Each slot point is mapped through mapPoint with the stored screen size.
        float[][] points = slotFrames.slotsFor(frame);
        collageView.slots.clear();
        for (int i = 0; i < points.length; i++) {
            PointF point = collageView.mapPoint(collageView.screenSize, points[i][0], points[i][1]);
            CollageSlot slot = new CollageSlot(collageView.placeholder, point.x, point.y);
            slot.index = i;
            collageView.slots.add(slot);
        }
        collageView.slotsChanged = true;
        ArrayList<Object> photos = new ArrayList<Object>();
        // Collects first and removes afterwards with removeAll, so the list is not changed while
        // being iterated.
        for (Object item : collageView.items) {
            if (item instanceof PhotoSticker && !((PhotoSticker) item).userAdded) {
                photos.add(item);
            }
        }
        collageView.items.removeAll(photos);
        // 4 photos into a 3-slot frame gives 3 and the fourth is dropped; 2 photos into 3 slots
        // gives 2, leaving slot 2 empty.
        collageView.nextSlotIndex = Math.min(photos.size(), points.length);
        for (int i = 0; i < collageView.nextSlotIndex; i++) {
            // Each photo is appended just before placeInSlot, which clips whatever item is last.
            collageView.items.add(photos.get(i));
            placeInSlot(i);
        }
        collageView.invalidate();
    }

    /** Clips the last item of the canvas to the outline of a slot and marks the slot filled. */
    public void placeInSlot(int index) {
        // index must be below the current frame's outline count.
        float[][] outline = SlotFrames.outlinesFor(frameId)[index];
        Path clip = new Path();
        for (int i = 0; i < outline.length; i++) {
            PointF point = collageView.mapPoint(collageView.screenSize, outline[i][0], outline[i][1]);
            if (i == 0) {
                clip.moveTo(point.x, point.y);
            } else {
                clip.lineTo(point.x, point.y);
            }
        }
        // Takes no item argument, so the caller must have appended the photo as the last item.
        collageView.attachItem(this, new RectF(), clip);
        // save counts the collage complete only when every slot has this flag.
        collageView.slots.get(index).filled = true;
        collageView.invalidate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Anything but a successful pick with a path is ignored.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || result == null || result.getStringExtra("path") == null) {
            return;
        }
        // Decoded to fit the screen size stored in onCreate.
        Bitmap bitmap = AppHelper.decodeBitmap(this, collageView.screenSize.x, collageView.screenSize.y, true, null,
                result.getStringExtra("path"));
        if (bitmap == null) {
            Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Appended before placeInSlot so it is the last item that gets clipped.
        collageView.items.add(new PhotoSticker(bitmap, getResources()));
        placeInSlot(selectedSlot);
        // Counts one more placed photo.
        collageView.nextSlotIndex++;
    }

    @Override
    public void onRegionTapped(TouchTracker.PointerState touch, Object item) {
        // The slot index is kept so onActivityResult knows which outline to clip to.
        if (item instanceof CollageSlot) {
            selectedSlot = ((CollageSlot) item).index;
            startActivityForResult(new Intent(this, PhotoSelectionActivity.class), PICK_PHOTO);
        }
    }

    /** A long press on a sticker or a text asks whether to delete it. */
    @Override
    public void onLongPress(Object item) {
        // Text and user stickers can be deleted; slot photos ignore long presses.
        if (item instanceof TextSticker || (item instanceof PhotoSticker && ((PhotoSticker) item).userAdded)) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_delete_item);
            dialog.findViewById(R.id.imageviewYes).setOnClickListener(new DeleteItemListener(this, item, dialog));
            dialog.findViewById(R.id.imageviewNo).setOnClickListener(new DismissDialogListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Path clip) {
    }

    @Override
    public void onBitmapLost(Object item) {
    }

    public void openStickers() {
        // Closes any panel, which also stops drawing, before the dialog opens.
        showPanel(null);
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.c9523);
        // The grid starts with the flag stickers.
        stickerAdapter = new StickerAdapter(this, R.layout.c9529, AssetLists.editor5FlagStickers, this);
        ((GridView) stickerDialog.findViewById(R.id.gridviewstickers)).setAdapter(stickerAdapter);
        stickerDialog.findViewById(R.id.imgstickerflag).setOnClickListener(new Editor5FlagStickerClickListener(this));
        stickerDialog.findViewById(R.id.imgstickerfestival).setOnClickListener(new Editor5FestivalStickerClickListener(this));
        stickerDialog.findViewById(R.id.imgstickersnap).setOnClickListener(new Editor5SnapStickerClickListener(this));
        stickerDialog.findViewById(R.id.imgstickerlove).setOnClickListener(new Editor5LoveStickerClickListener(this));
        stickerDialog.findViewById(R.id.imgstickerflower).setOnClickListener(new Editor5FlowerStickerClickListener(this));
        stickerDialog.findViewById(R.id.imgstickeremoticon).setOnClickListener(new Editor5EmoticonStickerClickListener(this));
        // This editor has no other categories.
        for (int id : new int[] {R.id.imgstickeremoji, R.id.imgstickerfood, R.id.imgstickerhand, R.id.imgstickercomic, R.id.imgstickervector}) {
            stickerDialog.findViewById(id).setVisibility(View.GONE);
        }
        stickerDialog.show();
    }

    @Override
    public void onStickerSelected(int sticker) {
        PhotoSticker item = new PhotoSticker(BitmapFactory.decodeResource(getResources(), sticker), getResources());
        item.userAdded = true;
        collageView.items.add(item);
        collageView.updateLayout(this, true);
        collageView.invalidate();
        stickerDialog.dismiss();
    }

    public void openText() {
        // Panels are closed and drawing stops before the dialog opens.
        showPanel(null);
        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.c9532);
        textEditor = textDialog.findViewById(R.id.customedittext);
        keyboardButton = textDialog.findViewById(R.id.imgkeyboard);
        fontButton = textDialog.findViewById(R.id.imgfont);
        colorButton = textDialog.findViewById(R.id.imgcolor);
        textureButton = textDialog.findViewById(R.id.imgtexture);
        alignButton = textDialog.findViewById(R.id.imgalighment);
        textDoneButton = textDialog.findViewById(R.id.imgtextdones);
        fontGrid = textDialog.findViewById(R.id.gridviewfont);
        colorGrid = textDialog.findViewById(R.id.gridviewcolor);
        textureGrid = textDialog.findViewById(R.id.girdviewfreecolor);
        // Tabs go through onClick to selectTextTab; done goes to TextApplyClickListener.
        for (View tab : new View[] {keyboardButton, fontButton, colorButton, textureButton, alignButton}) {
            tab.setOnClickListener(this);
        }
        textDoneButton.setOnClickListener(new TextApplyClickListener(this));
        textDialog.show();
        textEditor.requestFocus();
    }

    /** Highlights a tab of the text dialog and shows its grid; the align tab cycles centre, left, right. */
    public void selectTextTab(ImageView tab) {
        // All six icons reset; only the tapped one is highlighted.
        for (ImageView icon : new ImageView[] {keyboardButton, fontButton, colorButton, textureButton, alignButton, textDoneButton}) {
            icon.setBackgroundResource(icon == tab ? R.color.color_text2 : R.drawable.text_font);
        }
        // Only the tapped tab's grid shows; the keyboard and align tabs hide all three.
        fontGrid.setVisibility(tab == fontButton ? View.VISIBLE : View.GONE);
        colorGrid.setVisibility(tab == colorButton ? View.VISIBLE : View.GONE);
        textureGrid.setVisibility(tab == textureButton ? View.VISIBLE : View.GONE);
        // The keyboard tab raises the soft keyboard; every other tab hides it.
        if (tab == keyboardButton) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textEditor, 0);
        } else {
            hideKeyboard(this, textEditor);
        }
        if (tab == fontButton) {
            // Font assets are listed again on each tap; a listing failure is logged and leaves the
            // grid empty.
            String[] fonts = new String[0];
            try {
                fonts = getAssets().list("fonts");
            } catch (Exception e) {
                AppHelper.log("No fonts", e);
            }
            for (int i = 0; i < fonts.length; i++) {
                fonts[i] = "fonts/" + fonts[i];
            }
            // Each path is "fonts/" plus the asset name, as onFontSelected expects.
            fontGrid.setAdapter(new FontAdapter(this, R.layout.c9526, fonts, this));
        } else if (tab == colorButton) {
            colorGrid.setAdapter(new ColorAdapter(this, R.layout.c9529, EditMode.textColors, this));
        } else if (tab == textureButton) {
            textureGrid.setAdapter(new TextureAdapter(this, R.layout.c9529, DrawableSets.textTextures, this));
        } else if (tab == alignButton) {
            // Only the horizontal part is read: CENTER (0x11) masked with 0x07 is
            // CENTER_HORIZONTAL, so the box turns LEFT; LEFT turns RIGHT, and anything else
            // returns to CENTER.
            int gravity = textEditor.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
            textEditor.setGravity(gravity == Gravity.CENTER_HORIZONTAL ? Gravity.LEFT : gravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.CENTER);
            alignButton.setImageResource(gravity == Gravity.CENTER_HORIZONTAL ? R.drawable.text_font_3
                    : gravity == Gravity.LEFT ? R.drawable.text_font_4 : R.drawable.text_font_2);
        }
    }

    /** The two special entries of the colour grid open the free picker. */
    @Override
    public void onTextColorSelected(int color) {
        // Either special value opens the free picker for the text; every other value colours the
        // text at once.
        if (color == Color.parseColor("#123123") || color == Color.parseColor("#f2f1f0")) {
            pickColor(COLOR_TEXT);
        } else {
            textEditor.setTextColor(color);
        }
    }

    @Override
    public void onBackgroundColorSelected(int texture) {
        textEditor.setBackgroundResource(texture);
    }

    @Override
    public void onFontSelected(Object fontPath) {
        textEditor.setTypeface(Typeface.createFromAsset(getAssets(), fontPath.toString()));
    }

    /** Saves the frame area of the canvas once every slot has its photo, then opens the creations. */
    public void save() {
        // Starts false when the frame has no slots, so nothing is saved before a frame is chosen.
        boolean full = !collageView.slots.isEmpty();
        for (CollageSlot slot : collageView.slots) {
            full &= slot.filled;
        }
        if (!full) {
            Toast.makeText(this, "Please Add All photo and than Save Collage !!!", Toast.LENGTH_LONG).show();
            return;
        }
        // Panels and selection are cleared so neither shows in the saved image.
        showPanel(null);
        collageView.select(null);
        Bitmap canvas = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);
        collageView.draw(new Canvas(canvas));
        RectF area = collageView.drawRect;
        // The crop is cast to int, so a drawRect left of 12.7 starts at column 12.
        Bitmap collage = Bitmap.createBitmap(canvas, (int) area.left, (int) area.top, (int) area.width(), (int) area.height());
        // App name, an underscore and the current milliseconds, stored in the static
        // AppUtils.savedFileName.
        AppUtils.savedFileName = getString(R.string.app_name) + "_" + System.currentTimeMillis();
        if (AppHelper.saveBitmap(this, collage, AppUtils.savedFileName)) {
            Toast.makeText(this, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            // Set before AdShareActivity is started.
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

    /** Back closes the draw or texture panel first, then leaves. */
    @Override
    public void onBackPressed() {
        // Back always ends drawing first.
        collageView.editMode = false;
        if (drawPanel.getVisibility() == View.VISIBLE || texturePanel.getVisibility() == View.VISIBLE) {
            // showPanel hides the draw and texture panels and shows the frame panel unless it was
            // already visible.
            showPanel(framePanel);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The on-screen back button takes the same path as the system back key.
     */
    public void onClickBack(View v) {
        onBackPressed();
    }
}
