/*
 * Runs the app from a single test method as a step-by-step walk through its screens. Each pass
 * builds the activity named by the current intent and settles the looper and background work. It
 * answers any permission request, prints the visible texts, lists and dialogs, and then follows
 * the next explicit intent. When a screen starts nothing, labels from start.click are matched and
 * pressed in order until one leads on. The walk ends when no screen follows or after ten screens.
 * The static toast count and last dialog carry over between settle calls, so each toast and dialog
 * is reported once for the whole run.
 */
package com.lansafen.sbitvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.TemplateServer;

/**
 * The README's start command: Robolectric as the host. It launches the launcher activity (or -Dstart.activity),
 * follows the activities the app starts and prints what each screen shows. The host's part only: it answers
 * the system's permission prompt (-Dstart.permission=granted|denied, default denied; "held": storage is
 * allowed from the start, as on a later run), points the app at a template server (-Dserver.url, else it
 * starts the stand-in of stubs/server on a free port) and, where asked, presses the views whose text is given
 * (-Dstart.click=Done,...);
 * MediaStoreHost stands in for the device's MediaStore.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        // Any value other than "denied" grants the prompt, including "held", so a mistyped value
        // also grants.
        String answer = System.getProperty("start.permission", "denied");
        boolean grant = !answer.equals("denied");
        if (answer.equals("held")) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The provider is registered before any activity is built, so the first media query
        // already reaches it.
        MediaStoreHost.install();
        String server = System.getProperty("server.url");
        if (server == null) {
            server = TemplateServer.start(0, new File("stubs/server")).getUrl();
            System.out.println("== template server stand-in at " + server);
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", server).commit();
        // A mutable copy, because each label is removed once it has been matched and clicked.
        List<String> clicks = new ArrayList<>(Arrays.asList(System.getProperty("start.click", "").split(",")));
        String first = System.getProperty("start.activity", "com.lansafen.sbitvideo.Activity.SplashActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(first));
        // The cap of ten screens keeps two screens that keep starting each other from looping
        // forever.
        for (int screen = 0; intent != null && screen < 10; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null) {
                // The array starts as all zeros, which is PERMISSION_GRANTED, so the grant branch
                // leaves it as it is. With two permissions it is {0, 0} when granted and {-1, -1}
                // after the fill, -1 being PERMISSION_DENIED.
                int[] results = new int[request.requestedPermissions.length];
                if (grant) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                } else {
                    Arrays.fill(results, -1);
                    // As in StartTest, the rationale flag marks the denial as an ordinary refusal
                    // rather than a "don't ask again" one.
                    for (String permission : request.requestedPermissions) {
                        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
                    }
                }
                System.out.println("== system permission prompt: " + (grant ? "granted" : "denied"));
                // The answer goes to the activity that asked, with its own request code, and the
                // screen then settles again before it is printed.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                settle();
            }
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            // A screen that starts another one at once is left without any clicks.
            intent = next(activity);
            View clicked;
            // The loop stops when a click leads on, when no labels are left, or when the next
            // label is not found on this screen. In the last case the outer loop ends as well,
            // since the intent is still null.
            while (intent == null && !clicks.isEmpty() && (clicked = find(activity.getWindow().getDecorView(), clicks.get(0))) != null) {
                System.out.println("-- click \"" + clicks.remove(0) + "\"");
                // a tap on a text lands on the nearest view that takes clicks, as on a device
                while (!clicked.isClickable() && clicked.getParent() instanceof View) {
                    clicked = (View) clicked.getParent();
                }
                clicked.performClick();
                settle();
                intent = next(activity);
                // A click that stayed on the same screen reprints it, so its changes can be seen
                // before the next label.
                if (intent == null) {
                    print(activity.getWindow().getDecorView(), "  ");
                }
            }
        }
    }

    /** The next screen the activity opened, past the system's own prompts. */
    static Intent next(Activity activity) {
        // Every started intent is drained, and the last one with a component wins. For example, an
        // implicit intent followed by an intent for the intro returns the intro.
        Intent intent = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                intent = next;
            }
        }
        return intent;
    }

    /**
     * The number of toasts already reported; settle catches it up with the count shown so far.
     */
    static int toasts;
    /**
     * The dialog last printed, so that a dialog still showing on a later settle is not printed
     * again.
     */
    static Dialog dialog;

    /** Lets the app's timers and its network answers run (-Dstart.wait seconds, default 3), then tells of new toasts and dialogs. */
    static void settle() throws InterruptedException {
        // The wait is in real time: each 100 ms pass advances the main looper and then sleeps, so
        // background threads get time to post back. The default of 3 seconds makes about 30
        // passes.
        long end = System.currentTimeMillis() + 1000L * Long.getLong("start.wait", 3);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        for (; toasts < ShadowToast.shownToastCount(); toasts++) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        // Only a new dialog that is still showing is printed; one that was already dismissed is
        // left out.
        if (latest != null && latest != dialog && latest.isShowing()) {
            dialog = latest;
            System.out.println("== dialog");
            print(latest.getWindow().getDecorView(), "  ");
        }
    }

    static void print(View view, String indent) {
        // Views not shown, or with nothing on screen, are skipped along with all their children,
        // for example pager pages that are off screen.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // The count is the adapter's total, while the rows printed are only the children
            // attached at that time, each labelled with its adapter position.
            System.out.println(indent + "list, " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + " rows:");
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(list.getChildAt(i), row);
                System.out.println(indent + "  row " + list.getChildAdapterPosition(list.getChildAt(i)) + ":" + row);
            }
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out; buttons are TextViews too, so their labels are printed
            // here.
            if (text.length() > 0) {
                System.out.println(indent + text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    static void texts(View view, StringBuilder out) {
        // One row's visible texts are flattened into a single line, each one preceded by " | ".
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static View find(View view, String text) {
        // This is a depth-first search for the first shown TextView whose text equals the label
        // exactly. Unlike print, it does not check whether the view is on screen.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
