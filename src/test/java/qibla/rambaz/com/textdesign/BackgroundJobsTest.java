/*
 * Tests the three choices of the canvas background dialog, together with the scale-type and remove
 * buttons that appear with a picture. The choices are a colour, a gallery picture and a bundled
 * picture. Each test taps iv_bgColorDialog and picks list entry 0, 1 or 2. For entries 1 and 2,
 * the captured pick is answered and the test checks what MainActivity then shows.
 */
package qibla.rambaz.com.textdesign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BackgroundJobsTest extends AppCase {

    @Test
    public void colorsTheCanvas() {
        tap(R.id.iv_bgColorDialog);
        // Entry 0 opens the colour dialog. Its first swatch is expected to set 0xFFF44336, which
        // the canvas then holds as a ColorDrawable.
        choose(0);
        pickSwatch();
        assertEquals(0xFFF44336, ((ColorDrawable) view(R.id.mainLayout).getBackground()).getColor());
    }

    @Test
    public void showsTheGalleryPictureBehindTheCanvas() throws Exception {
        tap(R.id.iv_bgColorDialog);
        choose(1);
        // Entry 1 starts a pick intent, answered with a Gallery URI for a 30 by 20 blue PNG.
        assertEquals(Intent.ACTION_PICK, started().getAction());
        Bitmap picture = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        answer(Activity.RESULT_OK, new Intent().setData(galleryPicture(picture)));
        assertTrue(view(R.id.bg_image).isShown());
        assertTrue(view(R.id.bg_scaletypelayout).isShown());
        assertNotNull(((ImageView) view(R.id.bg_image)).getDrawable());
    }

    @Test
    public void showsTheChosenBundledBackgroundUnlessBackedOut() {
        tap(R.id.iv_bgColorDialog);
        choose(2);
        BackgroundsActivity grid = opened(BackgroundsActivity.class);
        // Backing out sets no result, so MainActivity receives RESULT_CANCELED and must keep the
        // background image layout hidden.
        grid.onBackPressed();
        answer(grid);
        assertEquals(View.GONE, view(R.id.bgImageLayout).getVisibility());

        tap(R.id.iv_bgColorDialog);
        choose(2);
        grid = opened(BackgroundsActivity.class);
        // Picks position 1, which comes back as bgPosition; the shown bitmap must match imgs()[1]
        // pixel for pixel.
        grid.gv_images.performItemClick(null, 1, 1);
        answer(grid);
        assertTrue(view(R.id.bg_image).isShown());
        assertTrue(view(R.id.bg_scaletypelayout).isShown());
        Bitmap expected = BitmapFactory.decodeResource(main.getResources(), new Images().imgs()[1]);
        assertTrue(expected.sameAs(((BitmapDrawable) ((ImageView) view(R.id.bg_image)).getDrawable()).getBitmap()));
    }

    @Test
    public void scalesAndRemovesTheBackground() {
        tap(R.id.iv_bgColorDialog);
        choose(2);
        BackgroundsActivity grid = opened(BackgroundsActivity.class);
        grid.gv_images.performItemClick(null, 0, 0);
        answer(grid);
        ImageView background = view(R.id.bg_image);
        // Buttons and scale types are paired by index; the loop taps each button in turn and
        // checks the image's scale type after every tap.
        int[] buttons = {R.id.btn_centercrop, R.id.btn_centerinside, R.id.btn_fitxy, R.id.btn_fit_center};
        ImageView.ScaleType[] types = {ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_INSIDE,
                ImageView.ScaleType.FIT_XY, ImageView.ScaleType.FIT_CENTER};
        for (int i = 0; i < buttons.length; i++) {
            tap(buttons[i]);
            assertEquals(types[i], background.getScaleType());
        }
        // Removing is expected to hide both the image layout and the row of scale buttons.
        tap(R.id.btn_removeImage);
        assertEquals(View.GONE, view(R.id.bgImageLayout).getVisibility());
        assertEquals(View.GONE, view(R.id.bg_scaletypelayout).getVisibility());
    }
}
