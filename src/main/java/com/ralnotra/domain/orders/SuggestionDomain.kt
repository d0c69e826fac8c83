package com.ralnotra.domain.orders

import com.ralnotra.common.Resource
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.LightProduct
import kotlinx.coroutines.flow.StateFlow

/**
 * Suggested products (suggestive sell) for the products in the basket.
 */
interface SuggestionDomain {
    suspend fun getSuggestions(productIds: ArrayList<Long>?): StateFlow<Resource<List<LightProduct>>>

    fun createLightProductQuery(language: String, restaurantId: Long): MenuQuery.LightProductQuery
}
