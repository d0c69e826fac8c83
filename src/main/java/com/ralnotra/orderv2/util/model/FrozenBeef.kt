package com.ralnotra.orderv2.util.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Marks a product as made with frozen beef; only the presence of the menu data matters.
 */
@Parcelize
data class FrozenBeef(var isEnabled: Boolean = false) : Parcelable
