package com.ralnotra.order.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralnotra.plpredesign.model.McdMenuCategory

/**
 * The product list of a menu category, opened over the order wall (OrderFragment adds it on a
 * category tap). It shows the category's name; its products are not written here (the product
 * list's view model and binding are still pending).
 */
class OrderPLPFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val title = TextView(inflater.context)
        title.text = arguments?.getString(CATEGORY_NAME)
        return title
    }

    companion object {
        private const val CATEGORY_ID = "CATEGORY_ID"
        private const val CATEGORY_NAME = "CATEGORY_NAME"
        private const val HAS_LOADED = "HAS_LOADED"

        @JvmStatic
        fun newInstance(category: McdMenuCategory, hasLoaded: Boolean): OrderPLPFragment {
            val fragment = OrderPLPFragment()
            val arguments = Bundle()
            arguments.putInt(CATEGORY_ID, category.id)
            arguments.putString(CATEGORY_NAME, category.categoryName)
            arguments.putBoolean(HAS_LOADED, hasLoaded)
            fragment.arguments = arguments
            return fragment
        }
    }
}
