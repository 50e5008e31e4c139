/*
 * Builds the memorial hall's main list from three row kinds. Header and footer rows share one
 * branch that shows a category title, a "more" link, a divider and a picture. Content rows show a
 * square picture with a title. Taps are handled by listener objects that receive this adapter and
 * the row's entity. notifyActivity and showVipDialog both end in the activity's showVipDialog once
 * the activity field has been assigned.
 */
package com.yzq.module_guolin.adapter

import android.annotation.SuppressLint
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import app.image.ImageLoader
import app.memorial.click.FeedbackOrCategoryClickListener
import app.memorial.click.CategoryClickListener
import app.memorial.click.TitleHeightAdjuster
import app.memorial.click.IndexCategoryClickListener
import app.memorial.entity.MemorialHallMainEntity

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rishabhharit.roundedimageview.RoundedImageView
import com.yzq.module_guolin.R
import com.yzq.module_guolin.ui.activity.MemorialHallMainListActivity

class MemorialHallMainListAdapter(data: MutableList<MemorialHallMainEntity>) :
    BaseMultiItemQuickAdapter<MemorialHallMainEntity, BaseViewHolder>(data) {


    //宽高
    private val itemWidth = ScreenUtils.getScreenWidth() / 3 - SizeUtils.dp2px(
        16f
    )


    /**
     * Nullable, so showVipDialog does nothing until an activity is assigned.
     */
    var activity: MemorialHallMainListActivity? = null


    companion object {


        @JvmStatic
        fun notifyActivity(adapter: MemorialHallMainListAdapter) {
            adapter.showVipDialog();

        }

    }

    fun showVipDialog() {
        activity?.showVipDialog()
    }

    init {
        // Logs itemWidth, which is one third of the screen less 16dp: at 1080px and density 3 that
        // is 360−48=312px.
        LogUtils.d("宽高度：", itemWidth)
        addItemType(
            MemorialHallMainEntity.TYPE_HEADER,
            R.layout.item_category_title_layout
        )
        addItemType(
            MemorialHallMainEntity.TYPE_CONTENT,
            R.layout.item_img_txt_content_layout
        )
        addItemType(
            MemorialHallMainEntity.TYPE_FOOTER,
            R.layout.item_category_img_content_layout
        )

    }


    @SuppressLint("SetTextI18n", "NewApi")
    override fun convert(helper: BaseViewHolder, item: MemorialHallMainEntity) {

        when (item.viewType) {

            MemorialHallMainEntity.TYPE_HEADER, MemorialHallMainEntity.TYPE_FOOTER -> {

                helper.setText(R.id.tv_category, item.child.title)

                val more_ind = helper.getView<AppCompatImageView>(R.id.category_more_ind)
                val category_more= helper.getView<android.view.View>(R.id.category_more)

                // The cast requires category_more to be an AppCompatTextView in both the header
                // and the footer layout; otherwise binding throws ClassCastException.
                val more = category_more as AppCompatTextView


                // The more link shows on every header row, and on a footer row only when its state
                // equals TYPE_HEADER; all other footer rows hide it.
                if (item.viewType == MemorialHallMainEntity.TYPE_HEADER || item.state == MemorialHallMainEntity.TYPE_HEADER) {
                    more.visibility = android.view.View.VISIBLE
                    more_ind.visibility = android.view.View.VISIBLE
                    more.setOnClickListener(FeedbackOrCategoryClickListener(this, item))
                } else {
                    // INVISIBLE rather than GONE keeps the link's space, so the title line keeps
                    // the same layout either way.
                    more.visibility = android.view.View.INVISIBLE
                    more_ind.visibility = android.view.View.INVISIBLE
                }


                val divider = helper.getView<android.view.View>(R.id.category_divider)
                // The first row gets a white divider, and the others get gray.
                divider.setBackgroundResource(if (item.isFirst) R.color.white else R.color.bg_gray)


                //图片加载


                val img = helper.getView<RoundedImageView>(R.id.iv_img)

                // Only footer rows load the child's picture here; header rows load nothing into
                // iv_img.
                if (item.viewType == MemorialHallMainEntity.TYPE_FOOTER) {
                    ImageLoader.load(img, item.child.pic, false)
                }

                // This checks the child's own type, which is separate from the row's viewType used
                // above.
                val type = item.child.type

                // The image becomes clickable only when the child's own type is header, footer,
                // media or article.
                if (type == MemorialHallMainEntity.TYPE_HEADER || type == MemorialHallMainEntity.TYPE_FOOTER || type == MemorialHallMainEntity.TYPE_MEDIA || type == MemorialHallMainEntity.TYPE_ARTICLE) {
                    if (img != null) {
                        img.setOnClickListener(CategoryClickListener(this, item))
                    }
                } else {
                    // A recycled row must not keep the listener of the row it showed before.
                    img?.setOnClickListener(null)
                }

            }
            MemorialHallMainEntity.TYPE_CONTENT -> {

                val img = helper.getView<RoundedImageView>(R.id.iv_child_img)
                // The content picture is square, itemWidth on both sides, and that width is also
                // passed to the loader.
                img.layoutParams.width = itemWidth

                img.layoutParams.height = itemWidth
                ImageLoader.load(img, item.child.pic, itemWidth)
                val tv_child_title = helper.getView<TextView>(R.id.tv_child_title)

                // post defers the adjuster until after this binding, so it runs after the setText
                // below has applied the title.
                tv_child_title.post(TitleHeightAdjuster(tv_child_title))

                helper.setText(R.id.tv_child_title, item.child.title)

                val layout_img_txt_content =
                    helper.getView<LinearLayoutCompat>(R.id.layout_img_txt_content)

                // The whole content cell takes the tap, not only the picture.
                layout_img_txt_content.setOnClickListener(
                    IndexCategoryClickListener(
                        this,
                        item
                    )
                )

            }


        }


    }

}
