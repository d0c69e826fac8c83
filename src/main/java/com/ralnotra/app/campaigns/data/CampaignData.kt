/*
 * Holds one parsed campaign: its pages, winners, shared page items, overlays and named styles,
 * plus the criteria and version that the implemented interfaces expose. postProcess walks every
 * page and replaces each item reference with the matching entry from shared. A reference with no
 * match is dropped. The walk recurses into containers and footer lists. It then combines each
 * page's style with a named base style or, if none resolves, with the campaign-wide style.
 * getFirstPage picks the first page whose criteria hold at the current time. postProcess changes
 * the page item lists in place, so those lists must be mutable.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.campaigns.CampaignContentUtil
import com.ralnotra.app.campaigns.CampaignTimeUtil
import java.io.Serializable
import java.util.Collections
import java.util.HashMap

class CampaignData : Serializable, CampaignCriteria.Criteriazable, ReferencePostProcessable, VersionedModel {

    var confetti: CampaignConfetti? = null

    // common settings
    var criteria: CampaignCriteria? = null
    var sharedConfiguration: CampaignConfig? = null
    var version: String? = null

    /**
     * Used as the fallback in postProcess when a page's style names no resolvable entry in styles.
     */
    var style = CampaignStyle.Default

    var winners: List<CampaignWinners> = Collections.emptyList()
    var pages: List<CampaignPage> = Collections.emptyList()

    /**
     * Keyed by the reference string carried by CampaignPageItemReference items; postProcess looks
     * references up here.
     */
    var shared: HashMap<String, CampaignPageItem> = HashMap()
    var overlays: HashMap<String, CampaignOverlay> = HashMap()
    /**
     * Keyed by the name that a page style gives in its reference field.
     */
    var styles : HashMap<String, CampaignStyle> = HashMap()

    /**
     * shared is reassigned after the copy, so the clone and this object hold the same map
     * instance, and a change made through one is visible through the other.
     */
    fun cloneItem() : CampaignData {
        val data = CampaignContentUtil.copy(this) as CampaignData
        data.shared = this.shared
        return data
    }

    override fun version(): String? {
        return version
    }

    override fun criteria(): CampaignCriteria? {
        return criteria
    }

    /**
     * Checks pages in list order and returns the first name whose criteria are met now. Example:
     * with pages A (criteria not met) and B (criteria met), it returns B's name. Returns null when
     * pages is empty or no page qualifies.
     */
    fun getFirstPage(): String? {
        val now = CampaignTimeUtil.nowDate()
        if (pages != null && pages.isNotEmpty()) {
            for (page in pages) {
                if (CampaignCriteria.met(page, now)) {
                    return page.pageName
                }
            }
        }
        return null
    }

    override fun postProcess() {
        for (page in pages) {
            resolvePageReferences(page.items)
            val stylem = resolveStylesReferences(page)
            // When a named style resolved, stylem already combines the page and base values and is
            // merged with page.style. Otherwise the campaign-wide style is the second argument.
            page.style = if (stylem != null) CampaignStyle.mergeValues(page.style, stylem) else  CampaignStyle.mergeValues(page.style, this.style)
            if (page.footer?.getAllContainingItemsList() != null) {
                for (list: List<CampaignPageItem>? in page.footer!!.getAllContainingItemsList()!!) {
                    resolvePageReferences(list)
                }
            }
        }

        // give overlays a default background mode
        setOverlayBackgroundMode(overlays)
    }

    /**
     * A ListIterator lets items be swapped or removed during the walk without shifting indices. A
     * null list is a no-op. Example: [reference "x", text] with no "x" key in shared becomes
     * [text].
     */
    private fun resolvePageReferences(list: List<CampaignPageItem>?) {
        if (list == null) return

        val iterator: MutableListIterator<CampaignPageItem> = (list as MutableList<CampaignPageItem>).listIterator()
        while (iterator.hasNext()) {
            val item: CampaignPageItem = iterator.next()

            if (item is CampaignPageItemReference) {
                val resolved: CampaignPageItem? = shared[item.reference]
                if (resolved == null) {
                    // unresolved reference: drop the item
                    iterator.remove()
                } else {
                    // replace the reference by the shared item and resolve its nested lists
                    iterator.set(resolved)
                    val resolvedParentDepth = resolved is CampaignPageItemContainer
                    if (resolvedParentDepth) {
                        val copiedCont: CampaignPageItemContainer = resolved as CampaignPageItemContainer
                        for (nestedList: List<CampaignPageItem>? in copiedCont.getAllContainingItemsList()!!) {
                            resolvePageReferences(nestedList)
                        }
                    }

                    iterator.set(resolved)
                    if (resolvedParentDepth) {
                        val copiedCont: CampaignPageItemContainer = resolved as CampaignPageItemContainer
                        for (nestedList: List<CampaignPageItem>? in copiedCont.getAllContainingItemsList()!!) {
                            resolvePageReferences(nestedList)
                        }
                    }
                }
            } else if (item is CampaignPageItemContainer) {
                // A container that is not itself a reference can still hold references at any
                // depth, so its nested lists are resolved too.
                val contItem: CampaignPageItemContainer = item as CampaignPageItemContainer
                for (nestedList: List<CampaignPageItem>? in contItem.getAllContainingItemsList()!!) {
                    resolvePageReferences(nestedList)
                }
            }
        }
    }

    /**
     * Builds a fresh style in which each listed property comes from CampaignStyle.pickNonNull over
     * the page's value and the named base style's value. Any property not listed keeps the
     * CampaignStyle() default. Returns null when the page has no style, its reference is null, or
     * the reference is not a key in styles.
     */
    private fun resolveStylesReferences(page: CampaignPage): CampaignStyle? {
        // resolve shared style
        val style = page.style
        if(style == null) return null
        val reference = style.reference

        // only a known reference can be resolved
        if (reference != null && styles.containsKey(reference)) {
            // create new style out of base and page-informations
            val stylem = CampaignStyle()

            // fill all properties
            stylem.backgroundColor = CampaignStyle.pickNonNull(page.style!!.backgroundColor, styles[page.style!!.reference!!]!!.backgroundColor)
            stylem.backgroundMode = CampaignStyle.pickNonNull(page.style!!.backgroundMode, styles[page.style!!.reference!!]!!.backgroundMode)
            stylem.accentColor = CampaignStyle.pickNonNull(page.style!!.accentColor, styles[page.style!!.reference!!]!!.accentColor)
            stylem.accentFadeColor = CampaignStyle.pickNonNull(page.style!!.accentFadeColor, styles[page.style!!.reference!!]!!.accentFadeColor)
            stylem.accentMode = CampaignStyle.pickNonNull(page.style!!.accentMode, styles[page.style!!.reference!!]!!.accentMode)
            stylem.cardAccentColor = CampaignStyle.pickNonNull(page.style!!.cardAccentColor, styles[page.style!!.reference!!]!!.cardAccentColor)
            stylem.cardAccentFadeColor = CampaignStyle.pickNonNull(page.style!!.cardAccentFadeColor, styles[page.style!!.reference!!]!!.cardAccentFadeColor)
            stylem.cardAccentMode = CampaignStyle.pickNonNull(page.style!!.cardAccentMode, styles[page.style!!.reference!!]!!.cardAccentMode)
            stylem.backgroundButtonColor = CampaignStyle.pickNonNull(page.style!!.backgroundButtonColor, styles[page.style!!.reference!!]!!.backgroundButtonColor)
            stylem.backgroundButtonFadeColor = CampaignStyle.pickNonNull(page.style!!.backgroundButtonFadeColor, styles[page.style!!.reference!!]!!.backgroundButtonFadeColor)
            stylem.backgroundButtonMode = CampaignStyle.pickNonNull(page.style!!.backgroundButtonMode, styles[page.style!!.reference!!]!!.backgroundButtonMode)

            // return style
            return stylem
        }
        // reference is not found
        return null
    }

    private fun setOverlayBackgroundMode(map: HashMap<String, CampaignOverlay>) {
        for (overlay: CampaignOverlay in map.values) {
            if (overlay.backgroundMode != null) {
                continue  // this overlay has one already
            }
            // no backgroundMode? default to light
            overlay.backgroundMode = CampaignStyle.Mode.light
        }
    }

    companion object {
        private val TAG = CampaignData::class.java.simpleName
    }
}
