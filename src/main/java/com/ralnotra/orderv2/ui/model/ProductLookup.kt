package com.ralnotra.orderv2.ui.model

import android.os.Parcelable
import com.ralnotra.orderv2.model.backend.ChoiceMenu
import com.ralnotra.orderv2.model.backend.Localization
import kotlinx.parcelize.Parcelize

/**
 * Transformed model of a product's lookup entry: its base price and energy, customizations,
 * choices and the choice menus that offer the options of each choice.
 */
@Parcelize
data class ProductLookup(
    var id: String,
    var type: ProductTypeEnum,
    var base: Base,
    var customizations: ArrayList<Customization>,
    var choices: ArrayList<Choice>,
    var choiceMenuList: ArrayList<ChoiceMenuLookup>
) : Parcelable {
    companion object {
        /**
         * Null when the product has no entry in the lookup map.
         */
        fun fromBackendModel(
            productId: Long,
            productLookupMap: Map<String, com.ralnotra.orderv2.model.backend.ProductLookup>?,
            choiceMenuLookup: Map<Long, ChoiceMenu>?,
            localization: Localization?
        ): ProductLookup? {
            val lookup = productLookupMap?.get(productId.toString()) ?: return null
            val lookupId = lookup.id.toString()
            return ProductLookup(
                lookupId,
                ProductTypeEnum.getValueFromString(lookup.type),
                Base.fromBackendModel(lookup),
                ArrayList(lookup.customizations.orEmpty().map {
                    Customization.fromBackendModel(it, localization).apply { this.productId = lookupId }
                }),
                ArrayList(lookup.choices.orEmpty().map {
                    Choice.fromBackendModel(it).apply { this.productId = lookupId }
                }),
                ArrayList(lookup.choices.orEmpty().map {
                    ChoiceMenuLookup.fromBackendModel(it, productLookupMap, choiceMenuLookup, localization)
                })
            )
        }
    }
}
