package com.ralnotra.offer.model

/**
 * The bar code a deal shows at the counter: its code and the format it is drawn in.
 */
data class BarCodeData(val code: String?, val format: String?)
