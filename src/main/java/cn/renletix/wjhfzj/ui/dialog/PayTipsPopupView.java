/*
 * Centered popup that shows a message given at construction. Taps on its confirm view go to a
 * CloseClickListener bound to this popup.
 */
package cn.renletix.wjhfzj.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import popup.callbacks.CloseClickListener;

import cn.renletix.wjhfzj.R;

import com.lxj.xpopup.core.CenterPopupView;

public final class PayTipsPopupView extends CenterPopupView {

      /**
       * Fixed in the constructor and written into tv_content only when onCreate runs.
       */
      public final String content;

      public final String getContent() {
            return this.content;
      }

      @Override
      public int getImplLayoutId() {
            return R.layout.dialog_pay_tips_layout;
      }

      @Override
      public void onCreate() {
            ((TextView) this.findViewById(R.id.tv_content)).setText(this.content);
            ((TextView) this.findViewById(R.id.tv_confirm)).setOnClickListener(new CloseClickListener(this));
      }

      public PayTipsPopupView(Context context, String content) {
            super(context);
            this.content = content;
      }
}
