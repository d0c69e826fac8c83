/*
 * Shows menu search results inside the order activity, whose header layout it hides while it is on
 * screen. The fragment sends its constructor values to SearchViewModel as an initial event. Each
 * result or category list that comes back is rendered in a two-part grid (count header plus
 * products). Tapping a product opens the product details screen, and the search popup sends new
 * queries back to the view model. Analytics are recorded after every render. The back icon makes
 * the view model emit a state that posts an empty "SEARCH_RESULT" fragment result and pops the
 * back stack.
 */
package com.ralnotra.orderv2.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.MCDRecyclerViewAccessibilityDelegate
import com.ralnotra.mcdcoreapp.order.sugarlevy.SugarDisclaimerManager
import com.ralnotra.mcduikit.widget.McDGridLayoutManager
import com.ralnotra.mcduikit.widget.decorators.GridDividerDecorator
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.databinding.FragmentSearchBinding
import com.ralnotra.orderv2.order.activity.OrderProductDetailsActivity
import com.ralnotra.orderv2.order.adapter.SearchAdapter
import com.ralnotra.orderv2.order.adapter.SearchHeaderAdapter
import com.ralnotra.orderv2.ui.component.SearchComponentPopup
import com.ralnotra.orderv2.ui.model.MenuCategory
import com.ralnotra.orderv2.ui.model.Product
import com.ralnotra.orderv2.util.ChannelMenuConverter
import com.ralnotra.orderv2.util.setVisibility
import com.ralnotra.orderv2.viewmodel.ChannelMenuViewModel
import com.ralnotra.orderv2.viewmodel.SearchViewModel
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The defaults give the no-argument constructor that the fragment manager restores the fragment
 * with after process death. The menu converter (the whole channel menu) can't be kept in the
 * arguments, so a restored search has no menu to search; the order wall's activity takes the
 * restored entries above its wall off again as it is created.
 */
