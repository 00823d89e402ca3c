/*
 * Drives the app from the console as a JUnit test: play resolves and opens the launcher activity,
 * then loops through show, reading a line and perform until the stack is empty or input ends.
 * stack holds the ActivityControllers bottom to top and is changed only by open and settle. dialog
 * is set by show on each round and tells perform to match dialog buttons instead of the page's.
 * After each click or menu pick, settle turns the app's started intents and finished activities
 * into pushes and pops, so the next show prints the page the player would see.
 */
package popcorn.caramel.my.Rogue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of starting the app, played on the console: it starts the activity that the
 * manifest's launcher filter names, prints each screen, and performs the player's choice read from
 * standard input (a button or dialog button by number or label, a menu item by title, or "back"),
 * keeping a back stack of activities as Android would. Run by the README's start command, not by
 * surefire.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Holds controllers rather than activities, so covered pages can be paused, stopped, restarted
     * and destroyed.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Null when no alert dialog is showing on the current screen.
     */
    private AlertDialog dialog;

    @Test
    public void play() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // setClassName makes the component explicit, which open needs in order to load the
        // activity class.
        open(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (!stack.isEmpty()) {
            List<Button> choices = show();
            System.out.print("> ");
            String line = in.readLine();
            // End of input quits at once, without the closing message.
            if (line == null) {
                return;
            }
            perform(line.trim(), choices);
        }
        System.out.println("The app has closed.");
    }

    private Activity top() {
        // Throws on an empty stack; play only reaches it while the stack is non-empty.
        return stack.get(stack.size() - 1).get();
    }

    /** Starts an activity of this app on top of the stack, as the system would for this intent. */
    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // With CLEAR_TOP, the nearest instance of the target class, searched from the top, is
        // destroyed together with everything above it. For example, [Page1, Page2, Page3] with a
        // CLEAR_TOP intent to Page2 becomes [Page1] before the new Page2 is pushed, giving [Page1,
        // Page2]. Without the flag, or with no match, another instance is simply pushed.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == target) {
                    // A standard activity under CLEAR_TOP is finished with those above it and
                    // created anew.
                    while (stack.size() > i) {
                        stack.remove(stack.size() - 1).pause().stop().destroy();
                    }
                    // Only the topmost match is cleared; older instances lower in the stack stay.
                    break;
                }
            }
        }
        // The page being covered is paused and stopped but kept, so settle can restart it when the
        // new page finishes.
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        // setup() runs create, start and resume, and passing the intent lets the new activity read
        // it.
        stack.add(Robolectric.buildActivity(target, intent).setup());
    }

    /** Follows what the app did: the activities it started, and those that finished. */
    private void settle() throws ClassNotFoundException {
        // Runs posted work first, so starts and finishes queued by the click are recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Loops because a newly opened page may start another on creation; each intent is taken in
        // the order the app started it.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // An intent without a component, such as a view of a store page, would leave the app,
            // so it is only reported.
            if (next.getComponent() == null) {
                System.out.println("[The app opens " + next.getData() + " outside the app.]");
            } else {
                open(next);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        boolean uncovered = false;
        // Pops finishing activities from the top until the top is one that is not finishing;
        // several can go in one call.
        while (!stack.isEmpty() && top().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            uncovered = true;
        }
        // Only a newly uncovered activity is restarted and resumed; if nothing was popped, the top
        // is still resumed.
        if (uncovered && !stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** Prints the screen and returns its choices in the order they are numbered. */
    private List<Button> show() {
        Activity activity = top();
        List<Button> choices = new ArrayList<>();
        System.out.println();
        System.out.println("=== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ") ===");
        // Only the latest toast is printed, and the reset keeps it from being printed again on the
        // next screen.
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("[Toast] " + ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        listViews(activity.findViewById(android.R.id.content), choices);
        Dialog latest = ShadowDialog.getLatestDialog();
        // The latest dialog can be one dismissed earlier, so only a showing AlertDialog counts.
        dialog = latest instanceof AlertDialog && latest.isShowing() ? (AlertDialog) latest : null;
        if (dialog != null) {
            System.out.println("[Dialog] " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
            // Page buttons are dropped so the numbers refer only to the dialog's buttons, listed
            // positive, neutral and negative, skipping any hidden one.
            choices.clear();
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                if (button != null && button.getVisibility() == View.VISIBLE) {
                    choices.add(button);
                    System.out.println("  " + choices.size() + ". " + button.getText());
                }
            }
            return choices;
        }
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        Menu menu = toolbar.getMenu();
        StringBuilder items = new StringBuilder("Menu:");
        for (int i = 0; i < menu.size(); i++) {
            items.append(" [").append(menu.getItem(i).getTitle()).append("]");
        }
        // No choices are added for the menu; perform matches menu items by their full title.
        System.out.println(items + "  Key: [back]");
        return choices;
    }

    private void listViews(View view, List<Button> choices) {
        // The toolbar is printed separately as the menu line, and a hidden view hides its whole
        // subtree.
        if (view instanceof Toolbar || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button is tested before TextView because a Button is also a TextView; each button is
        // numbered from 1 by its position in choices.
        if (view instanceof Button) {
            choices.add((Button) view);
            System.out.println("  " + choices.size() + ". " + ((Button) view).getText() + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listViews(((ViewGroup) view).getChildAt(i), choices);
            }
        }
    }

    private void perform(String choice, List<Button> choices) throws ClassNotFoundException {
        Activity activity = top();
        for (int i = 0; i < choices.size(); i++) {
            Button button = choices.get(i);
            // A choice matches by its printed number or its exact label, checked in list order, so
            // the first match wins.
            if (choice.equals(String.valueOf(i + 1)) || choice.equals(button.getText().toString())) {
                if (!button.isEnabled()) {
                    System.out.println("That button is disabled.");
                    return;
                }
                button.performClick();
                settle();
                return;
            }
        }
        // While a dialog is up, the menu and back key are not tried: back cancels the dialog and
        // anything else is refused.
        if (dialog != null) {
            if (choice.equals("back")) {
                dialog.cancel();
            } else {
                System.out.println("No such choice: " + choice);
            }
            return;
        }
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (choice.equals(menu.getItem(i).getTitle().toString())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                settle();
                return;
            }
        }
        if (choice.equals("back")) {
            // Both halves of the key press are sent, as a real press would.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            // The page stays on the stack in that case; settle still runs to catch a page that
            // finished instead.
            if (shadowOf(activity).isTaskMovedToBack()) {
                System.out.println("[The app moves to the background; opened again, it shows the same page.]");
            }
            settle();
            return;
        }
        System.out.println("No such choice: " + choice);
    }
}
