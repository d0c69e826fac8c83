// Stand-in for Sceneform (not served): a plain stand-in that lets the app's code run; it has no
// renderer, so nothing is drawn and loading a model or texture fails.
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;

/** A node the shopper can move and scale; with nothing drawn it is never selected. */
public class TransformableNode extends Node {

    private final ScaleController scaleController = new ScaleController();

    public TransformableNode(TransformationSystem transformationSystem) {
    }

    public ScaleController getScaleController() {
        return scaleController;
    }

    /** Returns false: nothing can be selected. */
    public boolean select() {
        return false;
    }
}
