package com.ralnotra.mcduikit.widget.util

/**
 * Which icon slot of [com.ralnotra.mcduikit.widget.McDToolBarView] a call addresses.
 */
enum class ToolBarViewType {
    LEFT_ICON,
    RIGHT_ICON
}
