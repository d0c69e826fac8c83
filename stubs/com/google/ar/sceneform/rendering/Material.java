// Stand-in for Sceneform (not served): a plain stand-in that lets the app's code run; it has no
// renderer, so nothing is drawn and loading a model or texture fails.
package com.google.ar.sceneform.rendering;

/** A surface material; never made here, as there is no renderer. */
public final class Material {

    private Material() {
    }

    public void setFloat(String name, float value) {
    }
}
