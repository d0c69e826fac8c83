/*
 * Checks DepositManagerImp against a product with one conditional menu modification whose
 * condition is the script "isBottle()" and whose extra data may carry a Deposit. The market's
 * deposit switch is flipped through the app configuration. Display and the name-and-price text
 * depend on that switch and on the deposit being present. isActive is checked with a recording
 * JavaScript evaluator that answers true.
 */
package com.ralnotra.orderv2.util.deposit

import com.ralnotra.app.StartState
import com.ralnotra.javascript.JavaScriptEvaluator
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.ui.model.Deposit
import com.ralnotra.orderv2.ui.model.Product
import com.ralnotra.orderv2.util.model.AdditionalData
import com.ralnotra.orderv2.util.model.ConditionMenuModification
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A product's deposit shows, with its name and price, only when the market enables deposits; it
 * applies while the modification's condition holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DepositManagerImpTest {

    private val start = StartState()

    @After
    fun restoreStartState() = start.restore()

    /**
     * The deposit, null included, goes into the modification's AdditionalData; the other product
     * fields are left empty or null.
     */
    private fun facade(deposit: Deposit?) = PDPDataFacade(product = Product(
        "1", "", "Cola", null, null, arrayListOf(), null,
        conditionMenuModifications = listOf(ConditionMenuModification("1", "isBottle()", AdditionalData(deposit = deposit), null))
    ))

    @Test
    fun depositShowsWhenEnabledAndAppliesWhileItsConditionHolds() = runBlocking {
        ApplicationContext.setContext(RuntimeEnvironment.getApplication(), false)
        val scripts = mutableListOf<String>()
        // The singleton keeps the first evaluator it was given; another test in this sandbox may have made it.
        DepositManagerImp::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        val manager = DepositManagerImp.getInstance(object : JavaScriptEvaluator {
            // Records each script and answers true, so the condition holds whenever it is
            // evaluated.
            override suspend fun evaluateJs(js: String): Boolean { scripts.add(js); return true }
            override suspend fun evaluateInteger(js: String): Int = 0
        })
        val cola = facade(Deposit(150, 7, "Bottle deposit"))

        AppConfigurationManager.getInstance().loadConfiguration("""{"ordering": {"deposit": {"isDepositEnabled": false}}}""")
        assertFalse(manager.shouldDisplayDeposit(cola))

        AppConfigurationManager.getInstance().loadConfiguration("""{"ordering": {"deposit": {"isDepositEnabled": true}}}""")
        assertTrue(manager.shouldDisplayDeposit(cola))
        assertFalse(manager.shouldDisplayDeposit(facade(null)))
        assertTrue(manager.getDepositNameAndPrice(cola).startsWith("Bottle deposit +"))
        assertEquals("", manager.getDepositNameAndPrice(facade(null)))

        assertTrue(manager.isActive(cola))
        // After all the calls above, exactly one script was evaluated, and it is the
        // modification's condition.
        assertEquals(listOf("isBottle()"), scripts)
        assertFalse(manager.isActive(facade(null)))
    }
}
