/*
 * Backs the shop screens with one shared set of LiveData streams and a lazily built ShopModel
 * repository. Each load or change method wraps an imported suspending function in the base class's
 * launch, and two of them also pass a message string. In this class's own bodies only
 * updateTotalPrice and toggleUseScore write to a stream directly. Public getters hand out the
 * private lazy LiveData, so each stream is created the first time anything reads it.
 */
package com.yzq.shop_module.view_model

import androidx.lifecycle.MutableLiveData
import app.shop.model.GoodsItem
import app.shop.repository.ShopModel
import app.shop.viewmodel.addToCartContinuation
import app.shop.viewmodel.AddressLiveDataSupplier
import app.shop.viewmodel.AddressListLiveDataSupplier
import app.shop.viewmodel.BannerListLiveDataSupplier
import app.shop.viewmodel.BooleanLiveDataFactory
import app.shop.viewmodel.BooleanLiveDataSupplier
import app.shop.viewmodel.cancelCollectContinuation
import app.shop.viewmodel.CartLiveDataFactory
import app.shop.viewmodel.loadCartList
import app.shop.viewmodel.CategoryLiveDataFactory
import app.shop.viewmodel.changeOrderStatusContinuation
import app.shop.viewmodel.collectContinuation
import app.shop.viewmodel.ConfirmOrdersLiveDataSupplier
import app.shop.viewmodel.deleteCheckedGoodsContinuation
import app.shop.viewmodel.disposeGoodsNumContinuation
import app.shop.viewmodel.DoubleLiveDataSupplier
import app.shop.viewmodel.getConfirmOrderContinuation
import app.shop.viewmodel.loadGoodsByCategory
import app.shop.viewmodel.loadGoodsCollectList
import app.shop.viewmodel.loadGoodsDetail
import app.shop.viewmodel.loadGoodsIndex
import app.shop.viewmodel.GoodsLiveDataFactory
import app.shop.viewmodel.ObjectLiveDataCreator
import app.shop.viewmodel.ObjectLiveDataFactory2
import app.shop.viewmodel.ObjectLiveDataInitializer
import app.shop.viewmodel.ObjectLiveDataProvider
import app.shop.viewmodel.ObjectLiveDataSupplier
import app.shop.viewmodel.OrderDetailLiveDataFactory
import app.shop.viewmodel.loadOrderDetails
import app.shop.viewmodel.loadOrderList
import app.shop.viewmodel.OrderListLiveDataFactory
import app.shop.viewmodel.payOrder
import app.shop.viewmodel.QuantityLiveDataFactory
import app.shop.viewmodel.RepositoryFactory
import app.shop.viewmodel.submitOrder
import com.yzq.common.data.Banner
import com.yzq.common.data.shop.request.RequestCart
import com.yzq.common.data.shop.response.Address
import com.yzq.common.data.shop.response.Goods
import com.yzq.common.data.shop.response.OrderDetail
import com.yzq.common.data.shop.response.RespConfirmOrders
import com.yzq.common.view_model.ApiServiceViewModel

class ShopViewModel : ApiServiceViewModel() {

    /**
     * Created on first access through RepositoryFactory, not when the view model is built.
     */
    val repository: ShopModel by lazy(RepositoryFactory)

    /**
     * None of these streams exists until its getter below is first read. Each is then created once
     * by its factory object.
     */
    private val indexItemsLiveData: MutableLiveData<List<GoodsItem>> by lazy(CategoryLiveDataFactory)
    private val bannersLiveData: MutableLiveData<List<Banner>> by lazy(BannerListLiveDataSupplier)
    private val goodsListLiveData: MutableLiveData<List<Goods>> by lazy(CartLiveDataFactory)
    private val selectedGoodsLiveData: MutableLiveData<Goods> by lazy(GoodsLiveDataFactory)
    private val operationLiveData: MutableLiveData<Any> by lazy(ObjectLiveDataSupplier)
    private val orderStatusChangeLiveData: MutableLiveData<Any> by lazy(ObjectLiveDataProvider)
    private val goodsCountLiveData: MutableLiveData<Int> by lazy(QuantityLiveDataFactory)
    private val totalPriceLiveData: MutableLiveData<Double> by lazy(DoubleLiveDataSupplier)
    private val deleteLiveData: MutableLiveData<Any> by lazy(ObjectLiveDataCreator)
    private val cartCountChangeLiveData: MutableLiveData<Any> by lazy(ObjectLiveDataInitializer)
    private val confirmOrdersLiveData: MutableLiveData<RespConfirmOrders> by lazy(ConfirmOrdersLiveDataSupplier)
    private val addressListLiveData: MutableLiveData<List<Address>> by lazy(AddressListLiveDataSupplier)
    private val addressLiveData: MutableLiveData<Address> by lazy(AddressLiveDataSupplier)
    private val collectedLiveData: MutableLiveData<Boolean> by lazy(BooleanLiveDataSupplier)
    private val useScoreLiveData: MutableLiveData<Boolean> by lazy(BooleanLiveDataFactory)
    private val orderListLiveData: MutableLiveData<List<OrderDetail>> by lazy(OrderListLiveDataFactory)
    private val orderDetailLiveData: MutableLiveData<OrderDetail> by lazy(OrderDetailLiveDataFactory)
    private val cancelCollectLiveData: MutableLiveData<Any> by lazy(ObjectLiveDataFactory2)

