/*
 * Tests the stylish signature pad. Saving first waits for the storage permission, then writes a
 * PNG framed on white or with a transparent background and sets the gal flag. A failed save shows
 * a toast instead. The colour buttons change the pen colour and the background, and a picked image
 * replaces the background. AsyncTasks run inline and graphics are native, so saved pixels can be
 * read back.
 */
package com.brinedor.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StylishSignaturesTest {
    Stylish_Signatures pad;

    @Before
    public void open() {
        // Runs any AsyncTask at once on the calling thread, so a save completes within the looper
        // idle after the click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        pad = Robolectric.buildActivity(Stylish_Signatures.class).setup().get();
        // Every test starts with one stroke across y=50 from x=10 to x=200, in the pad's starting
        // pen colour.
        Screens.stroke(pad.signature_pad, 10, 200, 50);
    }

    @Test
    public void savesFramedOnceGrantedAndTransparentAsPngs() {
        pad.save_btn.performClick();
        // Without the permission, save only requests it with code 191 and writes nothing.
        assertEquals(191, shadowOf(pad).getLastRequestedPermission().requestCode);
        assertFalse(Screens.signatures().exists());

        shadowOf(pad.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Replaying the grant callback by hand completes the pending save.
        pad.onRequestPermissionsResult(191, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        File framed = Screens.signatures().listFiles()[0];
        assertTrue(framed.getName().endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(framed.getPath());
        assertEquals(Color.WHITE, saved.getPixel(0, 0));
        // Pixel (0,0) is off the stroke, so white there shows the frame. (100,50) is on the
        // stroke, in the default red.
        assertEquals(Color.RED, saved.getPixel(100, 50));
        assertTrue(YourPreference.getInstance(pad).get_gal("gal"));
        // Deleting the first file leaves listFiles()[0] pointing at the transparent save.
        framed.delete();

        pad.bk_btn.performClick();
        // trans_layout switches saving to the transparent bitmap, so an untouched pixel reads as
        // fully transparent.
        ShadowDialog.getLatestDialog().findViewById(R.id.trans_layout).performClick();
        pad.save_btn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        saved = BitmapFactory.decodeFile(Screens.signatures().listFiles()[0].getPath());
        assertEquals(Color.TRANSPARENT, saved.getPixel(0, 0));
    }

    @Test
    public void saveReportsAFailureWhenTheFolderCannotBeMade() throws Exception {
        // A plain file at the folder's path stops the folder from being made, so the save fails
        // and gal stays false.
        Screens.signatures().createNewFile();
        shadowOf(pad.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pad.save_btn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Could not save the signature", ShadowToast.getTextOfLatestToast());
        assertFalse(YourPreference.getInstance(pad).get_gal("gal"));
    }

    @Test
    public void penColourBackgroundColourAndImageChangeThePad() throws Exception {
        pad.c_picker_btn.performClick();
        Screens.pickColour(Color.BLUE);
        Screens.stroke(pad.signature_pad, 10, 200, 80);
        // Checks the new colour on the pad's own bitmap, without saving.
        assertEquals(Color.BLUE, pad.signature_pad.getSignatureBitmap().getPixel(100, 80));

        pad.bk_btn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.color_layout).performClick();
        Screens.pickColour(Color.BLACK);
        // The colour goes on image_sig's background, not on the pad.
        assertEquals(Color.BLACK, ((ColorDrawable) pad.image_sig.getBackground()).getColor());

        pad.bk_btn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gal_layout).performClick();
        Intent pick = shadowOf(pad).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = Screens.png(new File(pad.getFilesDir(), "bk.png"), Color.YELLOW);
        // A file URI returned as the picker result is loaded into image_sig, and the background
        // colour is reset to transparent.
        shadowOf(pad).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertNotNull(pad.image_sig.getDrawable());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) pad.image_sig.getBackground()).getColor());
    }
}
