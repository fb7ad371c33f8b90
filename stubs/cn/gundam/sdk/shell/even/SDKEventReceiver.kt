// Stand-in for the channel game SDK's event receiver types (the vendor SDK can't be had here).
package cn.gundam.sdk.shell.even

/** A receiver's methods marked [Subscribe] get the SDK's events. */
abstract class SDKEventReceiver

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Subscribe(val event: Int)
