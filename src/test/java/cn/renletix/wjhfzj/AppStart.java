/*
 * Runs the launcher flow once and records what the first real screen shows. AppServerStandIn is
 * started, SplashActivity is built, AppRunner waits for the intent the splash fires, and
 * MainActivity is built from that intent. The decor view's visible texts are printed depth-first.
 * Then the view tree is measured, laid out and drawn into a 1080×1920 bitmap, which is saved as a
 * PNG. The NATIVE graphics mode makes Robolectric draw real pixels, so the screenshot is not
 * blank.
 */
package cn.renletix.wjhfzj;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renletix.wjhfzj.ui.MainActivity;
import cn.renletix.wjhfzj.ui.fragment.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.AppServerStandIn;

/**
 * The README's start command: runs the app from its launcher activity in Robolectric the way the system
 * does (SplashActivity, its 2 s, then the MainActivity it starts), prints the texts the screen shows and
 * saves a screenshot to target/start-screen.png. Not part of the test suite (surefire runs *Test classes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppServerStandIn.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppRunner.waitForNextActivity(splash);
        // Building from the intent the splash started hands its extras to MainActivity, as a real
        // launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets the work the new activity queued during setup run before anything is read from its
        // views.
        shadowOf(Looper.getMainLooper()).idle();

        View root = main.getWindow().getDecorView();
        System.out.println("== " + main.getClass().getSimpleName() + " shows:");
        printTexts(root);
        // Measured EXACTLY at 1080×1920 and laid out at the same bounds, so the layout fills the
        // bitmap of that size it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Hidden subtrees (INVISIBLE or GONE) are skipped as a whole, so only texts a user could
        // see are printed. Empty TextViews are left out as well.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
