/*
 * Builds analytics payloads for campaign screens, hands them to AnalyticsHelper and reports failed
 * responses to PerfAnalyticsInteractor. An instance holds one screen's campaign id, page name and
 * optional overlay. trackView and trackClick derive a page name, a section list and a link id from
 * these and pass them to the static trackCampaign. trackCampaign nests page, campaign and event
 * values into maps whose keys lose their prefix, sends a cleared page event first, updates
 * customer preferences, then sends the real event and a beacon. The companion field identifier is
 * shared by every instance and feeds page details.
 */
package com.ralnotra.app.campaigns

import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import java.io.IOException
import retrofit2.Response

class CampaignAnalytics(private val campaignId: String, private val pageName: String, private val overlayName: String?, id: String?) {

    private val campaignName = CAMPAIGN_NAME
    /**
     * Passed to each trackCampaign call; while true, events carry campaign custom2 as TRUE until
     * setIsSuccessPage changes it.
     */
    private var isSuccessPage: Boolean = false

    init {
        // Each new instance overwrites the shared identifier with id, even when id is null, so the
        // last instance built decides page details for every later trackCampaign call.
        identifier = id
    }

    companion object {
        private const val PAGE_TYPE = "DECampaign"
        private const val CAMPAIGN_NAME = "Campaign"
        private const val LINK_ID_POPUP = "Pop Up"
        private const val LINK_ID_FULLSCREEN = "Fullscreen"
        private const val EVENT_LABEL_BUTTON_CLICK = "DE > Campaign Interaction"
        private const val EVENT_LABEL_PAGE_VIEW = "DE > Campaign View"
        private const val EVENT_BACK_BUTTON_CLICK = "Campaign Back"
        const val NONE = "none"
        const val DLAPAGE_SECTIONKEY_DE = "section"
        const val SEPERATOR = ">"
        /**
         * Read by trackCampaign to fill page details; while it is null no details entry is
         * written.
         */
        @JvmStatic
        var identifier : String? = null

        /**
         * Stores value under key with every occurrence of sectionKey plus a dot removed, e.g. key
         * page.pageName with sectionKey page becomes pageName. A null key writes nothing.
         */
        private fun transform(
            map: MutableMap<String, Any?>?, sectionKey: String, key: String?, value: Any?
        ) {
            var localMap = map
            if (localMap == null) {
                localMap = linkedMapOf()
            }
            if (key != null) {
                localMap[key.replace("$sectionKey.", "")] = value
            }
        }

        /**
         * Writes each entry under section[n] with n counting from 1, so [Campaign, Home] gives
         * section[1]=Campaign and section[2]=Home. An empty list returns before the map is
         * touched; otherwise the map must not be null.
         */
        private fun formatSection(sections: List<String?>, map: MutableMap<String, Any?>?) {
            if (sections.isEmpty()) {
                return
            }
            for (i in sections.indices) {
                map!![String.format("%s[%s]", DLAPAGE_SECTIONKEY_DE, i + 1)] = sections[i]
            }
        }

        /**
         * Sets section[1] to section[3] to null on the page map, attaches it as page and sends it
         * as a custom event before trackCampaign fills in real values. trackCampaign later
         * overwrites only as many sections as it has, so two sections leave section[3] null.
         */
        private fun clearAttributes(
            attributes: MutableMap<String, Any?>, pageProperties: MutableMap<String, Any?>
        ) {
            formatSection(listOf(null, null, null), pageProperties)
            attributes["page"] = pageProperties
            AnalyticsHelper.getInstance().trackCustomEvent("", attributes)
        }

        /**
         * Tracks a bonusbook campaign event, "PageViewed" when no event name is given.
         */
        @JvmStatic
        fun trackBonusbookCampaign(
            pageName: String?,
            pageType: String?,
            sections: List<String?>?,
            attributes: MutableMap<String, Any?>?,
            eventName: String?,
            eventType: String?
        ) {
            // Unlike trackCampaign, keys stay flat here, e.g. page.pageName, and sections land as
            // section[n] directly in the attributes; a given map is written into, a null one is
            // replaced by a new map.
            var localAttributes = attributes
            if (localAttributes == null) {
                localAttributes = mutableMapOf()
            }

            if (pageName != null) {
                localAttributes["page.pageName"] = pageName
            }
            if (pageType != null) {
                localAttributes["page.pageType"] = pageType
            }
            if (sections != null) {
                formatSection(sections, localAttributes)
            }
            if (eventName != null) {
                // Trims leading and trailing characters at or below a space, control characters
                // included.
                localAttributes["event.name"] = eventName.trim { it <= ' ' }
            } else {
                localAttributes["event.name"] = "PageViewed"
            }
            if (eventType != null) {
                localAttributes["event.type"] = eventType
            }
            AnalyticsHelper.getInstance().trackCustomPageEvent("", localAttributes)
        }

        /**
         * Tracks campaign events
         * @param pageName Name of page
         * @param pageType Type of page
         * @param sections Page section
         * @param campaignId Campaign's id
         * @param eventName Event name, "PageViewed" when null
         * @param eventType Event type
         * @param linkId Link id of the campaign
         * @param beaconId Beacon id
         * @param eventLabel Event label, eg. 'DE > Campaign Interaction' or 'DE > Campaign View'
         * @param attributes Custom attributes
         */
        @JvmStatic
        fun trackCampaign(
            pageName: String?,
            pageType: String?,
            sections: List<String?>?,
            campaignId: String?,
            eventName: String?,
            eventType: String?,
            linkId: String?,
            beaconId: String?,
            eventLabel: String?,
            attributes: MutableMap<String, Any?>?,
            isSuccessPage: Boolean
        ) {
            // A given map is written into, and any page.details or campaign.custom2 it already
            // holds is read by the steps below.
            val mAttributes: MutableMap<String, Any?>
            mAttributes = attributes ?: mutableMapOf()

            val event: MutableMap<String, Any?> = mutableMapOf()
            val campaign: MutableMap<String, Any?> = mutableMapOf()
            val page: MutableMap<String, Any?> = mutableMapOf()

            // Clear all page atribuut
            clearAttributes(mAttributes, page)
            // DLA page attribute
            // Formulate attribute name
            if (pageName != null) {
                transform(page, "page", "page.pageName", pageName)
            }
            if (pageType != null) {
                transform(page, "page", "page.pageType", pageType)
            }

            // Page details are written only when both a page type and the shared identifier exist.
            // A page.details in the caller's map wins when it differs from identifier ignoring
            // case: identifier abc with page.details XYZ gives XYZ, while abc against ABC gives
            // identifier.
            if (pageType != null) {
                if (identifier != null) {
                    if (mAttributes.containsKey("page.details")
                        && !mAttributes["page.details"].toString().equals(identifier, true)
                    ) {
                        transform(page, "page", "page.details", mAttributes["page.details"].toString())
                    } else {
                        transform(page, "page", "page.details", identifier)
                    }
                }
            }
            mAttributes["page"] = page
            // DLA Sections
            if (sections != null) {
                formatSection(sections, page)
            }
            // DLA campaign attribute
            // Formulate attribute name
            if (campaignId != null) {
                transform(campaign, "campaign", "campaign.id", campaignId)
            }

            // campaign.custom2 becomes TRUE either for a success page or when the caller's map
            // carries a non-null campaign.custom2, so a caller can keep the flag by passing it in.
            if (isSuccessPage) {
                transform(
                    campaign,
                    "campaign",
                    "campaign.custom2",
                    "True".uppercase()
                )
            }

            // If it was a success page before
            else if (mAttributes.containsKey("campaign.custom2") && mAttributes["campaign.custom2"] != null) {
                transform(
                    campaign,
                    "campaign",
                    "campaign.custom2",
                    "True".uppercase()
                )
            }

            if (linkId != null) {
                transform(campaign, "campaign", "campaign.linkId", linkId)
            }
            mAttributes["campaign"] = campaign
            // DLA event attribute
            // Formulate attribute name
            val eventName = eventName ?: "PageViewed"
            // The stored name is trimmed, while trackBeacon below receives the untrimmed name.
            transform(event, "event", "event.name", eventName.trim())
            if (eventType != null) {
                transform(event, "event", "event.type", eventType)
            }
            if (eventLabel != null) {
                transform(event, "event", "event.label", eventLabel)
            }
            mAttributes["event"] = event

            // DLA event only if beaconId is set
            if (beaconId != null) {
                // beacon.id stays a flat top-level key, not nested like the page, campaign and
                // event groups.
                mAttributes["beacon.id"] = beaconId
            }

            // Customer preferences are updated before each event: Signed-In with the profile only
            // when logged in and a profile exists, otherwise Anonymous with no profile.
            if(DataSourceHelper.getAccountProfileInteractor().isLoggedIn() &&
                DataSourceHelper.getAccountProfileInteractor().profile != null) {
                AnalyticsHelper.getInstance().updateCustomerPreferences(
                    DataSourceHelper.getAccountProfileInteractor().profile,
                    "Signed-In"
                )
            }
            else {
                AnalyticsHelper.getInstance().updateCustomerPreferences(
                    null,
                    "Anonymous"
                )

            }
            AnalyticsHelper.getInstance()
                .trackCustomEvent("", mAttributes)

            // The beacon follows the custom event with the same name, type and label; beaconId may
            // be null here.
            AnalyticsHelper.getInstance().trackBeacon(
                eventName,
                eventType,
                eventLabel,
                beaconId
            )
        }


        /**
         * Returns the index-th string that AppCoreUtils.isEmpty does not reject, counting from 1,
         * or null when there are fewer. If only the second of (a, b, c) is rejected, index 2
         * returns c. An index below 1 throws IllegalArgumentException.
         */
        @JvmStatic
        fun getNthNonEmptyString(index: Int, vararg strings: String?): String? {
            if (index < 1) {
                throw IllegalArgumentException("index should be at least 1")
            }
            strings?.let {
                var count = 0
                for (s in strings) {
                    if (!AppCoreUtils.isEmpty(s) && ++count >= index) {
                        return s
                    }
                }
            }
            return null
        }

        /**
         * Does nothing for a null or successful response. Otherwise the error body text, or a code
         * and response summary when there is no body, becomes a CampaignResponseException that the
         * overload below records; an IOException while reading the body is recorded instead.
         */
        @JvmStatic
        fun handleError(response: Response<*>?) {
            response?.let { _response ->
                if (!_response.isSuccessful) {
                    try {
                        handleError(
                            CampaignResponseException(
                                _response.errorBody()?.string()
                                    ?: "code=${_response.code()}, response=$_response"
                            )
                        )
                    } catch (e: IOException) {
                        PerfAnalyticsInteractor.getInstance().recordError(e, null)
                    }
                }
            }
        }

        @JvmStatic
        fun handleError(e: CampaignResponseException) {
            PerfAnalyticsInteractor.getInstance().recordError(e, null)
        }
    }

