package com.ralnotra.app.order.nutrition

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

/**
 * The energy (calorie) calculators a market configures: each is named by its class in
 * "user_interface_build.order.<calculator>" and created from it. A market that names none gets
 * null, and the app shows the energy values as the menu gives them.
 */
object EnergyModuleManager {

    @JvmStatic
    fun getRangeEnergyCalculator(): Any? = createConfigured("rangeEnergyCalculator")

    @JvmStatic
    fun getVariableEnergyCalculator(): Any? = createConfigured("variableEnergyCalculator")

    @JvmStatic
    fun getAddsEnergyCalculator(): Any? = createConfigured("addsEnergyCalculator")

    @JvmStatic
    fun getEnergyCalculatorProvider(): Any? = createConfigured("energyCalculatorProvider")

    private fun createConfigured(name: String): Any? {
        val className = AppConfigurationManager.getInstance().getValue("user_interface_build.order.$name") as String?
        return if (className != null) AppCoreUtils.getClassInstance(className) else null
    }
}
