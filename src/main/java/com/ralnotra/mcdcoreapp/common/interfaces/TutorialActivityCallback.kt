package com.ralnotra.mcdcoreapp.common.interfaces

/**
 * The screen that hosts the tutorial pages, as the pages talk to it.
 */
interface TutorialActivityCallback {

    fun onHideToolBar()

    fun onLongPress(isLongPressed: Boolean)

    fun onSkipClicked()

    /** A page finished setting its texts; true once they are in. */
    fun onSetTextCompletion(isSetTextComplete: Boolean)

    /** The first page started its animation; hosts that show nothing for it keep this as is. */
    fun setTutorialStarted(isStarted: Boolean) {}
}
