/*
 * Checks that buttons whose use depends on saved stats are disabled or enabled at the right
 * values, and that buttons which choose their target when tapped start the page the stats call
 * for. Each check goes through plenty, which rewrites the whole save and then sets the one key
 * under test, before the page is built with arrive, so the page sees a save written just for that
 * check. enabled reads one button's enabled state; gate and once compare it at chosen values;
 * branch taps the button and compares the started page's class name.
 */
package popcorn.caramel.my.Rogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import java.util.Arrays;
import org.junit.Test;

public class GateTest extends PageTest {

    /** A new game's save with plenty of everything, so that only the stat under test holds a gate. */
    private static void plenty(String key, Object value) {
        // clear() first drops keys written by an earlier check or test, so the save holds only the
        // values set here plus the key under test.
        SharedPreferences.Editor editor = save().edit().clear().putInt("hitPointCount", 50).putInt("goldCount", 50)
                .putInt("moralCount", 5).putInt("gemCount", 5).putInt("vialCount", 5)
                .putString("WeaponStat", "None").putString("ArmorStat", "None").putInt("WeaponSkill", 1)
                .putInt("FlamiumSkill", 1).putInt("assassinSneakSkill", 1).putInt("bearTrapCount", 1)
                .putInt("bearCorpse", 1).putInt("shamanTokenCount", 1).putInt("shamanLifeCount", 1)
                .putInt("chiefLifeCount", 1).putInt("traderLifeCount", 1).putInt("shamanHutCount", 10)
                .putInt("chiefHutCount", 10).putInt("Flamium", 3).putInt("Village", 3)
                .putInt("assassinCaveInfo", 1).putInt("CityInfoCount", 1);
        // The value's type picks the setter: a String is stored as a string, and anything else is
        // cast to Integer, so passing another type fails with a ClassCastException.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putInt(key, (Integer) value);
        }
        // commit() writes synchronously, so the save is in place before the page is built.
        editor.commit();
    }

    /**
     * Writes the save first and only then opens the page, so the button's state reflects exactly
     * that save.
     */
    private static boolean enabled(Class<? extends Activity> page, int button, String key, Object value) {
        plenty(key, value);
        // arrive also takes and drops any page the new activity started on creation, so those
        // starts cannot be mistaken for a tap's start in a later check.
        return arrive(page).findViewById(button).isEnabled();
    }

    /** The button is closed at the first value and open at the second. */
    private static void gate(Class<? extends Activity> page, int button, String key, Object closed, Object open) {
        // Failure messages name the page, the key and the value, for example Page45 goldCount=9.
        String where = page.getSimpleName() + " " + key;
        assertFalse(where + "=" + closed, enabled(page, button, key, closed));
        assertTrue(where + "=" + open, enabled(page, button, key, open));
    }

    /** The button is open when the count is exactly 1. */
    private static void once(Class<? extends Activity> page, int button, String key) {
        // Closed at 0 and open at 1 as in gate, then closed again at 2, so a gate that only asks
        // for at least one fails here.
        gate(page, button, key, 0, 1);
        assertFalse(page.getSimpleName() + " " + key + "=2", enabled(page, button, key, 2));
    }

    /**
     * Fails inside tap if the button starts nothing; otherwise the started intent's class must
     * equal target.
     */
    private static void branch(Class<? extends Activity> page, int button, String key, Object value,
            Class<? extends Activity> target) {
        plenty(key, value);
        assertEquals(page.getSimpleName() + " " + key + "=" + value, target.getName(),
                tap(arrive(page), button).getComponent().getClassName());
    }

    /**
     * Plays one route without resetting the save: Page20's p33 then p34 lead to Page72 with p25
     * enabled, and p37 there leads to Page37. After that, a fresh Page72 sends p37 to PageX18, and
     * once Page35 has been visited p25 is disabled. Each later step depends on what the pages
     * earlier in the route left behind, so the steps cannot be reordered.
     */
    @Test
    public void page20OpensFlamiumAndVillageAtTheCrossroadsAndPage37AndPage35CloseThem() throws Exception {
        Activity crossroads = follow(follow(open(Page20.class), R.id.p33), R.id.p34);
        assertTrue(crossroads instanceof Page72);
        assertTrue(crossroads.findViewById(R.id.p25).isEnabled());
        assertTrue(follow(crossroads, R.id.p37) instanceof Page37);
        assertEquals(PageX18.class.getName(), tap(open(Page72.class), R.id.p37).getComponent().getClassName());
        arrive(Page35.class);
        assertFalse(open(Page72.class).findViewById(R.id.p25).isEnabled());
    }

    /**
     * Each line gives the last value at which the button is closed and the first at which it
     * opens; for example Page120's p33 is closed with 4 gold and open with 5, while its p34 and
     * p35 already open at 4.
     */
    @Test
    public void statGatesOpenAtTheirThresholds() {
        gate(Page25.class, R.id.p28, "shamanTokenCount", 0, 1);
        gate(Page45.class, R.id.p33, "goldCount", 9, 10);
        gate(Page45.class, R.id.p34, "goldCount", 19, 20);
        gate(Page45.class, R.id.p35, "gemCount", 0, 1);
        gate(Page46.class, R.id.p33, "goldCount", 4, 5);
        gate(Page50.class, R.id.p33, "gemCount", 0, 1);
        gate(Page54.class, R.id.p33, "goldCount", 4, 5);
        gate(Page59.class, R.id.p33, "goldCount", 4, 5);
        gate(Page72.class, R.id.p21, "assassinCaveInfo", 0, 1);
        gate(Page72.class, R.id.p25, "Flamium", 2, 3);
        gate(Page76.class, R.id.p33, "WeaponSkill", 0, 1);
        gate(Page76.class, R.id.p34, "FlamiumSkill", 0, 1);
        gate(Page80.class, R.id.p33, "vialCount", 0, 1);
        gate(Page91.class, R.id.p33, "FlamiumSkill", 0, 1);
        gate(Page91.class, R.id.p34, "WeaponSkill", 0, 1);
        gate(Page95.class, R.id.p33, "FlamiumSkill", 0, 1);
        gate(Page95.class, R.id.p34, "WeaponSkill", 0, 1);
        gate(Page100.class, R.id.p34, "goldCount", 0, 1);
        gate(Page106.class, R.id.p33, "FlamiumSkill", 0, 1);
        gate(Page106.class, R.id.p34, "WeaponSkill", 0, 1);
        gate(Page113.class, R.id.p34, "FlamiumSkill", 0, 1);
        gate(Page113.class, R.id.p35, "WeaponSkill", 0, 1);
        gate(Page120.class, R.id.p33, "goldCount", 4, 5);
        gate(Page120.class, R.id.p34, "goldCount", 3, 4);
        gate(Page120.class, R.id.p35, "goldCount", 3, 4);
        gate(Page120.class, R.id.p36, "gemCount", 0, 1);
        gate(Page126.class, R.id.p33, "assassinSneakSkill", 0, 1);
        gate(Page127.class, R.id.p33, "bearTrapCount", 0, 1);
    }

    /**
     * The same three life counters gate the same buttons on both Page44 and PageX18, and
     * bearCorpse gates p33 on three pages, each open only at exactly 1.
     */
    @Test
    public void lifeAndCorpseGatesOpenOnlyAtOne() {
        for (Class<? extends Activity> village : Arrays.asList(Page44.class, PageX18.class)) {
            once(village, R.id.p33, "shamanLifeCount");
            once(village, R.id.p34, "chiefLifeCount");
            once(village, R.id.p35, "traderLifeCount");
        }
        once(Page65.class, R.id.p33, "bearCorpse");
        once(Page67.class, R.id.p33, "bearCorpse");
        once(Page70.class, R.id.p33, "bearCorpse");
    }

    /**
     * Gear slots gate buttons even though plenty leaves 50 gold: Page45's p33 stays open with a
     * Wooden Spike but closes with an Iron Sword, and several buttons close once the matching slot
     * holds Iron Sword or Chainmail.
     */
    @Test
    public void gearGatesFollowTheSlots() {
        gate(Page38.class, R.id.p33, "WeaponStat", "None", "Iron Sword");
        gate(Page39.class, R.id.p33, "WeaponStat", "None", "Iron Sword");
        assertTrue(enabled(Page45.class, R.id.p33, "WeaponStat", "Wooden Spike"));
        assertFalse(enabled(Page45.class, R.id.p33, "WeaponStat", "Iron Sword"));
        assertFalse(enabled(Page45.class, R.id.p34, "ArmorStat", "Chainmail"));
        assertFalse(enabled(Page50.class, R.id.p33, "ArmorStat", "Chainmail"));
        assertFalse(enabled(Page120.class, R.id.p34, "WeaponStat", "Iron Sword"));
        assertFalse(enabled(Page120.class, R.id.p35, "ArmorStat", "Chainmail"));
    }

    /**
     * The stat is read when the button is tapped, and the same button starts different pages on
     * either side of a value. For example, Page72's p37 leads to PageX18 with Village at 2 and to
     * Page37 at 3, and PageX1's p33 leads to PageX2 with moralCount 4 and to PageX3 with 5.
     */
    @Test
    public void clickTimeBranchesFollowTheStats() {
        branch(Page17.class, R.id.p18, "WeaponStat", "Wooden Spike", Page19.class);
        branch(Page17.class, R.id.p18, "WeaponStat", "Iron Sword", Page18.class);
        for (Class<? extends Activity> village : Arrays.asList(Page44.class, PageX18.class)) {
            branch(village, R.id.p33, "shamanHutCount", 2, Page70.class);
            branch(village, R.id.p33, "shamanHutCount", 3, Page67.class);
            branch(village, R.id.p34, "chiefHutCount", 2, Page65.class);
            branch(village, R.id.p34, "chiefHutCount", 3, Page54.class);
        }
        branch(Page72.class, R.id.p37, "Village", 2, PageX18.class);
        branch(Page72.class, R.id.p37, "Village", 3, Page37.class);
        branch(Page72.class, R.id.p73, "CityInfoCount", 0, Page73.class);
        branch(Page72.class, R.id.p73, "CityInfoCount", 1, Page74.class);
        branch(Page75.class, R.id.p33, "gemCount", 0, Page86.class);
        branch(Page75.class, R.id.p33, "gemCount", 1, Page76.class);
        branch(Page91.class, R.id.p35, "assassinSneakSkill", 0, Page92.class);
        branch(Page91.class, R.id.p35, "assassinSneakSkill", 1, PageX13.class);
        branch(Page110.class, R.id.p33, "assassinSneakSkill", 0, Page112.class);
        branch(Page110.class, R.id.p33, "assassinSneakSkill", 1, Page111.class);
        branch(PageX1.class, R.id.p33, "moralCount", 4, PageX2.class);
        branch(PageX1.class, R.id.p33, "moralCount", 5, PageX3.class);
    }
}
