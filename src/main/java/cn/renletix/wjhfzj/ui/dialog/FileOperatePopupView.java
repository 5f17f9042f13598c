/*
 * Centered popup that shows a single text message. onCreate finds tv_content and stores it, and
 * setContent writes text into it afterwards.
 */
package cn.renletix.wjhfzj.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import cn.renletix.wjhfzj.R;

import com.lxj.xpopup.core.CenterPopupView;

public final class FileOperatePopupView extends CenterPopupView {

      /**
       * Null until onCreate runs.
       */
      public TextView tvContent;

      public final TextView getTvContent() {
            return this.tvContent;
      }

      public final void setTvContent(TextView tvContent) {
            this.tvContent = tvContent;
      }

      @Override
      public int getImplLayoutId() {
            return R.layout.dialog_file_operate_layout;
      }

      public FileOperatePopupView(Context context) {
            super(context);
      }

      @Override
      public void onCreate() {
            this.setTvContent(this.findViewById(R.id.tv_content));
      }

      /**
       * Text set before onCreate is silently dropped, because tvContent is still null and the text
       * is not kept for later.
       */
      public final void setContent(String content) {
            if (this.tvContent != null) {
                  this.getTvContent().setText(content);
            }
      }
}
