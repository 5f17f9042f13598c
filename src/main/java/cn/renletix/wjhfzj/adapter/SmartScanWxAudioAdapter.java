/*
 * Renders scanned audio files as rows showing the name, the formatted size and the creation time.
 * Each row has a check box, and its background turns grey while the file is checked. Check box
 * changes go to a listener built from this adapter and the bound item.
 */
package cn.renletix.wjhfzj.adapter;

import android.graphics.Color;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.renletix.module.ext.FileExtKt;
import cn.renletix.module.model.FileInfoWrap;
import cn.renletix.wjhfzj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import adapterhelper.WxAudioCheckChangeListener;

import kotlin.jvm.internal.Intrinsics;

import time.TimeKt;

public final class SmartScanWxAudioAdapter extends BaseQuickAdapter<FileInfoWrap, BaseViewHolder> {

    public SmartScanWxAudioAdapter() {
        super(R.layout.item_smart_scan_wx_audio, null);
    }

    @Override
    public void convert(BaseViewHolder holder, FileInfoWrap item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ConstraintLayout constraintLayout = holder.getView(R.id.cl_root);
        CheckBox checkBox = holder.getView(R.id.cb_wx_audio_file);
        holder.setText(R.id.tv_file_name, item.getFileName());
        holder.setText(R.id.tv_file_size, FileExtKt.formatFileSize(item.getFileSize()));
        holder.setText(R.id.tv_file_create_time, TimeKt.format(item.getCreateDateTime(), null, 1));
        // The listener is replaced before setChecked below, so restoring the checked state fires
        // this item's listener and not the one left by the row's previous item.
        checkBox.setOnCheckedChangeListener(new WxAudioCheckChangeListener(this, item));
        // "#F5F5F5" marks a checked row and "#FFFFFF" an unchecked one, and it is set on every
        // bind because holders are recycled.
        constraintLayout.setBackgroundColor(Color.parseColor(item.isChecked() ? "#F5F5F5" : "#FFFFFF"));
        checkBox.setChecked(item.isChecked());
    }
}
