/*
 * Holds an item's ID and whether it is collected, defaulting to false.
 */
package com.yzq.common.data

class CollectInfo {
    /**
     * 状态
     */
    var collect = false

    /**
     * ID
     */
    var id = ""
}
