package com.ralnotra.offer.monopolygaming.scanner.tracker;

import com.ralnotra.offer.monopolygaming.scanner.ui.camera.GraphicOverlay;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Provides an abstraction to consume tracking updates from outside the view (i.e. inside the source of detection).
 *
 */
public abstract class TrackedGraphic<T> extends GraphicOverlay.Graphic {
    // AspectJ static parts for the method-execution join points of this class.
    public static JoinPoint.StaticPart getIdJoinPoint;
    public static JoinPoint.StaticPart setIdJoinPoint;

    static {
        // Runs once at class load, so both join point fields are set before any advised method
        // runs.
        initJoinPoints();
    }

    /**
     * The overlay goes to the Graphic base constructor.
     */
    public TrackedGraphic(final GraphicOverlay overlay) {
        super(overlay);
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("TrackedGraphic.java", TrackedGraphic.class);
        // Modifier "4" is the protected bit and 24 is a source line. setId below uses "0", which
        // means package access.
        getIdJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "getId", "com.ralnotra.offer.monopolygaming.scanner.tracker.TrackedGraphic", "", "", "",
                "int"), 24);
        setIdJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "setId", "com.ralnotra.offer.monopolygaming.scanner.tracker.TrackedGraphic", "int",
                "id", "", "void"), 28);
    }

    /**
     * Updates the graphic with the given tracked item.
     *
     * @param t the tracked item.
     */
    public abstract void updateItem(final T t);
}
