/*
 * Builds a dependency graph that hands out offer-redemption LiveData and starts
 * identification-code and offer-redemption requests, and reports each wrapped step to telemetry.
 * Callers go through builder(), then Builder.loyaltyIdentificationDataSourceModule(...), then
 * build(), which returns a LoyaltyIdentificationDataSourceComponentImpl. Each wrapped method makes
 * an AspectJ join point from a StaticPart that a companion init block sets up. It then calls a
 * report function, which runs the plain body and, when McDTelemetryManager supplies a GTManager,
 * passes the result to trackExecution. Two memoized LiveData objects, one for exceptions and one
 * for redemptions, are shared between the observer chains the component builds and the getters
 * that expose them.
 */
package com.ralnotra.loyalty.dashboard.datasource

import androidx.lifecycle.MutableLiveData

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.loyalty.dashboard.contract.LoyaltyObserversContracts
import com.ralnotra.loyalty.dashboard.model.LoyaltyOfferRedemption
import com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl.McdObserverOfferRedemption
import com.ralnotra.mcdglobaltelemetry.GTManager

import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

import javax.inject.Provider

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.JoinPoint.StaticPart
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Holds only nested types and a companion, and the shown code never creates an instance of it;
 * callers start with the companion's builder().
 */
@DaggerGenerated
class DaggerLoyaltyIdentificationDataSourceComponent {
    /**
     * Collects the two modules before build(). The data-source module is required, and the QR
     * helper module is optional because build() supplies a default.
     */
    class Builder {
        /**
         * Stays null until it is set, and build() throws if it is still null at that point.
         */
        var loyaltyIdentificationDataSourceModule: LoyaltyIdentificationDataSourceModule? = null

        /**
         * build() fills this with a new LoyaltyQRCodeHelperModule when it is still null, and the
         * new instance stays stored in the builder.
         */
        var loyaltyQRCodeHelperModule: LoyaltyQRCodeHelperModule? = null

        /**
         * Fluent setter that returns this same builder so calls can chain. The join point records
         * the builder as both this and target and the module as its only argument, and the real
         * assignment happens inside reportSetLoyaltyIdentificationDataSourceModule.
         */
        fun loyaltyIdentificationDataSourceModule(loyaltyidentificationdatasourceModule:
                LoyaltyIdentificationDataSourceModule) : DaggerLoyaltyIdentificationDataSourceComponent.Builder {
            val point : JoinPoint = Factory.makeJP(Companion.loyaltyIdentificationDataSourceModulePoint, this, this,
                    loyaltyidentificationdatasourceModule)
            // The cast requires the object from Factory.makeJP to also be a ProceedingJoinPoint,
            // or it throws ClassCastException; every wrapped method in this class uses the same
            // cast.
            return DaggerLoyaltyIdentificationDataSourceComponent.Builder.reportSetLoyaltyIdentificationDataSourceModule(this,
                    loyaltyidentificationdatasourceModule, point, AspectLogging.aspectOf(),
                    point as ProceedingJoinPoint)
        }

