/*
 * Shows exported files in four tabs (video, image, audio, document), each page an
 * ExportFileContentFragment inside a ViewPager2 linked to a TabLayout. The toolbar's select-all
 * checkbox, its delete item and the share button all act on whichever page is current. The page
 * fragments and the last selected tab are kept in fields, so when the view is rebuilt the same
 * pages come back and the last tab is restored. initData's page selection depends on the adapter
 * that initView installs.
 */
package cn.renletix.wjhfzj.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.renletix.module.databind.FragmentDataBinding
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.databinding.FragmentExportFileLayoutBinding
import com.google.android.material.tabs.TabLayoutMediator
import ext.applyWindowInsets
import files.FileType

class ExportFileFragment : BaseNavigationFragment() {

    companion object {
        /**
         * These three arrays line up by index (0 video, 1 image, 2 audio, 3 document), and
         * TAB_ARRAY's size sets how many pages are created.
         */
        val TAB_ARRAY = arrayOf("视频", "图片", "语音", "文件")
        val TITLE_ARRAY = arrayOf("导出的视频", "导出的图片", "导出的语音", "导出的文件")
        val FILE_TYPE_ARRAY = arrayOf(
            FileType.VideoType.INSTANCE, FileType.ImageType.INSTANCE,
            FileType.AudioType.INSTANCE, FileType.DocumentType.INSTANCE
        )
    }

    private val mBinding by FragmentDataBinding(FragmentExportFileLayoutBinding::class.java, this)
    /**
     * Filled only once and reused on every view rebuild, so a page's index always equals its
     * ViewPager2 position.
     */
    private val mFragments = mutableListOf<ExportFileContentFragment>()

    private var mTabLayoutMediator: TabLayoutMediator? = null
    // The tab the user was on, kept while the view is rebuilt (e.g. back from the preview); -1 before the first page.
    private var mCurrentTab = -1
    /**
     * Looked up again on every access, and the cast requires the menu_select_all action view to be
     * a CheckBox.
     */
    private val selectAllCheckBox
        get() = mBinding.toolbar.menu.findItem(R.id.menu_select_all).actionView as CheckBox

    override fun initData() {
        super.initData()
        // A saved tab wins over the argument. For example, opened with position 2 but later swiped
        // to 1, a rebuild returns to 1. With no arguments it falls back to 0.
        val position = if (mCurrentTab >= 0) mCurrentTab else arguments?.getInt("position") ?: 0
        // false jumps straight to the page without a scroll animation.
        mBinding.viewPager.setCurrentItem(position, false)
    }

    override fun initListener() {
        super.initListener()
        selectAllCheckBox.setOnClickListener {
            // By the time the click arrives the checkbox has already toggled, so the label and the
            // page's selection follow the new checked state.
            selectAllCheckBox.text = if (selectAllCheckBox.isChecked) "取消全选" else "全选"
            mFragments[mBinding.viewPager.currentItem].selectAll(selectAllCheckBox.isChecked)
        }
        mBinding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                // Delete applies only to the page that is currently visible.
                R.id.menu_del -> mFragments[mBinding.viewPager.currentItem].delete()
            }
            // Returns true for every item, so every click counts as handled.
            true
        }
        mBinding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.toolbar.title = TITLE_ARRAY[position]
                // Recorded here so initData can restore this tab after the view is rebuilt.
                mCurrentTab = position
            }

        })
        mBinding.tvShare.setOnClickListener {
            mFragments[mBinding.viewPager.currentItem].share()
        }
    }

    override fun initView() {
        super.initView()
        // Guards against adding a second set of pages when the view is created again.
        if (mFragments.isEmpty()) {
            TAB_ARRAY.forEachIndexed { index, s ->
                mFragments.add(ExportFileContentFragment.newInstance(index))
            }
        }

        mBinding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // A limit of 4 keeps every one of the four pages created, whichever page is current.
        mBinding.viewPager.offscreenPageLimit = 4
        // A new adapter is made on each rebuild, but it returns the existing instances from
        // mFragments.
        mBinding.viewPager.adapter = ExportFileFragmentViewPagerAdapter()
        // Clears any old tabs before the mediator fills the layout from the adapter.
        mBinding.tabLayout.removeAllTabs()
        mTabLayoutMediator = TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            if (position < TAB_ARRAY.size) {
                tab.text = TAB_ARRAY[position]
            }
        }
        mTabLayoutMediator?.apply {
            // Attaches only if it is not already attached.
            if (!this.isAttached) {
                this.attach()
            }
        }

        // Keep the content below the status bar and the bottom bar above the navigation bar / keyboard
        mBinding.flContent.applyWindowInsets { v, insets, padding ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            )
            // Adds the status bar (or IME) top inset to the view's original top padding. Side and
            // bottom padding are left as they are.
            v.setPadding(v.paddingLeft, padding.top + systemBars.top, v.paddingRight, v.paddingBottom)
        }
        mBinding.rlBottomParent.applyWindowInsets { v, insets, padding ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            )
            (v.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = systemBars.bottom
        }
    }


    /**
     * Lets a page sync the checkbox when its own selection changes, keeping the label consistent
     * with the click handler.
     */
    fun isSelectAll(isAll: Boolean) {
        selectAllCheckBox.isChecked = isAll
        selectAllCheckBox.text = if (selectAllCheckBox.isChecked) "取消全选" else "全选"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unlinks the tabs from the destroyed pager. The next initView builds and attaches a new
        // mediator.
        mTabLayoutMediator?.apply {
            this.detach()
        }
    }

    /**
     * Ties the pages to this fragment's child fragment manager and lifecycle.
     */
    inner class ExportFileFragmentViewPagerAdapter : FragmentStateAdapter(this@ExportFileFragment) {
        override fun createFragment(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getItemCount(): Int = mFragments.size

    }

}
