/*
 * Runs the manual signature screen, where each menu button sends one command to the drawing view.
 * onCreate must run first: it binds the menu and the view and registers this activity as the click
 * listener for all eight buttons. Size and color choices go through small dialogs, and each
 * rebuilds the brush while keeping the setting that was not changed.
 */
package com.brinedor.signature;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Manual signature screen: a CustomView to draw on and a menu whose controls drive it. CustomView
 * hides the menu while a stroke is drawn.
 */
public class Custome_Sig extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static field, so it is shared by all instances and replaced by each onCreate.
     */
    static View menu;
    CustomView custom_view;
    private static final int ERASER_SIZE = 40;
    /**
     * One circle image a pen size, read by position together with the sizes.
     */
    private int[] circles = {R.drawable.circle_5, R.drawable.circle_10, R.drawable.circle_20,
            R.drawable.circle_30, R.drawable.circle_40};
    /**
     * Must keep the same length and order as circles, since the adapter pairs them by index.
     */
    private String[] sizes = {"5", "10", "20", "30", "40"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custome_sig);
        menu = findViewById(R.id.menu);
        custom_view = findViewById(R.id.custom_view);
        int[] buttons = {R.id.size_btn, R.id.color_btn, R.id.eraser_btn, R.id.pen_btn,
                R.id.undo_btn, R.id.redo_btn, R.id.clear_btn, R.id.save_btn};
        // Every id here needs a matching case in onClick, or its clicks do nothing.
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.size_btn:
                new AlertDialog.Builder(this)
                        .setAdapter(new List_Adapter(this, circles, sizes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The tapped row index selects the size text, for example which 2
                                // gives "20", which parses to 20; the current color is kept.
                                custom_view.init_again(Integer.parseInt(sizes[which]), custom_view.p_new_color);
                            }
                        }).show();
                break;
            case R.id.color_btn:
                // The current color is passed as the picker's starting value, and the chosen color
                // is applied with the current brush size.
                new ColorPickerDialog(this, custom_view.p_new_color, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        custom_view.init_again(custom_view.currentBrushSize, color);
                    }
                }).show();
                break;
            case R.id.eraser_btn:
                custom_view.setErase(true, ERASER_SIZE);
                break;
            case R.id.pen_btn:
                // Reapplies the current size and color through init rather than init_again.
                custom_view.init(custom_view.currentBrushSize, custom_view.p_new_color);
                break;
            case R.id.undo_btn:
                custom_view.onClickUndo();
                break;
            case R.id.redo_btn:
                custom_view.onClickRedo();
                break;
            case R.id.clear_btn:
                custom_view.eraseAll();
                break;
            case R.id.save_btn:
                Review.show(this, custom_view);
                break;
        }
    }
}
