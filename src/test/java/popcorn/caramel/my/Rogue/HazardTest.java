/*
 * Checks that pages which cost hit points on arrival start their death page exactly when the loss
 * brings the count to 0, and start nothing when one more hit point is left.
 */
package popcorn.caramel.my.Rogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;

public class HazardTest extends PageTest {

    /** The page's loss takes hitPoints to 0 and opens the death page; one more hit point survives it. */
    private static void hazard(Class<? extends Activity> page, int hitPoints, Class<? extends Activity> death) {
        save().edit().putInt("hitPointCount", hitPoints).commit();
        // open is used instead of arrive so the death page started on creation is not dropped
        // before started() reads it.
        open(page);
        assertEquals(page.getSimpleName(), death.getName(), started().getComponent().getClassName());
        // Only that one page was started.
        assertNull(started());
        save().edit().putInt("hitPointCount", hitPoints + 1).commit();
        open(page);
        assertNull(page.getSimpleName() + " above 0", started());
    }

    @Test
    public void theLastHitPointsLostInTheTrapOpenItsDeathPage() throws Exception {
        save().edit().putInt("hitPointCount", 10).commit();
        // follow consumes the tap's intent, so the next started() sees the start that Page133
        // itself made on creation with 10 hit points.
        Activity trap = follow(open(Page131.class), R.id.p33);
        assertTrue(trap instanceof Page133);
        assertEquals(Page134.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void everyHazardKillsAtZeroHitPointsAndNotAbove() {
        hazard(Page40.class, 5, PageX14.class);
        hazard(Page62.class, 3, PageX15.class);
        hazard(Page116.class, 3, PageX16.class);
        hazard(Page133.class, 10, Page134.class);
        hazard(Page147.class, 5, Page145.class);
        hazard(Page150.class, 5, PageX9.class);
    }
}
