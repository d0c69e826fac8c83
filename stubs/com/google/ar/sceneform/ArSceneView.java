// Stand-in for Sceneform (not served): a plain stand-in that lets the app's code run; it has no
// renderer, so nothing is drawn and loading a model or texture fails.
package com.google.ar.sceneform;

import android.content.Context;
import android.widget.FrameLayout;

/** The camera and scene view: a plain empty view here. */
public final class ArSceneView extends FrameLayout {

    private final Scene scene = new Scene();

    public ArSceneView(Context context) {
        super(context);
    }

    public Scene getScene() {
        return scene;
    }
}
