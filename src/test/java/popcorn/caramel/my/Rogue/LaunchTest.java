/*
 * Checks that the launcher intent resolves to Page1, that the main menu shows five buttons and its
 * three toolbar items, and that p2 opens Page2 while resetting the save to a new game's values.
 */
package popcorn.caramel.my.Rogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends PageTest {

    @Test
    public void launcherOpensMainMenuAndNewGameResetsEveryStat() throws Exception {
        // Asks the package manager the same question the system's launcher does, limited to this
        // app's package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(Page1.class.getName(), info.activityInfo.name);
        // These values differ from a new game's, so the checks after p2 show that each one was
        // rewritten.
        save().edit().putInt("goldCount", 99).putString("WeaponStat", "Steel Sword").putInt("bearCorpse", 4)
                .putInt("shamanHutCount", 2).commit();

        Page1 menu = open(Page1.class);
        assertEquals(5, buttons(menu).size());
        // Runs the main thread's pending work before the toolbar's menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu items = ((Toolbar) menu.findViewById(R.id.toolbar)).getMenu();
        assertEquals("Main Menu", items.findItem(R.id.rtmm).getTitle());
        assertEquals("Load Last Checkpoint", items.findItem(R.id.lflc).getTitle());
        assertEquals("Stats", items.findItem(R.id.SS).getTitle());
        assertTrue(follow(menu, R.id.p2) instanceof Page2);

        // The -1 and empty defaults make a missing key fail rather than pass.
        assertEquals(5, save().getInt("moralCount", -1));
        assertEquals(10, save().getInt("hitPointCount", -1));
        assertEquals(10, save().getInt("goldCount", -1));
        assertEquals("None", save().getString("WeaponStat", ""));
        assertEquals("None", save().getString("ArmorStat", ""));
        assertEquals(0, save().getInt("bearCorpse", -1));
        assertEquals(10, save().getInt("shamanHutCount", -1));
        assertEquals(1, save().getInt("traderLifeCount", -1));
    }
}
