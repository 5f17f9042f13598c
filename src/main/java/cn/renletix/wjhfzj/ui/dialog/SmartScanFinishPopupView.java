/*
 * Centered popup that reports how many records a scan found, built from the count passed to its
 * constructor. Taps on the confirm view go to a CloseClickListener bound to this popup.
 */
package cn.renletix.wjhfzj.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import popup.callbacks.CloseClickListener;

import cn.renletix.wjhfzj.R;

import com.lxj.xpopup.core.CenterPopupView;

public final class SmartScanFinishPopupView extends CenterPopupView {

      public final int scanCount;

      @Override
      public int getImplLayoutId() {
            return R.layout.dialog_smart_scan_finish_layout;
      }

      public final int getScanCount() {
            return this.scanCount;
      }

      @Override
      public void onCreate() {
            TextView tvContent = this.findViewById(R.id.tv_content);
            // The count fills %d; for example, 12 yields the message with 12 in place.
            // String.format uses the default locale for the digits.
            String text = String.format("扫描完成，共找到%d条记录", this.scanCount);
            tvContent.setText(text);
            ((TextView) this.findViewById(R.id.tv_confirm)).setOnClickListener(new CloseClickListener(this));
      }

      /**
       * The count is fixed here and is only formatted into the text later, in onCreate.
       */
      public SmartScanFinishPopupView(Context context, int scanCount) {
            super(context);
            this.scanCount = scanCount;
      }
}
