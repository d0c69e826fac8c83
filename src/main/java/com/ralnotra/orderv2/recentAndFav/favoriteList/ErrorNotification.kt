package com.ralnotra.orderv2.recentAndFav.favoriteList

import com.ralnotra.mcduikit.widget.util.AlertType

/**
 * An error notification for the favourites screen to show: its text (a string resource id or the
 * text itself), whether it has the close arrow and the retry (error) icon, and its kind.
 */
data class ErrorNotification(
    val textAny: Any?,
    val closeNotification: Boolean,
    val retryNotification: Boolean,
    val alertType: AlertType?
)
