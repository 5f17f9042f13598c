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
        // Gives up after 10 s and returns null.
        long end = System.currentTimeMillis() + 10_000;
        Intent next;
        do {
            // The sleep gives the IO thread real time for its delay; idle then runs what it posted
            // to the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // intents started before this activity (e.g. a permission request) are passed over
            do {
                next = shadowOf(activity).getNextStartedActivity();
            } while (next != null && next.getComponent() == null);
        } while (next == null && System.currentTimeMillis() < end);
        return next;
    }

    /**
     * FileProvider caches its roots in a static map, which outlives a test's temporary storage folders in
     * Robolectric's shared sandbox: each app start begins without it, as a new process would.
     */
    public static void forgetFileProviderRoots() {
        try {
            // sCache is FileProvider's private static field; if the field is missing, this fails
            // with AssertionError.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
