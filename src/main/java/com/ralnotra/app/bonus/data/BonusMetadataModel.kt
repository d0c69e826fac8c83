/*
 * Holds bonus metadata: promo teasers, images, a campaign id, three BonusTextConfig text sets and
 * an array of coupon extras, and derives views from it. Each accessor here and in the nested
 * BonusTextConfig and CouponExtraData makes an AspectJ join point from a static part built in its
 * own class's companion. It then calls a private advice, which runs the body and reports the join
 * point and result to the telemetry manager when one exists. getCouponExtras builds an id-keyed
 * map from couponExtras once and caches it. getPromoTeasers filters promos against the current
 * time on every call, and version returns the hash held by HashModel.
 */
package com.ralnotra.app.bonus.data

import androidx.annotation.NonNull
import androidx.collection.ArrayMap
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.app.campaigns.CampaignTimeUtil
import com.ralnotra.app.campaigns.data.VersionedModel
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

open class BonusMetadataModel : HashModel(), VersionedModel {
    @JvmField var promoPosition = "top"
    @JvmField var promos: List<PromoTeaser>? = null
    @JvmField var headerImage: String? = null
    @JvmField var unregisteredTeaserImage: String? = null
    @JvmField var campaignId: String? = null

    @JvmField var customerConfiguration: BonusTextConfig? = null
    @JvmField var loyaltyConfiguration: BonusTextConfig? = null
    @JvmField var guestConfiguration: BonusTextConfig? = null
    /**
     * Source for getCouponExtras; once the cached map exists, later changes to this array are not
     * reflected in what getCouponExtras returns.
     */
    @JvmField var couponExtras: Array<out CouponExtraData>? = null
    /**
     * Lazy cache keyed by CouponExtraData.id; it stays null until getCouponExtras runs with a
     * non-null couponExtras, and it is never cleared afterwards.
     */
    private var couponExtrasMap: ArrayMap<String?, CouponExtraData>? = null

    /**
     * The two description variants are chosen between only by the boolean getCouponsDescription
     * overload; the other getters read description directly.
     */
    open class BonusText {
        @JvmField var headline: String? = null
        @JvmField var description: String? = null
        @JvmField var descriptionNoPersonalMarketing: String? = null
    }

    /**
     * Every getter reads through a nullable BonusText, so a missing coupons or promos section
     * yields null instead of throwing.
     */
    open class BonusTextConfig {
        @JvmField var coupons: BonusText? = null
        @JvmField var promos: BonusText? = null
        @JvmField var customGridItems: List<CustomGridItem>? = null

        open fun getCouponsDescription(): String? {
            val joinPoint = Factory.makeJP(couponsDescriptionPart, this, this) as ProceedingJoinPoint
            return getCouponsDescriptionAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint) as String?
        }

