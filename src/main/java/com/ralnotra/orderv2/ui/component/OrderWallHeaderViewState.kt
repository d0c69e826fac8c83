package com.ralnotra.orderv2.ui.component

import android.view.View
import androidx.annotation.IdRes
import com.ralnotra.orderv2.R

/**
 * The order wall's four header variants, from two flags: delivery enabled and loyalty. Each names
 * the header view and its skeleton in the host layout, whether the pick-up/delivery toggle is
 * bound, and the visibility of the QR code icon and the loyalty points.
 */
sealed class OrderWallHeaderViewState(
    @IdRes val headerLayout: Int,
    @IdRes val shimmerHeaderLayout: Int,
    val isDeliverable: Boolean,
    val isQRCodeVisible: Int,
    val loyaltyPointsVisibility: Int,
) {
    object PickUpSelectedAndDeliveryWithLoyaltyViewState : OrderWallHeaderViewState(
        R.id.order_wall_header_pickup_delivery_loyalty_v2,
        R.id.order_wall_header_pickup_delivery_loyalty_shimmer_v2,
        isDeliverable = true,
        isQRCodeVisible = View.VISIBLE,
        loyaltyPointsVisibility = View.VISIBLE,
    )

    object PickUpSelectedAndDeliveryViewState : OrderWallHeaderViewState(
        R.id.order_wall_header_pickup_delivery_v2,
        R.id.order_wall_header_pickup_delivery_shimmer_v2,
        isDeliverable = true,
        isQRCodeVisible = View.GONE,
        loyaltyPointsVisibility = View.GONE,
    )

    object PickUpOnlyWithLoyaltyViewState : OrderWallHeaderViewState(
        R.id.order_wall_header_pickup_only_loyalty_v2,
        R.id.order_wall_header_pickup_only_loyalty_shimmer_v2,
        isDeliverable = false,
        isQRCodeVisible = View.VISIBLE,
        loyaltyPointsVisibility = View.VISIBLE,
    )

    object PickUpOnlyViewState : OrderWallHeaderViewState(
        R.id.order_wall_header_pickup_only_v2,
        R.id.order_wall_header_pickup_only_shimmer_v2,
        isDeliverable = false,
        isQRCodeVisible = View.GONE,
        loyaltyPointsVisibility = View.GONE,
    )
}
