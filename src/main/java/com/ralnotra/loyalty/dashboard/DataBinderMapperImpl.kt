/*
 * Resolves data binding objects for this module's layouts. A layout resource id is turned into a
 * small internal number, the root view's tag is checked against the one expected "layout/<name>_0"
 * string, and the matching generated binding class is then constructed. Each layout has to appear
 * in three places that must agree: the resource-to-internal map built in the companion, a branch
 * in one of the two numbered lookup methods, and the tag-to-resource map in InnerLayoutIdLookup. A
 * second static table turns BR ids back into property names, and collectDependencies lists the
 * mappers of other modules. All tables are filled once in static initializers and are only read
 * afterwards.
 */
package com.ralnotra.loyalty.dashboard

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.ralnotra.loyalty.dashboard.databinding.ActiveRewardItemBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.ActivityDealLoyaltyBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.ActivityLoyaltyViewAllBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.BonusErrorMessageBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.BonusItemBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.CarouselBonusSkeletonBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.CarouselCardItemBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.CarouselHeaderContentBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.CarouselRewardSkeletonBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.ClEyebrowErrorBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.DashboardTitleSectionBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyBonusHeaderViewBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyDealDataItemBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyEmptyViewBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyErrorViewBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyNoLocationViewBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyRewardDataItemBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltyRewardPointsHeaderBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.DealLoyaltySectionHeaderViewBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.DealsLoyaltyViewAllShimmerItemBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.FragmentBonusModuleBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.FragmentHistoryListBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.FragmentLoyaltyOfferDetailBaseScreenBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.FragmentMccafeLoyaltyTileAuBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.FragmentMissedLogVisitIntroBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.FragmentMissedLogVisitSuccessBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.FragmentPointModuleBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.FragmentQrCodeBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.FragmentReceiptDetailsEntryBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.FragmentRewardModuleBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.HistoryErrorBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.HistoryErrorCardBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.LayoutDashboardUnavailableBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.LmvValidationErrorBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.LoyaltyEducationBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.LoyaltyErrorCardBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.LoyaltyHistoryLabelViewBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.LoyaltyLearnMoreBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.LoyaltyNoHistoryViewBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.LoyaltyVoucherAuBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.MissedLogVisitFaqSectionBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.PassiveBonusItemBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.PointModuleSkeletonBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.PointsContainerCardBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.PointsExpirationCalendarBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.PointsExpirationCalendarItemBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.QrCodeBannerBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.RewardItemBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.RewardSectionHeaderBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.RewardViewAllItemBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.RowHistoryListBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.RowLoyaltyHistoryHeaderBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.RowLoyaltyHistoryItemBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.RowLoyaltyHistoryProgressBarBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.StoreUnsupportedLoyaltyToastBindingImpl
import com.ralnotra.loyalty.dashboard.databinding.ViewAllBonusListItemBindingImpl

/**
 * Each override here answers only for layouts this class lists. Anything else gets null, or 0 from
 * getLayoutId, so a caller can tell "not mine" apart from a binding failure, which is thrown
 * instead.
 */
