/*
 * Checks when Page75 asks for a rating. prompt arrives at Page75 once and returns the dialog only
 * if it is showing, since the latest dialog may be one closed on an earlier visit. The first two
 * visits show nothing and the third shows the prompt.
 */
package popcorn.caramel.my.Rogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class RatingTest extends PageTest {

    /** Opens Page75 and returns the rating dialog it shows, or null. */
    private static AlertDialog prompt() {
        arrive(Page75.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void answer(AlertDialog dialog, int which, String label) {
        // Checks the button's label before clicking it, then runs the main thread's pending work.
        assertEquals(label, dialog.getButton(which).getText().toString());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theThirdVisitAsksForARatingAndRateOpensTheStore() {
        assertNull(prompt());
        assertNull(prompt());
        answer(prompt(), AlertDialog.BUTTON_POSITIVE, "Rate");
        // Rate starts a view of this app's store page, and the prompt does not return.
        assertEquals("market://details?id=popcorn.caramel.my.Rogue", started().getDataString());
        assertNull(prompt());
    }

    @Test
    public void laterAsksAgainAndNoThanksStopsForGood() {
        prompt();
        prompt();
        // Later shows the prompt again on the next visit, where No, thanks ends it for both visits
        // checked after.
        answer(prompt(), AlertDialog.BUTTON_NEUTRAL, "Later");
        answer(prompt(), AlertDialog.BUTTON_NEGATIVE, "No, thanks");
        assertNull(prompt());
        assertNull(prompt());
    }
}
