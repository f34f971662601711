/*
 * Checks that StrokeTextView takes its outline settings from XML attributes and that drawing
 * paints both outline and fill. The view is built from an attribute set and given a black "W" at
 * size 60. It is measured without limits, laid out at its measured size and drawn into a bitmap of
 * the same size. The shadow values are read after that draw, then again after the shadow is turned
 * off and the view redrawn.
 */
package qibla.rambaz.com.textdesign.ClipartsModule;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qibla.rambaz.com.textdesign.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StrokeTextViewTest {

    @Test
    public void readsItsAttributesAndDrawsOutlineAndShadow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Values are parsed as XML strings would be: "#FF0000" gives Color.RED and "6" gives 6f.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.strokeColor, "#FF0000")
                .addAttribute(R.attr.strokeWidth, "6")
                .addAttribute(R.attr.stroke, "true")
                .addAttribute(R.attr.shadow, "true")
                .build();
        StrokeTextView view = new StrokeTextView(activity, attrs);
        assertEquals(Color.RED, view.getStrokeColor());
        assertEquals(6f, view.getStrokeWidth(), 0);
        assertTrue(view.isStroke());

        view.setText("W");
        view.setTextSize(60);
        view.setTextColor(Color.BLACK);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // Only pixels exactly equal to pure red or pure black are counted; blended edge pixels are
        // not, so each count needs at least one solid pixel of its colour.
        int red = 0, black = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                red += bitmap.getPixel(x, y) == Color.RED ? 1 : 0;
                black += bitmap.getPixel(x, y) == Color.BLACK ? 1 : 0;
            }
        }
        assertTrue(red > 0);
        assertTrue(black > 0);
        // Read after a draw with shadow on, these are the radius and x offset the view is expected
        // to have applied.
        assertEquals(10f, view.getShadowRadius(), 0);
        assertEquals(-42f, view.getShadowDx(), 0);
        view.setShadow(false);
        view.draw(new Canvas(bitmap));
        // With shadow off, a redraw is expected to reset the radius to 0.
        assertEquals(0f, view.getShadowRadius(), 0);
    }
}