class DataBinderMapperImpl : DataBinderMapper() {
  /**
   * Holds the internal layout numbers and the map that translates resource ids to them. The init
   * block runs once when the companion is first initialized, so INTERNAL_LAYOUT_IDS is filled
   * before any getDataBinder call can read it.
   */
  companion object {
    /**
     * Internal numbers start at 1 and run without gaps to 56. They never use 0 because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value not above
     * 0 as an unknown layout. A new layout should take the next free number, 57, which (57 - 1) /
     * 50 = 1 places in the second lookup method.
     */
    private const val LAYOUT_ACTIVEREWARDITEM: Int = 1
    private const val LAYOUT_ACTIVITYDEALLOYALTY: Int = 2
    private const val LAYOUT_ACTIVITYLOYALTYVIEWALL: Int = 3
    private const val LAYOUT_BONUSERRORMESSAGE: Int = 4
    private const val LAYOUT_BONUSITEM: Int = 5
    private const val LAYOUT_CAROUSELBONUSSKELETON: Int = 6
    private const val LAYOUT_CAROUSELCARDITEM: Int = 7
    private const val LAYOUT_CAROUSELHEADERCONTENT: Int = 8
    private const val LAYOUT_CAROUSELREWARDSKELETON: Int = 9
    private const val LAYOUT_CLEYEBROWERROR: Int = 10
    private const val LAYOUT_DASHBOARDTITLESECTION: Int = 11
    private const val LAYOUT_DEALLOYALTYBONUSHEADERVIEW: Int = 12
    private const val LAYOUT_DEALLOYALTYDEALDATAITEM: Int = 13
    private const val LAYOUT_DEALLOYALTYEMPTYVIEW: Int = 14
    private const val LAYOUT_DEALLOYALTYERRORVIEW: Int = 15
    private const val LAYOUT_DEALLOYALTYNOLOCATIONVIEW: Int = 16
    private const val LAYOUT_DEALLOYALTYREWARDDATAITEM: Int = 17
    private const val LAYOUT_DEALLOYALTYREWARDPOINTSHEADER: Int = 18
    private const val LAYOUT_DEALLOYALTYSECTIONHEADERVIEW: Int = 19
    private const val LAYOUT_DEALSLOYALTYVIEWALLSHIMMERITEM: Int = 20
    private const val LAYOUT_FRAGMENTBONUSMODULE: Int = 21
    private const val LAYOUT_FRAGMENTHISTORYLIST: Int = 22
    private const val LAYOUT_FRAGMENTLOYALTYOFFERDETAILBASESCREEN: Int = 23
    private const val LAYOUT_FRAGMENTMCCAFELOYALTYTILEAU: Int = 24
    private const val LAYOUT_FRAGMENTMISSEDLOGVISITINTRO: Int = 25
    private const val LAYOUT_FRAGMENTMISSEDLOGVISITSUCCESS: Int = 26
    private const val LAYOUT_FRAGMENTPOINTMODULE: Int = 27
    private const val LAYOUT_FRAGMENTQRCODE: Int = 28
    private const val LAYOUT_FRAGMENTRECEIPTDETAILSENTRY: Int = 29
    private const val LAYOUT_FRAGMENTREWARDMODULE: Int = 30
    private const val LAYOUT_HISTORYERROR: Int = 31
    private const val LAYOUT_HISTORYERRORCARD: Int = 32
    private const val LAYOUT_LAYOUTDASHBOARDUNAVAILABLE: Int = 33
    private const val LAYOUT_LMVVALIDATIONERROR: Int = 34
    private const val LAYOUT_LOYALTYEDUCATION: Int = 35
    private const val LAYOUT_LOYALTYERRORCARD: Int = 36
    private const val LAYOUT_LOYALTYHISTORYLABELVIEW: Int = 37
    private const val LAYOUT_LOYALTYLEARNMORE: Int = 38
    private const val LAYOUT_LOYALTYNOHISTORYVIEW: Int = 39
    private const val LAYOUT_LOYALTYVOUCHERAU: Int = 40
    private const val LAYOUT_MISSEDLOGVISITFAQSECTION: Int = 41
    private const val LAYOUT_PASSIVEBONUSITEM: Int = 42
    private const val LAYOUT_POINTMODULESKELETON: Int = 43
    private const val LAYOUT_POINTSCONTAINERCARD: Int = 44
    private const val LAYOUT_POINTSEXPIRATIONCALENDAR: Int = 45
    private const val LAYOUT_POINTSEXPIRATIONCALENDARITEM: Int = 46
    private const val LAYOUT_QRCODEBANNER: Int = 47
    private const val LAYOUT_REWARDITEM: Int = 48
    private const val LAYOUT_REWARDVIEWALLITEM: Int = 49
    private const val LAYOUT_ROWHISTORYLIST: Int = 50
    private const val LAYOUT_ROWLOYALTYHISTORYHEADER: Int = 51
    private const val LAYOUT_ROWLOYALTYHISTORYITEM: Int = 52
    private const val LAYOUT_ROWLOYALTYHISTORYPROGRESSBAR: Int = 53
    private const val LAYOUT_STOREUNSUPPORTEDLOYALTYTOAST: Int = 54
    private const val LAYOUT_VIEWALLBONUSLISTITEM: Int = 55
    /**
     * This constant comes last although alphabetically it would sit between the reward item and
     * reward view-all entries, so a layout's number does not follow its name's alphabetical
     * position. What matters is that 56 falls in group (56 - 1) / 50 = 1, which is why its branch
     * lives in internalGetViewDataBinding1 rather than in the first lookup method.
     */
    private const val LAYOUT_REWARDSECTIONHEADER: Int = 56

    // Maps layout resource ids to the internal ids used by the binding lookups.
    @JvmField
    val INTERNAL_LAYOUT_IDS: SparseIntArray = SparseIntArray(55)

    /**
     * Adds one entry per constant above, keyed by the R.layout id that the build assigns. The size
     * passed to the SparseIntArray constructor is only an initial capacity, and the array grows as
     * entries are added. A layout left out here makes getDataBinder read 0 for it and return null,
     * even though a binding branch for it exists below.
     */
    init {
      // Each put pairs one resource id with one internal number. Putting the same resource key
      // twice keeps only the later number. If two resources shared one number, both would reach
      // the same branch, and the view of one of them would fail that branch's single tag
      // comparison.
      INTERNAL_LAYOUT_IDS.put(R.layout.active_reward_item, LAYOUT_ACTIVEREWARDITEM)
      INTERNAL_LAYOUT_IDS.put(R.layout.activity_deal_loyalty, LAYOUT_ACTIVITYDEALLOYALTY)
      INTERNAL_LAYOUT_IDS.put(R.layout.activity_loyalty_view_all, LAYOUT_ACTIVITYLOYALTYVIEWALL)
      INTERNAL_LAYOUT_IDS.put(R.layout.bonus_error_message, LAYOUT_BONUSERRORMESSAGE)
      INTERNAL_LAYOUT_IDS.put(R.layout.bonus_item, LAYOUT_BONUSITEM)
      INTERNAL_LAYOUT_IDS.put(R.layout.carousel_bonus_skeleton, LAYOUT_CAROUSELBONUSSKELETON)
      INTERNAL_LAYOUT_IDS.put(R.layout.carousel_card_item, LAYOUT_CAROUSELCARDITEM)
      INTERNAL_LAYOUT_IDS.put(R.layout.carousel_header_content, LAYOUT_CAROUSELHEADERCONTENT)
      INTERNAL_LAYOUT_IDS.put(R.layout.carousel_reward_skeleton, LAYOUT_CAROUSELREWARDSKELETON)
      INTERNAL_LAYOUT_IDS.put(R.layout.cl_eyebrow_error, LAYOUT_CLEYEBROWERROR)
      INTERNAL_LAYOUT_IDS.put(R.layout.dashboard_title_section, LAYOUT_DASHBOARDTITLESECTION)
      INTERNAL_LAYOUT_IDS.put(R.layout.deal_loyalty_bonus_header_view, LAYOUT_DEALLOYALTYBONUSHEADERVIEW)
      INTERNAL_LAYOUT_IDS.put(R.layout.deal_loyalty_deal_data_item, LAYOUT_DEALLOYALTYDEALDATAITEM)
      INTERNAL_LAYOUT_IDS.put(R.layout.deal_loyalty_empty_view, LAYOUT_DEALLOYALTYEMPTYVIEW)
      INTERNAL_LAYOUT_IDS.put(R.layout.deal_loyalty_error_view, LAYOUT_DEALLOYALTYERRORVIEW)
      INTERNAL_LAYOUT_IDS.put(R.layout.deal_loyalty_no_location_view, LAYOUT_DEALLOYALTYNOLOCATIONVIEW)
      INTERNAL_LAYOUT_IDS.put(R.layout.deal_loyalty_reward_data_item, LAYOUT_DEALLOYALTYREWARDDATAITEM)
      INTERNAL_LAYOUT_IDS.put(R.layout.deal_loyalty_reward_points_header, LAYOUT_DEALLOYALTYREWARDPOINTSHEADER)
      INTERNAL_LAYOUT_IDS.put(R.layout.deal_loyalty_section_header_view, LAYOUT_DEALLOYALTYSECTIONHEADERVIEW)
      INTERNAL_LAYOUT_IDS.put(R.layout.deals_loyalty_view_all_shimmer_item, LAYOUT_DEALSLOYALTYVIEWALLSHIMMERITEM)
      INTERNAL_LAYOUT_IDS.put(R.layout.fragment_bonus_module, LAYOUT_FRAGMENTBONUSMODULE)
      INTERNAL_LAYOUT_IDS.put(R.layout.fragment_history_list, LAYOUT_FRAGMENTHISTORYLIST)
      INTERNAL_LAYOUT_IDS.put(R.layout.fragment_loyalty_offer_detail_base_screen, LAYOUT_FRAGMENTLOYALTYOFFERDETAILBASESCREEN)
      INTERNAL_LAYOUT_IDS.put(R.layout.fragment_mccafe_loyalty_tile_au, LAYOUT_FRAGMENTMCCAFELOYALTYTILEAU)
      INTERNAL_LAYOUT_IDS.put(R.layout.fragment_missed_log_visit_intro, LAYOUT_FRAGMENTMISSEDLOGVISITINTRO)
      INTERNAL_LAYOUT_IDS.put(R.layout.fragment_missed_log_visit_success, LAYOUT_FRAGMENTMISSEDLOGVISITSUCCESS)
      INTERNAL_LAYOUT_IDS.put(R.layout.fragment_point_module, LAYOUT_FRAGMENTPOINTMODULE)
      INTERNAL_LAYOUT_IDS.put(R.layout.fragment_qr_code, LAYOUT_FRAGMENTQRCODE)
      INTERNAL_LAYOUT_IDS.put(R.layout.fragment_receipt_details_entry, LAYOUT_FRAGMENTRECEIPTDETAILSENTRY)
      INTERNAL_LAYOUT_IDS.put(R.layout.fragment_reward_module, LAYOUT_FRAGMENTREWARDMODULE)
      INTERNAL_LAYOUT_IDS.put(R.layout.history_error, LAYOUT_HISTORYERROR)
      INTERNAL_LAYOUT_IDS.put(R.layout.history_error_card, LAYOUT_HISTORYERRORCARD)
      INTERNAL_LAYOUT_IDS.put(R.layout.layout_dashboard_unavailable, LAYOUT_LAYOUTDASHBOARDUNAVAILABLE)
      INTERNAL_LAYOUT_IDS.put(R.layout.lmv_validation_error, LAYOUT_LMVVALIDATIONERROR)
      INTERNAL_LAYOUT_IDS.put(R.layout.loyalty_education, LAYOUT_LOYALTYEDUCATION)
      INTERNAL_LAYOUT_IDS.put(R.layout.loyalty_error_card, LAYOUT_LOYALTYERRORCARD)
      INTERNAL_LAYOUT_IDS.put(R.layout.loyalty_history_label_view, LAYOUT_LOYALTYHISTORYLABELVIEW)
      INTERNAL_LAYOUT_IDS.put(R.layout.loyalty_learn_more, LAYOUT_LOYALTYLEARNMORE)
      INTERNAL_LAYOUT_IDS.put(R.layout.loyalty_no_history_view, LAYOUT_LOYALTYNOHISTORYVIEW)
      INTERNAL_LAYOUT_IDS.put(R.layout.loyalty_voucher_au, LAYOUT_LOYALTYVOUCHERAU)
      INTERNAL_LAYOUT_IDS.put(R.layout.missed_log_visit_faq_section, LAYOUT_MISSEDLOGVISITFAQSECTION)
      INTERNAL_LAYOUT_IDS.put(R.layout.passive_bonus_item, LAYOUT_PASSIVEBONUSITEM)
      INTERNAL_LAYOUT_IDS.put(R.layout.point_module_skeleton, LAYOUT_POINTMODULESKELETON)
      INTERNAL_LAYOUT_IDS.put(R.layout.points_container_card, LAYOUT_POINTSCONTAINERCARD)
      INTERNAL_LAYOUT_IDS.put(R.layout.points_expiration_calendar, LAYOUT_POINTSEXPIRATIONCALENDAR)
      INTERNAL_LAYOUT_IDS.put(R.layout.points_expiration_calendar_item, LAYOUT_POINTSEXPIRATIONCALENDARITEM)
      INTERNAL_LAYOUT_IDS.put(R.layout.qr_code_banner, LAYOUT_QRCODEBANNER)
      INTERNAL_LAYOUT_IDS.put(R.layout.reward_item, LAYOUT_REWARDITEM)
      INTERNAL_LAYOUT_IDS.put(R.layout.reward_view_all_item, LAYOUT_REWARDVIEWALLITEM)
      INTERNAL_LAYOUT_IDS.put(R.layout.row_history_list, LAYOUT_ROWHISTORYLIST)
      INTERNAL_LAYOUT_IDS.put(R.layout.row_loyalty_history_header, LAYOUT_ROWLOYALTYHISTORYHEADER)
      INTERNAL_LAYOUT_IDS.put(R.layout.row_loyalty_history_item, LAYOUT_ROWLOYALTYHISTORYITEM)
      INTERNAL_LAYOUT_IDS.put(R.layout.row_loyalty_history_progress_bar, LAYOUT_ROWLOYALTYHISTORYPROGRESSBAR)
      INTERNAL_LAYOUT_IDS.put(R.layout.store_unsupported_loyalty_toast, LAYOUT_STOREUNSUPPORTEDLOYALTYTOAST)
      INTERNAL_LAYOUT_IDS.put(R.layout.view_all_bonus_list_item, LAYOUT_VIEWALLBONUSLISTITEM)
      // Order of the puts does not affect lookups, because SparseIntArray keeps its keys sorted
      // internally whatever the insertion order. This entry can therefore sit last even though its
      // resource name sorts earlier.
      INTERNAL_LAYOUT_IDS.put(R.layout.reward_section_header, LAYOUT_REWARDSECTIONHEADER)
    }
  }

