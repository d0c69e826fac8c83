package com.ralnotra.orderv2.pdpredesign.domain.usecase

import com.ralnotra.pdpredesign.domain.repository.ConfigurationRepository

/**
 * The product details screens' configuration flag: whether the meal call to action is shown in white.
 */
class ConfigurationUseCase(private val configurationRepository: ConfigurationRepository) {

    fun isConfigAvailable(): Boolean = configurationRepository.isMealCtaInWhite()

    fun isConfigurationEnabled(): Boolean = configurationRepository.isMealCtaInWhite()
}
