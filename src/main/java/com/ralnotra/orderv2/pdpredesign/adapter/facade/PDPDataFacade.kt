/*
 * Adapts one product for the product detail screen, reading nearly every value from the menu
 * Product and falling back to the RichProduct only for id, image, name and outage. Quantity lives
 * only in this object and is kept between 1 and 10. Option and condition-modification getters
 * build new wrapper facades on each call. Setters write through to the Product, not to the facade.
 * After a parcel round trip the outage domain is null, so outage checks rely on the Product flag
 * alone.
 */
package com.ralnotra.orderv2.pdpredesign.adapter.facade

import android.os.Parcel
import android.os.Parcelable
import com.ralnotra.domain.orders.OutageDomain
import com.ralnotra.multiplatform.models.RichProduct
import com.ralnotra.orderv2.model.MenuConverterV2
import com.ralnotra.orderv2.pdpredesign.JsonUtils
import com.ralnotra.orderv2.ui.model.Choice
import com.ralnotra.orderv2.ui.model.ChoiceMenuLookup
import com.ralnotra.orderv2.ui.model.Customization
import com.ralnotra.orderv2.ui.model.OutageInfo
import com.ralnotra.orderv2.ui.model.Product
import com.ralnotra.orderv2.ui.model.ProductLookup
import com.ralnotra.orderv2.ui.model.ProductTypeEnum
import com.ralnotra.orderv2.ui.model.extension.getDisplayMealPriceAndNutrition
import com.ralnotra.orderv2.util.model.ConditionMenuModification
import com.ralnotra.orderv2.util.product.OutageManager
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

/**
 * Built from the channel menu's RichProduct, the facade reads the menu's Product of the same id
 * (the one the PLP and the bag know), which every getter below and the customization screen use.
 * Handed to the choice screen as a Parcelable: the RichProduct travels as its JSON, the outage
 * domain (the app's service) does not.
 */
