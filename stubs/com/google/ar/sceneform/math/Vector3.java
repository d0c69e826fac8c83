// Stand-in for Sceneform (not served): a plain stand-in that lets the app's code run; it has no
// renderer, so nothing is drawn and loading a model or texture fails.
package com.google.ar.sceneform.math;

public final class Vector3 {

    public Vector3(float x, float y, float z) {
    }
}
