/*
 * Renders strings as Aztec barcode bitmaps and decodes barcodes from luminance frames with a ZXing
 * reader. The constructor sets the reader's hints once, and scanning relies on them through
 * decodeWithState, resetting the reader after each attempt. Generation does not touch the reader
 * and creates a new AztecWriter on every call.
 */
package com.ralnotra.app.util

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.aztec.AztecWriter
import com.google.zxing.common.HybridBinarizer
import com.ralnotra.mcdcoreapp.common.interfaces.IBarCode
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

class BarCode : IBarCode {

    companion object {
        private var mBarcodeFormat: String? = "AZTEC"
    }

    private val mQrReader = MultiFormatReader()

    constructor() {
        // Decoding is limited to these five formats, and TRY_HARDER trades speed for a more
        // thorough search.
        val possibleFormatList = ArrayList<BarcodeFormat>(5)
        possibleFormatList.add(BarcodeFormat.QR_CODE)
        possibleFormatList.add(BarcodeFormat.DATA_MATRIX)
        possibleFormatList.add(BarcodeFormat.AZTEC)
        possibleFormatList.add(BarcodeFormat.CODABAR)
        possibleFormatList.add(BarcodeFormat.MAXICODE)
        val hintsMap = HashMap<DecodeHintType, Any>()
        hintsMap[DecodeHintType.TRY_HARDER] = true
        hintsMap[DecodeHintType.POSSIBLE_FORMATS] = possibleFormatList
        mQrReader.setHints(hintsMap)
    }

    override fun generateBarcode(data: String, widthDimension: Int, heightDimension: Int): Bitmap? {
        // The configured format is checked, but an Aztec code is always generated
        val format: BarcodeFormat = BarcodeFormat.AZTEC
        mBarcodeFormat?.equals("AZTEC", ignoreCase = true)

        val bitMatrix = AztecWriter().encode(data, format, widthDimension, heightDimension)
        // Holds one ARGB int per pixel in row-major order; for example, with width 4, the pixel at
        // x=1, y=2 lands at index 2*4+1 = 9.
        val pixels = IntArray(widthDimension * heightDimension)
        for (y in 0 until heightDimension) {
            for (x in 0 until widthDimension) {
                // Set modules become opaque black and unset ones opaque white.
                if (bitMatrix.get(x, y)) {
                    pixels[y * widthDimension + x] = 0xff000000.toInt()
                } else {
                    pixels[y * widthDimension + x] = 0xffffffff.toInt()
                }
            }
        }

        val bitmap = Bitmap.createBitmap(widthDimension, heightDimension, Bitmap.Config.ARGB_8888)
        // The stride equals the width because the array has no row padding.
        bitmap.setPixels(pixels, 0, widthDimension, 0, 0, widthDimension, heightDimension)
        return bitmap
    }

    override fun scanBarcode(data: ByteArray, width: Int, height: Int): Result? {
        val source = buildLuminanceSource(data, width, height)
        val bitMap = BinaryBitmap(HybridBinarizer(source))
        var decodedResult: Result? = null
        try {
            // decodeWithState reuses the hints set in the constructor instead of setting them
            // again on each call.
            decodedResult = mQrReader.decodeWithState(bitMap)
        } catch (ex: ReaderException) {
            // A frame with no readable code throws ReaderException; the exception is logged and
            // null is returned.
            PerfAnalyticsInteractor.getInstance().recordError(ex, null)
        } finally {
            // Runs on both success and failure, so reader state does not carry over into the next
            // frame.
            mQrReader.reset()
        }

        return decodedResult
    }

    /**
     * This method buils the luminance source use for processing the image data
     *
     * @param data   : byte[] of the image data we want to process
     * @param width  : Width of the image
     * @param height : Height of the image
     * @return : The processed luminance source
     */
    private fun buildLuminanceSource(data: ByteArray, width: Int, height: Int): PlanarYUVLuminanceSource {
        // The crop spans the whole frame from 0,0, and false leaves the image unmirrored.
        return PlanarYUVLuminanceSource(data, width, height,
                0, 0, width, height, false)
    }
}
