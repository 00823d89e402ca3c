/*
 * Checks how Page151's p33 picks an ending from moralCount. The helper sets moral, taps without
 * following, and returns the class that was started.
 */
package popcorn.caramel.my.Rogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;

public class EndingTest extends PageTest {

    private static String ending(int moral) {
        save().edit().putInt("moralCount", moral).commit();
        return tap(open(Page151.class), R.id.p33).getComponent().getClassName();
    }

    @Test
    public void aGoodRogueReachesTheBestEndingAndTheLastPage() throws Exception {
        save().edit().putInt("moralCount", 12).commit();
        Activity ending = follow(open(Page151.class), R.id.p33);
        assertTrue(ending instanceof Page154);
        // Two more p33 steps lead from Page154 to Page156.
        assertTrue(follow(follow(ending, R.id.p33), R.id.p33) instanceof Page156);
    }

    @Test
    public void moralPicksTheEnding() {
        // Boundaries: moral 4 gives Page152, 5 through 9 give Page153, and 10 gives Page154.
        assertEquals(Page152.class.getName(), ending(4));
        assertEquals(Page153.class.getName(), ending(5));
        assertEquals(Page153.class.getName(), ending(9));
        assertEquals(Page154.class.getName(), ending(10));
    }
}
