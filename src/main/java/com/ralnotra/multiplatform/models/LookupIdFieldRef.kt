/*
 * Wraps the lookupId property of FeeLocalizationsHolderRealm in a property reference object. Its
 * get and set cast the receiver to the holder and pass through the property's accessors, and the
 * companion keeps one shared instance.
 */
package com.ralnotra.multiplatform.models

internal class LookupIdFieldRef : kotlin.jvm.internal.MutablePropertyReference1Impl(com.ralnotra.multiplatform.models.FeeLocalizationsHolderRealm::class.java, "lookupId", "getLookupId()Ljava/lang/String;", 0) {
    public override fun get(receiver: kotlin.Any?): kotlin.Any? {
        return (receiver as com.ralnotra.multiplatform.models.FeeLocalizationsHolderRealm).lookupId
    }

    /**
     * The value is cast to non-null String, so passing null here throws.
     */
    public override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        (receiver as com.ralnotra.multiplatform.models.FeeLocalizationsHolderRealm).lookupId = value as kotlin.String
    }

    public companion object {
        val instance = com.ralnotra.multiplatform.models.LookupIdFieldRef()
    }
}
