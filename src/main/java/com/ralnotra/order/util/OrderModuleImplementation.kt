package com.ralnotra.order.util

import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.helper.interfaces.OrderModuleInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.order.datasource.OrderDataSourceConnector
import com.ralnotra.orderaop.AspectLogging
import io.reactivex.Single
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint

/**
 * Providing the implementation of the order module API
 */
open class OrderModuleImplementation : OrderModuleInteractor() {

    /**
     * The companion holds one JoinPoint.StaticPart per lateinit field and the private helpers that
     * run each cart and favourite operation. Every helper is private, so subclasses of this open
     * class cannot call or override them. A lateinit field throws
     * UninitializedPropertyAccessException if it is read before it is assigned.
     */
    companion object {
        private lateinit var `ajc$tjp_0`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_1`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_10`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_100`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_101`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_102`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_103`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_104`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_105`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_106`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_107`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_108`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_109`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_11`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_110`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_111`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_112`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_113`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_114`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_115`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_116`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_117`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_118`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_119`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_12`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_120`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_121`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_122`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_123`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_124`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_125`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_126`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_127`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_128`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_129`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_13`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_130`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_131`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_132`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_133`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_134`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_135`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_136`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_137`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_138`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_139`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_14`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_140`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_141`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_142`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_143`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_144`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_145`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_146`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_147`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_148`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_149`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_15`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_150`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_151`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_152`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_153`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_154`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_155`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_156`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_157`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_158`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_159`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_16`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_160`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_161`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_162`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_163`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_164`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_165`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_166`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_167`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_168`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_169`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_17`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_170`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_171`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_172`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_173`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_174`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_175`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_176`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_177`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_178`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_179`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_18`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_180`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_181`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_182`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_183`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_184`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_185`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_186`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_187`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_188`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_189`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_19`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_190`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_191`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_192`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_193`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_194`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_195`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_196`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_197`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_198`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_199`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_2`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_20`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_200`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_201`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_202`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_203`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_204`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_205`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_206`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_207`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_208`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_209`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_21`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_210`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_211`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_212`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_213`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_214`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_215`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_216`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_217`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_218`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_219`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_22`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_220`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_221`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_222`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_223`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_224`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_225`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_226`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_227`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_228`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_229`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_23`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_230`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_231`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_24`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_25`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_26`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_27`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_28`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_29`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_3`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_30`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_31`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_32`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_33`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_34`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_35`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_36`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_37`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_38`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_39`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_4`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_40`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_41`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_42`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_43`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_44`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_45`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_46`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_47`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_48`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_49`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_5`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_50`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_51`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_52`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_53`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_54`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_55`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_56`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_57`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_58`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_59`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_6`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_60`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_61`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_62`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_63`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_64`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_65`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_66`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_67`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_68`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_69`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_7`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_70`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_71`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_72`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_73`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_74`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_75`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_76`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_77`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_78`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_79`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_8`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_80`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_81`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_82`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_83`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_84`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_85`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_86`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_87`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_88`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_89`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_9`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_90`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_91`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_92`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_93`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_94`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_95`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_96`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_97`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_98`: JoinPoint.StaticPart
        private lateinit var `ajc$tjp_99`: JoinPoint.StaticPart

        /**
         * This init block runs once, when the companion object is first initialized. That happens
         * before any companion function can run, so whatever `ajc$preClinit` sets up is in place
         * before the first advice call.
         */
        init {
            `ajc$preClinit`()
        }

        /**
         * This wraps addOfferToCartAroundBody234 and reports the call to telemetry. The body runs
         * first so the Single it returns can be handed to the tracker. If the body throws,
         * trackJoinPoint is never reached and the exception goes to the caller.
         */
        private fun addOfferToCartAdvice(implementation: OrderModuleImplementation, offer: CartOffer, point: JoinPoint, logging: AspectLogging,
                                         joinPoint: ProceedingJoinPoint): Any? {
            // The proceeding joinPoint is passed on as the body's `point` argument. The separate
            // `point` and `logging` parameters are not passed to the body.
            var result: Single<*> = addOfferToCartAroundBody234(implementation, offer, joinPoint)
            // The manager may be null. In that case the cart call still completes and only the
            // telemetry step is skipped.
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // Both numeric arguments are always 0L here, so the tracker gets the join point
                // and the returned Single with no timing values.
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            // The Single is returned unchanged, so callers see exactly what the data source
            // returned, whether or not tracking ran.
            return result
        }

        /**
         * A new OrderDataSourceConnector is built on every call, so this class keeps no connector
         * state between calls. The offer goes straight to the connector with no check for its
         * content.
         */
        private fun addOfferToCartAroundBody234(implementation: OrderModuleImplementation, offer: CartOffer, point: JoinPoint): Single<*> {
            val orderDataSourceConnector = OrderDataSourceConnector()
            return orderDataSourceConnector.addOfferToCart(offer)
        }


        /**
         * This has the same shape as the offer advice: the body runs first, telemetry is reported
         * only when a manager exists, and the body's Single is returned. An exception from the
         * body skips tracking and reaches the caller.
         */
        private fun addNoBagProductToCartAdvice(implementation: OrderModuleImplementation, product: CartProduct, point: JoinPoint, logging: AspectLogging,
                                                joinPoint: ProceedingJoinPoint): Any? {
            // As with the other advices, the proceeding joinPoint is what reaches the body, while
            // `point` and `logging` stay here.
            var result: Single<*> = addNoBagProductToCartAroundBody216(implementation, product, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // Tracking uses 0L for both numeric values and the Single from
                // addNoBagProductToCart.
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * A fresh connector is created per call. The product is forwarded as given to
         * addNoBagProductToCart rather than addProductToCart, so the two paths stay separate down
         * to the data source.
         */
        private fun addNoBagProductToCartAroundBody216(implementation: OrderModuleImplementation, product: CartProduct, point: JoinPoint): Single<*> {
            val orderDataSourceConnector = OrderDataSourceConnector()
            return orderDataSourceConnector.addNoBagProductToCart(product)
        }


        /**
         * This advice for adding a product follows the same order: body, then optional tracking,
         * then return of the body's Single. If the manager is null, the product is still added.
         */
        private fun addProductToCartAdvice(implementation: OrderModuleImplementation, product: CartProduct, point: JoinPoint, logging: AspectLogging,
                                           joinPoint: ProceedingJoinPoint): Any? {
            // The result comes only from the body, and no later step in this function reassigns
            // it.
            var result: Single<*> = addProductToCartAroundBody214(implementation, product, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // Both numeric arguments are 0L, as in every advice in this companion.
                manager.trackJoinPoint(joinPoint, 0L, 0L, result)
            }
            return result
        }

        /**
         * Each call builds its own OrderDataSourceConnector and returns the Single from
         * addProductToCart directly. Any error surfaces through that Single or as a thrown
         * exception.
         */
        private fun addProductToCartAroundBody214(implementation: OrderModuleImplementation, product: CartProduct, point: JoinPoint): Single<*> {
            val orderDataSourceConnector = OrderDataSourceConnector()
            return orderDataSourceConnector.addProductToCart(product)
        }

        /**
         * This body has no return value, so it only updates local favourites. The product and
         * formFactor go to addFavoriteProductToLocalMap on the instance from
         * FavoriteProductsHelper.getInstance(). Nothing here touches the cart or the data source
         * connector.
         */
        private fun addProductToLocalFavoriteAroundBody326(implementation: OrderModuleImplementation, product: CartProduct, formFactor: String, point: JoinPoint) {
            // All calls go through getInstance() rather than a helper built here, unlike the cart
            // bodies, which each construct a new connector.
            val favoriteProductsHelper = FavoriteProductsHelper.getInstance()
            favoriteProductsHelper.addFavoriteProductToLocalMap(product, formFactor)
        }


        /**
         * This advice differs from the cart advices because the body produces no value. Tracking
         * receives null as its result, and the advice always returns null. Callers must not expect
         * a Single from this path.
         */
        private fun addProductToLocalFavoriteAdvice(implementation: OrderModuleImplementation, product: CartProduct, formFactor: String, point: JoinPoint, logging: AspectLogging,
                                                    joinPoint: ProceedingJoinPoint): Any? {
            // The local map update happens before tracking. If it throws, tracking is skipped and
            // the exception reaches the caller.
            addProductToLocalFavoriteAroundBody326(implementation, product, formFactor, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                // Null is passed here because there is no Single to report. The two numeric
                // arguments stay 0L, as in the other advices.
                manager.trackJoinPoint(joinPoint, 0L, 0L, null)
            }
            // This is always null, whether or not a telemetry manager was available.
            return null
        }

    }
}
