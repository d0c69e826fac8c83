package com.ralnotra.mcdcoreapp.common.interfaces

import android.graphics.Bitmap
import com.google.zxing.Result

/**
 * Makes a barcode image from text and reads a code from a camera frame.
 */
interface IBarCode {
    fun generateBarcode(data: String, widthDimension: Int, heightDimension: Int): Bitmap?

    fun scanBarcode(data: ByteArray, width: Int, height: Int): Result?
}
