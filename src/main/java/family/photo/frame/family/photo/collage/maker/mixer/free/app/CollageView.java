/*
 * Draws an editable photo collage: a frame bitmap fitted into the view, photos clipped to the
 * frame's slots, user stickers and texts, and freehand strokes. Touches go through onTouchEvent. A
 * down hit-tests the selected item's buttons and then the items via itemAt. A delayed runnable
 * reports long presses, and movement past the touch slop drags, scales and turns the touched item
 * with the TouchTracker values. An unmoved up becomes a tap that tap() dispatches to the
 * listeners. The editor shares state through public fields (items, slots, selectedPhoto,
 * screenSize), and getImage must run before drawRect is read, which onDraw and mapPoint ensure.
 */
package family.photo.frame.family.photo.collage.maker.mixer.free.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

import app.collage.ui.CollageSlot;
import app.collage.ui.DrawPath;
import app.collage.ui.FrameCollageApp;
import app.collage.ui.PhotoSticker;
import app.collage.ui.TextSticker;
import app.collage.ui.TouchTracker;

/**
 * The collage canvas. It draws, in this order: the frame and the background of setImages (see
 * there), the "add photo" markers of the empty slots, the slot photos clipped to their outlines,
 * the stickers and texts (the selected one with its delete, flip and edit buttons) and the drawn
 * strokes. The frame lives in a 600x600 frame space that is fitted, centred, into screenSize
 * (drawRect). Taps on a marker or an item go to the TapListener, the edit button to the
 * ButtonClickListener; a finger moves the item under it, two fingers scale and turn it. In
 * editMode a finger draws strokes instead.
 */
public class CollageView extends View {

    public interface TapListener {
        /** Every tap: item is the tapped CollageSlot or canvas item, or null. */
        void onRegionTapped(TouchTracker.PointerState touch, Object item);

        /**
         * Called only by the longPress runnable, right after onRegionTapped, for a non-slot item
         * that was pressed away from any button and not moved.
         */
        void onLongPress(Object item);

        /** attachItem has placed a bitmap, clipped to clip when it is not null. */
        void onBitmapLoaded(Bitmap bitmap, Path clip);

        /** The item's delete button took it off the canvas. */
        void onBitmapLost(Object item);
    }

    public interface ButtonClickListener {
        /** The edit button of a photo. */
        void onButtonClick(Object item);
    }

    /**
     * Side of the square frame space: getImage scales any frame bitmap to this size, and drawRect
     * maps that space onto the canvas with one uniform scale.
     */
    public static final int FRAME_SIZE = 600;
    /**
     * Button ids double as indexes into the colour and label arrays of drawSelection and as the
     * range buttonAt loops over; 0 means no button was hit.
     */
    public static final int BUTTON_DELETE = 1;
    public static final int BUTTON_FLIP = 2;
    public static final int BUTTON_EDIT = 3;

