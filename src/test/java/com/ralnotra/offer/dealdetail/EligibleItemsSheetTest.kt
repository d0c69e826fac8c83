/*
 * Shows EligibleItemsBottomDialog over a bare fragment activity and checks what the sheet does.
 * The sheet is built from the activity, the items, a listener that counts onNoItemsFound calls,
 * and a host fragment. When names are given, each becomes a row in the list. When only product
 * codes are given, the sheet is expected to report exactly once and then close itself.
 */
package com.ralnotra.offer.dealdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.UserDriver
import com.ralnotra.offer.R
import com.ralnotra.offer.model.EligibleItems
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The eligible items sheet: a bonus's product names are listed and the sheet closes on Close;
 * products whose names can't be found (no restaurant chosen) tell the screen and close the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class EligibleItemsSheetTest {

    /**
     * A host fragment whose view is a plain FrameLayout, so the sheet is given a fragment that
     * already has a created view.
     */
    class Host : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    private var noItems = 0

    private fun open(items: EligibleItems): EligibleItemsBottomDialog {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        // commitNow attaches the host fragment before the sheet is built, not at some later point
        // in the looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val sheet = EligibleItemsBottomDialog(activity, items, object : EligibleItemsBottomDialog.EligibleItemErrorListener {
            override fun onNoItemsFound() {
                noItems++
            }
        }, host)
        sheet.show()
        UserDriver.idle()
        return sheet
    }

    @Test
    fun aBonusListsItsProductsAndClosesOnClose() {
        val sheet = open(EligibleItems("Double points", "200", IntArray(0), listOf("Fries", "Cola")))
        val list = sheet.findViewById<RecyclerView>(R.id.eligibleBottomSheetDialogItemListView)!!
        // The list is measured and laid out by hand at 1000 by 2000 pixels so that it binds its
        // rows; each row is expected to be a TextView.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(listOf("Fries", "Cola"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        UserDriver.tap(sheet.findViewById<View>(R.id.eligibleBottomSheetDialogCloseButton)!!)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun productsWithoutNamesTellTheScreenAndCloseTheSheet() {
        val sheet = open(EligibleItems("Free fries", null, intArrayOf(300, 301)))
        // Polls up to 30 times at 100 ms each, about three seconds, running the main looper every
        // time, until the sheet stops showing.
        for (i in 1..30) {
            if (!sheet.isShowing) break
            Thread.sleep(100)
            UserDriver.idle()
        }
        assertFalse(sheet.isShowing)
        assertEquals(1, noItems)
    }
}
