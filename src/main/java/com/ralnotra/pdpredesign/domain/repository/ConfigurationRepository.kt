package com.ralnotra.pdpredesign.domain.repository

/**
 * Configuration flags of the product details screen.
 */
interface ConfigurationRepository {
    fun isMealCtaInWhite(): Boolean
}
