/*
 * Wraps a coupon campaign reply, which holds an optional coupon, an error text and a participation
 * flag, and exposes it through getters. Each public getter builds an AspectJ join point from a
 * static part prepared once in its class's companion and hands it to a private advice method. That
 * advice gets the value from a matching body method, reports it to the telemetry manager when one
 * is available, and returns it. Body methods replace a missing coupon with a shared empty one and
 * missing coupon texts with "". The error text and the coupon id are passed through as they are,
 * so they can be null. The companion init blocks must run before any getter, and Coupon's shared
 * empty instance is built only after its static parts exist.
 */
package com.ralnotra.app.campaigns.coupons

import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.app.campaigns.repository.client.model.Participateable
import com.ralnotra.app.util.CampaignUtils
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Implements Participateable through hasParticipated. Every field starts as null or false, and
 * nothing in this class assigns them after construction.
 */
class CouponResponse private constructor() : Participateable {
    /**
     * When this stays null, getCoupon returns Coupon.empty() instead.
     */
    private var coupon: com.ralnotra.app.campaigns.coupons.CouponResponse.Coupon? = null
    /**
     * Returned unchanged, so a null here reaches callers of getError as null. Error.getError
     * behaves differently: it falls back to a default.
     */
    private var error: String? = null
    /**
     * Defaults to false, so hasParticipated reports false unless this field is set.
     */
    private var participated: Boolean = false

    fun getCoupon(): com.ralnotra.app.campaigns.coupons.CouponResponse.Coupon {
        // Each getter must use its own static part, the one named after it (getCouponJoinPoint
        // here). Pairing the wrong one would log this call under another method's signature.
        val point = Factory.makeJP(getCouponJoinPoint, this, this)
        // The advice returns Any so one shape serves every getter. couponBody never yields null,
        // so the non-null cast back to Coupon holds. Casting point to ProceedingJoinPoint works
        // because the join points built by the AspectJ runtime factory also implement that
        // interface.
        return couponAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as com.ralnotra.app.campaigns.coupons.CouponResponse.Coupon
    }

    fun getError(): String? {
        // getErrorJoinPoint here is the outer companion's field, so this call is logged under
        // CouponResponse.getError.
        val point = Factory.makeJP(getErrorJoinPoint, this, this)
        // The cast is to a nullable String because responseErrorBody can return null.
        return responseErrorAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    private fun couponBody(aspectCouponResponse: CouponResponse, joinPoint: JoinPoint): com.ralnotra.app.campaigns.coupons.CouponResponse.Coupon {
        // For a response without a coupon, this returns the single EMPTY instance. Every such
        // response therefore hands out the same object, whose texts are all "" and whose id is
        // null.
        return if (aspectCouponResponse.coupon != null) aspectCouponResponse.coupon as com.ralnotra.app.campaigns.coupons.CouponResponse.Coupon else Coupon.empty()
    }

    /**
     * The value is read first and logged afterwards, so the logged value is exactly what the
     * caller receives. When getGtManager returns null, nothing is logged and the value is still
     * returned.
     */
    private fun couponAdvice(aspectCouponResponse: CouponResponse, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
        val body = couponBody(aspectCouponResponse, proceedingJoinPoint)
        val gtManager = McDTelemetryManager.Companion.getGtManager()
        if (gtManager != null) {
            // The proceeding join point carries the method signature for the log. The result is
            // passed as an object alongside two zero long arguments.
            gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, body)
        }
        return body
    }

    private fun responseErrorBody(aspectCouponResponse: CouponResponse, joinPoint: JoinPoint): String? {
        // There is no fallback here: a missing error stays null.
        return aspectCouponResponse.error
    }

