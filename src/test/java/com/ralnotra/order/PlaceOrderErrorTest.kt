/*
 * Checks that OrderDataSourceConnector turns two exception codes into localized texts, compared
 * against the string resources read through the application. The returned pair holds the message
 * first and the show-dialog flag second, and both codes must come back with the flag false.
 */
package com.ralnotra.order

import android.app.Application
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.order.datasource.OrderDataSourceConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The message a failed order placement shows: a failed 3-D Secure check and the middleware's
 * generic failure get their own texts, without the payment dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaceOrderErrorTest {

    @Test
    fun threeDsAndGenericFailuresTellTheirOwnMessage() {
        val context = RuntimeEnvironment.getApplication()
        // Set before the connector is built so app code reading the shared context finds the test
        // application and its resources.
        ApplicationContext.setContext(context, false)
        val connector = OrderDataSourceConnector()

        val threeDs = connector.getThreeDSLocalizedMessageAndShowDialog(McDException(-1000001))
        assertEquals(context.getString(R.string.adyen_three_ds_error), threeDs.first)
        // False here means the payment dialog is not shown for this code.
        assertFalse(threeDs.second)

        val generic = connector.getThreeDSLocalizedMessageAndShowDialog(McDException(11001))
        assertEquals(context.getString(R.string.error_generic), generic.first)
        assertFalse(generic.second)
    }
}
