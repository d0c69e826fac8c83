/*
 * Cached values go through the local cache manager, while the last-shown reward and bonus lists,
 * the carousel position and the force-fetch flags live only in this object's fields. Balances
 * start from the cached server balance and subtract the points of loyalty rewards in the basket
 * and the cached deal stack points. Basket points are looked up by proposition id in a map that
 * updateRewardPointMap fills, so rewards must pass through it before their basket points count.
 * Rewards are grouped into point tiers, bonuses are judged by their channel names, and sections
 * and feature switches are read from the app configuration.
 */
package com.ralnotra.loyalty.dashboard.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.model.LoyaltyDashboardSection
import com.ralnotra.loyalty.dashboard.model.LoyaltyReward
import com.ralnotra.loyalty.dashboard.model.LoyaltyStore
import com.ralnotra.loyalty.dashboard.model.RedeemTabModel
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The loyalty dashboard's shared state and rules: the user's points and reward store (kept in the
 * local cache under the keys the other screens read), the reward and bonus lists last shown, the
 * force-fetch flags, the reward tiers and the bonus channel rules.
 */
object LoyaltyDashboardHelper {

    /**
     * Renaming a key leaves any entry already stored under the old name unread.
     */
    private const val KEY_USER_POINTS = "loyaltyUserPoints"
    private const val KEY_STORE = "loyaltyStore"
    private const val KEY_DEAL_STACK_POINTS = "DEAL_STACK_POINTS"
    private const val KEY_PREV_VISIT_POINTS = "loyaltyDashboardPrevVisitPoints"
    private const val KEY_PREV_LOCAL_POINTS = "loyaltyPrevLocalPointsUsed"
    private const val KEY_FIRST_LAUNCH = "loyaltyFirstTimeDashboardLaunch"
    private const val KEY_FLAG30_NULL = "loyaltyFlag30WasNullBeforeOptInCCPA"
    private const val KEY_REWARD_POINTS = "loyaltyRewardPointMap"

    /**
     * These fields are held in memory only and are never written to the cache, so they start
     * empty, -1 or false in each new process.
     */
    private var rewardUICache: List<LoyaltyReward>? = null
    private var bonusUICache: List<LoyaltyBonus>? = null
    private var rewardCarouselPosition = -1
    /**
     * Nothing in this object resets a flag, so whoever sets one to true must also set it back.
     */
    private var forceFetchLoyaltyPoint = false
    private var forceFetchActiveRewards = false
    private var forceFetchActiveRewardsLocation = false
    private var forceFetchActiveRewardsRestaurant = false
    private var forceFetchExpirationGroupedHistory = false

    /**
     * The cache is looked up on every access rather than held, so each read and write goes to
     * whatever DataSourceHelper currently returns.
     */
    private val cache get() = DataSourceHelper.getLocalCacheManagerDataSource()

    // Points

    /** The balance the server reported last, -1 when none is cached. */
    @JvmStatic
    fun getUserCurrentPoint(): Int = cache.getInt(KEY_USER_POINTS, -1)

    @JvmStatic
    fun updateUserCurrentPoint(points: Int) = cache.putInt(KEY_USER_POINTS, points)

    @JvmStatic
    fun removeUserCurrentPoint() = cache.remove(KEY_USER_POINTS)

    /** The balance less the points of the rewards in the basket, -1 when none is cached. */
    @JvmStatic
    fun getPointsAfterBasketPointsDeduction(): Int {
        val current = getUserCurrentPoint()
        // The -1 marker passes through unchanged; for example, a balance of 500 with a 200-point
        // reward in the basket gives 300.
        return if (current == -1) -1 else current - getPointsFromBasket()
    }

    /** The balance less the points of the rewards in the basket and in the deal stack. */
    @JvmStatic
    fun getUserBalancePoint(): Int {
        val current = getUserCurrentPoint()
        // For example, 500 minus 200 in the basket minus 100 in the deal stack gives 200; nothing
        // clamps the result, so it can fall below zero.
        return if (current == -1) -1 else current - getPointsFromBasket() - getPointsFromDealStack()
    }

