/*
 * Drives the edit-config screen end to end in one test on a single activity. Typing into the
 * search field narrows the flag list, and a switch is flipped on the second visible row. Save is
 * then pressed, and the result is checked both in the in-memory app configuration and in the JSON
 * stored under "serverConfig". Finally the search is cleared. The steps must run in this order,
 * because the save reads the switch state set just before it and the clear is checked against the
 * filtered count.
 */
package com.ralnotra.app.activities

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ralnotra.androidsdk.configuration.ConfigurationManager
import com.ralnotra.app.R
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The edit-config screen lists the app configuration's boolean flags under dotted keys
 * (config_build.json's user_interface.tutorial.* among them), filters them by the search text,
 * and on save writes a switched flag back into the nested configuration and stores it as the
 * "serverConfig" row.
 */
@RunWith(RobolectricTestRunner::class)
class EditConfigActivityTest {

    @Test
    fun searchFiltersFlagsAndSaveWritesSwitchedFlag() {
        // setup() takes the activity through create, start and resume, so its views and the list
        // adapter exist before the lookups below.
        val activity = Robolectric.buildActivity(EditConfigActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.featureFlag)
        val search = activity.findViewById<EditText>(R.id.config_search)

        // The search text is upper-case while the expected keys contain lower-case "tutorial", so
        // the filter has to match without regard to case.
        search.setText("TUTORIAL.")
        // Idling the main looper runs the queued filtering and adapter updates before the list is
        // measured.
        shadowOf(Looper.getMainLooper()).idle()
        // RecyclerView makes no child rows until it is measured and laid out; a fixed 1080 by 1920
        // size gives room for both matched rows, so childCount reflects the filtered data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val keys = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.config_key).text.toString() }
        assertEquals(listOf("user_interface.tutorial.existingUserEnabled", "user_interface.tutorial.newUserEnabled"), keys)

        // Child 1 is newUserEnabled per the assertion above; clicking its switch turns it from
        // false to true, while existingUserEnabled is left false.
        list.getChildAt(1).findViewById<SwitchCompat>(R.id.config_value).performClick()
        activity.findViewById<View>(R.id.toolbar_save).performClick()

        assertEquals(true, AppConfigurationManager.getInstance().getValueForKey("user_interface.tutorial.newUserEnabled"))
        assertEquals(false, AppConfigurationManager.getInstance().getValueForKey("user_interface.tutorial.existingUserEnabled"))
        // The stored row is parsed back with Gson into nested maps, so the flag is reached by
        // walking user_interface, then tutorial.
        val saved = Gson().fromJson(ConfigurationManager.getConfigValue("serverConfig"), Map::class.java)
        assertEquals(true, ((saved["user_interface"] as Map<*, *>)["tutorial"] as Map<*, *>)["newUserEnabled"])
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())

        // Clearing the search must restore the unfiltered list, checked here only as more than the
        // two matched rows.
        activity.findViewById<Button>(R.id.config_search_clear).performClick()
        assertTrue(list.adapter!!.itemCount > 2)
    }
}
