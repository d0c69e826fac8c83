package com.ralnotra.order.util

/**
 * The products kept on the device.
 */
interface ProductLocalDataSource {

    fun saveProduct(code: Long, name: String?)

    fun getProductName(code: Long): String?
}
