package listener

import android.view.View
import cn.renletix.wjhfzj.adapter.HomeAdapter
import cn.renletix.wjhfzj.bean.HomeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** Hands the tapped cell of [entity]'s grid to the home adapter's callback. */
class HomeItemClickListener(private val homeAdapter: HomeAdapter, private val entity: HomeEntity) : OnItemClickListener {
    /**
     * position indexes entity.items, so the grid must show exactly that list in that order;
     * otherwise the wrong item is sent, or an out-of-bounds error is thrown.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        homeAdapter.callBack(entity.items[position])
    }
}
