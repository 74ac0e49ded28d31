/*
 * Builds a one-row dialog of colour swatches. The initial colour comes first, then black, blue,
 * red, green and white, with any fixed colour equal to the initial one left out. Each swatch's
 * click passes its colour to the listener, then dismisses the dialog.
 */
package com.brinedor.signature;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Offers a few colours, the initial one first. A tap on one hands it to the listener and closes
 * the dialog.
 */
public class ColorPickerDialog extends Dialog {
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public ColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        // Grey around the swatches keeps the white one visible.
        row.setBackgroundColor(Color.GRAY);
        // 48 dp turned into pixels, so at density 2.0 each swatch is 96 px square.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        int[] colors = {initialColor, Color.BLACK, Color.BLUE, Color.RED, Color.GREEN, Color.WHITE};
        for (int i = 0; i < colors.length; i++) {
            final int color = colors[i];
            // Index 0 is the initial colour itself and is always kept. An initial Color.BLUE gives
            // five swatches: blue, black, red, green, white.
            if (i > 0 && color == initialColor) {
                continue;
            }
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onColorSelected(color);
                    dismiss();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // These margins are raw pixels, unlike the density-scaled size.
            params.setMargins(4, 4, 4, 4);
            row.addView(swatch, params);
        }
        setContentView(row);
    }
}
