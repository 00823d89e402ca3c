package popcorn.caramel.my.Rogue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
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
