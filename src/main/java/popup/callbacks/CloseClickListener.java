package popup.callbacks;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Click handler that closes the popup it belongs to.
 */
public class CloseClickListener implements View.OnClickListener {
    public final BasePopupView popup;

    @Override
    public void onClick(View v) {
        // Closes only the popup given at construction, whatever view was clicked.
        this.popup.dismiss();
    }

    public CloseClickListener(BasePopupView popup) {
        this.popup = popup;
    }
}
