// Stand-in for the channel game SDK's parameter map (the vendor SDK can't be had here).
package cn.gundam.sdk.shell.param

class SDKParams : HashMap<String, Any?>()
