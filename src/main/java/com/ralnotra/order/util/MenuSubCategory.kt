package com.ralnotra.order.util

/**
 * A sub category of the menu and the ids of its products.
 */
class MenuSubCategory(@JvmField var id: Int = 0, @JvmField var name: String? = null, @JvmField var productIds: List<Long> = emptyList())
