/*
 * Checks the app's first launch with Robolectric: the splash screen goes straight to the tabs when
 * storage is already granted, and otherwise goes to the intro. From the intro, the storage request
 * either toasts on refusal or opens the tabs once granted. Both tests read started screens through
 * nextStarted, which first lets the main looper run before draining the activity's started
 * intents.
 */
package com.lansafen.sbitvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.nabinbhandari.android.permissions.PermissionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Both storage permissions, in the order the results arrays below are written, so results
     * index 0 is read and index 1 is write.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The next screen the app opened, past the system's permission prompts. */
    static Intent nextStarted(android.app.Activity activity) {
        // Two seconds of main-looper time run first, so a start the activity posts with a delay is
        // already recorded when the queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent intent;
        // Intents without a component, such as implicit ones, are consumed and skipped; the first
        // explicit one is returned, or null once the queue is empty.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    @Test
    public void splashOpensTabsWhenStorageIsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Storage was granted before the splash was built, so the splash starts the tabs directly
        // with no intro in between.
        assertEquals(TabActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        Robolectric.buildActivity(TabActivity.class).setup();
        // titleView is static, so it holds the view of the TabActivity built last, which is the
        // one set up on the line above.
        assertEquals("Landscape Video", TabActivity.titleView.getText().toString());
    }

    @Test
    public void introAsksForStorageThenOpensTabsOrToasts() {
        // No permission is granted in this test, so the splash is expected to send the user to the
        // intro instead of the tabs.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intro = nextStarted(splash);
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        IntroActivity introActivity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();

        // Done, refused: the toast, and the intro stays.
        introActivity.onDonePressed(null);
        Intent ask = nextStarted(introActivity);
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        for (String permission : STORAGE) {
            // The rationale flag is set for both permissions before the denial arrives, which on
            // Android marks it as an ordinary refusal rather than a "don't ask again" one.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        int denied = PackageManager.PERMISSION_DENIED;
        // The result is delivered straight to the library's activity, with the same request code
        // in both rounds and one entry per permission in STORAGE.
        permissions.onRequestPermissionsResult(6937, STORAGE, new int[]{denied, denied});
        assertEquals("Allow Permission First..", ShadowToast.getTextOfLatestToast());
        // Null means the intro started no further screen after the refusal, so it stays in front.
        assertEquals(null, nextStarted(introActivity));

        // Skip, granted: the tabs.
        introActivity.onSkipPressed(null);
        // Skip goes through the same permission request as Done; only the answer differs this
        // time.
        permissions = Robolectric.buildActivity(PermissionsActivity.class, nextStarted(introActivity)).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        int granted = PackageManager.PERMISSION_GRANTED;
        permissions.onRequestPermissionsResult(6937, STORAGE, new int[]{granted, granted});
        // The tabs are recorded as started by the intro, so the granted result is routed back to
        // the intro, which then moves on.
        assertEquals(TabActivity.class.getName(), nextStarted(introActivity).getComponent().getClassName());
    }
}
