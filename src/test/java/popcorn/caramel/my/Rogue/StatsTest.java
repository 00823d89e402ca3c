/*
 * Writes known stats, picks the Stats item on Page3's toolbar menu and opens PageX10 from the
 * intent that was started. It then checks each stat shown and that p33 makes the page finish.
 */
package popcorn.caramel.my.Rogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.Robolectric;

public class StatsTest extends PageTest {

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void statsShowTheLiveStatsAndBackClosesThem() throws Exception {
        save().edit().putInt("hitPointCount", 7).putInt("goldCount", 12).putString("WeaponStat", "Iron Sword")
                .putString("ArmorStat", "Chainmail").putInt("gemCount", 2).putInt("vialCount", 3)
                .putInt("hitPointCount2", 1).commit();
        Page3 page = open(Page3.class);
        menu(page, R.id.SS);
        // Built from the started intent, as Android would open it, rather than from the class
        // alone.
        Activity stats = Robolectric.buildActivity(PageX10.class, started()).setup().get();

        // Counts are shown as their decimal text, for example 7 hit points as "7".
        assertEquals("7", text(stats, R.id.textView6));
        assertEquals("12", text(stats, R.id.textView7));
        assertEquals("Iron Sword", text(stats, R.id.textView8));
        assertEquals("Chainmail", text(stats, R.id.textView9));
        assertEquals("2", text(stats, R.id.textView10));
        assertEquals("3", text(stats, R.id.textView12));
        stats.findViewById(R.id.p33).performClick();
        assertTrue(stats.isFinishing());
    }
}
