/*
 * Takes one field of a lookup item from a JSON array at the item's index. Image name and size code
 * symbol fall back to JsonNull when that entry is missing, not a primitive or blank.
 */
package com.ralnotra.multiplatform.data

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

fun lookupItemElement(array: JsonArray, items: LookupItemArrayItems): JsonElement =
    resolveElement(array, items)

private fun resolveElement(array: JsonArray, item: LookupItemArrayItems): JsonElement =
    when (item) {
        LookupItemArrayItems.ImageName, LookupItemArrayItems.SizeCodeSymbol ->
            primitiveAt(array, item.index)

        // These fields are returned as stored; get throws when the index is past the end of the
        // array.
        LookupItemArrayItems.GenericName, LookupItemArrayItems.SizeName, LookupItemArrayItems.Name ->
            array[item.index]
    } ?: JsonNull

private fun primitiveAt(array: JsonArray, index: Int): JsonPrimitive? =
    (array.getOrNull(index) as? JsonPrimitive)?.takeIf { it.content.isNotBlank() }
