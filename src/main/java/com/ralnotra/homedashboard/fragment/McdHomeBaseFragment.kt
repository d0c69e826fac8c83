package com.ralnotra.homedashboard.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.cardview.widget.CardView
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralnotra.homedashboard.R
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcduikit.widget.McDTextView

/**
 * Base of the home dashboard's sections (hero, menu, deals, bonus tile). A section shows a
 * shimmer while its data loads; when the shimmer has run for [SHIMMER_TIMEOUT_MS] without data,
 * [onShimmerTimerStop] lets the section show what it has cached. New data replaces old data by
 * fading the old view out ([onDataChanged]) and drawing the new one in [postOldDataAnimationEnd].
 */
abstract class McdHomeBaseFragment : McDBaseFragment() {

    /**
     * Which screen the section is on ("" for the home dashboard, "FROM_LOYALTY" for the loyalty
     * dashboard).
     */
    var loadedFor: String? = ""

    /**
     * Whether the section starts with its shimmer.
     */
    var showShimmer: Boolean = false

    lateinit var shimmerView: View

    lateinit var shimmerView1: View

    /**
     * The section's root view.
     */
    lateinit var sectionView: View

    /**
     * The view that shows the section's data now, which fades out when the data changes.
     */
    var currentView: View? = null

    /**
     * The view that holds the section's content; hidden while the shimmer shows.
     */
    var loadedView: View? = null

    /**
     * The hero section's content view, shown and hidden like [loadedView].
     */
    var loadedView1: View? = null

    /**
     * The section's heading, set by [initSectionHeader].
     */
    var mTitle: McDTextView? = null

    var mContext: Context? = null

    private val shimmerFrames = mutableListOf<ShimmerFrameLayout>()
    private val shimmerHandler = Handler(Looper.getMainLooper())
    private val shimmerTimeout = Runnable { onShimmerTimerStop() }

