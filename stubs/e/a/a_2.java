package e.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Stand-in for an outside colour picker dialog: a preview swatch over one SeekBar per channel
 * (alpha when asked for, then red, green, blue), built in code. a is the dialog; OK hands the
 * chosen colour to h.a, Cancel or Back calls h.b.
 */
public class a_2 implements SeekBar.OnSeekBarChangeListener, DialogInterface.OnClickListener,
        DialogInterface.OnCancelListener {
    public final AlertDialog a;
    public final h listener;
    public final View preview;
    public final SeekBar[] bars;
    public final int[] shifts;
    public int colour;

    /** Hears the picker: a(dialog, colour) on OK, b(dialog) on cancel. */
    public interface h {

        void a(a_2 dialog, int colour);

        void b(a_2 dialog);
    }

    public a_2(Context context, int colour, boolean alpha, h listener) {
        this.listener = listener;
        this.colour = alpha ? colour : colour | 0xFF000000;
        shifts = alpha ? new int[] { 24, 16, 8, 0 } : new int[] { 16, 8, 0 };
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        preview = new View(context);
        preview.setBackgroundColor(this.colour);
        box.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        bars = new SeekBar[shifts.length];
        for (int i = 0; i < shifts.length; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setMax(255);
            bars[i].setProgress((this.colour >>> shifts[i]) & 0xFF);
            // The alpha bar is grey; the others take their own channel's colour.
            int tint = shifts[i] == 24 ? Color.GRAY : 0xFF000000 | (0xFF << shifts[i]);
            bars[i].setProgressTintList(ColorStateList.valueOf(tint));
            bars[i].setThumbTintList(ColorStateList.valueOf(tint));
            bars[i].setOnSeekBarChangeListener(this);
            bars[i].setPadding(pad, pad, pad, pad);
            box.addView(bars[i]);
        }
        a = new AlertDialog.Builder(context)
                .setView(box)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, this)
                .setOnCancelListener(this)
                .create();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int value = shifts.length == 4 ? 0 : 0xFF000000;
        for (int i = 0; i < shifts.length; i++) {
            value |= bars[i].getProgress() << shifts[i];
        }
        colour = value;
        preview.setBackgroundColor(colour);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            listener.a(this, colour);
        } else {
            listener.b(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.b(this);
    }
}
