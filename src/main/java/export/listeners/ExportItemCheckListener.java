/*
 * Reports a checkbox click on an export item to the adapter's check listener, passing the item's
 * adapter position and the checkbox's current state.
 */
package export.listeners;

import android.view.View;
import android.widget.CheckBox;

import cn.renletix.wjhfzj.adapter.ExportFileContentAdapter;
import cn.renletix.wjhfzj.bean.ExportFileEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExportItemCheckListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Every kind reports the item's check state the same way.
        final ExportFileContentAdapter adapter = this.adapter;
        ExportFileEntity item = this.item;
        CheckBox cbSelect = this.checkBox;
        // The check listener is optional, and with none set the click has no effect; the kind
        // passed to the constructor is stored but does not change this path.
        Function2<Integer, Boolean, Unit> checkListener = adapter.getCheckListener();
        if (checkListener != null) {
            checkListener.invoke(adapter.getItemPosition(item), cbSelect.isChecked());
        }
    }

    public final int kind;
    public final ExportFileContentAdapter adapter;
    public final ExportFileEntity item;
    public final CheckBox checkBox;

    public ExportItemCheckListener(ExportFileContentAdapter adapter, ExportFileEntity item, CheckBox checkBox, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.checkBox = checkBox;
    }
}
