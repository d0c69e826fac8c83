package com.ralnotra.orderv2.animations

/**
 * Where the bagged product's image stands: UNBAGGED at full size in the centre of the listing,
 * BAGGED shrunk and faded at the bag bar in the bottom end corner. Bias runs from -1 to 1.
 */
enum class BaggingState(
    val scale: Float,
    val alpha: Float,
    val horizontalBias: Float,
    val verticalBias: Float,
) {
    UNBAGGED(scale = 1f, alpha = 1f, horizontalBias = 0f, verticalBias = 0f),
    BAGGED(scale = 0.2f, alpha = 0f, horizontalBias = 1f, verticalBias = 1f),
}
