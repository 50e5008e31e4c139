package com.yzq.shop_module.view_model

import androidx.lifecycle.MutableLiveData
import app.shop.model.GoodsItem
import app.shop.repository.GoodsTransformer
import app.shop.viewmodel.AddToCartContinuation
import app.shop.viewmodel.AddressLiveDataSupplier
import app.shop.viewmodel.AddressListLiveDataSupplier
import app.shop.viewmodel.BannerListLiveDataSupplier
import app.shop.viewmodel.BooleanLiveDataFactory
import app.shop.viewmodel.BooleanLiveDataSupplier
import app.shop.viewmodel.CancelCollectContinuation
import app.shop.viewmodel.CartLiveDataFactory
import app.shop.viewmodel.CartListCoroutine
import app.shop.viewmodel.CategoryLiveDataFactory
import app.shop.viewmodel.ChangeOrderStatusContinuation
import app.shop.viewmodel.CollectContinuation
import app.shop.viewmodel.ConfirmOrdersLiveDataSupplier
import app.shop.viewmodel.DeleteCheckedGoodsContinuation
import app.shop.viewmodel.DisposeGoodsNumContinuation
import app.shop.viewmodel.DoubleLiveDataSupplier
import app.shop.viewmodel.GetConfirmOrderContinuation
import app.shop.viewmodel.GoodsByCategoryContinuation
import app.shop.viewmodel.GoodsCollectListContinuation
import app.shop.viewmodel.GoodsDetailContinuation
import app.shop.viewmodel.GoodsIndexCoroutine
import app.shop.viewmodel.GoodsLiveDataFactory
import app.shop.viewmodel.ObjectLiveDataCreator
import app.shop.viewmodel.ObjectLiveDataFactory2
import app.shop.viewmodel.ObjectLiveDataInitializer
import app.shop.viewmodel.ObjectLiveDataProvider
import app.shop.viewmodel.ObjectLiveDataSupplier
import app.shop.viewmodel.OrderDetailLiveDataFactory
import app.shop.viewmodel.OrderDetailsCoroutine
import app.shop.viewmodel.OrderListCoroutine
import app.shop.viewmodel.OrderListLiveDataFactory
import app.shop.viewmodel.PayOrderCoroutine
import app.shop.viewmodel.QuantityLiveDataFactory
import app.shop.viewmodel.RepositoryFactory
import app.shop.viewmodel.SubmitOrderCoroutine
import com.yzq.common.data.Banner
import com.yzq.common.data.shop.request.RequestCart
import com.yzq.common.data.shop.response.Address
import com.yzq.common.data.shop.response.Goods
import com.yzq.common.data.shop.response.OrderDetail
import com.yzq.common.data.shop.response.RespConfirmOrders
import com.yzq.common.view_model.ApiServiceViewModel

class ShopViewModel : ApiServiceViewModel() {

    /**
     * Like every LiveData below, this is built once on first access, because lazy without a mode
     * is synchronized.
     */
    private val repository: GoodsTransformer by lazy(RepositoryFactory)

    private val indexItemsLiveData: MutableLiveData<List<GoodsItem>> by lazy(CategoryLiveDataFactory)
    private val bannersLiveData: MutableLiveData<List<Banner>> by lazy(BannerListLiveDataSupplier)
    private val goodsListLiveData: MutableLiveData<List<Goods>> by lazy(CartLiveDataFactory)
    private val selectedGoodsLiveData: MutableLiveData<Goods> by lazy(GoodsLiveDataFactory)
    private val operationLiveData: MutableLiveData<Any> by lazy(ObjectLiveDataSupplier)
    private val payLiveData: MutableLiveData<Any> by lazy(ObjectLiveDataProvider)
    private val goodsCountLiveData: MutableLiveData<Int> by lazy(QuantityLiveDataFactory)
    private val totalPriceLiveData: MutableLiveData<Double> by lazy(DoubleLiveDataSupplier)
    private val deleteLiveData: MutableLiveData<Any> by lazy(ObjectLiveDataCreator)
    private val confirmLiveData: MutableLiveData<Any> by lazy(ObjectLiveDataInitializer)
    private val confirmOrdersLiveData: MutableLiveData<RespConfirmOrders> by lazy(ConfirmOrdersLiveDataSupplier)
    private val addressListLiveData: MutableLiveData<List<Address>> by lazy(AddressListLiveDataSupplier)
    private val addressLiveData: MutableLiveData<Address> by lazy(AddressLiveDataSupplier)
    private val refreshLiveData: MutableLiveData<Boolean> by lazy(BooleanLiveDataSupplier)
    private val selectAllLiveData: MutableLiveData<Boolean> by lazy(BooleanLiveDataFactory)
    private val orderListLiveData: MutableLiveData<List<OrderDetail>> by lazy(OrderListLiveDataFactory)
    private val orderDetailLiveData: MutableLiveData<OrderDetail> by lazy(OrderDetailLiveDataFactory)
    private val paymentLiveData: MutableLiveData<Any> by lazy(ObjectLiveDataFactory2)

    /**
     * Fixed at 20 rows per request; there is no setter.
     */
    private val pageSize = 20  //默认页面大小
    /**
     * Set from outside through setCurrentPage; OrderListFragment resets it to 0 before each full
     * reload.
     */
    private var currentPage: Int = 0
    private var totalCount = 0
    private var tabIndex = 0
    private var orderType = 0
    private var selectAll: Boolean = false
    private var allChecked: Boolean = true

