/*
 * Predicate that keeps only tree nodes that are FileInfoItemNode instances.
 */
package cn.renletix.wjhfzj.ui.fragment

import cn.renletix.wjhfzj.bean.FileInfoItemNode
import node.TreeNode

object NodeIsFileItemFilter: (TreeNode) -> Boolean {
    override fun invoke(baseNode: TreeNode)  = baseNode is FileInfoItemNode
}
