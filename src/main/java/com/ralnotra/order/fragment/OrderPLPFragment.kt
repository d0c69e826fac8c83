/*
 * Builds a data-bound product list from a category bundle and turns a tap into a product details
 * screen. newInstance packs the category into the arguments, and onCreateView hands them to
 * PLPViewModel, binds it and keeps both references. onViewCreated then observes the view model's
 * click signal, which openProductDetails answers. onDestroyView drops only the binding; the view
 * model reference stays.
 */
package com.ralnotra.order.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnotra.order.R
import com.ralnotra.order.activity.OrderProductDetailsActivity
import com.ralnotra.order.databinding.FragmentNewPlpBinding
import com.ralnotra.order.databinding.FragmentNewPlpBindingImpl
import com.ralnotra.plpredesign.model.McdMenuCategory
import com.ralnotra.plpredesign.viewmodels.PLPViewModel

/**
 * The product list of a menu category, opened over the order wall (OrderFragment adds it on a
 * category tap): the products that PLPViewModel loads for the category (FragmentNewPlpBinding);
 * a tapped product opens its product details.
 */
class OrderPLPFragment : Fragment() {

    private var binding: FragmentNewPlpBinding? = null
    private var viewModel: PLPViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = FragmentNewPlpBindingImpl(null, inflater.inflate(R.layout.fragment_new_plp, container, false))
        val plpViewModel = ViewModelProvider(this)[PLPViewModel::class.java]
        // initialize runs only while items is null, so a view recreated over the same view model
        // reuses what it already holds.
        if (plpViewModel.items == null) {
            // Without arguments an empty bundle is passed, never null.
            plpViewModel.initialize(arguments ?: Bundle())
        }
        newBinding.setLayoutManager(LinearLayoutManager(inflater.context))
        newBinding.setOrderPLPViewModel(plpViewModel)
        // The binding observes LiveData for this fragment's lifecycle, and executePendingBindings
        // applies the values at once, before the root is returned.
        newBinding.lifecycleOwner = this
        newBinding.executePendingBindings()
        binding = newBinding
        viewModel = plpViewModel
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The emitted value is ignored: the tapped position is read from pageIndex instead.
        viewModel?.getClickedView()?.observe(viewLifecycleOwner) { openProductDetails() }
    }

    /** Opens the product details of the tapped product (the view model keeps its position). */
    private fun openProductDetails() {
        // A missing view model or no product at that index ends silently and opens nothing.
        val plpViewModel = viewModel ?: return
        val product = plpViewModel.getProduct(plpViewModel.pageIndex.value) ?: return
        val intent = Intent(requireContext(), OrderProductDetailsActivity::class.java)
        // The product id is sent as a string.
        intent.putExtra("mcd_product", product.id.toString())
        startActivity(intent)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val CATEGORY_ID = "CATEGORY_ID"
        private const val CATEGORY_NAME = "CATEGORY_NAME"
        private const val HAS_LOADED = "HAS_LOADED"
        private const val SELECTED_CATEGORY = "SELECTED_CATEGORY"

        @JvmStatic
        fun newInstance(category: McdMenuCategory, hasLoaded: Boolean): OrderPLPFragment {
            val fragment = OrderPLPFragment()
            val arguments = Bundle()
            arguments.putInt(CATEGORY_ID, category.id)
            arguments.putString(CATEGORY_NAME, category.categoryName)
            arguments.putBoolean(HAS_LOADED, hasLoaded)
            arguments.putParcelable(SELECTED_CATEGORY, category)
            fragment.arguments = arguments
            return fragment
        }
    }
}
