package com.ralnotra.offer.monopolygaming.scanner.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The view drawn over the camera preview of the game scanner: it draws each graphic its trackers have
 * added, on every redraw, until they remove it.
 */
public class GraphicOverlay extends View {

    private final Object lock = new Object();
    private final Set<Graphic> graphics = new LinkedHashSet<>();

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One thing drawn over the preview (a detected item), kept by the overlay while it is tracked.
     */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        /** Draws the graphic on the overlay's canvas. */
        public abstract void draw(Canvas canvas);

        /** A horizontal position of the detection, in the overlay's coordinates (the preview fills the overlay). */
        public float translateX(float x) {
            return x;
        }

        /** A vertical position of the detection, in the overlay's coordinates. */
        public float translateY(float y) {
            return y;
        }

        /** Asks the overlay to draw again, from any thread. */
        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    /** Starts drawing the graphic. */
    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    /** Stops drawing the graphic. */
    public void remove(Graphic graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
