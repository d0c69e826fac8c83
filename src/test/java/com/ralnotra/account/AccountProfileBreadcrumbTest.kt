/*
 * Checks that AccountAnalyticsWrapper.trackProfile turns a profile and an AccountProfileBreadcrumb
 * into one named breadcrumb on the analytics backend held by the PerfAnalyticsInteractor
 * singleton. The stub IPAnalytics records only the two-argument recordBreadcrumb calls, so the
 * test reads exactly what was sent, and every other backend call is dropped. The backend is
 * installed at the start of the test and cleared after it, because the singleton outlives the
 * test.
 */
package com.ralnotra.account

import android.content.Context
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.account.network.model.CustomerSubscription
import com.ralnotra.mcdcoreapp.performanalytics.AccountAnalyticsWrapper
import com.ralnotra.mcdcoreapp.performanalytics.IPAnalytics
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs.AccountProfileBreadcrumb
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The profile breadcrumb that the account's profile calls leave: the flow and the customer's subscriptions. */
class AccountProfileBreadcrumbTest {

    /**
     * Each entry is a breadcrumb name with its attributes, kept in call order; the test expects
     * exactly one.
     */
    private val sent = mutableListOf<Pair<String, Map<String, Any>>>()

    private val backend = object : IPAnalytics {
        override fun initialize(context: Context) {}
        override fun recordBreadcrumb(message: String) {}
        // Only this overload records anything, so a breadcrumb sent through any other method
        // leaves the list empty and makes single() fail.
        override fun recordBreadcrumb(name: String, attributes: Map<String, Any>) { sent.add(name to attributes) }
        override fun recordHandledException(e: Exception, attributes: Map<String, Any>) {}
        override fun setUserId(identifier: String) {}
        override fun setInteractionName(identifier: String) {}
        override fun recordStateBreadcrumb(content: String, state: Map<String, Any>) {}
        override fun recordCustomEvent(event: String, attributes: Map<String, Any>) {}
        override fun recordEventBreadcrumb(eventName: String, eventAttributes: Map<String, Any>) {}
    }

    /**
     * Clears the singleton's backend so that later tests in the same process don't write into this
     * test's list.
     */
    @After
    fun tearDown() = PerfAnalyticsInteractor.getInstance().setAnalytics(null)

    @Test
    fun aProfileBreadcrumbCarriesTheFlowAndTheSubscriptionsButNoErrorCodeOnSuccess() {
        PerfAnalyticsInteractor.getInstance().setAnalytics(backend)
        // One subscription with id 24 and status Y; the expected attribute joins them as "24 : Y".
        val loyalty = CustomerSubscription().apply { subscriptionId = "24"; optInStatus = "Y" }
        val profile = CustomerProfile().apply { subscriptions = RealmList(loyalty) }

        AccountAnalyticsWrapper().trackProfile(profile,
            AccountProfileBreadcrumb(AccountProfileBreadcrumb.ProfileUserFlow.ChangeZipCode, null, null))

        // single() fails if the wrapper sent no breadcrumb or more than one.
        val (name, attributes) = sent.single()
        assertEquals("AccountProfile", name)
        assertEquals("Update_Profile_PUT", attributes["AccountProfile"])
        assertEquals("After Changing Zip Code", attributes["Reason"])
        assertEquals("24 : Y", attributes["CustomerProfileSubscriptions"])
        // With both trailing breadcrumb arguments null the call counts as a success, and the
        // ErrorCode key must be absent altogether, not merely empty.
        assertFalse(attributes.containsKey("ErrorCode"))
    }
}
