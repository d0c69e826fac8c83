/*
 * Gson factory that wraps whatever adapter Gson would otherwise pick for each type.
 * getDelegateAdapter skips this factory, so the wrapper never wraps itself.
 */
package com.ralnotra.app.campaigns.data

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class ResolveReferencesTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>) : TypeAdapter<T> {
        val delegate = gson.getDelegateAdapter(this, type)
        return ReferenceResolvingTypeAdapter(this, delegate)
    }
}
