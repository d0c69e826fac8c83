// Stand-in for Sceneform (not served): a plain stand-in that lets the app's code run; it has no
// renderer, so nothing is drawn and loading a model or texture fails.
package com.google.ar.sceneform.ux;

/** Turns gestures into moves of the selected node; with nothing drawn there are none. */
public final class TransformationSystem {

    TransformationSystem() {
    }
}