    /**
     * Declared as Any? because its body can return null, unlike the other advice methods of this
     * class.
     */
    private fun responseErrorAdvice(aspectCouponResponse: CouponResponse, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
        val body = responseErrorBody(aspectCouponResponse, proceedingJoinPoint)
        val gtManager = McDTelemetryManager.Companion.getGtManager()
        if (gtManager != null) {
            gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, body)
        }
        return body
    }

    override fun hasParticipated(): Boolean {
        val point = Factory.makeJP(hasParticipatedJoinPoint, this, this)
        // The advice hands back a boxed Boolean typed as Any, and Conversions.booleanValue unboxes
        // it to the primitive this override must return.
        return Conversions.booleanValue(hasParticipatedAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint))
    }

    private fun hasParticipatedBody(aspectCouponResponse: CouponResponse, joinPoint: JoinPoint): Boolean {
        return aspectCouponResponse.participated
    }

    private fun hasParticipatedAdvice(aspectCouponResponse: CouponResponse, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
        // The value is boxed so it fits the Any return type and can be passed to the logger as an
        // object.
        val body = Conversions.booleanObject(hasParticipatedBody(aspectCouponResponse, proceedingJoinPoint))
        val gtManager = McDTelemetryManager.Companion.getGtManager()
        if (gtManager != null) {
            gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, body)
        }
        return body
    }

    /**
     * Kotlin initializes this companion when CouponResponse itself is initialized, so all three
     * static parts exist before any instance can call a getter.
     */
    companion object {
        // Join point metadata for the logging aspect woven around the getters
        private var hasParticipatedJoinPoint: JoinPoint.StaticPart? = null
        private var getCouponJoinPoint: JoinPoint.StaticPart? = null
        private var getErrorJoinPoint: JoinPoint.StaticPart? = null

        init {
            // Every static part made from this factory is tied to CouponResponse and to the file
            // name given here.
            val factory = Factory("CouponResponse.java", CouponResponse::class.java)
            // The makeMethodSig arguments are modifiers, method name, declaring type, parameter
            // types, parameter names, exception types and return type. The three empty strings fit
            // getters that take no parameters and declare no exceptions.
            hasParticipatedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasParticipated", "com.ralnotra.app.campaigns.coupons.CouponResponse", "", "", "", "boolean"), 21)
            // The dollar sign is escaped so Kotlin does not read it as a string template. The
            // nested class is named by its binary name, Outer$Coupon.
            getCouponJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCoupon", "com.ralnotra.app.campaigns.coupons.CouponResponse", "", "", "", "com.ralnotra.app.campaigns.coupons.CouponResponse\$Coupon"), 25)
            getErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getError", "com.ralnotra.app.campaigns.coupons.CouponResponse", "", "", "", "java.lang.String"), 29)
        }
    }

    /**
     * Holds one error message. Its getter never returns null and falls back to
     * CampaignUtils.getDefaultError() when the message is absent.
     */
    class Error private constructor() {
        private var error: String? = null

        fun getError(): String {
            // getErrorJoinPoint resolves to Error's own companion field, because the innermost
            // scope wins over the outer companion's field with the same name. As a result, the log
            // names CouponResponse$Error.getError.
            val point = Factory.makeJP(getErrorJoinPoint, this, this)
            return errorAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String
        }

        private fun errorBody(aspectError: Error, joinPoint: JoinPoint): String {
            // For example, if error was never set, the caller gets the shared default text rather
            // than null.
            return if (aspectError.error != null) aspectError.error as String else CampaignUtils.getDefaultError()
        }

        private fun errorAdvice(aspectError: Error, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val body = errorBody(aspectError, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, body)
            }
            return body
        }

        companion object {
            /**
             * This is separate from the outer getErrorJoinPoint because its signature names the
             * Error class as the declaring type.
             */
            private var getErrorJoinPoint: JoinPoint.StaticPart? = null

            init {
                val factory = Factory("CouponResponse.java", CouponResponse.Error::class.java)
                getErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getError", "com.ralnotra.app.campaigns.coupons.CouponResponse\$Error", "", "", "", "java.lang.String"), 103)
            }
        }
    }

    /**
     * Holds the display texts of one coupon. Every text getter maps null to "", and getCouponId
     * alone may return null. Some body and advice helpers live on the instance and others in the
     * companion. Both groups are reachable from these getters because a class can see its
     * companion's private members.
     */
    class Coupon private constructor() {
        private var beforeHeadline: String? = null
        private var buttonText: String? = null
        private var buttonUrl: String? = null
        private var couponId: String? = null
        private var headline: String? = null
        private var imageUrl: String? = null
        private var subheadline: String? = null

        fun getBeforeHeadline(): String {
            val point = Factory.makeJP(getBeforeHeadlineJoinPoint, this, this)
            return beforeHeadlineAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String
        }

        fun getButtonText(): String {
            val point = Factory.makeJP(getButtonTextJoinPoint, this, this)
            return buttonTextAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String
        }

        fun getButtonUrl(): String {
            val point = Factory.makeJP(getButtonUrlJoinPoint, this, this)
            return buttonUrlAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String
        }

        /**
         * This is the only Coupon getter with a nullable result, since couponIdBody applies no
         * fallback.
         */
        fun getCouponId(): String? {
            val point = Factory.makeJP(getCouponIdJoinPoint, this, this)
            return couponIdAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
        }

        fun getHeadline(): String {
            val point = Factory.makeJP(getHeadlineJoinPoint, this, this)
            return headlineAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String
        }

        fun getImageUrl(): String {
            val point = Factory.makeJP(getImageUrlJoinPoint, this, this)
            return imageUrlAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String
        }

        fun getSubheadline(): String {
            val point = Factory.makeJP(getSubheadlineJoinPoint, this, this)
            return subheadlineAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String
        }

        private fun headlineBody(aspectCoupon: Coupon, joinPoint: JoinPoint): String {
            // For example, a coupon whose headline is null shows "" rather than null. The same
            // rule holds for subheadline and buttonUrl below.
            return if (aspectCoupon.headline != null) aspectCoupon.headline as String else ""
        }

        private fun headlineAdvice(aspectCoupon: Coupon, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val body = headlineBody(aspectCoupon, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, body)
            }
            return body
        }

        private fun subheadlineBody(aspectCoupon: Coupon, joinPoint: JoinPoint): String {
            return if (aspectCoupon.subheadline != null) aspectCoupon.subheadline as String else ""
        }

        private fun subheadlineAdvice(aspectCoupon: Coupon, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val body = subheadlineBody(aspectCoupon, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, body)
            }
            return body
        }

        private fun buttonUrlBody(aspectCoupon: Coupon, joinPoint: JoinPoint): String {
            return if (aspectCoupon.buttonUrl != null) aspectCoupon.buttonUrl as String else ""
        }

        private fun buttonUrlAdvice(aspectCoupon: Coupon, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
            val body = buttonUrlBody(aspectCoupon, proceedingJoinPoint)
            val gtManager = McDTelemetryManager.Companion.getGtManager()
            if (gtManager != null) {
                gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, body)
            }
            return body
        }

        companion object {
            /**
             * Unlike the getter parts, this one describes createEmpty, which runs without any
             * Coupon instance.
             */
            private var createEmptyJoinPoint: JoinPoint.StaticPart? = null
            private var getCouponIdJoinPoint: JoinPoint.StaticPart? = null
            private var getHeadlineJoinPoint: JoinPoint.StaticPart? = null
            private var getSubheadlineJoinPoint: JoinPoint.StaticPart? = null
            private var getImageUrlJoinPoint: JoinPoint.StaticPart? = null
            private var getBeforeHeadlineJoinPoint: JoinPoint.StaticPart? = null
            private var getButtonTextJoinPoint: JoinPoint.StaticPart? = null
            private var getButtonUrlJoinPoint: JoinPoint.StaticPart? = null

            init {
                val factory = Factory("CouponResponse.java", CouponResponse.Coupon::class.java)
                // Its join point is later built with null this and target, matching a method
                // called from the companion rather than from an instance.
                createEmptyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "createEmpty", "com.ralnotra.app.campaigns.coupons.CouponResponse\$Coupon", "", "", "", "com.ralnotra.app.campaigns.coupons.CouponResponse\$Coupon"), 47)
                getCouponIdJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCouponId", "com.ralnotra.app.campaigns.coupons.CouponResponse\$Coupon", "", "", "", "java.lang.String"), 64)
                getHeadlineJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHeadline", "com.ralnotra.app.campaigns.coupons.CouponResponse\$Coupon", "", "", "", "java.lang.String"), 68)
                getSubheadlineJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSubheadline", "com.ralnotra.app.campaigns.coupons.CouponResponse\$Coupon", "", "", "", "java.lang.String"), 72)
                getImageUrlJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getImageUrl", "com.ralnotra.app.campaigns.coupons.CouponResponse\$Coupon", "", "", "", "java.lang.String"), 76)
                getBeforeHeadlineJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBeforeHeadline", "com.ralnotra.app.campaigns.coupons.CouponResponse\$Coupon", "", "", "", "java.lang.String"), 80)
                getButtonTextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getButtonText", "com.ralnotra.app.campaigns.coupons.CouponResponse\$Coupon", "", "", "", "java.lang.String"), 84)
                getButtonUrlJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getButtonUrl", "com.ralnotra.app.campaigns.coupons.CouponResponse\$Coupon", "", "", "", "java.lang.String"), 89)
            }

            // Created after the join point metadata above is set up
            private val EMPTY: Coupon = createEmpty()

            @JvmStatic
            fun empty(): Coupon {
                // Returns the same cached object on every call; no new Coupon is built here.
                return EMPTY
            }

            private fun createEmpty(): Coupon {
                // Kotlin runs companion initializers in the order they are written. If EMPTY were
                // declared above the init block, this would run while createEmptyJoinPoint was
                // still null.
                val point = Factory.makeJP(createEmptyJoinPoint, null, null)
                return createEmptyAdvice(point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as Coupon
            }

            private fun createEmptyBody(joinPoint: JoinPoint): Coupon {
                // The private fields can be set here because the companion has access to Coupon's
                // private members.
                return Coupon().apply {
                        // The empty coupon therefore has no id, and getCouponId returns null for
                        // it while every text getter returns "".
                        couponId = null
                        headline = ""
                        subheadline = ""
                        imageUrl = ""
                        beforeHeadline = ""
                        buttonText = ""
                buttonUrl = ""}
            }

            /**
             * This follows the same order as the instance advice methods: build, log if a manager
             * exists, then return. As a result, the first access to the companion also logs one
             * createEmpty execution when a manager is available.
             */
            private fun createEmptyAdvice(joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
                val body = createEmptyBody(proceedingJoinPoint)
                val gtManager = McDTelemetryManager.Companion.getGtManager()
                if (gtManager != null) {
                    gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, body)
                }
                return body
            }

            private fun couponIdBody(aspectCoupon: Coupon, joinPoint: JoinPoint): String? {
                // Returns the raw field, so an absent id stays null.
                return aspectCoupon.couponId
            }

            /**
             * Declared as Any? because the coupon id may be null. getCouponId casts the result
             * back to a nullable String.
             */
            private fun couponIdAdvice(aspectCoupon: Coupon, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
                val body = couponIdBody(aspectCoupon, proceedingJoinPoint)
                val gtManager = McDTelemetryManager.Companion.getGtManager()
                if (gtManager != null) {
                    gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, body)
                }
                return body
            }

            private fun imageUrlBody(aspectCoupon: Coupon, joinPoint: JoinPoint): String {
                // For example, an imageUrl that was never set comes back as "", matching the value
                // stored in the empty coupon.
                return if (aspectCoupon.imageUrl != null) aspectCoupon.imageUrl as String else ""
            }

            private fun imageUrlAdvice(aspectCoupon: Coupon, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
                val body = imageUrlBody(aspectCoupon, proceedingJoinPoint)
                val gtManager = McDTelemetryManager.Companion.getGtManager()
                if (gtManager != null) {
                    gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, body)
                }
                return body
            }

            private fun beforeHeadlineBody(aspectCoupon: Coupon, joinPoint: JoinPoint): String {
                return if (aspectCoupon.beforeHeadline != null) aspectCoupon.beforeHeadline as String else ""
            }

            private fun beforeHeadlineAdvice(aspectCoupon: Coupon, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
                val body = beforeHeadlineBody(aspectCoupon, proceedingJoinPoint)
                val gtManager = McDTelemetryManager.Companion.getGtManager()
                if (gtManager != null) {
                    gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, body)
                }
                return body
            }

            private fun buttonTextBody(aspectCoupon: Coupon, joinPoint: JoinPoint): String {
                // buttonText follows the same null-to-"" rule as the other display texts, so
                // callers can show it without a null check.
                return if (aspectCoupon.buttonText != null) aspectCoupon.buttonText as String else ""
            }

            private fun buttonTextAdvice(aspectCoupon: Coupon, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any {
                val body = buttonTextBody(aspectCoupon, proceedingJoinPoint)
                val gtManager = McDTelemetryManager.Companion.getGtManager()
                if (gtManager != null) {
                    gtManager.logMethodExecution(proceedingJoinPoint, 0L, 0L, body)
                }
                return body
            }
        }
    }
}