    @JvmStatic
    fun getPointsFromBasket(): Int {
        // No cart, or a cart without offers, counts as zero points.
        val offers = DataSourceHelper.getOrderModuleInteractor().currentCart?.cartOffers ?: return 0
        var points = 0
        for (cartOffer in offers) {
            val offerInfo = cartOffer.offerInfo
            if (isLoyaltyRewardOffer(offerInfo)) {
                // The !! holds because isLoyaltyRewardOffer is true only for a non-null offerInfo;
                // a reward whose proposition id was never stored by updateRewardPointMap adds 0.
                points += getLoyaltyRewardsPointByPropId(offerInfo!!.propositionId.toInt())
            }
        }
        return points
    }

    /** The points of the rewards in the deal stack, as the deal stack's check stored them. */
    @JvmStatic
    fun getPointsFromDealStack(): Int = cache.getInt(KEY_DEAL_STACK_POINTS, 0)

    @JvmStatic
    fun hasLoyaltyRewardInBasket(): Boolean {
        // A missing cart counts as no reward in the basket.
        val offers = DataSourceHelper.getOrderModuleInteractor().currentCart?.cartOffers ?: return false
        return offers.any { isLoyaltyRewardOffer(it.offerInfo) }
    }

    @JvmStatic
    fun isLoyaltyRewardOffer(offerInfo: OfferInfo?): Boolean = offerInfo != null && offerInfo.isLoyaltyReward

    @JvmStatic
    fun getRewardName(offerInfo: OfferInfo?): String? = if (isLoyaltyRewardOffer(offerInfo)) offerInfo!!.name else null

    /** Remembers the points of each reward by its proposition id, for rewards in the basket. */
    @JvmStatic
    fun updateRewardPointMap(rewards: List<LoyaltyReward>?) {
        // Null or empty input leaves the stored map as it is rather than clearing it.
        if (rewards.isNullOrEmpty()) return
        // The update starts from the stored map, so rewards missing from this list keep their
        // points; a repeated id takes the last value, so 7→150 and then 7→200 leaves 200.
        val map = HashMap<Int, Int>(cache.getIntegerHashMap(KEY_REWARD_POINTS) ?: emptyMap())
        for (reward in rewards) {
            map[reward.offerPropositionId] = reward.points
        }
        cache.putObject(KEY_REWARD_POINTS, map)
    }

    /**
     * A missing map or id gives 0, so that reward adds nothing to the basket totals.
     */
    @JvmStatic
    fun getLoyaltyRewardsPointByPropId(offerPropositionId: Int): Int =
        cache.getIntegerHashMap(KEY_REWARD_POINTS)?.get(offerPropositionId) ?: 0

    // The dashboard's point bar

    @JvmStatic
    fun getDashboardPrevVisitPointValue(): Int = cache.getInt(KEY_PREV_VISIT_POINTS, 0)

    @JvmStatic
    fun updateDashboardPrevVisitPointValue(points: Int) = cache.putInt(KEY_PREV_VISIT_POINTS, points)

    @JvmStatic
    fun getPrevLocalPointsUsed(): Int = cache.getInt(KEY_PREV_LOCAL_POINTS, 0)

    @JvmStatic
    fun updatePrevLocalPointsUsed(points: Int) = cache.putInt(KEY_PREV_LOCAL_POINTS, points)

    /**
     * The default of true covers a cache that has never stored the key; it stays true until false
     * is stored.
     */
    @JvmStatic
    fun isFirstTimeDashboardLaunch(): Boolean = cache.getBoolean(KEY_FIRST_LAUNCH, true)

    @JvmStatic
    fun updateFistTimeDashboardLaunch(firstTime: Boolean) = cache.putBoolean(KEY_FIRST_LAUNCH, firstTime)

    /** The highest tier marker that the balance reaches, -1 when it reaches none. */
    @JvmStatic
    fun getUnlockedTier(userBalancePoint: Int, markers: List<Int?>?): Int {
        // For markers [100, null, 300, 600] and a balance of 350, the null is dropped, 100 and 300
        // qualify, and 300 is returned; a null list, or a balance below every marker, gives -1.
        var unlocked = -1
        markers?.filterNotNull()?.forEach { if (it <= userBalancePoint && it > unlocked) unlocked = it }
        return unlocked
    }