@Parcelize
class PDPDataFacade(
    private val richProduct: @WriteWith<RichProductParceler> RichProduct? = null,
    val product: Product? = richProduct?.let { MenuConverterV2.getInstance().getProductById(it.id.toString()) },
    private val outageDomain: @WriteWith<OutageDomainParceler> OutageDomain? = null
) : Parcelable {

    // Stores the RichProduct as one nullable JSON string, so a null product reads back as null;
    // both directions use JsonUtils.json, so they must agree on its format.
    object RichProductParceler : Parceler<RichProduct?> {
        override fun create(parcel: Parcel): RichProduct? =
            parcel.readString()?.let { JsonUtils.json.decodeFromString(RichProduct.serializer(), it) }

        override fun RichProduct?.write(parcel: Parcel, flags: Int) =
            parcel.writeString(this?.let { JsonUtils.json.encodeToString(RichProduct.serializer(), it) })
    }

    object OutageDomainParceler : Parceler<OutageDomain?> {
        /**
         * Reads and writes nothing, so a recreated facade always has a null outageDomain.
         */
        override fun create(parcel: Parcel): OutageDomain? = null

        override fun OutageDomain?.write(parcel: Parcel, flags: Int) {}
    }

    private val maxQuantity = 10
    private val minQuantity = 1
    // Declared in the body rather than the constructor, so Parcelize does not write it and a
    // recreated facade starts again at 1.
    private var quantity = 1
    var productOptions: List<ProductOptionFacade> = emptyList()
    var conditionalMenuModifications: List<ConditionalMenuModificationsFacade> = emptyList()

    private var categoryId: String = ""

    // At minQuantity a call does nothing, so quantity never drops below 1.
    fun decrementQuantity() {
        if (quantity > minQuantity) {
            quantity--
        }
    }

    fun getChoiceMenuLookups(): ArrayList<ChoiceMenuLookup>? =
        product?.productLookup?.choiceMenuList

    fun getChoices(): ArrayList<Choice>? = product?.productLookup?.choices

    // Each call maps to new data-class facades, equal by content but not the same instances; a
    // missing product or list gives an empty list.
    fun getConditionalMenuModificationsFacades(): List<ConditionalMenuModificationsFacade> =
        product?.conditionMenuModifications?.map {
            ConditionalMenuModificationsFacade(
                menuModification = it,
                richMenuModification = null
            )
        } ?: emptyList()

    fun getCustomizations(): ArrayList<Customization>? =
        product?.productLookup?.customizations

    fun getMealPriceAndNutrition(): CharSequence? =
        product?.getDisplayMealPriceAndNutrition()

    // Without a product it uses the RichProduct id as text; with neither, the result is the string
    // "null".
    fun getProductId(): String = product?.id ?: richProduct?.id.toString()

    // Falls back from the Product image to the localized RichProduct image, then to an empty
    // string, so callers never get null.
    fun getImageUrl(): String =
        product?.image ?: richProduct?.localization?.image ?: ""

    fun getConditionMenuModifications(): List<ConditionMenuModification>? =
        product?.conditionMenuModifications

    fun getProductName(): String =
        product?.name ?: richProduct?.localization?.name ?: ""

    fun getProductOptionFacades(): List<ProductOptionFacade> =
        product?.options?.map { ProductOptionFacade(productOption = it, richProductOption = null) }
            ?: emptyList()

    // Without a manager it returns a default OutageInfo; with one, the manager decides from the
    // Product, which may be null.
    fun getOutageInfo(outageManager: OutageManager?) =
        outageManager?.run { getOutageInfo(product) }
            ?: OutageInfo()

    fun getProductLookup(): ProductLookup? =
        product?.productLookup

    fun getProductType(): ProductTypeEnum? = product?.type

    fun getQuantity() = quantity

    fun incrementQuantity() {
        if (quantity < maxQuantity) {
            quantity++
        }
    }

    // Reads only the first condition modification; an empty list or any missing link gives false.
    fun isFrozenBeefEnabled(): Boolean =
        product?.conditionMenuModifications?.getOrNull(0)?.additionalData?.frozenBeef?.isEnabled
            ?: false

    // True for ITEM_AND_MEALS or MEALS, false for other types, and true when there is no product.
    fun isItemOrMeal(): Boolean = product?.run {
        type == ProductTypeEnum.ITEM_AND_MEALS || type == ProductTypeEnum.MEALS
    } ?: true

    // Writes to the product's categoryId; with no product the value is dropped.
    fun setCategoryId(value: String) {
        product?.categoryId = value
    }

    // A present product decides alone, even when its flag is false; the domain is asked only
    // without a product, with id -1 if the RichProduct is missing too.
    fun isOnOutage(): Boolean = product?.isOnOutage
        ?: outageDomain?.isProductOutage(richProduct?.id ?: -1) ?: false

    fun setOnOutage(outageState: Boolean) {
        product?.isOnOutage = outageState
    }

    // True when either source reports an outage: a product flag of false with the domain reporting
    // the RichProduct id gives true here but false from isOnOutage.
    fun isOutageActive(): Boolean =
        product?.isOnOutage == true || outageDomain?.run {
            isProductOutage(richProduct?.id ?: -1)
        } == true

    fun isWrapOfTheDay(): Boolean = product?.isWrapOfTheDay ?: false

    fun setWrapOfTheDay(wrapOfTheDay: Boolean) {
        product?.isWrapOfTheDay = wrapOfTheDay
    }

    // Only the three constructor values count; quantity and the assigned lists are ignored, so
    // facades differing only in quantity are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PDPDataFacade) return false

        if (richProduct != other.richProduct) return false
        if (product != other.product) return false
        if (outageDomain != other.outageDomain) return false

        return true
    }

    override fun hashCode(): Int {
        var result = richProduct?.hashCode() ?: 0
        result = 31 * result + (product?.hashCode() ?: 0)
        result = 31 * result + (outageDomain?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PDPDataFacade(richProduct=$richProduct, product=$product, outageDomain=$outageDomain)"

}
