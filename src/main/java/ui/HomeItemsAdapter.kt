package ui

import android.widget.ImageView
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.bean.HomeItems
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** One cell of a home group's grid: the item's icon (the mipmap its res names) and title. */
class HomeItemsAdapter : BaseQuickAdapter<HomeItems, BaseViewHolder>(R.layout.adapter_home_item_layout) {
    override fun convert(holder: BaseViewHolder, item: HomeItems) {
        holder.setText(R.id.tv_item, item.title)
        // Looks up by name, so res must be a mipmap name without its extension; an unknown name
        // gives 0, and the icon is left empty.
        val icon = context.resources.getIdentifier(item.res, "mipmap", context.packageName)
        holder.getView<ImageView>(R.id.iv_item).setImageResource(icon)
    }
}
