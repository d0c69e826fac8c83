package com.ralnotra.mcduikit.widget.util

/**
 * Kind of an in-app alert (notification banner, toast): it decides the alert's colours and icon.
 */
enum class AlertType {
    ERROR,
    WARNING,
    INFO,
    SUCCESS
}
