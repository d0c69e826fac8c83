/*
 * Chooses the ProductPriceInteractor implementation from the app configuration and falls back to
 * ProductPriceProvider. getProductPriceProvider runs createProductPriceInteractor through a trace
 * function. That function calls getPriceProviderClassName, which reads the configured class name
 * through its own traced call. So one request produces two telemetry reports: the name first, then
 * the interactor. No instance is kept here, and each call builds the interactor again.
 */
package com.ralnotra.app.core

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.helper.interfaces.ProductPriceInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.util.ProductPriceProvider
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

open class ProductPriceModuleManager {
    /**
     * Only building an instance reaches this log line; all the lookups are companion members and
     * need no instance.
     */
    init {
        McDLog.debug("PriceModuleManager", "Un-used Method")
    }

    companion object {
        /**
         * Static parts for the two traced getters, set by the companion init before either getter
         * can run.
         */
        lateinit var getProductPriceProviderJoinPoint: JoinPoint.StaticPart
        lateinit var getPriceProviderClassNameJoinPoint: JoinPoint.StaticPart

        init {
            ProductPriceModuleManager.`initJoinPoints`()
        }

        // Static join points of the methods traced by the logging aspect
        @JvmStatic
        fun `initJoinPoints`() {
            var `factory`: Factory = Factory("ProductPriceModuleManager.java", ProductPriceModuleManager::class.java)
            ProductPriceModuleManager.getProductPriceProviderJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getProductPriceProvider", "com.ralnotra.app.core.ProductPriceModuleManager", "", "", "", "com.ralnotra.mcdcoreapp.helper.interfaces.ProductPriceInteractor"), 29)
            ProductPriceModuleManager.getPriceProviderClassNameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getPriceProviderClassName", "com.ralnotra.app.core.ProductPriceModuleManager", "", "", "", "java.lang.String"), 42)
        }

        @JvmStatic
        fun getPriceProviderClassName(): String? {
            // Static method, so the join point has null this and target.
            var `thisJoinPoint`: JoinPoint = Factory.makeJP(ProductPriceModuleManager.getPriceProviderClassNameJoinPoint, null, null)
            return ProductPriceModuleManager.tracePriceProviderClassName(`thisJoinPoint`, AspectLogging.aspectOf(), `thisJoinPoint` as ProceedingJoinPoint) as String?
        }

        @JvmStatic
        fun loadPriceProviderClassName(`thisJoinPoint`: JoinPoint): String? {
            // Reads the class name stored under the order productPriceProvider key. The as String?
            // cast lets null through but throws ClassCastException if the stored value is not a
            // string.
            return AppConfigurationManager.getInstance().getValue("user_interface_build.order.productPriceProvider") as String?
        }

        @JvmStatic
        fun `tracePriceProviderClassName`(`thisJoinPoint`: JoinPoint,
                `thatLog`: AspectLogging,
                `joinPoint`: ProceedingJoinPoint): Any? {
            // The loader runs before telemetry, and a null name is reported and returned as null.
            var `result`: String? = ProductPriceModuleManager.loadPriceProviderClassName(`joinPoint`)
            var `manager`: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (`manager` != null) {
                `manager`.trackMethodExecution(`joinPoint`, 0L, 0L, `result`)
            }
            return `result`
        }

        @JvmStatic
        fun getProductPriceProvider(): ProductPriceInteractor {
            // Builds its own join point, so the interactor creation is reported apart from the
            // name lookup it triggers.
            var `thisJoinPoint`: JoinPoint = Factory.makeJP(ProductPriceModuleManager.getProductPriceProviderJoinPoint, null, null)
            return ProductPriceModuleManager.traceProductPriceInteractor(`thisJoinPoint`, AspectLogging.aspectOf(), `thisJoinPoint` as ProceedingJoinPoint) as ProductPriceInteractor
        }

        // Falls back to the default provider when no class is configured or it cannot be created
        @JvmStatic
        fun createProductPriceInteractor(`thisJoinPoint`: JoinPoint): ProductPriceInteractor {
            var `productPriceInteractor`: ProductPriceInteractor? = null
            // Goes through the traced public getter rather than the loader, so the name read is
            // reported on its own.
            var `priceClassName`: String? = ProductPriceModuleManager.getPriceProviderClassName()
            if (`priceClassName` != null) {
                // The as ProductPriceInteractor? cast accepts null but throws ClassCastException
                // if the created object does not implement ProductPriceInteractor.
                `productPriceInteractor` = AppCoreUtils.getClassInstance(`priceClassName`) as ProductPriceInteractor?
            }
            if (`productPriceInteractor` == null) {
                // Reached both when priceClassName was null and when getClassInstance gave null.
                // Because this branch always assigns, the declared non-null return is met.
                `productPriceInteractor` = ProductPriceProvider()
            }
            return `productPriceInteractor`
        }

        @JvmStatic
        fun `traceProductPriceInteractor`(`thisJoinPoint`: JoinPoint,
                `thatLog`: AspectLogging,
                `joinPoint`: ProceedingJoinPoint): Any? {
            // The interactor is created before telemetry runs, so a failure while creating it
            // reaches the caller with no report.
            var `result`: ProductPriceInteractor = ProductPriceModuleManager.createProductPriceInteractor(`joinPoint`)
            var `manager`: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (`manager` != null) {
                `manager`.trackMethodExecution(`joinPoint`, 0L, 0L, `result`)
            }
            return `result`
        }
    }
}