    // Store

    @JvmStatic
    fun getCurrentRewardStore(): LoyaltyStore? = cache.getObject(KEY_STORE, LoyaltyStore::class.java)

    @JvmStatic
    fun updateCurrentRewardStore(store: LoyaltyStore?) = cache.putObject(KEY_STORE, store)

    @JvmStatic
    fun removeCurrentRewardStore() = cache.remove(KEY_STORE)

    // Rewards

    /**
     * Groups the rewards into tiers by their points, lowest first; a tier above the balance is
     * locked. With a tier other than -1 only that tier is returned.
     */
    @JvmStatic
    fun filterRewards(rewards: List<LoyaltyReward>?, userBalancePoint: Int, tier: Int): List<RedeemTabModel> {
        // The result is a new mutable list even when empty.
        if (rewards.isNullOrEmpty()) return ArrayList()
        val result = ArrayList<RedeemTabModel>()
        // groupBy keeps the input order within a tier and toSortedMap orders tiers by ascending
        // points; rewards at 300, 100 and 300 give tier 100 with one reward, then tier 300 with
        // two.
        for ((points, tierRewards) in rewards.groupBy { it.points }.toSortedMap()) {
            // A tier value that matches no reward's points gives an empty list.
            if (tier != -1 && tier != points) continue
            val model = RedeemTabModel()
            model.tier = points
            model.rewardsList = ArrayList(tierRewards)
            // The check is strict, so a balance of exactly 300 unlocks the 300 tier; a -1 balance
            // locks every tier of 0 points or more.
            model.isLocked = points > userBalancePoint
            // This is the count of every reward passed in, not of this tier, and the tier filter
            // does not change it.
            model.totalRewardCount = rewards.size
            result.add(model)
        }
        return result
    }

    /** Drops the rewards that the selected fulfilment (delivery or pick-up) can't take. */
    @JvmStatic
    fun filterRewardsBasedOnFulfillmentType(rewards: List<LoyaltyReward>): List<LoyaltyReward> {
        // The fulfilment type is read once, so the whole list is filtered against the same type.
        val delivery = DataSourceHelper.getOrderModuleInteractor().isFulfillmentTypeDelivery
        return rewards.filter { if (delivery) it.isDeliveryEnabled else it.isPickupEnabled }
    }

    /** Soonest end of validity first; rewards without one last. */
    @JvmStatic
    fun getValidToComparator(): Comparator<LoyaltyReward> =
        compareBy(nullsLast()) { reward: LoyaltyReward -> parseDate(reward.localValidTo) }

    @JvmStatic
    fun getRewardUICache(): List<LoyaltyReward>? = rewardUICache

    /**
     * The list is kept by reference; no copy is taken here.
     */
    @JvmStatic
    fun updateRewardUIcache(rewards: List<LoyaltyReward>?) {
        rewardUICache = rewards
    }

    @JvmStatic
    fun clearRewardUICache() {
        rewardUICache = null
    }

    @JvmStatic
    fun setRewardCarouselPosition(position: Int) {
        rewardCarouselPosition = position
    }

    // Bonuses

    @JvmStatic
    fun getBonusUIcache(): List<LoyaltyBonus> = bonusUICache ?: emptyList()

    /**
     * A null has the same effect as clearBonusUICache, and getBonusUIcache then returns an empty
     * list.
     */
    @JvmStatic
    fun updateBonusUIcache(bonuses: List<LoyaltyBonus>?) {
        bonusUICache = bonuses
    }

    @JvmStatic
    fun clearBonusUICache() {
        bonusUICache = null
    }

    @JvmStatic
    fun isBonusApiVersionV3Enabled(): Boolean =
        AppConfigurationManager.getInstance().getBooleanForKey("loyalty.bonus.isBonusApiVersionV3Enabled")

    /** A bonus that needs an opt-in stays locked until the user has opted in. */
    @JvmStatic
    fun isBonusLocked(bonus: LoyaltyBonus?): Boolean = bonus != null && bonus.isOptinRequired && !bonus.isOptedIn

