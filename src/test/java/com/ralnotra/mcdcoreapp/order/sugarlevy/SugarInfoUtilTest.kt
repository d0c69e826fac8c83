/*
 * Loads a sugarTaxDisclaimers configuration with one disclaimer (id 7, symbol "*") and checks
 * SugarInfoUtil against products whose nutrition lists disclaimer ids. A product gets info only
 * when disclaimers are enabled and one of its ids matches a configured entry; the id, text and
 * symbol then come from that entry. StartState is restored after each test.
 */
package com.ralnotra.mcdcoreapp.order.sugarlevy

import android.app.Application
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.catalog.ProductNutrition
import com.ralnotra.app.StartState
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SugarInfoUtilTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    /**
     * Builds a Product whose nutrition carries the given disclaimer ids in order.
     */
    private fun product(vararg ids: Int) = Product().apply {
        nutrition = ProductNutrition().apply { disclaimerIDs = RealmList<Int>().apply { ids.forEach { add(it) } } }
    }

    /**
     * Sets the application context and loads the configuration with the switch on or off. The
     * disclaimers list is the same in both cases, so only the switch differs.
     */
    private fun configure(enabled: Boolean) {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        AppConfigurationManager.getInstance().loadConfiguration("""{"user_interface": {"order": {"sugarTaxDisclaimers": {
            "isSugarDisclaimerEnabled": $enabled,
            "disclaimers": [{"disclaimerId": 7, "textKeySingleProduct": "sugar_tax_generic_disclaimer", "productSymbolKey": "*"}]}}}}""")
    }

    @Test
    fun aProductNamingAConfiguredDisclaimerGetsItsIdTextAndSymbol() {
        configure(true)
        // Ids 3 and 7: id 3 is not configured and id 7 is, so the info returned is for 7.
        val info = SugarInfoUtil.getSugarModelInfo(product(3, 7), "productListScreen")!!
        assertEquals(7, SugarInfoUtil.getSugarInfoId(info))
        assertEquals(SugarInfoUtil.getSugarInfoText(), SugarInfoUtil.getSugarInfoText(info))
        assertEquals("*", info.disclaimerSymbol)
        // Only id 3, which matches no configured disclaimer, so there is no info.
        assertNull(SugarInfoUtil.getSugarModelInfo(product(3), "productListScreen"))
    }

    @Test
    fun disabledDisclaimersGiveNoInfo() {
        configure(false)
        // Id 7 matches a configured disclaimer, but the switch is off, so there is still no info.
        assertNull(SugarInfoUtil.getSugarModelInfo(product(7), "productListScreen"))
    }
}
