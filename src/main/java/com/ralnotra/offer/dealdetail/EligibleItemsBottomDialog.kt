/*
 * Shows a bottom sheet listing the items an offer applies to. The list is either a fixed set of
 * bonus product names or a paged list fetched through EligibleItemsViewModel. Construction
 * inflates the layout and starts observing two LiveData streams on the fragment's view model;
 * onStart re-attaches them if onStop removed them, then builds the adapter. In the paged flow,
 * each page request advances currentPage, the view model announces it on paginatorOnNextLiveData
 * (drawn as a center or footer loader), and names arrive in the flowable observer, which appends
 * them. Whenever the list ends up empty, the error listener is told and the sheet dismisses
 * itself.
 */
package com.ralnotra.offer.dealdetail

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.adapter.EligibleItemsAdapter
import com.ralnotra.offer.fragment.OfferRewardBonusDetailFragment
import com.ralnotra.offer.model.EligibleItems
import com.ralnotra.offer.util.PaginationScrollListener
import com.ralnotra.offer.viewmodel.EligibleItemsViewModel
import com.ralnotra.utils.OrderRestaurantRepo
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDFlowableObserver
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

import java.util.Collections

/**
 * The fragment supplies both the ViewModel scope and the lifecycle owner for the observers, so its
 * view must exist when the dialog is built and started, since viewLifecycleOwner throws otherwise.
 * The optional channel menu and restaurant repo are handed to the view model only when given.
 */
