/*
 * Tests saving and sharing the canvas as a PNG in the external storage folder "Phototext". saved
 * lists that folder, and assertCanvasSavedOnce expects exactly one file, sized like the canvas,
 * plus the saved toast. Each test first sets permissions and the storage state on the Robolectric
 * shadows, then taps, since save and share depend on both.
 */
package qibla.rambaz.com.textdesign;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SaveShareTest extends AppCase {
    /**
     * The save button requests only WRITE; some tests grant READ as well.
     */
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE, READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    static File[] saved() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "Phototext").listFiles();
        // listFiles returns null when the folder does not exist, which counts here as no files
        // saved.
        return files == null ? new File[0] : files;
    }

    void assertCanvasSavedOnce() {
        assertEquals(1, saved().length);
        Bitmap png = BitmapFactory.decodeFile(saved()[0].getPath());
        View canvas = view(R.id.mainLayout);
        // Width and height are compared as a pair, so a failure shows both sizes.
        assertArrayEquals(new int[]{canvas.getWidth(), canvas.getHeight()}, new int[]{png.getWidth(), png.getHeight()});
        assertEquals("Image Saved into PhotoText folder", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void asksForStorageBeforeSavingThenSavesTheCanvas() {
        tap(R.id.iv_save);
        // Without permission, the first tap only requests WRITE and writes nothing.
        assertArrayEquals(new String[]{WRITE}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, saved().length);
        shadowOf(main.getApplication()).grantPermissions(WRITE, READ);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        addText("Hello");
        tap(R.id.iv_save);
        assertCanvasSavedOnce();
    }

    @Test
    public void savesOnceTheSecondPermissionIsGranted() {
        // Only WRITE is granted, yet the tap must still issue a request with code SAVEIMAGE.
        shadowOf(main.getApplication()).grantPermissions(WRITE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(R.id.iv_save);
        assertEquals(MainActivity.SAVEIMAGE, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(0, saved().length);
        // Answering that request as granted must save without another tap.
        main.onRequestPermissionsResult(MainActivity.SAVEIMAGE, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertCanvasSavedOnce();
    }

    @Test
    public void refusesToSaveWithoutMountedStorage() {
        shadowOf(main.getApplication()).grantPermissions(WRITE, READ);
        // With storage removed, saving must show "No External Resource" and write nothing, even
        // with both permissions granted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        tap(R.id.iv_save);
        assertEquals("No External Resource", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved().length);
    }

    @Test
    public void sharesTheWrittenPicture() {
        shadowOf(main.getApplication()).grantPermissions(WRITE, READ);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(R.id.iv_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream URI is a file path; that file must exist and be the one saved into
        // Phototext.
        assertTrue(new File(stream.getPath()).isFile());
        assertEquals(saved()[0], new File(stream.getPath()));
        // Sharing must leave MainActivity open.
        assertFalse(main.isFinishing());
    }
}