    /**
     * Holds PhotoSticker and TextSticker objects in stacking order: later entries are hit first by
     * itemAt, and geometry treats anything that is not a PhotoSticker as a TextSticker.
     */
    public ArrayList<Object> items = new ArrayList<Object>();
    public ArrayList<CollageSlot> slots = new ArrayList<CollageSlot>();
    /**
     * Finished strokes, drawn in list order over everything else; redoItems is emptied whenever a
     * new stroke is finished.
     */
    public ArrayList<DrawPath> undoItems = new ArrayList<DrawPath>();
    public ArrayList<DrawPath> redoItems = new ArrayList<DrawPath>();
    /**
     * Raised by the editor; the next onDraw clears the selection and lowers it again.
     */
    public boolean slotsChanged;
    public Bitmap frameImage;
    public int frameId;
    public Bitmap placeholder;
    public Point screenSize;
    public RectF drawRect = new RectF();
    public Object selectedPhoto;
    /**
     * Bit 0 lets two-finger gestures turn the item; with it cleared, gestures only move and scale.
     */
    public int flags = 1;
    public boolean editMode;
    /**
     * The live stroke paint; every finished stroke stores its own copy, so later colour or width
     * changes leave earlier strokes untouched.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int paintColor = 0xFFF31919;
    public int strokeWidth = 10;
    public int nextSlotIndex;
    public FrameCollageApp layoutProvider = new FrameCollageApp();

    public TapListener tapListener;
    public ButtonClickListener buttonClickListener;
    public Bitmap background;
    /**
     * Cached 600x600 frame; imageSource records which frameImage it was built from, so assigning a
     * new frameImage triggers a rebuild in getImage.
     */
    public Bitmap image;
    public Bitmap imageSource;
    public Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    public Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public TouchTracker tracker = new TouchTracker();
    /**
     * The stroke being drawn in editMode, null between strokes.
     */
    public Path currentPath;
    /**
     * Item under the finger at ACTION_DOWN, or the selected item when a button was hit; cleared at
     * up or cancel.
     */
    public Object touchedItem;
    public int touchedButton;
    /**
     * Set once the finger passes the touch slop or a second finger lands; together with
     * longPressed it stops the gesture from ending as a tap.
     */
    public boolean moved;
    public boolean longPressed;
    public float downX;
    public float downY;
    /**
     * 12 dp in pixels, e.g. 24 px at density 2.0; buttons are hit within 1.5 times this radius.
     */
    public final float buttonRadius;
    public final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            // Fires only if the finger is still down on a movable item, not on a button or
            // empty-slot marker, and has not moved.
            if (touchedItem != null && touchedButton == 0 && !(touchedItem instanceof CollageSlot) && !moved) {
                longPressed = true;
                if (tapListener != null) {
                    // The editor learns where the item was pressed, as for a tap, then the press.
                    tapListener.onRegionTapped(touch(), touchedItem);
                    tapListener.onLongPress(touchedItem);
                }
            }
        }
    };

    public CollageView(Context context) {
        this(context, null);
    }

    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The button text size equals the radius, so labels scale with screen density like the
        // circles.
        buttonRadius = 12 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(paintColor);
        paint.setStrokeWidth(strokeWidth);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2);
        outlinePaint.setColor(Color.WHITE);
        buttonPaint.setTextAlign(Paint.Align.CENTER);
        buttonPaint.setTextSize(buttonRadius);
    }

    /**
     * The canvas is the screen the frame is fitted into: once laid out, screenSize (the Point the
     * editor handed over, which its own frame maths use too) becomes the canvas size.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // An existing Point is updated in place rather than replaced, so the editor's reference to
        // it sees the new size.
        if (screenSize == null) {
            screenSize = new Point(w, h);
        } else {
            screenSize.set(w, h);
        }
    }

    /** A copy of the last touch point, for the editor to keep. */
    private TouchTracker.PointerState touch() {
        // A copy is made because tracker.state is overwritten by the next touch event.
        TouchTracker.PointerState state = new TouchTracker.PointerState();
        state.x = tracker.state.x;
        state.y = tracker.state.y;
        return state;
    }

    public void setOnTapListener(TapListener listener) {
        tapListener = listener;
    }

    public void setOnButtonClickListener(ButtonClickListener listener) {
        buttonClickListener = listener;
    }

    /**
     * The background, drawn in drawRect: one with alpha is the frame's shape in a texture or colour
     * (with its shadow) and shows in place of the frame's colour, over the frame; an opaque one
     * fills the frame space under the frame.
     */
    public void setImages(Bitmap bitmap) {
        background = bitmap;
        invalidate();
    }

    /** Everything movable on the canvas: slot photos, stickers and texts. */
    public ArrayList<Object> getPhoto() {
        return items;
    }

    /**
     * The frame image in the 600x600 frame space, or a blank opaque one before a frame is
     * chosen. It also fits drawRect to screenSize (or to the view before screenSize is set).
     */
    public Bitmap getImage() {
        // Rebuilds when there is no cache, when frameImage was swapped, or when the cache was
        // recycled; a frame already 600x600 is used as is, without copying.
        if (image == null || imageSource != frameImage || image.isRecycled()) {
            imageSource = frameImage;
            if (frameImage == null || frameImage.isRecycled()) {
                image = Bitmap.createBitmap(FRAME_SIZE, FRAME_SIZE, Bitmap.Config.ARGB_8888);
                image.eraseColor(Color.WHITE);
            } else if (frameImage.getWidth() == FRAME_SIZE && frameImage.getHeight() == FRAME_SIZE) {
                image = frameImage;
            } else {
                image = Bitmap.createScaledBitmap(frameImage, FRAME_SIZE, FRAME_SIZE, true);
            }
        }
        float width = screenSize != null ? screenSize.x : getWidth();
        float height = screenSize != null ? screenSize.y : getHeight();
        // Fit and centre: on a 1080x1920 screen, scale = min(1.8, 3.2) = 1.8, so the frame is 1080
        // px square with left 0 and top (1920 - 1080) / 2 = 420, giving drawRect (0, 420, 1080,
        // 1500).
        float scale = Math.min(width / FRAME_SIZE, height / FRAME_SIZE);
        float left = (width - FRAME_SIZE * scale) / 2;
        float top = (height - FRAME_SIZE * scale) / 2;
        drawRect.set(left, top, left + FRAME_SIZE * scale, top + FRAME_SIZE * scale);
        return image;
    }

    /** A point of the frame space on the canvas. */
    public PointF mapPoint(Point screen, float x, float y) {
        // getImage refreshes drawRect first; with the 1080x1920 example, frame point (300, 300)
        // becomes (0 + 300 * 1.8, 420 + 300 * 1.8) = (540, 960).
        getImage();
        float scale = drawRect.width() / FRAME_SIZE;
        return new PointF(drawRect.left + x * scale, drawRect.top + y * scale);
    }

    /**
     * Places the last item added: a bitmap with a clip fills the clip's bounds and is clipped to
     * it; anything else is centred in rect.
     */
    public void attachItem(Context context, RectF rect, Path clip) {
        // Precondition: the item to place has just been appended; on an empty list, get(-1) throws
        // IndexOutOfBoundsException.
        Object item = items.get(items.size() - 1);
        if (item instanceof PhotoSticker) {
            PhotoSticker photo = (PhotoSticker) item;
            photo.clipPath = clip;
            photo.angle = 0;
            if (clip != null) {
                RectF bounds = new RectF();
                clip.computeBounds(bounds, true);
                // Cover fit: the larger ratio makes the photo fill the whole clip and the clip
                // hides the overflow. A 400x400 photo in 200x100 bounds gets max(0.5, 0.25) = 0.5,
                // so it is 200x200. Math.max(1, ...) keeps a zero-sized photo from dividing by
                // zero.
                float scale = Math.max(bounds.width() / Math.max(1, photo.getWidth()), bounds.height() / Math.max(1, photo.getHeight()));
                place(photo, bounds.centerX(), bounds.centerY(), scale);
            } else {
                place(photo, rect.centerX(), rect.centerY(), 1.0F);
            }
            if (tapListener != null) {
                tapListener.onBitmapLoaded(photo.bitmap, clip);
            }
        } else if (item instanceof TextSticker) {
            TextSticker text = (TextSticker) item;
            text.centerX = rect.centerX();
            text.centerY = rect.centerY();
        }
    }

    /** Places the last item added (a new sticker) in the middle, a quarter of the canvas wide. */
    public void updateLayout(Context context, boolean select) {
        Object item = items.get(items.size() - 1);
        // Size falls back from the laid-out view to screenSize to the frame size, so this works
        // before the first layout.
        float width = getWidth() > 0 ? getWidth() : screenSize != null ? screenSize.x : FRAME_SIZE;
        float height = getHeight() > 0 ? getHeight() : screenSize != null ? screenSize.y : FRAME_SIZE;
        if (item instanceof PhotoSticker) {
            PhotoSticker sticker = (PhotoSticker) item;
            float size = Math.max(1, Math.max(sticker.getWidth(), sticker.getHeight()));
            // A quarter of the shorter side over the sticker's longer side: on 1080x1920, a
            // 540x270 sticker gets 1080 / 4 / 540 = 0.5 and shows 270 px wide.
            place(sticker, width / 2, height / 2, Math.min(width, height) / 4 / size);
        }
        if (select) {
            select(item);
        }
    }

    private void place(PhotoSticker photo, float x, float y, float scale) {
        photo.centerX = x;
        photo.centerY = y;
        photo.scaleX = scale;
        photo.scaleY = scale;
    }

    public void select(Object item) {
        // Exactly one item (or none, for null) is left marked selected; selectedPhoto is set even
        // if item is not in items.
        for (Object other : items) {
            setSelected(other, other == item);
        }
        selectedPhoto = item;
    }

    private static void setSelected(Object item, boolean selected) {
        if (item instanceof PhotoSticker) {
            ((PhotoSticker) item).selected = selected;
        } else if (item instanceof TextSticker) {
            ((TextSticker) item).selected = selected;
        }
    }

    /** Stickers and texts that the user added, as opposed to the photos of the frame's slots. */
    private static boolean isUserItem(Object item) {
        // Slot photos are PhotoStickers with userAdded false; they draw under user items, are
        // hit-tested last and never get a delete or flip button.
        return item instanceof TextSticker || (item instanceof PhotoSticker && ((PhotoSticker) item).userAdded);
    }

    /** {centerX, centerY, scaleX, scaleY, angle, width, height} of an item. */
    private static float[] geometry(Object item) {
        // Index layout of the result, shared by corner, contains, setGeometry callers and
        // buttonCenter.
        if (item instanceof PhotoSticker) {
            PhotoSticker p = (PhotoSticker) item;
            return new float[] { p.centerX, p.centerY, p.scaleX, p.scaleY, p.angle, p.getWidth(), p.getHeight() };
        }
        TextSticker t = (TextSticker) item;
        return new float[] { t.centerX, t.centerY, t.textScaleX, t.textScaleY, t.textAngle, t.getWidth(), t.getHeight() };
    }

    private static void setGeometry(Object item, float x, float y, float scaleX, float scaleY, float angle) {
        if (item instanceof PhotoSticker) {
            PhotoSticker p = (PhotoSticker) item;
            p.centerX = x;
            p.centerY = y;
            p.scaleX = scaleX;
            p.scaleY = scaleY;
            p.angle = angle;
        } else {
            TextSticker t = (TextSticker) item;
            t.centerX = x;
            t.centerY = y;
            t.textScaleX = scaleX;
            t.textScaleY = scaleY;
            t.textAngle = angle;
        }
    }

    /** A point of the item's own (unscaled, centred) space on the canvas. */
    private static PointF corner(float[] g, float localX, float localY) {
        // Scales the local point and then rotates it by the angle in degrees about the centre:
        // with centre (100, 100), scale 2, angle 90 and local (10, 0), x = 20 and y = 0, giving
        // (100, 120).
        double a = Math.toRadians(g[4]);
        float x = localX * g[2];
        float y = localY * g[3];
        return new PointF(g[0] + (float) (x * Math.cos(a) - y * Math.sin(a)), g[1] + (float) (x * Math.sin(a) + y * Math.cos(a)));
    }

    private static boolean contains(Object item, float x, float y) {
        // A clipped photo is hit-tested against its clip outline, not its rotated box; the region
        // is limited to the clip bounds rounded down to ints.
        if (item instanceof PhotoSticker && ((PhotoSticker) item).clipPath != null) {
            Path clip = ((PhotoSticker) item).clipPath;
            RectF bounds = new RectF();
            clip.computeBounds(bounds, true);
            Region region = new Region();
            region.setPath(clip, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
            return region.contains((int) x, (int) y);
        }
        float[] g = geometry(item);
        // Undoes the rotation and scale to bring the point into the item's local space, then
        // compares it with half the width and height.
        double a = Math.toRadians(-g[4]);
        float dx = x - g[0];
        float dy = y - g[1];
        float localX = (float) (dx * Math.cos(a) - dy * Math.sin(a)) / g[2];
        float localY = (float) (dx * Math.sin(a) + dy * Math.cos(a)) / g[3];
        return Math.abs(localX) <= g[5] / 2 && Math.abs(localY) <= g[6] / 2;
    }

    /** Where a button of the selected item sits, or null when the item has no such button. */
    public PointF buttonCenter(Object item, int button) {
        if (item == null || !items.contains(item)) {
            return null;
        }
        // The edit button exists only for photos with an imagePath. It sits inset one radius from
        // the bottom-right of the clip bounds, or at the item's rotated bottom-right corner when
        // the photo has no clip.
        boolean photo = item instanceof PhotoSticker && ((PhotoSticker) item).imagePath != null;
        if (button == BUTTON_EDIT) {
            if (!photo) {
                return null;
            }
            Path clip = ((PhotoSticker) item).clipPath;
            if (clip != null) {
                RectF bounds = new RectF();
                clip.computeBounds(bounds, true);
                return new PointF(bounds.right - buttonRadius, bounds.bottom - buttonRadius);
            }
        } else if (!isUserItem(item) || (button == BUTTON_FLIP && !(item instanceof PhotoSticker))) {
            return null;
        }
        float[] g = geometry(item);
        float x = g[5] / 2;
        float y = g[6] / 2;
        // Corners in local space before rotation: delete top-left, flip top-right, edit
        // bottom-right, so the buttons turn with the item.
        return button == BUTTON_DELETE ? corner(g, -x, -y) : button == BUTTON_FLIP ? corner(g, x, -y) : corner(g, x, y);
    }

    private int buttonAt(float x, float y) {
        // Buttons are tried in id order, so where circles overlap, delete wins over flip and flip
        // over edit.
        for (int button = BUTTON_DELETE; button <= BUTTON_EDIT; button++) {
            PointF center = buttonCenter(selectedPhoto, button);
            if (center != null && Math.hypot(x - center.x, y - center.y) <= buttonRadius * 1.5) {
                return button;
            }
        }
        return 0;
    }

    /** The top item, empty-slot marker or photo under a point. */
    private Object itemAt(float x, float y) {
        // Three passes set the priority: user stickers and texts from the top down, then markers
        // of empty slots, then slot photos. A sticker over an empty slot therefore takes the
        // touch.
        for (int i = items.size() - 1; i >= 0; i--) {
            Object item = items.get(i);
            if (isUserItem(item) && contains(item, x, y)) {
                return item;
            }
        }
        for (CollageSlot slot : slots) {
            if (!slot.filled && slot.contains(x, y)) {
                return slot;
            }
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            Object item = items.get(i);
            if (!isUserItem(item) && item instanceof PhotoSticker && contains(item, x, y)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker sees every event, including those in editMode, so its state stays consistent
        // when editMode is switched off.
        boolean sameFingers = tracker.update(event);
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        if (editMode) {
            // Down starts a stroke, move and up extend it, and up commits it with a paint copy; a
            // move without a prior down is ignored because currentPath is null.
            if (action == MotionEvent.ACTION_DOWN) {
                currentPath = new Path();
                currentPath.moveTo(x, y);
            } else if (currentPath != null && (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)) {
                currentPath.lineTo(x, y);
                if (action == MotionEvent.ACTION_UP) {
                    undoItems.add(new DrawPath(currentPath, new Paint(paint)));
                    redoItems.clear();
                    currentPath = null;
                }
            }
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
            moved = false;
            longPressed = false;
            touchedButton = buttonAt(x, y);
            // A hit button makes the gesture belong to the selected item, whatever lies beneath
            // the finger.
            touchedItem = touchedButton != 0 ? selectedPhoto : itemAt(x, y);
            // The long-press runnable is cancelled once the gesture counts as moved, and at up or
            // cancel, so it fires only for a still finger.
            postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
        } else if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_POINTER_DOWN) {
            // A second finger counts as movement at once, so pinching never becomes a tap or long
            // press.
            if (!moved && (event.getPointerCount() > 1
                    || Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
                moved = true;
                removeCallbacks(longPress);
                if (tapListener != null && touchedButton == 0 && touchedItem != null && !(touchedItem instanceof CollageSlot)) {
                    // A drag selects the item as a tap does: the editor learns where it was pressed.
                    TouchTracker.PointerState down = new TouchTracker.PointerState();
                    down.x = downX;
                    down.y = downY;
                    tapListener.onRegionTapped(down, touchedItem);
                }
            }
            // Geometry changes only when tracker.update returned true for this event, and never
            // for slots or button presses.
            if (moved && sameFingers && touchedButton == 0 && touchedItem != null && !(touchedItem instanceof CollageSlot)) {
                // The item being moved is the selected one.
                select(touchedItem);
                float[] g = geometry(touchedItem);
                float turn = (flags & 1) != 0 ? tracker.rotation : 0;
                // On every move event the current position gets tracker.dx and dy added, the scale
                // is multiplied by tracker.scale and the angle gets the rotation, so the item
                // follows whatever the tracker reports per event.
                setGeometry(touchedItem, g[0] + tracker.dx, g[1] + tracker.dy, g[2] * tracker.scale, g[3] * tracker.scale, g[4] + turn);
                invalidate();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(longPress);
            // A tap needs an up with no movement past the slop and no long press; a cancel never
            // taps.
            if (action == MotionEvent.ACTION_UP && !moved && !longPressed) {
                tap(touchedItem, touchedButton);
            }
            touchedItem = null;
        }
        return true;
    }

    private void tap(Object item, int button) {
        // Removes the item and clears the selection before telling the listener, so the next draw
        // shows no buttons.
        if (button == BUTTON_DELETE) {
            items.remove(item);
            selectedPhoto = null;
            if (tapListener != null) {
                tapListener.onBitmapLost(item);
            }
        } else if (button == BUTTON_FLIP) {
            ((PhotoSticker) item).mirrored = !((PhotoSticker) item).mirrored;
        } else if (button == BUTTON_EDIT) {
            if (buttonClickListener != null) {
                buttonClickListener.onButtonClick(item);
            }
        } else {
            // Slots are reported but not selected, and they leave the current selection alone; a
            // tap on empty space passes null, which deselects everything.
            if (!(item instanceof CollageSlot)) {
                select(item);
            }
            if (tapListener != null) {
                tapListener.onRegionTapped(touch(), item);
            }
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getImage();
        // A changed slot layout drops the selection once, on the next draw.
        if (slotsChanged) {
            select(null);
            slotsChanged = false;
        }
        // An opaque background goes under the frame; one with alpha is drawn again, after the
        // frame, so it covers it.
        if (background != null && !background.isRecycled() && !background.hasAlpha()) {
            canvas.drawBitmap(background, null, drawRect, bitmapPaint);
        }
        if (frameImage != null && !frameImage.isRecycled()) {
            canvas.drawBitmap(frameImage, null, drawRect, bitmapPaint);
        }
        if (background != null && !background.isRecycled() && background.hasAlpha()) {
            canvas.drawBitmap(background, null, drawRect, bitmapPaint);
        }
        for (int i = 0; i < slots.size(); i++) {
            CollageSlot slot = slots.get(i);
            // Markers show only for empty slots, centred on the slot's point.
            if (!slot.filled && slot.bitmap != null) {
                canvas.drawBitmap(slot.bitmap, slot.x - slot.bitmap.getWidth() / 2.0F, slot.y - slot.bitmap.getHeight() / 2.0F, bitmapPaint);
            }
        }
        // Slot photos are drawn in a first pass and user items in a second, so stickers and texts
        // always cover slot photos whatever their order in items.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof PhotoSticker && !isUserItem(items.get(i))) {
                ((PhotoSticker) items.get(i)).draw(canvas, bitmapPaint);
            }
        }
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof PhotoSticker && isUserItem(item)) {
                ((PhotoSticker) item).draw(canvas, bitmapPaint);
            } else if (item instanceof TextSticker) {
                ((TextSticker) item).draw(canvas);
            }
        }
        // The selection is drawn only while the item is still in items, so a deleted item leaves
        // no buttons behind.
        if (selectedPhoto != null && items.contains(selectedPhoto)) {
            drawSelection(canvas, selectedPhoto);
        }
        // Strokes are drawn last, above stickers and even the selection buttons.
        for (int i = 0; i < undoItems.size(); i++) {
            canvas.drawPath(undoItems.get(i).path, undoItems.get(i).paint);
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, paint);
        }
    }

    /** The outline of a selected sticker or text and the buttons of the selected item. */
    private void drawSelection(Canvas canvas, Object item) {
        if (isUserItem(item)) {
            float[] g = geometry(item);
            PointF a = corner(g, -g[5] / 2, -g[6] / 2);
            PointF b = corner(g, g[5] / 2, -g[6] / 2);
            PointF c = corner(g, g[5] / 2, g[6] / 2);
            PointF d = corner(g, -g[5] / 2, g[6] / 2);
            Path outline = new Path();
            outline.moveTo(a.x, a.y);
            outline.lineTo(b.x, b.y);
            outline.lineTo(c.x, c.y);
            outline.lineTo(d.x, d.y);
            outline.close();
            canvas.drawPath(outline, outlinePaint);
        }
        // Colours and labels are indexed by button id; entry 0 is never used.
        int[] colors = { 0, Color.rgb(211, 47, 47), Color.rgb(25, 118, 210), Color.rgb(56, 142, 60) };
        String[] labels = { "", "x", "<>", "e" };
        for (int button = BUTTON_DELETE; button <= BUTTON_EDIT; button++) {
            PointF center = buttonCenter(item, button);
            if (center != null) {
                buttonPaint.setColor(colors[button]);
                canvas.drawCircle(center.x, center.y, buttonRadius, buttonPaint);
                buttonPaint.setColor(Color.WHITE);
                // The baseline is moved down a third of the radius so the label sits roughly
                // centred in the circle.
                canvas.drawText(labels[button], center.x, center.y + buttonRadius / 3, buttonPaint);
            }
        }
    }
}
