/*
 * Campaign response for a found AR object, holding an instant prize or instant food that can be
 * set only inside the class. It hands on the page variable fields of whichever of the two has
 * them.
 */
package com.ralnotra.app.campaigns.ar.model

import com.ralnotra.app.campaigns.campaignnetworking.CampaignResponse
import com.ralnotra.app.campaigns.monopoly.InstantFood
import com.ralnotra.app.campaigns.monopoly.InstantPrize

class FoundARObjectResponse : CampaignResponse() {
    var instantPrize: InstantPrize? = null
        private set
    var instantFood: InstantFood? = null
        private set

    /**
     * Prize fields win; food fields are used only when the prize is null or returns null fields;
     * otherwise the result is null.
     */
    override fun pageVariableFields(): HashMap<String, String>? {
        if (instantPrize != null && instantPrize!!.pageVariableFields() != null) {
            return instantPrize!!.pageVariableFields()
        } else if (instantFood != null && instantFood!!.pageVariableFields() != null) {
            return instantFood!!.pageVariableFields()
        } else {
            return null
        }
    }
}