        open fun getCouponsHeadline(): String? {
            val joinPoint = Factory.makeJP(couponsHeadlinePart, this, this) as ProceedingJoinPoint
            return getCouponsHeadlineAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint) as String?
        }

        open fun getPromosDescription(): String? {
            val joinPoint = Factory.makeJP(promosDescriptionPart, this, this) as ProceedingJoinPoint
            return getPromosDescriptionAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint) as String?
        }

        open fun getPromosHeadline(): String? {
            val joinPoint = Factory.makeJP(promosHeadlinePart, this, this) as ProceedingJoinPoint
            return getPromosHeadlineAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint) as String?
        }

        /**
         * This overload boxes personalMarketing into the join point, so telemetry records the
         * argument along with the chosen text.
         */
        open fun getCouponsDescription(personalMarketing: Boolean): String? {
            val joinPoint = Factory.makeJP(personalCouponsDescriptionPart, this, this, Conversions.booleanObject(personalMarketing)) as ProceedingJoinPoint
            return getCouponsDescriptionAdvice(this, personalMarketing, joinPoint, AspectLogging.aspectOf(), joinPoint) as String?
        }

        companion object {
            private var couponsHeadlinePart: JoinPoint.StaticPart
            private var couponsDescriptionPart: JoinPoint.StaticPart
            /**
             * Kept apart from couponsDescriptionPart so the two getCouponsDescription overloads
             * are reported with distinct signatures.
             */
            private var personalCouponsDescriptionPart: JoinPoint.StaticPart
            private var promosHeadlinePart: JoinPoint.StaticPart
            private var promosDescriptionPart: JoinPoint.StaticPart

            init {
                // The factory is tied to BonusTextConfig, so these join points name that nested
                // class as the declaring type rather than the outer model.
                val factory = Factory("BonusMetadataModel.java", BonusTextConfig::class.java)
                couponsHeadlinePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCouponsHeadline", "com.ralnotra.app.bonus.data.BonusMetadataModel\$BonusTextConfig", "", "", "", "java.lang.String"), 84)
                couponsDescriptionPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCouponsDescription", "com.ralnotra.app.bonus.data.BonusMetadataModel\$BonusTextConfig", "", "", "", "java.lang.String"), 88)
                personalCouponsDescriptionPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCouponsDescription", "com.ralnotra.app.bonus.data.BonusMetadataModel\$BonusTextConfig", "boolean", "personalMarketing", "", "java.lang.String"), 98)
                promosHeadlinePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPromosHeadline", "com.ralnotra.app.bonus.data.BonusMetadataModel\$BonusTextConfig", "", "", "", "java.lang.String"), 111)
                promosDescriptionPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPromosDescription", "com.ralnotra.app.bonus.data.BonusMetadataModel\$BonusTextConfig", "", "", "", "java.lang.String"), 115)
            }

            // Each join point has a body and an advice that runs the body and reports it to telemetry.
            private fun getCouponsDescriptionBody(config: BonusTextConfig, joinPoint: JoinPoint): String? {
                return config.coupons?.description
            }

            private fun getCouponsDescriptionAdvice(config: BonusTextConfig, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
                val returnVal = getCouponsDescriptionBody(config, proceedingJoinPoint)
                // A missing telemetry manager only skips the report; the getter's value is
                // returned either way, and the same holds for every advice below.
                val gtelManager = McDTelemetryManager.INSTANCE.gtManager
                gtelManager?.trackExecution(proceedingJoinPoint, 0L, 0L, returnVal)
                return returnVal
            }

            private fun getCouponsDescriptionBody(config: BonusTextConfig, personalMarketing: Boolean, joinPoint: JoinPoint): String? {
                // Example: with description "A" and descriptionNoPersonalMarketing null, both true
                // and false give "A"; if the latter is "B", false gives "B" and true still gives
                // "A". With no coupons, both give null.
                val coupons = config.coupons ?: return null
                return if (personalMarketing) coupons.description
                else coupons.descriptionNoPersonalMarketing ?: coupons.description
            }

            private fun getCouponsDescriptionAdvice(config: BonusTextConfig, personalMarketing: Boolean, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
                val returnVal = getCouponsDescriptionBody(config, personalMarketing, proceedingJoinPoint)
                val gtelManager = McDTelemetryManager.INSTANCE.gtManager
                gtelManager?.trackExecution(proceedingJoinPoint, 0L, 0L, returnVal)
                return returnVal
            }

            private fun getCouponsHeadlineBody(config: BonusTextConfig, joinPoint: JoinPoint): String? {
                return config.coupons?.headline
            }

            private fun getCouponsHeadlineAdvice(config: BonusTextConfig, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
                val returnVal = getCouponsHeadlineBody(config, proceedingJoinPoint)
                val gtelManager = McDTelemetryManager.INSTANCE.gtManager
                gtelManager?.trackExecution(proceedingJoinPoint, 0L, 0L, returnVal)
                return returnVal
            }

            private fun getPromosDescriptionBody(config: BonusTextConfig, joinPoint: JoinPoint): String? {
                return config.promos?.description
            }

            private fun getPromosDescriptionAdvice(config: BonusTextConfig, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
                val returnVal = getPromosDescriptionBody(config, proceedingJoinPoint)
                val gtelManager = McDTelemetryManager.INSTANCE.gtManager
                gtelManager?.trackExecution(proceedingJoinPoint, 0L, 0L, returnVal)
                return returnVal
            }

            private fun getPromosHeadlineBody(config: BonusTextConfig, joinPoint: JoinPoint): String? {
                return config.promos?.headline
            }

            private fun getPromosHeadlineAdvice(config: BonusTextConfig, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
                val returnVal = getPromosHeadlineBody(config, proceedingJoinPoint)
                val gtelManager = McDTelemetryManager.INSTANCE.gtManager
                gtelManager?.trackExecution(proceedingJoinPoint, 0L, 0L, returnVal)
                return returnVal
            }
        }
    }

    open class CouponExtraData {
        @JvmField var qrUrl = ""
        @JvmField var qrValue = ""
        @JvmField var id: String? = null
        @JvmField var title: String? = null
        @JvmField var disclaimer: String? = null
        @JvmField var copy: String? = null
        @JvmField var offerPropositionId: Int? = null
        @JvmField var isExclusive = false
        @JvmField var orderProducts = BonusOrderProduct.DEFAULT_PRODUCT_ARRAY

        /**
         * Unlike reading the title field, this never returns null: a missing title comes back as
         * an empty string.
         */
        open fun getTitle(): String {
            val joinPoint = Factory.makeJP(titlePart, this, this) as ProceedingJoinPoint
            return getTitleAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint) as String
        }

        companion object {
            private var titlePart: JoinPoint.StaticPart

            init {
                val factory = Factory("BonusMetadataModel.java", CouponExtraData::class.java)
                titlePart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTitle", "com.ralnotra.app.bonus.data.BonusMetadataModel\$CouponExtraData", "", "", "", "java.lang.String"), 30)
            }

            private fun getTitleBody(data: CouponExtraData, joinPoint: JoinPoint): String {
                return data.title ?: ""
            }

            private fun getTitleAdvice(data: CouponExtraData, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
                val returnVal = getTitleBody(data, proceedingJoinPoint)
                val gtelManager = McDTelemetryManager.INSTANCE.gtManager
                gtelManager?.trackExecution(proceedingJoinPoint, 0L, 0L, returnVal)
                return returnVal
            }
        }
    }

    /**
     * The map is cast unchecked to String keys, but an extra whose id is null is still stored
     * under a null key.
     */
    @Suppress("UNCHECKED_CAST")
    @NonNull
    open fun getCouponExtras(): Map<String, CouponExtraData> {
        val joinPoint = Factory.makeJP(couponExtrasPart, this, this) as ProceedingJoinPoint
        return getCouponExtrasAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint) as Map<String, CouponExtraData>
    }

    @Suppress("UNCHECKED_CAST")
    open fun getPromoTeasers(): List<PromoTeaser> {
        val joinPoint = Factory.makeJP(promoTeasersPart, this, this) as ProceedingJoinPoint
        return getPromoTeasersAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint) as List<PromoTeaser>
    }

    /**
     * Reports the hash held by HashModel as this model's version, null included.
     */
    override fun version(): String? {
        val joinPoint = Factory.makeJP(versionPart, this, this) as ProceedingJoinPoint
        return versionAdvice(this, joinPoint, AspectLogging.aspectOf(), joinPoint) as String?
    }

    companion object {
        private var couponExtrasPart: JoinPoint.StaticPart
        private var promoTeasersPart: JoinPoint.StaticPart
        private var versionPart: JoinPoint.StaticPart

        init {
            val factory = Factory("BonusMetadataModel.java", BonusMetadataModel::class.java)
            couponExtrasPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCouponExtras", "com.ralnotra.app.bonus.data.BonusMetadataModel", "", "", "", "java.util.Map"), 51)
            promoTeasersPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPromoTeasers", "com.ralnotra.app.bonus.data.BonusMetadataModel", "", "", "", "java.util.List"), 64)
            versionPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "version", "com.ralnotra.app.bonus.data.BonusMetadataModel", "", "", "", "java.lang.String"), 127)
        }

        // Each join point has a body and an advice that runs the body and reports it to telemetry.
        private fun getCouponExtrasBody(model: BonusMetadataModel, joinPoint: JoinPoint): Map<*, *> {
            // Built only once; later calls return the same map instance even if couponExtras has
            // since been replaced.
            if (model.couponExtrasMap == null) {
                // With no array, a fresh empty map is returned and nothing is cached, so a later
                // call will build the map once couponExtras is set.
                val couponExtras = model.couponExtras ?: return mapOf<String, CouponExtraData>()
                // Sized to the array, but duplicate ids leave fewer entries: ids a, b, a give two
                // entries, with "a" mapped to the third extra because later entries overwrite
                // earlier ones.
                model.couponExtrasMap = ArrayMap(couponExtras.size)
                for (i in couponExtras) model.couponExtrasMap!![i.id] = i
            }
            return model.couponExtrasMap!!
        }

        private fun getCouponExtrasAdvice(model: BonusMetadataModel, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val returnVal = getCouponExtrasBody(model, proceedingJoinPoint)
            val gtelManager = McDTelemetryManager.INSTANCE.gtManager
            gtelManager?.trackExecution(proceedingJoinPoint, 0L, 0L, returnVal)
            return returnVal
        }

        private fun getPromoTeasersBody(model: BonusMetadataModel, joinPoint: JoinPoint): List<PromoTeaser> {
            // The time is read once so every teaser in this call is judged against the same
            // instant.
            val now = CampaignTimeUtil.nowDate()
            val teasers = mutableListOf<PromoTeaser>()
            // A null promos list leaves the result empty, and kept teasers stay in their original
            // order.
            model.promos?.forEach {
                // A teaser is dropped only when it has criteria and met returns false. Example:
                // promos with no criteria, passing criteria and failing criteria give a two-item
                // list holding the first two.
                if (it.criteria?.met(now) != false) teasers.add(it)
            }
            return teasers
        }

        private fun getPromoTeasersAdvice(model: BonusMetadataModel, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val returnVal = getPromoTeasersBody(model, proceedingJoinPoint)
            val gtelManager = McDTelemetryManager.INSTANCE.gtManager
            gtelManager?.trackExecution(proceedingJoinPoint, 0L, 0L, returnVal)
            return returnVal
        }

        private fun versionBody(model: BonusMetadataModel, joinPoint: JoinPoint): String? {
            // Whatever HashModel holds in hash is returned unchanged, including null.
            return model.hash
        }

        private fun versionAdvice(model: BonusMetadataModel, joinPoint: JoinPoint, aspectLogging: AspectLogging, proceedingJoinPoint: ProceedingJoinPoint): Any? {
            val returnVal = versionBody(model, proceedingJoinPoint)
            val gtelManager = McDTelemetryManager.INSTANCE.gtManager
            gtelManager?.trackExecution(proceedingJoinPoint, 0L, 0L, returnVal)
            return returnVal
        }
    }
}
