package com.yzq.module_guolin.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import app.common.RecyclerViewHelper
import com.app.event.EventBus
import com.app.event.EventMessage
import app.memorial.entity.MemoryCategoryEntity
import app.memorial.entity.MemorialHallChildEntity
import app.memorial.entity.MemorialHallChildEntity.CHILD_TYPES
import app.util.json.JsonUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.yzq.common.data.CollectInfo
import com.yzq.common.data.media.Photo
import com.yzq.common.data.media.Photos
import com.yzq.lib_base.ui.BaseMvvmFragment
import com.yzq.module_guolin.R
import com.yzq.module_guolin.adapter.CommonMemoryAdapter
import com.yzq.module_guolin.ui.view.BaseWebView
import com.yzq.module_guolin.viewmodel.MemoryCategoryDetailViewModel

/**
 * Shows one child of a memorial hall. detail.child.type picks the layout in getLayoutId, the list
 * setup in initView and how items are filled in loadData, so the same type value must be handled
 * in all three.
 */
class MemoryCategoryItemFragment(val detail: MemorialHallChildEntity) :
    BaseMvvmFragment<MemoryCategoryDetailViewModel>(), BaseQuickAdapter.OnItemChildClickListener {

    lateinit var commonAdapter: CommonMemoryAdapter

    /**
     * A flat list of every photo this fragment has added. Each Photo's third argument is its index
     * here, read before it is added, so the first photo gets 0, the next 1, and so on across all
     * groups.
     */
    var photos = mutableListOf<Photo>()
    var photoSet = Photos(photos)
    /**
     * Photos grouped by child id. The preview opened from a tap gets only the group of the tapped
     * item, not the flat list.
     */
    var photoMap = hashMapOf<Int, MutableList<Photo>>()


    override fun getLayoutId(): Int {
        // Used when the type matches none of the branches below.
        var id = R.layout.fragment_category
        when (detail.child.type) {
            CHILD_TYPES.getTypeHeader() -> {
                id = R.layout.fragment_category
            }
            CHILD_TYPES.getTypeContent() -> {
                id = R.layout.fragment_image_txt
            }
            CHILD_TYPES.getTypeLoading() -> {
                id = R.layout.fragment_multimedia_list
            }
            CHILD_TYPES.getTypeFooter() -> {
                id = R.layout.fragment_image_list
            }
            CHILD_TYPES.getTypeEmpty() -> {
                id = R.layout.fragment_multimedia_list
            }
        }
        return id;
    }

    /**
     * Relies on initView having created commonAdapter for every type handled here. The content
     * type only loads a web page, so it has no branch.
     */
    override fun loadData() {
        super.loadData()
        when (detail.child.type) {
            CHILD_TYPES.getTypeLoading(), CHILD_TYPES.getTypeFooter(), CHILD_TYPES.getTypeEmpty() -> {
                detail.child.details?.map {
                    val entity = MemoryCategoryEntity()
                    entity.categoryDetail = it
                    entity.type = detail.child.type
                    commonAdapter.addData(entity)
                    // Only footer items join the photo groups and get a parentId and index. Other
                    // types only become list rows.
                    if (detail.child.type == CHILD_TYPES.getTypeFooter()){
                        // Creates the group the first time this id is seen, so the later !!
                        // lookups cannot fail.
                        if(photoMap[detail.child.id]==null){
                            val photos2 = mutableListOf<Photo>()
                            photoMap[detail.child.id]=photos2
                        }
                        entity.parentId = detail.child.id
                        // Set before the photo is added, so this is the item's zero-based index in
                        // its group. The third photo in a group gets 2, and that value is the
                        // preview's start index.
                        entity.count = photoMap.get(detail.child.id)!!.size
                        val photo = Photo(entity.categoryDetail!!.title, entity.categoryDetail!!.pic, photos.size, entity.categoryDetail!!.info)
                        photos.add(photo)
                        photoMap[detail.child.id]!!.add(photo)
                    }
                }
                // A single detail, if present, is added after the details list and joins the same
                // group.
                if (detail.child.detail != null) {
                    val entity = MemoryCategoryEntity()
                    entity.categoryDetail = detail.child.detail
                    entity.type = detail.child.type
                    commonAdapter.addData(entity)
                    if (detail.child.type == CHILD_TYPES.getTypeFooter()){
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
            CHILD_TYPES.getTypeHeader() -> {
                detail.child.childs?.map { child ->
                    val titleEntity = MemoryCategoryEntity()
                    // Each child gets a title row before its items.
                    titleEntity.type = CHILD_TYPES.getTypeMore()
                    titleEntity.name = child.title
                    commonAdapter.addData(titleEntity)
                    if (child.details != null) {
                        var i = 1
                        child.details?.map {
                            val entity = MemoryCategoryEntity()
                            entity.type = child.type
                            entity.categoryDetail = it
                            if (entity.type == CHILD_TYPES.getTypeFooter()){
                                if(photoMap[child.id]==null){
                                    val photos2 = mutableListOf<Photo>()
                                    photoMap[child.id]=photos2
                                }

                                entity.parentId = child.id
                                // Overwritten for every photo, so after the loop it holds the
                                // index of the child's last photo.
                                titleEntity.count = photoMap.get(child.id)!!.size
                                val photo = Photo(entity.categoryDetail!!.title, entity.categoryDetail!!.pic, photos.size,entity.categoryDetail!!.info)
                                photos.add(photo)
                                photoMap[child.id]!!.add(photo)

                                // Numbering starts at 1 and only counts footer items within this
                                // child.
                                entity.position = i
                                entity.count = titleEntity.count
                                i++
                            }
                            commonAdapter.addData(entity)
                        }
                    }

                    if (child.detail != null) {
                        val entity = MemoryCategoryEntity()
                        entity.type = child.type
                        entity.categoryDetail = child.detail
                        if (entity.type == CHILD_TYPES.getTypeFooter()){
                            if(photoMap[child.id]==null){
                                val photos2 = mutableListOf<Photo>()
                                photoMap[child.id]=photos2
                            }
                            entity.parentId = child.id
                            titleEntity.count = photoMap.get(child.id)!!.size
                            val photo = Photo(entity.categoryDetail!!.title, entity.categoryDetail!!.pic, photos.size,entity.categoryDetail!!.info)
                            photos.add(photo)
                            photoMap[child.id]!!.add(photo)
                            // A lone detail is always numbered 1.
                            entity.position = 1
                            entity.count = titleEntity.count
                        }

                        commonAdapter.addData(entity)
                    }
                }
            }
        }
    }


    override fun initView() {
        super.initView()
        when (detail.child.type) {
            CHILD_TYPES.getTypeHeader() -> {
                commonAdapter = CommonMemoryAdapter(mutableListOf())
                commonAdapter.setOnItemChildClickListener(this@MemoryCategoryItemFragment)
                // This must run before loadData, which adds rows to commonAdapter.
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.recy)
                RecyclerViewHelper.initRecyclerView(recyclerView)
                val layoutManager = FlexboxLayoutManager(activity).apply {
                    g(4)
                    j(0)
                    h(0)
                    i(1)
                }
                val recy = requireView().findViewById<RecyclerView>(R.id.recy)
                recy.adapter = commonAdapter
                recy.layoutManager = layoutManager
            }
            CHILD_TYPES.getTypeContent() -> {
                if (detail.child.detail != null) {
                    val webView = requireView().findViewById<BaseWebView>(R.id.webview)
                    webView.loadData(detail.child.detail!!.content)
                }
            }
            CHILD_TYPES.getTypeLoading(), CHILD_TYPES.getTypeEmpty() -> {
                RecyclerViewHelper.initRecyclerView(requireView().findViewById(R.id.media_recyclerView))
                commonAdapter = CommonMemoryAdapter(mutableListOf())
                requireView().findViewById<RecyclerView>(R.id.media_recyclerView).adapter =
                    commonAdapter
                commonAdapter.setOnItemChildClickListener(this@MemoryCategoryItemFragment)

            }

            CHILD_TYPES.getTypeFooter() -> {
                commonAdapter = CommonMemoryAdapter(mutableListOf())
                commonAdapter.setOnItemChildClickListener(this@MemoryCategoryItemFragment)
                val layoutManager = FlexboxLayoutManager(activity).apply {
                    g(4)
                    j(0)
                    h(0)
                    i(1)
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
        // Registered for the fragment's whole life, not just its view. Events that arrive while
        // the view is gone still update the adapter's data.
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
                // Ids are compared as strings. Only the first item with a matching memId is
                // updated.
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

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = commonAdapter.data[position] as MemoryCategoryEntity
        when (item.type) {
            CHILD_TYPES.getTypeLoading() -> {
                val router = ARouter.getInstance().build("/course/courseDetail")
                    .withString("content", JsonUtils.toJson2(item.categoryDetail))
                    .withString("courseTitle", item.categoryDetail!!.title)
                router.navigation()
            }
            CHILD_TYPES.getTypeEmpty() -> {
                val router = ARouter.getInstance().build("/guolin/imagetxt")
                    .withString("title", item.categoryDetail!!.title)
                    .withString("content", JsonUtils.toJson2(item.categoryDetail))
                router.navigation()
            }
            CHILD_TYPES.getTypeFooter(), CHILD_TYPES.getTypeError() -> {
                // Starts the preview on this item's group, at the item's index within that group.
                val photos = Photos(photoMap[item.parentId]!!);
                val router = ARouter.getInstance().build("/common/preview")
                    .withInt("index", item.count)
                    .withString("content", JsonUtils.toJson2(photos))
                router.navigation()
            }
        }

    }
}
