package com.ralnotra.order.util

/**
 * An error of the basket shown to the guest: its code and message.
 */
class ObjErrorMessage(@JvmField var code: Int = 0, @JvmField var message: String? = null)
