/*
 * Shows the nutrition categories in a vertical list driven by NutritionCategoryFragmentViewModel.
 * The view model reports progress, errors, a finished category load and a category tap through
 * eventsLiveData. handleEvent turns these into a progress indicator, an error notification, a new
 * adapter over viewModel.categories, or navigation to the product list. The fragment forwards
 * onViewCreated and onResume to the view model.
 */
package com.ralnotra.nutrition.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.nutrition.R
import com.ralnotra.nutrition.adapter.NutritionCategoryAdapter
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel.BaseUiEvent
import com.ralnotra.nutrition.viewmodel.screen.NutritionCategoryFragmentViewModel
import com.ralnotra.nutrition.viewmodel.screen.NutritionCategoryFragmentViewModel.NutritionCategoryViewEvent

/**
 * The nutrition landing screen: the configured headings and a tile per nutrition category. A
 * tapped category opens its product list (argument "CATEGORY_ID").
 */
class NutritionCategoryFragment : McDBaseFragment() {

    // The by-viewModels() delegate as its parts: owner, store, extras and factory.
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerSource(FragmentSource(this)))
    /**
     * Built on first read, which here is onViewCreated, through the store, extras and factory
     * resolved from ownerLazy.
     */
    val viewModel: NutritionCategoryFragmentViewModel by createViewModelLazy(
        NutritionCategoryFragmentViewModel::class,
        ViewModelStoreSource(ownerLazy),
        CreationExtrasSource(null, ownerLazy),
        ViewModelFactorySource(this, ownerLazy))

    /**
     * Null outside the view's lifetime, and events that arrive then skip building the list.
     */
    private var recyclerView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_nutrition_category, container, false)
        recyclerView = view.findViewById(R.id.nutrition_category_list)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle ends delivery when the view is destroyed. Registering
        // before onViewCreated() puts the observer in place for whatever that call emits.
        viewModel.eventsLiveData.observe(viewLifecycleOwner) { handleEvent(it) }
        viewModel.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    override fun onDestroyView() {
        // Drops the list reference so the destroyed view hierarchy is not kept alive through this
        // field.
        recyclerView = null
        super.onDestroyView()
    }

    private fun handleEvent(event: BaseUiEvent) {
        // Events of other kinds are ignored. An error needs the host activity to be a
        // BaseActivity, and with no activity the notification is skipped. An exception that is not
        // a McDException is passed as null.
        when (event) {
            is BaseUiEvent.StartProgress -> activity?.let { AppDialogUtilsExtended.startActivityIndicator(it, "") }
            is BaseUiEvent.StopProgress -> AppDialogUtilsExtended.stopAllActivityIndicators()
            is BaseUiEvent.ShowError -> (activity as BaseActivity?)?.showErrorNotification(
                event.errorMessage, event.isPersistent, event.isDismissible, event.exception as? McDException, AlertType.WARNING)
            is NutritionCategoryViewEvent.CategoriesFetched -> showCategories()
            is NutritionCategoryViewEvent.OpenCategory -> openCategory(event)
            else -> Unit
        }
    }

    private fun showCategories() {
        val list = recyclerView ?: return
        list.layoutManager = LinearLayoutManager(requireContext())
        // A new manager and adapter are set on every CategoriesFetched, over the categories the
        // view model holds at that moment.
        list.adapter = NutritionCategoryAdapter(viewModel.categories, CategoryClickHandler(this))
    }

    private fun openCategory(event: NutritionCategoryViewEvent.OpenCategory) {
        // Navigating only while attached keeps findNavController from running on a detached
        // fragment.
        if (isAdded) {
            val args = Bundle().apply {
                // The id is passed as a string, the form NutritionProductListFragment reads back.
                // For example, 7 becomes "7", and a null id stores null.
                putString("CATEGORY_ID", event.categoryId?.toString())
                putString("CATEGORY_NAME", event.categoryName)
            }
            findNavController().navigate(R.id.action_nutritionCategories_to_nutritionProductList, args)
        }
    }
}
