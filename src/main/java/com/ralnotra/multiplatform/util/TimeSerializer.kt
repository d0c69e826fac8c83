/*
 * kotlinx.serialization serializer that stores Time as a string primitive. Decoding runs
 * TimeParser on the string, so bad input surfaces as TimeParserException or
 * IllegalArgumentException. Encoding writes Time.toString().
 */
package com.ralnotra.multiplatform.util

import io.islandtime.Time
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TimeSerializer : KSerializer<Time> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Time", PrimitiveKind.STRING)

    /**
     * A new TimeParser is created for each value because a parser can parse only once.
     */
    override fun deserialize(decoder: Decoder): Time = TimeParser(decoder.decodeString()).parse()

    override fun serialize(encoder: Encoder, value: Time) {
        encoder.encodeString(value.toString())
    }
}
