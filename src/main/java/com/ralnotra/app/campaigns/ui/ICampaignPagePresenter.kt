package com.ralnotra.app.campaigns.ui

import com.ralnotra.app.campaigns.ar.viewmodel.ARViewModel
import com.ralnotra.app.campaigns.data.CampaignButton
import com.ralnotra.app.campaigns.data.CampaignData

/**
 * What a campaign page asks of its presenter: AR buttons, and the page's terms checkbox and code
 * entry state.
 */
interface ICampaignPagePresenter {
    fun handleArOptionButton(
        button: CampaignButton,
        model: ARViewModel,
        data: CampaignData,
        action: CampaignPagePresenterImpl.CampaignPagePresenterAction
    )

    fun setTermConditionChecked(checked: Boolean)

    fun isTermConditionChecked(): Boolean

    fun setCodeEntryText(text: String?)

    fun getCodeEntryText(): String?
}
