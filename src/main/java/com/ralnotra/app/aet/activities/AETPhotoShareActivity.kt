/*
 * Runs the photo share campaign screen. onCreate reads the campaign's content and strings from its
 * assets folder, wires the buttons to listeners (most are objects given this activity) and shows
 * page 0. The camera opens in onResume and is released in onPause. The companion's @JvmStatic
 * functions read and change the activity's private state (camera flags, picture, page, camera-roll
 * selection), so outside listeners and callbacks drive the screen through them. Every assignment
 * of picture also clears savedFile, so a new picture is saved again before it is shared.
 */
package com.ralnotra.app.aet.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.AsyncTask
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ralnotra.app.R
import com.ralnotra.app.aet.adapters.PhotoShareCameraRollAdapter
import com.ralnotra.app.aet.models.PhotoShareModel
import com.ralnotra.app.aet.util.AETPhotoShareHelper
import com.ralnotra.mcdcoreapp.aet.util.DLCHandlerService
import org.json.JSONObject
import java.io.File

/**
 * The photo share campaign: take a picture with the camera (or pick one of the camera roll), see
 * it, save it and share it with the campaign's hashtag. Three pages: 0 take or pick, 1 the picture
 * taken or picked, 2 save and share.
 */
class AETPhotoShareActivity : AETBaseActivity(), PhotoShareCameraRollAdapter.CameraRollClickListener {

    /**
     * Null when the intent has no "campaign" extra; it is passed on as is to build the assets path
     * and read the JSON.
     */
    private var campaign: String? = null
    private var assetsPath: String? = null
    private var stringsJson: JSONObject? = null
    /**
     * Starts as an empty model and stays so when the engagement JSON is missing or has no keys.
     */
    private var photoModel: PhotoShareModel = PhotoShareModel()

    private var camera: Camera? = null
    /**
     * True only after openCamera got a camera. releaseCamera clears it.
     */
    private var cameraReady = false
    /**
     * Set by getCameraController and setTakingPicture. isCameraReady is false while it is set, so
     * a second take does not start during one.
     */
    private var takingPicture = false
    /**
     * updatePageView clamps what it stores here, while setCurrentPage stores its value as given
     * and changes no view.
     */
    private var currentPage = 0

    /** 0 the camera, 1 the camera roll. */
    private var selectedType = 0
    /**
     * -1 means no camera-roll picture is picked. loadSelectedItems and clearSelection reset it.
     */
    private var selectedIndex = -1
    /**
     * File paths of the camera-roll pictures. setSelectedIndex decodes them with
     * BitmapFactory.decodeFile.
     */
    private var selectedItems: List<String> = emptyList()
    private var picture: Bitmap? = null
    private var savedFile: File? = null
    private var hashtagShown = false
    /**
     * The border of the row picked last, hidden again when another row is picked.
     */
    private var selectedBorder: ImageView? = null
    private var shareHashtagOption: String? = null

    /**
     * Created once per activity; the getters hand out these same instances for every take.
     */
    private val shutterCallback = ShutterTelemetryCallback(this)
    private val rawCallback = PictureTakenTelemetryCallback(this)
    private val pictureCallback = SavePictureCallback(this)

    override fun getNavigationActivity(): String = "AET_PHOTO_SHARE_ACTIVITY"

    override fun getContentPageLayoutId(): Int = R.layout.activity_aet_photo_share

