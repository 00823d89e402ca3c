/*
 * Checks the store links behind buttons on Page1 and Page156. By default, Page1's p5 starts a view
 * of this app's page in the store's own link scheme. browserOnly turns on activity checking and
 * lets only a browser answer the given web links, so the same buttons must fall back to the
 * store's web pages. link taps a button, requires a view intent and returns its data.
 */
package popcorn.caramel.my.Rogue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StoreLinkTest extends PageTest {
    /**
     * Prefix of every web fallback link the test expects.
     */
    private static final String STORE = "https://play.google.com/store/apps/";

    /** A phone on which only a browser answers the https links given: no store app is there. */
    private static void browserOnly(String... links) {
        // With activity checking on, starting an intent that nothing resolves fails, as it would
        // with no store app installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (String link : links) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "browser.Main";
            // Registered per exact link, so only view intents for these three web addresses
            // resolve.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);
        }
    }

    private static String link(Activity page, int button) {
        Intent view = tap(page, button);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void rateThisAppOpensTheStorePageOfThisApp() {
        assertEquals("market://details?id=popcorn.caramel.my.Rogue", link(open(Page1.class), R.id.p5));
    }

    @Test
    public void withoutAStoreAppTheLinksFallBackToTheWeb() {
        String sequel = STORE + "details?id=popcorn.caramel.my.roguev2";
        String rate = STORE + "details?id=popcorn.caramel.my.Rogue";
        String more = STORE + "developer?id=Example.Games.Studio";
        browserOnly(sequel, rate, more);
        // Both pages carry the same three links on different buttons: p3, p4 and p5 on Page1, and
        // p30, p31 and p32 on Page156.
        for (Activity page : new Activity[] {open(Page1.class), open(Page156.class)}) {
            boolean menu = page instanceof Page1;
            assertEquals(sequel, link(page, menu ? R.id.p3 : R.id.p30));
            assertEquals(more, link(page, menu ? R.id.p4 : R.id.p31));
            assertEquals(rate, link(page, menu ? R.id.p5 : R.id.p32));
        }
    }
}
