package com.ralnotra.order.util

/**
 * The error codes the ordering server answers an order with.
 */
class OrderErrorResponse(@JvmField var errorCodes: List<Int> = emptyList()) {

    object ErrorCodes {
        /**
         * The order exceeds the allowed quantity (in tons) of non-food, non-tobacco, digital,
         * beverage or alcohol products.
         */
        const val NON_FOOD_NON_TOBACCO_DIGITAL_BEV_ALCOHOL_PURCHASE_TONS_ERROR_CODE = 8250
    }
}
