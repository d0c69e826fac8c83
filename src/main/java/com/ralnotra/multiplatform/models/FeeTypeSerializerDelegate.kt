/*
 * Supplies FeeType's generated serializer, widened to KSerializer<Any> for callers that work
 * untyped.
 */
package com.ralnotra.multiplatform.models

import kotlinx.serialization.KSerializer

/**
 * Supplies the serializer for FeeType.
 */
internal object FeeTypeSerializerDelegate : () -> KSerializer<Any> {
    /**
     * Generic types are erased at runtime, so this cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> =
        RestaurantMenus.ChannelMenus.Channel.Fees.FeeType.serializer() as KSerializer<Any>
}
