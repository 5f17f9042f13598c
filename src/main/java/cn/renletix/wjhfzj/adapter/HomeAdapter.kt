/*
 * Binds each home section as a title plus a nested four-column grid of its items. Every bind
 * creates a fresh GridLayoutManager and HomeItemsAdapter over a new list copied from the items. It
 * attaches a HomeItemClickListener that is given this adapter and the section. callBack starts as
 * a no-op lambda.
 */
package cn.renletix.wjhfzj.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.bean.HomeEntity
import cn.renletix.wjhfzj.bean.HomeItems
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import listener.HomeItemClickListener
import ui.HomeItemsAdapter

class HomeAdapter: BaseQuickAdapter<HomeEntity, BaseViewHolder>(R.layout.adapter_home_layout) {

	var callBack:(homeItems: HomeItems)->Unit = {}

	override fun convert(helper: BaseViewHolder, item: HomeEntity) {
		helper.setText(R.id.tv_title, item.title)
		item.run {
			val rv = helper.getView<RecyclerView>(R.id.item_recycler_view)
			rv.layoutManager = GridLayoutManager(rv.context, 4)
			val homeItemsAdapter = HomeItemsAdapter()
			homeItemsAdapter.setList(items.toList())
			homeItemsAdapter.setOnItemClickListener(HomeItemClickListener(this@HomeAdapter, item))
			rv.adapter = homeItemsAdapter
		}
	}
}
