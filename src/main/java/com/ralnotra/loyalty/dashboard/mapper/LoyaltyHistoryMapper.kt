/*
 * Turns a loyalty transaction history response into rows for a points history list, and builds
 * expiry totals for an expiration summary. mapsTo first buckets raw events by trigger time rounded
 * down to a multiple of 10, summing same-category events within a bucket. It then converts
 * second-based timestamps to milliseconds, drops events outside the last 12 months, and builds
 * each row's texts, accessibility strings and icon. The last bucket of each run is stored through
 * AppCoreUtils and seeds the next run, so events sharing a bucket across successive responses
 * combine. The type id fields and isExpirationShown are set inside mapsTo and read by the
 * description helpers, while mapGroupedHistory sums expiration groups by expiry time and sorts
 * them.
 */
package com.ralnotra.loyalty.dashboard.mapper

import android.content.res.Resources
import com.ralnotra.androidsdk.offer.network.model.ExpirationGroupedHistory
import com.ralnotra.androidsdk.offer.network.model.GroupedTransactionHistory
import com.ralnotra.androidsdk.offer.network.model.LoyaltyTransactionHistory
import com.ralnotra.androidsdk.offer.network.model.LoyaltyTransactionHistoryDetail
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.model.HistoryListModel
import com.ralnotra.loyalty.dashboard.model.McDExpirationGroupedHistory
import com.ralnotra.loyalty.dashboard.model.McDGroupedTransactionHistory
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.DateUtil
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Objects

/**
 * Keeps per-call state in public mutable fields, so the private helpers give results that depend
 * on what mapsTo last assigned.
 */
@Suppress("unused")
class LoyaltyHistoryMapper : ModelMapper<LoyaltyTransactionHistory, List<HistoryListModel>> {
    /**
     * Type ids stay 0 until mapsTo assigns 1 earned, 2 used, 3 awarded, 4 comped, 5 expired and 6
     * adjusted; the helpers compare against these fields, so they only classify events after that
     * assignment.
     */
    var pointsAwardedType: Int = 0
    var pointsCompedType: Int = 0
    var pointsEarnedType: Int = 0
    var pointsExpiredType: Int = 0
    var pointsUsedType: Int = 0
    var pointsAdjustedType: Int = 0
    /**
     * Read from configuration in mapsTo; when true, earned, awarded and comped rows with an expiry
     * date get expiry wording in their description, sign and accessibility text.
     */
    var isExpirationShown = false
    /**
     * Set by convertTimestampFromSecondsToMillis only for trigger times, copied into the next row
     * built by mapHistoryItem and cleared there.
     */
    var isTimestampConverted = false
    /**
     * The last outer entry seen by convertSingleEntryMapToList; it is never cleared, so a run with
     * no buckets keeps and republishes the previous run's entry.
     */
    var lastHistoryEntry: Map.Entry<Long, LinkedHashMap<String, LoyaltyTransactionHistoryDetail>>? = null

    /**
     * Returns an empty list for a null source; rows come out in bucket insertion order, with any
     * bucket seeded from the previous run first.
     */
    override fun mapsTo(source: LoyaltyTransactionHistory?): List<HistoryListModel> {
        if (source == null) {
            return emptyList()
        }

        // Row date and time patterns come from configuration and are read once per call.
        val itemDateFormat = AppConfigurationManager.getInstance().getStringForKey("loyalty.reward.historyItemDateFormat")
        val itemTimeFormat = AppConfigurationManager.getInstance().getStringForKey("loyalty.reward.historyItemTimeFormat")
        // Twelve months before now; only events triggered between this and the current time are
        // kept.
        val startDate = getHistoryStartDate()

        // These must be set before getCombinedEventsHisoryList runs, because bucketing reads them
        // to pick category keys.
        pointsAwardedType = 3
        pointsCompedType = 4
        pointsEarnedType = 1
        pointsExpiredType = 5
        pointsUsedType = 2
        pointsAdjustedType = 6

        isExpirationShown = AppConfigurationManager.getInstance().getBooleanForKey("loyalty.reward.showHistoryExpiration")
        // Sums same-category events that share a 10-unit trigger bucket, so this list can be
        // shorter than the response.
        val historyDetailsList = getCombinedEventsHisoryList(source.transactionHistoryDetails)

        // Records the raw response size, not the size after combining or range filtering.
        AppCoreUtils.setHistoryResponseItemCount(source.transactionHistoryDetails.size)
        val list = ArrayList<HistoryListModel>()

        historyDetailsList.forEach { pointsDetail ->
            if (pointsDetail.expiryDate == 0L) {
                if (pointsDetail.eventTypeId == pointsExpiredType) {
                    pointsDetail.expiryDate = pointsDetail.eventTriggeredTime
                }
            }
            // Converts with isEventTriggeredTime false so the expiry never sets the flag; e.g.
            // 1700000000 becomes 1700000000000.
            pointsDetail.expiryDate = convertTimestampFromSecondsToMillis(pointsDetail.expiryDate, false)
            // Clears a flag left by a previous event that was converted but then dropped as out of
            // range, since otherwise only mapHistoryItem clears it.
            isTimestampConverted = false
            pointsDetail.eventTriggeredTime = convertTimestampFromSecondsToMillis(pointsDetail.eventTriggeredTime, true)
            // The range check runs on the converted milliseconds; see isDateInHistoryRange.
            if (isDateInHistoryRange(Date(pointsDetail.eventTriggeredTime), startDate)) {
                list.add(
                        mapHistoryItem(pointsDetail, "MMMM", itemDateFormat, itemTimeFormat)
                )
            }
        }
        return list
    }