    fun loadOrderList() {
        launch(GoodsIndexCoroutine(this))
    }

    fun loadIndexData() {
        launch(OrderDetailsCoroutine(this))
    }

    fun loadConfirmOrders() {
        launch(GoodsCollectListContinuation(this))
    }

    fun loadBanners() {
        launch(AddToCartContinuation(this))
    }

    fun loadAddresses() {
        launch(DeleteCheckedGoodsContinuation(this))
    }

    fun loadGoodsList() {
        launch(CartListCoroutine(this))
    }

    fun updateCart(goodId: Int, num: Int, carId: Int) {
        launch(DisposeGoodsNumContinuation(this, num, carId, goodId))
    }

    fun loadOrderDetails() {
        launch(GoodsByCategoryContinuation(this))
    }

    fun collectGoods() {
        launch(CollectContinuation(this))
    }

    fun createOrder(carts: List<RequestCart>) {
        // This overload also receives a message string along with the coroutine.
        launch("正在获取订单，请稍后...", SubmitOrderCoroutine(this, carts))
    }

    fun submitCarts(carts: List<RequestCart>) {
        launch(GetConfirmOrderContinuation(this, carts))
    }

    fun loadPayInfo(orderId: Int, paymentType: Int) {
        launch("正在获取支付信息", PayOrderCoroutine(this, orderId, paymentType))
    }

    fun cancelOrder(i: Int) {
        launch(OrderListCoroutine(this, i))
    }

    fun updateSelectAll(isChecked: Boolean = true) {
        launch(GoodsDetailContinuation(this, isChecked))
    }

    fun updateTotalPrice() {
        // Shadows the totalCount field, which this method never changes.
        var totalCount = 0
        var totalPrice = 0.0
        // Throws a NullPointerException if the goods list has not been posted yet.
        getGoodsList().value!!.forEach {
            if (it.checked) {
                // Only checked rows count. For example, 12.5 × 2 plus 3.0 × 1 gives 28.0. The sum
                // is a Double, so cents may carry rounding error.
                totalPrice += it.currentPrice * it.carNum
                totalCount++
            }
        }
        // True only when every row is checked. An empty list also gives true, since 0 == 0.
        allChecked = totalCount == getGoodsList().value!!.size
        // Setting value directly requires the main thread.
        totalPriceLiveData.value = totalPrice
    }

    fun changeGoodsCount(goodsId: Int, count: Int) {
        launch(ChangeOrderStatusContinuation(this, count, goodsId))
    }

    fun deleteGoods(goodsList: List<Goods>) {
        launch(CancelCollectContinuation(this, goodsList))
    }

    fun isSelectAll() = selectAll

    fun getIndexItems(): MutableLiveData<List<GoodsItem>> = indexItemsLiveData

    fun getBanners(): MutableLiveData<List<Banner>> = bannersLiveData

    fun getGoodsList(): MutableLiveData<List<Goods>> = goodsListLiveData

    fun getGoods(): MutableLiveData<Goods> = selectedGoodsLiveData

    fun getOperation(): MutableLiveData<Any> = operationLiveData

    /**
     * Returns payLiveData; OrderListFragment observes it to refresh its list.
     */
    fun getCartOperation(): MutableLiveData<Any> = payLiveData

    fun getGoodsCount(): MutableLiveData<Int> = goodsCountLiveData

    fun getTotalPrice(): MutableLiveData<Double> = totalPriceLiveData

    fun getDelete(): MutableLiveData<Any> = deleteLiveData

    fun getConfirm(): MutableLiveData<Any> = confirmLiveData

    fun getConfirmOrders(): MutableLiveData<RespConfirmOrders> = confirmOrdersLiveData

    fun getAddressList(): MutableLiveData<List<Address>> = addressListLiveData

    fun getAddress(): MutableLiveData<Address> = addressLiveData

    fun getRefresh(): MutableLiveData<Boolean> = refreshLiveData

    fun getSelectAll(): MutableLiveData<Boolean> = selectAllLiveData

    fun getPayment() = paymentLiveData

    fun getOrderList(): MutableLiveData<List<OrderDetail>> = orderListLiveData

    fun getOrderDetail(): MutableLiveData<OrderDetail> = orderDetailLiveData

    fun getCurrentPage() = currentPage

    fun getPageSize() = pageSize

    fun getTabIndex() = tabIndex

    fun getRepository() = repository

    fun getTotalCount() = totalCount

    fun getOrderType() = orderType

    fun isAllChecked() = allChecked

    fun setCurrentPage(pageIndex: Int) {
        currentPage = pageIndex
    }

    fun setTabIndex(pos: Int) {
        tabIndex = pos
    }

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    fun setOrderType(orderType: Int) {
        this.orderType = orderType
    }

    fun setSelectAll(selectAll: Boolean) {
        this.selectAll = selectAll
    }


    fun toggleSelectAll() {
        // The flag flips only when scoreAmount is above zero. Both !! throw if confirm orders or
        // the select-all value has not been set.
        if (getConfirmOrders().value!!.scoreAmount > 0)
            getSelectAll().value = !getSelectAll().value!!
    }
}
