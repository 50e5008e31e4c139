package app.shop.model

/**
 *
 * 订单类
 * @param type              订单状态
 * @param txt               订单名称
 */
data class OrderItemBean(val type: Int = -1, val txt: String = "")