    /**
     * True when any event other than an expiry event has an expiry date; getAccessibilityText uses
     * it to pick the points-expire wording.
     */
    private fun isExpiryDateAvailable(expiryDate: Long, eventId: Int): Boolean {
        return expiryDate != 0L && pointsExpiredType != eventId
    }

    /**
     * Adds one event to the inner map of its time bucket, keyed by category so each category keeps
     * one entry per bucket.
     */
    private fun updateSingleEntryHistoryMap(eventTriggeredTimeModelMap: LinkedHashMap<String, LoyaltyTransactionHistoryDetail>, model: LoyaltyTransactionHistoryDetail) {
        // Models already replaced in a bucket carry this flag and are skipped if fed in again, so
        // their points are not counted twice.
        if (model.isDiscardDuringClubbing) {
            return
        }
        // Earned, awarded and comped share one key and combine with each other; used, expired and
        // adjusted each keep their own key.
        when (model.eventTypeId) {
            pointsEarnedType, pointsAwardedType, pointsCompedType -> updateMapCollectionByTypeAndTime(eventTriggeredTimeModelMap, model, "ALL_EARN_POINTS")
            pointsUsedType -> updateMapCollectionByTypeAndTime(eventTriggeredTimeModelMap, model, "ALL_BURN_POINTS")
            pointsExpiredType -> updateMapCollectionByTypeAndTime(eventTriggeredTimeModelMap, model, "ALL_EXPIRED_POINTS")
            pointsAdjustedType -> updateMapCollectionByTypeAndTime(eventTriggeredTimeModelMap, model, "ALL_ADJUSTED_POINTS")
            else -> {
                // Keys by the current size, e.g. a map with two entries gets key "2", so these
                // events stay separate rows.
                eventTriggeredTimeModelMap[eventTriggeredTimeModelMap.size.toString()] = model
            }
        }
    }

    /**
     * Keeps one model per category key: the newest model survives and carries the running total,
     * while LinkedHashMap keeps the key's original position.
     */
    private fun updateMapCollectionByTypeAndTime(eventTriggeredTimeModelMap: LinkedHashMap<String, LoyaltyTransactionHistoryDetail>,
                                                 model: LoyaltyTransactionHistoryDetail,
                                                 modelType: String) {
        if (eventTriggeredTimeModelMap.containsKey(modelType)) {
            val oldModel = eventTriggeredTimeModelMap[modelType] ?: return
            // Sums as Int; e.g. an earlier entry of 50 and a new 20 give 70.
            val points = oldModel.points.toInt() + model.points.toInt()
            // Only the earn key can hold differing type ids, so a mix such as earned plus comped
            // is relabelled as earned.
            if (eventTriggeredTimeModelMap.containsKey("ALL_EARN_POINTS") && !Objects.equals(oldModel.eventTypeId, model.eventTypeId)) {
                model.eventTypeId = pointsEarnedType
            }
            model.points = points
            // The replaced model is marked so updateSingleEntryHistoryMap ignores it later.
            oldModel.isDiscardDuringClubbing = true
            eventTriggeredTimeModelMap[modelType] = model
        } else {
            eventTriggeredTimeModelMap[modelType] = model
        }
    }