    /** Every channel of the bonus is a pick-up one (an empty list counts as pick-up). */
    @JvmStatic
    fun isPickupChannelsAvailable(bonus: LoyaltyBonus): Boolean =
        channels(bonus).all { it == "MOP" || it == "In-Store" || it == "Drive-Through" || it == "Kiosk" }

    /**
     * Unlike the pick-up check, an empty or null channel list does not count as delivery; a mix
     * such as Delivery and MOP counts as neither delivery nor pick-up.
     */
    @JvmStatic
    fun isDeliveryChannelsAvailable(bonus: LoyaltyBonus): Boolean {
        val channels = channels(bonus)
        return channels.isNotEmpty() && channels.all { it == "Delivery" }
    }

    /** The bonus can only be had by ordering ahead in the app. */
    @JvmStatic
    fun isMOPOnlyChannelAvailable(bonus: LoyaltyBonus): Boolean {
        // [MOP, MOP] is true, while [MOP, Kiosk] is false even though it passes the pick-up check.
        val channels = channels(bonus)
        return channels.isNotEmpty() && channels.all { it == "MOP" }
    }

    /**
     * A null channel list reads as empty.
     */
    private fun channels(bonus: LoyaltyBonus): List<String> = bonus.channels ?: emptyList()

    @JvmStatic
    fun getBonusExpiryString(context: Context, campaignEndDate: Date, shouldAddBonusText: Boolean): String {
        // The order module's format wins over the MM.dd.yy fallback; the date is formatted in the
        // device's default locale and follows the chosen string resource after one space.
        val pattern = DataSourceHelper.getDealLoyaltyModuleInteractor().bonusExpiryDateFormat ?: "MM.dd.yy"
        val date = SimpleDateFormat(pattern, Locale.getDefault()).format(campaignEndDate)
        val prefix = context.getString(if (shouldAddBonusText) R.string.loyalty_bonus_ends_on else R.string.expires_on)
        return "$prefix $date"
    }

    // Dashboard

    @JvmStatic
    fun getLoyaltyDashboardSections(): List<LoyaltyDashboardSection> = sections("loyalty.dashboardSections")

    @JvmStatic
    fun getNonLoyaltyDashboardSections(): List<LoyaltyDashboardSection> = sections("loyalty.nonLoyaltyDashboardSections")

    /** The configured sections in order, each a name, or a map with "Name" and "enabled". */
    private fun sections(key: String): List<LoyaltyDashboardSection> {
        // A missing key, or a value that is not a list, gives an empty section list.
        val configured = AppConfigurationManager.getInstance().getValueForKey(key) as? List<*> ?: return ArrayList()
        val sections = ArrayList<LoyaltyDashboardSection>()
        for (entry in configured) {
            // Entries that are neither a String nor a Map are skipped.
            when (entry) {
                is String -> sections.add(LoyaltyDashboardSection(entry))
                is Map<*, *> -> {
                    // A map without a String under "Name" is skipped.
                    val name = entry["Name"] as? String ?: continue
                    // Only an explicit false hides a section, so a map with no "enabled" entry, or
                    // a non-Boolean one, is still shown.
                    if (entry["enabled"] as? Boolean != false) sections.add(LoyaltyDashboardSection(name))
                }
            }
        }
        return sections
    }

    /**
     * All three must hold; after a process restart the in-memory reward list is empty, so this is
     * false even when the cache still has points and a store.
     */
    @JvmStatic
    fun isCacheDataAvailable(): Boolean =
        getUserCurrentPoint() != -1 && getCurrentRewardStore() != null && AppCoreUtils.isNotEmpty(rewardUICache)

    /**
     * Only the in-memory bonus list counts here; no cached points or store are needed.
     */
    @JvmStatic
    fun isCacheDataAvailableForNonLoyalty(): Boolean = AppCoreUtils.isNotEmpty(bonusUICache)

    @JvmStatic
    fun isLoyaltyOneAppEnabled(): Boolean = AppConfigurationManager.getInstance().getBooleanForKey("loyalty.isLoyaltyOneAppEnabled")

