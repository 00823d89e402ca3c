package popcorn.caramel.my.Rogue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import java.util.ArrayList;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the save, and a player's taps followed to the page they open. */
@RunWith(RobolectricTestRunner.class)
public abstract class PageTest {

    static SharedPreferences save() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyCondition", 0);
    }

    /** Every page the manifest lists. */
    @SuppressWarnings("unchecked")
    static List<Class<? extends Activity>> pages() throws Exception {
        List<Class<? extends Activity>> pages = new ArrayList<>();
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            pages.add((Class<? extends Activity>) Class.forName(info.name));
        }
        return pages;
    }

    /** The buttons a page shows. */
    static List<Button> buttons(Activity page) {
        List<Button> found = new ArrayList<>();
        collect(page.findViewById(android.R.id.content), found);
        return found;
    }

    private static void collect(View view, List<Button> found) {
        if (view instanceof Button) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Opens a page and drops whatever it started on arrival. */
    static <T extends Activity> T arrive(Class<T> page) {
        T shown = open(page);
        while (started() != null) {
            // the arrival's own starts are not the player's
        }
        return shown;
    }

    static <T extends Activity> T open(Class<T> page) {
        return Robolectric.buildActivity(page).setup().get();
    }

    /** The intent the app started last, or null; taking it clears it. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a button and returns the intent it started. */
    static Intent tap(Activity page, int button) {
        page.findViewById(button).performClick();
        Intent next = started();
        assertNotNull("nothing was started", next);
        return next;
    }

    /** Taps a button and opens the page it started, as Android would. */
    @SuppressWarnings("unchecked")
    static Activity follow(Activity page, int button) throws ClassNotFoundException {
        Intent next = tap(page, button);
        Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(target, next).setup().get();
    }

    /** Picks an item of the page's options menu, which lives on its Toolbar. */
    static void menu(Activity page, int item) {
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) page.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }
}
