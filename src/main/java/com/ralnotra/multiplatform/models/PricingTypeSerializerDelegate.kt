/*
 * Supplies PricingType's generated serializer, widened to KSerializer<Any> for callers that work
 * untyped.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.KSerializer

/**
 * Supplies the serializer for PricingType.
 */
internal object PricingTypeSerializerDelegate : () -> KSerializer<Any> {
    /**
     * Generic types are erased at runtime, so this cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> =
        RestaurantMenus.ChannelMenus.PricingType.serializer() as KSerializer<Any>
}
