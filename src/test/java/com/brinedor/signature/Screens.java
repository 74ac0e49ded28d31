package com.brinedor.signature;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What the tests do as a person would: touch, pick a colour, save on the pad. */
class Screens {
    /** A stroke from (x1, y) to (x2, y), touched on the view. */
    static void stroke(View view, float x1, float x2, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x2, y, 0));
    }

    /** Taps the swatch of that colour in the colour picker on screen. */
    static void pickColour(int color) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup row = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            View swatch = row.getChildAt(i);
            if (((ColorDrawable) swatch.getBackground()).getColor() == color) {
                swatch.performClick();
                return;
            }
        }
        fail("no swatch of colour " + Integer.toHexString(color));
    }

    static File signatures() {
        return new File(Environment.getExternalStorageDirectory(), "mysignatures");
    }

    /** Draws a red stroke on the pad and saves it with the storage permission granted. */
    static File savePadSignature() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Stylish_Signatures pad = Robolectric.buildActivity(Stylish_Signatures.class).setup().get();
        shadowOf(pad.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stroke(pad.signature_pad, 10, 200, 50);
        pad.save_btn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return signatures().listFiles()[0];
    }

    static File png(File file, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }
}