    override fun getFragmentContainerId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aet_photo_share)
        campaign = intent.getStringExtra("campaign")
        assetsPath = DLCHandlerService.buildPathToAssets(campaign)
        stringsJson = getStringsJson(assetsPath, campaign)
        val content = getEngagementJson(assetsPath, PHOTO_SHARE_FILE, campaign)
        // A null result, or a JSONObject with no keys, counts as missing content and keeps the
        // empty model.
        if (content != null && content.length() > 0) {
            photoModel = Gson().fromJson(content.toString(), PhotoShareModel::class.java)
        } else {
            getMissingContent(campaign)
        }
        // Kept so the hashtag text on screen, in the dialog and in the share all carry the same
        // option.
        shareHashtagOption = photoModel.getShareModel().shareDrawerCopy

        findViewById<View>(R.id.photo_close).setOnClickListener(CloseActivityClickListener(this))
        findViewById<View>(R.id.photo_back).setOnClickListener(DecrementOrFinishClickListener(this))
        findViewById<View>(R.id.photo_take).setOnClickListener(TakePictureClickListener(this))
        findViewById<View>(R.id.photo_camera_tab).setOnClickListener(ResetAndRefreshClickListener(this))
        findViewById<View>(R.id.photo_library_tab).setOnClickListener(SelectAndRefreshClickListener(this))
        findViewById<View>(R.id.photo_library_next).setOnClickListener(SelectFirstItemClickListener(this))
        findViewById<View>(R.id.photo_retake).setOnClickListener(ResetSelectionClickListener(this))
        findViewById<View>(R.id.photo_preview).setOnClickListener(ShowPreviewClickListener(this))
        findViewById<View>(R.id.photo_save).setOnClickListener(SaveImageClickListener(this))
        findViewById<View>(R.id.photo_share).setOnClickListener { sharePicture() }
        findViewById<View>(R.id.photo_hashtag_handle).setOnClickListener(HandleClickListener(this))
        findViewById<View>(R.id.photo_hashtag_copy).setOnClickListener { showCopyHashtagDialog() }
        // The list stays empty until loadSelectedItems sets its adapter.
        val roll = findViewById<RecyclerView>(R.id.photo_camera_roll)
        roll.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        roll.addOnChildAttachStateChangeListener(ChildAttachStateListener(this))
        // The camera may open before the preview's surface is made; it then gets the surface once made.
        findViewById<SurfaceView>(R.id.photo_camera_preview).holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                camera?.setPreviewDisplay(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
        findViewById<TextView>(R.id.photo_hashtag_text).text = buildHashtagText(photoModel.getShareModel().hashtagCopy, shareHashtagOption)
        // selectedType is still 0 here, so the camera controls show and the camera-roll ones are
        // hidden.
        refreshView(this)
        updatePageView(this, 0)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume because onPause releases the camera. The early return in openCamera
        // skips a camera that is already open.
        openCamera()
    }

    override fun onPause() {
        // Releasing in onPause frees the device camera for other apps; the next onResume opens it
        // again.
        releaseCamera()
        super.onPause()
    }

    override fun dlcComplete() {
    }

    /** The camera opens only with the camera permission; without it the picture can't be taken. */
    private fun openCamera() {
        // Without the permission, camera stays null and cameraReady false, so isCameraReady
        // reports false.
        if (camera != null || !AETPhotoShareHelper.isCameraPermissionGranted(this)) {
            return
        }
        // Camera.open() opens the first back-facing camera. It returns null when there is none and
        // throws RuntimeException when it can't connect; both cases leave camera null.
        camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            null
        }
        camera?.setPreviewDisplay(findViewById<SurfaceView>(R.id.photo_camera_preview).holder)
        camera?.startPreview()
        // cameraReady is true only when a camera was opened.
        cameraReady = camera != null
    }

    private fun releaseCamera() {
        // The flags are cleared before the release so isCameraReady turns false at once.
        cameraReady = false
        takingPicture = false
        camera?.stopPreview()
        camera?.release()
        camera = null
    }

    /** The campaign's hashtag with the option chosen for it (the share drawer's copy), one a line. */
    fun buildHashtagText(hashtagCopy: String?, option: String?): String {
        // hashtagCopy is a key into the strings JSON. optString gives "" for a missing key, and
        // the key itself is used then. With {"photo_tag":"#Fun"}, "photo_tag" becomes "#Fun";
        // without that entry, or with no strings JSON, it stays "photo_tag". A null hashtagCopy
        // gives "".
        val hashtag = hashtagCopy?.let { stringsJson?.optString(it)?.ifEmpty { null } ?: it }.orEmpty()
        // Empty parts are dropped before joining: "#Fun" and "Share!" give "#Fun\nShare!", and two
        // empty parts give "".
        return listOfNotNull(hashtag.ifEmpty { null }, option?.ifEmpty { null }).joinToString("\n")
    }

    override fun onCameraRollItemClicked(url: String, position: Int, border: ImageView) {
        // setSelectedIndex loads the picked picture; the borders only mark which row was picked.
        selectedBorder?.visibility = View.GONE
        selectedBorder = border
        setSelectedIndex(this, position)
        border.visibility = View.VISIBLE
    }

    private fun showCopyHashtagDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_aet_photo_hashtag)
        dialog.findViewById<TextView>(R.id.photo_hashtag_dialog_text).text = buildHashtagText(photoModel.getShareModel().hashtagCopy, shareHashtagOption)
        // The copy listener gets the dialog along with the activity.
        dialog.findViewById<Button>(R.id.photo_hashtag_dialog_copy).setOnClickListener(CopyHashtagClickListener(this, dialog))
        dialog.show()
    }

    /** Shares the saved picture (saving it first when it was not saved yet) through the system's share sheet. */
    private fun sharePicture() {
        // A saved picture is reused; otherwise it is saved here on the calling thread. With no
        // picture, or no path after the save, nothing is shared.
        val file = savedFile ?: savePicture() ?: return
        // The authority comes from a string resource and has to match a FileProvider declared for
        // the app. The read grant lets the chosen app open the content URI.
        val uri = FileProvider.getUriForFile(this, getString(R.string.fileprovider_authority), file)
        val share = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, buildHashtagText(photoModel.getShareModel().hashtagCopy, shareHashtagOption))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A chooser with no title.
        startActivity(Intent.createChooser(share, null))
    }

    /** Saves the picture in the campaign's photos folder; null without a picture. */
    private fun savePicture(): File? {
        val bitmap = picture ?: return null
        // File(String, String) with a null parent acts like File(child), so a null assetsPath
        // gives the relative "photos" folder.
        val folder = File(assetsPath, PHOTOS_FOLDER)
        AETPhotoShareHelper.saveImageToDisc(bitmap, false, folder.path, this)
        // The saved file is taken from the helper's currentPhotoPath after the save, not from a
        // return value. It is null when that has no path.
        savedFile = AETPhotoShareHelper.currentPhotoPath?.path?.let { File(it) }
        return savedFile
    }

    /** Saves the picture off the main thread, then says it is saved (or that it could not be). */
    inner class SaveImageTask(private val onSaved: (() -> Unit)?) : AsyncTask<Void, Void, File?>() {

        @Deprecated("AsyncTask")
        override fun doInBackground(vararg params: Void?): File? = savePicture()

        @Deprecated("AsyncTask")
        override fun onPostExecute(result: File?) {
            // onPostExecute runs on the main thread, so the status view can be changed here;
            // onSaved runs after it.
            val status = findViewById<TextView>(R.id.photo_status)
            status.setText(if (result != null) R.string.aet_photo_saved else R.string.aet_photo_not_saved)
            status.visibility = View.VISIBLE
            onSaved?.invoke()
        }
    }

    companion object {
        /** The bucket of the device's camera pictures (DCIM/Camera) in the media store. */
        const val CAMERA_BUCKET_ID = "-1739773001"

        private const val PHOTO_SHARE_FILE = "photoshare.json"
        private const val PHOTOS_FOLDER = "photos"
        /**
         * Bounds the page index: updatePageView keeps it in 0..2.
         */
        private const val PAGES = 3

        @JvmStatic
        fun isCameraReady(activity: AETPhotoShareActivity): Boolean = activity.cameraReady && !activity.takingPicture

        @JvmStatic
        fun getCameraController(activity: AETPhotoShareActivity): Camera {
            // Marks a take as running before handing out the camera. With camera null, the !!
            // throws NullPointerException.
            activity.takingPicture = true
            return activity.camera!!
        }

        @JvmStatic
        fun getShutterCallback(activity: AETPhotoShareActivity): Camera.ShutterCallback = activity.shutterCallback

        @JvmStatic
        fun getRawCallback(activity: AETPhotoShareActivity): Camera.PictureCallback = activity.rawCallback

        @JvmStatic
        fun getPictureCallback(activity: AETPhotoShareActivity): Camera.PictureCallback = activity.pictureCallback

        @JvmStatic
        fun setTakingPicture(activity: AETPhotoShareActivity, takingPicture: Boolean) {
            activity.takingPicture = takingPicture
        }

        /** The camera's picture: cropped square and shown on the picture page; no data keeps the camera page. */
        @JvmStatic
        fun processPictureData(activity: AETPhotoShareActivity, data: ByteArray?) {
            // Null data, or bytes decodeByteArray can't decode, return here and leave the page as
            // it was.
            val bitmap = data?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } ?: return
            // selectedType is passed to the crop along with the bitmap.
            activity.picture = AETPhotoShareHelper.cropPicture(bitmap, 0, activity.selectedType, 0)
            activity.savedFile = null
            updatePageView(activity, 1)
        }

        @JvmStatic
        fun getCurrentPage(activity: AETPhotoShareActivity): Int = activity.currentPage

        @JvmStatic
        fun setCurrentPage(activity: AETPhotoShareActivity, page: Int) {
            activity.currentPage = page
        }

        /** Shows the page (0 take or pick, 1 the picture, 2 save and share). */
        @JvmStatic
        fun updatePageView(activity: AETPhotoShareActivity, page: Int) {
            // Out-of-range pages are clamped: 5 shows page 2, and -1 shows page 0.
            activity.currentPage = page.coerceIn(0, PAGES - 1)
            val pages = listOf(R.id.photo_page_take, R.id.photo_page_picture, R.id.photo_page_share)
            // Only the view at the current index is visible, in the order take, picture, share.
            pages.forEachIndexed { index, id -> activity.findViewById<View>(id).visibility = if (index == activity.currentPage) View.VISIBLE else View.GONE }
            val picture = activity.picture
            // With no picture, both image views keep whatever bitmap they last had.
            if (picture != null) {
                activity.findViewById<ImageView>(R.id.photo_picture).setImageBitmap(picture)
                activity.findViewById<ImageView>(R.id.photo_share_picture).setImageBitmap(picture)
            }
        }

        @JvmStatic
        fun toggleHashtagView(activity: AETPhotoShareActivity) {
            activity.hashtagShown = !activity.hashtagShown
            activity.findViewById<View>(R.id.photo_hashtag_panel).visibility = if (activity.hashtagShown) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun setSelectedType(activity: AETPhotoShareActivity, type: Int) {
            // Changes no view; refreshView has to run afterwards for the change to show.
            activity.selectedType = type
        }

        /** Shows the camera or the camera roll, as selected. */
        @JvmStatic
        fun refreshView(activity: AETPhotoShareActivity) {
            // Only 1 counts as the camera roll; any other value shows the camera controls.
            val library = activity.selectedType == 1
            activity.findViewById<View>(R.id.photo_take).visibility = if (library) View.GONE else View.VISIBLE
            activity.findViewById<View>(R.id.photo_camera_roll).visibility = if (library) View.VISIBLE else View.GONE
            activity.findViewById<View>(R.id.photo_library_next).visibility = if (library) View.VISIBLE else View.GONE
        }

        /** Reads the camera roll's pictures (with the storage permission) into the list. */
        @JvmStatic
        fun loadSelectedItems(activity: AETPhotoShareActivity) {
            // Without the storage permission the list is empty. Resetting the index drops an
            // earlier pick, and each call sets a new adapter.
            activity.selectedItems = if (AETPhotoShareHelper.isStoragePermissionGranted(activity)) AETPhotoShareHelper.getCameraImages(activity) else emptyList()
            activity.selectedIndex = -1
            activity.findViewById<RecyclerView>(R.id.photo_camera_roll).adapter = PhotoShareCameraRollAdapter(activity.selectedItems, activity)
        }

        /** Drops the picture and goes back to taking one. */
        @JvmStatic
        fun clearSelection(activity: AETPhotoShareActivity) {
            // Keeps the camera-roll list, so switching back to it needs no reload.
            activity.picture = null
            activity.savedFile = null
            activity.selectedIndex = -1
            activity.findViewById<View>(R.id.photo_status).visibility = View.GONE
            updatePageView(activity, 0)
        }

        /** Whether the camera roll has a picture to pick. */
        @JvmStatic
        fun isSelectionValid(activity: AETPhotoShareActivity): Boolean = activity.selectedItems.isNotEmpty()

        /** Picks the camera roll's picture at the index as the picture. */
        @JvmStatic
        fun setSelectedIndex(activity: AETPhotoShareActivity, index: Int) {
            // The index is stored even when it is out of range. getOrNull then returns early and
            // the picture stays as it was, as it also does when decodeFile returns null.
            activity.selectedIndex = index
            val path = activity.selectedItems.getOrNull(index) ?: return
            BitmapFactory.decodeFile(path)?.let {
                activity.picture = it
                activity.savedFile = null
            }
        }

        /** Shows the picture on the save and share page. */
        @JvmStatic
        fun openPreview(activity: AETPhotoShareActivity) {
            // Without a picture, the page stays as it is.
            if (activity.picture != null) {
                updatePageView(activity, 2)
            }
        }

        @JvmStatic
        fun getPhotoModel(activity: AETPhotoShareActivity): PhotoShareModel = activity.photoModel

        @JvmStatic
        fun getShareHashtagOption(activity: AETPhotoShareActivity): String? = activity.shareHashtagOption

        @JvmStatic
        fun onHashtagCopied(activity: AETPhotoShareActivity) {
            val status = activity.findViewById<TextView>(R.id.photo_status)
            status.setText(R.string.aet_photo_hashtag_copied)
            status.visibility = View.VISIBLE
        }
    }
}
