/*
 * Finds the first of a product's condition menu modifications that carries wrap-of-the-day data.
 * From it, the manager returns the replacement option, or decides whether the offer is active by
 * putting today's weekday into its script and running it through the JavaScript evaluator. A
 * single shared instance is built on the first getInstance call and keeps that call's evaluator.
 */
package com.ralnotra.orderv2.util.wotd

import androidx.annotation.VisibleForTesting

import com.ralnotra.javascript.JavaScriptEvaluator
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.util.model.ConditionMenuModification
import com.ralnotra.orderv2.util.model.ReplacementItemOption

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WrapOfTheDayManagerImpl private constructor(private val javascriptEvaluator: JavaScriptEvaluator) : WrapOfTheDayManager {
    companion object {
        @Volatile
        private var INSTANCE: WrapOfTheDayManagerImpl? = null

        /**
         * Double-checked locking: the second null check inside synchronized stops two threads from
         * both building an instance, and later evaluator arguments are ignored.
         */
        fun getInstance(javascriptEvaluator: JavaScriptEvaluator): WrapOfTheDayManagerImpl =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: WrapOfTheDayManagerImpl(javascriptEvaluator)
                    .also { INSTANCE = it }
            }
    }

    private fun getWotdConditionMenuModification(product: PDPDataFacade?): ConditionMenuModification? {
        return product?.getConditionMenuModifications()?.find { it.additionalData?.wrapOfTheDay != null }
    }

    @VisibleForTesting
    internal fun getCurrentDay(): String {
        // "EE" with the English locale gives the short weekday in the device's time zone, such as
        // "Tue", which becomes "TUE"; uppercasing with the root locale keeps the letters the same
        // on every device.
        return SimpleDateFormat("EE", Locale.ENGLISH).format(Calendar.getInstance().time)
            .uppercase(Locale.ROOT)
    }

    override fun getReplacementItemOption(product: PDPDataFacade?): ReplacementItemOption? {
        return getWotdConditionMenuModification(product)?.replacementItemOption
    }

    override suspend fun isActive(product: PDPDataFacade?): Boolean {
        val wrapOfTheDay = getWotdConditionMenuModification(product)
        var result = false
        // With no matching modification or a null script, result stays false; every "(w)" in the
        // script is replaced, so on a Tuesday "(w)" becomes "('TUE')".
        wrapOfTheDay?.isActive?.let {
            // The script takes the current weekday in place of its (w) argument
            val script = it.replace("(w)", "('${getCurrentDay()}')")
            result = javascriptEvaluator.evaluateJs(script)
        }
        return result
    }
}
