/*
 * Robolectric tests that drive the main screen's text boxes: adding, editing, deleting, coloring,
 * sizing, rotating, aligning, spacing, styling, choosing a font and dragging by touch. Each test
 * makes boxes with the inherited addText. It then picks an entry of the text toolbar (TOOLS) for
 * one box by index through tool. Finally it checks that box's TextView or the static lists and
 * fields of MainActivity. Screens a tool opens are reached with opened and finished with answer
 * before the test goes on.
 */
package qibla.rambaz.com.textdesign;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import qibla.rambaz.com.textdesign.ClipartsModule.TextClipArt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class TextJobsTest extends AppCase {
    static final int TOOLS = R.id.rv_textcomponents;

    /**
     * Converts dp to pixels with the screen density, so with density 2 a seek bar progress of 45
     * is expected as a text size of 90 px.
     */
    float dp(float value) {
        return value * main.getResources().getDisplayMetrics().density;
    }

    /** Edits box through the toolbar's Edit, checking that the input screen shows its text. */
    void edit(TextClipArt box, String shown, String text) {
        tool(box, TOOLS, 0);
        InputActivity input = opened(InputActivity.class);
        assertEquals(shown, input.et_text.getText().toString());
        input.et_text.setText(text);
        tap(input.btn_done);
        answer(input);
    }

    @Test
    public void addsTextsAndEditsOneInPlace() {
        TextClipArt first = addText("Hello");
        TextClipArt second = addText("World");
        assertSame(view(R.id.mainLayout), first.getParent());
        assertSame(view(R.id.mainLayout), second.getParent());
        edit(first, "Hello", "Hi");
        assertEquals("Hi", first.tv.getText().toString());
        assertEquals("World", second.tv.getText().toString());
        // Editing replaces the text in place, so the list keeps both boxes in their original order
        // and count.
        assertEquals(Arrays.asList(first, second), MainActivity.clipArtList);
    }

    @Test
    public void refusesAnEmptyText() {
        tap(R.id.iv_textDialog);
        InputActivity input = opened(InputActivity.class);
        tap(input.btn_done);
        // With no text typed, done only shows a toast and the input screen stays open.
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
    }

    @Test
    public void deletesATextAndStillEditsTheOneLeft() {
        TextClipArt first = addText("One");
        TextClipArt second = addText("Two");
        // The font screen is opened on second and cancelled before first is deleted through index
        // 6, so the later edit of second follows a cancelled result.
        tool(second, TOOLS, 7);
        started();
        answer(Activity.RESULT_CANCELED, null);
        tool(first, TOOLS, 6);
        assertNull(first.getParent());
        // After the deletion the toolbar is hidden, and both the box list and the color info list
        // are down to one entry.
        assertFalse(view(TOOLS).isShown());
        assertEquals(Collections.singletonList(second), MainActivity.clipArtList);
        assertEquals(1, MainActivity.colorInfoDMs.size());
        edit(second, "Two", "Three");
        assertEquals("Three", second.tv.getText().toString());
        assertEquals(Collections.singletonList(second), MainActivity.clipArtList);
    }

    @Test
    public void colorsTheTextFromTheDialogAndReportsACancel() {
        TextClipArt box = addText("Hello");
        tool(box, TOOLS, 1);
        pickSwatch();
        assertEquals(0xFFF44336, box.tv.getCurrentTextColor());
        tool(box, TOOLS, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Dialog cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(0xFFF44336, box.tv.getCurrentTextColor());
    }

    @Test
    public void sizesRotatesAlignsAndSpacesTheText() {
        TextClipArt box = addText("Hello");
        tool(box, TOOLS, 2);
        SeekBar size = view(R.id.textsize);
        // The size bar runs from 0 to 60, and its progress is applied as a text size in dp.
        assertEquals(60, size.getMax());
        size.setProgress(45);
        assertEquals(dp(45), box.tv.getTextSize(), 0.01);

        tool(box, TOOLS, 3);
        assertEquals(View.VISIBLE, box.btnrot.getVisibility());
        ((SeekBar) view(R.id.sb_xrotation)).setProgress(30);
        ((SeekBar) view(R.id.sb_yrotation)).setProgress(60);
        // The x bar drives rotationY and the y bar drives rotationX, so 30 and 60 are checked on
        // the opposite axes.
        assertEquals(60f, box.tv.getRotationX(), 0);
        assertEquals(30f, box.tv.getRotationY(), 0);

        TextClipArt last = addText("World");
        tool(box, TOOLS, 4);
        int[] buttons = {R.id.btn_leftalign, R.id.btn_centeralign, R.id.btn_rightalign};
        int[] gravities = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
        for (int i = 0; i < 3; i++) {
            tap(buttons[i]);
            // The mask keeps only horizontal bits, and the untouched last box must stay centered
            // after every tap, so alignment reaches only box.
            assertEquals(gravities[i], box.tv.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            assertEquals(Gravity.CENTER_HORIZONTAL, last.tv.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }

        tool(box, TOOLS, 8);
        assertTrue(view(R.id.spacingLayout).isShown());
        ((SeekBar) view(R.id.sb_linespace)).setProgress(10);
        // The spacing of 10 is checked as extra line spacing in dp on last, the box added most
        // recently.
        assertEquals(dp(10), last.tv.getLineSpacingExtra(), 0.01);
    }

    static int style(TextClipArt box) {
        // A null typeface counts as normal, so a style toggled off compares equal whether the view
        // holds a plain typeface or none.
        Typeface typeface = box.tv.getTypeface();
        return typeface == null ? Typeface.NORMAL : typeface.getStyle();
    }

    @Test
    public void togglesBoldItalicAndUnderline() {
        TextClipArt box = addText("Hello");
        tool(box, TOOLS, 5);
        assertTrue(view(R.id.styleLayout).isShown());
        tap(R.id.btn_boldtxt);
        assertEquals(Typeface.BOLD, style(box));
        tap(R.id.btn_boldtxt);
        assertEquals(Typeface.NORMAL, style(box));
        tap(R.id.btn_italictxt);
        assertEquals(Typeface.ITALIC, style(box));
        tap(R.id.btn_italictxt);
        assertEquals(Typeface.NORMAL, style(box));
        tap(R.id.btn_underlinetxt);
        assertTrue((box.tv.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        tap(R.id.btn_underlinetxt);
        assertEquals(0, box.tv.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
    }

    @Test
    public void givesOnlyTheTappedTextTheChosenFont() {
        TextClipArt first = addText("One");
        TextClipArt second = addText("Two");
        tool(second, TOOLS, 7);
        FontActivity fonts = opened(FontActivity.class);
        tap(fonts.findViewById(R.id.btn_urdu));
        // Position 1 in the Urdu list sets fonttype to "urdu" and fontposition to 1, and the
        // shared typeface tf lands only on second.
        fonts.lv_fonts.performItemClick(null, 1, 1);
        answer(fonts);
        assertEquals("urdu", MainActivity.fonttype);
        assertEquals(1, MainActivity.fontposition);
        assertSame(MainActivity.tf, second.tv.getTypeface());
        assertNotSame(MainActivity.tf, first.tv.getTypeface());
        // A fresh MainActivity starts its static box list over, so one added text leaves a list of
        // one.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        addText("Relaunched");
        assertEquals(1, MainActivity.clipArtList.size());
    }

    @Test
    public void dragsScalesAndRotatesTheBoxByTouch() {
        TextClipArt box = addText("Hello");
        // The same box serves as both the dragged view and the reference, with its scale and
        // rotate buttons as the handles.
        dragScaleAndRotate(box, box, box.btnscl, box.btnrot);
    }
}
