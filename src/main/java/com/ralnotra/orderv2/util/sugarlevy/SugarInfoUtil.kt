/*
 * Resolves sugar-levy disclaimers and builds the levy label shown beside a product or option. Both
 * public label overloads pick the first conditional menu modification that carries sugar-levy
 * data. Each passes that modification to one private builder, which formats the levy amount, looks
 * up the disclaimer symbol through getSugarDisclaimerInfo and combines the two. Lookups read the
 * models held by SugarDisclaimerManager and turn their resource keys into strings with the
 * application context.
 */
package com.ralnotra.orderv2.util.sugarlevy

import android.content.Context
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarDisclaimerManager
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarModelInfo
import com.ralnotra.orderv2.pdpredesign.adapter.facade.ConditionalMenuModificationsFacade
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.pdpredesign.adapter.facade.ProductOptionFacade
import com.ralnotra.orderv2.util.product.ProductPriceHelper

object SugarInfoUtil {

    fun getDisclaimerSymbolText(context: Context, symbolDisclaimerKey: String): String? {
        return AppCoreUtils.getResourcesString(context, symbolDisclaimerKey)
    }

    fun getDisclaimerText(context: Context, disclaimerTextKey: String): String? {
        return AppCoreUtils.getResourcesString(context, disclaimerTextKey)
    }

    fun getSugarDisclaimerId(sugarModelInfo: SugarModelInfo?): Int {
        return sugarModelInfo?.disclaimerId ?: 0
    }

    fun getSugarDisclaimerInfo(disclaimerIds: Int): SugarModelInfo? {
        val context = ApplicationContext.getAppContext()
        val models = SugarDisclaimerManager.getInstance().sugarDisclaimerIdModels
        // Returns the first model whose id matches, with its symbol and text filled from the
        // model's resource keys; the result is null when none matches.
        models.forEach{
            if (it.disclaimerId == disclaimerIds){
                val info = SugarModelInfo()
                info.setDisclaimerId(disclaimerIds)
                info.setDisclaimerSymbol(getDisclaimerSymbolText(context, it.productSymbolKey))
                info.setDisclaimerText(getDisclaimerText(context, it.textKeySingleProduct))
                return info
            }
        }
        return null
    }

    fun getSugarDisclaimerText(sugarModelInfo: SugarModelInfo?): String {
        return if (sugarModelInfo != null) sugarModelInfo.disclaimerText else ""
    }

    fun getSugarLevyAmountWithDisclaimerSymbol(productFacade: PDPDataFacade?): String {
        if (productFacade == null) return ""
        val conditionalMenuModification = getSugarLevyConditionModificationLookup(productFacade.getConditionalMenuModificationsFacades())
        return getSugarLevyAmountWithDisclaimerSymbol(conditionalMenuModification)
    }

    fun getSugarModelInfo(disclaimerId: String?, screenName: String?): SugarModelInfo? {
        // Runs only when sugar disclaimers are enabled; otherwise it returns null without asking
        // the presenter, whose info carries no symbol.
        if (SugarDisclaimerManager.getInstance().isSugarDisclaimerEnabled()) {
            return SugarDisclaimerPresenterImpl().getSugarDisclaimerInfo(disclaimerId,screenName)
        }
        return null
    }

    fun getSugarLevyAmountWithDisclaimerSymbol(productOption: ProductOptionFacade?): String {
        if (productOption == null) return ""
        val conditionalMenuModification = getSugarLevyConditionModificationLookup(productOption.getConditionalMenuModificationsFacades())
        return getSugarLevyAmountWithDisclaimerSymbol(conditionalMenuModification)
    }

    private fun getSugarLevyAmountWithDisclaimerSymbol(conditionMenuModification: ConditionalMenuModificationsFacade?) : String {
        var sugarLevyString = ""
        // The result stays empty when there is no levy modification or the levy-amount
        // configuration flag is off.
        if (conditionMenuModification != null && AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.sugarTaxDisclaimers.isSugarLevyAmountEnabled")) {
            val sugarAmount = conditionMenuModification.getAdditionalDataFacade()?.getSugarLevyFacade()?.getAmount()?.let { priceInCent ->
                val priceInDollar = (priceInCent.toDouble() / 100)
                ProductPriceHelper.getPriceWithCurrencyFormat(priceInDollar)
            } ?: ""
            val sugarLevySymbol = conditionMenuModification.getAdditionalDataFacade()?.getSugarLevyFacade()?.getDisclaimer()?.let { symbol ->
                getSugarDisclaimerInfo(symbol.toInt())
            }
            if (sugarLevySymbol != null) {
                // With no amount the label is the symbol alone, or empty when the symbol is null.
                // Otherwise, for example, amount 24 with symbol "*" gives "+", then the formatted
                // 0.24, then "*".
                sugarLevyString = if (sugarAmount.isEmpty()) {
                    sugarLevySymbol.disclaimerSymbol ?: return sugarLevyString
                } else {
                    "+" + sugarAmount.plus(sugarLevySymbol.disclaimerSymbol ?: "")
                }
            }
        }
        return sugarLevyString
    }

    private fun getSugarLevyConditionModificationLookup(conditionMenuModifications: List<ConditionalMenuModificationsFacade>?): ConditionalMenuModificationsFacade? {
        if (conditionMenuModifications == null) return null
        // Only the first modification with sugar-levy data counts, and any later ones are ignored.
        return conditionMenuModifications.firstOrNull {
            it.getAdditionalDataFacade()?.getSugarLevyFacade() != null
        }
    }
}
