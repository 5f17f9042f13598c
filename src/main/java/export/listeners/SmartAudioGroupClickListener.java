package export.listeners;

import android.view.View;
import android.widget.CheckBox;

import cn.renletix.wjhfzj.adapter.SmartAudioGroupAdapter;

import com.chad.library.adapter.base.BaseNodeAdapter;

import functions.BinaryFunction;
import node.AudioNode;
import provider.NodeItemProvider;

/**
 * Forwards checkbox clicks from the audio tree: kind 0 for a child row goes to the item callback,
 * kind 1 for a group row goes to the group callback.
 */
public final class SmartAudioGroupClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                NodeItemProvider provider = (AudioChildProvider) this.owner;
                AudioNode item = this.target;
                CheckBox cbSelect = this.checkBox;
                BaseNodeAdapter baseNodeAdapter = provider.getNodeAdapter();
                // Callbacks exist only on a group adapter; with any other adapter, or no callback
                // set, the click is dropped.
                SmartAudioGroupAdapter groupAdapter = baseNodeAdapter instanceof SmartAudioGroupAdapter ? (SmartAudioGroupAdapter) baseNodeAdapter : null;
                if (groupAdapter != null) {
                    BinaryFunction onItemCheckChanged = groupAdapter.onItemCheckChanged;
                    if (onItemCheckChanged != null) {
                        onItemCheckChanged.invoke(item, cbSelect.isChecked());
                    }
                }

                return;
            }

            // Any kind other than 0 is treated as a group row, so the owner must be a group
            // provider.
            default: {
                NodeItemProvider groupProvider = (AudioGroupProvider) this.owner;
                AudioNode item1 = this.target;
                CheckBox cbSelect1 = this.checkBox;
                BaseNodeAdapter adapter = groupProvider.getNodeAdapter();
                SmartAudioGroupAdapter groupAdapter = adapter instanceof SmartAudioGroupAdapter ? (SmartAudioGroupAdapter) adapter : null;
                if (groupAdapter != null) {
                    BinaryFunction onGroupCheckChanged = groupAdapter.onGroupCheckChanged;
                    if (onGroupCheckChanged != null) {
                        onGroupCheckChanged.invoke(item1, cbSelect1.isChecked());
                    }
                }
                return;
            }
        }
    }

    public final AudioNode target;
    public final CheckBox checkBox;
    /**
     * Cast by kind, so only the matching constructor may set the owner.
     */
    public final Object owner;
    public final int kind;

    public SmartAudioGroupClickListener(AudioChildProvider provider, AudioNode item, CheckBox cbSelect) {
        this.kind = 0;
        this.owner = provider;
        this.target = item;
        this.checkBox = cbSelect;
    }

    public SmartAudioGroupClickListener(AudioGroupProvider provider, AudioNode item, CheckBox cbSelect) {
        this.kind = 1;
        this.owner = provider;
        this.target = item;
        this.checkBox = cbSelect;
    }
}
