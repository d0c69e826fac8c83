/*
 * A RecyclerView that keeps the product list and the category tabs in step through PLPViewModel
 * LiveData. User scrolling writes the scroll state to mCurrentProductListScrollingState and the
 * sub-category of the first visible item to mFirstViewCategoryIndexForScrolling. A value on
 * mFirstViewPositionLiveData smooth-scrolls the list to that category. setViewModel must run
 * before any scroll event, because the listener added in init reads the lateinit view model.
 */
package com.ralnotra.orderv2.plpredesign.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel
import javax.inject.Inject

class CustomPLPRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    @Inject
    lateinit var mPlpViewModel: PLPViewModel
    /**
     * Last scroll state reported by the listener; the initial 0 equals SCROLL_STATE_IDLE.
     */
    var mCurrentState = 0
    private var firstViewCategoryIndexObserver: Observer<Int>? = null
    private var forceScroll = false

    init {
        addScrollListener()
    }

    private fun getFirstViewCategoryIndexObserver(): Observer<Int> {
        return Observer { categoryPosition ->
            if (mCurrentState == SCROLL_STATE_IDLE && layoutManager != null) {
                setForceScrollingToPos(categoryPosition)
                // Set after the smooth scroll starts, so onScrolled skips this code-driven
                // movement instead of publishing a category index back.
                forceScroll = true
            }
        }
    }

    private fun setForceScrollingToPos(categoryPosition: Int?) {
        val linearSmoothScroller: RecyclerView.SmoothScroller =
            object : LinearSmoothScroller(context) {
                // Aligns the target item's top edge with the top of the list.
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            }
        linearSmoothScroller.targetPosition =
            mPlpViewModel.findSubCategoryIndex(categoryPosition!!)
        if (layoutManager != null) {
            layoutManager!!.startSmoothScroll(linearSmoothScroller)
        }
        forceScroll = false
    }

    fun removeViewCategoryObserver() {
        // Throws if setViewModel was never called; the observer is registered with observeForever,
        // so it stays until removed here.
        mPlpViewModel.mFirstViewPositionLiveData.removeObserver(firstViewCategoryIndexObserver!!)
    }

    fun addScrollListener() {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                mCurrentState = newState
                mPlpViewModel.mCurrentProductListScrollingState.value = newState
                // Clears the flag once the list comes to rest, so the next user scroll publishes
                // again.
                if (newState == SCROLL_STATE_IDLE && forceScroll) {
                    forceScroll = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (layoutManager == null || forceScroll) {
                    return
                }
                if (mCurrentState == SCROLL_STATE_DRAGGING || mCurrentState == SCROLL_STATE_SETTLING) {
                    val firstVisibleItem =
                        (layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
                    val subCategoryIndex =
                        mPlpViewModel.mapToSubCategoryPosition(firstVisibleItem!!)
                    mPlpViewModel.mFirstViewCategoryIndexForScrolling.value = subCategoryIndex
                }
            }
        })
    }

    fun setViewModel(plpViewModel: PLPViewModel) {
        mPlpViewModel = plpViewModel
        firstViewCategoryIndexObserver = getFirstViewCategoryIndexObserver()
        mPlpViewModel.mFirstViewPositionLiveData.observeForever(
            firstViewCategoryIndexObserver!!
        )
    }
}
