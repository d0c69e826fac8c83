/*
 * Supplies the nested ProductChoiceEnum's generated serializer, widened to KSerializer<Any> for
 * callers that work untyped.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.KSerializer

/**
 * Supplies the serializer for ProductChoiceEnum.
 */
internal object ProductChoiceEnumSerializerDelegate : () -> KSerializer<Any> {
    /**
     * Generic types are erased at runtime, so this cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> =
        RestaurantMenus.ChannelMenus.Channel.ProductLookup.ProductChoice.ProductChoiceEnum.serializer() as KSerializer<Any>
}
