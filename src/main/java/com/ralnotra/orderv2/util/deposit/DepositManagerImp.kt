/*
 * Finds the deposit attached to a product through the first condition menu modification that
 * carries deposit data, then builds display text and visibility checks from it. Showing a deposit
 * needs both the app-wide deposit switch and a deposit on the product. The active flag is a
 * condition string run through the JavaScript evaluator. Names come from configured deposit types
 * mapped to string resources, with the deposit description as fallback.
 */
package com.ralnotra.orderv2.util.deposit

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.javascript.JavaScriptEvaluator
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.ui.model.Deposit
import com.ralnotra.orderv2.util.model.ConditionMenuModification
import com.ralnotra.orderv2.util.product.ProductPriceHelper

class DepositManagerImp private constructor(private val javascriptEvaluator: JavaScriptEvaluator): DepositManager {
    companion object {
        @Volatile
        private var INSTANCE: DepositManagerImp? = null

        // Double-checked locking singleton
        fun getInstance(javascriptEvaluator: JavaScriptEvaluator): DepositManagerImp {
            // Later calls return the first instance and ignore the evaluator passed in.
            INSTANCE = INSTANCE ?: synchronized(this) {
                INSTANCE ?: DepositManagerImp(javascriptEvaluator).also { INSTANCE = it }
            }
            return INSTANCE as DepositManagerImp
        }
    }

    /**
     * Only the first modification with a deposit counts; a null product or no match gives null.
     */
    private fun getConditionMenuModification(product: PDPDataFacade?): ConditionMenuModification? {
        return product?.getConditionMenuModifications()
            ?.find { it.additionalData?.deposit != null }
    }

    private fun getLocalizedName(deposit: Deposit): String {
        return try {
            // Any failure, such as a missing config key, a wrong type or no matching depositCode,
            // falls to the catch and returns the description.
            val depositTypes: List<Map<String, Any>?> = AppConfigurationManager.getInstance().getValue(
                "ordering.deposit.depositTypes"
            ) as List<Map<String, Any>?>
            // Compares the deposit code's string form with each entry's depositCode.
            val translationKeyMap = depositTypes.find {
                (it?.get("depositCode") as String) == deposit.code.toString()
            }
            val translation: String =
                translationKeyMap?.get("label") as String
            // The label is a resource key, resolved here to the localized string.
            return AppCoreUtils.getResourcesString(ApplicationContext.getContext(), translation)
        } catch (e: Exception) {
            McDLog.e(e.message)
            deposit.description.orEmpty()
        }
    }

    fun getDeposit(product: PDPDataFacade?): Deposit? {
        return getConditionMenuModification(product)?.additionalData?.deposit
    }

    override fun getDepositNameAndPrice(product: PDPDataFacade?): String {
        val deposit = getDeposit(product) ?: return ""
        // Amount is stored in cents
        val depositPrice = deposit.amount?.div(
            100.0
        )
        // For example, amount 250 becomes 2.5 and is formatted as currency after the name and a
        // plus sign.
        return getLocalizedName(deposit) + " " + "+" +
                ProductPriceHelper.getPriceWithCurrencyFormat(depositPrice.toString())
    }

    fun hasDeposit(product: PDPDataFacade?) : Boolean {
        return getDeposit(product) !=null
    }

    override suspend fun isActive(product: PDPDataFacade?): Boolean {
        val isActive = getConditionMenuModification(product)?.isActive
        // A missing modification or condition gives false without calling the evaluator.
        return isActive?.let { condition ->
            javascriptEvaluator.evaluateJs(condition)
        } ?: false
    }

    fun isDepositEnabled(): Boolean =
        AppConfigurationManager.getInstance().getBooleanForKey(
            "ordering.deposit.isDepositEnabled")


    override fun shouldDisplayDeposit(product: PDPDataFacade?): Boolean {
        return isDepositEnabled() && hasDeposit(product)
    }
}
