package com.ralnotra.pdpredesign.data.repository

import com.ralnotra.common.interactor.AppConfiguration
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.orderaop.AspectLogging
import com.ralnotra.pdpredesign.domain.repository.ConfigurationRepository

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * Each traced call builds its join point, looks up the logging aspect and reports
 * its result to the telemetry manager, when one is available.
 */
open class ConfigurationDataRepository(@JvmField val appConfiguration: AppConfiguration) : ConfigurationRepository {

    /**
     * The result is the value under the showPDPMealCTAInWhite config path; a missing key reads as
     * false.
     */
    override fun isMealCtaInWhite(): Boolean {
        val joinPoint = Factory.makeJP(isMealCtaInWhitePoint, this, this) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        val mealCtaInWhiteVal = appConfiguration.getBoolean("user_interface.showPDPMealCTAInWhite")
        McDTelemetryManager.gtManager?.trackExecution(joinPoint, 0L, 0L, mealCtaInWhiteVal)
        return mealCtaInWhiteVal
    }

    companion object {
        @JvmField
        var isMealCtaInWhitePoint: JoinPoint.StaticPart? = null

        /**
         * Initialises isMealCtaInWhitePoint when the class loads, before isMealCtaInWhite can use
         * it.
         */
        init {
            preClinit()
        }

        @JvmStatic
        fun preClinit() {
            val factory = Factory("ConfigurationDataRepository.java", ConfigurationDataRepository::class.java)
            isMealCtaInWhitePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isMealCtaInWhite", "com.ralnotra.pdpredesign.data.repository.ConfigurationDataRepository", "", "", "", "boolean"), 22)
        }
    }

}
