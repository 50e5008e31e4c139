/*
 * Reads only resultStatus, which is null when the map lacks that key.
 */
package com.yzq.common.data.pay.response

/**
 * The map PayTask.payV2 returns; resultStatus "9000" means paid.
 */
class PayResult(rawResult: Map<String, String>) {
    val resultStatus: String? = rawResult["resultStatus"]
}
