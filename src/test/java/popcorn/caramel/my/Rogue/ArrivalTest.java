/*
 * Pins down what opening each story page does to the save. Every check starts from the same
 * underWay save and compares the entire preference map afterwards, so a page that changes an
 * unlisted key fails as surely as one that gets a listed value wrong. Other tests cover recreation
 * applying nothing twice, a choice that charges only on one button, and the trader's purchase and
 * refund walked through real taps.
 */
package popcorn.caramel.my.Rogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ArrivalTest extends PageTest {

    /** A game under way: gear "None", 50 hit points and gold, and every other count small. */
    private static void underWay() {
        // clear() drops every key first, so the map compared later holds only these keys plus
        // whatever the opened page adds.
        save().edit().clear().putInt("hitPointCount", 50).putInt("goldCount", 50).putInt("moralCount", 5)
                .putInt("gemCount", 5).putInt("vialCount", 5).putString("WeaponStat", "None")
                .putString("ArmorStat", "None").putInt("WeaponSkill", 1).putInt("FlamiumSkill", 1)
                .putInt("assassinSneakSkill", 1).putInt("bearTrapCount", 2).putInt("bearCorpse", 2)
                .putInt("shamanTokenCount", 1).putInt("shamanLifeCount", 1).putInt("chiefLifeCount", 1)
                .putInt("traderLifeCount", 1).putInt("shamanHutCount", 10).putInt("chiefHutCount", 10)
                .putInt("Flamium", 5).putInt("Village", 5).putInt("CityInfoCount", 1)
                .putInt("deadTraderGoldRefund", 7).putInt("deadTraderGemRefund", 3).putInt("PlantedBearTrap", 0)
                .commit();
    }

    /** Opening the page leaves the save as it was, but for the given "key=value" changes. */
    private static void arrival(Class<? extends Activity> page, String... changes) {
        underWay();
        // A copy is needed because the map from getAll must not be modified. The listed changes
        // are applied to this copy only.
        Map<String, Object> expected = new HashMap<>(save().getAll());
        for (String change : changes) {
            String[] keyValue = change.split("=");
            // Worked: "hitPointCount=47" becomes key hitPointCount with Integer 47, matching the
            // Integer getAll holds for an int. "WeaponStat=Wooden Spike" fails -?\d+ and stays a
            // String.
            expected.put(keyValue[0], keyValue[1].matches("-?\\d+") ? (Object) Integer.valueOf(keyValue[1]) : keyValue[1]);
        }
        arrive(page);
        // Whole-map equality, with the page's simple name as the message on failure.
        assertEquals(page.getSimpleName(), expected, save().getAll());
    }

    @Test
    public void page9ArmsThePlayerWithTheSpikeAtACost() throws Exception {
        // From hit points 10 and moral 5, Page9 leaves 7 and 6: three hit points off and one moral
        // on, the same deltas as 50 to 47 in the arrival table.
        save().edit().putInt("hitPointCount", 10).putInt("moralCount", 5).commit();
        // follow taps p9 on Page8 and returns the page that opens, so this also checks that
        // Page8's button leads to Page9.
        Activity page9 = follow(open(Page8.class), R.id.p9);
        assertTrue(page9 instanceof Page9);
        assertEquals("Wooden Spike", save().getString("WeaponStat", ""));
        assertEquals(7, save().getInt("hitPointCount", 0));
        assertEquals(6, save().getInt("moralCount", 0));
    }

    @Test
    public void eachPageChangesTheStatsItNamesOnArrival() {
        // Values are absolute results from underWay's moral 5, hit points 50 and gold 50. For
        // example, goldCount=55 means 5 gained and hitPointCount=40 means 10 lost.
        arrival(Page9.class, "WeaponStat=Wooden Spike", "moralCount=6", "hitPointCount=47");
        arrival(Page11.class, "hitPointCount=53");
        arrival(Page15.class, "WeaponStat=Iron Sword", "hitPointCount=45", "goldCount=55", "moralCount=6");
        arrival(Page19.class, "WeaponStat=Iron Sword", "hitPointCount=45", "goldCount=55", "moralCount=6");
        arrival(Page20.class, "Village=3", "Flamium=3");
        arrival(Page28.class, "Flamium=11");
        arrival(Page32.class, "hitPointCount=55");
        arrival(Page35.class, "FlamiumSkill=2", "Flamium=2");
        arrival(Page36.class, "moralCount=6");
        arrival(Page37.class, "Village=2", "deadTraderGoldRefund=0", "deadTraderGemRefund=0");
        arrival(Page40.class, "moralCount=6", "hitPointCount=45", "goldCount=55");
        arrival(Page42.class, "moralCount=6", "goldCount=55");
        arrival(Page54.class, "chiefHutCount=2");
        arrival(Page57.class, "goldCount=45");
        arrival(Page61.class, "bearTrapCount=1");
        arrival(Page62.class, "moralCount=4", "hitPointCount=47", "bearCorpse=3");
        arrival(Page63.class, "moralCount=4", "bearCorpse=3", "bearTrapCount=1");
        arrival(Page66.class, "moralCount=6", "chiefLifeCount=0");
        arrival(Page67.class, "shamanHutCount=2");
        arrival(Page71.class, "shamanLifeCount=0", "moralCount=6", "shamanTokenCount=2");
        arrival(Page77.class, "moralCount=6");
        arrival(Page79.class, "moralCount=6");
        arrival(Page80.class, "gemCount=4");
        arrival(Page81.class, "moralCount=6", "gemCount=6");
        arrival(Page82.class, "moralCount=4", "assassinSneakSkill=2", "vialCount=4");
        arrival(Page83.class, "moralCount=6", "gemCount=6", "vialCount=6");
        arrival(Page93.class, "moralCount=6", "goldCount=55");
        arrival(Page95.class, "moralCount=6");
        arrival(Page96.class, "goldCount=55");
        arrival(Page97.class, "goldCount=55");
        arrival(Page98.class, "goldCount=55");
        // No changes are listed: merely opening Page100 leaves the save untouched, because its
        // charge waits for a button.
        arrival(Page100.class);
        arrival(Page101.class, "moralCount=4");
        arrival(Page102.class, "moralCount=4", "goldCount=49");
        arrival(Page103.class, "moralCount=6");
        arrival(Page104.class, "moralCount=6");
        arrival(Page108.class, "moralCount=6");
        arrival(Page109.class, "moralCount=6");
        arrival(Page115.class, "goldCount=53");
        arrival(Page116.class, "hitPointCount=47", "goldCount=54");
        // One of the two traps is used (2 to 1) and PlantedBearTrap goes from 0 to 1.
        arrival(Page128.class, "bearTrapCount=1", "PlantedBearTrap=1");
        arrival(Page133.class, "hitPointCount=40");
        arrival(Page147.class, "hitPointCount=45");
        arrival(Page150.class, "hitPointCount=45");
        arrival(PageX12.class, "goldCount=55");
    }

    @Test
    public void recreatingAPageAppliesNothingAgain() throws Exception {
        for (Class<? extends Activity> page : pages()) {
            underWay();
            // setup runs the activity through creation to resume, so its arrival writes are done
            // before the snapshot.
            ActivityController<? extends Activity> shown = Robolectric.buildActivity(page).setup();
            Map<String, ?> arrived = new HashMap<>(save().getAll());
            // recreate destroys the activity and runs onCreate again. A page that added to a count
            // on creation would change the map here, while fixed writes such as Page20's Village
            // and Flamium of 3 leave it equal.
            shown.recreate();
            assertEquals(page.getSimpleName(), arrived, save().getAll());
        }
    }

    @Test
    public void page100ChargesItsGoldOnlyForThePaidChoice() {
        underWay();
        Activity page100 = open(Page100.class);
        tap(page100, R.id.p33);
        // p33 costs nothing, and p34 takes 1 gold, 50 to 49.
        assertEquals(50, save().getInt("goldCount", 0));
        tap(page100, R.id.p34);
        assertEquals(49, save().getInt("goldCount", 0));
    }

    @Test
    public void buyingFromTheTraderSpendsGoldAndKillingHimRefundsIt() throws Exception {
        // Gold 10 is exactly the Iron Sword's price at PageX4, whose arrival takes 50 to 40.
        save().edit().putInt("goldCount", 10).putString("WeaponStat", "None").putInt("traderLifeCount", 1).commit();
        Activity offer = follow(open(Page45.class), R.id.p33);
        Activity bought = follow(offer, R.id.p33);
        assertTrue(bought instanceof PageX4);
        // The default of -1 tells a missing key apart from a real 0.
        assertEquals(0, save().getInt("goldCount", -1));
        assertEquals("Iron Sword", save().getString("WeaponStat", ""));
        Activity stall = follow(bought, R.id.p33);
        assertFalse(stall.findViewById(R.id.p33).isEnabled());
        follow(stall, R.id.p38);
        // Through p38 the 10 paid comes back, and traderLifeCount drops from 1 to 0.
        assertEquals(10, save().getInt("goldCount", -1));
        assertEquals(0, save().getInt("traderLifeCount", -1));
    }

    @Test
    public void tradesChangeSeveralStatsAtOnce() {
        // Refund counters grow by what each trade costs. Page47 takes 5 gold and adds 5 (7 to 12),
        // PageX4 takes 10 and adds 10 (7 to 17), and PageX5 takes 20 and adds 20 (7 to 27).
        arrival(Page47.class, "goldCount=45", "deadTraderGoldRefund=12", "CityInfoCount=2");
        arrival(Page52.class, "gemCount=4", "deadTraderGemRefund=4", "WeaponStat=Steel Sword");
        arrival(Page53.class, "moralCount=6", "goldCount=60", "traderLifeCount=0");
        arrival(Page64.class, "bearCorpse=1", "goldCount=60", "WeaponSkill=2");
        arrival(Page68.class, "bearCorpse=1", "vialCount=6");
        arrival(PageX4.class, "goldCount=40", "deadTraderGoldRefund=17", "WeaponStat=Iron Sword");
        arrival(PageX5.class, "goldCount=30", "deadTraderGoldRefund=27", "ArmorStat=Chainmail");
        arrival(PageX6.class, "gemCount=4", "ArmorStat=Chainmail");
        arrival(PageX7.class, "goldCount=45", "hitPointCount=55");
        arrival(Page121.class, "goldCount=46", "WeaponStat=Iron Sword");
        arrival(Page122.class, "goldCount=46", "ArmorStat=Chainmail");
        arrival(Page124.class, "gemCount=4", "ArmorStat=Plate Mail");
    }
}
