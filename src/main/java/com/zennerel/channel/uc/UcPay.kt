/*
 * Starts a channel payment by copying the server-prepared order fields from the usExtension JSON
 * into SDKParams and passing them, with the merge order id, to UCGameSdk's pay call.
 */
package com.zennerel.channel.uc

import cn.gundam.sdk.shell.param.SDKParams
import cn.uc.gamesdk.UCGameSdk
import com.zennerel.sdk.channel.ChannelProxyPay
import com.zennerel.sdk.models.param.PayOrderParams
import com.zennerel.sdk.utils.MergeLogger
import org.json.JSONObject

class UcPay : ChannelProxyPay() {

    override fun showChannelPay(params: PayOrderParams) {
        MergeLogger.debug("九游 --> Pay , PayOrderParams : $params")

        // usExtension must be JSON holding every key read below; getString throws JSONException on
        // any missing key, so pay is never called then.
        val orderInfoJO = JSONObject(params.usExtension)

        val sdkParams = SDKParams()
        sdkParams.put("accountId", orderInfoJO.getString("accountId"))
        sdkParams.put("amount", orderInfoJO.getString("amount"))
        sdkParams.put("callbackInfo", orderInfoJO.getString("callbackInfo"))
        sdkParams.put("cpOrderId", params.mergeOrderId)//商户订单号
        sdkParams.put("notifyUrl", orderInfoJO.getString("notifyUrl"))
        sdkParams.put("sign", orderInfoJO.getString("sign"))
        sdkParams.put("signType", orderInfoJO.getString("signType"))
        MergeLogger.debug("九游 --> sdkParams:$sdkParams")
        // 调用SDK的pay方法
        UCGameSdk.defaultSdk().pay(mActivity, sdkParams)
    }

}
