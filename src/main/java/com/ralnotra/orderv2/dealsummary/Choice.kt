/*
 * Holds the display data for one deal choice; only title, selectionExists and image must be given,
 * and the rest default to null.
 */
package com.ralnotra.orderv2.dealsummary

class Choice(
    val title: String,
    val calories: Int? = null,
    val customizations: List<String>? = null,
    val selectionExists: Boolean,
    val originalAmount: Int? = null,
    val finalAmount: Int? = null,
    val shouldDisplayOriginalAmount: Boolean? = null,
    val image: Int,
    val loyaltyCost: Int? = null
)
