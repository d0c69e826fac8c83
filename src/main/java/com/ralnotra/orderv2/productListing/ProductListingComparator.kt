/*
 * Orders menu groups for the product listing. Groups not in outage come before groups in outage,
 * and within the same outage state, groups of type ItemAndMeals come before the rest.
 */
package com.ralnotra.orderv2.productListing

import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.multiplatform.models.OptionType
import com.ralnotra.multiplatform.models.RichGroup
import javax.inject.Inject

class ProductListingComparator @Inject constructor(private val outageDomain: OutageDomain) :
    Comparator<RichGroup> {

    // Available groups sort before groups in outage; among equals, groups with meals come first.
    override fun compare(groupOne: RichGroup, groupTwo: RichGroup): Int {
        // Boolean compareTo puts false before true, so a group not in outage sorts first; a null
        // id is checked as id 0.
        val groupsNotInStock = outageDomain.isProductOutage(groupOne.id ?: 0).compareTo(
            outageDomain.isProductOutage(groupTwo.id ?: 0)
        )
        val groupIsMeal = groupOne.type == OptionType.ItemAndMeals
        val otherGroupIsMeal = groupTwo.type == OptionType.ItemAndMeals

        val groupsMealOrItem = otherGroupIsMeal.compareTo(groupIsMeal)

        return when {
            groupsNotInStock != 0 -> groupsNotInStock
            else -> groupsMealOrItem
        }
    }
}
