package com.ralnotra.order.util

/**
 * The answer of the delivery partner's terms check: whether the guest must accept terms before
 * the rotation challenge, and the addresses of those terms.
 */
class VibeSensResponse(@JvmField var tcInfo: TcInfo? = null) {

    class TcInfo(@JvmField var tcRequired: Boolean? = null, @JvmField var urlList: List<String>? = null)
}
