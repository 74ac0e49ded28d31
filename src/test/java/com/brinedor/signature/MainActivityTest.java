/*
 * Tests the auto signature screen. A typed name gives one row per bundled font, each showing the
 * name in that font. Tapping a row saves a non-empty file and opens Review. A blank name gives a
 * toast and no list.
 */
package com.brinedor.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void nameFillsOneRowAFontAndATappedRowOpensInReview() {
        screen.name_edit.setText("Ann Lee");
        screen.findViewById(R.id.make_btn).performClick();

        ListAdapter rows = screen.font_list.getAdapter();
        // 93 is the length of BeforeMain.my_fonts, so this changes whenever a font is added or
        // removed.
        assertEquals(93, rows.getCount());
        for (int i = 0; i < rows.getCount(); i++) {
            TextView row = (TextView) rows.getView(i, null, screen.font_list);
            assertEquals("Ann Lee", row.getText().toString());
            assertEquals(Typeface.createFromAsset(screen.getAssets(), "fonts/" + rows.getItem(i) + ".ttf"),
                    row.getTypeface());
        }
        // Pins the array's order: entry 24 is font_41.
        assertEquals("font_41", rows.getItem(24));

        // Idling lets the ListView lay out its rows, so getChildAt(1) returns a real row.
        shadowOf(Looper.getMainLooper()).idle();
        screen.font_list.performItemClick(screen.font_list.getChildAt(1), 1, 1);
        Intent review = shadowOf(screen).getNextStartedActivity();
        assertEquals(Review.class.getName(), review.getComponent().getClassName());
        // A non-empty file shows the tapped row was rendered to disk.
        assertTrue(new File(screen.getFilesDir(), review.getStringExtra("image")).length() > 0);
    }

    @Test
    public void emptyNameShowsAToastAndNoList() {
        // A single space trims to empty, so it counts as no name.
        screen.name_edit.setText(" ");
        screen.findViewById(R.id.make_btn).performClick();
        assertEquals("Enter your name", ShadowToast.getTextOfLatestToast());
        assertNull(screen.font_list.getAdapter());
    }
}
