/*
 * Each test writes photoshare.json with a hashtag into the campaign's assets and opens the
 * photo-share activity for that campaign. Which page is on screen is read through the shown
 * helper. The main test walks the pages in order (take, picture, share), waits for the save to
 * finish and then shares. The preview test reads the camera controller through a static accessor.
 * The @After hook deletes the storage root, which removes the saved photos too.
 */
package com.ralnotra.app.aet

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralnotra.app.R
import com.ralnotra.app.UserDriver
import com.ralnotra.app.aet.activities.AETPhotoShareActivity
import com.ralnotra.mcdcoreapp.aet.util.DLCHandlerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The AET photo share: a picture taken with the camera is shown, then on the save and share page
 * it is saved in the campaign's photos folder and shared through the share sheet with the
 * campaign's hashtag. Without the camera permission no picture is taken.
 */
@RunWith(RobolectricTestRunner::class)
class AETPhotoShareTest {

    private val campaign = "photocampaign"

    private fun open(): AETPhotoShareActivity {
        val assets = File(DLCHandlerService.buildPathToAssets(campaign))
        assets.mkdirs()
        // The hashtag written here is the text later expected in the share intent.
        File(assets, "photoshare.json").writeText("""{"share":{"hashtagCopy":"#PancakeDay"}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), AETPhotoShareActivity::class.java).putExtra("campaign", campaign)
        return Robolectric.buildActivity(AETPhotoShareActivity::class.java, intent).setup().get().also { UserDriver.idle() }
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    private fun shown(activity: AETPhotoShareActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @After
    fun clear() {
        File(DLCHandlerService.storageRoot).deleteRecursively()
    }

    @Test
    fun aPictureTakenIsShownSavedAndSharedWithTheHashtag() {
        // The permission is granted on the application shadow before the activity opens; the last
        // test leaves it out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = open()

        UserDriver.tap(activity.findViewById(R.id.photo_take))
        assertTrue(shown(activity, R.id.photo_page_picture))
        assertNotNull(activity.findViewById<ImageView>(R.id.photo_picture).drawable)

        // Tapping the preview moves from the picture page to the share page.
        UserDriver.tap(activity.findViewById(R.id.photo_preview))
        assertTrue(shown(activity, R.id.photo_page_share))

        UserDriver.tap(activity.findViewById(R.id.photo_save))
        val status = activity.findViewById<TextView>(R.id.photo_status)
        // The save completes asynchronously, so the test polls, sleeping 50 ms and idling each
        // time, until the status is visible or 10 seconds pass; on timeout the text assertion
        // below fails.
        val until = SystemClock.uptimeMillis() + 10_000
        while (status.visibility != View.VISIBLE && SystemClock.uptimeMillis() < until) {
            Thread.sleep(50)
            UserDriver.idle()
        }
        assertEquals("Picture saved", status.text.toString())
        // Exactly one file must land in the photos folder under the campaign's assets.
        assertEquals(1, File(DLCHandlerService.buildPathToAssets(campaign), "photos").listFiles()?.size)

        UserDriver.tap(activity.findViewById(R.id.photo_share))
        // The share goes through a chooser whose EXTRA_INTENT holds the ACTION_SEND intent; the
        // class-typed getParcelableExtra overload needs API 33 or later at runtime.
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("#PancakeDay", share.getStringExtra(Intent.EXTRA_TEXT))
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java))
    }

    @Test
    fun theCameraPreviewIsShownOnTheScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = open()
        // shadowOf resolves to Robolectric's camera shadow, which records whether a preview was
        // started and which holder was set as its display.
        val camera = shadowOf(AETPhotoShareActivity.getCameraController(activity))
        assertTrue(camera.isPreviewing)
        // assertSame checks identity: the preview must draw into this activity's own SurfaceView
        // holder.
        assertSame(activity.findViewById<SurfaceView>(R.id.photo_camera_preview).holder, camera.previewDisplay)
    }

    @Test
    fun withoutTheCameraPermissionNoPictureIsTaken() {
        val activity = open()
        UserDriver.tap(activity.findViewById(R.id.photo_take))
        // Without the permission the tap leaves the take page on screen.
        assertTrue(shown(activity, R.id.photo_page_take))
    }
}
