/*
 * Binds each VIP plan to a price card showing the current price, the struck-through original
 * price, a tip, the product name and an optional tag label. The card background shows whether the
 * plan is selected.
 */
package cn.renletix.wjhfzj.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renletix.module.model.VipPriceInfoModel;
import cn.renletix.wjhfzj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ext.ViewExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class VipPriceAdapter extends BaseQuickAdapter<VipPriceInfoModel, BaseViewHolder> {

    public VipPriceAdapter() {
        super(R.layout.adapter_vip_price_info_layout, null);
    }

    @Override
    public void convert(BaseViewHolder holder, VipPriceInfoModel item) {
        Intrinsics.checkNotNullParameter(item, "item");

        ImageView ivContainer = holder.getView(R.id.iv_meal_bg);
        TextView tvTag = holder.getView(R.id.tv_meal_mark);
        TextView tvName = holder.getView(R.id.tv_meal_title);
        TextView tvPrice = holder.getView(R.id.tv_meal_money);
        TextView tvOldPrice = holder.getView(R.id.tv_meal_primary_money);
        TextView tvTip = holder.getView(R.id.tv_meal_tips);

        tvPrice.setText(item.getPrice());
        // OR-ing in the flag keeps the other paint flags and has no further effect when repeated,
        // so binding a recycled holder again leaves the strike-through on.
        tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice.setText(item.getOld_price());
        tvTip.setText(item.getTip());
        tvName.setText(item.getProduct_name());

        // TextUtils.isEmpty is true for both null and "", so a missing tag hides the label, and
        // text is set only when the label is shown.
        if (TextUtils.isEmpty(item.getTag())) {
            ViewExtKt.hide(tvTag);
        } else {
            ViewExtKt.show(tvTag);
            tvTag.setText(item.getTag());
        }

        // The item's checked flag picks the selected or the default drawable, and it is set on
        // every bind so recycled cards do not keep a stale selection.
        ivContainer.setBackgroundResource(item.isChecked() ? R.drawable.shape_pay_bg_select : R.drawable.shape_pay_bg_default);
    }
}
