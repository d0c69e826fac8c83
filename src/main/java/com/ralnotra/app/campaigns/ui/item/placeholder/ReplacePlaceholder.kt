/*
 * Sets the JVM class name that Java code uses to call the extension function below.
 */
@file:JvmName("DonationConfirmationReplacementStrategyKt")

package com.ralnotra.app.campaigns.ui.item.placeholder

fun String.replacePlaceholder(key: String, value: String?): String = if (value != null) {
    replace(key, value)
} else this
