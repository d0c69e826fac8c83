package com.ralnotra.mcdcoreapp.common.model.immersivecampaign

/** The screens whose header an immersive campaign themes. */
enum class HeaderType {
    LOYALTY_DASHBOARD,
    MENU
}
