/*
 * Builds a SugarModelInfo for a sugar disclaimer id by finding the first matching model in
 * SugarDisclaimerManager and resolving its single-product text key to a resource string.
 */
package com.ralnotra.orderv2.util.sugarlevy

import android.content.Context
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarDisclaimerManager
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarModelInfo

class SugarDisclaimerPresenterImpl : SugarDisclaimerPresenter{

    private fun getDisclaimerText(context: Context, disclaimerTextKey: String) : String {
        return AppCoreUtils.getResourcesString(context, disclaimerTextKey)
    }

    override fun getSugarDisclaimerInfo(disclaimerId: String?, screenName: String?): SugarModelInfo? {
        val context = ApplicationContext.getAppContext()
        val models = SugarDisclaimerManager.getInstance().sugarDisclaimerIdModels
        models.forEach{
            // The id is parsed on each comparison, so a null or non-numeric id throws rather than
            // returning null; only the id and the text are filled in, and no symbol is set.
            if (it.disclaimerId == disclaimerId!!.toInt()) {
                val info = SugarModelInfo()
                info.setDisclaimerId(disclaimerId.toInt())
                info.setDisclaimerText(getDisclaimerText(context, it.textKeySingleProduct))
                return info
            }
        }
        return null
    }

}