        /**
         * Returns a new component on every call. If the data-source module was never set,
         * createComponent throws, and nothing is sent to telemetry.
         */
        fun build() : LoyaltyIdentificationDataSourceComponent {
            val point : JoinPoint = Factory.makeJP(Companion.buildPoint, this, this)
            return DaggerLoyaltyIdentificationDataSourceComponent.Builder.reportCreateComponent(this, point,
                    AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        /**
         * Each StaticPart describes one wrapped Builder method once, and Factory.makeJP builds a
         * per-call join point from it.
         */
        companion object {
            /**
             * Reading a lateinit before it is assigned throws
             * UninitializedPropertyAccessException. The init block below assigns it when the
             * companion is initialized, before any Builder method can read it.
             */
            lateinit var loyaltyIdentificationDataSourceModulePoint : StaticPart

            lateinit var loyaltyQRCodeHelperModulePoint : StaticPart

            lateinit var buildPoint : StaticPart

            /**
             * Performs the actual assignment. Preconditions.checkNotNull throws
             * NullPointerException for a null module, which matters for Java callers that skip
             * Kotlin's parameter checks.
             */
            fun loyaltyIdentificationDataSourceModule(builder:
                    DaggerLoyaltyIdentificationDataSourceComponent.Builder, loyaltyidentificationdatasourceModule: LoyaltyIdentificationDataSourceModule,
                    thisJoinPoint :JoinPoint) : DaggerLoyaltyIdentificationDataSourceComponent.Builder {
                builder.loyaltyIdentificationDataSourceModule = Preconditions.checkNotNull(loyaltyidentificationdatasourceModule)
                return builder
            }

            // Runs the setter and reports its result to telemetry.
            fun reportSetLoyaltyIdentificationDataSourceModule(builder:
                    DaggerLoyaltyIdentificationDataSourceComponent.Builder, loyaltyidentificationdatasourceModule: LoyaltyIdentificationDataSourceModule,
                    thisJoinPoint :JoinPoint, logging: AspectLogging, jp :ProceedingJoinPoint) : DaggerLoyaltyIdentificationDataSourceComponent.Builder {
                val data : DaggerLoyaltyIdentificationDataSourceComponent.Builder =
                        DaggerLoyaltyIdentificationDataSourceComponent.Builder.loyaltyIdentificationDataSourceModule(builder,
                                loyaltyidentificationdatasourceModule, jp)
                // Telemetry is optional: when getGtManager() returns null, the result is returned
                // without a report. If the setter above threw, execution never reaches this point.
                val manager : GTManager? = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    manager.trackExecution(jp, 0L, 0L, data)
                }
                return data
            }

            /**
             * Validates the builder and assembles the component. checkBuilderRequirement throws
             * IllegalStateException naming LoyaltyIdentificationDataSourceModule when that field
             * is null.
             */
            fun createComponent(builder: DaggerLoyaltyIdentificationDataSourceComponent.Builder,
                    jp: JoinPoint) : LoyaltyIdentificationDataSourceComponent {
                Preconditions.checkBuilderRequirement(builder.loyaltyIdentificationDataSourceModule, LoyaltyIdentificationDataSourceModule::class.java)
                // The default is written back into the builder. Calling build() twice on one
                // builder therefore gives two components that share a single
                // LoyaltyQRCodeHelperModule instance, while each gets its own providers.
                if (builder.loyaltyQRCodeHelperModule == null)
                    builder.loyaltyQRCodeHelperModule = LoyaltyQRCodeHelperModule()
                // Both !! operators depend on the two checks just above having filled the fields.
                return LoyaltyIdentificationDataSourceComponentImpl(builder.loyaltyIdentificationDataSourceModule!!,
                        builder.loyaltyQRCodeHelperModule!!)
            }

            /**
             * Body for build(). The value reported is the finished component, and a failed
             * requirement propagates before any report is made.
             */
            fun reportCreateComponent(builder: DaggerLoyaltyIdentificationDataSourceComponent.Builder,
                    thisJoinPoint: JoinPoint, logging: AspectLogging, jp :ProceedingJoinPoint) : LoyaltyIdentificationDataSourceComponent {
                val data : LoyaltyIdentificationDataSourceComponent =
                        DaggerLoyaltyIdentificationDataSourceComponent.Builder.createComponent(builder, jp)
                val manager : GTManager? = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    manager.trackExecution(jp, 0L, 0L, data)
                }
                return data
            }

            /**
             * Creates the StaticParts for the Builder's wrapped methods, each pairing the
             * method-execution kind with a method name and its declaring type. The lateinit fields
             * above are assigned only here.
             */
            init {
                val factory : Factory = Factory("DaggerLoyaltyIdentificationDataSourceComponent.java", DaggerLoyaltyIdentificationDataSourceComponent.Builder::class.java)
                loyaltyIdentificationDataSourceModulePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loyaltyIdentificationDataSourceModule", "com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent\$Builder", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyIdentificationDataSourceModule", "loyaltyIdentificationDataSourceModule", "", "com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent\$Builder"), 43)
                loyaltyQRCodeHelperModulePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loyaltyQRCodeHelperModule", "com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent\$Builder", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule", "loyaltyQRCodeHelperModule", "", "com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent\$Builder"), 48)
                buildPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "build", "com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent\$Builder", "", "", "", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyIdentificationDataSourceComponent"), 53)
            }
        }
    }

    /**
     * The built component. It keeps both modules and creates its two memoized LiveData providers
     * during construction. Each redeemOffer or requestIdentificationCode call builds a fresh
     * observer chain wired to those shared LiveData objects.
     */
    class LoyaltyIdentificationDataSourceComponentImpl(
            val loyaltyIdentificationDataSourceModule: LoyaltyIdentificationDataSourceModule,
            val loyaltyQRCodeHelperModule: LoyaltyQRCodeHelperModule) : LoyaltyIdentificationDataSourceComponent {
        /**
         * Declared before the init block so that it is already assigned when initialize runs,
         * because Kotlin runs property initializers and init blocks in source order. Moved below
         * the init block, it would still be null when passed to SwitchingProvider.
         */
        val componentImpl : LoyaltyIdentificationDataSourceComponentImpl = this

        /**
         * initProviders sets this once to a DoubleCheck-wrapped SwitchingProvider with id 0, so
         * every get() returns the same MutableLiveData<McDException> for this component.
         */
        lateinit var mcDExceptionMutableLiveDataProvider : Provider<MutableLiveData<McDException>>

        /**
         * Built the same way with id 1, so every get() returns one shared
         * MutableLiveData<LoyaltyOfferRedemption>.
         */
        lateinit var redemptionLiveDataProvider : Provider<MutableLiveData<LoyaltyOfferRedemption>>

        /**
         * Has to run during construction. The lateinit providers are read by the getters and by
         * observerInteractorOfOfferRedemption, and reading them before assignment would throw.
         */
        init {
            initialize(loyaltyIdentificationDataSourceModule, loyaltyQRCodeHelperModule)
        }

        /**
         * Exposes the cached exception LiveData. Repeated calls return the same object that the
         * observer chains built by redeemOffer and requestIdentificationCode receive.
         */
        override fun getObservableOfferRedemptionException() : MutableLiveData<McDException> {
            val point : JoinPoint = Factory.makeJP(Companion.getObservableOfferRedemptionExceptionPoint, this, this)
            return DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.reportMcDExceptionLiveData(this,
                    point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        /**
         * Starts an offer redemption by going through reportLoadDeals and loadDeals to
         * LoyaltyIdentificationDataSourceModule.redeemOffer. The Int comes back boxed from the
         * report function, and Conversions.intValue unboxes it.
         */
        override fun redeemOffer() : Int {
            val point : JoinPoint = Factory.makeJP(Companion.redeemOfferPoint, this, this)
            return Conversions.intValue(DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.reportLoadDeals(this,
                    point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
        }

        /**
         * Goes through reportLoadDealsOnSubscribeThread and loadDealsOnSubscribeThread to
         * LoyaltyIdentificationDataSourceModule.requestIdentificationCode. Unlike redeemOffer, it
         * passes no loyalty deal.
         */
        override fun requestIdentificationCode() : Int {
            val point : JoinPoint = Factory.makeJP(Companion.requestIdentificationCodePoint, this, this)
            return Conversions.intValue(DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.reportLoadDealsOnSubscribeThread(this,
                    point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
        }

        /**
         * Returns the cached redemption LiveData, which is the same instance handed to every
         * observer chain this component builds.
         */
        override fun getObservableOfferRedemption() : MutableLiveData<LoyaltyOfferRedemption> {
            val point : JoinPoint = Factory.makeJP(Companion.getObservableOfferRedemptionPoint, this, this)
            return DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.reportRedemptionLiveData(this,
                    point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        /**
         * Called only from the init block. The join point carries both modules as arguments, but
         * the providers built here reach the QR helper module later through
         * getLoyaltyQRCodeHelperModule.
         */
        fun initialize(loyaltyidentificationdatasourceModule: LoyaltyIdentificationDataSourceModule,
                loyaltyqrcodehelperModule: LoyaltyQRCodeHelperModule) {
            val point : JoinPoint = Factory.makeJP(Companion.initializePoint, this, this,
                    loyaltyidentificationdatasourceModule, loyaltyqrcodehelperModule)
            DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.reportInitProviders(this,
                    loyaltyidentificationdatasourceModule, loyaltyqrcodehelperModule, point, AspectLogging.aspectOf(),
                    point as ProceedingJoinPoint)
        }

        /**
         * Calls the factories again on every call instead of caching, building an
         * McdObserverOfferRedemption and an ObserverInteractor beneath it. Between calls, only the
         * two LiveData objects are shared.
         */
        fun mcDObserverOfOfferRedemption() : McDObserver<OfferRedemption> {
            val point : JoinPoint = Factory.makeJP(Companion.mcDObserverOfOfferRedemptionPoint, this, this)
            return DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.reportRedeemObserver(this,
                    point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        /**
         * Middle link of the chain: a McdObserverOfferRedemption built around a freshly obtained
         * ObserverInteractor.
         */
        fun mcdObserverOfferRedemption() : McdObserverOfferRedemption {
            val point : JoinPoint = Factory.makeJP(Companion.mcdObserverOfferRedemptionPoint, this, this)
            return DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.reportMcdObserverOfferRedemption(this,
                    point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        /**
         * Innermost link, which gives the interactor the two shared LiveData objects and an
         * offer-redemption mapper.
         */
        fun observerInteractorOfOfferRedemption() : LoyaltyObserversContracts.ObserverInteractor<OfferRedemption> {
            val point : JoinPoint = Factory.makeJP(Companion.observerInteractorOfOfferRedemptionPoint, this, this)
            return DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.reportObserverInteractor(this,
                    point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        /**
         * Holds the StaticParts for the Impl's wrapped methods. For each method it also holds a
         * body function and a report function that runs the body and then reports the result.
         * Instance methods call only the report functions, and bodies call back into instance
         * methods, so each link built in one request gets its own report.
         */
        companion object {
            lateinit var observerInteractorOfOfferRedemptionPoint : StaticPart

            lateinit var mcdObserverOfferRedemptionPoint : StaticPart

            lateinit var mcDObserverOfOfferRedemptionPoint : StaticPart

            lateinit var initializePoint : StaticPart

            lateinit var requestIdentificationCodePoint : StaticPart

            lateinit var redeemOfferPoint : StaticPart

            lateinit var getObservableOfferRedemptionPoint : StaticPart

            lateinit var getObservableOfferRedemptionExceptionPoint : StaticPart

            /**
             * Calling get() on both providers creates the LiveData on first use, and later calls
             * return the same instances. The mapper is requested from its factory again on every
             * call.
             */
            fun observerInteractorOfOfferRedemption(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl, thisJoinPoint :JoinPoint) : LoyaltyObserversContracts.ObserverInteractor<OfferRedemption> {
                return LoyaltyQRCodeHelperModule_GetObserverInteractorFactory.provideObserverInteractor(impl.loyaltyQRCodeHelperModule,
                        impl.mcDExceptionMutableLiveDataProvider.get(), impl.redemptionLiveDataProvider.get(),
                        LoyaltyQRCodeHelperModule_GetOfferRedemptionMapperFactory.getOfferRedemptionMapper(impl.loyaltyQRCodeHelperModule))
            }

            /**
             * Reports the interactor only after it is fully built. An exception from a factory or
             * provider skips the report and reaches the caller.
             */
            fun reportObserverInteractor(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl, thisJoinPoint :JoinPoint, logging: AspectLogging,
                    jp :ProceedingJoinPoint) : LoyaltyObserversContracts.ObserverInteractor<OfferRedemption> {
                val data : LoyaltyObserversContracts.ObserverInteractor<OfferRedemption> =
                        DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.observerInteractorOfOfferRedemption(impl,
                                jp)
                val manager : GTManager? = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    manager.trackExecution(jp, 0L, 0L, data)
                }
                return data
            }

            /**
             * Goes back through the instance method observerInteractorOfOfferRedemption, so
             * building the interactor is reported before this link is.
             */
            fun mcdObserverOfferRedemption(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl, thisJoinPoint :JoinPoint) : McdObserverOfferRedemption {
                return LoyaltyQRCodeHelperModule_GetMcdObserverOfferRedemptionFactory.provideMcdObserverOfferRedemption(impl.loyaltyQRCodeHelperModule,
                        impl.observerInteractorOfOfferRedemption())
            }

            fun reportMcdObserverOfferRedemption(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl, thisJoinPoint :JoinPoint, logging: AspectLogging,
                    jp :ProceedingJoinPoint) : McdObserverOfferRedemption {
                val data : McdObserverOfferRedemption =
                        DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.mcdObserverOfferRedemption(impl,
                                jp)
                val manager : GTManager? = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    manager.trackExecution(jp, 0L, 0L, data)
                }
                return data
            }

            /**
             * Outermost link, which pairs the McdObserverOfferRedemption with a disposable from
             * the QR helper module. Both redeemOffer and requestIdentificationCode pass this
             * observer to the data-source module.
             */
            fun mcDObserverOfOfferRedemption(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl, thisJoinPoint :JoinPoint) : McDObserver<OfferRedemption> {
                return LoyaltyQRCodeHelperModule_GetRedeemObserverFactory.getRedeemObserver(impl.loyaltyQRCodeHelperModule,
                        impl.mcdObserverOfferRedemption(),
                        LoyaltyQRCodeHelperModule_GetDisposableFactory.provideDisposable(impl.loyaltyQRCodeHelperModule))
            }

            /**
             * The value reported here is the McDObserver that will be handed to the data-source
             * module.
             */
            fun reportRedeemObserver(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl, thisJoinPoint :JoinPoint, logging: AspectLogging,
                    jp :ProceedingJoinPoint) : McDObserver<OfferRedemption> {
                val data : McDObserver<OfferRedemption> =
                        DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.mcDObserverOfOfferRedemption(impl,
                                jp)
                val manager : GTManager? = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    manager.trackExecution(jp, 0L, 0L, data)
                }
                return data
            }

            /**
             * Each SwitchingProvider gets this component and an id that provide() switches on.
             * DoubleCheck.provider caches the first value that provide() returns, so later get()
             * calls skip it. The two module parameters are not read here.
             */
            fun initProviders(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl,
                    loyaltyidentificationdatasourceModule: LoyaltyIdentificationDataSourceModule,
                    loyaltyqrcodehelperModule: LoyaltyQRCodeHelperModule, thisJoinPoint :JoinPoint) {
                impl.mcDExceptionMutableLiveDataProvider = DoubleCheck.provider(SwitchingProvider(impl.componentImpl, 0))
                impl.redemptionLiveDataProvider = DoubleCheck.provider(SwitchingProvider(impl.componentImpl, 1))
            }

            /**
             * initialize has no result, so null is reported as the value.
             */
            fun reportInitProviders(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl,
                    loyaltyidentificationdatasourceModule: LoyaltyIdentificationDataSourceModule,
                    loyaltyqrcodehelperModule: LoyaltyQRCodeHelperModule, thisJoinPoint :JoinPoint,
                    logging: AspectLogging, jp :ProceedingJoinPoint) {
                DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.initProviders(impl,
                        loyaltyidentificationdatasourceModule, loyaltyqrcodehelperModule, jp)
                val manager : GTManager? = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    manager.trackExecution(jp, 0L, 0L, null)
                }
            }

            /**
             * Kotlin evaluates arguments left to right. The observer chain and its reports are
             * therefore produced after the deals data source is obtained and before the two thread
             * values are. The module's requestIdentificationCode supplies the returned Int.
             */
            fun loadDealsOnSubscribeThread(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl, thisJoinPoint :JoinPoint) : Int {
                return impl.loyaltyIdentificationDataSourceModule.requestIdentificationCode(LoyaltyQRCodeHelperModule_GetDealsDataSourceFactory.provideDealsDataSource(impl.loyaltyQRCodeHelperModule),
                        impl.mcDObserverOfOfferRedemption(),
                        LoyaltyQRCodeHelperModule_GetSubscribeOnThreadFactory.getSubscribeOnThread(impl.loyaltyQRCodeHelperModule),
                        LoyaltyQRCodeHelperModule_GetMainThreadFactory.provideMainThread(impl.loyaltyQRCodeHelperModule))
            }

            // The boxed result is both reported and returned.
            fun reportLoadDealsOnSubscribeThread(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl, thisJoinPoint :JoinPoint, logging: AspectLogging,
                    jp :ProceedingJoinPoint) : Any {
                val data : Any = Conversions.intObject(
                        DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.loadDealsOnSubscribeThread(impl, jp))
                val manager : GTManager? = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    manager.trackExecution(jp, 0L, 0L, data)
                }
                return data
            }

            /**
             * Example of report order on a component where no getter has run yet. getLoyaltyDeal
             * runs first. Building the observer then reports provider 0, provider 1, the
             * interactor, the McdObserverOfferRedemption and the McDObserver, in that order, and
             * reportLoadDeals reports the Int last. A second call repeats the same order without
             * the two provider reports.
             */
            fun loadDeals(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl, thisJoinPoint :JoinPoint) : Int {
                val module : LoyaltyIdentificationDataSourceModule = impl.loyaltyIdentificationDataSourceModule
                return module.redeemOffer(LoyaltyIdentificationDataSourceModule_GetLoyaltyDealFactory.getLoyaltyDeal(module),
                        impl.mcDObserverOfOfferRedemption(),
                        LoyaltyQRCodeHelperModule_GetDealsDataSourceFactory.provideDealsDataSource(impl.loyaltyQRCodeHelperModule),
                        LoyaltyQRCodeHelperModule_GetSubscribeOnThreadFactory.getSubscribeOnThread(impl.loyaltyQRCodeHelperModule),
                        LoyaltyQRCodeHelperModule_GetMainThreadFactory.provideMainThread(impl.loyaltyQRCodeHelperModule))
            }

            /**
             * Boxes the Int with Conversions.intObject so that the telemetry call and the Any
             * return type can carry it, and redeemOffer unboxes it again. If the module throws, no
             * report is made.
             */
            fun reportLoadDeals(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl, thisJoinPoint :JoinPoint, logging: AspectLogging,
                    jp :ProceedingJoinPoint) : Any {
                val data : Any = Conversions.intObject(
                        DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.loadDeals(impl, jp))
                val manager : GTManager? = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    manager.trackExecution(jp, 0L, 0L, data)
                }
                return data
            }

            /**
             * Plain accessor with no join point, so SwitchingProvider.provide can reach the module
             * without adding a report of its own.
             */
            fun getLoyaltyQRCodeHelperModule(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl) : LoyaltyQRCodeHelperModule {
                return impl.loyaltyQRCodeHelperModule
            }

            /**
             * Body behind getObservableOfferRedemptionException. If this is the first get(), the
             * LiveData creation is reported by SwitchingProvider before this getter's own report.
             */
            fun getMcDExceptionLiveData(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl, thisJoinPoint :JoinPoint) : MutableLiveData<McDException> {
                return impl.mcDExceptionMutableLiveDataProvider.get()
            }

            fun reportMcDExceptionLiveData(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl, thisJoinPoint :JoinPoint, logging: AspectLogging,
                    jp :ProceedingJoinPoint) : MutableLiveData<McDException> {
                val data : MutableLiveData<McDException> =
                        DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.getMcDExceptionLiveData(impl,
                                jp)
                val manager : GTManager? = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    manager.trackExecution(jp, 0L, 0L, data)
                }
                return data
            }

            /**
             * Body behind getObservableOfferRedemption. It returns the id 1 instance that every
             * ObserverInteractor from this component also receives.
             */
            fun getRedemptionLiveData(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl, thisJoinPoint :JoinPoint) : MutableLiveData<LoyaltyOfferRedemption> {
                return impl.redemptionLiveDataProvider.get()
            }

            fun reportRedemptionLiveData(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl, thisJoinPoint :JoinPoint, logging: AspectLogging,
                    jp :ProceedingJoinPoint) : MutableLiveData<LoyaltyOfferRedemption> {
                val data : MutableLiveData<LoyaltyOfferRedemption> =
                        DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.getRedemptionLiveData(impl,
                                jp)
                val manager : GTManager? = McDTelemetryManager.Companion.getGtManager()
                if (manager != null) {
                    manager.trackExecution(jp, 0L, 0L, data)
                }
                return data
            }

            /**
             * Assigns all eight StaticParts for the Impl's wrapped methods. The constructor's
             * initialize call can already read initializePoint because the companion is
             * initialized before any Impl instance is constructed.
             */
            init {
                val factory : Factory = Factory("DaggerLoyaltyIdentificationDataSourceComponent.java", DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl::class.java)
                observerInteractorOfOfferRedemptionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "observerInteractorOfOfferRedemption", "com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent\$LoyaltyIdentificationDataSourceComponentImpl", "", "", "", "com.ralnotra.loyalty.dashboard.contract.LoyaltyObserversContracts\$ObserverInteractor"), 83)
                mcdObserverOfferRedemptionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "mcdObserverOfferRedemption", "com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent\$LoyaltyIdentificationDataSourceComponentImpl", "", "", "", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl\$McdObserverOfferRedemption"), 87)
                mcDObserverOfOfferRedemptionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "mcDObserverOfOfferRedemption", "com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent\$LoyaltyIdentificationDataSourceComponentImpl", "", "", "", "com.ralnotra.androidsdk.core.observer.McDObserver"), 91)
                initializePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initialize", "com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent\$LoyaltyIdentificationDataSourceComponentImpl", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyIdentificationDataSourceModule:com.ralnotra.loyalty.dashboard.datasource.LoyaltyQRCodeHelperModule", "loyaltyIdentificationDataSourceModuleParam:loyaltyQRCodeHelperModuleParam", "", "void"), 98)
                requestIdentificationCodePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestIdentificationCode", "com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent\$LoyaltyIdentificationDataSourceComponentImpl", "", "", "", "int"), 104)
                redeemOfferPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "redeemOffer", "com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent\$LoyaltyIdentificationDataSourceComponentImpl", "", "", "", "int"), 109)
                getObservableOfferRedemptionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObservableOfferRedemption", "com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent\$LoyaltyIdentificationDataSourceComponentImpl", "", "", "", "androidx.lifecycle.MutableLiveData"), 114)
                getObservableOfferRedemptionExceptionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObservableOfferRedemptionException", "com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent\$LoyaltyIdentificationDataSourceComponentImpl", "", "", "", "androidx.lifecycle.MutableLiveData"), 119)
            }
        }

        /**
         * A single Provider class serves both LiveData bindings, with the id chosen in
         * initProviders selecting the factory. The unchecked cast in get() depends on each id
         * being paired with the matching Provider type, because a mismatch would only fail where
         * the value is used.
         */
        class SwitchingProvider<T> : Provider<T> {
            val id : Int

            val impl : DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl

            constructor(impl:
                    DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl, id: Int) {
                this.impl = impl
                this.id = id
            }

            /**
             * Every call goes through reportProvide. Because initProviders wraps each provider in
             * DoubleCheck, this normally runs only on the first get() of each binding per
             * component.
             */
            @Suppress("UNCHECKED_CAST")
            override fun get() : T {
                val point : JoinPoint = Factory.makeJP(Companion.getPoint, this, this)
                return DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.SwitchingProvider.reportProvide(this,
                        point, AspectLogging.aspectOf(),
                        point as ProceedingJoinPoint) as T
            }

            companion object {
                lateinit var getPoint : StaticPart

                /**
                 * Reports each newly created LiveData, which given the DoubleCheck wrapping
                 * normally means once per binding per component.
                 */
                fun reportProvide(provider : DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.SwitchingProvider<*>, thisJoinPoint :JoinPoint,
                        logging: AspectLogging, jp :ProceedingJoinPoint) : Any? {
                    val data : Any? =
                            DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.SwitchingProvider.provide(provider,
                                    jp)
                    val manager : GTManager? = McDTelemetryManager.Companion.getGtManager()
                    if (manager != null) {
                        manager.trackExecution(jp, 0L, 0L, data)
                    }
                    return data
                }

                // 0 provides the exception live data, 1 the redemption live data.
                fun provide(provider : DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.SwitchingProvider<*>, thisJoinPoint :JoinPoint) : Any? {
                    // Any id other than 0 or 1 throws an AssertionError carrying that id, and
                    // initProviders creates only ids 0 and 1.
                    when (provider.id) {
                        0 ->
                            return LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionExceptionFactory.provideObservableOfferRedemptionException(DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.getLoyaltyQRCodeHelperModule(provider.impl))
                        1 ->
                            return LoyaltyQRCodeHelperModule_GetObservableOfferRedemptionFactory.provideObservableOfferRedemption(DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.getLoyaltyQRCodeHelperModule(provider.impl))
                        else -> throw AssertionError(provider.id)
                    }
                }

                /**
                 * Sets getPoint, which get() reads on every call.
                 */
                init {
                    val factory : Factory = Factory("DaggerLoyaltyIdentificationDataSourceComponent.java", DaggerLoyaltyIdentificationDataSourceComponent.LoyaltyIdentificationDataSourceComponentImpl.SwitchingProvider::class.java)
                    getPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent\$LoyaltyIdentificationDataSourceComponentImpl\$SwitchingProvider", "", "", "", "java.lang.Object"), 137)
                }
            }
        }
    }

    /**
     * Entry point of the graph. builder() is reported like the other wrapped methods, but it has
     * no instance, so its join point gets null for both this and target.
     */
    companion object {
        lateinit var builderPoint : StaticPart

        fun builder() : DaggerLoyaltyIdentificationDataSourceComponent.Builder {
            val point : JoinPoint = Factory.makeJP(Companion.builderPoint, null, null)
            return DaggerLoyaltyIdentificationDataSourceComponent.reportBuilder(point, AspectLogging.aspectOf(),
                    point as ProceedingJoinPoint)
        }

        /**
         * Returns a new, empty Builder on every call, so separate builders share nothing.
         */
        fun createBuilder(jp: JoinPoint) : DaggerLoyaltyIdentificationDataSourceComponent.Builder {
            return DaggerLoyaltyIdentificationDataSourceComponent.Builder()
        }

        fun reportBuilder(thisJoinPoint: JoinPoint, logging: AspectLogging,
                jp :ProceedingJoinPoint) : DaggerLoyaltyIdentificationDataSourceComponent.Builder {
            val data : DaggerLoyaltyIdentificationDataSourceComponent.Builder =
                    DaggerLoyaltyIdentificationDataSourceComponent.createBuilder(jp)
            val manager : GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.trackExecution(jp, 0L, 0L, data)
            }
            return data
        }

        /**
         * Assigns builderPoint, which builder() reads on every call.
         */
        init {
            val factory : Factory = Factory("DaggerLoyaltyIdentificationDataSourceComponent.java", DaggerLoyaltyIdentificationDataSourceComponent::class.java)
            builderPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "builder", "com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent", "", "", "", "com.ralnotra.loyalty.dashboard.datasource.DaggerLoyaltyIdentificationDataSourceComponent\$Builder"), 30)
        }
    }
}
