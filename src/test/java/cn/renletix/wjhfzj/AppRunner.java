package cn.renletix.wjhfzj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

/** Test helper: plays the system's part in starting the app. */
public final class AppRunner {
    private AppRunner() {}

    /** Lets the splash's two seconds (a real delay on the IO dispatcher) pass and returns the activity it starts. */
    public static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        Intent next;
        do {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // intents started before this activity (e.g. a permission request) are passed over
            do {
                next = shadowOf(activity).getNextStartedActivity();
            } while (next != null && next.getComponent() == null);
        } while (next == null && System.currentTimeMillis() < end);
        return next;
    }
}
