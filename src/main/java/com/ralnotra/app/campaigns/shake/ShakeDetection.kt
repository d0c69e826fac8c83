/*
 * Wraps a seismic ShakeDetector so callers can start and stop listening for shakes only when the
 * device offers a sensor service and an accelerometer. The detector is created once at
 * construction and stays null otherwise, which turns start and stop into no-ops.
 */
package com.ralnotra.app.campaigns.shake

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.SensorManager

import com.squareup.seismic.ShakeDetector

class ShakeDetection(context: Context, listener: ShakeDetector.Listener) {

    private val sensorManager: SensorManager? = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    private val shakeDetector: ShakeDetector?

    init {
        val hasSensor = context.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER)
        shakeDetector = if (sensorManager != null && hasSensor) {
            ShakeDetector(listener)
        } else {
            null
        }
    }

    fun isSupported() = shakeDetector != null && sensorManager != null

    fun start() {
        if (isSupported()) {
            // The non-null assertions rely on isSupported having just checked both fields.
            shakeDetector!!.start(sensorManager!!)
        }
    }

    fun stop() {
        if (isSupported()) {
            shakeDetector!!.stop()
        }
    }
}
