// Stand-in for the ad SDK's configuration types (an ad service, which can't be had here).
package cn.sirius.nga.config

class NGAdConfig private constructor() {
    var appId = ""
        private set
    var debug = false
        private set
    var customController: NGCustomController? = null
        private set
    var supportMultiProcess = false
        private set

    class Builder {
        private val config = NGAdConfig()

        fun setAppId(appId: String) = apply { config.appId = appId }

        fun setDebug(debug: Boolean) = apply { config.debug = debug }

        fun setCustomController(controller: NGCustomController) = apply { config.customController = controller }

        fun setSupportMultiProcess(support: Boolean) = apply { config.supportMultiProcess = support }

        fun build() = config
    }
}

/** What the app lets the ad SDK read from the device. */
abstract class NGCustomController {
    abstract fun isCanUsePhoneState(): Boolean

    abstract fun getAndroidId(): String?

    abstract fun isCanUseWifiState(): Boolean

    abstract fun isCanUseWriteExternal(): Boolean

    abstract fun isCanUseLocation(): Boolean

    abstract fun getDevOaid(): String?

    abstract fun getDevImei(): String?

    abstract fun isCanUseAndroidId(): Boolean
}

class AdPlacement private constructor(val codeId: String, val orientation: Int) {
    class Builder {
        private var codeId = ""
        private var orientation = 1

        fun setCodeId(codeId: String) = apply { this.codeId = codeId }

        fun setOrientation(orientation: Int) = apply { this.orientation = orientation }

        fun build() = AdPlacement(codeId, orientation)
    }
}
