/*
 * Checks the home screen: its title uses fonts/font_36.ttf, and each of its four buttons starts
 * the matching screen.
 */
package com.brinedor.signature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeforeMainTest {
    @Test
    public void homeShowsTitleInFontAndEachButtonOpensItsScreen() {
        BeforeMain home = Robolectric.buildActivity(BeforeMain.class).setup().get();
        TextView title = home.findViewById(R.id.main_sig);
        assertEquals(Typeface.createFromAsset(home.getAssets(), "fonts/font_36.ttf"), title.getTypeface());

        // buttons and screens are paired by index, so a new button needs its screen at the same
        // place.
        int[] buttons = {R.id.auto_btn, R.id.man_btn, R.id.gal_btn, R.id.about_btn};
        Class<?>[] screens = {MainActivity.class, Custome_Sig.class, Gallery.class, Stylish_Signatures.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes each recorded start off the queue, so each click is
            // checked against its own intent.
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
