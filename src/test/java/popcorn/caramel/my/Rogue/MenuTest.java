/*
 * Checks two toolbar items and the back and volume keys on every activity the manifest lists.
 * itemOnEveryPage arrives at each page, so starts made on arrival are dropped, picks the item and
 * expects the target to be started; on the target page itself it expects a toast and no start.
 */
package popcorn.caramel.my.Rogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends PageTest {

    /** The item opens its page from every page but that one, where it only toasts. */
    private static void itemOnEveryPage(int item, Class<? extends Activity> target, String toast) throws Exception {
        for (Class<? extends Activity> page : pages()) {
            menu(arrive(page), item);
            if (page == target) {
                assertEquals(toast, ShadowToast.getTextOfLatestToast());
                assertNull(started());
            } else {
                assertEquals(page.getSimpleName(), target.getName(), started().getComponent().getClassName());
            }
        }
    }

    @Test
    public void mainMenuItemOpensPage1FromEveryPage() throws Exception {
        itemOnEveryPage(R.id.rtmm, Page1.class, "You are at the main menu");
    }

    @Test
    public void statsItemOpensStatsFromEveryPage() throws Exception {
        itemOnEveryPage(R.id.SS, PageX10.class, "You are already at stats page!");
    }

    @Test
    public void backKeyMovesTheAppToTheBackgroundAndOtherKeysPassOnEveryPage() throws Exception {
        for (Class<? extends Activity> page : pages()) {
            Activity shown = arrive(page);
            // Back does not finish the page: the whole task is sent to the background and the page
            // is not finishing.
            shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(page.getSimpleName(), shadowOf(shown).isTaskMovedToBack());
            assertFalse(page.getSimpleName(), shown.isFinishing());
            // onKeyDown returning false means the page leaves the volume key to the system.
            KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
            assertFalse(page.getSimpleName() + " keeps the volume key", shown.onKeyDown(volume.getKeyCode(), volume));
        }
    }
}
