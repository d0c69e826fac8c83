/*
 * Keeps a layered background behind a RecyclerView in step with the list by scrolling a separate
 * ScrollView that holds the background content. The constructor takes two layers, each a video
 * wrapper plus an image view, from the ScrollView's first child, and the getters hand them out.
 * init must be called once to register a scroll listener. On each list scroll, the listener first
 * sets the content's minimum height and then moves the ScrollView. resetScrollPosition puts the
 * ScrollView back at the top.
 */
package com.ralnotra.app.fragments

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.R
import com.ralnotra.mcduikit.widget.McDMutedVideoView

class RecyclerViewBackgroundHelper(
    private val container: View,
    private val recyclerView: RecyclerView,
    private val scrollView: ScrollView
) {

    /**
     * The ScrollView's first child must be a ConstraintLayout, or this cast throws when the helper
     * is built.
     */
    private val mContentLayout = scrollView.getChildAt(0) as ConstraintLayout
    private val firstLayerVideo = VideoWrapper(
        mContentLayout.findViewById<ViewGroup>(R.id.video_bg_container),
        mContentLayout.findViewById<McDMutedVideoView>(R.id.video_stage_bg),
        mContentLayout.findViewById<SurfaceView>(R.id.video_stage_bg_bg)
    )
    private val firstLayerImage = mContentLayout.findViewById<ImageView>(R.id.image_stage_bg)

    private val secondLayerVideo = VideoWrapper(
        mContentLayout.findViewById<ViewGroup>(R.id.video_container),
        mContentLayout.findViewById<McDMutedVideoView>(R.id.video),
        mContentLayout.findViewById<SurfaceView>(R.id.video_bg)
    )
    private val secondLayerImage = mContentLayout.findViewById<ImageView>(R.id.image)

    fun getContainer(): View {
        return container
    }

    fun getFirstLayerVideoWrapper(): VideoWrapper {
        return firstLayerVideo
    }

    fun getFirstLayerImageView(): ImageView {
        return firstLayerImage
    }

    fun getSecondLayerVideoWrapper(): VideoWrapper {
        return secondLayerVideo
    }

    fun getSecondLayerImageView(): ImageView {
        return secondLayerImage
    }

    fun init() {
        // Attach a listener to scroll events to sync the background scroll view
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // -1 marks the height as not yet measured; it is set once, on the first scroll that
            // finds a laid-out child.
            private var baseHeight = -1
            private val scrollFactor = 1.1

            override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
            ) {
                super.onScrolled(
                        recyclerView,
                        dx,
                        dy
                )
                (recyclerView.layoutManager as LinearLayoutManager?)?.let { linearLayoutManager ->
                    // Keep the content tall enough to cover its own height plus the
                    // height of the first child of the list
                    storeAndSetHeight(linearLayoutManager)
                    syncScroll(
                            linearLayoutManager,
                            recyclerView
                    )
                }
            }

            private fun storeAndSetHeight(linearLayoutManager: LinearLayoutManager) {
                linearLayoutManager.let {
                    val view = it.getChildAt(0)

                    if (view != null) {
                        // Measuring only once keeps the height from growing on every scroll, since
                        // raising minHeight also raises the content height read here.
                        if (baseHeight < 0) {
                            baseHeight = mContentLayout.height + view.height
                        }
                        mContentLayout.minHeight = baseHeight
                    }
                }
            }

            private fun syncScroll(
                    linearLayoutManager: LinearLayoutManager,
                    recyclerView: RecyclerView
            ) {
                // While the first item is visible, the background moves 1.1 times the list offset:
                // an offset of 200 gives a target of 220, and scrollBy adds 220 minus the current
                // scrollY. Past the first item, the ScrollView is pinned by scrolling to its own
                // height, which ScrollView clamps to its largest scroll position.
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    scrollView.scrollBy(
                            0,
                            ((recyclerView.computeVerticalScrollOffset() * scrollFactor).toInt() -
                                    scrollView.scrollY)
                    )
                } else {
                    scrollView.scrollTo(
                            0,
                            scrollView.height
                    )
                }
            }
        })
    }

    fun resetScrollPosition() {
        scrollView.scrollTo(0, 0)
        // This lowers minHeight to the current height, but the listener keeps its stored
        // baseHeight and sets it again on the next scroll.
        mContentLayout.minHeight = mContentLayout.height
    }
}