class EligibleItemsBottomDialog @JvmOverloads constructor(context: Context,
                                                          private val eligibleItems : EligibleItems,
                                                          private val errorListener : EligibleItemErrorListener,
                                                          private val fragment : Fragment,
                                                          private val channelMenuDomain : ChannelMenuDomain? = null,
                                                          private val orderRestaurantRepo : OrderRestaurantRepo? = null) :
        BottomSheetDialog(context, R.style.Theme_McD_Transparent_Change_Menu), View.OnClickListener {

    /**
     * Number of items requested per page. It is copied into pageSize only in the paged flow, so
     * pageSize stays 0 in the bonus flow.
     */
    private val PAGE_SIZE = 20
    private lateinit var recyclerView : RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var centerProgressBar: ProgressBar
    private lateinit var headerDivider: View

    /**
     * Layout manager state saved just before the next page is requested and restored after that
     * page's items are appended.
     */
    private var recyclerViewState: Parcelable? = null
    private var pageSize = 0
    /**
     * Index of the final page, derived in handlePagination. With 45 items and pageSize 20 it is
     * ceil(45 / 20) - 1 = 2, so pages 0, 1 and 2 are requested.
     */
    private var lastPageIndex = 0
    private var currentPage = 0
    /**
     * Set when a page's loader is drawn as the center progress bar instead of a list footer, so
     * the response knows which loader to hide.
     */
    private var isCenterLoaderShown = false
    private var isLastPageReached = false
    /**
     * True while the adapter carries a loading footer. It keeps the footer from being added or
     * removed twice and is reported to the scroll listener as isLoading.
     */
    private var isPageLoading = false
    /**
     * Tracks whether the LiveData observers are attached, so onStart does not register them a
     * second time and onStop removes them only once.
     */
    private var isObservingViewModel = false
    private lateinit var viewModel : EligibleItemsViewModel
    private var adapter : EligibleItemsAdapter? = null

    /**
     * setContentView must run first so the lateinit views exist before any observer registered in
     * setViewModel can fire.
     */
    init {
        setContentView()
        setViewModel()
    }

    private fun setViewModel() {
        if (fragment != null) {
            viewModel = ViewModelProviders.of(fragment).get(EligibleItemsViewModel::class.java)
            channelMenuDomain?.let { viewModel.setChannelMenuDomain(it) }
            orderRestaurantRepo?.let { viewModel.setOrderRestaurantRepo(it) }
            observeAllProduct()
            observePaginationOnNext()
            isObservingViewModel = true
        }
    }

    private fun observePaginationOnNext() {
        // Fires once per page request. An empty adapter means nothing is shown yet and gets the
        // center loader; later pages get a footer through showLoader.
        viewModel.paginatorOnNextLiveData.observe(fragment.viewLifecycleOwner, Observer { integer ->
            val currentAdapter = adapter
            if (currentAdapter != null) {
                if (currentAdapter.itemCount == 0) {
                    // Nothing shown yet: use the center progress bar instead of the list footer
                    isCenterLoaderShown = true
                    setCenterProgressBarVisibility(View.VISIBLE)
                } else {
                    showLoader()
                }
            }
        })
    }

    private fun observeAllProduct() {
        // Appends a whole list delivered on allProductInfoLiveData. A null or empty list, or a
        // missing adapter, falls through to validateIfNoItemsFound, which closes the sheet only if
        // an adapter exists and holds nothing.
        viewModel.allProductInfoLiveData.observe(fragment.viewLifecycleOwner, Observer { eligibleItemList ->
            if (eligibleItemList != null) {
                setCenterProgressBarVisibility(View.GONE)
                if (eligibleItemList.size >= 1) {
                    val currentAdapter = adapter
                    if (currentAdapter != null) {
                        currentAdapter.addAll(eligibleItemList)
                        adapter!!.notifyDataSetChanged()
                        return@Observer
                    }
                }
                validateIfNoItemsFound()
            } else {
                setCenterProgressBarVisibility(View.GONE)
                validateIfNoItemsFound()
            }
        })
    }

    /**
     * Ends paging after an error or an empty final page. It hides both loaders, makes isLastPage
     * report true to the listener, and closes the sheet if nothing was ever shown.
     */
    private fun handlePageLastScenario() {
        if (isCenterLoaderShown) {
            setCenterProgressBarVisibility(View.GONE)
        }
        hideLoader()
        isLastPageReached = true
        validateIfNoItemsFound()
    }

    private fun setContentView() {
        // Inflated without a parent because BottomSheetDialog wraps the content view in its own
        // bottom sheet container.
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_eligible_items, null)
        layoutManager = LinearLayoutManager(context)
        recyclerView = view.findViewById<RecyclerView>(R.id.eligibleBottomSheetDialogItemListView)
        centerProgressBar = view.findViewById<ProgressBar>(R.id.centerProgressbar)
        headerDivider = view.findViewById<View>(R.id.eligibleBottomSheetDialogItemHeaderDividerView)
        val closeButtonContainer = view.findViewById<LinearLayout>(R.id.eligibleBottomSheetDialogTopCloseButtonContainer)
        val closeButtonImage = view.findViewById<ImageView>(R.id.eligibleBottomSheetDialogTopCloseButtonImage)
        val closeButton: TextView = view.findViewById<McDTextView>(R.id.eligibleBottomSheetDialogCloseButton)
        // All three close controls route to onClick, which tells them apart by id.
        closeButtonContainer.setOnClickListener(this)
        closeButtonImage.setOnClickListener(this)
        closeButton.setOnClickListener(this)

        recyclerView.layoutManager = layoutManager
        super.setContentView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnShowListener { dialogInterface: DialogInterface ->
            // Open the sheet fully expanded
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // The screen view is tracked once per dialog creation, with the offer's name and points.
        trackAnalyticsForScreenView(eligibleItems.itemName, eligibleItems.totalPoints)
    }

    override fun onClick(v: View) {
        // The isShowing check keeps a late tap from notifying the fragment after the sheet is
        // already gone.
        if (isShowing && (v.id == R.id.eligibleBottomSheetDialogTopCloseButtonImage
                        || v.id == R.id.eligibleBottomSheetDialogTopCloseButtonContainer
                        || v.id == R.id.eligibleBottomSheetDialogCloseButton)) {
            // Only OfferRewardBonusDetailFragment is told that the dialog closed; any other host
            // just sees the dismissal.
            if (fragment != null && fragment is OfferRewardBonusDetailFragment) {
                (fragment as OfferRewardBonusDetailFragment).onEligibleItemsDialogClosed()
                (fragment as OfferRewardBonusDetailFragment).setEligibleItemsDialogShown(false)
            }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-attaches the observers that onStop removed. On the first start they are already
        // attached from init.
        if (!isObservingViewModel) {
            observeAllProduct()
            observePaginationOnNext()
            isObservingViewModel = true
        }
        // Paged eligible items take priority. Bonus names are used only when there are no eligible
        // items, and with neither list no adapter is set.
        if (!AppCoreUtils.isEmpty(eligibleItems.eligibleItemList)) {
            setAdapter(false)
        } else if (AppCoreUtils.isNotEmpty(eligibleItems.bonusProductNameList)) {
            setAdapter(true)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isObservingViewModel) {
            // If the fragment's view is already gone, the value is null and nothing is removed,
            // but the flag is still cleared.
            fragment.viewLifecycleOwnerLiveData.value?.let { owner ->
                viewModel.allProductInfoLiveData.removeObservers(owner)
                viewModel.paginatorOnNextLiveData.removeObservers(owner)
            }
            isObservingViewModel = false
        }
    }

    /**
     * The bonus flow shows every name at once and only installs the divider listener. The paged
     * flow installs the pagination listener and requests page 0.
     */
    private fun setAdapter(isBonusFlow: Boolean) {
        val eligibleItemsAdapter = EligibleItemsAdapter()
        adapter = eligibleItemsAdapter
        recyclerView.adapter = eligibleItemsAdapter
        if (isBonusFlow) {
            adapter!!.addAll(eligibleItems.bonusProductNameList)
            adapter!!.notifyDataSetChanged()
            handleHeaderSeparator()
        } else {
            loadEligibleProducts()
        }
    }

    private fun loadEligibleProducts() {
        pageSize = PAGE_SIZE
        handlePagination()
    }

    /**
     * The divider gets its drawable once the first row scrolls out of view and turns white again
     * when scrolling stops at the top.
     */
    private fun handleHeaderSeparator() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                displayHeaderSeparator()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideHeaderSeparator(newState)
            }
        })
    }

    private fun displayHeaderSeparator() {
        if (layoutManager.findFirstVisibleItemPosition() > 0) {
            headerDivider.background = context.resources.getDrawable(R.drawable.bottom_sheet_list_divider)
        }
    }

    private fun hideHeaderSeparator(newState : Int) {
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            handleDividerBackground(newState)
        }
    }

    private fun handlePagination() {
        // 20 items give ceil(1.0) - 1 = 0, a single page, while 21 items give 1. This is computed
        // before the first request so isPageLast is valid for page 0's response.
        lastPageIndex = Math.ceil(eligibleItems.eligibleItemList.size.toDouble() / pageSize).toInt() - 1
        // isLastPage and isLoading expose isLastPageReached and isPageLoading to the listener, and
        // loadMoreItems requests the next page.
        recyclerView.addOnScrollListener(object : PaginationScrollListener(layoutManager) {

            override fun loadMoreItems() {
                loadNextPage()
            }

            override fun isLastPage(): Boolean {
                return isLastPageReached
            }

            override fun isLoading(): Boolean {
                return isPageLoading
            }

            override fun onListScrolled() {
                displayHeaderSeparator()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideHeaderSeparator(newState)
            }
        })
        loadFirstPage()
    }

    private fun handleDividerBackground(newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            headerDivider.setBackgroundColor(context.resources.getColor(R.color.mcd_bg_white))
        }
    }

    private fun validateIfNoItemsFound() {
        // Requires an adapter, so an empty result arriving before onStart builds one does not
        // close the sheet.
        if (::recyclerView.isInitialized && recyclerView.adapter != null && recyclerView.adapter!!.itemCount == 0) {
            setCenterProgressBarVisibility(View.GONE)
            // The listener is notified before dismiss, while the dialog is still showing.
            errorListener.onNoItemsFound()
            dismiss()
        }
    }

    private fun setCenterProgressBarVisibility(visibility: Int) {
        centerProgressBar.visibility = visibility
    }

    private fun loadFirstPage() {
        setCenterProgressBarVisibility(View.VISIBLE)
        // Subscribing before handlePaginationOnNext puts the observer in place before page 0 is
        // requested.
        handleSubscriptionOfData()
        viewModel.handlePaginationOnNext(currentPage)
    }

    private fun handleSubscriptionOfData() {
        viewModel.subscribeForData(eligibleItems.eligibleItemList, pageSize, object : McDFlowableObserver<List<String>>() {

            override fun onResponse(eligibleItems: List<String>) {
                val names = eligibleItems.toMutableList()
                // Blank names are dropped. A page made only of blanks then counts as empty and
                // takes the skip-or-finish branch in handlPaginationResponse.
                names.removeAll(Collections.singleton(""))
                handlPaginationResponse(names)
            }

            // Any error ends paging instead of retrying; the sheet closes if nothing was loaded.
            override fun onError(e: McDException) {
                PerfAnalyticsInteractor.getInstance().recordError(e, null)
                setCenterProgressBarVisibility(View.GONE)
                handlePageLastScenario()
            }

            override fun onComplete() {
                // The flowable's completion needs no handling here; only onResponse and onError
                // drive the list.
                McDLog.debug(TAG, "Un-used Method")
            }
        })
    }

    /**
     * A non-empty page hides whichever loader is showing, is appended, and marks the last page
     * when currentPage equals lastPageIndex. An empty page finishes paging if it was the last one
     * and otherwise requests the next page, so with lastPageIndex 2 an empty page 1 leads straight
     * to page 2.
     */
    private fun handlPaginationResponse(eligibleItems : List<String>) {
        if (eligibleItems.size >= 1 && adapter != null) {
            if (isCenterLoaderShown) {
                isCenterLoaderShown = false
                setCenterProgressBarVisibility(View.GONE)
            }
            hideLoader()
            adapter!!.addAll(eligibleItems)
            recyclerView.adapter = adapter
            adapter!!.notifyDataSetChanged()
            // Keep the scroll position after the adapter is set again
            if (recyclerView.layoutManager != null) {
                recyclerView.layoutManager!!.onRestoreInstanceState(recyclerViewState)
            }
            if (isPageLast()) {
                isLastPageReached = true
            }
        } else if (adapter != null) {
            if (isPageLast()) {
                handlePageLastScenario()
            } else {
                loadNextPage()
            }
        }
    }

    private fun loadNextPage() {
        if (recyclerView.layoutManager != null) {
            recyclerViewState = recyclerView.layoutManager!!.onSaveInstanceState()
        }
        // currentPage advances before the request, so isPageLast in the response compares the page
        // just fetched.
        currentPage++
        viewModel.handlePaginationOnNext(currentPage)
    }

    private fun showLoader() {
        // The footer is added at most once per load; hideLoader removes it when the page arrives
        // or paging ends.
        if (!isPageLoading) {
            isPageLoading = true
            adapter!!.addLoadingFooter()
        }
    }

    private fun isPageLast(): Boolean {
        return currentPage == lastPageIndex
    }

    private fun hideLoader() {
        if (isPageLoading) {
            adapter!!.removeLoadingFooter()
            isPageLoading = false
        }
    }

    private fun trackAnalyticsForScreenView(itemName : String?, points : String?) {
        // itemName and points may be null, and a null itemName then appears as the text null
        // inside the page name.
        AnalyticsHelper.getInstance().setDataLayerValue("page.pageName", "MyRestaurantApp > Rewards & Deals > $itemName > All Eligible Products")
        AnalyticsHelper.getInstance().setDataLayerValue("page.pageType", "MyRestaurantApp > Rewards & Deals")
        AnalyticsHelper.getInstance().setDataLayerValue("event.label", "Rewards & Deals > All Eligible Items - Screen View")

        AnalyticsHelper.getInstance().setPageContext("MyRestaurantApp > Rewards & Deals > $itemName > All Eligible Products", null)
        AnalyticsHelper.getInstance().setDataLayerValue("product.points", points)
        AnalyticsHelper.getExistingInstance().trackPageEventLabel("MyRestaurantApp > Rewards & Deals > $itemName > All Eligible Products",
                "MyRestaurantApp > Rewards & Deals", "Loyalty > Loyalty Interaction", "883")
    }

    companion object {

        /**
         * Log tag used for the debug message in onComplete.
         */
        val TAG: String = EligibleItemsBottomDialog::class.java.simpleName
    }

    /**
     * Implemented by the caller to react when the dialog finds nothing to list; the dialog
     * dismisses itself right after calling it.
     */
    interface EligibleItemErrorListener {
        fun onNoItemsFound()
    }
}
