package com.ralnotra.payments

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.adyen.checkout.card.CardView
import com.google.gson.Gson
import com.ralnotra.account.activity.AccountActivity
import com.ralnotra.account.datasource.AccountDataSourceConnector
import com.ralnotra.androidsdk.account.AccountManager
import com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.app.TestBackend
import com.ralnotra.app.UserDriver
import com.ralnotra.app.UserDriver.awaitTrue
import com.ralnotra.app.UserDriver.row
import com.ralnotra.app.UserDriver.shown
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.payments.ui.activity.AdyenCardActivity
import com.ralnotra.payments.ui.activity.PaymentSelectorActivity
import com.ralnotra.payments.ui.fragment.PaymentMethodsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.concurrent.Executors

/**
 * The signed-in customer's payment methods from the app's start (More, Profile, "Payment methods"):
 * the cards the server stand-in holds for the customer are listed, and a card added with "Add new card"
 * is declined by the payment stand-in, which the list tells in the app's words; an add that the
 * provider reports successful is told as added once the list reads the raised card count.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsFromAccountTest {

    @After
    fun signOut() {
        if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn()) {
            Executors.newSingleThreadExecutor().submit { AccountManager.createAccountRequest().logout().blockingGet() }.get()
        }
    }

    @Test
    fun theStoredCardsAreListedAndANewCardIsDeclinedWithTheAppsMessage() {
        val email = TestBackend.signIn("Pay")
        val backend = TestBackend.start()
        backend.storePaymentCard(email, "Visa 1111", "VISA")
        backend.storePaymentCard(email, "Mastercard 4444", "MC")

        val methods = openPaymentMethods()
        val list = methods.findViewById<ListView>(R.id.paymentMethodSavedCardsDisplay)
        awaitTrue("the stored cards listed") { list.adapter != null && list.adapter.count == 2 }
        assertEquals(listOf("Visa 1111", "Mastercard 4444"), shown(list).filter { it.isNotBlank() })

        UserDriver.tap(methods.findViewById(R.id.paymentMethodAddPaymentViewTap))
        val cardScreen = UserDriver.nextActivity(methods) as AdyenCardActivity
        val form = cardScreen.findViewById<CardView>(R.id.adyen_card_view)
        val fields = (0 until form.childCount).map { form.getChildAt(it) as EditText }
        // A malformed card stays on the form, its fields marked with the form's messages.
        listOf("Ada Card", "4111 11", "13/99", "737").forEachIndexed { i, text -> UserDriver.type(fields[i], text) }
        UserDriver.tap(cardScreen.findViewById(R.id.adyenCardSaveButton))
        assertEquals(listOf(null, "Invalid card number", "Invalid expiry date", null), fields.map { it.error?.toString() })
        assertFalse(cardScreen.isFinishing)
        listOf("Ada Card", "4111 1111 1111 1111", "03/30", "737").forEachIndexed { i, text -> UserDriver.type(fields[i], text) }
        UserDriver.tap(cardScreen.findViewById(R.id.adyenCardSaveButton))
        awaitTrue("the card screen closed") { cardScreen.isFinishing }
        // The system hands the card screen's result back to the list, which tells the payment stand-in's decline.
        shadowOf(methods).receiveResult(cardScreen.intent, shadowOf(cardScreen).resultCode, shadowOf(cardScreen).resultIntent)
        UserDriver.idle()
        val notice = methods.window.decorView.findViewById<TextView>(com.ralnotra.mcdcoreapp.R.id.notification_text)
        assertTrue("the decline's message shown", notice != null && notice.isShown)
        assertEquals(methods.getString(R.string.mw_error_50064), notice.text.toString())
        assertEquals(2, list.adapter.count)
    }

    @Test
    fun aSuccessfulAddThatRaisesTheCardCountIsToldAsAdded() {
        val email = TestBackend.signIn("Add")
        val backend = TestBackend.start()
        backend.storePaymentCard(email, "Visa 3333", "VISA")

        val methods = openPaymentMethods()
        val list = methods.findViewById<ListView>(R.id.paymentMethodSavedCardsDisplay)
        awaitTrue("the stored card listed") { list.adapter != null && list.adapter.count == 1 }
        // The provider stores the new card (the payment stand-in declines new cards, so the server
        // stand-in holds it) and the cached wallet is expired; the system hands the add's success
        // back to the list, which reads the wallet anew.
        backend.storePaymentCard(email, "Mastercard 5555", "MC")
        UserDriver.onWorker { AccountDataSourceConnector.getInstance().invalidatePaymentCache().blockingGet() }
        methods.supportFragmentManager.findFragmentById(R.id.payments_selector_container)!!
            .onActivityResult(1001, Activity.RESULT_OK, Intent().putExtra("EXTRAS_IS_PAYMENT_SUCCESS", true))
        awaitTrue("both cards listed") { list.adapter.count == 2 }
        val notice = methods.window.decorView.findViewById<TextView>(com.ralnotra.mcdcoreapp.R.id.notification_text)
        assertTrue("the add's notice shown", notice != null && notice.isShown)
        assertEquals(methods.getString(R.string.payment_card_added), notice.text.toString())
    }

    @Test
    fun aStoredCardRemovedInEditModeLeavesTheList() {
        val email = TestBackend.signIn("Del")
        val backend = TestBackend.start()
        backend.storePaymentCard(email, "Visa 2222", "VISA")
        backend.storePaymentCard(email, "Amex 0005", "AMEX")

        val methods = openPaymentMethods()
        val list = methods.findViewById<ListView>(R.id.paymentMethodSavedCardsDisplay)
        awaitTrue("the stored cards listed") { list.adapter != null && list.adapter.count == 2 }
        val edit = methods.findViewById<TextView>(R.id.paymentMethodEditButton)
        UserDriver.tap(edit)
        assertEquals(methods.getString(R.string.common_done), edit.text.toString())

        UserDriver.tap(list.getChildAt(0).findViewById(R.id.paymentMethodRemoveButton))
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(methods.getString(R.string.payment_remove_card_body, "Visa 2222"), shadowOf(confirm).message.toString())
        UserDriver.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE))
        awaitTrue("the removed card gone") { list.adapter.count == 1 }
        assertEquals(listOf("Amex 0005"), shown(list).filter { it.isNotBlank() && it != methods.getString(R.string.payment_remove_card_delete_card) })

        // Back to the profile and Payment methods again: the list is read anew, without the removed card.
        UserDriver.pressBack(methods)
        val again = paymentMethodsFrom(profile!!)
        val listAgain = again.findViewById<ListView>(R.id.paymentMethodSavedCardsDisplay)
        awaitTrue("the cards listed again") { listAgain.adapter != null && listAgain.adapter.count > 0 }
        UserDriver.idle()
        assertEquals(listOf("Amex 0005"), shown(listAgain).filter { it.isNotBlank() })
    }

    @Test
    fun aWalletsLinkedAccountIsListedOnce() {
        val methods = openWithOneCard("Acct", "Visa 6666")
        val list = methods.findViewById<ListView>(R.id.paymentMethodSavedCardsDisplay)
        // The wallet as the server sends one with a linked account besides the card and its provider.
        val wallet = Gson().fromJson("""{"paymentCards":[{"nickName":"Visa 6666","schema":"VISA"}],
            "paymentAccounts":[{"nickName":"Klarna","schema":"KlarnaPayNow","paymentMethodVariant":"KlarnaPayNow"}],
            "paymentProviders":[{"components":[{"uiPaymentMethods":[{"type":"scheme"}]}]}]}""", PaymentWallet::class.java)
        fragmentOf(methods).onWalletSelected(wallet)
        UserDriver.idle()
        assertEquals(2, list.adapter.count)
    }

    @Test
    fun aKlarnaAccountAddedIsToldAsAdded() {
        val methods = openWithOneCard("Klarna", "Visa 7777")
        // The system hands the Klarna account screen's success (request 1003, result 8000) back to the list.
        val result = DataPassUtils.getInstance().putData(KlarnaRedirectResult())
        fragmentOf(methods).onActivityResult(1003, 8000, Intent().putExtra("klarnaRedirectResult", result))
        UserDriver.idle()
        val notice = methods.window.decorView.findViewById<TextView>(com.ralnotra.mcdcoreapp.R.id.notification_text)
        assertEquals(methods.getString(R.string.Klarna_added), notice?.text?.toString())
    }

    /** A signed-in customer with one stored card, on Payment methods with the card listed. */
    private fun openWithOneCard(name: String, card: String): PaymentSelectorActivity {
        val email = TestBackend.signIn(name)
        TestBackend.start().storePaymentCard(email, card, "VISA")
        val methods = openPaymentMethods()
        val list = methods.findViewById<ListView>(R.id.paymentMethodSavedCardsDisplay)
        awaitTrue("the stored card listed") { list.adapter != null && list.adapter.count == 1 }
        return methods
    }

    private fun fragmentOf(methods: PaymentSelectorActivity) =
        methods.supportFragmentManager.findFragmentById(R.id.payments_selector_container) as PaymentMethodsFragment

    private var profile: AccountActivity? = null

    /** From the app's start: More, its "Profile" row, then the profile's "Payment methods". */
    private fun openPaymentMethods(): PaymentSelectorActivity {
        val home = UserDriver.startHome()
        UserDriver.tap(home.findViewById(MORE_TAB))
        val more = UserDriver.nextActivity(home)!!
        UserDriver.tap(row(more.window.decorView, "Profile")!!)
        profile = UserDriver.nextActivity(more) as AccountActivity
        return paymentMethodsFrom(profile!!)
    }

    private fun paymentMethodsFrom(profile: AccountActivity): PaymentSelectorActivity {
        UserDriver.tap(profile.findViewById(R.id.yourProfilePaymentMethodButton))
        return UserDriver.nextActivity(profile) as PaymentSelectorActivity
    }

    companion object {
        const val MORE_TAB = 7
    }
}
