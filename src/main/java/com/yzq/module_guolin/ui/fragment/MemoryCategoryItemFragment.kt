/*
 * Shows one child of a memorial hall entry as either a web page for content or a list of category,
 * media, article or image rows. The child arrives as JSON in the fragment arguments and is parsed
 * once, on first use. Its type then picks the layout, the adapter setup in initView and the rows
 * added in loadData, which needs the adapter that initView creates. Image rows are also gathered
 * into per-group photo lists, so a tap opens a preview of just that group at the tapped image. A
 * "refreshCollect" event on the EventBus, registered from onCreate to onDestroy, updates the
 * collect flag on a matching row.
 */
package com.yzq.module_guolin.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import app.common.init
import app.core.event.EventBus
import app.core.event.EventMessage
import app.memorial.entity.MemoryCategoryEntity
import app.memorial.entity.MemorialHallChildEntity
import app.util.json.JsonUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.yzq.common.data.CollectInfo
import com.yzq.common.data.media.Photo
import com.yzq.common.data.media.Photos
import com.yzq.lib_base.ui.BaseMvvmFragment
import com.yzq.module_guolin.R
import com.yzq.module_guolin.adapter.CommonMemoryAdapter
import com.yzq.module_guolin.ui.view.BaseWebView
import com.yzq.module_guolin.viewmodel.MemoryCategoryDetailViewModel

