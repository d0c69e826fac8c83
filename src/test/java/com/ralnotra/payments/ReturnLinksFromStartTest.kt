package com.ralnotra.payments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.app.UserDriver
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.payments.ui.activity.KlarnaHandlerActivity
import com.ralnotra.payments.ui.activity.ThreeDsHandlerActivity
import com.ralnotra.payments.ui.fragment.RedirectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The payment provider's return links, as the system hands them to the app after the provider's
 * page (a VIEW intent): the Klarna and the 3-D Secure returns open their screens, which read the
 * answer through the redirect step; the payment stand-in declines, so the Klarna screen closes and
 * the 3-D Secure screen reports the card as not verified.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnLinksFromStartTest {

    private fun open(link: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val screen = Class.forName(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(screen, intent.setClassName(app, screen.name)).setup().get()
        UserDriver.idle()
        return activity
    }

    @Test
    fun theKlarnaAndThreeDsReturnsOpenTheirScreensAndEndDeclined() {
        UserDriver.startHome()

        val klarna = open("exampleapp://klarna_return?redirectResult=abc")
        assertTrue(klarna is KlarnaHandlerActivity)
        assertTrue((klarna as KlarnaHandlerActivity).supportFragmentManager.fragments.any { it is RedirectFragment && it.isKlarnaReturn })
        UserDriver.awaitTrue("the Klarna screen closed") { klarna.isFinishing }

        val threeDs = open("exampleapp://3ds1_return?MD=md&PaRes=pares")
        assertTrue(threeDs is ThreeDsHandlerActivity)
        UserDriver.awaitTrue("the 3-D Secure screen closed") { threeDs.isFinishing }
        assertEquals(7000, shadowOf(threeDs).resultCode)
        val error = DataPassUtils.getInstance().getData(shadowOf(threeDs).resultIntent.getIntExtra("errorInOrder", 0)) as McDException
        assertEquals(threeDs.getString(R.string.adyen_three_ds_error), error.message)
    }
}
