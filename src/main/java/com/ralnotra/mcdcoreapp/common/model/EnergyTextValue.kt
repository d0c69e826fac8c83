package com.ralnotra.mcdcoreapp.common.model

/**
 * A product's energy as shown ("250 Cal") and as read by the screen reader.
 */
class EnergyTextValue(text: String? = null, contentDescription: String? = null) {
    var displayText: String? = text
    var accessibilityText: String? = contentDescription
}