    /**
     * Builds one row from an already converted model; the three format arguments are patterns
     * given to DateUtil.getFormattedDate for the trigger time.
     */
    private fun mapHistoryItem(model: LoyaltyTransactionHistoryDetail, headerMonthFormat: String?, itemDateFormat: String?, itemTimeFormat: String?): HistoryListModel {
        val item = HistoryListModel()
        item.eventTriggeredTime = model.eventTriggeredTime
        item.eventTypeId = model.eventTypeId
        item.eventExpiryDate = model.expiryDate
        // Copies the conversion flag set for this model's trigger time and clears it for the next
        // row.
        if (isTimestampConverted) {
            item.isEventTriggeredTimeConverted = true
            isTimestampConverted = false
        }
        // Expiry events without a date string get a date built from expiryDate; others parse their
        // string with the configured expiration format, or stay null when it is null.
        item.expiryDateStr =
                if (model.eventTypeId == pointsExpiredType && model.expiryDateStr == null) updateExpiryDateStr(model)
                else convertStringToDate(model.expiryDateStr)
        // Points are stored as an absolute value and the sign goes into pointText; e.g. -70 is
        // stored as 70 and shown as "-70".
        if (model.points != null) {
            item.points = Math.abs(model.points.toInt())
            item.pointText = getPointText(model.eventTypeId, item.points, item.expiryDateStr)
        }
        item.headerMonth = DateUtil.getFormattedDate(headerMonthFormat, model.eventTriggeredTime)
        // False only for an expiry event with a nonzero expiry date.
        item.showDateTime = showHistoryDateTime(model.eventTypeId, model.expiryDate)
        item.itemDate = DateUtil.getFormattedDate(itemDateFormat, model.eventTriggeredTime)
        item.itemTime = DateUtil.getFormattedDate(itemTimeFormat, model.eventTriggeredTime)
        item.pointDescription = getPointDescription(model.eventTypeId, model.expiryDate, item.expiryDateStr)
        // Must run after item.expiryDateStr is set, because its wording depends on that date.
        item.pointDescriptionForAccessibility = getAccessibilityDescriptionForPointsExpired(model.expiryDate, model.eventTypeId, item.expiryDateStr)
        // Reads points, itemDate, itemTime and pointDescriptionForAccessibility from item, so it
        // must stay after the steps that set them.
        item.pointExpiryDescriptionForAccessibility = getAccessibilityText(item)
        item.coinImage = AppCoreUtils.getResourcesDrawableId(ApplicationContext.getAppContext(), "stack_coin_image")
        return item
    }

    /**
     * expiryDate is already 13 digits here, so the conversion leaves it unchanged before it
     * round-trips through the MM/dd/yyyy pattern via DateUtil.
     */
    private fun updateExpiryDateStr(model: LoyaltyTransactionHistoryDetail): Date? {
        return DateUtil.parseStringToDate("MM/dd/yyyy", "MM/dd/yyyy", DateUtil.parseDate("MM/dd/yyyy", convertTimestampFromSecondsToMillis(model.expiryDate, false)))
    }

    /**
     * True when there is no expiry date or the event is not an expiry event.
     */
    private fun showHistoryDateTime(eventTypeId: Int, expiryDate: Long): Boolean {
        return expiryDate == 0L || eventTypeId != pointsExpiredType
    }

    /**
     * Expiry events with a date read as expired-on plus the date, earn-type events with a shown
     * expiry read expired or expires on, and every other case reuses the visible description.
     */
    private fun getAccessibilityDescriptionForPointsExpired(expiryDate: Long, eventTypeId: Int, expiryDateStr: Date?): String {
        if (expiryDate != 0L && eventTypeId == pointsExpiredType) {
            return ApplicationContext.getAppContext().resources.getString(R.string.transaction_expired_on) + " " + AccessibilityUtil.convertTimetoString(DateUtil.parseDate("yyyy-MM-dd", expiryDate))
        }
        if (isExpirationShown && expiryDate != 0L && (eventTypeId == pointsAwardedType ||
                        eventTypeId == pointsCompedType || eventTypeId == pointsEarnedType)) {
            return getAccessibilityDescriptionForShowHistory(expiryDateStr)
        }
        return getPointDescription(eventTypeId, expiryDate, expiryDateStr)
    }

