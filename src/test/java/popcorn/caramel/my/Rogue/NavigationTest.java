package popcorn.caramel.my.Rogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NavigationTest extends PageTest {

    /** A save in which every gate stands open. */
    private static void richSave() {
        save().edit().clear().putInt("hitPointCount", 100).putInt("goldCount", 100).putInt("gemCount", 5)
                .putInt("vialCount", 5).putString("WeaponStat", "None").putString("ArmorStat", "None")
                .putInt("WeaponSkill", 1).putInt("FlamiumSkill", 1).putInt("assassinSneakSkill", 1)
                .putInt("bearTrapCount", 1).putInt("bearCorpse", 1).putInt("shamanTokenCount", 1)
                .putInt("shamanLifeCount", 1).putInt("chiefLifeCount", 1).putInt("traderLifeCount", 1)
                .putInt("Flamium", 3).putInt("Village", 3).putInt("assassinCaveInfo", 1).commit();
    }

    private static void buttons(View view, List<Button> found) {
        if (view instanceof Button) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyPageOpensAndEachButtonOpensThePageItNames() throws Exception {
        ActivityInfo[] pages = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        assertEquals(165, pages.length);
        int checked = 0;
        for (ActivityInfo info : pages) {
            richSave();
            Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(info.name);
            Activity shown = open(page);
            List<Button> found = new ArrayList<>();
            buttons(shown.findViewById(android.R.id.content), found);
            while (started() != null) {
                // drop what the page started on arrival
            }
            for (Button button : found) {
                String label = button.getText().toString();
                String expected = label.startsWith("Page ") ? "Page" + label.substring(5)
                        : label.equals("Main Menu") ? "Page1" : null;
                if (expected == null || !button.isEnabled()) {
                    continue;
                }
                Intent next = tap(shown, button.getId());
                assertEquals(info.name + " " + label, getClass().getPackage().getName() + "." + expected,
                        next.getComponent().getClassName());
                assertTrue(info.name + " " + label, (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
                checked++;
            }
        }
        assertTrue(checked > 200);
    }
}
