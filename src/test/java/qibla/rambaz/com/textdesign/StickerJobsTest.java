/*
 * Tests adding stickers from the bundled grid and from the gallery, the five sticker toolbar
 * entries, and touch dragging. The entries are, in order, a top-to-bottom flip, a left-to-right
 * flip, the rotation sliders, the opacity slider and delete. addBundledSticker goes through the
 * first entry of the add dialog and the BackgroundsActivity grid. It returns the newest sticker in
 * MainActivity's static imgArtList. shown reads the bitmap currently in the sticker's image view,
 * so pixel checks compare the picture before and after a tool.
 */
package qibla.rambaz.com.textdesign;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.animation.Transformation;
import android.widget.SeekBar;

import org.junit.Test;

import qibla.rambaz.com.textdesign.ClipartsModule.ImageClipArt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StickerJobsTest extends AppCase {
    static final int TOOLS = R.id.rv_stickercomponents;

    ImageClipArt addBundledSticker(int position) {
        tap(R.id.iv_stickerImageDialog);
        choose(0);
        BackgroundsActivity grid = opened(BackgroundsActivity.class);
        // The grid must hold exactly the two drawables that stickers() returns.
        assertEquals(2, grid.gv_images.getCount());
        grid.gv_images.performItemClick(null, position, position);
        answer(grid);
        return MainActivity.imgArtList.get(MainActivity.imgArtList.size() - 1);
    }

    static Bitmap shown(ImageClipArt sticker) {
        // The cast assumes the image view holds a BitmapDrawable; any other drawable throws here.
        return ((BitmapDrawable) sticker.image.getDrawable()).getBitmap();
    }

    @Test
    public void addsTheChosenBundledSticker() {
        ImageClipArt sticker = addBundledSticker(1);
        // The sticker must be added directly to the canvas layout.
        assertSame(view(R.id.mainLayout), sticker.getParent());
        Bitmap expected = BitmapFactory.decodeResource(main.getResources(), new Images().stickers()[1]);
        assertTrue(expected.sameAs(shown(sticker)));
    }

    @Test
    public void asksForStorageThenAddsTheGalleryPicture() throws Exception {
        tap(R.id.iv_stickerImageDialog);
        choose(1);
        // A gallery pick first requests storage with code PERMISSION_EXTERNAL_STORAGE; only after
        // the grant is answered must the pick intent start, aimed at the external images URI.
        assertEquals(MainActivity.PERMISSION_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(MainActivity.PERMISSION_EXTERNAL_STORAGE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_PICK, started().getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, request.getData());
        Bitmap picture = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        // -1 is Activity.RESULT_OK; the picked 30 by 20 green picture must appear unchanged as the
        // first sticker.
        answer(-1, new Intent().setData(galleryPicture(picture)));
        assertTrue(picture.sameAs(shown(MainActivity.imgArtList.get(0))));
    }

    @Test
    public void flipsRotatesFadesAndDeletesTheSticker() {
        ImageClipArt sticker = addBundledSticker(0);
        Bitmap original = shown(sticker);
        // w and h are the last pixel indexes, far is three quarters across and near a twentieth;
        // for a 100-pixel-wide bitmap, w = 99, far = 74, near = 4. The probes sit near edges,
        // where a flip moves them furthest.
        int w = original.getWidth() - 1, h = original.getHeight() - 1, far = w * 3 / 4, near = w / 20;
        tool(sticker, TOOLS, 0);
        // Entry 0 must move the pixel near the bottom at (far, h - near) to (far, near). The top
        // pixel must also change, so a picture of one uniform colour cannot pass.
        assertEquals(original.getPixel(far, h - near), shown(sticker).getPixel(far, near));
        assertTrue(original.getPixel(far, near) != shown(sticker).getPixel(far, near));
        tool(sticker, TOOLS, 0);
        // A second flip must restore the very same Bitmap object, not an equal copy.
        assertSame(original, shown(sticker));
        tool(sticker, TOOLS, 1);
        // Entry 1 is checked the same way along x, starting from the restored original.
        assertEquals(original.getPixel(w - near, far), shown(sticker).getPixel(near, far));
        assertTrue(original.getPixel(near, far) != shown(sticker).getPixel(near, far));

        tool(sticker, TOOLS, 2);
        assertTrue(view(R.id.rotationLayout).isShown());
        ((SeekBar) view(R.id.sb_xrotation)).setProgress(20);
        ((SeekBar) view(R.id.sb_yrotation)).setProgress(40);
        // The asserts expect the y slider's 40 as rotationX and the x slider's 20 as rotationY.
        assertArrayEquals(new float[]{40, 20}, new float[]{sticker.image.getRotationX(), sticker.image.getRotationY()}, 0);

        tool(sticker, TOOLS, 3);
        ((SeekBar) view(R.id.sb_stickeropacity)).setProgress(50);
        // Opacity is checked through the image's animation: its transformation read at time 0 must
        // give alpha 0.5 for progress 50.
        Transformation alpha = new Transformation();
        sticker.image.getAnimation().getTransformation(0, alpha);
        assertEquals(0.5f, alpha.getAlpha(), 0.001);

        tool(sticker, TOOLS, 4);
        // Delete must detach the sticker from the canvas and empty imgArtList.
        assertNull(sticker.getParent());
        assertTrue(MainActivity.imgArtList.isEmpty());
    }

    @Test
    public void dragsScalesAndRotatesTheStickerByTouch() {
        ImageClipArt sticker = addBundledSticker(0);
        // The image is dragged as the body, and the imgcascl and imgcarot children serve as the
        // scale and rotate handles.
        dragScaleAndRotate(sticker, sticker.image, sticker.findViewById(R.id.imgcascl), sticker.findViewById(R.id.imgcarot));
    }
}
