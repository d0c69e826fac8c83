/*
 * Turns each emission of the favourite flow into a status line in LiveData, which the test screen
 * observes.
 */
package com.ralnotra.orderv2.navigation.testScreens.testAddFavorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnotra.common.Resource
import com.ralnotra.domain.orders.FavoriteDomain
import com.ralnotra.multiplatform.models.CartItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Test view model: adds one product to the favourites through the [FavoriteDomain] and publishes
 * the outcome as text.
 */
@HiltViewModel
class TestAddFavoritesViewmodel @Inject constructor(
    private val favoriteDomain: FavoriteDomain,
) : ViewModel() {

    /**
     * Starts null, so no status shows before the first add.
     */
    val status = MutableLiveData<String?>(null)

    /**
     * Each call launches its own collection in viewModelScope, so overlapping calls can overwrite
     * each other's status. The item always goes with quantity 1.
     */
    fun addFavorite(productId: Long, nickName: String) {
        viewModelScope.launch {
            favoriteDomain.addFavorite(CartItem(id = productId, quantity = 1), nickName).collect {
                // The when covers all three Resource kinds, and a missing error message shows as
                // "Error: null".
                status.value = when (it) {
                    is Resource.Loading -> "Adding..."
                    is Resource.Success -> "Added favorite ${it.data}"
                    is Resource.Error -> "Error: ${it.error?.localizedMessage}"
                }
            }
        }
    }
}
