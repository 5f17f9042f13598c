/*
 * Relays a checkbox click in the smart audio group list to the matching adapter callback. Kind 0,
 * built for an item provider, calls the child-check callback; kind 1, built for a title provider,
 * calls the group-check callback. Both pass the stored node and the checkbox's state at click
 * time.
 */
package export.listeners;

import android.view.View;
import android.widget.CheckBox;

import cn.renletix.wjhfzj.adapter.SmartAudioGroupAdapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

import adapterhelper.SmartAudioGroupItemProvider;
import adapterhelper.SmartAudioGroupTitleProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SmartAudioGroupClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Any kind other than 0 takes the group path, and the constructors only produce 0 and 1.
        switch (this.kind) {
            case 0: {
                BaseNodeProvider provider = (SmartAudioGroupItemProvider) this.owner;
                BaseNode item = this.target;
                CheckBox cbSelect = this.checkBox;
                BaseNodeAdapter baseNodeAdapter = provider.getAdapter();
                // The provider's adapter is used only when it is a SmartAudioGroupAdapter;
                // otherwise, or when the callback is unset, the click is ignored.
                SmartAudioGroupAdapter groupAdapter = baseNodeAdapter instanceof SmartAudioGroupAdapter ? (SmartAudioGroupAdapter) baseNodeAdapter : null;
                if (groupAdapter != null) {
                    Function2<? super BaseNode, ? super Boolean, Unit> onChildCheckChanged = groupAdapter.onChildCheckChanged;
                    if (onChildCheckChanged != null) {
                        // The node passed is the one given to the constructor, so a view that
                        // shows a different item needs a new listener to report it.
                        onChildCheckChanged.invoke(item, cbSelect.isChecked());
                    }
                }

                return;
            }

            default: {
                BaseNodeProvider groupProvider = (SmartAudioGroupTitleProvider) this.owner;
                BaseNode item = this.target;
                CheckBox cbSelect = this.checkBox;
                BaseNodeAdapter adapter = groupProvider.getAdapter();
                SmartAudioGroupAdapter groupAdapter = adapter instanceof SmartAudioGroupAdapter ? (SmartAudioGroupAdapter) adapter : null;
                if (groupAdapter != null) {
                    // Group rows use a separate callback from child rows, so a title checkbox
                    // never reaches onChildCheckChanged.
                    Function2<? super BaseNode, ? super Boolean, Unit> onGroupCheckChanged = groupAdapter.onGroupCheckChanged;
                    if (onGroupCheckChanged != null) {
                        onGroupCheckChanged.invoke(item, cbSelect.isChecked());
                    }
                }
                return;
            }
        }
    }

    public final BaseNode target;
    public final CheckBox checkBox;
    public final Object owner;
    public final int kind;

    public SmartAudioGroupClickListener(SmartAudioGroupItemProvider provider, BaseNode item, CheckBox cbSelect) {
        this.kind = 0;
        this.owner = provider;
        this.target = item;
        this.checkBox = cbSelect;
    }

    public SmartAudioGroupClickListener(SmartAudioGroupTitleProvider provider, BaseNode item, CheckBox cbSelect) {
        this.kind = 1;
        this.owner = provider;
        this.target = item;
        this.checkBox = cbSelect;
    }
}