class SearchFragment(
    private val searchText: String = "",
    private val menuId: String = "",
    private val categories: ArrayList<MenuCategory> = ArrayList(),
    private val channel: String = "",
    private val menuConverter: ChannelMenuConverter? = null,
    private val isBackToOrder: Boolean = false,
    private val isFromPlp: Boolean = false,
    private val isFromFav: Boolean = false
) : McDBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * through the !! in the getter.
     */
    private var _binding: FragmentSearchBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: SearchViewModel
    /**
     * These three adapters are replaced on every rendered list, and trackAnalytics reads
     * searchAdapter, so it may only run after handleSearchResult has assigned it.
     */
    private lateinit var headerAdapter: SearchHeaderAdapter
    private lateinit var searchAdapter: SearchAdapter
    private lateinit var concatAdapter: ConcatAdapter

    /**
     * Built directly rather than through a provider; this fragment only reads its menuChannel,
     * when a product is tapped.
     */
    private lateinit var mHeaderViewModel: ChannelMenuViewModel

    companion object

    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        // getHostActivity and findViewById are null-safe here, so a missing host or header simply
        // leaves nothing to hide.
        setHeaderVisibility(false)
        // Registration has to happen before the fragment is started, which onCreateView satisfies;
        // the launcher is used by the product click listener.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result?.data
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With isBackToOrder set, the header stays hidden when this view goes away.
        if (!isBackToOrder)setHeaderVisibility(true)
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Hides the header again on every resume, for example after returning from the product
        // details screen.
        getHostActivity()?.findViewById<RelativeLayout>(R.id.activity_order_v2_header_layout)
            ?.setVisibility(false)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model instance survives view recreation while
        // the fragment lives.
        viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        val restaurantDataSourceInteractor = DataSourceHelper.getRestaurantDataSourceInteractor()
        mHeaderViewModel = ChannelMenuViewModel(preferences, restaurantDataSourceInteractor)

        // With no converter, no converter is set on the view model, so the view model searches
        // with whatever it already holds.
        menuConverter?.let { viewModel.setMenuConverter(it) }
        setupToolbar()
        initCategoryList()
        initComponents()
        // Observation starts last, after the toolbar, listeners and initial event are in place.
        observeViewState()
    }

    private fun observeViewState() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is SearchViewModel.SearchViewState.HandleBackIcon -> {
                    finishSearch()
                }
                is SearchViewModel.SearchViewState.SetResultList -> {
                    // Search results and the initial category list take the same rendering path.
                    handleSearchResult(it.list)
                }
                is SearchViewModel.SearchViewState.HandleCategoryList -> {
                    handleSearchResult(it.list)
                }
            }
        }
    }

    private fun initCategoryList() {
        viewModel.onEvent(
            SearchViewModel.SearchEvent.InitCategoryList(
                searchText,
                menuId,
                categories,
                channel
            )
        )
    }

    /**
     * Passed to the search popup as a function reference; its argument is the popup's text, not
     * the searchText property.
     */
    private fun handleSearchAction(searchText: String) {
        AppCoreUtilsExtended.forceHideKeyboard(requireActivity())
        viewModel.onEvent(SearchViewModel.SearchEvent.FetchResult(searchText))
    }

    /**
     * Runs for every result list and category list from the view model. It builds a new layout
     * manager and adapters each time and adds the divider decoration if the list has none yet.
     */
    private fun handleSearchResult(list: ArrayList<Product>) {
        binding.searchResultList.setHasFixedSize(true)
        // Because this runs for every list, the guard keeps dividers from stacking up with each
        // new result.
        if (binding.searchResultList.itemDecorationCount == 0) {
            binding.searchResultList.addItemDecoration(GridDividerDecorator(requireContext(), false))
        }
        val layoutManager = McDGridLayoutManager(ApplicationContext.getContext(), 2, 1, false)
        // One header row, matching the SearchHeaderAdapter placed first in the concat adapter.
        layoutManager.setHeaderCount(1)
        headerAdapter = SearchHeaderAdapter(requireContext())
        // The header shows the product count; an empty list gives 0.
        headerAdapter.setSearchCount(list.size)
        searchAdapter = SearchAdapter(list)
        concatAdapter = ConcatAdapter(headerAdapter, searchAdapter)

        searchAdapter.setItemClickListener(object : SearchAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The position is used directly as an index into list, so the adapter must report
                // positions within its own list, not concat-adapter positions.
                val product = list[position]
                val intent = Intent(requireContext(), OrderProductDetailsActivity::class.java)
                intent.putExtra("key", "PDP")
                intent.putExtra("mcd_product", product.id)
                // menuChannel must be non-null when a product is tapped, or the !! throws.
                intent.putExtra("channel_id", mHeaderViewModel.menuChannel!!)
                activityLauncher.launch(intent)
            }
        })

        binding.searchResultList.adapter = concatAdapter
        // Position 0 (the header) spans the full width and each product takes one span; with a
        // span count of 2 the header fills row one and products fill two per row after it.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (position == 0) layoutManager.spanCount else 1
        })
        binding.searchResultList.layoutManager = layoutManager

        // Custom accessibility delegate when accessibility and the sugar disclaimer are enabled
        if (AccessibilityUtil.isAccessibilitySettingsEnabled() && SugarDisclaimerManager.getInstance()
                .isSugarDisclaimerEnabled()
        ) {
            binding.searchResultList.setAccessibilityDelegateCompat(
                MCDRecyclerViewAccessibilityDelegate(
                    binding.searchResultList,
                    16
                )
            )
        }
        // Runs on every render, including the initial category list.
        trackAnalytics()
    }

    private fun finishSearch() {
        // Listeners registered on the activity's fragment manager under "SEARCH_RESULT" receive an
        // empty bundle before this fragment is popped.
        requireActivity()
            .supportFragmentManager
            .setFragmentResult("SEARCH_RESULT", Bundle())
        getHostActivity()?.supportFragmentManager?.popBackStack()
    }


    private fun setupToolbar() {
        binding.toolbarLayout.toolbarTitleText.text = getString(R.string.order_search_product)
        binding.toolbarLayout.toolbarTitleText.contentDescription=getString(R.string.search_results_accessibility_header_title)
        // The back and search icons start out unimportant for accessibility; the delayed runnable
        // below marks them, and the title, important again.
        AccessibilityUtil.setImportantForAccessibilityNo(binding.toolbarLayout.backIcon)
        AccessibilityUtil.setImportantForAccessibilityNo(binding.toolbarLayout.searchIcon)
        // Restore accessibility of the toolbar items after a delay
        val toolbar = binding.toolbarLayout
        val runnable = Runnable {
            // Posting to the back icon's view moves the accessibility changes onto the main
            // thread, since views may only be changed there.
            toolbar.backIcon.post {
                AccessibilityUtil.setImportantForAccessibilityYes(toolbar.backIcon)
                AccessibilityUtil.setImportantForAccessibilityYes(toolbar.toolbarTitleText)
                AccessibilityUtil.setImportantForAccessibilityYes(toolbar.searchIcon)
            }
        }
        // A new single-thread executor is made on each call. The runnable fires on that background
        // thread four seconds later and posts the update to the toolbar views on the main thread;
        // the executor is shut down and its thread ends once the task has run.
        val executor: ScheduledExecutorService =
            Executors.newSingleThreadScheduledExecutor()
        executor.schedule(runnable, 4, TimeUnit.SECONDS)
        executor.shutdown()
    }

    private fun initComponents() {
        binding.toolbarLayout.backIcon.setOnClickListener {
            // Focus moves to the title after the back event is sent.
            viewModel.onEvent(SearchViewModel.SearchEvent.OnBackIconClicked)
            binding.toolbarLayout.toolbarTitleText.requestFocus()
        }
        binding.toolbarLayout.searchIcon.setOnClickListener {
            // The keyboard is shown as the popup opens and hidden when it is dismissed.
            AppCoreUtilsExtended.forceShowKeyboard(requireActivity())
            SearchComponentPopup.showSearchPopup(
                requireActivity(),
                it,
                ::handleSearchAction,
                object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        AppCoreUtilsExtended.forceHideKeyboard(requireActivity())
                    }
                }
            )
        }
    }

    private fun setHeaderVisibility(status: Boolean) {
        getHostActivity()?.findViewById<RelativeLayout>(R.id.activity_order_v2_header_layout)
            ?.setVisibility(status)
    }

    /**
     * Resolved through requireContext on every access, so it must only be read while the fragment
     * is attached, as in onViewCreated.
     */
    private val preferences: SharedPreferences
        get() = requireContext().getSharedPreferences(
            "ORDERSV2_PREFERENCE",
            Context.MODE_PRIVATE
        )

    private fun trackAnalytics() {
        // Sections 1 and 2 are set on every call, even when the fragment came from favourites and
        // nothing else is tracked.
        AnalyticsHelper.getInstance().setDataLayerValue("page.section[1]", "Checkout")
        AnalyticsHelper.getInstance().setDataLayerValue("page.section[2]", "Menu")

        var eventName: String? = null
        var eventLabel: String? = null
        var eventCode: String? = null
        var searchType: String? = "Menu"
        var pageSection3: String? = null
        var pageSection4: String? = null

        // Coming from favourites skips every other data-layer value and the page event.
        if (!isFromFav) {
            // From PLP with 0 items: code 640, sections 3 and 4 set to "PLP" and "Search Results",
            // and search type "PLP"; with items, the code is 639.
            if (isFromPlp) {
                eventLabel = "Checkout > Menu > PLP > Search Results"
                eventCode = "639"
                pageSection3 = "PLP"
                pageSection4 = "Search Results"
                eventName = eventLabel
                if (searchAdapter.itemCount == 0) {
                    eventCode = "640"
                }
                searchType = "PLP"
            } else {
                // From the menu with 3 items: code 620, section 3 set to "Search Results", section
                // 4 left unset, search type "Menu"; with no items, the code is 621.
                eventLabel = "Checkout > Menu > Search Results"
                eventCode = "620"
                pageSection3 = "Search Results"
                eventName = eventLabel
                if (searchAdapter.itemCount == 0) {
                    eventCode = "621"
                }
            }

            var searchName = "Search Results"
            AnalyticsHelper.getInstance().setDataLayerValue("page.section[3]", pageSection3)
            if (pageSection4 != null) {
                AnalyticsHelper.getInstance().setDataLayerValue("page.section[4]", pageSection4)
            }
            // Chooses the content name from the adapter's list: empty gives "Search No Results".
            if (searchAdapter.searchList.isEmpty()) {
                searchName = "Search No Results"
            }
            AnalyticsHelper.getInstance().setDataLayerValue("content.name", searchName)
            AnalyticsHelper.getInstance().setDataLayerValue("search.type", searchType)
            // Records the constructor searchText, not a term typed later in the popup.
            AnalyticsHelper.getInstance().setDataLayerValue("search.term", searchText)
            AnalyticsHelper.getInstance()
                .setDataLayerValue("search.numResults", searchAdapter.searchList.size.toString())
            AnalyticsHelper.getInstance()
                .trackPageEventLabel(eventName, "Checkout > Menu", eventLabel, eventCode)
        }
    }
}
