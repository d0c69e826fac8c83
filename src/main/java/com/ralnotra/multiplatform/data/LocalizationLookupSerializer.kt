package com.ralnotra.multiplatform.data

import com.ralnotra.multiplatform.models.RestaurantMenus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Deserializes LookupItem arrays into LookupItem objects by converting array member strings to named properties.
 *
 * It starts off as a MapSerializer using the LookupItemArraySerializer to provide the LookupItem deserialization
 * strategy. Serialization is just passed through to the mapSerializer.
 */
object LocalizationLookupSerializer:
    KSerializer<Map<Long, RestaurantMenus.ChannelMenus.Localization.LookupItem>> {

    /**
     * Keys decode as Long. Each value goes through LookupItemArraySerializer, so a value may be a
     * positional array or an object.
     */
    private val mapSerializer = MapSerializer(
        Long.serializer(),
        LookupItemArraySerializer,
    )

    override fun deserialize(
        decoder: Decoder,
    ): Map<Long, RestaurantMenus.ChannelMenus.Localization.LookupItem> =
        mapSerializer.deserialize(decoder)

    /**
     * Encoding uses the object form, not the array form. Decoding still reads that output because
     * non-array values pass through unchanged.
     */
    override fun serialize(
        encoder: Encoder,
        value: Map<Long, RestaurantMenus.ChannelMenus.Localization.LookupItem>,
    ) {
        mapSerializer.serialize(
            encoder,
            value,
        )
    }

    /**
     * Reusing the map's descriptor makes formats treat this serializer as a plain Long-keyed map.
     */
    override val descriptor: SerialDescriptor = mapSerializer.descriptor
}
