package com.ralnotra.orderv2.pdpredesign.data.repository

import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.pdpredesign.domain.repository.ConfigurationRepository

class ConfigurationDataRepository(
    private val appConfiguration: AppConfiguration
) : ConfigurationRepository {
    /**
     * Returns hasKey for this key; the value stored under it is never read here.
     */
    override fun isMealCtaInWhite(): Boolean {
        return appConfiguration.hasKey("user_interface.showPDPMealCTAInWhite")
    }
}
