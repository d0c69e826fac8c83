/*
 * Maps each toast severity to its look and timing: a text colour resource, background and border
 * colours from the shared style palette, an icon drawable and a display time. ToastMessageState
 * takes that time as its default duration.
 */
package com.ralnotra.orderv2.ui.component.toastMessage

import androidx.compose.ui.graphics.Color
import com.ralnotra.components.style.alertCriticalBackground
import com.ralnotra.components.style.alertCriticalBorder
import com.ralnotra.components.style.alertInfoBackground
import com.ralnotra.components.style.alertInfoBorder
import com.ralnotra.components.style.alertSuccessBackground
import com.ralnotra.components.style.alertSuccessBorder
import com.ralnotra.components.style.alertWarningBackground
import com.ralnotra.components.style.alertWarningBorder
import com.ralnotra.orderv2.R

/**
 * fontColor has a default that no entry overrides, so all four levels share one text colour.
 */
enum class ToastLoggingLevel(
    val fontColor: Int = R.color.mcd_primary_text,
    val backGroundColor: Color,
    val borderColor : Color,
    val icon : Int,
    val durationInMilliseconds : Long
) {
    SUCCESS(
        backGroundColor = alertSuccessBackground,
        borderColor = alertSuccessBorder,
        icon = R.drawable.ic_alert_success,
        durationInMilliseconds = 3500
    ),
    INFO(
        backGroundColor = alertInfoBackground,
        borderColor = alertInfoBorder,
        icon = R.drawable.ic_alert_info,
        durationInMilliseconds = 3500
    ),
    /**
     * WARNING and CRITICAL stay 4500 ms, a second longer than SUCCESS and INFO.
     */
    WARNING(
        backGroundColor = alertWarningBackground,
        borderColor = alertWarningBorder,
        icon = R.drawable.ic_alert_warning,
        durationInMilliseconds = 4500
    ),
    CRITICAL(
        backGroundColor = alertCriticalBackground,
        borderColor = alertCriticalBorder,
        icon = R.drawable.ic_alert_error,
        durationInMilliseconds = 4500
    )
}
