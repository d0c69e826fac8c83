/*
 * Builds a horizontal tab strip from the MenuCategory entries in a mixed list and keeps those
 * categories in a list of its own. When there are none, it hides both the strip and its ribbon
 * group. rebuildTabs must run before getSubCategories, which reads a lateinit field, and before
 * applyTabTypefaces, which styles only tab views that already exist. The mixed list is held by
 * reference, so each rebuild reads its current contents.
 */
package com.ralnotra.orderv2.plpredesign.adapters

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.databinding.ObservableArrayList
import com.ralnotra.mcdcoreapp.common.util.ListUtils
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.databinding.FragmentNewPlpV2Binding
import com.ralnotra.orderv2.plpredesign.ui.customviews.CustomiseTabLayoutView
import com.ralnotra.orderv2.ui.model.MenuCategory

class McdTabAdapter(
    private val mMcdCategoryProductCombinedList: ObservableArrayList<*>?,
    mBindingView: FragmentNewPlpV2Binding
) {
    private val mTabLayout: CustomiseTabLayoutView = mBindingView.plpSubcategoryHorizontalList
    private val ribbonView: Group = mBindingView.ribbonGroup

    private lateinit var mSubCategories: ObservableArrayList<MenuCategory>

    private fun addTab(menuCategory: MenuCategory) {
        mTabLayout.addTab(mTabLayout.newTab().setText(menuCategory.name))
    }

    // The first tab uses the bold font, all others the regular one.
    fun applyTabTypefaces() {
        // Assumes the tab strip's first child is a container with one view group per tab, and that
        // each of these holds the title as a TextView child.
        val root = mTabLayout.getChildAt(0) as ViewGroup
        val context = mTabLayout.context
        val titleFont = Typeface.createFromAsset(
            context.assets,
            context.getString(R.string.mcd_font_speedee_bold_path)
        )
        val contentFont = Typeface.createFromAsset(
            context.assets,
            context.getString(R.string.mcd_font_speedee_regular_path)
        )

        for (index in 0 until root.childCount) {
            val tabLayout = root.getChildAt(index) as ViewGroup
            for (badgeIndex in 0 until tabLayout.childCount) {
                val childAt = tabLayout.getChildAt(badgeIndex)
                if (childAt is TextView) {
                    childAt.setTypeface(
                        if (index == 0) titleFont else contentFont,
                        if (index == 0) Typeface.BOLD else Typeface.NORMAL
                    )
                }
            }
        }
    }

    fun getCategoryProductCount(): Int {
        // Throws NullPointerException when the list given to the constructor was null.
        return mMcdCategoryProductCombinedList!!.size
    }

    fun getSubCategories(): ObservableArrayList<MenuCategory> {
        return mSubCategories
    }

    fun rebuildTabs() {
        mTabLayout.removeAllTabs()
        // A new list is made on each rebuild, so callers that still hold the previous one keep the
        // old categories.
        mSubCategories = ObservableArrayList()
        for (index in 0 until getCategoryProductCount()) {
            val product = mMcdCategoryProductCombinedList!![index]
            // Entries that are not categories are skipped. For [category A, product, category B],
            // tabs A and B are added and mSubCategories holds them at indexes 0 and 1, not 0 and
            // 2.
            if (product is MenuCategory) {
                mSubCategories.add(product)
                addTab(product)
            }
        }
        if (ListUtils.isEmpty(mSubCategories)) {
            mTabLayout.visibility = View.GONE
            ribbonView.visibility = View.GONE
        } else {
            mTabLayout.visibility = View.VISIBLE
            ribbonView.visibility = View.VISIBLE
        }
    }
}
