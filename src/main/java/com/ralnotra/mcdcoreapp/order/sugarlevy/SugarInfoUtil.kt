package com.ralnotra.mcdcoreapp.order.sugarlevy

import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

/**
 * The sugar levy disclaimer of a product of the menu (classic catalogue): the configured disclaimer
 * (SugarDisclaimerManager) whose id is one of the product's nutrition disclaimer ids.
 */
object SugarInfoUtil {

    /**
     * Null when sugar disclaimers are off, the product has no disclaimer ids or none of them is a
     * configured sugar disclaimer. The first configured disclaimer that the product names wins.
     * The screen name is not read.
     */
    @JvmStatic
    fun getSugarModelInfo(product: Product?, screenName: String?): SugarModelInfo? {
        val manager = SugarDisclaimerManager.getInstance()
        if (product == null || !manager.isSugarDisclaimerEnabled()) return null
        val ids = product.nutrition?.disclaimerIDs ?: return null
        val model = manager.sugarDisclaimerIdModels.firstOrNull { ids.contains(it.disclaimerId) } ?: return null
        val context = ApplicationContext.getAppContext()
        val info = SugarModelInfo()
        info.setDisclaimerId(model.disclaimerId)
        info.setDisclaimerText(AppCoreUtils.getResourcesString(context, model.textKeySingleProduct))
        info.setDisclaimerSymbol(AppCoreUtils.getResourcesString(context, model.productSymbolKey))
        return info
    }

    /** The text shown for a list whose products carry different sugar disclaimers. */
    @JvmStatic
    fun getSugarInfoText(): String {
        return ApplicationContext.getAppContext().getString(R.string.sugar_tax_generic_disclaimer)
    }

    @JvmStatic
    fun getSugarInfoText(sugarModelInfo: SugarModelInfo): String {
        return sugarModelInfo.disclaimerText ?: ""
    }

    @JvmStatic
    fun getSugarInfoId(sugarModelInfo: SugarModelInfo): Int {
        return sugarModelInfo.disclaimerId
    }
}
