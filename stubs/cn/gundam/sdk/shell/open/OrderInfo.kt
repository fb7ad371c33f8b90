// Stand-in for the channel game SDK's open types (the vendor SDK can't be had here).
package cn.gundam.sdk.shell.open

data class OrderInfo(
    val orderId: String,
    val orderAmount: String,
    val payWay: Int? = null,
    val payWayName: String? = null,
)

class ParamInfo {
    var gameId: Int = 0
    var orientation: UCOrientation = UCOrientation.PORTRAIT
    var enablePayHistory: Boolean = false
    var enableUserChange: Boolean = false
}

enum class UCOrientation {
    PORTRAIT,
    LANDSCAPE,
}
