/*
 * Binds a sectioned list of files offered for export. Header rows show a per-type count and a
 * group title, and content rows are laid out by file type. Image and video rows get a Glide
 * thumbnail that scales up when checked. Audio rows get a round icon and a speech-bubble bar whose
 * width follows the clip length, and document rows get an icon chosen by MIME type. Checkbox
 * clicks go to CoverClickListener or ExportItemCheckListener, which are given this adapter and the
 * item.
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
import cn.renletix.module.ext.FileExtKt
import cn.renletix.wjhfzj.R
import cn.renletix.wjhfzj.bean.ExportFileEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.OffsetEdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import files.FileType
import files.StorageUtils
import util.formatTime
import export.listeners.CoverClickListener
import export.listeners.ExportItemCheckListener
import ext.ToastUtil
import ext.hide
import ext.show

/**
 * @describe 文件导出内容适配器
 */
class ExportFileContentAdapter(layoutResId: Int,
                               sectionHeadResId: Int = R.layout.view_export_file_content_header_layout) :
		BaseSectionQuickAdapter<ExportFileEntity, BaseViewHolder>(sectionHeadResId, layoutResId) {

	val mHandler by lazy { Handler(Looper.getMainLooper()) }

	var checkListener: ((position:Int, isChecked:Boolean)->Unit)? = null

	@SuppressLint("SetTextI18n")
	override fun convert(holder: BaseViewHolder, item: ExportFileEntity) {

		// A null fileInfoWrap, or a type matching no branch, binds nothing for that row.
		when (item.fileInfoWrap?.fileType) {
			FileType.ImageType.INSTANCE, FileType.VideoType.INSTANCE -> {
				item.fileInfoWrap?.run {
					val ivPhoto = holder.getView<ImageView>(R.id.iv_photo_cover)
					val tvName = holder.getView<TextView>(R.id.tv_name)
					val tvSize = holder.getView<TextView>(R.id.tv_file_size)
					val photoCheck = holder.getView<CheckBox>(R.id.cb_select)
					val photoSelected = holder.getView<View>(R.id.iv_item_checked)
					Glide.with(context)
							.load(filePath)
							.apply(RequestOptions()
									.placeholder(R.mipmap.icon_file_image)
							)
							.into(ivPhoto)
					tvSize.text = FileExtKt.formatFileSize(fileSize)
					// Shows the part after the first slash, e.g. "image/jpeg" gives "jpeg". A
					// value without a slash is shown whole.
					tvName.text = mimeType.run {
						if (contains("/")) {
							substring(indexOf("/") + 1)
						} else {
							this
						}
					}
					photoCheck.isChecked = isChecked
					// A new listener is set on every bind, so a reused checkbox acts on the
					// current item.
					photoCheck.setOnClickListener(CoverClickListener(
							this@ExportFileContentAdapter,
							photoCheck,
							ivPhoto,
							item))
					// Both branches set the scale and the marker because a reused view may still
					// carry the other state.
					if (isChecked) {
						//选中
						ivPhoto.scaleX = 1.2f
						ivPhoto.scaleY = 1.2f
						photoSelected.show()
					} else {
						//未选中
						ivPhoto.scaleX = 1.0f
						ivPhoto.scaleY = 1.0f
						photoSelected.hide()
					}

				}
			}

			FileType.AudioType.INSTANCE -> {

				item.fileInfoWrap?.run {

					val layoutContainer = holder.getView<ConstraintLayout>(R.id.constraint_layout)
					val ivIcon = holder.getView<ImageView>(R.id.iv_img)
					val tvAudio = holder.getView<TextView>(R.id.tv_audio)
					val tvFileTitle = holder.getView<TextView>(R.id.tv_file_title)
					val tvFileTime = holder.getView<TextView>(R.id.tv_file_time)
					val tvAudioTime = holder.getView<TextView>(R.id.tv_audio_time)
					var audioCheck = holder.getView<CheckBox>(R.id.cb_select)
					// Round tinted fill behind the audio icon, rebuilt on every bind.
					val iconShape = ShapeAppearanceModel.builder()
							.setAllCorners(CornerFamily.ROUNDED, 999f)
							.build()
					val iconDrawable = MaterialShapeDrawable(iconShape)
					iconDrawable.setTint(ContextCompat.getColor(context, R.color.audio_shape_bg_1))
					iconDrawable.paintStyle = Paint.Style.FILL
					ivIcon.background = iconDrawable

					val millisecond = ToastUtil.durationOf(filePath)
					// durationOf gives milliseconds, which are truncated to whole seconds, e.g.
					// 12500 ms gives 12.
					val seconds = (millisecond/1000).toInt()
					// Bubble with 6dp rounded corners and a 3dp outward triangle centred on its
					// left edge. The parent's clipChildren is turned off so the triangle, which
					// reaches past the view's bounds, can still be drawn.
					val bubbleShape = ShapeAppearanceModel.builder()
							.setAllCorners(RoundedCornerTreatment())
							.setAllCornerSizes(ToastUtil.dp(6f).toFloat())
							.setLeftEdge(OffsetEdgeTreatment(TriangleEdgeTreatment(
									ToastUtil.dp(3f).toFloat(), false),
									0f
							))
							.build()
					(tvAudio.parent as ViewGroup).clipChildren = false
					val bubbleDrawable = MaterialShapeDrawable(bubbleShape)
					bubbleDrawable.setTint(ContextCompat.getColor(context, R.color.audio_play_shape_bg))
					bubbleDrawable.paintStyle = Paint.Style.FILL
					tvAudio.background = bubbleDrawable
					val audioTimeParams = tvAudioTime.layoutParams as ConstraintLayout.LayoutParams
					val maxWidth = tvAudio.maxWidth//最大值
					val minWidth = tvAudio.minimumWidth//最小值
					//该音频最大宽度
					var audioWidth = (maxWidth - minWidth)*(seconds)/100 + minWidth
					// The width grows linearly from minWidth at 0 s to maxWidth at 100 s and is
					// capped there. For example, with min 60, max 260 and 25 s: (200*25)/100 + 60
					// = 110. The result is applied to tvAudioTime, not tvAudio.
					if (audioWidth > maxWidth) {
						audioTimeParams.width = maxWidth
					} else {
						audioTimeParams.width = audioWidth
					}
					tvAudioTime.text = ToastUtil.formatDuration(seconds)

					tvFileTitle.text = fileName
					tvFileTime.text = formatTime(createDateTime, "yyyy-MM-dd HH:mm")

					// Both states set a colour, so a reused row drops the other state's highlight.
					// Document rows below follow the same rule.
					layoutContainer.setBackgroundColor(
							Color.parseColor(if (isChecked) "#F5F5F5" else "#FFFFFF")
					)
					audioCheck.isChecked = isChecked
					// Audio rows pass 0 as ExportItemCheckListener's last argument, and document
					// rows pass 1.
					audioCheck.setOnClickListener(ExportItemCheckListener(
							this@ExportFileContentAdapter,
							item,
							audioCheck,
							0))
				}
			}

			FileType.DocumentType.INSTANCE -> {
				item.fileInfoWrap?.run {
					val layoutContainer = holder.getView<ConstraintLayout>(R.id.constraint_layout)
					val docCheck = holder.getView<CheckBox>(R.id.cb_select)
					val ivDocIcon = holder.getView<ImageView>(R.id.iv_doc)
					holder.setText(R.id.tv_file_title, fileName)
					holder.setText(R.id.tv_file_size, FileExtKt.formatFileSize(fileSize))
					holder.setText(R.id.tv_file_time, formatTime(createDateTime, "yyyy-MM-dd HH:mm"))
					layoutContainer.setBackgroundColor(
							Color.parseColor(if (isChecked) "#F5F5F5" else "#FFFFFF")
					)
					docCheck.isChecked = isChecked
					docCheck.setOnClickListener(ExportItemCheckListener(
							this@ExportFileContentAdapter,
							item,
							docCheck,
							1))

					// An unlisted MIME type returns early, so the icon a recycled view already had
					// is cleared first.
					ivDocIcon.setBackgroundResource(0)
					// The lists are checked in order, so a MIME type found in more than one list
					// gets the first matching icon.
					val iconRes = when {
						StorageUtils.EXCEL_EXTENSIONS.contains(mimeType) -> R.mipmap.icon_doc_xlsx
						StorageUtils.PPT_EXTENSIONS.contains(mimeType)   -> R.mipmap.icon_doc_ppt
						StorageUtils.TXT_EXTENSIONS.contains(mimeType)   -> R.mipmap.icon_doc_txt
						StorageUtils.WORD_EXTENSIONS.contains(mimeType)  -> R.mipmap.icon_doc_word
						StorageUtils.PDF_EXTENSIONS.contains(mimeType)   -> R.mipmap.icon_doc_pdf
						else                                           -> return
					}
					ivDocIcon.setBackgroundResource(iconRes)
				}
			}

			else -> {}
		}
	}

	/**
	 * Only the four known types set the count text; for example, a document header with fileCounts
	 * 5 formats its template with 5. For any other type, tvTotal keeps whatever text it had, while
	 * the title is always set.
	 */
	override fun convertHeader(helper: BaseViewHolder, item: ExportFileEntity) {
		val tvTotal = helper.getView<TextView>(R.id.tv_file_count)
		val tvTitle = helper.getView<TextView>(R.id.tv_title)
		when {
			item.fileType == FileType.ImageType.INSTANCE   -> {
				tvTotal.text = "图片%d项".format(item.fileCounts)
			}
			item.fileType == FileType.AudioType.INSTANCE   -> {
				tvTotal.text = "音频%d项".format(item.fileCounts)
			}
			item.fileType == FileType.VideoType.INSTANCE   -> {
				tvTotal.text = "视频%d项".format(item.fileCounts)
			}
			item.fileType == FileType.DocumentType.INSTANCE -> {
				tvTotal.text = "文档%d项".format(item.fileCounts)
			}
		}
		tvTitle.text = item.groupTitle
	}
}
