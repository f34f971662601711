/*
 * Base for Robolectric tests that run the real MainActivity and act as its user. Each test gets a
 * fresh MainActivity from launch, and the helpers tap views and send touch sequences. Started
 * screens do not run by themselves here, so a helper captures each intent started for a result
 * (started, opened), another builds that screen from it, and answer feeds the screen's result back
 * into MainActivity. After every simulated input the main looper is drained, so posted work
 * finishes before the asserts. Gallery is a test content provider that serves one PNG file, so
 * that gallery picks can be answered.
 */
package qibla.rambaz.com.textdesign;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.thebluealliance.spectrum.internal.ColorItem;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import qibla.rambaz.com.textdesign.ClipartsModule.TextClipArt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives MainActivity as a user does: taps, the screens it starts for a result, and their results
 * handed back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    MainActivity main;
    /**
     * Holds the last intent read by started; answer sends results against it, so started or opened
     * must run before answer.
     */
    Intent request;

    @Before
    public void launch() {
        // setup runs the activity through create, start, resume and visible, so its views are
        // attached and laid out before a test reads them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    <T extends View> T view(int id) {
        // The generic return lets callers assign to any View subtype without a cast; a wrong type
        // fails at that assignment with ClassCastException.
        return main.findViewById(id);
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted callbacks and dialog clicks take
        // effect before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View v) {
        v.performClick();
        idle();
    }

    void tap(int id) {
        tap(view(id));
    }

    static void touch(View v, int action, float rawX, float rawY) {
        // Dispatched straight to the view, the event is not offset by the view's position, so the
        // given numbers act as screen coordinates for handlers that read getRawX and getRawY.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rawX, rawY, 0));
        idle();
    }

    /**
     * Drags box by body, then its scale handle (the box grows around its centre), then turns its
     * rotate handle from above the centre to its right: a quarter turn clockwise. Then the turned box
     * grows along its own axes: a drag 60 left and 20 down is 20 along its width, 60 along its height.
     */
    void dragScaleAndRotate(View box, View body, View scale, View rotate) {
        // Down at (40, 40), then a move to (70, 80), is a drag of (30, 40); the asserts expect
        // exactly that as the new margins, so the box must start at margins 0, 0.
        touch(body, MotionEvent.ACTION_DOWN, 40, 40);
        touch(body, MotionEvent.ACTION_MOVE, 70, 80);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) box.getLayoutParams();
        assertEquals(30, params.leftMargin);
        assertEquals(40, params.topMargin);
        assertEquals(View.VISIBLE, scale.getVisibility());

        int width = box.getWidth(), height = box.getHeight();
        // A drag of (40, 80) on the scale handle is expected to add 80 to the width and 160 to the
        // height: twice each delta, because the box grows on both sides. The left margin then
        // moves 40 left, from 30 to -10. A tolerance of 2 allows for rounding.
        touch(scale, MotionEvent.ACTION_DOWN, 200, 200);
        touch(scale, MotionEvent.ACTION_MOVE, 240, 280);
        assertEquals(width + 80, params.width, 2);
        assertEquals(height + 160, params.height, 2);
        assertEquals(30 - 40, params.leftMargin, 2);

        int[] canvas = new int[2];
        view(R.id.mainLayout).getLocationOnScreen(canvas);
        // The centre in screen coordinates is the canvas origin plus the margins plus half the
        // size; the rotate drag is measured around this point.
        int centerX = canvas[0] + params.leftMargin + box.getWidth() / 2;
        int centerY = canvas[1] + params.topMargin + box.getHeight() / 2;
        // The pointer starts 50 above the centre and ends 50 to its right, so the angle seen from
        // the centre turns 90 degrees clockwise, and the rotation must be exactly 90.
        touch(rotate, MotionEvent.ACTION_DOWN, centerX, centerY - 50);
        touch(rotate, MotionEvent.ACTION_MOVE, centerX + 50, centerY);
        assertEquals(90f, box.getRotation(), 0);

        width = box.getWidth();
        height = box.getHeight();
        int top = params.topMargin;
        touch(scale, MotionEvent.ACTION_DOWN, 200, 200);
        // A drag of (-60, +20): the box is a quarter turn clockwise, so the 20 down counts on its
        // width (+2×20 = 40) and the 60 left on its height (+2×60 = 120), and the top margin moves
        // up by half of 120.
        touch(scale, MotionEvent.ACTION_MOVE, 140, 220);
        assertEquals(width + 40, params.width, 2);
        assertEquals(height + 120, params.height, 2);
        assertEquals(top - 60, params.topMargin, 2);
    }

    /** The intent MainActivity just started for a result. */
    Intent started() {
        // Takes the next entry from the shadow's queue of intents started for a result, so each
        // started screen can be read once.
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        return request;
    }

    /** Builds the screen MainActivity just started for a result. */
    <A extends Activity> A opened(Class<A> type) {
        // Fails early if MainActivity started some other screen than the one expected.
        assertEquals(type.getName(), started().getComponent().getClassName());
        // Building from the captured intent passes on its extras, such as "item", to the new
        // screen.
        return Robolectric.buildActivity(type, request).setup().get();
    }

    void answer(Activity screen) {
        // Reads the result that the screen set; a screen closed with back gives RESULT_CANCELED
        // and no data.
        answer(shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    void answer(int resultCode, Intent data) {
        // Delivers the result to MainActivity with the request code of the captured intent.
        shadowOf(main).receiveResult(request, resultCode, data);
        idle();
    }

    TextClipArt addText(String text) {
        tap(R.id.iv_textDialog);
        InputActivity input = opened(InputActivity.class);
        input.et_text.setText(text);
        tap(input.btn_done);
        answer(input);
        // The new box is read as the last entry of MainActivity's static clipArtList, so an add
        // that did not append would return an older box or throw on an empty list.
        return MainActivity.clipArtList.get(MainActivity.clipArtList.size() - 1);
    }

    /** Taps a box, then the entry at position of the toolbar (rv) that it shows. */
    void tool(View box, int rv, int position) {
        tap(box);
        RecyclerView list = view(rv);
        // Scrolling first gets the row at position bound; findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        list.scrollToPosition(position);
        idle();
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Picks entry which of the list dialog that is showing. */
    static void choose(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        idle();
    }

    /** Clicks the first swatch of the colour dialog that is showing. */
    static void pickSwatch() {
        // The search covers the dialog's whole view tree, starting at the decor view.
        clickSwatch(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        idle();
    }

    /**
     * Depth-first search that stops at the first ColorItem whose performClick returns true. A
     * swatch with no click listener returns false, so the search goes on.
     */
    private static boolean clickSwatch(View v) {
        if (v instanceof ColorItem) {
            return v.performClick();
        }
        // The instanceof check runs on each pass, so a view that is not a group gets no
        // iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickSwatch(((ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** A gallery row whose DATA column points at a PNG of the given bitmap. */
    static Uri galleryPicture(Bitmap bitmap) throws IOException {
        // A static field hands the file to the provider instance that Robolectric creates, which
        // has no other way to receive it.
        Gallery.picture = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "media");
        // The provider ignores the URI in query and openFile, so the trailing id selects nothing.
        return Uri.parse("content://media/external/images/media/7");
    }

    public static class Gallery extends ContentProvider {
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row holds one value, so the caller's projection must name exactly one column, as
            // a lookup of the DATA column does.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{picture.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Serves the file read-only, whatever mode is asked for.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Writes are not served: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
