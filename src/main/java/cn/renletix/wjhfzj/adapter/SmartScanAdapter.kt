/*
 * Binds scanned files to list rows. It picks one of three layouts by item type: photos and videos
 * become image tiles, audio becomes a bubble whose width grows with duration, and documents get an
 * icon chosen by type. A checkbox click in any row writes the state back into the FileInfoWrap's
 * isChecked, reports position and state to checkedChangeListener, and asks for the row to rebind.
 * Checked state lives in the items, so every bind restyles the row from it. setEditMode rebinds
 * all rows, but only image tiles read the flag.
 */
package cn.renletix.wjhfzj.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.renletix.module.ext.FileExtKt.formatFileSize
import cn.renletix.module.model.FileInfoWrap
import cn.renletix.wjhfzj.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.OffsetEdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import files.StorageUtils
import ext.ToastUtil
import ext.hide
import ext.show
import logging.log
import util.formatTime

class SmartScanAdapter : BaseMultiItemQuickAdapter<FileInfoWrap, BaseViewHolder>(null) {

    /**
     * Called after a checkbox click in any row type, with the item's position from getItemPosition
     * and its new checked state; when null, nobody is told.
     */
    var checkedChangeListener: ((Int, Boolean) -> Unit)? = null
    /**
     * Read only by the photo and video branch, where it enables or disables the checkbox.
     */
    private var editMode = false
    /**
     * Main-thread handler, created on first use, that posts the delayed rebinds for audio and
     * document rows.
     */
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    init {
        // Photos and videos share the image layout and the same branch in convert. Documents use the
        // document layout and audio the audio layout.
        addItemType(FileInfoWrap.ITEM_PHOTO, R.layout.adapter_photo_item_layout)
        addItemType(FileInfoWrap.ITEM_VIDEO, R.layout.adapter_photo_item_layout)
        addItemType(FileInfoWrap.ITEM_DOC, R.layout.adapter_doc_item_layout)
        addItemType(FileInfoWrap.ITEM_AUDIO, R.layout.adapter_audio_item_layout)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(status: Boolean) {
        // Nothing rebinds when the mode is unchanged; otherwise every row rebinds so image tiles
        // pick up the new enabled state.
        if (editMode != status) {
            notifyDataSetChanged()
            editMode = status
        }
    }

    override fun convert(holder: BaseViewHolder, item: FileInfoWrap) {
        when (item.itemType) {
            FileInfoWrap.ITEM_PHOTO, FileInfoWrap.ITEM_VIDEO -> {
                val imageCover = holder.getView<ImageView>(R.id.iv_photo_cover)
                val tvType = holder.getView<TextView>(R.id.tv_name)
                val tvFileSize = holder.getView<TextView>(R.id.tv_file_size)
                val checkBox = holder.getView<CheckBox>(R.id.cb_select)
                val cover = holder.getView<View>(R.id.iv_item_checked)
                log("filePath=${item.filePath}")
                Glide.with(context).load(item.filePath).apply(
                    RequestOptions().placeholder(R.mipmap.icon_file_image)
                ).into(imageCover)
                tvFileSize.text = formatFileSize(item.fileSize)
                // Shows the part after the first slash, so "image/jpeg" gives "jpeg"; a value
                // without a slash is shown as it is.
                tvType.text = if (item.mimeType.contains("/")) {
                    item.mimeType.substring(item.mimeType.indexOf("/") + 1)
                } else {
                    item.mimeType
                }
                // Outside edit mode the user can't toggle the checkbox, but it still shows the
                // stored state.
                checkBox.isEnabled = editMode
                checkBox.isChecked = item.isChecked
                // Stores the clicked state in the item and scales the cover at once. It then asks
                // for a rebind, which sets scale and overlay again from isChecked.
                checkBox.setOnClickListener {
                    item.isChecked = checkBox.isChecked
                    val scale = if (item.isChecked) 1.2f else 1f
                    imageCover.scaleX = scale
                    imageCover.scaleY = scale
                    notifyItemChanged(getItemPosition(item))
                    checkedChangeListener?.invoke(getItemPosition(item), item.isChecked)
                }
                // Every bind sets both scale and overlay, since a recycled view may still carry
                // the other state.
                if (item.isChecked) {
                    imageCover.scaleX = 1.2f
                    imageCover.scaleY = 1.2f
                    cover.show()
                } else {
                    imageCover.scaleX = 1f
                    imageCover.scaleY = 1f
                    cover.hide()
                }
            }
            FileInfoWrap.ITEM_AUDIO -> {
                val parent = holder.getView<ConstraintLayout>(R.id.constraint_layout)
                val ivIcon = holder.getView<ImageView>(R.id.iv_img)
                val tvFileTitle = holder.getView<TextView>(R.id.tv_file_title)
                val tvFileTime = holder.getView<TextView>(R.id.tv_file_time)
                val tvAudioTime = holder.getView<TextView>(R.id.tv_audio_time)
                val tvAudio = holder.getView<TextView>(R.id.tv_audio)
                val checkBox = holder.getView<CheckBox>(R.id.cb_select)
                // A corner radius far larger than the icon rounds its white backing as much as its
                // size allows.
                val iconShape = ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, 999f)
                    .build()
                val iconDrawable = MaterialShapeDrawable(iconShape).apply {
                    setTint(ContextCompat.getColor(context, R.color.white))
                    setPaintStyle(Paint.Style.FILL)
                }
                ivIcon.background = iconDrawable
                // The value from durationOf is divided by 1000 with the remainder dropped; for
                // example, 2500 becomes 2.
                val seconds =
                    ToastUtil.durationOf(item.filePath).div(1000).toInt()
                val group = tvAudio.parent as ViewGroup
                // Speech-bubble shape: 6 dp rounded corners plus a 3 dp triangle on the left edge,
                // pointing outward because the inside flag is false, with no offset.
                val builder = ShapeAppearanceModel.builder()
                    // 使用圆的角边
                    .setAllCorners(
                        RoundedCornerTreatment()
                    )
                    // 角边的大小
                    .setAllCornerSizes(
                        ToastUtil.dp(
                            6f
                        ).toFloat()
                    )
                    .setLeftEdge(
                        OffsetEdgeTreatment(
                            TriangleEdgeTreatment(
                                ToastUtil.dp(
                                    3f
                                ).toFloat(), false
                            ), 0f
                        )
                    )
                // 是否剪切箭头
                group.clipChildren = false
                val bubbleShape = builder.build()
                val bubbleDrawable = MaterialShapeDrawable(bubbleShape).apply {
                    setTint(ContextCompat.getColor(context, R.color.audio_play_shape_bg))
                    setPaintStyle(Paint.Style.FILL)
                }
                tvAudio.background = bubbleDrawable
                val layoutParams =
                    tvAudioTime.layoutParams as ConstraintLayout.LayoutParams
                // 对长度不足的进行填充
                val maxSize = tvAudio.maxWidth
                val minSize = tvAudio.minimumWidth
                // Width grows linearly from the minimum and reaches the maximum at 100 seconds.
                // With min 100 and max 300, 30 seconds gives 100 + 30*200/100 = 160, while 150
                // seconds gives 400, which is clamped to 300 below. Multiplying before dividing
                // keeps integer division from dropping the fraction early.
                val width =
                    minSize + seconds.times((maxSize - minSize)).div(100)
                // The bounds come from tvAudio, while the width is applied to tvAudioTime's layout
                // params.
                if (width > maxSize) {
                    layoutParams.width = maxSize
                } else {
                    layoutParams.width = width
                }
                // A duration of zero or less shows the file size instead.
                tvAudioTime.text = if (seconds > 0) ToastUtil.formatDuration(seconds) else formatFileSize(
                    item.fileSize
                )
                tvFileTitle.text = item.fileName
                tvFileTime.text = formatTime(item.createDateTime, "yyyy-MM-dd HH:mm")
                // Checked rows get a light grey background and others white; both cases are set
                // because rows are reused.
                parent.setBackgroundColor(
                    Color.parseColor(
                        if (item.isChecked) "#F5F5F5" else "#FFFFFF"
                    )
                )
                // The listener hears of the change at once, while the row's rebind is posted 100
                // ms later on the main thread.
                checkBox.setOnClickListener {
                    item.isChecked = checkBox.isChecked
                    mHandler.postDelayed(
                        { notifyItemChanged(getItemPosition(item)) },
                        100
                    )
                    checkedChangeListener?.invoke(getItemPosition(item), item.isChecked)
                }
                // Setting isChecked from code doesn't fire the click listener, so binding never
                // reports a change.
                checkBox.isChecked = item.isChecked
            }
            FileInfoWrap.ITEM_DOC -> {
                val parent = holder.getView<ConstraintLayout>(R.id.constraint_layout)
                val checkBox = holder.getView<CheckBox>(R.id.cb_select)
                val ivImage = holder.getView<ImageView>(R.id.iv_doc)
                holder.setText(R.id.tv_file_title, item.fileName)
                holder.setText(R.id.tv_file_size, formatFileSize(item.fileSize))
                holder.setText(R.id.tv_file_time, formatTime(item.createDateTime, "yyyy-MM-dd HH:mm"))
                parent.setBackgroundColor(
                    Color.parseColor(
                        if (!item.isChecked) "#FFFFFF" else "#F5F5F5"
                    )
                )
                // Same flow as audio rows: store the state, report it, then rebind 100 ms later.
                checkBox.setOnClickListener {
                    item.isChecked = checkBox.isChecked
                    mHandler.postDelayed(
                        { notifyItemChanged(getItemPosition(item)) },
                        100
                    )
                    checkedChangeListener?.invoke(getItemPosition(item), item.isChecked)
                }
                when {
                    // The first set that contains mimeType picks the icon, so the order decides
                    // when a value is in more than one set.
                    StorageUtils.PDF_EXTENSIONS.contains(item.mimeType) -> {
                        ivImage.setBackgroundResource(R.mipmap.icon_doc_pdf)
                    }
                    StorageUtils.TXT_EXTENSIONS.contains(item.mimeType) -> {
                        ivImage.setBackgroundResource(R.mipmap.icon_doc_txt)
                    }
                    StorageUtils.WORD_EXTENSIONS.contains(item.mimeType) -> {
                        ivImage.setBackgroundResource(R.mipmap.icon_doc_word)
                    }
                    StorageUtils.EXCEL_EXTENSIONS.contains(item.mimeType) -> {
                        ivImage.setBackgroundResource(R.mipmap.icon_doc_xlsx)
                    }
                    StorageUtils.PPT_EXTENSIONS.contains(item.mimeType) -> {
                        ivImage.setBackgroundResource(R.mipmap.icon_doc_ppt)
                    }
                    // No listed type: the icon a recycled row had is cleared.
                    else -> ivImage.setBackgroundResource(0)
                }
                checkBox.isChecked = item.isChecked
            }
        }
    }
}
