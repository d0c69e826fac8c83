/*
 * Opens the add-card screen directly with a client key and a card payment method bundled in its
 * extras. The test then types only a name and a number, taps save, and checks that the screen
 * stays open with the expiry and security code fields marked and the number not marked. Each test
 * signs a customer in first and logs out afterwards, so every run starts from the same account
 * state.
 */
package com.ralnotra.payments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.adyen.checkout.card.CardView
import com.ralnotra.androidsdk.account.AccountManager
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.payments.ui.activity.AdyenCardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/**
 * The add-card screen's check of an incomplete card. Adding a card from the start (Profile, Payment
 * methods, Add new card; declined) is PaymentMethodsFromAccountTest's; here the screen is opened as that
 * list opens it: with the provider's client key and card method in the extras.
 */
@RunWith(RobolectricTestRunner::class)
class AdyenCardDeclineTest {

    @Before
    fun setUp() {
        TestBackend.signIn("Card")
    }

    @After
    fun tearDown() {
        // The logout runs on its own thread and get() waits for it, so the blocking call stays off
        // the test thread and the next test starts signed out.
        Executors.newSingleThreadExecutor().submit { AccountManager.createAccountRequest().logout().blockingGet() }.get()
    }

    private fun openCardScreen(): AdyenCardActivity {
        val provider = Bundle()
        provider.putString("ADYEN_CLIENT_KEY", "test_client_key")
        // The payment method is passed as a JSON string of type "scheme", nested with the client
        // key inside the "EXTRAS_PAYMENT_BUNDLE" bundle.
        provider.putString("ADYEN_PAYMENT_PROVIDER", "{\"type\":\"scheme\",\"name\":\"Credit Card\"}")
        val intent = Intent().putExtra("EXTRAS_PAYMENT_BUNDLE", provider)
        // setup() takes the activity through create, start and resume, and idle() then drains
        // queued main-looper work so the card form exists before its fields are read.
        val activity = Robolectric.buildActivity(AdyenCardActivity::class.java, intent).setup().get()
        UserDriver.idle()
        return activity
    }

    private fun fields(activity: Activity): List<EditText> {
        val form = activity.findViewById<CardView>(R.id.adyen_card_view)
        // Casts every direct child of the card view to EditText in order, so a child of any other
        // type throws ClassCastException; the test's destructuring needs at least four children.
        return (0 until form.childCount).map { form.getChildAt(it) as EditText }
    }

    @Test
    fun anIncompleteCardIsMarkedAndNotSent() {
        val activity = openCardScreen()
        val (name, number, expiry, code) = fields(activity)
        UserDriver.type(name, "Ada Card")
        UserDriver.type(number, "4111 1111 1111 1111")
        UserDriver.tap(activity.findViewById<Button>(R.id.adyenCardSaveButton))
        // The pause gives work running off the main thread time to post its results before idle()
        // drains the main looper and the errors are read.
        Thread.sleep(300)
        UserDriver.idle()
        assertFalse(activity.isFinishing)
        assertNotNull(expiry.error)
        assertNotNull(code.error)
        // The number typed is complete, so only the two untouched fields carry an error.
        assertEquals(null, number.error)
    }
}