    val pageSize = 20  //默认页面大小
    /**
     * Set from outside; OrderListFragment resets it to 0 before each full
     * reload.
     */
    var currentPage: Int = 0
    var orderId = 0
    var categoryId = 0
    var goodsId = 0
    var isEditMode: Boolean = false
    /**
     * Starts as true, is recomputed on every updateTotalPrice call, and is exposed read-only as
     * isAllChecked.
     */
    private var allChecked: Boolean = true

    fun loadShopIndex() {
        launch { loadGoodsIndex() }
    }

    fun loadOrderDetail() {
        launch { loadOrderDetails() }
    }

    fun loadCollectedGoods() {
        launch { loadGoodsCollectList() }
    }

    fun addToCart() {
        launch { addToCartContinuation() }
    }

    fun deleteCheckedGoods() {
        launch { deleteCheckedGoodsContinuation() }
    }

    fun loadGoodsList() {
        launch { loadCartList() }
    }

    fun updateCart(carId: Int, goodsId: Int, delta: Int) {
        // The wrapper takes carId first but passes goodsId, delta and then carId to the
        // continuation, so mind the order when changing either side.
        launch { disposeGoodsNumContinuation(goodsId, delta, carId) }
    }

    fun loadCategoryGoods() {
        launch { loadGoodsByCategory() }
    }

    fun collectGoods() {
        launch { collectContinuation() }
    }

    fun createOrder(carts: List<RequestCart>) {
        // Unlike most actions here, a message string is passed to launch together with the body.
        launch("正在获取订单，请稍后...") { submitOrder(carts) }
    }

    fun submitCarts(carts: List<RequestCart>) {
        launch { getConfirmOrderContinuation(carts) }
    }

    fun loadPayInfo(payType: Int, orderId: Int) {
        // Also passes a message to launch, and forwards payType and orderId in that order.
        launch("正在获取支付信息") { payOrder(payType, orderId) }
    }

    fun loadOrders(type: Int) {
        // The type is the only argument. currentPage is not passed here.
        launch { loadOrderList(type) }
    }

    fun loadDetail(refresh: Boolean = true) {
        // refresh defaults to true and goes straight through to loadGoodsDetail.
        launch { loadGoodsDetail(refresh) }
    }

    /**
     * Adds currentPrice times carNum over the checked lines only. For example, checked lines at
     * 10.0 × 2 and 5.5 × 1 plus one unchecked line give 25.5 and a totalCount of 2. An empty list
     * gives 0.0 and leaves allChecked true. The !! throws if goodsList has no value yet.
     */
    fun updateTotalPrice() {
        var totalCount = 0
        var totalPrice = 0.0
        goodsList.value!!.forEach {
            if (it.checked) {
                totalPrice += it.currentPrice * it.carNum
                totalCount++
            }
        }
        // totalCount counts checked lines, not quantities, so it equals the list size only when
        // every line is checked. In the example above, 2 ≠ 3 gives false.
        allChecked = totalCount == goodsList.value!!.size
        // Only the price is published. The count is used just for allChecked and is not written to
        // goodsCount.
        totalPriceLiveData.value = totalPrice
    }

    fun changeOrderStatus(orderId: Int, status: Int) {
        // The wrapper takes orderId and then status, but the continuation receives status first.
        launch { changeOrderStatusContinuation(status, orderId) }
    }

    fun deleteGoods(goodsList: List<Goods>) {
        // Forwards the given goods to cancelCollectContinuation.
        launch { cancelCollectContinuation(goodsList) }
    }

    /**
     * Each getter returns the same lazy instance every time. The type is MutableLiveData, so
     * callers can also set values on it.
     */
    val indexItems: MutableLiveData<List<GoodsItem>> get() = indexItemsLiveData

    val banners: MutableLiveData<List<Banner>> get() = bannersLiveData

    val goodsList: MutableLiveData<List<Goods>> get() = goodsListLiveData

    val goods: MutableLiveData<Goods> get() = selectedGoodsLiveData

    val operation: MutableLiveData<Any> get() = operationLiveData

    /**
     * Returns orderStatusChangeLiveData; OrderListFragment observes it to refresh its list.
     */
    val orderStatusChange: MutableLiveData<Any> get() = orderStatusChangeLiveData

    val goodsCount: MutableLiveData<Int> get() = goodsCountLiveData

    val totalPrice: MutableLiveData<Double> get() = totalPriceLiveData

    val delete: MutableLiveData<Any> get() = deleteLiveData

    val cartCountChange: MutableLiveData<Any> get() = cartCountChangeLiveData

    val confirmOrders: MutableLiveData<RespConfirmOrders> get() = confirmOrdersLiveData

    val addressList: MutableLiveData<List<Address>> get() = addressListLiveData

    val address: MutableLiveData<Address> get() = addressLiveData

    val collected: MutableLiveData<Boolean> get() = collectedLiveData

    val useScore: MutableLiveData<Boolean> get() = useScoreLiveData

    /**
     * The type is inferred from the backing field as MutableLiveData<Any>.
     */
    val cancelCollect get() = cancelCollectLiveData

    val orderList: MutableLiveData<List<OrderDetail>> get() = orderListLiveData

    val orderDetail: MutableLiveData<OrderDetail> get() = orderDetailLiveData

    /**
     * Holds the result of the last updateTotalPrice call, or true if it has never run.
     */
    val isAllChecked get() = allChecked


    fun toggleUseScore() {
        // The flag flips only when scoreAmount is above zero. Both !! throw if confirm orders or
        // the use-score value has not been set.
        if (confirmOrders.value!!.scoreAmount > 0)
            // Writes the negated current value, so each call that passes the check sends observers
            // of useScore a new value.
            useScore.value = !useScore.value!!
    }
}
