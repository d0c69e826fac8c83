package com.ralnotra.offer.monopolygaming.scanner.tracker

import android.content.Context
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Tracker
import com.ralnotra.offer.monopolygaming.scanner.ui.camera.GraphicOverlay

/**
 * Follows one detected item: while the detector sees it, its graphic is on the overlay and shows
 * the latest detection; when it is lost or gone, the graphic is taken off.
 */
class GraphicTracker<T>(
    private val overlay: GraphicOverlay,
    private val graphic: TrackedGraphic<T>,
    private val context: Context
) : Tracker<T>() {

    override fun onUpdate(detections: Detector.Detections<T>, item: T) {
        overlay.add(graphic)
        graphic.updateItem(item)
    }

    override fun onMissing(detections: Detector.Detections<T>) {
        overlay.remove(graphic)
    }

    override fun onDone() {
        overlay.remove(graphic)
    }
}
