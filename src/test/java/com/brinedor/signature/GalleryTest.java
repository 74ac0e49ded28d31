/*
 * Tests the gallery and the image viewer against PNGs in the mysignatures folder on external
 * storage. Native graphics let the saved files decode to real bitmaps. The tests cover the empty
 * case and the cell count. They also cover opening Show_image at a tapped position, sharing
 * through a content URI, and deleting the swiped-to image through the media store.
 */
package com.brinedor.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    @Test
    public void emptyBeforeASaveThenOneCellASavedFile() {
        Gallery gallery = Robolectric.buildActivity(Gallery.class).setup().get();
        assertEquals("Gallery is Empty", ShadowToast.getTextOfLatestToast());
        // Before any save, the grid gets no adapter at all, not an empty one.
        assertNull(gallery.imagegrid.getAdapter());

        Screens.savePadSignature();
        // The second build sees the file that savePadSignature wrote.
        gallery = Robolectric.buildActivity(Gallery.class).setup().get();
        assertEquals(1, gallery.imagegrid.getAdapter().getCount());

        gallery.onBackPressed();
        Intent home = shadowOf(gallery).getNextStartedActivity();
        assertEquals(BeforeMain.class.getName(), home.getComponent().getClassName());
        // Back starts BeforeMain in a new task with the old task cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void tappedCellOpensShowImageAtThatPosition() throws Exception {
        Screens.savePadSignature();
        // A second, blue PNG in the same folder gives two cells, so position 1 exists.
        Screens.png(new File(Screens.signatures(), "copy.png"), Color.BLUE);
        Gallery gallery = Robolectric.buildActivity(Gallery.class).setup().get();
        gallery.imagegrid.performItemClick(null, 1, 1);

        Intent show = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Show_image.class.getName(), show.getComponent().getClassName());
        ArrayList<String> paths = show.getStringArrayListExtra("array");
        assertEquals(2, paths.size());
        // The default of -1 makes a missing extra fail the check.
        assertEquals(1, show.getIntExtra("pos", -1));
        // The paths passed on are the gallery's own list f, in the same order.
        assertEquals(gallery.f, paths);
    }

    @Test
    public void shareSendsTheCurrentImageAsAContentUri() {
        File saved = Screens.savePadSignature();
        Show_image show = showImages(saved.getPath());
        show.btn_share.performClick();

        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share intent goes inside a chooser and carries a content URI, not a file URI.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // A path with no file behind it starts nothing and shows a toast instead.
        show = showImages(new File(show.getFilesDir(), "none.png").getPath());
        show.btn_share.performClick();
        assertNull(shadowOf(show).getNextStartedActivity());
        assertEquals("Cannot share this image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesTheSwipedToImageAndReopensGallery() {
        // Robolectric's media store deletes by id alone, so here it only records the request.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        Show_image show = showImages("/first.png", "/second.png");
        // Moving to page 1 makes the second path the one deleted.
        show.viewPager.setCurrentItem(1);
        show.btn_del.performClick();

        ShadowContentResolver.DeleteStatement delete =
                shadowOf(show.getContentResolver()).getDeleteStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, delete.getUri());
        // The only selection argument is the path itself.
        assertEquals(Arrays.asList("/second.png"), Arrays.asList(delete.getSelectionArgs()));
        assertEquals(Gallery.class.getName(),
                shadowOf(show).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
    }

    private static Show_image showImages(String... paths) {
        Intent intent = new Intent().putStringArrayListExtra("array", new ArrayList<>(Arrays.asList(paths)));
        Show_image show = Robolectric.buildActivity(Show_image.class, intent).setup().get();
        // Idling the main looper runs the work posted during setup before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return show;
    }
}
