/*
 * Predicate true for checked file nodes; any other node type fails the cast.
 */
package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.wjhfzj.bean.FileInfoItemNode
import node.TreeNode

object NodeCheckedFilter : (TreeNode) -> Boolean {

    override fun invoke(baseNode: TreeNode) = (baseNode as FileInfoItemNode).fileInfoWrap.isChecked
}
