package com.ralnotra.mcdcoreapp.common.interfaces

/**
 * Marks a screen that shows the activity's header (title bar) above its content.
 */
interface ScreenWithHeaderCallback
