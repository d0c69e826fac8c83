package com.ralnotra.multiplatform.data

import com.ralnotra.multiplatform.models.RestaurantMenus
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.buildJsonObject

/**
 * Deserializes LookupItem arrays into LookupItem objects
 *
 * Most of the LookupItem serialization logic is provided by the JsonTransformingSerializer, which will call the
 * transformDeserialize function prior to passing the transformed JsonElement to the Json decoder which builds the
 * LookupItem object.
 *
 * This Serializer transforms array members into LookupItem object property members by converting the
 * order of the items into property values. Elements that are not arrays are passed through unchanged.
 */
object LookupItemArraySerializer : JsonTransformingSerializer<RestaurantMenus.ChannelMenus.Localization.LookupItem>(
    RestaurantMenus.ChannelMenus.Localization.LookupItem.serializer()
) {
    /**
     * Only decoding is transformed. Encoding keeps the default identity transform, so LookupItems
     * are written as objects.
     */
    override fun transformDeserialize(
        element: JsonElement,
    ): JsonElement = when (element) {
        is JsonArray -> buildJsonObject {
            // The keys come from the enum, so every transformed object gets one key per entry.
            // Adding an entry adds a property for every array item. lookupItemElement picks each
            // value.
            LookupItemArrayItems.values().forEach {
                put(it.propertyName, lookupItemElement(element, it))
            }
        }

        else -> element
    }
}
