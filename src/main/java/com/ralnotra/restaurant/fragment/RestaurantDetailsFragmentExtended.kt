/*
 * Drives the deals carousel and the services grid of a restaurant details screen. The deals pager
 * reports each deal impression once per distinct deal and redraws its pagination dots. An
 * accessibility delegate decides when changeCarousalIndex may turn pages, and it briefly hides
 * nearby controls from accessibility services. The services grid is built from server-config
 * filter entries that match the restaurant's facilities, laid out two to a row. Tapping a cell
 * opens the loyalty module or a service detail fragment. The pager, scroll view, services section,
 * restaurant and viewedPositions fields are dereferenced with !!, so callers must assign them
 * before setting the listener or delegate or building the grid.
 */
package com.ralnotra.restaurant.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.gson.internal.LinkedTreeMap
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.config.ServerConfig
import com.ralnotra.mcduikit.widget.FavouritesButton
import com.ralnotra.mcduikit.widget.McDScrollView
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.helpers.RestaurantAnalyticsHelper
import com.ralnotra.restaurant.util.RestaurantHelper
import com.ralnotra.restaurant.util.RestaurantTimeUtil
import com.ralnotra.restaurant.util.StorePickupHelper

open class RestaurantDetailsFragmentExtended : McDBaseFragment() {

    @JvmField
    var dealsViewPager: ViewPager? = null
    @JvmField
    var paginationLayout: LinearLayout? = null
    @JvmField
    var restaurant: Restaurant? = null

    @JvmField
    var isPageChanging = false
    @JvmField
    var isSwipeEnabled = false
    @JvmField
    var lastSwipeTime: Long = 0
    @JvmField
    var isAccessibilityEnabled = false
    /**
     * Indexed directly by pager position in trackAnalyticsSwipe and onPageSelected, so it must
     * hold at least as many entries as the pager has pages, or those lookups throw
     * IndexOutOfBoundsException.
     */
    @JvmField
    var dealsList: List<Deal> = ArrayList()
    /**
     * Deals whose impression has already been sent. Membership follows Deal's equality, so a
     * second Deal equal to one already tracked is not reported again.
     */
    @JvmField
    val trackedDeals: HashSet<Deal> = HashSet()

