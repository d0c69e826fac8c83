package com.ralnotra.app.aet.models

import java.io.Serializable

/**
 * The navigation buttons of a campaign screen: whether its back button shows, and its theme
 * ("dark" or empty for white buttons, any other value for black ones).
 */
class AETNavigationModel : Serializable {
    var isShowBackButton: Boolean = false
    var theme: String? = null
}
