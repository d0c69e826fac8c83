/*
 * Carries campaign update fields, one mapped to a differently named JSON key through Gson, and
 * chooses which tab bar menu item applies right now.
 */
package com.ralnotra.app.campaigns

import androidx.annotation.Nullable
import com.google.gson.annotations.SerializedName
import com.ralnotra.app.campaigns.data.CampaignCriteria

class CampaignsUpdate {
    @JvmField
    var coupons: String? = null
    @JvmField
    @SerializedName("bonusbook_meta")
    var bonusbookMeta: String? = null
    @JvmField
    var campaigns: Map<String, String>? = null
    private var tabBarItem: DynamicMenuItem? = null
    private var tabBarItems: List<DynamicMenuItem>? = null

    @Nullable
    fun getTabBarItem(): DynamicMenuItem? {
        // The first valid list entry whose criteria are met now wins, the single item is only a
        // fallback, and null means neither qualifies.
        val target = tabBarItems?.find { tabBarItem ->
            tabBarItem.isValid() && CampaignCriteria.isNowMet(tabBarItem)
        }
        if (target != null) {
            return target
        }
        if (tabBarItem?.isValid() == true && CampaignCriteria.isNowMet(tabBarItem)) {
            return tabBarItem
        }
        return null
    }
}
