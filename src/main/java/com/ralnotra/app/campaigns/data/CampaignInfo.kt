/*
 * A campaign page item of the info type that shows a fixed layout and, during the four-argument
 * init, passes its info URL, key and date range to each CampaignInfoViewModel in the supplied
 * list. It reports itself ready at once and has no loaded data or update stream, and the
 * two-argument init does nothing.
 */
package com.ralnotra.app.campaigns.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.CampaignInfoViewModel
import com.ralnotra.app.campaigns.ui.LiveDataPageItem
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import io.reactivex.Observable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class CampaignInfo : CampaignPageItem(CampaignPageItemType.info), LiveDataPageItem<String> {

    var headline: CampaignHeadline? = null

    var imageUrl: String? = null

    var dateFrom: String? = null

    var dateTo: String? = null

    var infoUrl: String? = null

    var key: String? = null

    override val layout: Int get() {
        return R.layout.campaign_info
    }

    override fun getLoadedData(): String? {
        return null
    }

    override fun isReadyForRendering(): Boolean {
        return true
    }

    override fun dynamicDataUpdated(): Observable<Any>? {
        return null
    }

    override fun init(data: CampaignData, page: CampaignPage) {
    }

    override fun init(data: CampaignData, page: CampaignPage, vm: MutableList<ViewModel>, lifecycleOwner: LifecycleOwner) {
        // Each matching view model gets the same request, and other view models in the list are
        // skipped.
        vm.filter {
            it is CampaignInfoViewModel
        }.map { it as CampaignInfoViewModel }.forEach { getInfoValue(it) }
    }


    private fun getInfoValue(it: CampaignInfoViewModel) {
        // Without both infoUrl and key, no date is checked and no value is requested.
        if (!AppCoreUtils.isNullOrEmpty(infoUrl) && !AppCoreUtils.isNullOrEmpty(key)) {
            // Dates must look like "05.03.2021 14:30" (day.month.year hour:minute).
            val formatter = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMAN)
            try {
                // The dates are parsed only to check their format before the value is requested
                if (!AppCoreUtils.isNullOrEmpty(dateFrom)) {
                    formatter.parse(dateFrom)
                }

                if (!AppCoreUtils.isNullOrEmpty(dateTo)) {
                    formatter.parse(dateTo)
                }
                it.getValue( infoUrl!!, key!!,  dateFrom, dateTo)
            } catch (e: ParseException) {
                // Reached when either date fails the pattern, so getValue is skipped for this view
                // model.
                McDLog.b("Unable to parse date and time: " + formatter)
            }

        }
    }

}
