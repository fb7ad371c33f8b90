package com.zennerel.sdk.models.param

/**
 * @param mergeOrderId 聚合订单号
 * @param usExtension 渠道支付参数 (JSON)
 */
data class PayOrderParams(
    val mergeOrderId: String,
    val usExtension: String,
)
