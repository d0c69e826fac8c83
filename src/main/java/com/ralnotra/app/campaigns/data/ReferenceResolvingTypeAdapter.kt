/*
 * Writing passes straight through to the delegate. Reading deserializes with the delegate, then
 * lets ReferencePostProcessable results resolve their references.
 */
package com.ralnotra.app.campaigns.data

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Delegating adapter that lets deserialized [ReferencePostProcessable] objects resolve their references.
 */
internal class ReferenceResolvingTypeAdapter<T>(private val factory: ResolveReferencesTypeAdapterFactory, private val delegate: TypeAdapter<T>):
        TypeAdapter<T>() {

    override fun write(out: JsonWriter, value: T) {
        delegate.write(out, value)
    }

    override fun read(`in`: JsonReader) : T {
        // postProcess can only run after delegate.read returns, because until then the object's
        // fields are not fully populated.
        val value = delegate.read(`in`)
        if (value is ReferencePostProcessable) {
            value.postProcess()
        }
        return value
    }

}
