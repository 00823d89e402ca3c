/*
 * Tests the checkpoint round trip. Arriving at Page74 copies the live stats into their "2" keys,
 * and each restore, by menu item or by button, copies them back. liveAndSaved gives live values
 * and checkpoint copies different numbers and gear names, so assertLive can tell which set ended
 * up in the live keys.
 */
package popcorn.caramel.my.Rogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Button;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CheckpointTest extends PageTest {
    /**
     * These are the nine int stats the restore copies. WeaponStat and ArmorStat are strings and
     * are checked separately.
     */
    private static final String[] NUMBERS = {"moralCount", "hitPointCount", "goldCount", "gemCount", "vialCount",
        "assassinSneakSkill", "FlamiumSkill", "WeaponSkill", "bearTrapCount"};

    /** Live stats of 1, 2, 3 ... and "Live" gear; their checkpoint copies 21, 22, 23 ... and "Saved" gear. */
    private static void liveAndSaved(int lastCheckpointCount) {
        SharedPreferences.Editor editor = save().edit().putInt("LastCheckpointCount", lastCheckpointCount)
                .putString("WeaponStat", "Live Sword").putString("ArmorStat", "Live Mail")
                .putString("WeaponStat2", "Saved Sword").putString("ArmorStat2", "Saved Mail");
        for (int i = 0; i < NUMBERS.length; i++) {
            // Worked: goldCount sits at index 2, so its live value is 3 and its checkpoint copy is
            // 23.
            editor.putInt(NUMBERS[i], i + 1).putInt(NUMBERS[i] + "2", i + 21);
        }
        editor.commit();
    }

    private static void assertLive(String where, int base, String gear) {
        for (int i = 0; i < NUMBERS.length; i++) {
            assertEquals(where + " " + NUMBERS[i], base + i, save().getInt(NUMBERS[i], -1));
        }
        assertEquals(where, gear + " Sword", save().getString("WeaponStat", ""));
        assertEquals(where, gear + " Mail", save().getString("ArmorStat", ""));
    }

    @Test
    public void page74SavesTheStatsThatMainMenuRestoreBringsBack() throws Exception {
        liveAndSaved(0);
        arrive(Page74.class);
        // Starting from 0, Page74 must raise the count to at least 3, the level every restore
        // requires.
        assertTrue(save().getInt("LastCheckpointCount", 0) >= 3);
        for (int i = 0; i < NUMBERS.length; i++) {
            assertEquals(NUMBERS[i], i + 1, save().getInt(NUMBERS[i] + "2", -1));
            // Live stats are overwritten with 99 so that the later restore is visible.
            save().edit().putInt(NUMBERS[i], 99).commit();
        }
        assertEquals("Live Sword", save().getString("WeaponStat2", ""));
        assertEquals("Live Mail", save().getString("ArmorStat2", ""));
        save().edit().putString("WeaponStat", "None").putString("ArmorStat", "None").commit();

        // Page1's p1 must both open Page74 and restore live stats 1 to 9, which are the values
        // Page74 just saved.
        assertTrue(follow(open(Page1.class), R.id.p1) instanceof Page74);
        assertLive("Page1", 1, "Live");
    }

    /** Runs one restore, by a menu item or a button, on both sides of LastCheckpointCount 3. */
    private static void checkRestore(String where, Activity page, Runnable restore) {
        liveAndSaved(2);
        // Resetting keeps a toast from an earlier restore from satisfying the check.
        ShadowToast.reset();
        restore.run();
        assertEquals(where, "There is no last checkpoint", ShadowToast.getTextOfLatestToast());
        // No activity was started and the live values are untouched.
        assertNull(where, started());
        assertLive(where, 1, "Live");

        // 3 is the lowest count that restores: live stats become 21 upward and the gear becomes
        // "Saved".
        liveAndSaved(3);
        restore.run();
        assertEquals(where, Page74.class.getName(), started().getComponent().getClassName());
        assertLive(where, 21, "Saved");
    }

    @Test
    public void everyRestoreCopiesTheCheckpointBackOrToastsWithoutOne() throws Exception {
        int buttons = 0;
        for (Class<? extends Activity> page : pages()) {
            final Activity shown = arrive(page);
            checkRestore(page.getSimpleName() + " menu", shown, () -> menu(shown, R.id.lflc));
            for (final Button button : buttons(shown)) {
                // Only buttons labelled either checkpoint phrase are exercised. Across all pages
                // there must be exactly 23 of them.
                if (button.getText().toString().matches("(Load Last|Restart From Last) Checkpoint")) {
                    checkRestore(page.getSimpleName() + " button", shown, button::performClick);
                    buttons++;
                }
            }
        }
        assertEquals(23, buttons);
    }
}
