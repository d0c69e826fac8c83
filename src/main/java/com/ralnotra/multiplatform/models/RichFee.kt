/*
 * Groups a fee's type, flags, options, string custom-amount bounds and localization; the fields
 * from default onward can be reassigned.
 */
package com.ralnotra.multiplatform.models

data class RichFee(
    val id: Long,
    val type: RestaurantMenus.ChannelMenus.Channel.Fees.FeeType,
    val isActive: String?,
    val isApplicable: String?,
    var default: Int?,
    var options: List<RichOption>,
    var maxCustomAmount: String?,
    var minCustomAmount: String?,
    var feeLocalization: RichFeeLocalization
)
