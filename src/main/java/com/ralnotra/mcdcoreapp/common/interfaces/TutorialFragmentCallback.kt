package com.ralnotra.mcdcoreapp.common.interfaces

/**
 * A tutorial page, as its host talks to it.
 */
interface TutorialFragmentCallback {

    fun onLongPress(isLongPressed: Boolean)

    fun onPageSelected()

    /** What accessibility reads for the page: its content and "page <index> of <total>". */
    fun getContentDescription(index: Int, total: Int): String
}
