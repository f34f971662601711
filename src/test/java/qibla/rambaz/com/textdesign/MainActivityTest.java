/*
 * Checks MainActivity's initial screen, that its two toolbars keep their entries when more
 * adapters are built, and the confirmation shown before the activity closes.
 */
package qibla.rambaz.com.textdesign;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import qibla.rambaz.com.textdesign.adapter.StickerAdapter;
import qibla.rambaz.com.textdesign.adapter.TextAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppCase {

    @Test
    public void startsWithCanvasBottomBarAndEmptyBanner() {
        View canvas = view(R.id.mainLayout);
        assertTrue(canvas.isShown());
        assertTrue(canvas.getHeight() > 0);
        for (int id : new int[]{R.id.iv_textDialog, R.id.iv_stickerImageDialog, R.id.iv_bgColorDialog, R.id.iv_save, R.id.iv_share}) {
            assertTrue(view(id).isShown());
        }
        AdView banner = view(R.id.main_adview);
        // A banner with no children means no ad view was put into it during the test.
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, view(R.id.bgImageLayout).getVisibility());
        // The canvas starts with a single child and nothing added by a user.
        assertEquals(1, ((ViewGroup) canvas).getChildCount());
    }

    @Test
    public void toolbarsKeepTheirEntriesWhenAnotherListIsMade() {
        // Building further adapters with one-entry lists must leave the toolbars' own counts at 9
        // text tools and 5 sticker tools, failing if a new adapter's entries replaced those of the
        // existing ones.
        new TextAdapter(main, new String[]{"Other"}, new int[]{R.drawable.delete});
        new StickerAdapter(main, new String[]{"Other"}, new int[]{R.drawable.delete});
        assertEquals(9, ((RecyclerView) view(R.id.rv_textcomponents)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) view(R.id.rv_stickercomponents)).getAdapter().getItemCount());
    }

    @Test
    public void backAsksBeforeClosing() {
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Closing Activity", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button must keep the activity open; a second back press followed by the
        // positive button must finish it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
