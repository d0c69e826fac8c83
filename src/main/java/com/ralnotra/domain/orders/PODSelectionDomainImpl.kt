/*
 * Builds the list of points of delivery a customer can pick for the current restaurant, each
 * either open or in one of several closed variants. getAvailablePointsOfDelivery drives
 * everything: it creates a new CheckInValidationEngine, resets the service flags and recomputes
 * them from the restaurant's weekly services, then maps each service to a point of delivery.
 * Because the class is a singleton, those flags and closeOpenTimeText are state shared by all
 * callers. As a result, filterPointsOfDeliveryByLevel and getCloseOpenTimeText reflect whatever
 * the most recent getAvailablePointsOfDelivery call computed. Any method that uses
 * checkInValidationEngine needs that call to have run first.
 */
package com.ralnotra.domain.orders

import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantService
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.mcdcoreapp.cache.LocalCacheManager
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.order.model.PointOfDeliveryLevel
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.mcdcoreapp.order.ordersv2.PointOfDelivery
import com.ralnotra.mcdcoreapp.paymentsecurity.PaymentSecurityOperationImpl
import com.ralnotra.order.R
import com.ralnotra.order.util.CheckInValidationEngine
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.order.util.StoreHelperExtended
import com.ralnotra.order.util.StoreStatusHelper
import com.ralnotra.utils.OrderRestaurantRepo
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PODSelectionDomainImpl @Inject constructor(private val orderRestaurantRepo: OrderRestaurantRepo) :
    PODSelectionDomain {

    /**
     * Pod type of the front-counter service last seen by updateServiceFlags; it is passed to the
     * engine when the table service entry is built.
     */
    private var frontCounterPodType: Int = 0
    /**
     * Service flags are set back to false by refreshServiceFlags and set again by
     * updateServiceFlags and updateTableServiceFlags on each getAvailablePointsOfDelivery call.
     */
    private var hasDriveThruService = false
    private var hasCurbsideService = false
    private var hasInStoreService = false
    private var hasTableService = false
    private var hasTableServiceLevel2 = false
    /**
     * The closed title and message are read from string resources once, when the singleton is
     * created, and are only handed to the engine for the table service entry.
     */
    private var closedTitle: String? = McDUtils.getString(R.string.pod_closed)
    private var closedMessage: String? = McDUtils.getString(R.string.currently_close)
    /**
     * Holds the last reopen-time text written by the drive-thru lookup, the in-store lookup or
     * getOpeningHoursDelivery; refreshServiceFlags does not reset it.
     */
    private var closeOpenTimeText: String? = null
    /**
     * Replaced with a new instance at the start of each getAvailablePointsOfDelivery call; reading
     * it before the first such call throws UninitializedPropertyAccessException.
     */
    private lateinit var checkInValidationEngine: CheckInValidationEngine

    /**
     * Every lookup in this class goes through here, so an empty repository makes them fail with
     * IllegalStateException instead of working on null.
     */
    override fun getRestaurant(): Restaurant {
        return orderRestaurantRepo.getRestaurant()
            ?: throw IllegalStateException("No restaurant exists in OrderRestaurantRepo")
    }

    override fun getAvailablePointsOfDelivery(): List<PointOfDelivery> {
        val availablePointsOfDelivery = ArrayList<PointOfDelivery>()

        // A new engine is created per call, and it must exist before refreshServiceFlags because
        // updateTableServiceFlags already uses it.
        checkInValidationEngine = CheckInValidationEngine()

        val restaurant = getRestaurant()
        refreshServiceFlags(restaurant)

        val restaurantServices = StoreHelper.getWeekOpeningHourServices(restaurant).orEmpty()
        // Pod type 99 marks table service; whether such a service exists decides whether the
        // in-store branch adds table service as a fallback.
        val isTableServicePODAvailable = containsPodType(restaurantServices, 99)

        for (service in restaurantServices) {
            addPointsOfDeliveryForService(availablePointsOfDelivery, service, isTableServicePODAvailable)
        }

        // Only the open IN_STORE value unlocks the eat-in and take-out choices, and they are
        // appended at the end of the list; any closed in-store variant leaves them out.
        if (availablePointsOfDelivery.contains(PointOfDelivery.IN_STORE)) {
            availablePointsOfDelivery.add(PointOfDelivery.EAT_IN)
            availablePointsOfDelivery.add(PointOfDelivery.TAKE_OUT)
        }

        return availablePointsOfDelivery
    }

    override fun filterPointsOfDeliveryByLevel(
        pointOfDeliveryLevel: PointOfDeliveryLevel,
        pointOfDeliveryList: List<PointOfDelivery>
    ): List<PointOfDelivery> {

        // The result keeps the order of the level's own list, not the input's, and depends on
        // hasTableService from the last getAvailablePointsOfDelivery call. Example: with
        // hasTableService false, level TWO and input [IN_STORE, TABLE_SERVICE, EAT_IN] give
        // [EAT_IN, TABLE_SERVICE].
        return getPointsOfDeliveryForLevel(pointOfDeliveryLevel).filter {
            pointOfDeliveryList.contains(it)
        }
    }

    override fun getOrderFlowSubstring(orderFlowDomain: OrderFlowDomain): String {
        // Returns the first four characters of the current flow state's short code, as set by
        // substringStart and substringEnd; for example, ABCDEF gives ABCD. A missing state or
        // short code gives an empty string.
        val orderFlowState = orderFlowDomain.flowStateLiveData.value as OrderFlowState?
        return orderFlowState?.shortCode?.substring(substringStart, substringEnd) ?: ""
    }

    override fun getCloseOpenTimeText(): String {
        // Empty until a drive-thru lookup, an in-store lookup or getOpeningHoursDelivery has
        // stored a reopen time.
        return closeOpenTimeText ?: ""
    }

    private fun addPointsOfDeliveryForService(
        availablePointsOfDelivery: ArrayList<PointOfDelivery>?,
        restaurantService: RestaurantService?,
        isTableServicePODAvailable: Boolean
    ) {
        // A null list or a null service is ignored, and pod types other than those handled below
        // add nothing.
        if (availablePointsOfDelivery == null || restaurantService == null) return
        // Table service is added from the 99 entry when POD opening hours are enabled, otherwise
        // from the in-store entry. Example: with opening hours enabled, services [0, 99] add it in
        // the 99 branch and [0] adds it in the 0 branch; with opening hours disabled, [0, 99] adds
        // it only in the 0 branch.
        when (restaurantService.podType) {
            // drive thru
            1 -> {
                if (hasDriveThruService) {
                    // A null result means check-in is blocked, so drive-thru is left out of the
                    // list.
                    getDriveThruPointOfDelivery(restaurantService)?.let {
                        availablePointsOfDelivery.add(it)
                    }

                }
            }

            // curbside
            4 -> {
                if (hasCurbsideService) {
                    availablePointsOfDelivery.add(getCurbsidePointOfDelivery(restaurantService))
                }
            }

            // table service
            99 -> {
                if (StoreHelper.isPodOpeningHoursEnabled()) {
                    addTableServicePointOfDelivery(availablePointsOfDelivery)
                }
            }

            // in store
            0 -> {
                if (hasInStoreService) {
                    availablePointsOfDelivery.add(getInStorePointOfDelivery(restaurantService))
                }
                if (!StoreHelper.isPodOpeningHoursEnabled() || !isTableServicePODAvailable) {
                    addTableServicePointOfDelivery(availablePointsOfDelivery)
                }
            }
        }
    }

    private fun addTableServicePointOfDelivery(availablePointsOfDelivery: ArrayList<PointOfDelivery>) {
        val tableServiceText = McDUtils.getString(R.string.pod_table_service)
        val tableServiceDescriptionText = McDUtils.getString(R.string.pod_table_service_description)
        // Either table service flag is enough, and the engine's result is added as it comes back.
        if (hasTableService || hasTableServiceLevel2) {
            availablePointsOfDelivery.add(
                checkInValidationEngine.setTableServiceAvailablePointOfDelivery(
                    frontCounterPodType,
                    getRestaurant(),
                    tableServiceText,
                    tableServiceDescriptionText,
                    closedMessage,
                    closedTitle
                )
            )
        }
    }

    // Checkin is not allowed when the cached checked-out order must use the payment URL
    // and an in store or curbside service is available.
    private fun isCheckinAllowed(availablePointOfDelivery: PointOfDelivery?): Boolean {
        val paymentSecurityOperation = PaymentSecurityOperationImpl()
        // When the payment security check with this argument fails, or no point of delivery is
        // passed, check-in stays allowed.
        if (paymentSecurityOperation.isPaymentSecurityEnabled(1) && availablePointOfDelivery != null) {
            // The checked-out order is read from the local cache; when no order is cached, the
            // method falls through to allowing check-in.
            val order: Order? = DataSourceHelper.getLocalCacheManagerDataSource()
                .getObject("FOUNDATIONAL_CHECKEDOUT_ORDER_RESPONSE", Order::class.java)

            if (order != null && order.isMustUsePaymentUrlForCheckin
            ) {
                when {
                    hasInStoreService || hasCurbsideService -> {
                        return false
                    }
                }
            }
        }
        return true
    }


    private fun getOpeningHoursDelivery(restaurantService: RestaurantService): PointOfDelivery {
        // Looks up today's opening hours for this pod type, taking the weekday from the device
        // clock.
        val podOpeningHours = DataSourceHelper.getStoreHelper().getPodOpeningHours(
            restaurantService.podType,
            StoreHelperExtended.getDayOfWeek(Calendar.getInstance()), getRestaurant()
        )
        // Only the first entry is formatted, and that text is also kept in closeOpenTimeText. An
        // empty formatted string or no hours at all give IN_STORE_CLOSED_NO_TIME.
        return if (podOpeningHours != null && podOpeningHours.isNotEmpty()) {
            closeOpenTimeText =
                AppCoreUtils.getFormattedHoursString(podOpeningHours[0])
            val formattedHoursString = closeOpenTimeText
            if (AppCoreUtils.isEmpty(formattedHoursString)
            ) PointOfDelivery.IN_STORE_CLOSED_NO_TIME else PointOfDelivery.IN_STORE_CLOSED_WITH_REOPEN_TIME
        } else PointOfDelivery.IN_STORE_CLOSED_NO_TIME
    }

    private fun getPointsOfDeliveryForLevel(
        pointOfDeliveryLevel: PointOfDeliveryLevel
    ): List<PointOfDelivery> {
        // Table service belongs to level one when hasTableService is set and to level two
        // otherwise, next to eat-in and take-out; both level-one lists hold every state of
        // curbside, in-store and drive-thru.
        if (hasTableService) {
            return when (pointOfDeliveryLevel) {
                PointOfDeliveryLevel.ONE -> listOf(
                    PointOfDelivery.CURBSIDE,
                    PointOfDelivery.CURBSIDE_CLOSED_WITH_REOPEN_TIME,
                    PointOfDelivery.CURBSIDE_CLOSED_NO_TIME,
                    PointOfDelivery.CURBSIDE_CLOSED_NO_MSG,
                    PointOfDelivery.CURBSIDE_CLOSED_REOPEN_TOMORROW,
                    PointOfDelivery.TABLE_SERVICE,
                    PointOfDelivery.TABLE_SERVICE_CLOSED_WITH_REOPEN_TIME,
                    PointOfDelivery.TABLE_SERVICE_CLOSED_NO_TIME,
                    PointOfDelivery.TABLE_SERVICE_CLOSED_NO_MSG,
                    PointOfDelivery.TABLE_SERVICE_CLOSED_REOPEN_TOMORROW,
                    PointOfDelivery.IN_STORE,
                    PointOfDelivery.IN_STORE_CLOSED_WITH_REOPEN_TIME,
                    PointOfDelivery.IN_STORE_CLOSED_NO_TIME,
                    PointOfDelivery.IN_STORE_CLOSED_NO_MSG,
                    PointOfDelivery.IN_STORE_CLOSED_REOPEN_TOMORROW,
                    PointOfDelivery.DRIVE_THRU,
                    PointOfDelivery.DRIVE_THRU_CLOSED_WITH_REOPEN_TIME,
                    PointOfDelivery.DRIVE_THRU_CLOSED_NO_TIME,
                    PointOfDelivery.DRIVE_THRU_CLOSED_NO_MSG,
                    PointOfDelivery.DRIVE_THRU_CLOSED_REOPEN_TOMORROW
                )
                PointOfDeliveryLevel.TWO -> listOf(
                    PointOfDelivery.EAT_IN,
                    PointOfDelivery.TAKE_OUT
                )
            }
        } else {
            return when (pointOfDeliveryLevel) {
                PointOfDeliveryLevel.ONE -> listOf(
                    PointOfDelivery.CURBSIDE, PointOfDelivery.CURBSIDE_CLOSED_WITH_REOPEN_TIME,
                    PointOfDelivery.CURBSIDE_CLOSED_NO_TIME, PointOfDelivery.CURBSIDE_CLOSED_NO_MSG,
                    PointOfDelivery.CURBSIDE_CLOSED_REOPEN_TOMORROW,
                    PointOfDelivery.IN_STORE,
                    PointOfDelivery.IN_STORE_CLOSED_WITH_REOPEN_TIME,
                    PointOfDelivery.IN_STORE_CLOSED_NO_TIME,
                    PointOfDelivery.IN_STORE_CLOSED_NO_MSG,
                    PointOfDelivery.IN_STORE_CLOSED_REOPEN_TOMORROW,
                    PointOfDelivery.DRIVE_THRU,
                    PointOfDelivery.DRIVE_THRU_CLOSED_WITH_REOPEN_TIME,
                    PointOfDelivery.DRIVE_THRU_CLOSED_NO_TIME,
                    PointOfDelivery.DRIVE_THRU_CLOSED_NO_MSG,
                    PointOfDelivery.DRIVE_THRU_CLOSED_REOPEN_TOMORROW
                )
                PointOfDeliveryLevel.TWO -> listOf(
                    PointOfDelivery.EAT_IN,
                    PointOfDelivery.TAKE_OUT,
                    PointOfDelivery.TABLE_SERVICE,
                    PointOfDelivery.TABLE_SERVICE_CLOSED_WITH_REOPEN_TIME,
                    PointOfDelivery.TABLE_SERVICE_CLOSED_NO_TIME,
                    PointOfDelivery.TABLE_SERVICE_CLOSED_NO_MSG,
                    PointOfDelivery.TABLE_SERVICE_CLOSED_REOPEN_TOMORROW
                )
            }
        }
    }

    private fun isCashPaymentForCurbside(): Boolean {
        // True only when cash is enabled for curbside and the cached CURRENT_PAYMENT_TYPE_CASH
        // flag is true; an absent flag reads as false.
        return if (AppCoreUtils.isCashEnabledForCurbside()) {
            LocalCacheManager.getSharedInstance().getBoolean(
                "CURRENT_PAYMENT_TYPE_CASH", false
            ) == true
        } else false
    }

    private fun isSaleTypeClosed(podId: Int): Boolean {
        val restaurantClosed = isRestaurantClosed(podId)
        // The modes are checked in order. With POD opening hours, closed means both the eat-in and
        // take-out sale types are closed, and podId is not used. With sale-type opening hours, the
        // same two checks use podId. Otherwise the restaurant status check decides.
        return when {
            StoreHelper.isPodOpeningHoursEnabled() -> {
                StoreStatusHelper.isRestaurantPodTypeClosed(
                    AppCoreConstants.SaleTypes.EAT_IN.value, getRestaurant(), "EatIn"
                )
                        && StoreStatusHelper.isRestaurantPodTypeClosed(
                    AppCoreConstants.SaleTypes.TAKE_OUT.value, getRestaurant(), "TakeOut"
                )
            }

            StoreHelper.isSaleTypeOpeningHoursEnabled() -> {
                (StoreStatusHelper.isRestaurantPodTypeClosed(
                    podId, getRestaurant(), "EatIn"
                )
                        && StoreStatusHelper.isRestaurantPodTypeClosed(
                    podId, getRestaurant(), "TakeOut"
                ))
            }

            else -> restaurantClosed
        }
    }

    private fun containsPodType(
        pointOfDistributionList: List<RestaurantService>,
        pod: Int
    ): Boolean {
        // Linear scan; an empty list returns false.
        if (!AppCoreUtils.isEmpty(pointOfDistributionList)) {
            for (restaurantService in pointOfDistributionList) {
                if (restaurantService.podType == pod) {
                    return true
                }
            }
        }
        return false
    }

    private fun isRestaurantClosed(podId: Int): Boolean {
        // This is false whenever the status check is disabled, so curbside and drive-thru are then
        // treated as open, and in-store is treated as open when isSaleTypeClosed falls through to
        // it.
        return DataSourceHelper.getRestaurantModuleInteractor().isRestaurantStatusCheckEnabled()
                && DataSourceHelper.getStoreHelper().isRestaurantClosed(podId, getRestaurant())
    }

    private fun updateServiceFlags(
        restaurantServices: List<RestaurantService>
    ) {
        for (restaurantService in restaurantServices) {
            val podType = restaurantService.podType
            // Curbside is inferred from a COLD_KIOSK service, but only when
            // isCashPaymentForCurbside is false.
            val curbsideCondition = (((podType == AppCoreConstants.OrderPointOfDistribution.COLD_KIOSK.integerValue())
                    && !isCashPaymentForCurbside()))

            when (podType) {
                AppCoreConstants.OrderPointOfDistribution.FRONT_COUNTER.integerValue() -> {
                    // Records the front-counter pod type for the table service entry.
                    frontCounterPodType = podType
                    hasInStoreService = true
                }
                AppCoreConstants.OrderPointOfDistribution.DRIVE_THRU.integerValue() -> {
                    hasDriveThruService = true
                }
                else -> {
                    if (curbsideCondition) {
                        hasCurbsideService = true
                    }
                }
            }
        }
        // Runs once after the loop, and relies on checkInValidationEngine already being set.
        updateTableServiceFlags()
    }

    private fun getCurbsidePointOfDelivery(restaurantService: RestaurantService): PointOfDelivery {
        // A closed curbside is mapped from the engine's store status: no reopen time gives NO_MSG,
        // isShowTomorrow gives REOPEN_TOMORROW and anything else gives WITH_REOPEN_TIME; unlike
        // drive-thru, closeOpenTimeText is not updated here.
        if (!isRestaurantClosed(restaurantService.podType)) {
            return PointOfDelivery.CURBSIDE
        } else {
            val storeStatusObject = checkInValidationEngine.getStoreStatusObject(restaurantService.podType)
            return when {
                storeStatusObject.closeOpenTime == null -> {
                    PointOfDelivery.CURBSIDE_CLOSED_NO_MSG
                }
                storeStatusObject.isShowTomorrow -> {
                    PointOfDelivery.CURBSIDE_CLOSED_REOPEN_TOMORROW
                }
                else -> {
                    PointOfDelivery.CURBSIDE_CLOSED_WITH_REOPEN_TIME
                }
            }
        }
    }

    private fun getDriveThruPointOfDelivery(restaurantService: RestaurantService): PointOfDelivery? {

        val podDelivery: PointOfDelivery
        if (!isRestaurantClosed(restaurantService.podType)) {
            podDelivery = PointOfDelivery.DRIVE_THRU
        } else {

            // Uses the same mapping as curbside, but the reopen time is also stored in
            // closeOpenTimeText in the two cases that have one.
            val storeStatusObject = checkInValidationEngine.getStoreStatusObject(restaurantService.podType)
            podDelivery = when {
                storeStatusObject.closeOpenTime == null -> {
                    PointOfDelivery.DRIVE_THRU_CLOSED_NO_MSG
                }

                storeStatusObject.isShowTomorrow -> {
                    closeOpenTimeText = storeStatusObject.closeOpenTime
                    PointOfDelivery.DRIVE_THRU_CLOSED_REOPEN_TOMORROW
                }
                else -> {
                    closeOpenTimeText = storeStatusObject.closeOpenTime
                    PointOfDelivery.DRIVE_THRU_CLOSED_WITH_REOPEN_TIME
                }
            }
        }

        // The check-in rule applies to open and closed drive-thru alike.
        return if (isCheckinAllowed(podDelivery)) {
            podDelivery
        } else null
    }

    private fun getInStorePointOfDelivery(restaurantService: RestaurantService): PointOfDelivery {
        // In-store closure follows the sale-type rules of isSaleTypeClosed rather than
        // isRestaurantClosed alone.
        if (!isSaleTypeClosed(restaurantService.podType)) {
            return PointOfDelivery.IN_STORE
        } else {
            val storeStatusObject = checkInValidationEngine.getStoreStatusObject(restaurantService.podType)
            // Branch order matters: an OPEN status with no reopen time also has a null
            // closeOpenTime, so it must be tested before the NO_MSG case, and it falls back to
            // today's POD opening hours.
            return when {
                ((storeStatusObject.status != null) && (storeStatusObject.status
                        == StoreStatusInfo.StoreCurrentStatus.OPEN) && (storeStatusObject.closeOpenTime
                        == null)) -> {
                    getOpeningHoursDelivery(
                        restaurantService
                    )
                }
                storeStatusObject.closeOpenTime == null -> {
                    PointOfDelivery.IN_STORE_CLOSED_NO_MSG
                }
                storeStatusObject.isShowTomorrow -> {
                    closeOpenTimeText = storeStatusObject.closeOpenTime
                    PointOfDelivery.IN_STORE_CLOSED_REOPEN_TOMORROW
                }
                else -> {
                    closeOpenTimeText = storeStatusObject.closeOpenTime
                    PointOfDelivery.IN_STORE_CLOSED_WITH_REOPEN_TIME
                }
            }
        }
    }

    /**
     * Resets every flag except frontCounterPodType before recomputing; a null restaurant leaves
     * them all false.
     */
    private fun refreshServiceFlags(storeInformation: Restaurant?) {
        hasDriveThruService = false
        hasCurbsideService = false
        hasInStoreService = false
        hasTableService = false
        hasTableServiceLevel2 = false
        if (storeInformation != null) {
            val restaurantServices = StoreHelper.getWeekOpeningHourServices(storeInformation).orEmpty()
            updateServiceFlags(restaurantServices)
        }
    }

    private fun updateTableServiceFlags() {
        // The configured pod code for level-one table service, which is compared with 99 below.
        val tableServiceCode = AppConfigurationManager
            .getConfiguration()
            .getIntForKey("user_interface.order.foundational_pod_code.level1.pod_tableservice")
        val restaurant: Restaurant? = getRestaurant()
        // The level-one check wins over level two. At level one, hasTableService is true only when
        // the configured code is 99; at level two, hasTableServiceLevel2 becomes true with no code
        // check.
        if (checkInValidationEngine.isTableServiceEnabled(restaurant, checkInValidationEngine.isTableServicePODEnabledAtLevel1())) {
            hasTableService = (tableServiceCode == 99)
        } else if (checkInValidationEngine.isTableServiceEnabled(restaurant, checkInValidationEngine.isTableServicePODEnabledAtLevel2())) {
            hasTableServiceLevel2 = true
        }
    }

    companion object {
        /**
         * Bounds used by getOrderFlowSubstring, covering characters 0 to 3 of the short code.
         */
        private const val substringStart = 0
        private const val substringEnd = 4
    }
}
