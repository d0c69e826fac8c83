/*
 * Adapts one optional ProductOption for the detail screen, turning missing values into defaults: 0
 * for energy and price, false for flags, null for names, id and size. Condition modifications are
 * wrapped anew on each call. The outage flag is read from and written to the ProductOption itself.
 * The RichOption takes part only in equality, hashing and text.
 */
package com.ralnotra.orderv2.pdpredesign.adapter.facade

import com.ralnotra.multiplatform.models.RichOption
import com.ralnotra.orderv2.ui.model.ProductOption

class ProductOptionFacade(
    private val productOption: ProductOption? = null,
    private val richProductOption: RichOption? = null
) {
    /**
     * Set by callers and separate from getConditionalMenuModificationsFacades, which always builds
     * a new list.
     */
    var conditionalMenuModifications: List<ConditionalMenuModificationsFacade> = emptyList()

    /**
     * Empty when the option or its modifications are missing.
     */
    fun getConditionalMenuModificationsFacades(): List<ConditionalMenuModificationsFacade> =
        productOption?.conditionMenuModifications?.map {
            ConditionalMenuModificationsFacade(
                menuModification = it,
                richMenuModification = null
            )
        } ?: emptyList()

    fun getId(): String? = productOption?.id
    fun getLongName(): String? = productOption?.longName
    fun getMaxEnergy(): Double = productOption?.maxEnergy ?: 0.toDouble()
    fun getMinEnergy(): Double = productOption?.minEnergy ?: 0.toDouble()
    fun isPreSelected(): Boolean = productOption?.preSelect ?: false
    fun getPrice(): Double = productOption?.price ?: 0.0
    fun getShortName(): String? = productOption?.shortName
    fun getSize(): String? = productOption?.size

    /**
     * The option's name as read out for a size choice: its long name, else its name.
     */
    val displayName: String?
        get() = productOption?.longName ?: productOption?.name

    /**
     * Does nothing without an option, so isOnOutage then stays false.
     */
    fun setOnOutage(state: Boolean) {
        productOption?.isOnOutage = state
    }

    fun isOnOutage() = productOption?.isOnOutage ?: false

    /**
     * Equal when both wrapped options and rich options are equal; the assigned modification list
     * is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProductOptionFacade) return false

        if (productOption != other.productOption) return false
        if (richProductOption != other.richProductOption) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productOption?.hashCode() ?: 0
        result = 31 * result + (richProductOption?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ProductOptionFacade(productOption=$productOption, richProductOption=$richProductOption)"

}
