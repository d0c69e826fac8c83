package com.ralnotra.app.aet.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import androidx.core.content.ContextCompat

import com.ralnotra.app.aet.activities.AETPhotoShareActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date

/**
 * Performs various functions for UI to actually save/retrieve/combine Pictures into multiple file sources
 */
object AETPhotoShareHelper {

    /**
     * Holds the file Uri from the latest createFile call. Only this object can assign it.
     */
    @JvmStatic
    var currentPhotoPath: Uri? = null
        private set

    /**
     * @return true if user has allowed camera access, false if they have not
     */
    @JvmStatic
    fun isCameraPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * @return true if user has allowed storage access, false if they have not
     */
    @JvmStatic
    fun isStoragePermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Crops Bitmap to a square. Takes a vertical offset and returns a new
     * Bitmap scaled down to at most 1080 pixels per side
     *
     * @param currentInputState Status of camera
     * @param startY            How far down the Bitmap to begin the cropped image
     */
    @JvmStatic
    fun cropPicture(bitmap: Bitmap, startY: Int, currentInputState: Int, currentCameraId: Int): Bitmap {
        var width: Int = bitmap.width
        var height: Int = bitmap.height
        // Both branches leave width and height equal to the shorter side, so the crop is always a
        // square anchored at x = 0.
        val heightToUse: Int = if (width > height) {
            height
        } else {
            width
        }
        if (width > height) {
            width = height
            height = heightToUse
        } else {
            height = width
            width = heightToUse
        }

        val matrix = Matrix()
        // apply rotation matrix if necessary
        if (currentInputState == 0 && currentCameraId == 1) {
            matrix.postRotate(180.0f)
        }

        // startY plus the square side must not exceed the bitmap height. For a 1080x1920 source
        // the side is 1080, so startY may be at most 840.
        val croppedBitmap = Bitmap.createBitmap(bitmap, 0, startY, width, height, matrix, true)
        // A 3000x4000 source becomes a 3000 square, then is scaled to 1080x1080. Sources of 1080
        // or less keep their size.
        return Bitmap.createScaledBitmap(croppedBitmap, Math.min(1080, width), Math.min(1080, height), false)
    }

    /**
     * Saves image to selected file location
     *
     * @param b                 - image to save
     * @param publiclyViewable  - true if should be easily searchable by the device, false if not visible and saved within the MCD app only
     * @param pathToAssets      - path to cache directory within the package directory - used only if publiclyViewable is false
     * @param context           - foundational context used for image saving
     */
    @JvmStatic
    fun saveImageToDisc(b: Bitmap, publiclyViewable: Boolean, pathToAssets: String, context: Context) {
        // An IOException is caught here and does not reach the caller.
        try {
            val newFile = createFile(publiclyViewable, pathToAssets, context)
            val out = FileOutputStream(newFile)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
            MediaScannerConnection.scanFile(context, arrayOf(newFile.toString()), null) { path, uri ->
                StringBuilder().append("Scanned ").append(path).append(":")
                StringBuilder().append("-> uri=").append(uri)
            }
        } catch (e: IOException) {
            currentPhotoPath = null
            Log.e("AETPhotoShareHelper", "saveImageToDisc: $e", e)
        }
    }

    /**
     * Creates a file for our image
     *
     * @param publiclyViewable - if true, then we want this to be in the public directory and easily searchable. if false, then it's meant to be in the package cache
     * @param pathToAssets     - the path to where we are storing stuff in the package
     * @param context          - the context that holds our application
     *
     * @return - file that represents the save location
     */
    private fun createFile(publiclyViewable: Boolean, pathToAssets: String, context: Context): File {
        var whichDirectory = pathToAssets
        val newFile: File

        // The private branch creates only the last directory level. The public branch writes into
        // DCIM/Camera.
        if (!publiclyViewable) {
            val publicPath = File(whichDirectory)
            if (!publicPath.exists()) {
                publicPath.mkdir()
            }
        } else {
            val publicPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
            whichDirectory = "$publicPath/Camera"
        }
        // Names have one-second resolution. Two saves in the same second get the same name, and
        // the second write replaces the first.
        val sdf = SimpleDateFormat("yyyyMMddHHmmss'.png'")
        newFile = File(whichDirectory, sdf.format(Date()))
        // This records the most recently created file location, set before any bytes are written.
        currentPhotoPath = Uri.fromFile(newFile)
        StringBuilder().append("createFile: ").append(newFile.exists())
        return newFile
    }

    /**
     * Saves the frame as our result when only a single frame is given
     *
     * @param previewAnimationFrames - the values of the frames that we are going to compile
     * @param pathToAssets           - if we need to save this, then this is the path to the packages assets
     * @param context                - package context so that we can store this available to the string
     */
    @JvmStatic
    fun combineSourceWithFrames(previewAnimationFrames: ArrayList<Bitmap>, pathToAssets: String, context: Context) {
        // if only have one frame, then no animation happening, so save that as our result in the same manner
        if (previewAnimationFrames.size == 1) {
            // Only a one-frame list is saved, always privately. Any other size does nothing.
            saveImageToDisc(previewAnimationFrames[0], false, pathToAssets, context)
        }
    }

    /**
     * This method retrieves all the images from /Internal Storage/DCIM/Camera in Android.
     *
     * @return a list of all the filepaths within the camera folder
     */
    @JvmStatic
    fun getCameraImages(context: Context): List<String> {
        // The _data column holds each image's file path.
        val projection = arrayOf("_data")
        val selection = "bucket_id = ?"
        val selectionArgs = arrayOf(AETPhotoShareActivity.CAMERA_BUCKET_ID)
        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null)
        val paths = ArrayList<String>(cursor!!.count)

        if (cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndexOrThrow("_data")
            do {
                paths.add(cursor.getString(columnIndex))
            } while (cursor.moveToNext())
        }
        cursor.close()
        // The list is returned in the reverse of the provider's default order.
        Collections.reverse(paths)
        return paths
    }


}