    /**
     * Joins with spaced separators: page Home with overlay Terms gives Campaign > Home > Terms,
     * and without an overlay Campaign > Home.
     */
    private fun getPageName(): String = if (overlayName == null) {
        String.format("%s %s %s", campaignName, SEPERATOR, pageName)
    } else {
        String.format("%s %s %s %s %s", campaignName, SEPERATOR, pageName, SEPERATOR, overlayName)
    }

    /**
     * Recomputed on each read; with an overlay the page name is kept whole, without one it is
     * split by pageKeySeperation.
     */
    private val sections get() = if (overlayName == null) {
        pageKeySeperation()
    } else {
        listOf(campaignName, pageName, overlayName)
    }

    /**
     * Fullscreen for a page without overlay, Pop Up when an overlay is shown.
     */
    private val linkId get() = if (overlayName == null) {
        LINK_ID_FULLSCREEN
    } else {
        LINK_ID_POPUP
    }

    fun setIsSuccessPage(isBoolean: Boolean) {
        this.isSuccessPage = isBoolean
    }

    fun trackClick(label: String?, url: String?) {
        trackClick(label, url, null)
    }

    fun trackClick(label: String?, url: String?, attributes: MutableMap<String, Any?>?) {
        val secondSectionOrEmpty = getPageName()
        val sections = this.sections
        // A null label or url is tracked as none.
        val eventName = label?.trim() ?: NONE
        var eventType = url ?: NONE
        val linkId = this.linkId
        // A label that is exactly Back after trimming is tracked as navigation: the url is
        // replaced by type Campaign Back and the label becomes Global > Navigation.
        val eventLabel = if ("Back" == eventName) {
            eventType = "Campaign Back"
            "Global > Navigation"
        } else {
            "DE > Campaign Interaction"
        }
        // Clicks send beacon id 1433, views in trackView send 1434.
        trackCampaign(
            secondSectionOrEmpty,
            "DECampaign",
            sections,
            campaignId,
            eventName,
            eventType,
            linkId,
            "1433",
            eventLabel,
            attributes,
            isSuccessPage
        )
    }

    /**
     * Views pass no event name or type, so trackCampaign records PageViewed with the view label.
     */
    @JvmOverloads
    fun trackView(attributes: MutableMap<String, Any?>? = null) {
        trackCampaign(
            getPageName(),
            "DECampaign",
            sections,
            campaignId,
            null,
            null,
            linkId,
            "1434",
            "DE > Campaign View",
            attributes,
            isSuccessPage
        )
    }

    /**
     * Splits page names containing > into trimmed sections after Campaign, e.g. Offers > Summer
     * gives [Campaign, Offers, Summer]. Only trailing empty pieces are dropped, so Offers > gives
     * [Campaign, Offers] while a leading > leaves an empty first section.
     */
    private fun pageKeySeperation(): List<String> {
        return if (!pageName.contains(SEPERATOR)) {
            listOf(campaignName, pageName)
        } else {
            val strings = mutableListOf(campaignName)
            strings.addAll(pageName.split(SEPERATOR).dropLastWhile { it.isEmpty() })
            strings.map { it.trim() }
        }

    }
}
