package cn.renletix.wjhfzj.adapter;

import cn.renletix.wjhfzj.bean.FileInfoItemNode;
import cn.renletix.wjhfzj.bean.FileInfoTitleNode;

import com.chad.library.adapter.base.BaseNodeAdapter;

import d5.e_2;

import adapterhelper.SmartAudioGroupItemProvider;
import adapterhelper.SmartAudioGroupTitleProvider;

import java.util.List;

import k3.a_2;

import m5.l_2;
import m5.p_2;

import w1.b_2;

public final class SmartAudioGroupAdapter extends BaseNodeAdapter {
    public p_2<? super b_2, ? super Boolean, e_2> onChildCheckChanged;
    public p_2<? super b_2, ? super Boolean, e_2> onGroupCheckChanged;
    public l_2<? super b_2, e_2> onNodeClick;

    /**
     * Providers are registered in the order title then item, matching the view types returned
     * below.
     */
    public SmartAudioGroupAdapter() {
        super(null, 1);
        z(new SmartAudioGroupTitleProvider());
        z(new SmartAudioGroupItemProvider());
    }

    /**
     * View type 0 is a title node, 1 is an item node; any other node class throws, so new node
     * kinds need a provider and a branch here.
     */
    @Override
    public int getItemType(List<? extends b_2> data, int position) {
        a_2.e(data, "data");
        b_2 baseNode = data.get(position);
        if (baseNode instanceof FileInfoTitleNode) {
            return 0;
        }
        if (baseNode instanceof FileInfoItemNode) {
            return 1;
        }
        throw new RuntimeException("SmartAudioGroupAdapter node type error");
    }
}
