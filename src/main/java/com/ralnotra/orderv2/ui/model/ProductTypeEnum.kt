/*
 * Maps product type names to enum constants; the lookup matches the constant name exactly and
 * falls back to ITEM for any unknown text.
 */
package com.ralnotra.orderv2.ui.model

enum class ProductTypeEnum(type: String)
{
    ITEM("ITEM"),
    ITEM_AND_MEALS("ITEM_AND_MEALS"),
    ITEM_SIZES("ITEM_SIZES"),
    MEALS("MEALS");

    companion object
    {
        fun getValueFromString(text: String): ProductTypeEnum
        {
            for (pte in ProductTypeEnum.values())
            {
                if (pte.name == text)
                {
                    return pte
                }
            }
            return ITEM
        }
    }
}
