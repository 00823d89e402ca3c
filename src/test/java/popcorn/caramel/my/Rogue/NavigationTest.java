/*
 * Opens every activity in the manifest with a fresh rich save and taps each enabled button whose
 * label names a page. Each tap must start that page's class with FLAG_ACTIVITY_CLEAR_TOP set.
 * Buttons with other labels, and disabled buttons, are skipped.
 */
package popcorn.caramel.my.Rogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import java.util.List;
import org.junit.Test;

public class NavigationTest extends PageTest {

    /** A save in which every gate stands open. */
    private static void richSave() {
        // clear() first drops whatever earlier pages or taps wrote, so each page starts from this
        // same save.
        save().edit().clear().putInt("hitPointCount", 100).putInt("goldCount", 100).putInt("gemCount", 5)
                .putInt("vialCount", 5).putString("WeaponStat", "None").putString("ArmorStat", "None")
                .putInt("WeaponSkill", 1).putInt("FlamiumSkill", 1).putInt("assassinSneakSkill", 1)
                .putInt("bearTrapCount", 1).putInt("bearCorpse", 1).putInt("shamanTokenCount", 1)
                .putInt("shamanLifeCount", 1).putInt("chiefLifeCount", 1).putInt("traderLifeCount", 1)
                .putInt("Flamium", 3).putInt("Village", 3).putInt("assassinCaveInfo", 1).commit();
    }

    @Test
    public void everyPageOpensAndEachButtonOpensThePageItNames() throws Exception {
        List<Class<? extends Activity>> pages = pages();
        // Catches a page added to or dropped from the manifest.
        assertEquals(165, pages.size());
        int checked = 0;
        for (Class<? extends Activity> page : pages) {
            richSave();
            Activity shown = arrive(page);
            for (Button button : buttons(shown)) {
                String label = button.getText().toString();
                // Maps a label to a class name, for example "Page 45" to Page45 and "Main Menu" to
                // Page1; any other label gives null.
                String expected = label.startsWith("Page ") ? "Page" + label.substring(5)
                        : label.equals("Main Menu") ? "Page1" : null;
                // A gate still closed under richSave lowers the count instead of failing the test.
                if (expected == null || !button.isEnabled()) {
                    continue;
                }
                Intent next = tap(shown, button.getId());
                assertEquals(page.getSimpleName() + " " + label, "popcorn.caramel.my.Rogue." + expected,
                        next.getComponent().getClassName());
                assertTrue(page.getSimpleName() + " " + label, (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
                checked++;
            }
        }
        // Guards against a run in which nearly every button was skipped.
        assertTrue(checked > 200);
    }
}