    /**
     * The section's name as accessibility services read it.
     */
    abstract fun getAccessibilitySectionName(): String?

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sectionView = view
    }

    override fun onDestroyView() {
        shimmerHandler.removeCallbacks(shimmerTimeout)
        shimmerFrames.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        mContext = null
        super.onDetach()
    }

    fun addShimmerView(shimmerFrame: ShimmerFrameLayout?) {
        if (shimmerFrame != null && !shimmerFrames.contains(shimmerFrame)) {
            shimmerFrames.add(shimmerFrame)
        }
    }

    /**
     * Collects the shimmer frames inside the given shimmer layout.
     */
    fun initShimmer(shimmerLayout: View?) {
        if (shimmerLayout is ShimmerFrameLayout) {
            addShimmerView(shimmerLayout)
        } else if (shimmerLayout is ViewGroup) {
            for (index in 0 until shimmerLayout.childCount) {
                initShimmer(shimmerLayout.getChildAt(index))
            }
        }
    }

    /**
     * Shows the shimmer and starts its timer.
     */
    fun startShimmer() {
        if (this::shimmerView.isInitialized) {
            shimmerView.visibility = View.VISIBLE
        }
        if (this::shimmerView1.isInitialized) {
            shimmerView1.visibility = View.VISIBLE
        }
        loadedView?.visibility = View.GONE
        loadedView1?.visibility = View.GONE
        for (frame in shimmerFrames) {
            frame.visibility = View.VISIBLE
            frame.startShimmer()
        }
        shimmerHandler.removeCallbacks(shimmerTimeout)
        shimmerHandler.postDelayed(shimmerTimeout, SHIMMER_TIMEOUT_MS)
    }

    /**
     * Hides the shimmer and stops its timer.
     */
    fun stopShimmerLoading() {
        shimmerHandler.removeCallbacks(shimmerTimeout)
        for (frame in shimmerFrames) {
            frame.stopShimmer()
        }
        if (this::shimmerView.isInitialized) {
            shimmerView.visibility = View.GONE
        }
        if (this::shimmerView1.isInitialized) {
            shimmerView1.visibility = View.GONE
        }
        loadedView?.visibility = View.VISIBLE
        loadedView1?.visibility = View.VISIBLE
        showShimmer = false
    }

    /**
     * The section has drawn its data: the shimmer gives way to the content.
     */
    fun onDataLoaded() {
        stopShimmerLoading()
    }

    /**
     * The named section has drawn its data (see [onDataLoaded]).
     */
    fun onSectionLoaded(sectionName: String) {
        onDataLoaded()
    }

    /**
     * The section has nothing to show: the shimmer stops and the section is hidden.
     */
    fun handleEmptySection() {
        stopShimmerLoading()
        if (this::sectionView.isInitialized) {
            sectionView.visibility = View.GONE
        }
    }

    /**
     * Shows the section's error card, with the failure message when the service failed and the
     * no-data message otherwise; returns the card's retry button.
     */
    fun initErrorCardView(apiException: Boolean, errorCard: CardView?): View {
        val card = errorCard!!
        card.visibility = View.VISIBLE
        card.findViewById<McDTextView>(R.id.section_error_text)?.text =
            getResourceString(if (apiException) R.string.loyalty_error_msg else R.string.loyalty_no_data_deals)
        val retry = card.findViewById<McDTextView>(R.id.section_error_retry)
        initSectionButton(retry)
        return retry
    }

    /**
     * The shimmer ran out without fresh data; a section shows its cached data first, then this
     * hides the shimmer.
     */
    open fun onShimmerTimerStop() {
        stopShimmerLoading()
    }

    /**
     * Fades the shown data out; the section then draws its new data in [postOldDataAnimationEnd].
     */
    fun onDataChanged() {
        val oldView = currentView
        if (oldView == null || oldView.visibility != View.VISIBLE) {
            postOldDataAnimationEnd()
            return
        }
        val fadeOut = AlphaAnimation(1f, 0f)
        fadeOut.duration = DATA_FADE_MS
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                if (isAdded) {
                    postOldDataAnimationEnd()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        oldView.startAnimation(fadeOut)
    }

    /**
     * The old data has faded out: the section has drawn its new data, which fades in here.
     */
    open fun postOldDataAnimationEnd() {
        currentView?.let { view ->
            val fadeIn = AlphaAnimation(0f, 1f)
            fadeIn.duration = DATA_FADE_MS
            view.startAnimation(fadeIn)
        }
    }

    /**
     * Reads the section's title as a heading; without a title the section's own name is shown.
     */
    fun initSectionTitle(titleView: McDTextView?, title: String?, accessibilityText: String?) {
        titleView ?: return
        if (title != null) {
            titleView.text = title
        }
        titleView.contentDescription = accessibilityText ?: getAccessibilitySectionName() ?: titleView.text
        titleView.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isHeading = true
            }
        }
    }

    /**
     * Sets up the section's heading as [initSectionTitle] does and keeps it as [mTitle].
     */
    fun initSectionHeader(titleView: McDTextView?, title: String?, accessibilityText: String?) {
        mTitle = titleView
        initSectionTitle(titleView, title, accessibilityText)
    }

    /**
     * Sets up the section's heading, its link button and the link's arrow, which accessibility
     * services skip (the button says it).
     */
    fun setupTitleViews(titleView: McDTextView?, button: McDTextView?, arrow: View?) {
        initSectionHeader(titleView, null, null)
        initSectionButton(button)
        arrow?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Reads the section's button as a button.
     */
    fun initSectionButton(button: McDTextView?) {
        button ?: return
        button.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = android.widget.Button::class.java.name
            }
        }
    }

    /**
     * The string, or "" once the section has left its activity.
     */
    fun getResourceString(resId: Int): String {
        return if (isAdded) getString(resId) else ""
    }

    companion object {
        const val SHIMMER_TIMEOUT_MS = 3000L
        private const val DATA_FADE_MS = 300L
    }
}
