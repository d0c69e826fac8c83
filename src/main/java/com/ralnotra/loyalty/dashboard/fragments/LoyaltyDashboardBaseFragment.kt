package com.ralnotra.loyalty.dashboard.fragments

import android.view.View
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment

/**
 * A section (module) of the loyalty dashboard: its content view and its loading view, switched by
 * the section's API status (1 and 6 loading, 2 empty, 3 failed, 4 loaded), and the error card's
 * retry button, which the section's layout hands to [onRetryClicked].
 */
abstract class LoyaltyDashboardBaseFragment : McDBaseFragment() {

    /** The section's content (its card or list container); the error card sits inside it. */
    protected var contentView: View? = null

    /** The section's loading shimmer. */
    protected var loadingView: View? = null

    /** The section's error card, shown by [showErrorView]. */
    protected var errorView: View? = null

    /** Retry of the section's error card. */
    abstract fun onRetryClicked()

    /**
     * Follows a change of the section's API status: 1 and 6 show the loading view. When
     * [showResult] is set, a finished status shows the content (4) or the error card (2 empty,
     * 3 failed, the latter with retry); otherwise the section shows its result itself.
     */
    open fun onSectionStatusChanged(status: Int, showResult: Boolean) {
        when (status) {
            1, 6 -> setLoading(true)
            2, 3 -> if (showResult) showErrorView(status == 3)
            4 -> {
                errorView?.visibility = View.GONE
                if (showResult) setLoading(false)
            }
        }
    }

    /** Shows the error card (with its retry button when [showRetry]) in place of the loading view. */
    open fun showErrorView(showRetry: Boolean) {
        setLoading(false)
        errorView?.visibility = View.VISIBLE
    }

    /** Shows the loading view in place of the content, or the content in place of it. */
    protected fun setLoading(loading: Boolean) {
        loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
        contentView?.visibility = if (loading) View.GONE else View.VISIBLE
    }
}
