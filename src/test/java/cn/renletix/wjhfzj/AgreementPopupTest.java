/*
 * Drives the agreement popup that appears on first start, using Robolectric and the real
 * MainActivity. topPopup finds whichever popup is drawn on top of the content frame, and pressBack
 * sends a full back key press after the main looper has run its queue. The test checks the popup
 * status after each step. Back must leave the agreement shown with no toast. Its confirm button
 * must dismiss it and bring up the permission tips, which back does close, leaving no popup on
 * top.
 */
package cn.renletix.wjhfzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renletix.wjhfzj.ui.MainActivity;
import cn.renletix.wjhfzj.ui.dialog.PermissionTipsPopupVew;
import cn.renletix.wjhfzj.ui.dialog.PrimaryPopupView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The agreement popup Home opens on first start: back can't close it; agreeing leads to the permission tips. */
@RunWith(RobolectricTestRunner.class)
public class AgreementPopupTest {

    /**
     * Popups shown on this activity sit as children of the content frame, and the last child is
     * the one drawn on top. Null means the top child is not a popup, so none is showing.
     */
    private static BasePopupView topPopup(MainActivity main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        View top = content.getChildAt(content.getChildCount() - 1);
        return top instanceof BasePopupView ? (BasePopupView) top : null;
    }

    private static void pressBack(MainActivity main) {
        // Runs the queued main-looper tasks first, so the key events reach the view state those
        // tasks leave behind rather than a half-shown popup.
        shadowOf(Looper.getMainLooper()).idle();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both the down and the up event are sent, so the key press is complete whichever of the
        // two events a handler reacts to.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void agreementIgnoresBackAndConfirmShowsPermissionTips() throws InterruptedException {
        MainActivity main = StartTest.startApp();
        BasePopupView agreement = topPopup(main);
        assertTrue(agreement instanceof PrimaryPopupView);
        TextView text = agreement.findViewById(R.id.tv_content);
        assertTrue(text.getText().toString().startsWith("欢迎您使用"));

        pressBack(main);
        assertEquals(PopupStatus.Show, agreement.popupStatus);
        // No toast either: back is swallowed without any feedback.
        assertNull(ShadowToast.getTextOfLatestToast());

        // A click on the confirm button inside the popup itself, as a user tap would make it.
        agreement.findViewById(R.id.tv_confirm).performClick();
        assertEquals(PopupStatus.Dismiss, agreement.popupStatus);
        // The tips popup is read only after the agreement's status has changed, so the last child
        // is the newly added popup.
        BasePopupView tips = topPopup(main);
        assertTrue(tips instanceof PermissionTipsPopupVew);
        // the permission tips may be closed with back
        pressBack(main);
        assertEquals(PopupStatus.Dismiss, tips.popupStatus);
        assertEquals(null, topPopup(main));
    }
}
