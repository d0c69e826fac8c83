/*
 * Wraps the feeLocalization property of FeeLocalizationsHolderRealm in a property reference
 * object. Its get and set cast the receiver to the holder and pass through that property's own
 * accessors, so managed and unmanaged holders are both handled there.
 */
package com.ralnotra.multiplatform.models

internal class FeeLocalizationFieldRef : kotlin.jvm.internal.MutablePropertyReference1Impl(com.ralnotra.multiplatform.models.FeeLocalizationsHolderRealm::class.java, "feeLocalization", "getFeeLocalization()Lcom/ralnotra/multiplatform/models/FeeLocalizationsRealm;", 0) {
    public override fun get(receiver: kotlin.Any?): kotlin.Any? {
        return (receiver as com.ralnotra.multiplatform.models.FeeLocalizationsHolderRealm).feeLocalization
    }

    /**
     * The value is cast to a nullable FeeLocalizationsRealm, so null is accepted and clears the
     * link.
     */
    public override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        (receiver as com.ralnotra.multiplatform.models.FeeLocalizationsHolderRealm).feeLocalization = value as com.ralnotra.multiplatform.models.FeeLocalizationsRealm?
    }

    public companion object {
        val instance = com.ralnotra.multiplatform.models.FeeLocalizationFieldRef()
    }
}
