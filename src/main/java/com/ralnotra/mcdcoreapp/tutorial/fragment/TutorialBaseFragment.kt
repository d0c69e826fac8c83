package com.ralnotra.mcdcoreapp.tutorial.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.interfaces.TutorialFragmentCallback
import com.ralnotra.mcduikit.widget.McDTextView

/**
 * A tutorial page: its view, header and text. A long press pauses its animation, selecting the
 * page starts it again, and accessibility reads its content with its place among the pages.
 */
abstract class TutorialBaseFragment : Fragment(), TutorialFragmentCallback {

    protected var rootView: View? = null
    protected lateinit var mHeaderTextView: McDTextView
    protected lateinit var mSubHeader: McDTextView
    /** Set while a long press holds the page's animation. */
    protected var paused = false

    /** True once the page's view is made. */
    fun isLoaded(): Boolean = rootView != null

    open fun resumeAnimation() {}

    open fun pauseAnimation(pauseAnimation: Boolean) {
        paused = pauseAnimation
    }

    open fun cancelAllAnimations() {}

    /** What the page shows, as accessibility reads it. */
    abstract fun getContentDescriptionForPage(): String

    override fun onLongPress(isLongPressed: Boolean) {
        pauseAnimation(isLongPressed)
    }

    override fun onPageSelected() {
        if (isLoaded()) {
            resumeAnimation()
        }
    }

    override fun getContentDescription(index: Int, total: Int): String {
        return getContentDescriptionForPage() + " " + getString(R.string.acs_tutorial_page_of, index, total)
    }

    override fun onDestroyView() {
        cancelAllAnimations()
        rootView = null
        super.onDestroyView()
    }
}