  /**
   * Supplies the other mappers that the data binding library combines with this one, so bindings
   * and BR ids from those modules can also be resolved. Each call builds a new list, and its
   * initial capacity of 6 equals the number of mappers added below.
   */
  override fun collectDependencies(): List<DataBinderMapper> {
    val result: MutableList<DataBinderMapper> = ArrayList<DataBinderMapper>(6)
    // The library's own base adapters mapper comes first. The remaining five are the generated
    // mappers of the packages named in the following lines, and each one is constructed afresh on
    // every call.
    result.add(androidx.databinding.library.baseAdapters.DataBinderMapperImpl())
    result.add(com.ralnotra.homedashboard.DataBinderMapperImpl())
    result.add(com.ralnotra.mcdcoreapp.DataBinderMapperImpl())
    result.add(com.ralnotra.mcduikit.DataBinderMapperImpl())
    result.add(com.ralnotra.offer.DataBinderMapperImpl())
    result.add(com.ralnotra.orderv2.DataBinderMapperImpl())
    // Nothing here keeps a reference to the returned list, so anything the caller does to it has
    // no effect on later calls.
    return result
  }

  /**
   * Single-root entry point, where layoutId is an R.layout id rather than an internal number. The
   * method translates the id, requires a non-null root tag, picks the lookup method by group, and
   * lets that method compare the tag and build the binding. It returns null for a layout this
   * class does not list. It throws for a listed layout whose view has no tag or carries the wrong
   * one.
   */
  override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
    // An unknown resource id reads back as 0 because that is SparseIntArray's default. Since no
    // internal number is 0, the test on the next line works as a membership check.
    val localizedLayoutId: Int = INTERNAL_LAYOUT_IDS.get(layoutId)
    // Only a listed layout has its view inspected. For any other id, the method goes straight to
    // return null without touching the view or its tag.
    if (localizedLayoutId > 0) {
      val tag: Any? = view.getTag()
      // Checked before dispatch, so the lookup methods always receive a tag. Their equals
      // comparisons would also reject null, but with an IllegalArgumentException that names the
      // layout instead of this message.
      if (tag == null) {
        throw RuntimeException("view must have a tag")
      }
      // Bindings are split into lookup methods of 50 layouts each.
      when ((localizedLayoutId - 1) / 50) {
        // Group 0 covers internal numbers 1 to 50. For example, row_history_list is 50, and (50 -
        // 1) / 50 = 0 sends it here, while bonus_item at 5 gives 4 / 50 = 0.
        0 -> {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag)
        }
        // Group 1 covers numbers 51 to 100; with 56 numbers in use it receives 51 to 56, so 56
        // gives 55 / 50 = 1. There is no branch for group 2, so any number from 101 up would fall
        // through to return null even if it were mapped.
        1 -> {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag)
        }
      }
    }
    // Reached for an unlisted resource id, or for a group with no branch. A lookup method's own
    // result, null included, goes back through the return inside its when branch, not through this
    // line.
    return null
  }

  /**
   * Overload that takes several root views instead of one. It returns null for a null or empty
   * array. It throws when a listed layout's first view is null or has no tag. Otherwise it returns
   * null whatever the layout, since no branch here constructs a binding.
   */
  override fun getDataBinder(component: DataBindingComponent?, views: Array<View?>?, layoutId: Int): ViewDataBinding? {
    // Checked first, so views.get(0) below cannot go out of bounds. An empty array is treated
    // exactly like null.
    if (views == null || views.size == 0) {
      return null
    }
    // Same translation as in the single-view overload. A result of 0 means the resource id is not
    // listed here, and then no tag is read at all.
    val localizedLayoutId: Int = INTERNAL_LAYOUT_IDS.get(layoutId)
    if (localizedLayoutId > 0) {
      // Only the first element's tag is read, and the later views are never inspected. The ?. call
      // turns a null first element into a null tag, so it fails the next check just like an
      // untagged view.
      val tag: Any? = views.get(0)?.getTag()
      // Throws the same RuntimeException and message as the single-view overload, so an untagged
      // root fails in the same way through either entry point.
      if (tag == null) {
        throw RuntimeException("view must have a tag")
      }
    }
    // Every path that does not throw ends here, so callers always get null from this overload.
    return null
  }

  /**
   * Maps a root tag string such as "layout/bonus_item_0" back to its R.layout resource id, not to
   * the internal number. The result is 0 both for a null tag and for a tag missing from
   * layoutIdsByTag, so a caller cannot tell those two cases apart.
   */
  override fun getLayoutId(tag: String?): Int {
    // The early return means the lookup below only ever sees a non-null String. It gives the same
    // answer, 0, as an unknown tag would.
    if (tag == null) {
      return 0
    }
    // HashMap.get returns null for an absent key, and the elvis operator turns that into 0 so the
    // method always returns a plain Int. The lookup matches the exact string, so
    // "layout/bonus_item_1" or a change in letter case misses and yields 0.
    val localId: Int = InnerLayoutIdLookup.layoutIdsByTag.get(tag) ?: 0
    return localId
  }

  /**
   * Turns a BR id into its property name through InnerBrLookup. Any id outside 0 to 104 gives
   * null, because SparseArray.get returns null for a key it does not hold.
   */
  override fun convertBrIdToString(localId: Int): String? {
    // For example, localId 13 returns "bonusViewModel", 99 returns "title" and 0 returns "_all",
    // while -1 or 105 return null.
    return InnerBrLookup.brNames.get(localId)
  }

  /**
   * Handles internal numbers 1 to 50, and every branch follows the same pattern. It compares the
   * tag with that layout's single expected string and builds the layout's BindingImpl from
   * component and view on a match. Otherwise it throws an IllegalArgumentException naming the
   * layout and the tag it received. A number with no branch falls through to the final return
   * null.
   */
  private fun internalGetViewDataBinding0(component: DataBindingComponent?, view: View, internalId: Int, tag: Any?): ViewDataBinding? {
    // The branch labels are compile-time Int constants from the companion, so the when compares
    // internalId against each one by value, just as it would with literals.
    when (internalId) {
      LAYOUT_ACTIVEREWARDITEM -> {
        // The literal is the receiver of equals, so a non-String tag simply compares false and is
        // routed to the throw below. For example, an Integer tag produces an exception naming
        // active_reward_item. The string must match this layout's key in layoutIdsByTag, or
        // getLayoutId and this check would disagree.
        if ("layout/active_reward_item_0".equals(tag)) {
          // component may be null, and it is passed unchanged to the generated binding's
          // constructor together with the tagged root view.
          return ActiveRewardItemBindingImpl(component, view)
        }
        // Reached when the layout id is listed but the root carries some other tag, for instance a
        // view inflated from a different layout. The message adds the received value through
        // string concatenation, using its toString form.
        throw IllegalArgumentException("The tag for active_reward_item is invalid. Received: " + tag)
      }
      LAYOUT_ACTIVITYDEALLOYALTY -> {
        if ("layout/activity_deal_loyalty_0".equals(tag)) {
          return ActivityDealLoyaltyBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for activity_deal_loyalty is invalid. Received: " + tag)
      }
      LAYOUT_ACTIVITYLOYALTYVIEWALL -> {
        if ("layout/activity_loyalty_view_all_0".equals(tag)) {
          return ActivityLoyaltyViewAllBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for activity_loyalty_view_all is invalid. Received: " + tag)
      }
      LAYOUT_BONUSERRORMESSAGE -> {
        if ("layout/bonus_error_message_0".equals(tag)) {
          return BonusErrorMessageBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for bonus_error_message is invalid. Received: " + tag)
      }
      LAYOUT_BONUSITEM -> {
        if ("layout/bonus_item_0".equals(tag)) {
          return BonusItemBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for bonus_item is invalid. Received: " + tag)
      }
      LAYOUT_CAROUSELBONUSSKELETON -> {
        if ("layout/carousel_bonus_skeleton_0".equals(tag)) {
          return CarouselBonusSkeletonBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for carousel_bonus_skeleton is invalid. Received: " + tag)
      }
      LAYOUT_CAROUSELCARDITEM -> {
        if ("layout/carousel_card_item_0".equals(tag)) {
          return CarouselCardItemBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for carousel_card_item is invalid. Received: " + tag)
      }
      LAYOUT_CAROUSELHEADERCONTENT -> {
        if ("layout/carousel_header_content_0".equals(tag)) {
          return CarouselHeaderContentBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for carousel_header_content is invalid. Received: " + tag)
      }
      LAYOUT_CAROUSELREWARDSKELETON -> {
        if ("layout/carousel_reward_skeleton_0".equals(tag)) {
          return CarouselRewardSkeletonBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for carousel_reward_skeleton is invalid. Received: " + tag)
      }
      LAYOUT_CLEYEBROWERROR -> {
        if ("layout/cl_eyebrow_error_0".equals(tag)) {
          return ClEyebrowErrorBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for cl_eyebrow_error is invalid. Received: " + tag)
      }
      LAYOUT_DASHBOARDTITLESECTION -> {
        if ("layout/dashboard_title_section_0".equals(tag)) {
          return DashboardTitleSectionBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for dashboard_title_section is invalid. Received: " + tag)
      }
      LAYOUT_DEALLOYALTYBONUSHEADERVIEW -> {
        if ("layout/deal_loyalty_bonus_header_view_0".equals(tag)) {
          return DealLoyaltyBonusHeaderViewBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for deal_loyalty_bonus_header_view is invalid. Received: " + tag)
      }
      LAYOUT_DEALLOYALTYDEALDATAITEM -> {
        if ("layout/deal_loyalty_deal_data_item_0".equals(tag)) {
          return DealLoyaltyDealDataItemBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for deal_loyalty_deal_data_item is invalid. Received: " + tag)
      }
      LAYOUT_DEALLOYALTYEMPTYVIEW -> {
        if ("layout/deal_loyalty_empty_view_0".equals(tag)) {
          return DealLoyaltyEmptyViewBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for deal_loyalty_empty_view is invalid. Received: " + tag)
      }
      LAYOUT_DEALLOYALTYERRORVIEW -> {
        if ("layout/deal_loyalty_error_view_0".equals(tag)) {
          return DealLoyaltyErrorViewBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for deal_loyalty_error_view is invalid. Received: " + tag)
      }
      LAYOUT_DEALLOYALTYNOLOCATIONVIEW -> {
        if ("layout/deal_loyalty_no_location_view_0".equals(tag)) {
          return DealLoyaltyNoLocationViewBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for deal_loyalty_no_location_view is invalid. Received: " + tag)
      }
      LAYOUT_DEALLOYALTYREWARDDATAITEM -> {
        if ("layout/deal_loyalty_reward_data_item_0".equals(tag)) {
          return DealLoyaltyRewardDataItemBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for deal_loyalty_reward_data_item is invalid. Received: " + tag)
      }
      LAYOUT_DEALLOYALTYREWARDPOINTSHEADER -> {
        if ("layout/deal_loyalty_reward_points_header_0".equals(tag)) {
          return DealLoyaltyRewardPointsHeaderBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for deal_loyalty_reward_points_header is invalid. Received: " + tag)
      }
      LAYOUT_DEALLOYALTYSECTIONHEADERVIEW -> {
        if ("layout/deal_loyalty_section_header_view_0".equals(tag)) {
          return DealLoyaltySectionHeaderViewBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for deal_loyalty_section_header_view is invalid. Received: " + tag)
      }
      LAYOUT_DEALSLOYALTYVIEWALLSHIMMERITEM -> {
        if ("layout/deals_loyalty_view_all_shimmer_item_0".equals(tag)) {
          return DealsLoyaltyViewAllShimmerItemBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for deals_loyalty_view_all_shimmer_item is invalid. Received: " + tag)
      }
      LAYOUT_FRAGMENTBONUSMODULE -> {
        if ("layout/fragment_bonus_module_0".equals(tag)) {
          return FragmentBonusModuleBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for fragment_bonus_module is invalid. Received: " + tag)
      }
      LAYOUT_FRAGMENTHISTORYLIST -> {
        if ("layout/fragment_history_list_0".equals(tag)) {
          return FragmentHistoryListBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for fragment_history_list is invalid. Received: " + tag)
      }
      LAYOUT_FRAGMENTLOYALTYOFFERDETAILBASESCREEN -> {
        if ("layout/fragment_loyalty_offer_detail_base_screen_0".equals(tag)) {
          return FragmentLoyaltyOfferDetailBaseScreenBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for fragment_loyalty_offer_detail_base_screen is invalid. Received: " + tag)
      }
      LAYOUT_FRAGMENTMCCAFELOYALTYTILEAU -> {
        if ("layout/fragment_mccafe_loyalty_tile_au_0".equals(tag)) {
          return FragmentMccafeLoyaltyTileAuBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for fragment_mccafe_loyalty_tile_au is invalid. Received: " + tag)
      }
      LAYOUT_FRAGMENTMISSEDLOGVISITINTRO -> {
        if ("layout/fragment_missed_log_visit_intro_0".equals(tag)) {
          return FragmentMissedLogVisitIntroBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for fragment_missed_log_visit_intro is invalid. Received: " + tag)
      }
      LAYOUT_FRAGMENTMISSEDLOGVISITSUCCESS -> {
        if ("layout/fragment_missed_log_visit_success_0".equals(tag)) {
          return FragmentMissedLogVisitSuccessBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for fragment_missed_log_visit_success is invalid. Received: " + tag)
      }
      LAYOUT_FRAGMENTPOINTMODULE -> {
        if ("layout/fragment_point_module_0".equals(tag)) {
          return FragmentPointModuleBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for fragment_point_module is invalid. Received: " + tag)
      }
      LAYOUT_FRAGMENTQRCODE -> {
        if ("layout/fragment_qr_code_0".equals(tag)) {
          return FragmentQrCodeBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for fragment_qr_code is invalid. Received: " + tag)
      }
      LAYOUT_FRAGMENTRECEIPTDETAILSENTRY -> {
        if ("layout/fragment_receipt_details_entry_0".equals(tag)) {
          return FragmentReceiptDetailsEntryBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for fragment_receipt_details_entry is invalid. Received: " + tag)
      }
      LAYOUT_FRAGMENTREWARDMODULE -> {
        if ("layout/fragment_reward_module_0".equals(tag)) {
          return FragmentRewardModuleBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for fragment_reward_module is invalid. Received: " + tag)
      }
      LAYOUT_HISTORYERROR -> {
        if ("layout/history_error_0".equals(tag)) {
          return HistoryErrorBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for history_error is invalid. Received: " + tag)
      }
      LAYOUT_HISTORYERRORCARD -> {
        if ("layout/history_error_card_0".equals(tag)) {
          return HistoryErrorCardBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for history_error_card is invalid. Received: " + tag)
      }
      LAYOUT_LAYOUTDASHBOARDUNAVAILABLE -> {
        if ("layout/layout_dashboard_unavailable_0".equals(tag)) {
          return LayoutDashboardUnavailableBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for layout_dashboard_unavailable is invalid. Received: " + tag)
      }
      LAYOUT_LMVVALIDATIONERROR -> {
        if ("layout/lmv_validation_error_0".equals(tag)) {
          return LmvValidationErrorBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for lmv_validation_error is invalid. Received: " + tag)
      }
      LAYOUT_LOYALTYEDUCATION -> {
        if ("layout/loyalty_education_0".equals(tag)) {
          return LoyaltyEducationBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for loyalty_education is invalid. Received: " + tag)
      }
      LAYOUT_LOYALTYERRORCARD -> {
        if ("layout/loyalty_error_card_0".equals(tag)) {
          return LoyaltyErrorCardBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for loyalty_error_card is invalid. Received: " + tag)
      }
      LAYOUT_LOYALTYHISTORYLABELVIEW -> {
        if ("layout/loyalty_history_label_view_0".equals(tag)) {
          return LoyaltyHistoryLabelViewBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for loyalty_history_label_view is invalid. Received: " + tag)
      }
      LAYOUT_LOYALTYLEARNMORE -> {
        if ("layout/loyalty_learn_more_0".equals(tag)) {
          return LoyaltyLearnMoreBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for loyalty_learn_more is invalid. Received: " + tag)
      }
      LAYOUT_LOYALTYNOHISTORYVIEW -> {
        if ("layout/loyalty_no_history_view_0".equals(tag)) {
          return LoyaltyNoHistoryViewBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for loyalty_no_history_view is invalid. Received: " + tag)
      }
      LAYOUT_LOYALTYVOUCHERAU -> {
        if ("layout/loyalty_voucher_au_0".equals(tag)) {
          return LoyaltyVoucherAuBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for loyalty_voucher_au is invalid. Received: " + tag)
      }
      LAYOUT_MISSEDLOGVISITFAQSECTION -> {
        if ("layout/missed_log_visit_faq_section_0".equals(tag)) {
          return MissedLogVisitFaqSectionBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for missed_log_visit_faq_section is invalid. Received: " + tag)
      }
      LAYOUT_PASSIVEBONUSITEM -> {
        if ("layout/passive_bonus_item_0".equals(tag)) {
          return PassiveBonusItemBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for passive_bonus_item is invalid. Received: " + tag)
      }
      LAYOUT_POINTMODULESKELETON -> {
        if ("layout/point_module_skeleton_0".equals(tag)) {
          return PointModuleSkeletonBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for point_module_skeleton is invalid. Received: " + tag)
      }
      LAYOUT_POINTSCONTAINERCARD -> {
        if ("layout/points_container_card_0".equals(tag)) {
          return PointsContainerCardBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for points_container_card is invalid. Received: " + tag)
      }
      LAYOUT_POINTSEXPIRATIONCALENDAR -> {
        if ("layout/points_expiration_calendar_0".equals(tag)) {
          return PointsExpirationCalendarBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for points_expiration_calendar is invalid. Received: " + tag)
      }
      LAYOUT_POINTSEXPIRATIONCALENDARITEM -> {
        if ("layout/points_expiration_calendar_item_0".equals(tag)) {
          return PointsExpirationCalendarItemBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for points_expiration_calendar_item is invalid. Received: " + tag)
      }
      LAYOUT_QRCODEBANNER -> {
        if ("layout/qr_code_banner_0".equals(tag)) {
          return QrCodeBannerBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for qr_code_banner is invalid. Received: " + tag)
      }
      LAYOUT_REWARDITEM -> {
        if ("layout/reward_item_0".equals(tag)) {
          return RewardItemBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for reward_item is invalid. Received: " + tag)
      }
      LAYOUT_REWARDVIEWALLITEM -> {
        if ("layout/reward_view_all_item_0".equals(tag)) {
          return RewardViewAllItemBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for reward_view_all_item is invalid. Received: " + tag)
      }
      // Internal number 50 is the last one this method serves. Number 51 and above continue in
      // internalGetViewDataBinding1.
      LAYOUT_ROWHISTORYLIST -> {
        if ("layout/row_history_list_0".equals(tag)) {
          return RowHistoryListBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for row_history_list is invalid. Received: " + tag)
      }
    }
    // The when has no else branch, so the function needs this return for numbers it does not
    // match. Every number from 1 to 50 has a branch above, so getDataBinder never reaches this
    // line through group 0.
    return null
  }

  /**
   * Second group, for internal numbers 51 to 100, using the same compare-then-construct-or-throw
   * pattern as the first; six of its numbers are in use. A layout numbered 57 would need its
   * branch added here, because that is where (57 - 1) / 50 sends it.
   */
  private fun internalGetViewDataBinding1(component: DataBindingComponent?, view: View, internalId: Int, tag: Any?): ViewDataBinding? {
    // Branches are matched by internal number alone. Moving a layout's branch between the two
    // lookup methods without renumbering its constant would send getDataBinder to the method that
    // lacks the branch, and the result would be null.
    when (internalId) {
      // Number 51 is the lowest value for which (51 - 1) / 50 equals 1, so this is the first
      // branch of the second group.
      LAYOUT_ROWLOYALTYHISTORYHEADER -> {
        if ("layout/row_loyalty_history_header_0".equals(tag)) {
          return RowLoyaltyHistoryHeaderBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for row_loyalty_history_header is invalid. Received: " + tag)
      }
      LAYOUT_ROWLOYALTYHISTORYITEM -> {
        if ("layout/row_loyalty_history_item_0".equals(tag)) {
          return RowLoyaltyHistoryItemBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for row_loyalty_history_item is invalid. Received: " + tag)
      }
      LAYOUT_ROWLOYALTYHISTORYPROGRESSBAR -> {
        if ("layout/row_loyalty_history_progress_bar_0".equals(tag)) {
          return RowLoyaltyHistoryProgressBarBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for row_loyalty_history_progress_bar is invalid. Received: " + tag)
      }
      LAYOUT_STOREUNSUPPORTEDLOYALTYTOAST -> {
        if ("layout/store_unsupported_loyalty_toast_0".equals(tag)) {
          return StoreUnsupportedLoyaltyToastBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for store_unsupported_loyalty_toast is invalid. Received: " + tag)
      }
      LAYOUT_VIEWALLBONUSLISTITEM -> {
        if ("layout/view_all_bonus_list_item_0".equals(tag)) {
          return ViewAllBonusListItemBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for view_all_bonus_list_item is invalid. Received: " + tag)
      }
      // The reward section's title row (written with the section).
      LAYOUT_REWARDSECTIONHEADER -> {
        // The expected string is the same as the final key put into layoutIdsByTag, so getLayoutId
        // and this branch agree for this layout.
        if ("layout/reward_section_header_0".equals(tag)) {
          return RewardSectionHeaderBindingImpl(component, view)
        }
        throw IllegalArgumentException("The tag for reward_section_header is invalid. Received: " + tag)
      }
    }
    // Reached only for a group 1 number from 57 to 100, none of which has a branch. Such a number
    // could only arrive if INTERNAL_LAYOUT_IDS mapped some resource to it.
    return null
  }

  /**
   * Static table from BR property ids to names, read only by convertBrIdToString. The ids run from
   * 0 to 104 without gaps, 105 entries, the same as the capacity passed to the SparseArray.
   */
  class InnerBrLookup {
    companion object {
      @JvmField
      val brNames: SparseArray<String> = SparseArray<String>(105)

      /**
       * Runs once when the companion is initialized. After "_all", the names are in ordinal string
       * order, so the capitalized names at ids 1 to 3 sort before every lowercase one.
       */
      init {
        // Id 0 is the data binding entry whose change notification covers all properties of an
        // observable rather than a single one.
        brNames.put(0, "_all")
        brNames.put(1, "OrderPDPModel")
        brNames.put(2, "ProductImage")
        brNames.put(3, "ProductName")
        brNames.put(4, "accesibilityAbbreviationView")
        brNames.put(5, "accesibilityNameView")
        brNames.put(6, "accesibilityView")
        brNames.put(7, "accessibilityView")
        brNames.put(8, "activeRewardsListener")
        brNames.put(9, "adapter")
        brNames.put(10, "availablePODItem")
        brNames.put(11, "bonusListener")
        brNames.put(12, "bonusTileDetailsViewModel")
        brNames.put(13, "bonusViewModel")
        brNames.put(14, "callback")
        brNames.put(15, "callbacks")
        brNames.put(16, "caraousalItem")
        brNames.put(17, "carausalClickListener")
        brNames.put(18, "cartProduct")
        brNames.put(19, "categoryTitle")
        brNames.put(20, "choiceIndex")
        brNames.put(21, "choiceType")
        brNames.put(22, "clickHandler")
        brNames.put(23, "dealLoyaltyBonus")
        brNames.put(24, "dealLoyaltyReward")
        brNames.put(25, "dealLoyaltyViewModel")
        brNames.put(26, "defaultResImage")
        brNames.put(27, "deliveryVM")
        brNames.put(28, "detailViewModel")
        brNames.put(29, "dimensionAbbreviation")
        brNames.put(30, "dimensionName")
        brNames.put(31, "dimensionNameValue")
        brNames.put(32, "disableClickErrorToastForCCPA")
        brNames.put(33, "errorDescription")
        brNames.put(34, "errorHeading")
        brNames.put(35, "errorMessage")
        brNames.put(36, "errorString")
        brNames.put(37, "fragment")
        brNames.put(38, "fulFillmentSelectionVM")
        brNames.put(39, "handler")
        brNames.put(40, "idAtCODViewModel")
        brNames.put(41, "isBonusFlow")
        brNames.put(42, "isDimensionProductOutage")
        brNames.put(43, "isEnrollmentError")
        brNames.put(44, "isGuestBrowser")
        brNames.put(45, "isHideErrorIcon")
        brNames.put(46, "isItemFocused")
        brNames.put(47, "isOnOutage")
        brNames.put(48, "isProductOutage")
        brNames.put(49, "isRefresh")
        brNames.put(50, "isShowSubtitle")
        brNames.put(51, "isVisible")
        brNames.put(52, "itemAnimator")
        brNames.put(53, "itemDecoration")
        brNames.put(54, "layoutManager")
        brNames.put(55, "listener")
        brNames.put(56, "listenerRetry")
        brNames.put(57, "loyaltyBonus")
        brNames.put(58, "loyaltyHistory")
        brNames.put(59, "loyaltyOptInViewModel")
        brNames.put(60, "loyaltyPoints")
        brNames.put(61, "moduleName")
        brNames.put(62, "noDataString")
        brNames.put(63, "offerDetailViewModel")
        brNames.put(64, "offertype")
        brNames.put(65, "onClickListener")
        brNames.put(66, "orderCancellationClickListener")
        brNames.put(67, "orderPLPViewModel")
        brNames.put(68, "pODSelectionMade")
        brNames.put(69, "pdpChoiceViewModelv2")
        brNames.put(70, "pdpFragment")
        brNames.put(71, "pdpMealFragmentv2")
        brNames.put(72, "pdpMealViewModel")
        brNames.put(73, "pdpMealViewModelv2")
        brNames.put(74, "pdpViewModel")
        brNames.put(75, "pickupVM")
        brNames.put(76, "placeHolder")
        brNames.put(77, "placeItemVM")
        brNames.put(78, "plpViewModel")
        brNames.put(79, "pointModuleViewModel")
        brNames.put(80, "pointsDisclaimerText")
        brNames.put(81, "position")
        brNames.put(82, "product")
        brNames.put(83, "quantity")
        brNames.put(84, "receiptDetailsEntryViewModel")
        brNames.put(85, "refreshString")
        brNames.put(86, "retryListener")
        brNames.put(87, "rewardModuleViewModel")
        brNames.put(88, "rewardsListener")
        brNames.put(89, "rootFragment")
        brNames.put(90, "rootMealFragment")
        brNames.put(91, "rootMealViewModel")
        brNames.put(92, "rootPdpViewModel")
        brNames.put(93, "shimmerImageView")
        brNames.put(94, "shimmerImageViewPDP")
        brNames.put(95, "showCustomize")
        brNames.put(96, "showErrorCard")
        brNames.put(97, "showPointsDisclaimer")
        brNames.put(98, "summaryModel")
        brNames.put(99, "title")
        brNames.put(100, "uberEtaFeeVm")
        brNames.put(101, "unavailablePODItem")
        brNames.put(102, "viewAllViewModel")
        // A binding that sets a generic "viewModel" variable uses this single id, 103, whatever
        // the view model's type. More specific names, such as "bonusViewModel" at 13, have
        // separate ids.
        brNames.put(103, "viewModel")
        brNames.put(104, "viewOnClickListener")
      }
    }
  }

  /**
   * Static table from root tag strings to R.layout ids, read only by getLayoutId. Each key is the
   * same string that the lookup methods compare against, so a tag accepted by getDataBinder also
   * resolves here to the resource id it was bound under.
   */
  class InnerLayoutIdLookup {
    /**
     * Uses a HashMap because the keys are strings, not ints. The constructor argument is only an
     * initial capacity, and the map resizes itself as entries are added.
     */
    companion object {
      @JvmField
      val layoutIdsByTag: HashMap<String, Int> = HashMap<String, Int>(55)

      /**
       * Runs once on first use of the companion. Insertion order does not affect lookups, and
       * putting the same tag twice would keep only the later resource id.
       */
      init {
        // Keys follow the pattern "layout/<layout name>_0". The name part must match the R.layout
        // field on the right exactly, or getLayoutId would hand back an id whose binding branch
        // expects a different tag.
        layoutIdsByTag.put("layout/active_reward_item_0", R.layout.active_reward_item)
        layoutIdsByTag.put("layout/activity_deal_loyalty_0", R.layout.activity_deal_loyalty)
        layoutIdsByTag.put("layout/activity_loyalty_view_all_0", R.layout.activity_loyalty_view_all)
        layoutIdsByTag.put("layout/bonus_error_message_0", R.layout.bonus_error_message)
        layoutIdsByTag.put("layout/bonus_item_0", R.layout.bonus_item)
        layoutIdsByTag.put("layout/carousel_bonus_skeleton_0", R.layout.carousel_bonus_skeleton)
        layoutIdsByTag.put("layout/carousel_card_item_0", R.layout.carousel_card_item)
        layoutIdsByTag.put("layout/carousel_header_content_0", R.layout.carousel_header_content)
        layoutIdsByTag.put("layout/carousel_reward_skeleton_0", R.layout.carousel_reward_skeleton)
        layoutIdsByTag.put("layout/cl_eyebrow_error_0", R.layout.cl_eyebrow_error)
        layoutIdsByTag.put("layout/dashboard_title_section_0", R.layout.dashboard_title_section)
        layoutIdsByTag.put("layout/deal_loyalty_bonus_header_view_0", R.layout.deal_loyalty_bonus_header_view)
        layoutIdsByTag.put("layout/deal_loyalty_deal_data_item_0", R.layout.deal_loyalty_deal_data_item)
        layoutIdsByTag.put("layout/deal_loyalty_empty_view_0", R.layout.deal_loyalty_empty_view)
        layoutIdsByTag.put("layout/deal_loyalty_error_view_0", R.layout.deal_loyalty_error_view)
        layoutIdsByTag.put("layout/deal_loyalty_no_location_view_0", R.layout.deal_loyalty_no_location_view)
        layoutIdsByTag.put("layout/deal_loyalty_reward_data_item_0", R.layout.deal_loyalty_reward_data_item)
        layoutIdsByTag.put("layout/deal_loyalty_reward_points_header_0", R.layout.deal_loyalty_reward_points_header)
        layoutIdsByTag.put("layout/deal_loyalty_section_header_view_0", R.layout.deal_loyalty_section_header_view)
        layoutIdsByTag.put("layout/deals_loyalty_view_all_shimmer_item_0", R.layout.deals_loyalty_view_all_shimmer_item)
        layoutIdsByTag.put("layout/fragment_bonus_module_0", R.layout.fragment_bonus_module)
        layoutIdsByTag.put("layout/fragment_history_list_0", R.layout.fragment_history_list)
        layoutIdsByTag.put("layout/fragment_loyalty_offer_detail_base_screen_0", R.layout.fragment_loyalty_offer_detail_base_screen)
        layoutIdsByTag.put("layout/fragment_mccafe_loyalty_tile_au_0", R.layout.fragment_mccafe_loyalty_tile_au)
        layoutIdsByTag.put("layout/fragment_missed_log_visit_intro_0", R.layout.fragment_missed_log_visit_intro)
        layoutIdsByTag.put("layout/fragment_missed_log_visit_success_0", R.layout.fragment_missed_log_visit_success)
        layoutIdsByTag.put("layout/fragment_point_module_0", R.layout.fragment_point_module)
        layoutIdsByTag.put("layout/fragment_qr_code_0", R.layout.fragment_qr_code)
        layoutIdsByTag.put("layout/fragment_receipt_details_entry_0", R.layout.fragment_receipt_details_entry)
        layoutIdsByTag.put("layout/fragment_reward_module_0", R.layout.fragment_reward_module)
        layoutIdsByTag.put("layout/history_error_0", R.layout.history_error)
        layoutIdsByTag.put("layout/history_error_card_0", R.layout.history_error_card)
        layoutIdsByTag.put("layout/layout_dashboard_unavailable_0", R.layout.layout_dashboard_unavailable)
        layoutIdsByTag.put("layout/lmv_validation_error_0", R.layout.lmv_validation_error)
        layoutIdsByTag.put("layout/loyalty_education_0", R.layout.loyalty_education)
        layoutIdsByTag.put("layout/loyalty_error_card_0", R.layout.loyalty_error_card)
        layoutIdsByTag.put("layout/loyalty_history_label_view_0", R.layout.loyalty_history_label_view)
        layoutIdsByTag.put("layout/loyalty_learn_more_0", R.layout.loyalty_learn_more)
        layoutIdsByTag.put("layout/loyalty_no_history_view_0", R.layout.loyalty_no_history_view)
        layoutIdsByTag.put("layout/loyalty_voucher_au_0", R.layout.loyalty_voucher_au)
        layoutIdsByTag.put("layout/missed_log_visit_faq_section_0", R.layout.missed_log_visit_faq_section)
        layoutIdsByTag.put("layout/passive_bonus_item_0", R.layout.passive_bonus_item)
        layoutIdsByTag.put("layout/point_module_skeleton_0", R.layout.point_module_skeleton)
        layoutIdsByTag.put("layout/points_container_card_0", R.layout.points_container_card)
        layoutIdsByTag.put("layout/points_expiration_calendar_0", R.layout.points_expiration_calendar)
        layoutIdsByTag.put("layout/points_expiration_calendar_item_0", R.layout.points_expiration_calendar_item)
        layoutIdsByTag.put("layout/qr_code_banner_0", R.layout.qr_code_banner)
        layoutIdsByTag.put("layout/reward_item_0", R.layout.reward_item)
        layoutIdsByTag.put("layout/reward_view_all_item_0", R.layout.reward_view_all_item)
        layoutIdsByTag.put("layout/row_history_list_0", R.layout.row_history_list)
        layoutIdsByTag.put("layout/row_loyalty_history_header_0", R.layout.row_loyalty_history_header)
        layoutIdsByTag.put("layout/row_loyalty_history_item_0", R.layout.row_loyalty_history_item)
        layoutIdsByTag.put("layout/row_loyalty_history_progress_bar_0", R.layout.row_loyalty_history_progress_bar)
        layoutIdsByTag.put("layout/store_unsupported_loyalty_toast_0", R.layout.store_unsupported_loyalty_toast)
        layoutIdsByTag.put("layout/view_all_bonus_list_item_0", R.layout.view_all_bonus_list_item)
        // Matches both the last put in INTERNAL_LAYOUT_IDS and the last branch of
        // internalGetViewDataBinding1. A layout present in only some of these tables either
        // returns 0 or null from one entry point or throws from another.
        layoutIdsByTag.put("layout/reward_section_header_0", R.layout.reward_section_header)
      }
    }
  }
}
