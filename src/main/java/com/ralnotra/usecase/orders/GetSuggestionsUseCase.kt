/*
 * Publishes suggestions for a set of product ids through a state flow that starts as a loading
 * value created with false.
 */
package com.ralnotra.usecase.orders

import com.ralnotra.common.Resource
import com.ralnotra.domain.orders.SuggestionDomain
import com.ralnotra.multiplatform.models.LightProduct
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class GetSuggestionsUseCase @Inject constructor(private val suggestionDomain: SuggestionDomain) {

    private val mutableSuggestions = MutableStateFlow<Resource<List<LightProduct>>>(Resource.Loading(false))
    val suggestions: MutableStateFlow<Resource<List<LightProduct>>> = mutableSuggestions

    suspend operator fun invoke(productIds: ArrayList<Long>?) {
        // Each call first emits loading with true, then forwards every resource the domain emits,
        // suspending until that upstream flow completes.
        mutableSuggestions.emit(Resource.Loading(true))
        suggestionDomain.getSuggestions(productIds).collect { resource ->
            mutableSuggestions.emit(resource)
        }
    }
}
