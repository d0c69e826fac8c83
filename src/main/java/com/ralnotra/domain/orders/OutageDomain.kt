/*
 * Declares outage queries over products: a lookup for one id, the raw code map, outage maps for
 * one product, and all/any checks across product lists.
 */
package com.ralnotra.domain.orders

import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichProduct

import java.util.HashMap

interface OutageDomain {
    fun isProductOutage(productId: Long): Boolean
    fun buildOutageMap(product: RichProduct): HashMap<Long, Boolean>
    fun getOutageProductCodes(): HashMap<Long, Boolean>

    fun areAllOutage(lightProducts: List<LightProduct>): Boolean
    fun anyOutage(products: List<LightProduct>): Boolean
}
