/*
 * A show request lists one AdvertiseParams per ad, while init carries a single JSON string for the
 * channel to parse.
 */
package com.zennerel.sdk.models.param.advertise

/**
 * @param requestId 请求编号, handed back with every result of the show
 * @param sourceId 广告编号
 */
data class AdvertiseParams(
    val requestId: String,
    val sourceId: String,
)

data class AdvertiseShowParams(
    val configList: List<AdvertiseParams>,
)

/**
 * @param initParams JSON object string, keyed by advertise type
 */
data class AdvertiseInitParams(
    val initParams: String,
)
