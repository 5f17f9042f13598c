package cn.renletix.wjhfzj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.renletix.wjhfzj.R;
import cn.renletix.wjhfzj.bean.DataSourceFilter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import g.d_2;

import k3.a_2;

/**
 * Single-choice style list of filter labels, each row showing its text and a check mark.
 */
public final class SimpleListSelectAdapter<T extends DataSourceFilter> extends BaseQuickAdapter<DataSourceFilter, BaseViewHolder> {
    public SimpleListSelectAdapter() {
        super(R.layout.item_simple_list_select, null, 2);
    }

    /**
     * Checked items get the theme color and a visible tick; unchecked items revert both, since
     * recycled rows keep the previous item's styling.
     */
    @Override
    public void convert(BaseViewHolder holder, DataSourceFilter item) {
        a_2.e(item, "item");
        ImageView imageView = (ImageView) holder.getView(R.id.iv_checked);
        TextView textView = (TextView) holder.getView(R.id.tv_item);
        textView.setText(item.getItem());
        if (item.isChecked()) {
            textView.setTextColor(h().getResources().getColor(R.color.skin_theme_color));
            d_2.M(imageView);
        } else {
            textView.setTextColor(h().getResources().getColor(R.color.skin_theme_text_color));
            d_2.L(imageView);
        }
    }
}
