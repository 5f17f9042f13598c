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
import java.io.File

/**
 * Multi-type list of scan results. The layout is chosen by itemType, and each type has its own
 * bind branch in convert.
 */
class SmartScanAdapter : BaseMultiItemQuickAdapter<FileInfoWrap, BaseViewHolder>(null) {

    var checkedChangeListener: ((Int, Boolean) -> Unit)? = null
    private var editMode = false
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    init {
        // Types 1 and 4 share the image layout and the same branch in convert. Type 3 uses the
        // document layout and type 2 the junk layout.
        addItemType(1, R.layout.adapter_photo_item_layout)
        addItemType(4, R.layout.adapter_photo_item_layout)
        addItemType(3, R.layout.adapter_doc_item_layout)
        addItemType(2, R.layout.adapter_audio_item_layout)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(status: Boolean) {
        // notifyDataSetChanged only schedules a rebind, so the rebind still sees the new editMode
        // assigned on the next line. An unchanged status triggers no refresh.
        if (editMode != status) {
            notifyDataSetChanged()
            editMode = status
        }
    }

    override fun convert(holder: BaseViewHolder, item: FileInfoWrap) {
        val itemNode = item
        when (itemNode.itemType) {
            1, 4 -> {
                val imageCover = holder.getView<ImageView>(R.id.iv_photo_cover)
                val tvType = holder.getView<TextView>(R.id.tv_name)
                val fileSize = holder.getView<TextView>(R.id.tv_file_size)
                val checkBox = holder.getView<CheckBox>(R.id.cb_select)
                val cover = holder.getView<View>(R.id.iv_item_checked)
                val file = File(itemNode.filePath)
                log("filePath=${itemNode.filePath}")
                Glide.with(context).load(itemNode.filePath).apply(
                    RequestOptions().placeholder(R.mipmap.icon_file_image)
                ).into(imageCover)
                fileSize.text = formatFileSize(itemNode.fileSize)
                // Shows the subtype after the first slash, e.g. "image/jpeg" gives "jpeg". A value
                // without a slash is shown whole.
                tvType.text = if (itemNode.mimeType.contains("/")) {
                    itemNode.mimeType.substring(itemNode.mimeType.indexOf("/") + 1)
                } else {
                    itemNode.mimeType
                }
                // Only image rows read editMode. Outside edit mode their checkbox cannot be
                // toggled.
                checkBox.isEnabled = editMode
                checkBox.isChecked = itemNode.isChecked
                // The listener is set again on every bind because holders are recycled. The
                // position is looked up from the item, not the holder, so it follows the item if
                // rows move.
                checkBox.setOnClickListener {
                    itemNode.isChecked = checkBox.isChecked
                    val scale = if (itemNode.isChecked) 1.2f else 1f
                    imageCover.scaleX = scale
                    imageCover.scaleY = scale
                    notifyItemChanged(getItemPosition(itemNode))
                    checkedChangeListener?.invoke(getItemPosition(itemNode), itemNode.isChecked)
                }
                // Both branches set scale and cover explicitly. Otherwise a recycled holder would
                // keep the last row's enlarged or covered look.
                if (itemNode.isChecked) {
                    imageCover.scaleX = 1.2f
                    imageCover.scaleY = 1.2f
                    cover.show()
                } else {
                    imageCover.scaleX = 1f
                    imageCover.scaleY = 1f
                    cover.hide()
                }
            }
            2 -> {
                val parent = holder.getView<ConstraintLayout>(R.id.constraint_layout)
                val roundRectView = holder.getView<ImageView>(R.id.iv_img)
                val tvAppName = holder.getView<TextView>(R.id.tv_file_title)
                val tvLastUse = holder.getView<TextView>(R.id.tv_file_time)
                val tvSize = holder.getView<TextView>(R.id.tv_audio_time)
                val tvProgress = holder.getView<TextView>(R.id.tv_audio)
                val checkBox = holder.getView<CheckBox>(R.id.cb_select)
                // A corner size far beyond any row height gives fully rounded ends.
                val roundRectShape = ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, 999f)
                    .build()
                val roundRectDrawable = MaterialShapeDrawable(roundRectShape).apply {
                    setTint(ContextCompat.getColor(context, R.color.white))
                    setPaintStyle(Paint.Style.FILL)
                }
                roundRectView.background = roundRectDrawable
                // The getDuration value is divided by 1000 and truncated. It sets the bar width
                // below, and the duration text when above zero.
                val fileSize =
                    ToastUtil.durationOf(itemNode.filePath).div(1000).toInt()
                val group = tvProgress.parent as ViewGroup
                val builder = ShapeAppearanceModel.builder()
                    // 使用圆的角边
                    .setAllCorners(
                        RoundedCornerTreatment()
                    )
                    // 角边的大小
                    .setAllCornerSizes(
                        ToastUtil.dp(
                            3f + 3f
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
                val progressView = builder.build()
                val revealDrawable = MaterialShapeDrawable(progressView).apply {
                    setTint(ContextCompat.getColor(context, R.color.audio_play_shape_bg))
                    setPaintStyle(Paint.Style.FILL)
                }
                tvProgress.background = revealDrawable
                val layoutParams =
                    tvSize.layoutParams as ConstraintLayout.LayoutParams
                // 对长度不足的进行填充
                val maxSize = tvProgress.maxWidth
                val minSize = tvProgress.minimumWidth
                // Multiplying before dividing keeps integer precision. For example, min 40, max
                // 240, value 50 gives 40 + 50 * 200 / 100 = 140.
                val width =
                    minSize + fileSize.times((maxSize - minSize)).div(100)
                // Values above 100 would pass maxWidth, so the width is clamped.
                if (width > maxSize) {
                    layoutParams.width = maxSize
                } else {
                    layoutParams.width = width
                }
                // Zero or less falls back to the byte size.
                tvSize.text = if (fileSize > 0) ToastUtil.formatDuration(fileSize) else formatFileSize(
                    itemNode.fileSize
                )
                tvAppName.text = itemNode.fileName
                tvLastUse.text = formatTime(itemNode.createDateTime, "yyyy-MM-dd HH:mm")
                // Checked rows get a grey background, unchecked rows white.
                parent.setBackgroundColor(
                    Color.parseColor(
                        if (itemNode.isChecked) "#F5F5F5" else "#FFFFFF"
                    )
                )
                checkBox.setOnClickListener {
                    itemNode.isChecked = checkBox.isChecked
                    // The rebind runs 100 ms later on the main looper. The listener below is
                    // therefore called before the row redraws.
                    mHandler.postDelayed(
                        { notifyItemChanged(getItemPosition(itemNode)) },
                        100
                    )
                    checkedChangeListener?.invoke(getItemPosition(itemNode), itemNode.isChecked)
                }
                checkBox.isChecked = itemNode.isChecked
            }
            3 -> {
                val parent = holder.getView<ConstraintLayout>(R.id.constraint_layout)
                val checkBox = holder.getView<CheckBox>(R.id.cb_select)
                val ivImage = holder.getView<ImageView>(R.id.iv_doc)
                holder.setText(R.id.tv_file_title, itemNode.fileName)
                holder.setText(R.id.tv_file_size, formatFileSize(itemNode.fileSize))
                holder.setText(R.id.tv_file_time, formatTime(itemNode.createDateTime, "yyyy-MM-dd HH:mm"))
                parent.setBackgroundColor(
                    Color.parseColor(
                        if (!itemNode.isChecked) "#FFFFFF" else "#F5F5F5"
                    )
                )
                checkBox.setOnClickListener {
                    itemNode.isChecked = checkBox.isChecked
                    mHandler.postDelayed(
                        { notifyItemChanged(getItemPosition(itemNode)) },
                        100
                    )
                    checkedChangeListener?.invoke(getItemPosition(itemNode), itemNode.isChecked)
                }
                when {
                    // Checks run in order, and the first list containing mimeType picks the icon.
                    StorageUtils.PDF_EXTENSIONS.contains(itemNode.mimeType) -> {
                        ivImage.setBackgroundResource(R.mipmap.icon_doc_pdf)
                    }
                    StorageUtils.TXT_EXTENSIONS.contains(itemNode.mimeType) -> {
                        ivImage.setBackgroundResource(R.mipmap.icon_doc_txt)
                    }
                    StorageUtils.WORD_EXTENSIONS.contains(itemNode.mimeType) -> {
                        ivImage.setBackgroundResource(R.mipmap.icon_doc_word)
                    }
                    StorageUtils.EXCEL_EXTENSIONS.contains(itemNode.mimeType) -> {
                        ivImage.setBackgroundResource(R.mipmap.icon_doc_xlsx)
                    }
                    StorageUtils.PPT_EXTENSIONS.contains(itemNode.mimeType) -> {
                        ivImage.setBackgroundResource(R.mipmap.icon_doc_ppt)
                    }
                    // No listed type: the icon a recycled row had is cleared.
                    else -> ivImage.setBackgroundResource(0)
                }
                checkBox.isChecked = itemNode.isChecked
            }
        }
    }
}
