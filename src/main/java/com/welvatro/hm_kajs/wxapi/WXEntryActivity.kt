/*
 * Receives WeChat's callback after a share, turns the result code into a short message shown in a
 * toast, and closes itself. onCreate creates the API object and hands it the launching intent,
 * which then calls back onReq or onResp on this activity.
 */
package com.welvatro.hm_kajs.wxapi

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信响应的Activity
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    /**
     * Assigned in onCreate before handleIntent; reading it earlier throws.
     */
    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api.handleIntent(intent, this)
        super.onCreate(savedInstanceState)
    }

    override fun onReq(baseReq: BaseReq) {

    }

    //调用完微信后，微信会返回
    override fun onResp(baseResp: BaseResp) {
        LogUtils.d("微信分享结果回调:" + baseResp.errCode + " --" + baseResp.errStr)
        val result = when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> "分享成功"
            BaseResp.ErrCode.ERR_USER_CANCEL -> "分享取消"
            BaseResp.ErrCode.ERR_AUTH_DENIED -> "分享被拒绝"
            else -> ""
        }

        Toast.makeText(
            this,
            result,
            Toast.LENGTH_SHORT
        ).show()
        // Finishes right after the toast, so the activity only relays the result.
        finish()
    }


}
