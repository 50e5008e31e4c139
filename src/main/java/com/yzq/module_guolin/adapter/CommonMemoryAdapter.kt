/*
 * Turns a list of memory-category entries into rows of six kinds. init maps each view type to a
 * layout, and convert switches on the entry's viewType to fill that layout. Most rows are filled
 * from the entry's categoryDetail; section titles are filled from the entry's name. Media and
 * article rows show a picture with text, image rows show a picture sized from the screen width,
 * content rows render HTML in a web view, and full-width rows show a wide picture. Tappable views
 * are registered with addOnClickListener, so their taps go to the item-child click listener the
 * host sets on the adapter rather than being handled here.
 */
package com.yzq.module_guolin.adapter

import android.annotation.SuppressLint

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import app.image.ImageLoader
import app.memorial.entity.MemoryCategoryEntity
import app.memorial.entity.MemorialHallChildEntity

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rishabhharit.roundedimageview.RoundedImageView
import com.yzq.module_guolin.R
import com.yzq.module_guolin.ui.view.BaseWebView

/**
 * Binds each MemoryCategoryEntity by its type; every type except the section title requires
 * categoryDetail to be non-null, because the !! throws otherwise.
 */
class CommonMemoryAdapter(data: MutableList<MemoryCategoryEntity>) :
    BaseMultiItemQuickAdapter<MemoryCategoryEntity,
            BaseViewHolder>(data) {
    //item之间的间距
    private var itemSpacing = SizeUtils.dp2px(5f)

    //两列图片时每张图片的宽度
    val itemWidth = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(
        16f
    )

    /**
     * Media and article map to the same layout, which is why convert can bind both in one branch
     * that looks up the same view ids.
     */
    init {

        addItemType(
            MemorialHallChildEntity.TYPE_MEDIA,
            R.layout.item_common_content
        )
        addItemType(
            MemorialHallChildEntity.TYPE_ARTICLE,
            R.layout.item_common_content
        )
        addItemType(
            MemorialHallChildEntity.TYPE_IMAGE,
            R.layout.item_categoory_image_list
        )
        addItemType(
            MemorialHallChildEntity.TYPE_SECTION_TITLE,
            R.layout.sub_category_title_layout
        )
        addItemType(
            MemorialHallChildEntity.TYPE_CONTENT,
            R.layout.fragment_image_txt
        )
        addItemType(
            MemorialHallChildEntity.TYPE_FULL_WIDTH_IMAGE,
            R.layout.item_image_style_full_width
        )

    }


    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: MemoryCategoryEntity) {

        when (item.viewType) {

            // Media and article share one layout and binding; they differ only in how many title
            // lines are allowed.
            MemorialHallChildEntity.TYPE_MEDIA, MemorialHallChildEntity.TYPE_ARTICLE -> {
                val img = helper.getView<AppCompatImageView>(R.id.iv_course)
                ImageLoader.load(img, item.categoryDetail!!.pic)
                helper.setText(R.id.tv_course_title, item.categoryDetail!!.title)
                helper.setText(R.id.tv_course_content, item.categoryDetail!!.info)
                // The play count is appended after a fixed label, so a null count would show as
                // the text null.
                helper.setText(R.id.tv_play_count, "播放量：" + item.categoryDetail!!.playCount)
                helper.addOnClickListener(R.id.layout_course)
                val titleTextView = helper.getView<AppCompatTextView>(R.id.tv_course_title)
                if (item.viewType == MemorialHallChildEntity.TYPE_MEDIA) {
                    titleTextView!!.maxLines = 2
                } else {
                    titleTextView!!.maxLines = 1
                }

            }
            MemorialHallChildEntity.TYPE_IMAGE -> {

                val img = helper.getView<RoundedImageView>(R.id.iv_img)

                // Position 0 keeps whatever margins it already has. Odd positions put the spacing
                // on the left and even ones on the right: with 5dp at density 3, position 1 gets a
                // 15px left margin and position 2 a 15px right margin.
                if (item.position > 0) {
                    // Both casts require the image's parent to be a LinearLayoutCompat; any other
                    // parent makes binding throw ClassCastException.
                    if (item.position % 2 != 0) {
                        (img.layoutParams as LinearLayoutCompat.LayoutParams).leftMargin =
                            itemSpacing
                        (img.layoutParams as LinearLayoutCompat.LayoutParams).rightMargin = 0
                    } else {

                        (img.layoutParams as LinearLayoutCompat.LayoutParams).leftMargin = 0
                        (img.layoutParams as LinearLayoutCompat.LayoutParams).rightMargin =
                            itemSpacing

                    }
                }

                // itemWidth is half the screen less 16dp, and the height is 3/2 of it in integer
                // math. On a 1080px screen at density 3, the width is 540−48=492 and the height is
                // 492*3/2=738.
                img.layoutParams.width = itemWidth
                img.layoutParams.height = img.layoutParams.width * 3 / 2

                // The same width and height set on the layout params are passed to the loader
                // along with the picture.
                ImageLoader.load(
                    img,
                    item.categoryDetail!!.pic,
                    img.layoutParams.width,
                    img.layoutParams.height
                )
                helper.addOnClickListener(R.id.iv_img)

            }
            MemorialHallChildEntity.TYPE_CONTENT -> {
                val webView = helper.getView<BaseWebView>(R.id.webview)
                // The entry's content goes to loadHtml as markup; a null categoryDetail throws
                // here before anything is loaded.
                webView.loadHtml(item.categoryDetail!!.content)
            }
            MemorialHallChildEntity.TYPE_SECTION_TITLE -> {

                helper.setText(R.id.tv_category, item.name)
            }
            MemorialHallChildEntity.TYPE_FULL_WIDTH_IMAGE -> {
                // On a 1080px screen at density 3 the width becomes 1080−30*2=1020px.
                val img = helper.getView<RoundedImageView>(R.id.full_width_img)

                // Spans the screen width less 10dp on each side; the height is left as the layout
                // defines it.
                img.layoutParams.width =
                    ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10f) * 2

                // Unlike the image rows, this load passes no target size.
                ImageLoader.load(img, item.categoryDetail!!.pic)
                helper.addOnClickListener(R.id.full_width_img)
            }
        }
    }


}
