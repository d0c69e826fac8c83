/*
 * Holds the settings of a shake surprise as public mutable fields with defaults, and returns its
 * criteria through the Criteriazable interface. getCustomerConfig picks one of two stored
 * configurations by the current login state.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import java.io.Serializable

// Accessors are wrapped by the AspectLogging telemetry aspect at build time.
open class ShakeSurpriseConfig  : CampaignCriteria.Criteriazable, Serializable {
    constructor()

    @JvmField
    var criteria: CampaignCriteria? = null

    @JvmField
    var badgeImageURL: String? = null

    @JvmField
    var fallbackBadgeURL: String? = null

    @JvmField
    var fallbackClickableBadgeURL: String? = null

    @JvmField
    var identifier: String? = null

    @JvmField
    var surpriseContainerImageURL: String? = null

    /**
     * The defaults of 10, 3 and 0 hold when an instance is built through the no-arg constructor
     * and these fields are not assigned afterwards.
     */
    @JvmField
    var defaultDuration: Int = 10

    @JvmField
    var teaserDuration: Int = 3

    @JvmField
    var maxShakesPerDay: Int = 0

    @JvmField
    var headline: CampaignHeadline? = null

    @JvmField
    var confettiColors: List<String>? = null

    @JvmField
    var customerConfiguration: ShakeSurpriseCustomerConfig? = null

    @JvmField
    var guestConfiguration: ShakeSurpriseCustomerConfig? = null

    override fun criteria(): CampaignCriteria? {
        return criteria
    }

    fun getCustomerConfig(): ShakeSurpriseCustomerConfig? {
        // Login state is read on every call, so the same instance can return
        // customerConfiguration, then guestConfiguration, after a logout; either field may be
        // null.
        return if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) customerConfiguration else guestConfiguration
    }
}