    /**
     * Reports only when the pager enters SCROLL_STATE_SETTLING. By then ViewPager has already
     * moved currentItem to the target page, so the offer click and indexed page refer to the page
     * being settled on, always labelled "Swipe".
     */
    private fun trackAnalyticsSwipe(state: Int) {
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            if (dealsViewPager != null) {
                val deal: Deal? = dealsList[dealsViewPager!!.currentItem]
                if (deal != null) {
                    AnalyticsHelper.getInstance().offerClick(deal.offerId, deal.name)
                }
                val pageChangeMethod = "Swipe"
                AnalyticsHelper.getInstance().trackIndexedPage(pageChangeMethod, null, dealsViewPager!!.currentItem)
            }
        }
    }

    /**
     * Direction 1 moves to the next page and 2 to the previous one; other values do nothing. Moves
     * are allowed when the delegate has set isSwipeEnabled, or when eventTime falls within 300 ms
     * of lastSwipeTime. For example, with lastSwipeTime 1000 an eventTime of 1250 passes, while
     * 1400 passes only if isSwipeEnabled is already true. eventTime must use
     * SystemClock.uptimeMillis, the clock lastSwipeTime is stamped with.
     */
    fun changeCarousalIndex(direction: Int, eventTime: Long) {

        if (eventTime - lastSwipeTime < 300) {
            isSwipeEnabled = true
        }
        if (isSwipeEnabled) {
            when (direction) {
                //next slide
                1 -> {
                    var nextPage = dealsViewPager!!.currentItem + 1
                    // Stays on the last page instead of wrapping; for 4 deals, page 3 is the
                    // limit.
                    if (nextPage <= dealsList.size - 1) {
                        dealsViewPager!!.currentItem = nextPage
                    }
                }
                //previous slide
                2 -> {
                    var backPage = dealsViewPager!!.currentItem - 1
                    if (backPage >= 0) {
                        dealsViewPager!!.currentItem = backPage
                    }
                }
            }
        }
    }

    /**
     * The drawing rect is the visible window in the scroll content's coordinates. targetView.y is
     * relative to the target's parent, so the result is only meaningful when that parent's
     * coordinates line up with the scroll content. The comparison is strict, so a view touching
     * either edge counts as not fully visible.
     */
    private fun isViewFullyVisible(targetView: View): Boolean {
        //Getting the visible bounds of the scroll view
        val scrollBounds = Rect()
        scrollView!!.getDrawingRect(scrollBounds)

        //Getting the Y position of target view
        val top = targetView.y
        val bottom = top + targetView.height

        //if parent view's bound display the target view, then view is completely visible.
        return if (scrollBounds.top < top && scrollBounds.bottom > bottom) {
            true
        } else false
    }

    /**
     * Must be non-null before the first page selection; each selected position is added here.
     */
    @JvmField
    var viewedPositions: MutableSet<Int>? = null
    @JvmField
    var scrollView: McDScrollView? = null

    @JvmField
    var isDealsLoaded = false

    @JvmField
    var mAddressLineOne: TextView? = null
    @JvmField
    var mAddressLineTwo: TextView? = null
    @JvmField
    var mStoreStatus: McDTextView? = null
    @JvmField
    var mOrderHere: McDTextView? = null
    @JvmField
    var mStoreTiming: TextView? = null
    @JvmField
    var mTiming: TextView? = null
    @JvmField
    var mReopenStoreTiming: TextView? = null
    @JvmField
    var dealsContainer: LinearLayout? = null
    @JvmField
    var servicesSection: LinearLayout? = null
    @JvmField
    var mDistance: TextView? = null
    @JvmField
    var mPhone: TextView? = null
    @JvmField
    var mGetDirections: McDTextView? = null
    @JvmField
    var leaveFeedback: McDTextView? = null
    @JvmField
    var favouritesButton: FavouritesButton? = null

    @JvmField
    var isStoreOpen: Boolean = false
    @JvmField
    var isFeedbackShown: Boolean = false
    @JvmField
    var isTimerActive = false

    /**
     * Needs restaurant to be set. When the loyalty facility is allowed, facilities are reordered
     * by sortFacilities; otherwise "LOYALTY" is removed from the list held in facilities. An empty
     * list is returned when either the facilities or the config filters are empty.
     */
    private val filteredList: List<LinkedTreeMap<*, *>>
        get() {
            val allFilters = ServerConfig.getSharedInstance().getValueForKey("user_interface.restaurant_finder.filters") as List<LinkedTreeMap<*, *>>?
            val list = ArrayList<LinkedTreeMap<*, *>>()
            var facilities: MutableList<String>? = restaurant!!.facilities

            if (!EmptyChecker.isEmpty(facilities)) {
                if (RestaurantHelper.shouldShowLoyaltyFacility()) {
                    facilities = RestaurantHelper.sortFacilities(facilities)
                } else {
                    facilities?.remove("LOYALTY")
                }
            }
            return if (EmptyChecker.isEmpty(facilities) || EmptyChecker.isEmpty(allFilters)) {
                list
            } else getFilteredServiceList(allFilters!!, list, facilities)

        }

    /**
     * Keeps the services section in view while the deals pager has accessibility focus
     * and sets the toggle action description of the favourites button
     */
    fun setAccessibilityDelegate() {
        // Event type 32768 is TYPE_VIEW_ACCESSIBILITY_FOCUSED, 65536 is
        // TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED and 1 is TYPE_VIEW_CLICKED. These are the standard
        // AccessibilityEvent constants for events bubbling up from the pager's children.
        dealsViewPager!!.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onRequestSendAccessibilityEvent(host: ViewGroup?, child: View?, event: AccessibilityEvent?): Boolean {
                // When a page gains accessibility focus, page turns are allowed and the back and
                // favourites controls are hidden for about 3 seconds. The services section is
                // scrolled to its y so it is on screen before speech starts.
                if (event?.eventType == 32768) {
                    setViewState()
                    isSwipeEnabled = true
                    // To make sure the service grid is completely visible before sending the tts
                    if (!isViewFullyVisible(servicesSection!!)) {
                        scrollView!!.scrollTo(0, servicesSection!!.y.toInt())
                    }
                } else if (event?.eventType == 65536 || event?.eventType == 1) {
                    isSwipeEnabled = false
                    lastSwipeTime = SystemClock.uptimeMillis()
                }
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        }

        // The toggle action description is only set for logged-in users; otherwise the favourites
        // button keeps its default action label.
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
            AccessibilityUtil.setAccessibilityNodeInfo(favouritesButton, getString(R.string.acs_toggle), AccessibilityNodeInfo.ACTION_CLICK)
        }
    }

    /**
     * CountDownTimer calls onTick about once a second for 3 seconds, each time marking the
     * controls not important, then onFinish restores them. Every focus event starts another timer,
     * so overlapping timers can restore the controls early and then hide them again on a later
     * tick.
     */
    private fun setViewState() {
        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setAccessibilityState(false)
            }

            override fun onFinish() {
                setAccessibilityState(true)
            }
        }.start()
    }

    /**
     * The back navigation button is looked up in the host activity and skipped when the fragment
     * is detached; the favourites button is updated either way.
     */
    private fun setAccessibilityState(isEnable: Boolean) {
        if (isEnable) {
            activity?.let {
                AccessibilityUtil.setImportantForAccessibilityYes(it.findViewById<View>(R.id.mcdBackNavigationButton))
            }
            AccessibilityUtil.setImportantForAccessibilityYes(favouritesButton)
        } else {
            activity?.let {
                AccessibilityUtil.setImportantForAccessibilityNo(it.findViewById<View>(R.id.mcdBackNavigationButton))
            }
            AccessibilityUtil.setImportantForAccessibilityNo(favouritesButton)
        }
    }

    @JvmField
    var lastClickTime: Long = 0

    /**
     * Focus and the indicator are only updated once isAccessibilityEnabled is true. The page view
     * is found by a tag equal to its boxed position, so the adapter must tag each page with its
     * index for focus to move, after a 300 ms delay.
     */
    private fun setAccessibilityAndPageIndicator(position: Int) {
        viewedPositions!!.add(position)
        if (isAccessibilityEnabled) {
            AccessibilityUtil.setDelayedFocus(dealsViewPager!!.findViewWithTag<View>(position), 300)
            setPageIndicator(dealsList, position)
        }
    }

    fun setDealsViewListener() {
        dealsViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                //if user swipes to the other page
                trackAnalyticsSwipe(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (AccessibilityUtil.isAccessibilitySettingsEnabled() && !isAccessibilityEnabled && positionOffset == 0f && positionOffsetPixels == 0) {
                    isAccessibilityEnabled = true
                    onPageSelected(dealsViewPager!!.currentItem)
                }
                isAccessibilityEnabled = true
            }

            override fun onPageSelected(position: Int) {
                setAccessibilityAndPageIndicator(position)
                // Each selection both updates focus and indicator and attempts an impression,
                // which sendAnalytics sends only for deals not yet in trackedDeals.
                sendAnalytics(position, dealsList.get(position), restaurant)
            }
        })
    }

    /**
     * Nothing is sent for a null deal, a deal without a name, a deal already tracked or a null
     * restaurant. The deal is recorded before any tracking call. The slide index is 1-based: the
     * third page, position 2, is reported as 3.
     */
    fun sendAnalytics(position: Int, dealsItem: Deal?, restaurant: Restaurant?) {
        if (dealsItem != null) {
            val title = dealsItem.name
            if (title != null && !trackedDeals.contains(dealsItem) && restaurant != null) {
                trackedDeals.add(dealsItem)
                val pageName = "Restaurants > Restaurant Detail"
                AnalyticsHelper.getInstance().trackPageName(pageName, pageName)
                AnalyticsHelper.getInstance().setContentData(null, "Restaurant Deals", null, dealsItem.name)
                AnalyticsHelper.getInstance().putAnalyticsData("offers.id", dealsItem.offerId)
                AnalyticsHelper.getInstance().putAnalyticsData("offers.name", dealsItem.name)
                AnalyticsHelper.getExistingInstance().setRestaurantData(RestaurantAnalyticsHelper.getInstance().getRestaurantAnalyticsData(restaurant))
                val actionName = dealsItem.name + " > " + "Impression"
                AnalyticsHelper.getInstance().trackIndexedAction(actionName, "Restaurants", "slide", position + 1, "Global > Restaurant", "127")
            }
        }
    }

    /**
     * Rebuilds every dot on each call instead of updating the old ones. Each dot is a 14 dp square
     * with 2 dp padding, and only the dot at position is "on". A position outside the list leaves
     * every dot off.
     */
    fun setPageIndicator(deals: List<Deal>?, position: Int) {
        if (activity != null && deals != null && !deals.isEmpty()) {
            val layout = paginationLayout
            if (layout != null) {
                layout.removeAllViews()
                for (i in deals.indices) {
                    val indicatorImage = ImageView(ApplicationContext.getAppContext())
                    val params = LinearLayout.LayoutParams(AppCoreUtilsExtended.dPToPixels(14f), AppCoreUtilsExtended.dPToPixels(14f))
                    indicatorImage.layoutParams = params
                    indicatorImage.setPadding(AppCoreUtilsExtended.dPToPixels(2f), AppCoreUtilsExtended.dPToPixels(2f),
                            AppCoreUtilsExtended.dPToPixels(2f), AppCoreUtilsExtended.dPToPixels(2f))
                    if (i == position) {
                        indicatorImage.setImageResource(R.drawable.pagination_on)
                    } else {
                        indicatorImage.setImageResource(R.drawable.pagination_off)
                    }
                    paginationLayout!!.addView(indicatorImage)
                }
            }
        }
    }

    /**
     * Set the top drawable of target textview
     */
    private fun setTVCompoundDrawableOnTop(targetTV: McDTextView, drawableID: Int) {
        // A non-positive id is treated as no drawable. Otherwise the top drawable is set and the
        // left, right and bottom drawables are cleared.
        if (drawableID <= 0) return
        targetTV.setCompoundDrawablesWithIntrinsicBounds(0, drawableID, 0, 0)
    }

    /**
     * Cells are paired into horizontal rows of weightSum 2 with each cell weighted 1. With 3
     * services, index 0 opens a row and marks it filled, index 1 completes it so the row is added,
     * and index 2 opens a new row that is added because it is last. That gives rows [0,1] and [2],
     * the lone cell taking half the width. One LayoutParams instance is shared by every cell.
     * Nothing happens when the fragment is detached.
     */
    fun showServiceGridView(view: View) {
        if (activity != null) {
            val servicesGrid = view.findViewById<LinearLayout>(R.id.services_grid)
            var rowSection = LinearLayout(view.context)

            val inflater = LayoutInflater.from(activity!!.applicationContext)
            val filteredElements = filteredList
            var rowSectionFilled = false

            val applicationContext = ApplicationContext.getAppContext()
            val totalChildren = filteredElements.size
            var currentServiceIndex = 0
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.weight = 1f
            params.topMargin = resources.getDimension(R.dimen.mcd_default_margin).toInt()

            for (serviceItem in filteredElements) {
                // Each config entry supplies the "value", "small_icon", "large_icon" and
                // "description" keys, resolved to strings or drawable ids through the application
                // context.
                val facilityNameText = AppCoreUtils.getResourcesString(applicationContext, serviceItem["value"] as String?)
                val serviceDrawable = AppCoreUtils.getResourcesDrawableId(applicationContext, serviceItem["small_icon"] as String?)
                // The indoor-dining flag compares the resolved display text, not the config key,
                // so it depends on that string's translation.
                val redesignedIcon = getRedesignedIcon(StorePickupHelper.getAmenitiesIconName(serviceItem["large_icon"] as String?, facilityNameText == "Indoor Dining"))
                val redesignedIconDescription = AppCoreUtils.getResourcesString(applicationContext, serviceItem["description"] as String?)

                val currentRowTag = currentServiceIndex % 2
                if (currentRowTag == 0) {
                    rowSection = LinearLayout(view.context)
                    rowSection.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    rowSection.orientation = LinearLayout.HORIZONTAL
                    rowSection.weightSum = 2f
                }
                val serviceItemHolderTV = inflater.inflate(R.layout.services_grid_element, rowSection, false) as McDTextView
                serviceItemHolderTV.layoutParams = params

                serviceItemHolderTV.setOnClickListener(ServiceTvClickListener(redesignedIcon, redesignedIconDescription))

                rowSection.addView(serviceItemHolderTV)
                // A cell with an empty name is still added, clickable and counted toward its row,
                // but shows no text or icon.
                if (!AppCoreUtils.isEmpty(facilityNameText)) {
                    setServicesDrawable(serviceItemHolderTV, facilityNameText, serviceDrawable)
                }

                //if current row is filled by this service item or it is the last one, add the row to the parent linear layout and reset the row state
                if (rowSectionFilled || currentServiceIndex == totalChildren - 1) {
                    servicesGrid.addView(rowSection)
                    rowSectionFilled = false
                }

                //if this is the first service item in the current row, the next item fills the row
                if (currentRowTag == 0) {
                    rowSectionFilled = true
                }
                currentServiceIndex++
            }
        }
    }


    /**
     * Set the drawable at the top side for the selected service tag
     *
     * @param serviceNameTV
     * @param facilityValueString
     * @param serviceDrawable
     */
    private fun setServicesDrawable(serviceNameTV: McDTextView, facilityValueString: String, serviceDrawable: Int) {
        setTVCompoundDrawableOnTop(serviceNameTV, serviceDrawable)
        serviceNameTV.text = facilityValueString
        serviceNameTV.contentDescription = facilityValueString
    }


    /**
     * Return the redesigned icon resource id for the given `redesignedIcon` name
     *
     * @param redesignedIcon Icon file name
     * @return Redesigned Icon resource id
     */
    private fun getRedesignedIcon(redesignedIcon: String): Int {
        return AppCoreUtils.getResourcesDrawableId(context, redesignedIcon)
    }

    /**
     * Output follows the order of facilities, not of the config. Each facility takes the first
     * config entry whose mapped facility type matches ignoring case. Unmatched facilities are
     * skipped, and duplicate facility names add the same entry twice. Entries are appended to the
     * passed list, which is also returned; facilities must be non-null.
     */
    private fun getFilteredServiceList(serviceListFromConfig: List<LinkedTreeMap<*, *>>,
                                       filteredServiceList: MutableList<LinkedTreeMap<*, *>>,
                                       facilities: List<String>?): List<LinkedTreeMap<*, *>> {
        for (facilityName in facilities!!) {
            for (serviceListElement in serviceListFromConfig) {
                val facilityType = RestaurantTimeUtil.getRestaurantFacility(serviceListElement["value"] as String?)
                if (!AppCoreUtils.isEmpty(facilityType) && facilityType!!.equals(facilityName, ignoreCase = true)) {
                    filteredServiceList.add(serviceListElement)
                    break
                }
            }
        }
        return filteredServiceList
    }


    /**
     * lastClickTime lives on the fragment, so the debounce covers all service cells together: a
     * tap on one cell blocks a quick tap on another.
     */
    inner class ServiceTvClickListener(val drawableRes: Int, val description: String?) : View.OnClickListener {

        override fun onClick(view: View) {
            val currentClickTime = SystemClock.elapsedRealtime()

            if (AppCoreUtilsExtended.isRecentlyClicked(currentClickTime, lastClickTime))
                return

            lastClickTime = currentClickTime
            val selectedServiceName = view as McDTextView
            // The loyalty cell is recognised by its displayed text matching the loyalty filter
            // string, ignoring case, rather than by any config key.
            if (selectedServiceName.text.toString().equals(getString(R.string.store_locator_filter_loyalty), ignoreCase = true)) {
                val prorgramBenefitsIntent = Intent()
                prorgramBenefitsIntent.putExtra("loyalty.resturant", "restaurant")
                DataSourceHelper.getDealLoyaltyModuleInteractor()
                        .launch("PROGRAM_BENEFIT_ACTIVITY",
                                prorgramBenefitsIntent,
                                context,
                                -1,
                                true)
            } else {
                val restaurantDetailFragment = RestaurantServiceDetailFragment()
                val serviceInfoBundle = Bundle()
                // The restaurant is not parcelled: it goes into DataPassUtils and only the
                // returned int key travels in the bundle for the detail fragment to use.
                serviceInfoBundle.putInt("STORE", DataPassUtils.getInstance().putData(restaurant))
                serviceInfoBundle.putString("SELECTED_SERVICE", selectedServiceName.text.toString())
                serviceInfoBundle.putInt("SELECTED_SERVICE_DRAWABLE", drawableRes)
                serviceInfoBundle.putString("SELECTED_SERVICE_DESCRIPTION", description)
                restaurantDetailFragment.arguments = serviceInfoBundle
                (activity as BaseActivity).addFragment(restaurantDetailFragment, this@RestaurantDetailsFragmentExtended,
                        "RestaurantDetails", R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            }
        }
    }
}
