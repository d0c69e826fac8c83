/*
 * Holds a collection's name, headline, image URL and optional button label and link, passable
 * between Android components as a Parcelable.
 */
package com.ralnotra.app.campaigns.monopoly

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel read and write code from these constructor properties.
 */
@Parcelize
data class MonopolyCollection(
    val name: String,
    val headline: String,
    val buttonText: String?,
    val buttonUrl: String?,
    val imageUrl: String,
) : Parcelable
