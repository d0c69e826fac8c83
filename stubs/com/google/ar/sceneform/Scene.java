// Stand-in for Sceneform (not served): a plain stand-in that lets the app's code run; it has no
// renderer, so nothing is drawn and loading a model or texture fails.
package com.google.ar.sceneform;

/** The scene graph; nothing in it is drawn. */
public final class Scene {

    Scene() {
    }

    public void addChild(Node node) {
    }
}