class MemoryCategoryItemFragment() :
    BaseMvvmFragment<MemoryCategoryDetailViewModel>(), BaseQuickAdapter.OnItemChildClickListener {

    // The child travels in the arguments, so the page can be re-created after the activity is.
    constructor(detail: MemorialHallChildEntity) : this() {
        // The key "detail" must match the one read by the lazy detail property below.
        arguments = Bundle().apply { putString("detail", JsonUtils.toJson(detail)) }
    }

    /**
     * Parsed on first access. requireArguments throws if the fragment was made with the
     * no-argument constructor and never given arguments, and the !! throws if the JSON does not
     * parse to an entity.
     */
    val detail: MemorialHallChildEntity by lazy {
        JsonUtils.fromJson(requireArguments().getString("detail"), MemorialHallChildEntity::class.java)!!
    }

    /**
     * Created in initView for the category, media, article and image types. For content pages it
     * is never set, which the event handler checks.
     */
    lateinit var commonAdapter: CommonMemoryAdapter

    /**
     * Holds every image photo of this page in the order it was added, across all groups. Each
     * Photo's third constructor argument is its index in this list.
     */
    var photos = mutableListOf<Photo>()
    var photoSet = Photos(photos)
    /**
     * Groups image photos by the id of the child they came from. A tap previews only the group
     * named by the row's parentId.
     */
    var photoMap = hashMapOf<Int, MutableList<Photo>>()


    /**
     * Media and article share the multimedia list layout. A type that matches no branch keeps the
     * category layout.
     */
    override fun getLayoutId(): Int {
        var id = R.layout.fragment_category
        when (detail.child.type) {
            MemorialHallChildEntity.TYPE_CATEGORY -> {
                id = R.layout.fragment_category
            }
            MemorialHallChildEntity.TYPE_CONTENT -> {
                id = R.layout.fragment_image_txt
            }
            MemorialHallChildEntity.TYPE_MEDIA -> {
                id = R.layout.fragment_multimedia_list
            }
            MemorialHallChildEntity.TYPE_IMAGE -> {
                id = R.layout.fragment_image_list
            }
            MemorialHallChildEntity.TYPE_ARTICLE -> {
                id = R.layout.fragment_multimedia_list
            }
        }
        return id;
    }

    /**
     * Adds rows to commonAdapter, so initView must already have run for the same type. Content
     * pages add nothing here.
     */
    override fun loadData() {
        super.loadData()
        when (detail.child.type) {
            // For these types, each entry in details becomes a row, and then the single detail, if
            // present, is added as one more row.
            MemorialHallChildEntity.TYPE_MEDIA, MemorialHallChildEntity.TYPE_IMAGE, MemorialHallChildEntity.TYPE_ARTICLE -> {
                detail.child.details?.map {
                    val entity = MemoryCategoryEntity()
                    entity.categoryDetail = it
                    entity.viewType = detail.child.type
                    commonAdapter.addData(entity)
                    // Only image items join the photo groups and get a parentId and index. Other
                    // types only become list rows.
                    if (detail.child.type == MemorialHallChildEntity.TYPE_IMAGE){
                        if(photoMap[detail.child.id]==null){
                            val photos2 = mutableListOf<Photo>()
                            photoMap[detail.child.id]=photos2
                        }
                        entity.parentId = detail.child.id
                        // count is read before the photo is added, so it is the image's 0-based
                        // index within its group. For example, three images get 0, 1 and 2, which
                        // the preview later uses as its start index.
                        entity.count = photoMap.get(detail.child.id)!!.size
                        // photos.size is read before the add, so the photo gets its index in the
                        // flat list that spans all groups.
                        val photo = Photo(entity.categoryDetail!!.title, entity.categoryDetail!!.pic, photos.size, entity.categoryDetail!!.info)
                        photos.add(photo)
                        photoMap[detail.child.id]!!.add(photo)
                    }
                }
                // Repeats the row and photo steps of the loop for the single detail, which lands
                // after all details rows.
                if (detail.child.detail != null) {
                    val entity = MemoryCategoryEntity()
                    entity.categoryDetail = detail.child.detail
                    entity.viewType = detail.child.type
                    commonAdapter.addData(entity)
                    if (detail.child.type == MemorialHallChildEntity.TYPE_IMAGE){
                        if(photoMap[detail.child.id]==null){
                            val photos2 = mutableListOf<Photo>()
                            photoMap[detail.child.id]=photos2
                        }
                        entity.parentId = detail.child.id
                        entity.count = photoMap.get(detail.child.id)!!.size
                        val photo = Photo(entity.categoryDetail!!.title, entity.categoryDetail!!.pic, photos.size,entity.categoryDetail!!.info)
                        photos.add(photo)
                        photoMap[detail.child.id]!!.add(photo)
                    }
                }
            }
            // Each sub-child adds a section title row, then its details rows, then its single
            // detail row, in that order.
            MemorialHallChildEntity.TYPE_CATEGORY -> {
                detail.child.childs?.map { child ->
                    val titleEntity = MemoryCategoryEntity()
                    titleEntity.viewType = MemorialHallChildEntity.TYPE_SECTION_TITLE
                    titleEntity.name = child.title
                    commonAdapter.addData(titleEntity)
                    if (child.details != null) {
                        var i = 1
                        child.details?.map {
                            val entity = MemoryCategoryEntity()
                            entity.viewType = child.type
                            entity.categoryDetail = it
                            if (entity.viewType == MemorialHallChildEntity.TYPE_IMAGE){
                                if(photoMap[child.id]==null){
                                    val photos2 = mutableListOf<Photo>()
                                    photoMap[child.id]=photos2
                                }

                                entity.parentId = child.id
                                // The title row's count is overwritten for each image, so after
                                // the loop it holds the last image's 0-based index. Three images
                                // leave it at 2.
                                titleEntity.count = photoMap.get(child.id)!!.size
                                val photo = Photo(entity.categoryDetail!!.title, entity.categoryDetail!!.pic, photos.size,entity.categoryDetail!!.info)
                                photos.add(photo)
                                photoMap[child.id]!!.add(photo)

                                // Numbering starts at 1 and only counts image items within this
                                // child.
                                entity.position = i
                                // Copies the title's count just set, so each image row holds its
                                // own 0-based group index, one less than its position. Positions
                                // 1, 2, 3 get counts 0, 1, 2.
                                entity.count = titleEntity.count
                                i++
                            }
                            commonAdapter.addData(entity)
                        }
                    }

                    // As an image, the single detail always gets position 1, but its count
                    // continues the group: after three details images it is 3.
                    if (child.detail != null) {
                        val entity = MemoryCategoryEntity()
                        entity.viewType = child.type
                        entity.categoryDetail = child.detail
                        if (entity.viewType == MemorialHallChildEntity.TYPE_IMAGE){
                            if(photoMap[child.id]==null){
                                val photos2 = mutableListOf<Photo>()
                                photoMap[child.id]=photos2
                            }
                            entity.parentId = child.id
                            titleEntity.count = photoMap.get(child.id)!!.size
                            val photo = Photo(entity.categoryDetail!!.title, entity.categoryDetail!!.pic, photos.size,entity.categoryDetail!!.info)
                            photos.add(photo)
                            photoMap[child.id]!!.add(photo)
                            entity.position = 1
                            entity.count = titleEntity.count
                        }

                        commonAdapter.addData(entity)
                    }
                }
            }
        }
    }


    /**
     * Each branch wires the views that exist in the layout chosen by getLayoutId for the same
     * type. A type that matches no branch leaves commonAdapter unset.
     */
    override fun initView() {
        super.initView()
        when (detail.child.type) {
            MemorialHallChildEntity.TYPE_CATEGORY -> {
                commonAdapter = CommonMemoryAdapter(mutableListOf())
                commonAdapter.setOnItemChildClickListener(this@MemoryCategoryItemFragment)
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.recy)
                recyclerView.init()
                // With row direction and wrap, flexbox places rows left to right and moves any row
                // that does not fit onto the next line.
                val layoutManager = FlexboxLayoutManager(activity).apply {
                    setAlignItems(AlignItems.STRETCH)
                    setFlexDirection(FlexDirection.ROW)
                    setJustifyContent(JustifyContent.FLEX_START)
                    setFlexWrap(FlexWrap.WRAP)
                }
                val recy = requireView().findViewById<RecyclerView>(R.id.recy)
                recy.adapter = commonAdapter
                recy.layoutManager = layoutManager
            }
            MemorialHallChildEntity.TYPE_CONTENT -> {
                // The web view loads the detail's HTML content only when a detail is present.
                // Otherwise it is left unloaded.
                if (detail.child.detail != null) {
                    val webView = requireView().findViewById<BaseWebView>(R.id.webview)
                    webView.loadHtml(detail.child.detail!!.content)
                }
            }
            MemorialHallChildEntity.TYPE_MEDIA, MemorialHallChildEntity.TYPE_ARTICLE -> {
                requireView().findViewById<RecyclerView>(R.id.media_recyclerView).init()
                commonAdapter = CommonMemoryAdapter(mutableListOf())
                requireView().findViewById<RecyclerView>(R.id.media_recyclerView).adapter =
                    commonAdapter
                commonAdapter.setOnItemChildClickListener(this@MemoryCategoryItemFragment)

            }

            MemorialHallChildEntity.TYPE_IMAGE -> {
                commonAdapter = CommonMemoryAdapter(mutableListOf())
                commonAdapter.setOnItemChildClickListener(this@MemoryCategoryItemFragment)
                val layoutManager = FlexboxLayoutManager(activity).apply {
                    setAlignItems(AlignItems.STRETCH)
                    setFlexDirection(FlexDirection.ROW)
                    setJustifyContent(JustifyContent.FLEX_START)
                    setFlexWrap(FlexWrap.WRAP)
                }
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.imgs_recyclerView)
                recyclerView.adapter = commonAdapter
                recyclerView.layoutManager = layoutManager
            }
        }
    }

    override fun initListener() {

    }

    override fun getViewModelClass(): Class<MemoryCategoryDetailViewModel> {
        return MemoryCategoryDetailViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life rather than its view's, so events can arrive
        // while no view or adapter exists.
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    override fun onEventMainThread(eventMsg: EventMessage) {
        when (eventMsg.key) {
            "refreshCollect" -> {
                val collectinfo =
                    eventMsg.data as CollectInfo
                // the web page layout has no list to update
                if (!::commonAdapter.isInitialized) return
                // Stops at the first row whose memId, as a string, equals the event id. Only that
                // row's collect flag changes.
                for (i in 0 until commonAdapter.itemCount) {
                    val data = commonAdapter.data[i] as MemoryCategoryEntity
                    if (collectinfo.id == data.categoryDetail?.memId?.toString()) {
                        data.categoryDetail?.collect = collectinfo.collect
                        break
                    }
                }
            }
        }

    }

    /**
     * position indexes commonAdapter.data, and the row's viewType picks the route to open.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = commonAdapter.data[position] as MemoryCategoryEntity
        when (item.viewType) {
            MemorialHallChildEntity.TYPE_MEDIA -> {
                // Media rows open the course detail page with the full detail as JSON plus its
                // title.
                val router = ARouter.getInstance().build("/course/courseDetail")
                    .withString("content", JsonUtils.toJson(item.categoryDetail))
                    .withString("courseTitle", item.categoryDetail!!.title)
                router.navigation()
            }
            MemorialHallChildEntity.TYPE_ARTICLE -> {
                // Article rows open the image-and-text page with the title and the full detail as
                // JSON.
                val router = ARouter.getInstance().build("/guolin/imagetxt")
                    .withString("title", item.categoryDetail!!.title)
                    .withString("content", JsonUtils.toJson(item.categoryDetail))
                router.navigation()
            }
            MemorialHallChildEntity.TYPE_IMAGE, MemorialHallChildEntity.TYPE_FULL_WIDTH_IMAGE -> {
                // The preview gets only the photos of the tapped row's group, with the row's count
                // as the start index. For example, tapping the second image of a group opens that
                // group at index 1. The !! throws if the row's parentId has no group.
                val photos = Photos(photoMap[item.parentId]!!);
                val router = ARouter.getInstance().build("/common/preview")
                    .withInt("index", item.count)
                    .withString("content", JsonUtils.toJson(photos))
                router.navigation()
            }
        }

    }
}
