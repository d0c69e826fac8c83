/*
 * Serializable base for campaign page items. Each item holds a fixed type, an optional identifier,
 * style colour and mode strings, insets, a criteria object and a value. createStyle copies the
 * colour and mode fields into a new CampaignStyle, and criteria exposes the stored criteria for
 * checks. Parent, page and the replacement map are transient, so Java serialization does not write
 * them and they must be set again after reading.
 */
package com.ralnotra.app.campaigns.data

import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder
import java.io.Serializable
import java.util.Date
import java.util.HashMap

abstract class CampaignPageItem(type: CampaignPageItemType) : CampaignCriteria.Criteriazable, Serializable, Styleable {
    val type: CampaignPageItemType
    var identifier: String? = null
    @Transient
    var parent: CampaignPageItem? = null
    var backgroundColor: String? = null
    var backgroundMode: CampaignStyle.Mode? = null
    var accentColor: String? = null
    var accentFadeColor: String? = null
    var accentMode: CampaignStyle.Mode? = null
    var cardAccentColor: String? = null
    var cardAccentFadeColor: String? = null
    var cardAccentMode: CampaignStyle.Mode? = null
    var backgroundButtonColor: String? = null
    var backgroundButtonFadeColor: String? = null
    var backgroundButtonMode: CampaignStyle.Mode? = null
    var topInset: Int = 0
    var bottomInset: Int = 0
    var criteria: CampaignCriteria? = null
    /**
     * Exposed to Java callers as a plain public field, with no getter or setter.
     */
    @JvmField
    var value: String? = null
    @Transient
    var page: CampaignPage? = null

    @Transient
    var replacementKeyValue: MutableMap<String, String> = HashMap<String, String>()

    /**
     * Each call builds a new CampaignStyle, so changing the returned style does not change this
     * item; insets are not copied.
     */
    override fun createStyle(): CampaignStyle? {
        val campaignStyle = CampaignStyle()
        campaignStyle.backgroundColor = this.backgroundColor
        campaignStyle.backgroundMode = this.backgroundMode
        campaignStyle.accentColor = this.accentColor
        campaignStyle.accentFadeColor = this.accentFadeColor
        campaignStyle.accentMode = this.accentMode
        campaignStyle.cardAccentColor = this.cardAccentColor
        campaignStyle.cardAccentFadeColor = this.cardAccentFadeColor
        campaignStyle.cardAccentMode = this.cardAccentMode
        campaignStyle.backgroundButtonColor = this.backgroundButtonColor
        campaignStyle.backgroundButtonFadeColor = this.backgroundButtonFadeColor
        campaignStyle.backgroundButtonMode = this.backgroundButtonMode
        return campaignStyle
    }

    /**
     * Open so subclasses can replace the stored criteria, as CampaignPageItemUnknown does.
     */
    open override fun criteria(): CampaignCriteria? {
        return this.criteria
    }

    @get:LayoutRes
    open val layout: Int
        get() {
            // The type is read, but every item type resolves to layout 0 here
            type.ordinal
            return 0
        }

    /**
     * Does nothing when no criteria is set; otherwise passes the live recent-order data to the
     * criteria.
     */
    fun setRecentOrders(data: LiveData<List<RecentOrder>>) {
        criteria?.setRecentOrders(data)
    }

    interface ItemChangeListener {
        fun onItemChanged(item: CampaignPageItem)
    }

    open class CampaignPageItemUnknown : CampaignPageItem(CampaignPageItemType.unknown) {
        override val layout: Int
            get() = 0

        /**
         * Builds a new criteria on every call, and it is never met for any date.
         */
        override fun criteria(): CampaignCriteria? {
            return object : CampaignCriteria() {
                override fun met(date: Date): Boolean {
                    return false
                }
            }
        }
    }

    /**
     * Runs after the property initializers above and sets the type from the constructor argument.
     */
    init {
        this.type = type
    }
}
