/*
 * Binds each filter option to a row whose label takes the theme color and shows a check icon when
 * the option is checked, and otherwise takes the normal content color with the icon hidden.
 */
package cn.renletix.wjhfzj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.renletix.wjhfzj.R;
import cn.renletix.wjhfzj.bean.DataSourceFilter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ext.ViewExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleListSelectAdapter<T extends DataSourceFilter> extends BaseQuickAdapter<T, BaseViewHolder> {
    public SimpleListSelectAdapter() {
        super(R.layout.adapter_data_source_filter_layout, null);
    }

    @Override
    public void convert(BaseViewHolder holder, T item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView imageView = holder.getView(R.id.iv_item_checked);
        TextView textView = holder.getView(R.id.tv_item);
        textView.setText(item.getItem());
        // Both branches set the text color and the icon visibility, so a recycled holder never
        // keeps the checked look from the row it showed before.
        if (item.isChecked()) {
            textView.setTextColor(getContext().getResources().getColor(R.color.skin_theme_color));
            ViewExtKt.show(imageView);
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.contextTextColor));
            ViewExtKt.hide(imageView);
        }
    }
}
