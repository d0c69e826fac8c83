/*
 * Shows one category's products in a two-column grid driven by
 * NutritionProductListFragmentViewModel. onViewCreated hands the view model the category id from
 * the arguments, and the start, resume and pause callbacks are forwarded to it as well. Events
 * from eventsLiveData drive a progress indicator, error notifications, a new grid adapter once the
 * products arrive, and navigation to a product's details. The screen title comes from the view
 * model's category name once it is known.
 */
package com.ralnotra.nutrition.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.nutrition.R
import com.ralnotra.nutrition.adapter.NutritionGridAdapter
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel.BaseUiEvent
import com.ralnotra.nutrition.viewmodel.screen.NutritionProductListFragmentViewModel
import com.ralnotra.nutrition.viewmodel.screen.NutritionProductListFragmentViewModel.NutritionProductListViewEvent

/**
 * The products of one nutrition category (argument "CATEGORY_ID") in a two-column grid: the
 * category heading, the first product's hero banner, then a tile per product. A tapped product
 * opens its nutrition details.
 */
class NutritionProductListFragment : McDBaseFragment() {

    // The by-viewModels() delegate as its parts: owner, store, extras and factory.
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE,
        ProductListViewModelStoreOwnerSource(ProductListFragmentSource(this)))
    /**
     * Built on first read, in onViewCreated, through the store, extras and factory resolved from
     * ownerLazy.
     */
    val viewModel: NutritionProductListFragmentViewModel by createViewModelLazy(
        NutritionProductListFragmentViewModel::class,
        ProductListViewModelStoreSource(ownerLazy),
        ProductListCreationExtrasSource(null, ownerLazy),
        ProductListViewModelFactorySource(this, ownerLazy))

    /**
     * Null outside the view's lifetime, and a FetchResponse arriving then shows nothing.
     */
    private var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_nutrition_product_list, container, false)
        recyclerView = view.findViewById(R.id.nutrition_product_list)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.eventsLiveData.observe(viewLifecycleOwner) { handleEvent(it) }
        // Observing before this call puts the observer in place for whatever it emits. The id
        // arrives as a string under CATEGORY_ID, as NutritionCategoryFragment puts it, and without
        // arguments or that key null is passed.
        viewModel.onViewCreated(arguments?.getString(CATEGORY_ID))
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStarted()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPaused()
    }

    override fun onDestroyView() {
        // Drops the list reference so the destroyed view hierarchy is not kept alive through this
        // field.
        recyclerView = null
        super.onDestroyView()
    }

    /**
     * Falls back to the base title while the view model has no category name.
     */
    override fun getDynamicTitle(): String? = viewModel.mCategoryName ?: super.getDynamicTitle()

    private fun handleEvent(event: BaseUiEvent) {
        // Kinds not listed are ignored. As on the category screen, an error needs a BaseActivity
        // host, and only a McDException cause is passed on.
        when (event) {
            is BaseUiEvent.StartProgress -> activity?.let { AppDialogUtilsExtended.startActivityIndicator(it, "") }
            is BaseUiEvent.StopProgress -> AppDialogUtilsExtended.stopAllActivityIndicators()
            is BaseUiEvent.ShowError -> (activity as BaseActivity?)?.showErrorNotification(
                event.errorMessage, event.isPersistent, event.isDismissible, event.exception as? McDException, AlertType.WARNING)
            is NutritionProductListViewEvent.FetchResponse -> showProducts()
            is NutritionProductListViewEvent.OnItemClick -> openDetails(event)
            else -> Unit
        }
    }

    private fun showProducts() {
        val list = recyclerView ?: return
        val layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        list.layoutManager = layoutManager
        // The adapter gets the same manager and span count the list is laid out with, plus the
        // items the view model holds at that moment.
        list.adapter = NutritionGridAdapter(layoutManager, SPAN_COUNT, viewModel.getItems())
    }

    private fun openDetails(event: NutritionProductListViewEvent.OnItemClick) {
        // Navigation runs only while the fragment is attached.
        if (isAdded) {
            val item = event.nutritionItem
            // The details screen receives the product's external id and id as strings, the current
            // category name, which may be null, and the product name.
            findNavController().navigate(
                NutritionProductListFragmentDirections.actionNutritionProductListToNutritionDetailsFragment(
                    item.externalId.toString(), item.id.toString(), viewModel.mCategoryName, item.name))
        }
    }

    companion object {
        /**
         * Must equal the key NutritionCategoryFragment writes the category id under.
         */
        private const val CATEGORY_ID = "CATEGORY_ID"
        /**
         * Two columns, and the same value is passed to the adapter along with the grid manager.
         */
        private const val SPAN_COUNT = 2
    }
}
