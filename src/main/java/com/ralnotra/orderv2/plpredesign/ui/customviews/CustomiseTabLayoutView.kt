/*
 * A tab strip for sub-categories, coupled to the product list through PLPViewModel. Selecting a
 * tab writes its position to mFirstViewPositionLiveData and switches the tab text between bold and
 * regular styles loaded from assets. bindViewModel observes the list's scroll state and, once tabs
 * exist, attaches touch listeners that swallow tab touches while the list is not idle. The
 * selection listener is attached in the constructor, so mPlpViewModel must be bound before any tab
 * is selected.
 */
package com.ralnotra.orderv2.plpredesign.ui.customviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel
import javax.inject.Inject

class CustomiseTabLayoutView : TabLayout {
    /**
     * Read when a tab is touched, not when the listener is created, so touch listeners see the
     * latest state.
     */
    private var currentScrollState = 0

    @Inject
    lateinit var mPlpViewModel: PLPViewModel
    private var regularTypeface: Typeface? = null
    private var boldTypeface: Typeface? = null
    /**
     * Listeners are attached only on the first state that arrives with tabs present; tabs added
     * later get none.
     */
    private var touchListenersAttached = false
    private fun addTabSelectionListener() {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                val categoryIndex = tab.position
                // Published as a category index, which the product list maps to an adapter
                // position.
                mPlpViewModel.mFirstViewPositionLiveData.value = categoryIndex
                val tabTextView = getTabTextView(tab)
                tabTextView?.run {
                    TextViewCompat.setTextAppearance(this, R.style.Theme_McD_Order_SubCategory_Tab_Title_selected)
                    // Applied after the text appearance, because the style can reset the typeface.
                    setTypeface(boldTypeface, Typeface.BOLD)
                }
            }

            override fun onTabUnselected(tab: Tab) {
                val tabTextView = getTabTextView(tab)
                tabTextView?.run {
                    TextViewCompat.setTextAppearance(this, R.style.Theme_McD_Order_SubCategory_Tab_Title)
                    setTypeface(regularTypeface, Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: Tab) {}
        })
    }

    private fun getTabTextView(tab: Tab): TextView? {
        val tabTextViewWrapper: LinearLayout = tab.view
        val textView: View? = when {
            // With two or more children, the view at index 1 is taken as the text; a lone child is
            // used as is. Anything that is not a TextView gives null.
            tabTextViewWrapper.childCount >= 2 -> {
                val childAt = tabTextViewWrapper.getChildAt(1)
                childAt
            }
            tabTextViewWrapper.childCount == 1 -> tabTextViewWrapper.getChildAt(0)
            else -> null
        }
        return if (textView is TextView) {
            textView
        } else null
    }

    private fun applyScrollState(currentProductListScrollState: Int?) {
        // A null state throws here.
        currentScrollState = currentProductListScrollState!!
        // The tab strip's first child is cast as the LinearLayout that holds the tab views.
        val tabWrapper = getChildAt(0) as LinearLayout
        if (tabWrapper.childCount > 0 && !touchListenersAttached) {
            touchListenersAttached = true
            for (i in 0 until tabWrapper.childCount) {
                val tabView = tabWrapper.getChildAt(i)
                // Consume tab touches while the product list is still scrolling.
                tabView.setOnTouchListener { v: View, event: MotionEvent ->
                    currentScrollState != RecyclerView.SCROLL_STATE_IDLE
                }
            }
        }
    }

    /**
     * A null context throws here.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {

        loadFonts()
    }

    private fun loadFonts() {
        boldTypeface = Typeface.createFromAsset(
            context.assets,
            context.getString(R.string.mcd_font_speedee_bold_path)
        )
        regularTypeface = Typeface.createFromAsset(
            context.assets,
            context.getString(R.string.mcd_font_speedee_regular_path)
        )
        addTabSelectionListener()
    }

    fun bindViewModel(plpViewModel: PLPViewModel, lifecycleOwner: LifecycleOwner) {
        mPlpViewModel = plpViewModel
        // Bound to lifecycleOwner, so the observer is removed when that owner is destroyed.
        mPlpViewModel.mCurrentProductListScrollingState.observe(
            lifecycleOwner
        ) { currentProductListScrollState ->
            applyScrollState(
                currentProductListScrollState
            )
        }
    }
}
