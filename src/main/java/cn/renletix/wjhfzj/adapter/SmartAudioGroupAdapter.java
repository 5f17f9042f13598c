/*
 * Shows a two-level tree of file title nodes and file item nodes. Each node class maps to a view
 * type, so the matching registered provider draws it. The three public callback fields stay null
 * until the host assigns them, and the code shown here never invokes them.
 */
package cn.renletix.wjhfzj.adapter;

import cn.renletix.wjhfzj.bean.FileInfoItemNode;
import cn.renletix.wjhfzj.bean.FileInfoTitleNode;

import com.chad.library.adapter.base.BaseNodeAdapter;

import adapterhelper.SmartAudioGroupItemProvider;
import adapterhelper.SmartAudioGroupTitleProvider;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SmartAudioGroupAdapter extends BaseNodeAdapter {
    public Function2<? super BaseNode, ? super Boolean, Unit> onChildCheckChanged;
    public Function2<? super BaseNode, ? super Boolean, Unit> onGroupCheckChanged;
    public Function1<? super BaseNode, Unit> onNodeClick;

    public SmartAudioGroupAdapter() {
        super(null);
        // getItemType returns 0 for title nodes and 1 for item nodes, so these numbers must match
        // the item types the two providers declare.
        addNodeProvider(new SmartAudioGroupTitleProvider());
        addNodeProvider(new SmartAudioGroupItemProvider());
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        BaseNode baseNode = data.get(position);
        if (baseNode instanceof FileInfoTitleNode) {
            return 0;
        }
        if (baseNode instanceof FileInfoItemNode) {
            return 1;
        }
        // Any other node class fails at once instead of being drawn by the wrong provider.
        throw new RuntimeException("SmartAudioGroupAdapter node type error");
    }
}
