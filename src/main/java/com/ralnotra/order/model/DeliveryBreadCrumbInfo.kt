package com.ralnotra.order.model

/**
 * A delivery bread crumb that the order screens report: its name, path and screen, the error it
 * tells of (message and code), extra attributes, and which delivery message it is.
 */
open class DeliveryBreadCrumbInfo(
    val breadCrumbName: String?,
    val path: String?,
    val screenName: String?,
    val errorMessage: String?,
    val errorCode: String?,
    val additionalAttributes: Map<String, String>?,
    val breadCrumbMessageState: DeliveryBreadCrumbMessage?
)
