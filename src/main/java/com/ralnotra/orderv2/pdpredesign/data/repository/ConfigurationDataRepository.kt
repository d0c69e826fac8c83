package com.ralnotra.orderv2.pdpredesign.data.repository

import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.pdpredesign.domain.repository.ConfigurationRepository

class ConfigurationDataRepository(
    private val appConfiguration: AppConfiguration
) : ConfigurationRepository {
    /**
     * Returns the value stored under this key; a missing key reads as false.
     */
    override fun isMealCtaInWhite(): Boolean {
        return appConfiguration.getBoolean("user_interface.showPDPMealCTAInWhite")
    }
}
