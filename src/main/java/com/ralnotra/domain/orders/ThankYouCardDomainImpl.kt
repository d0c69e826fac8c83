/*
 * Decides when the post-order thank-you card may appear, and schedules the order's switch to
 * fulfilled. Both use the creation time held in the order flow's LiveData state. The creation time
 * is parsed with a fixed pattern whose trailing Z is a literal, so the text is read as a local
 * date-time and then pinned to UTC. canShowThankYouCard checks the time window, and
 * isThankYouCardEligible adds a fulfilled-state check on top of it. isThankYouCardVisible looks
 * only at failure states.
 */
package com.ralnotra.domain.orders

import android.os.CountDownTimer
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.order_2_0.network.model.OrderSummary
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowDomainImpl
import com.ralnotra.domain.flows.OrderFlowState
import com.ralnotra.domain.flows.OrderState
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ThankYouCardDomainImpl @Inject constructor() : ThankYouCardDomain {

    override fun bindOrderFlow(orderFlow: OrderFlowDomain) = startTimerForThankYouOrderHero(orderFlow)

    /**
     * The target is ten minutes after creation: for an order created three minutes ago,
     * timeRemaining is 600000 − 180000 = 420000 ms. For an older order the value is zero or
     * negative, and CountDownTimer then calls onFinish right after start. creationTime must be
     * present and match the pattern, because no parse error is caught here.
     */
    fun startTimerForThankYouOrderHero(orderFlowDomain: OrderFlowDomain) {
        val orderFlowState =
        orderFlowDomain.flowStateLiveData.value as OrderFlowState?
        val dateTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'")
        val orderTimeMS = LocalDateTime.parse(
            orderFlowState?.creationTime,
            dateTimeFormatter
        ).atZone(ZoneId.of("UTC")).toInstant().toEpochMilli()
        val timeRemaining =
            TimeUnit.MINUTES.toMillis(10) + orderTimeMS - System.currentTimeMillis()
        // Marks the order as fulfilled ten minutes after its creation time.
        object : CountDownTimer(timeRemaining, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            // A fresh OrderSummary, with only orderState set here, is handed to the flow domain.
            override fun onFinish() {
                val orderSummary = OrderSummary()
                orderSummary.orderState = OrderState.FULFILLED.value
                orderFlowDomain.setOrderSummary(orderSummary)
            }
        }.start()
    }

    override fun isThankYouCardVisible(orderFlowDomain: OrderFlowDomain): Boolean {
        return (OrderFlowDomainImpl.failureStates.contains(orderFlowDomain.currentState)
                || OrderFlowDomainImpl.failureStates.contains(orderFlowDomain.orderState))
    }

    /**
     * Both conditions must hold: the order is inside the expiry window, and either the order or
     * the order summary is FULFILLED. A missing state on either side counts as not fulfilled.
     */
    override fun isThankYouCardEligible(orderFlowDomain: OrderFlowDomain): Boolean {
        val orderFlowState =
        orderFlowDomain.flowStateLiveData.value as OrderFlowState?
        return canShowThankYouCard(orderFlowDomain) && (orderFlowState?.order?.state.equals(
            OrderState.FULFILLED.value
        ) || orderFlowState?.orderSummary?.orderState == OrderState.FULFILLED.value)
    }

    /**
     * The configured expiry is extended by ten minutes, so a configured 30 gives a 40-minute
     * window from creation. A missing creation time becomes the "0" sentinel, which
     * isOrderTimeWithinExpiry rejects.
     */
    override fun canShowThankYouCard(orderFlowDomain: OrderFlowDomain): Boolean {
        val expiryInMinutes =
            AppConfigurationManager.getConfiguration().getIntForKey("ordering.foundational.thank_you_card_expiry") + 10
        val orderFlowState =
        orderFlowDomain.flowStateLiveData.value as OrderFlowState?
        val orderCompletionTimeMS = orderFlowState?.creationTime ?: "0"
        return isOrderTimeWithinExpiry(orderCompletionTimeMS, expiryInMinutes)
    }

    fun isOrderTimeWithinExpiry(
        lastOrderTime: String,
        thankYouCardExpiration: Int,
    ): Boolean {
        if (lastOrderTime == "0") return false
        var canShow = false
        try {
            val dateTimeFormatter: DateTimeFormatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'")
            val orderTimeMS = LocalDateTime.parse(lastOrderTime, dateTimeFormatter)
            val currentTimeMS: Long = System.currentTimeMillis()
            val thankYouCardExpiryTime: Long =
                orderTimeMS.atZone(ZoneId.of("UTC")).toInstant().toEpochMilli() + TimeUnit.MINUTES.toMillis(
                    thankYouCardExpiration.toLong()
                )
            // The comparison is strict: with creation at 12:00:00 UTC and 40 minutes, the card
            // shows until just before 12:40:00 but not at 12:40:00 itself.
            if (currentTimeMS < thankYouCardExpiryTime) {
                canShow = true
            }
        } catch (dateTimeParseException: DateTimeParseException) {
            McDLog.d(dateTimeParseException)
            PerfAnalyticsInteractor.getInstance().recordError(dateTimeParseException, null)
            return false
        }
        return canShow
    }

    companion object
}
