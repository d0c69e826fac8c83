/*
 * Holds one basket line as mutable properties with defaults, reports whether the line can't be
 * ordered, and gives it value equality over every property.
 */
package com.ralnotra.domain.basket

class BasketItem(
        var id: Long = 0,
        var itemTitle: String = "",
        var itemImage: String = "",
        var originalAmount: Int = 0,
        var finalAmount: Int = 0,
        var quantity: Int = 0,
        var totalEnergy: Int = 0,
        var currencyType: String = "\$",
        var source: String = "",
        var choices: List<Choice> = emptyList(),
        var customizations: List<Customization> = emptyList(),
        var calorieDisplayText: String = "",
        var error: BasketItemError? = null,
        var uniqueItemId: String? = ""
) {
    /**
     * True when error is one of outageErrors (OUTAGE, PRODUCT_OUTAGE, PRODUCT_NOT_AVAILABLE) or
     * any choice's hasError() returns true; for example error QUANTITY_TOO_LARGE with no failing
     * choices yields false, and a null error with no choices also yields false.
     */
    val isUnavailable: Boolean
        get() = (error in outageErrors) || choices.any { choice -> choice.hasError() }

    /**
     * Compares all fourteen properties, including the choice and customization lists; because they
     * are var, changing an item held in a hash-based collection changes its hash and breaks
     * lookups for it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BasketItem) return false

        return id == other.id &&
                itemTitle == other.itemTitle &&
                itemImage == other.itemImage &&
                originalAmount == other.originalAmount &&
                finalAmount == other.finalAmount &&
                quantity == other.quantity &&
                totalEnergy == other.totalEnergy &&
                currencyType == other.currencyType &&
                source == other.source &&
                choices == other.choices &&
                customizations == other.customizations &&
                calorieDisplayText == other.calorieDisplayText &&
                error == other.error &&
                uniqueItemId == other.uniqueItemId
    }

    /**
     * Folds the same properties in the same order as equals with the 31 multiplier, a null error
     * or uniqueItemId adding 0; any field added to equals must be added here too so equal items
     * keep hashing equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + itemTitle.hashCode()
        result = 31 * result + itemImage.hashCode()
        result = 31 * result + originalAmount.hashCode()
        result = 31 * result + finalAmount.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + totalEnergy.hashCode()
        result = 31 * result + currencyType.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + choices.hashCode()
        result = 31 * result + customizations.hashCode()
        result = 31 * result + calorieDisplayText.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (uniqueItemId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BasketItem(id=$id, itemTitle=$itemTitle, itemImage=$itemImage, originalAmount=$originalAmount, finalAmount=$finalAmount, " +
                "quantity=$quantity, totalEnergy=$totalEnergy, currencyType=$currencyType, source=$source, choices=$choices, customizations=$customizations, " +
                "calorieDisplayText=$calorieDisplayText, error=$error, uniqueItemId=$uniqueItemId)"
    }
}