    /**
     * Returns an empty string for a null date; a date before now picks the expired-on text, any
     * other the expires-on text.
     */
    private fun getAccessibilityDescriptionForShowHistory(expiryDateStr: Date?): String {
        var dateString = ""
        if (expiryDateStr != null) {
            val text = if (expiryDateStr.before(Date()))
                ApplicationContext.getAppContext().resources.getString(R.string.transaction_expired_on)
            else
                ApplicationContext.getAppContext().resources.getString(R.string.transaction_expires_on)
            dateString = "$text ${AccessibilityUtil.convertTimetoString(DateUtil.parseDate("yyyy-MM-dd", expiryDateStr.time))}"
        }
        return dateString
    }

    /**
     * Flattens the buckets in insertion order and stores the last bucket through AppCoreUtils so
     * the next mapsTo run can add to it.
     */
    private fun convertSingleEntryMapToList(singleEntryHistoryMap: LinkedHashMap<Long, LinkedHashMap<String, LoyaltyTransactionHistoryDetail>>): List<LoyaltyTransactionHistoryDetail> {
        val list = ArrayList<LoyaltyTransactionHistoryDetail>()
        singleEntryHistoryMap.forEach {
            list.addAll(ArrayList(it.value.values))
            lastHistoryEntry = it
        }
        // Publishes a one-entry map holding only the last bucket.
        if (lastHistoryEntry != null) {
            val map = LinkedHashMap<Long, LinkedHashMap<String, LoyaltyTransactionHistoryDetail>>()
            map[lastHistoryEntry?.key.toString().toLong()] = lastHistoryEntry?.value as LinkedHashMap<String, LoyaltyTransactionHistoryDetail>
            AppCoreUtils.setLastHistoryMapEntry(map)
        }
        return list
    }

    /**
     * Groups events by rounded trigger time into a LinkedHashMap of category-keyed maps; it starts
     * from the bucket stored by the previous run, whose models are returned again in the flattened
     * list.
     */
    private fun getCombinedEventsHisoryList(transactionHistoryDetails: List<LoyaltyTransactionHistoryDetail>): List<LoyaltyTransactionHistoryDetail> {
        val singleEntryHistoryMap = LinkedHashMap<Long, LinkedHashMap<String, LoyaltyTransactionHistoryDetail>>()
        val map = AppCoreUtils.getLastHistoryMapEntry<Long, LinkedHashMap<String, LoyaltyTransactionHistoryDetail>>()
        if (AppCoreUtils.isNotEmpty(map)) {
            singleEntryHistoryMap.putAll(map)
        }
        transactionHistoryDetails.forEach {
            val triggeredTimeInMillis = it.eventTriggeredTime
            // Rounds down to a multiple of 10 in the source's unit; e.g. 1005 and 1009 both land
            // in 1000, while 1010 opens a new bucket.
            val triggeredTime = triggeredTimeInMillis - triggeredTimeInMillis % 10L
            val eventTriggeredTimeModelMap = LinkedHashMap<String, LoyaltyTransactionHistoryDetail>()
            // An existing bucket, including one seeded from the previous run, is updated in place.
            if (singleEntryHistoryMap.containsKey(triggeredTime)) {
                val mapsTriggeredTime = singleEntryHistoryMap[triggeredTime]
                updateSingleEntryHistoryMap(mapsTriggeredTime as LinkedHashMap<String, LoyaltyTransactionHistoryDetail>, it)
                singleEntryHistoryMap[triggeredTime] = mapsTriggeredTime
            } else if (triggeredTime > 0L) {
                updateSingleEntryHistoryMap(eventTriggeredTimeModelMap, it)
                singleEntryHistoryMap[triggeredTime] = eventTriggeredTimeModelMap
            }
        }
        return convertSingleEntryMapToList(singleEntryHistoryMap)
    }

