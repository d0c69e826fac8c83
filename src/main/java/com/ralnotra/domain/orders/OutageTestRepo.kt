/*
 * Builds the outage map from the restaurant catalog's outage product codes in the current live
 * data value, and marks each code true. When no codes are found, it returns a fixed set of ids
 * instead.
 */
package com.ralnotra.domain.orders

import com.ralnotra.utils.OrderRestaurantRepo

import java.util.HashMap

import javax.inject.Inject

class OutageTestRepo @Inject constructor(
    private val orderRestaurantRepo: OrderRestaurantRepo
) : OutageManagerRepo {

    override fun getOutageProductCodes(): HashMap<Long, Boolean> {
        val outageMap: HashMap<Long, Boolean> = hashMapOf()
        // Reads the live data value right away. A missing restaurant, catalog or code list leaves
        // the map empty, and duplicate codes collapse to one key.
        orderRestaurantRepo.getRestaurantLiveData().value?.catalog?.outageProductCodes?.map { it.toLong() }?.forEach {
            outageMap[it] = true
        }

        // Fallback product codes when the restaurant catalog lists none
        return outageMap.takeIf { it.isNotEmpty() } ?: hashMapOf<Long, Boolean>().apply {
            listOf(
                900L,
                901L,
                902L,
                14941L,
                5323L,
                66L,
                1858L,
                2477L,
                522L,
                422L,
                3L,
                6500L,
                706L
            ).forEach {
                this[it] = true
            }
        }
    }
}
