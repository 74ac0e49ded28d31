/*
 * Drives the manual screen through its buttons and through touches on its CustomView. It then
 * reads color_numbers and size_numbers, which hold one colour and one size for each stroke. The
 * tests cover size and colour picks, the menu hiding during a stroke, undo, redo, clear, the
 * eraser and saving into Review.
 */
package com.brinedor.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CustomeSigTest {
    Custome_Sig screen;
    CustomView canvas;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(Custome_Sig.class).setup().get();
        canvas = screen.custom_view;
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
    }

    @Test
    public void strokeKeepsPickedColourAndSizeAndHidesMenuWhileDrawn() {
        tap(R.id.size_btn);
        ListView sizes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Fetching row 4 with row 0's view as convertView checks that a recycled row's text is
        // rewritten and doesn't stay "5".
        View reused = sizes.getAdapter().getView(0, null, sizes);
        sizes.getAdapter().getView(4, reused, sizes);
        assertEquals("40", ((TextView) reused.findViewById(R.id.size_text)).getText().toString());
        // Position 4 is the size 40.
        sizes.performItemClick(null, 4, 4);
        tap(R.id.color_btn);
        Screens.pickColour(Color.BLUE);

        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The menu is hidden from ACTION_DOWN until ACTION_UP.
        assertEquals(View.GONE, Custome_Sig.menu.getVisibility());
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.VISIBLE, Custome_Sig.menu.getVisibility());

        assertEquals(Arrays.asList(Color.BLUE), canvas.color_numbers);
        assertEquals(Arrays.asList(40), canvas.size_numbers);
    }

    @Test
    public void undoRedoAndClear() {
        // This first stroke uses the starting colour, which the undo check below shows is black.
        Screens.stroke(canvas, 10, 100, 10);
        tap(R.id.color_btn);
        Screens.pickColour(Color.RED);
        Screens.stroke(canvas, 10, 100, 50);

        tap(R.id.undo_btn);
        assertEquals(Arrays.asList(Color.BLACK), canvas.color_numbers);
        tap(R.id.redo_btn);
        assertEquals(Arrays.asList(Color.BLACK, Color.RED), canvas.color_numbers);
        // A redo with nothing left to redo keeps two strokes.
        tap(R.id.redo_btn);
        assertEquals(2, canvas.color_numbers.size());

        tap(R.id.clear_btn);
        assertTrue(canvas.color_numbers.isEmpty());
        // Undo right after clear brings nothing back.
        tap(R.id.undo_btn);
        assertTrue(canvas.size_numbers.isEmpty());
    }

    @Test
    public void eraserRemembersLastStrokeAndPenBringsItBack() {
        tap(R.id.color_btn);
        Screens.pickColour(Color.BLUE);
        Screens.stroke(canvas, 10, 100, 10);

        // The second eraser tap doesn't replace the remembered pen settings. The erase stroke is
        // expected as white at size 40.
        tap(R.id.eraser_btn);
        Screens.stroke(canvas, 10, 100, 10);
        tap(R.id.eraser_btn);
        // Each pen tap restores blue at 20, and 20 is also the starting size. A pen tap while
        // already drawing changes nothing.
        tap(R.id.pen_btn);
        Screens.stroke(canvas, 10, 100, 50);
        tap(R.id.pen_btn);
        Screens.stroke(canvas, 10, 100, 90);

        assertEquals(Arrays.asList(Color.BLUE, Color.WHITE, Color.BLUE, Color.BLUE), canvas.color_numbers);
        assertEquals(Arrays.asList(20, 40, 20, 20), canvas.size_numbers);
    }

    @Test
    public void saveWritesTheDrawingAndReviewShowsIt() {
        Screens.stroke(canvas, 10, 100, 10);
        tap(R.id.save_btn);

        Intent review = shadowOf(screen).getNextStartedActivity();
        assertEquals(Review.class.getName(), review.getComponent().getClassName());
        // The extra is a file name relative to getFilesDir, and that file must exist after the
        // save.
        assertTrue(new File(screen.getFilesDir(), review.getStringExtra("image")).isFile());
        ImageView shown = Robolectric.buildActivity(Review.class, review).setup().get().image_sig;
        assertNotNull(shown.getDrawable());

        // A name with no file behind it leaves the ImageView with no drawable instead of failing.
        shown = Robolectric.buildActivity(Review.class, new Intent().putExtra("image", "none.png"))
                .setup().get().image_sig;
        assertNull(shown.getDrawable());
    }
}
