/*
 * Models one campaign screen as a serializable set of nullable fields, and walks the page's item
 * tree to collect or prepare nested items. Each walk recurses depth-first into containers through
 * getItemsToRender(), so only the items a container currently renders are visited. getAllForms
 * also writes state back into the tree: it links containers and toggle items to this page, hands
 * the participation callback to each form, and sets the instant prize id on buttons. The companion
 * functions only read the tree, gathering dynamic items whose criteria are met, toggle items, or
 * the first form still awaiting a participation check.
 */
package com.ralnotra.app.campaigns.data

import com.ralnotra.app.campaigns.ui.DynamicPageItem
import java.io.Serializable

/**
 * Implementing Criteriazable lets CampaignCriteria evaluate this page through criteria().
 */
class CampaignPage : Serializable, CampaignCriteria.Criteriazable {
    @JvmField
    var identifier: String? = null
    @JvmField
    var screenType: String? = null
    @JvmField
    var pageName: String? = null
    @JvmField
    var isSuccessPage: Boolean? = null
    @JvmField
    var topInset = 0
    @JvmField
    var bottomInset = 0
    @JvmField
    var backNavigationEnabled: Boolean? = null
    @JvmField
    var headline: CampaignHeadline? = null
    @JvmField
    var style: CampaignStyle? = null
    @JvmField
    var stageMedia: CampaignMedia? = null
    @JvmField
    var stageBackgroundMedia: CampaignMedia? = null
    @JvmField
    var description: String? = null
    @JvmField
    var disclaimer: String? = null
    @JvmField
    var items: List<CampaignPageItem>? = null
    @JvmField
    var footer: CampaignFooter? = null
    @JvmField
    var stageBadge: CampaignBadge? = null
    @JvmField
    var stageOverlay: StageOverlay? = null
    @JvmField
    var stageBadges: List<CampaignBadge>? = null
    @JvmField
    var stageBanner: CampaignStageBanner? = null
    @JvmField
    var stageReduced: Boolean? = null
    @JvmField
    var arOptions: AROptions? = null
    @JvmField
    var showConfetti = false
    @JvmField
    var headerImageURL: String? = null
    @JvmField
    var userActionTriggers: UserActionTriggers? = null
    @JvmField
    var confetti: CampaignConfetti? = null
    @JvmField
    var criteria: CampaignCriteria? = null
    @JvmField
    var form: CampaignForm? = null

    // The winners page is never subject to criteria.
    override fun criteria(): CampaignCriteria? {
        // The match is exact and case-sensitive, so any other identifier keeps its criteria.
        return if ("#winners" == this.identifier) null else this.criteria
    }

    fun getIdentifier(): String? {
        return this.identifier
    }

    fun toTrackingId(): String? {
        val screenType = this.screenType
        // A null or empty screenType falls back to pageName, then identifier. For example,
        // screenType "" with pageName null yields identifier; screenType "quiz" always wins.
        return if (screenType == null || screenType.length <= 0) this.pageName ?: this.identifier else screenType
    }

    fun backNavigationPossible(): Boolean {
        // An unset flag means back navigation is allowed.
        return this.backNavigationEnabled ?: true
    }

    fun getAllForms(
        items: List<CampaignPageItem>?,
        allForms: MutableList<CampaignForm>?,
        formParticipationCallback: CampaignForm.ParticipationCallback?,
        instantPrizeId: String?
    ) {
        var allForms = allForms
        if (allForms == null) {
            allForms = ArrayList()
        }
        if (items != null && !items.isEmpty()) {
            for (item in items) {
                // These type checks are independent ifs, so an item matching several types is
                // handled by each branch.
                if (item is CampaignForm) {
                    item.setParticipationCallback(formParticipationCallback)
                    allForms.add(item)
                }
                // The back-reference is set before recursing, so nested forms are collected after
                // their container is linked to this page.
                if (item is CampaignPageItemContainer) {
                    (item as CampaignPageItemContainer).page = this
                    // The same callback and prize id go down every level, so buttons at any depth
                    // get the prize id.
                    getAllForms((item as CampaignPageItemContainer).getItemsToRender(), allForms, formParticipationCallback, instantPrizeId)
                }
                if (item is CampaignButton) {
                    (item as CampaignButton).prizeId = instantPrizeId
                }
                if (item is CampaignToggleItem) {
                    (item as CampaignToggleItem).page = this
                    // Toggle items are walked through getAllItemsList() rather than rendered
                    // items, so forms in every toggle branch are collected.
                    getAllForms((item as CampaignToggleItem).getAllItemsList(), allForms, formParticipationCallback, instantPrizeId)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun getAllDynamicPageItems(items: List<CampaignPageItem>?, allDynamicPageItems: MutableList<DynamicPageItem<*>>?) {
            var allDynamicPageItems = allDynamicPageItems
            if (allDynamicPageItems == null) {
                allDynamicPageItems = ArrayList()
            }
            if (items != null && !items.isEmpty()) {
                for (item in items) {
                    // A dynamic item is added only if its criteria are met at call time.
                    if (item is DynamicPageItem<*> && CampaignCriteria.isNowMet(item)) {
                        allDynamicPageItems.add(item as DynamicPageItem<*>)
                    }
                    // Children are walked even when the container itself failed its criteria check
                    // above.
                    if (item is CampaignPageItemContainer) {
                        getAllDynamicPageItems((item as CampaignPageItemContainer).getItemsToRender(), allDynamicPageItems)
                    }
                }
            }
        }

        @JvmStatic
        fun getFormThatNeedsToBeCheckedForParticipation(items: List<CampaignPageItem>?): CampaignForm? {
            if (items != null && !items.isEmpty()) {
                for (item in items) {
                    // The search is pre-order, so a form nested in an earlier container is
                    // returned before a later top-level form.
                    if (item is CampaignForm && item.checkParticipation && item.isNotParticipating()) {
                        return item
                    }
                    if (item is CampaignPageItemContainer) {
                        val result = getFormThatNeedsToBeCheckedForParticipation((item as CampaignPageItemContainer).getItemsToRender())
                        if (result != null) {
                            return result
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun getAllToggleItems(pageItems: List<CampaignPageItem>): List<CampaignToggleItem> {
            var toggleItems: MutableList<CampaignToggleItem> = ArrayList()
            for (item in pageItems) {
                if (item is CampaignToggleItem) {
                    toggleItems.add(item)
                }
                if (item is CampaignPageItemContainer) {
                    // Every container here must return a non-null rendered list; a null throws a
                    // NullPointerException.
                    toggleItems.addAll(getAllToggleItems((item as CampaignPageItemContainer).getItemsToRender()!!))
                }
            }
            return toggleItems
        }
    }
}
