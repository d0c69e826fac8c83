/*
 * Mutable holder pairing quantity and amount strings with an optional RichProduct.
 */
package com.ralnotra.multiplatform.models

data class RichOption(var quantity: String? = null, var amount: String? = null, var richProduct: RichProduct? = null)
