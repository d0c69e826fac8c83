package com.ralnotra.order.util

/**
 * The products kept in the device's product database.
 */
class ProductLocalDataSourceImpl(private val dbManager: ProductDbSqlManager) : ProductLocalDataSource {

    override fun saveProduct(code: Long, name: String?) {
        dbManager.saveProduct(code, name)
    }

    override fun getProductName(code: Long): String? = dbManager.getProductName(code)
}