    /**
     * Goes back 12 calendar months from the current time via Calendar.add.
     */
    private fun getHistoryStartDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -12)
        val startDate = Date()
        startDate.time = calendar.timeInMillis
        return startDate
    }

    /**
     * Keeps events from endDate, here the start date, up to now inclusive; compareTo yields -1, 0
     * or 1, so the product is non-negative when the event lies between them or equals either end.
     */
    private fun isDateInHistoryRange(eventTrigerredDate: Date, endDate: Date): Boolean {
        // E.g. an event 3 months ago gives 1 * 1 and is kept, 13 months ago gives 1 * -1 and is
        // dropped, and a future event gives -1 * 1 and is dropped.
        return (Date().compareTo(eventTrigerredDate) * eventTrigerredDate.compareTo(endDate) >= 0)
    }

    /**
     * The first branch wins over the type labels, so with expiration shown an earn-type event with
     * an expiry shows only its expiry text; unknown types get an empty string.
     */
    private fun getPointDescription(eventTypeId: Int, expiryDate: Long, expiryDateStr: Date?): String {
        return when {
            isExpirationShown && expiryDate != 0L && (eventTypeId == pointsAwardedType ||
                    eventTypeId == pointsCompedType || eventTypeId == pointsEarnedType) -> {
                getPointsDescriptionWIthExpiryDate(expiryDateStr)
            }
            eventTypeId == pointsAwardedType -> ApplicationContext.getAppContext().resources.getString(R.string.loyalty_points_awarded)
            eventTypeId == pointsCompedType -> ApplicationContext.getAppContext().resources.getString(R.string.loyalty_points_comped)
            eventTypeId == pointsEarnedType -> ApplicationContext.getAppContext().resources.getString(R.string.loyalty_points_earned)
            // Expiry events use the expired-on or expires-on text when both the date and its
            // parsed form exist, else the plain expired label.
            eventTypeId == pointsExpiredType -> getPointDescriptionForExpiredPoints(expiryDate, expiryDateStr)
            eventTypeId == pointsUsedType -> ApplicationContext.getAppContext().resources.getString(R.string.loyalty_points_used)
            eventTypeId == pointsAdjustedType -> ApplicationContext.getAppContext().resources.getString(R.string.loyalty_points_adjusted)
            else -> ""
        }
    }

    private fun getPointDescriptionForExpiredPoints(expiryDate: Long, expiryDateStr: Date?): String {
        if (expiryDate != 0L && expiryDateStr != null) {
            val stringId = if (expiryDateStr.before(Date()))
                R.string.transaction_expired_on
            else
                R.string.transaction_expires_on
            return getPointDescriptionString(stringId, expiryDateStr)
        }
        return ApplicationContext.getAppContext().resources.getString(R.string.loyalty_points_expired)
    }

    /**
     * Returns an empty string for a null date; otherwise the resource text followed by the date in
     * the configured expiration format.
     */
    private fun getPointDescriptionString(stringId: Int, expiryDateStr: Date?): String {
        if (expiryDateStr == null) {
            return ""
        }
        val expirationDateFormat = AppConfigurationManager.getInstance().getStringForKey("loyalty.reward.showHistoryExpirationDateFormat")
        return "${ApplicationContext.getAppContext().resources.getString(stringId)} ${DateUtil.getFormattedDate(expirationDateFormat, expiryDateStr.time)}"
    }

    /**
     * Expired, used and adjusted always get a minus, and earn types get one too when expiration is
     * shown and their expiry date has passed.
     */
    private fun getPointText(eventTypeId: Int, points: Int, expiryDate: Date?): String {
        return when {
            eventTypeId == pointsExpiredType || eventTypeId == pointsUsedType || eventTypeId == pointsAdjustedType -> "-$points"
            // E.g. 70 earned points whose expiry date is before now, with expiration shown, give
            // "-70".
            isExpirationShown && expiryDate != null && expiryDate.before(Date()) -> "-$points"
            else -> "+$points"
        }
    }

    /**
     * Same past-or-future choice as getPointDescriptionForExpiredPoints but without the expiryDate
     * check; a null date gives an empty string.
     */
    private fun getPointsDescriptionWIthExpiryDate(expiryDateStr: Date?): String {
        if (expiryDateStr != null) {
            val stringId = if (expiryDateStr.before(Date())) {
                R.string.transaction_expired_on
            } else {
                R.string.transaction_expires_on
            }
            return getPointDescriptionString(stringId, expiryDateStr)
        }
        return ""
    }

    /**
     * Treats any value with fewer than 13 decimal digits as seconds and multiplies by 1000; values
     * with 13 or more digits pass through, and 0 stays 0.
     */
    private fun convertTimestampFromSecondsToMillis(timeStamp: Long, isEventTriggeredTime: Boolean): Long {
        var time = timeStamp
        if (time.toString().length < 13) {
            // Only trigger times set the flag, which mapHistoryItem then copies onto the row.
            if (isEventTriggeredTime) {
                isTimestampConverted = true
            }
            time *= 1000
        }
        return time
    }

    /**
     * Parses with DateUtil.parseStringToDate using the configured expiration date format and
     * MM/dd/yyyy.
     */
    private fun convertStringToDateFormat(expiryDateStr: String): Date? {
        val expirationDateFormat =
                AppConfigurationManager.getInstance().getStringForKey("loyalty.reward.showHistoryExpirationDateFormat")
        return DateUtil.parseStringToDate(expirationDateFormat, "MM/dd/yyyy", expiryDateStr)
    }

    /**
     * Null in, null out.
     */
    private fun convertStringToDate(expiryDateStr: String?): Date? {
        return expiryDateStr?.let {
            convertStringToDateFormat(it)
        }
    }

    /**
     * Returns null when the group has no date string or parsing yields null; otherwise expired-on
     * for a past date or expires_on for a later one, followed by the date in itemDateFormat.
     */
    private fun getExpiryStringForGroupedHistory(expirationGroupedHistory: ExpirationGroupedHistory, resources: Resources, itemDateFormat: String?): String? {
        val dateString = expirationGroupedHistory.expiryDateStr
        val convertedStringDate = if (dateString != null) convertStringToDateFormat(expirationGroupedHistory.expiryDateStr) else null
        if (convertedStringDate != null) {
            val expiredStr = if (convertedStringDate.before(Date())) {
                resources.getString(R.string.transaction_expired_on)
            } else {
                resources.getString(R.string.expires_on)
            }
            val formattedDateStr = DateUtil.getFormattedDate(itemDateFormat, convertedStringDate.time)
            return "$expiredStr $formattedDateStr"
        }
        return null
    }

    /**
     * Converts each group's expiry to milliseconds in place, combines groups with equal expiry by
     * summing points, and returns them from earliest expiry.
     */
    fun mapGroupedHistory(groupedTransactionHistory: GroupedTransactionHistory): McDGroupedTransactionHistory {
        val groupedHistory = McDGroupedTransactionHistory()
        val mcDExpirationGroupedHistoryMap: MutableMap<Long, McDExpirationGroupedHistory> = LinkedHashMap()
        val mcDExpirationGroupedHistoryList = ArrayList<McDExpirationGroupedHistory>()
        if (AppCoreUtils.isNotEmpty(groupedTransactionHistory.expirationGroupedHistory)) {
            for (expirationGroupedHistory in groupedTransactionHistory.expirationGroupedHistory) {
                expirationGroupedHistory.expiryDate = convertTimestampFromSecondsToMillis(expirationGroupedHistory.expiryDate, false)
                // For a repeated expiry only points add up; the first group's date strings and
                // numberOfTransactions are kept.
                if (mcDExpirationGroupedHistoryMap.containsKey(expirationGroupedHistory.expiryDate)) {
                    val mcDExpirationGroupedHistory = mcDExpirationGroupedHistoryMap[expirationGroupedHistory.expiryDate]
                    if (mcDExpirationGroupedHistory != null) {
                        // E.g. two groups at the same expiry with 30 and 20 points become one with
                        // 50.
                        mcDExpirationGroupedHistory.points = mcDExpirationGroupedHistory.points + expirationGroupedHistory.points.toInt()
                        mcDExpirationGroupedHistoryMap[expirationGroupedHistory.expiryDate] = mcDExpirationGroupedHistory
                    }
                } else {
                    val mcDExpirationGroupedHistory = McDExpirationGroupedHistory()
                    mcDExpirationGroupedHistory.expiryDateString = getExpiryStringForGroupedHistory(expirationGroupedHistory,
                            ApplicationContext.getAppContext().resources,
                            AppConfigurationManager.getInstance().getStringForKey("loyalty.reward.showHistoryExpirationDateFormat"))
                    mcDExpirationGroupedHistory.expiryDate = expirationGroupedHistory.expiryDate
                    mcDExpirationGroupedHistory.numberOfTransactions = expirationGroupedHistory.numberOfTransactions
                    mcDExpirationGroupedHistory.points = expirationGroupedHistory.points
                    mcDExpirationGroupedHistory.expiryDateStr = convertStringToDate(expirationGroupedHistory.expiryDateStr)
                    mcDExpirationGroupedHistoryMap[expirationGroupedHistory.expiryDate] = mcDExpirationGroupedHistory
                }
            }
        }

        // LinkedHashMap keeps first-seen order; the sort below then orders by expiry.
        mcDExpirationGroupedHistoryMap.forEach { (_, value) -> mcDExpirationGroupedHistoryList.add(value) }

        //Sorting the list by expiryDate
        val mcDExpirationGroupedHistoryComparator = Comparator<McDExpirationGroupedHistory> { item1, item2 ->
            item1.expiryDate.compareTo(item2.expiryDate)
        }
        mcDExpirationGroupedHistoryList.sortWith(mcDExpirationGroupedHistoryComparator)
        groupedHistory.mcDExpirationGroupedHistoryList = mcDExpirationGroupedHistoryList
        return groupedHistory
    }

    /**
     * Spoken form: the points, the points currency label, then the accessibility description.
     */
    private fun getAccessibilityTextForEvent(model: HistoryListModel): String {
        return "${model.points} ${ApplicationContext.getAppContext().resources.getString(R.string.loyalty_acs_currency_points)} ${model.pointDescriptionForAccessibility}"
    }

    /**
     * A nonzero expiry on a non-expiry event gets the points-expire wording; otherwise a zero
     * expiry adds "on" with date and time, and what remains, an expiry event with a date, gets
     * only the base text.
     */
    private fun getAccessibilityText(model: HistoryListModel): String {
        val resources = ApplicationContext.getAppContext().resources
        return when {
            isExpiryDateAvailable(model.eventExpiryDate, model.eventTypeId) -> {
                getAccessibilityForPointsExpire(model.eventExpiryDate, model.points, model.eventTriggeredTime, model.expiryDateStr)
            }
            showHistoryDateTime(model.eventTypeId, model.eventExpiryDate) -> {
                getAccessibilityTextForEvent(model) + " " + resources.getString(R.string.loyalty_history_item_on_txt) + " " +
                        model.itemDate + "\n" + model.itemTime
            }
            else -> {
                getAccessibilityTextForEvent(model)
            }
        }
    }

    /**
     * Always uses the earned label for the trigger part; with expiration shown the expiry part
     * comes from expiryDateStr and is left out when it is null, otherwise the raw expiryDate
     * follows the points-expire text.
     */
    private fun getAccessibilityForPointsExpire(expiryDate: Long, points: Int, eventTriggeredTime: Long, expiryDateStr: Date?): String {
        val resources = ApplicationContext.getAppContext().resources
        if (isExpirationShown) {
            expiryDateStr?.let {
                val text = if (expiryDateStr.before(Date()))
                    resources.getString(R.string.transaction_expired_on)
                else
                    resources.getString(R.string.transaction_expires_on)
                return "$points ${resources.getString(R.string.loyalty_acs_currency_points)} ${getAccessibilityForPointsEarn(resources, eventTriggeredTime)} $text ${DateUtil.getFormattedDate("MMMM dd, yyyy", expiryDateStr.time)}"
            } ?: return "$points ${resources.getString(R.string.loyalty_acs_currency_points)} ${getAccessibilityForPointsEarn(resources, eventTriggeredTime)}"
        } else {
            return "$points ${resources.getString(R.string.loyalty_acs_currency_points)} ${getAccessibilityForPointsEarn(resources, eventTriggeredTime)} ${resources.getString(R.string.acs_points_expire)} ${resources.getString(R.string.loyalty_history_item_on_txt)} ${DateUtil.getFormattedDate("MMMM dd, yyyy", expiryDate)}"
        }
    }

    /**
     * Earned label, the "on" text, then the trigger time as month, day and 12-hour time.
     */
    private fun getAccessibilityForPointsEarn(resources: Resources, eventTriggeredTime: Long): String {
        return resources.getString(R.string.loyalty_points_earned) + " " + resources.getString(R.string.loyalty_history_item_on_txt) + " " +
                DateUtil.getFormattedDate("MMMM dd, hh:mm a", eventTriggeredTime)
    }
}