    @JvmStatic
    fun isLogMissedVisitFeatureKeyEnabled(): Boolean =
        AppConfigurationManager.getInstance().getBooleanForKey("loyalty.isLogMissedVisitEnabled")

    @JvmStatic
    fun isFulfillmentTypeIsPickup(): Boolean = !DataSourceHelper.getOrderModuleInteractor().isFulfillmentTypeDelivery

    @JvmStatic
    fun launchFulfillmentScreen(activity: Activity?) {
        // A null activity does nothing.
        if (activity == null) return
        DataSourceHelper.getOrderModuleInteractor().launch(
            "FULFILLMENT_SELECTOR", Intent(), activity, -1,
            AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_DOWN
        )
    }

    @JvmStatic
    fun preventDoubleClick(): Boolean = AppCoreUtils.preventDoubleClick()

    // Errors

    /** The network failures (-10020, -10037) read "No Network", every other one "Back-End". */
    @JvmStatic
    fun getErrorType(exception: McDException?): String = when {
        // A null exception reads "none" rather than an error type.
        exception == null -> "none"
        isNetworkError(exception) -> "No Network"
        else -> "Back-End"
    }

    @JvmStatic
    fun isNetworkError(exception: McDException?): Boolean =
        exception != null && (exception.errorCode == -10020 || exception.errorCode == -10037)

    // Expiry text

    @JvmStatic
    fun getExpiryString(context: Context, date: Date?): String {
        // A null date gives an empty string, with no prefix.
        if (date == null) return ""
        // A null or empty configured pattern falls back to MM/dd/yyyy, formatted in the device's
        // default locale.
        val pattern = AppConfigurationManager.getInstance().getStringForKey("loyalty.reward.rewardExpiryDateFormat")
        val text = SimpleDateFormat(if (pattern.isNullOrEmpty()) "MM/dd/yyyy" else pattern, Locale.getDefault()).format(date)
        return "${context.getString(R.string.expires_on)} $text"
    }

    /**
     * When parseDate gives null, the result is the empty string.
     */
    @JvmStatic
    fun getExpiryString(context: Context, localValidTo: String?): String = getExpiryString(context, parseDate(localValidTo))

    /**
     * The comparator and the expiry text both read localValidTo through this one parser.
     */
    private fun parseDate(text: String?): Date? =
        DateUtil.parseStringToDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", text)

    // Force-fetch flags

    @JvmStatic
    fun isForceFetchLoyaltyPoint() = forceFetchLoyaltyPoint

    @JvmStatic
    fun setForceFetchLoyaltyPoint(value: Boolean) {
        forceFetchLoyaltyPoint = value
    }

    @JvmStatic
    fun isForceFetchActiveRewards() = forceFetchActiveRewards

    @JvmStatic
    fun setForceFetchActiveRewards(value: Boolean) {
        forceFetchActiveRewards = value
    }

    @JvmStatic
    fun isForceFetchActiveRewardsLocation() = forceFetchActiveRewardsLocation

    @JvmStatic
    fun setForceFetchActiveRewardsLocation(value: Boolean) {
        forceFetchActiveRewardsLocation = value
    }

    @JvmStatic
    fun isForceFetchActiveRewardsRestaurant() = forceFetchActiveRewardsRestaurant

    @JvmStatic
    fun setForceFetchActiveRewardsRestaurants(value: Boolean) {
        forceFetchActiveRewardsRestaurant = value
    }

    @JvmStatic
    fun isForceFetchExpirationGroupedHistoryLoyalty() = forceFetchExpirationGroupedHistory

    @JvmStatic
    fun setForceFetchExpirationGroupedHistoryLoyalty(value: Boolean) {
        forceFetchExpirationGroupedHistory = value
    }

    /**
     * This is false when the key was never stored.
     */
    @JvmStatic
    fun isFlag30WasNullBeforeOptInCCPA(): Boolean = cache.getBoolean(KEY_FLAG30_NULL, false)

    @JvmStatic
    fun setIfFlag30WasNullBeforeOptInCCPA(wasNull: Boolean) = cache.putBoolean(KEY_FLAG30_NULL, wasNull)
}
