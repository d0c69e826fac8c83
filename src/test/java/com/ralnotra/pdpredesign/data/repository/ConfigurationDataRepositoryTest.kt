/*
 * Loads a JSON configuration with the meal button flag set to false and checks that the repository
 * built on it reports the button as not white.
 */
package com.ralnotra.pdpredesign.data.repository

import android.app.Application
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The product page's white meal button follows the configuration's flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigurationDataRepositoryTest {

    @After
    fun forgetConfiguration() {
        // The configuration manager is a shared singleton, so the "user_interface" entry is
        // removed after each test to keep the flag from reaching later tests.
        AppConfigurationManager.getInstance().getConfigMap().remove("user_interface")
    }

    @Test
    fun aFlagSetToFalseKeepsTheMealButtonOutOfWhite() {
        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface":{"showPDPMealCTAInWhite":false}}""")
        assertFalse(ConfigurationDataRepository(AppConfigurationManager.getConfiguration()).isMealCtaInWhite())
    }
}
