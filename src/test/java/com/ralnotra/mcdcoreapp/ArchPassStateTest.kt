/*
 * Checks how the pass's tab state follows the idAtCOD configuration and that user interface
 * settings are found inside their own section. Before each test, setUp gives the static helpers an
 * application context and a local cache data source. The configuration is loaded into the one
 * instance that AppConfigurationManager.getInstance returns, so the After method removes both
 * sections these tests load.
 */
package com.ralnotra.mcdcoreapp

import android.app.Application
import com.ralnotra.mcdcoreapp.core.LocalCacheManagerImpl
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.ArchPassTabState
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil
import com.ralnotra.mcdcoreapp.config.UserInterfaceConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Where the pass is offered and how it is labelled, stored in the local cache; the user interface
 * settings read relative to their section.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArchPassStateTest {

    @Before
    fun setUp() {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        // The pass state is stored in the local cache, so a cache data source has to be installed
        // before ArchPassUtil reads or writes it.
        DataSourceHelper.setLocalCacheManagerDataSource(LocalCacheManagerImpl())
    }

    @After
    fun forgetConfiguration() {
        // Without these removals, a section loaded by one test could stay in the shared
        // configuration map and change the results of a later test.
        AppConfigurationManager.getInstance().getConfigMap().remove("idAtCOD")
        AppConfigurationManager.getInstance().getConfigMap().remove("user_interface")
    }

    @Test
    fun passIsNowhereWithoutIdAtCodAndInMoreForANonLoyaltyUser() {
        // The same arguments are passed here and again below, so the only difference between the
        // two results is the idAtCOD section loaded in between.
        ArchPassUtil.updateArchPassState(null, true, 1)
        assertEquals(ArchPassTabState.NONE.integerValue(), ArchPassUtil.getLoyaltyPassTabState())
        assertFalse(ArchPassUtil.shouldShowLoyaltyPass())

        // With idAtCOD enabled, the state moves from NONE to MORE.
        AppConfigurationManager.getInstance().loadConfiguration("""{"idAtCOD":{"enabled":true}}""")
        ArchPassUtil.updateArchPassState(null, true, 1)
        assertEquals(ArchPassTabState.MORE.integerValue(), ArchPassUtil.getLoyaltyPassTabState())
        // A store with loyalty does not make the pass a loyalty pass for a user outside loyalty.
        assertFalse(ArchPassUtil.shouldShowLoyaltyPass())
    }

    @Test
    fun userInterfaceKeysAreReadInsideTheirSection() {
        AppConfigurationManager.getInstance().loadConfiguration(
            """{"user_interface":{"nutritionHeroImgCentered":true,"nutritionTilesBackground":"#FFFFFF"}}"""
        )
        // The key is given without a "user_interface." prefix, and both getSharedInstance and
        // getInstance are expected to resolve it within that section.
        assertTrue(UserInterfaceConfig.getSharedInstance().getBooleanForKey("nutritionHeroImgCentered"))
        assertEquals("#FFFFFF", UserInterfaceConfig.getInstance().getValueForKey("nutritionTilesBackground"))
    }
}
