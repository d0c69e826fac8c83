// Stand-in for Sceneform (not served): a plain stand-in that lets the app's code run; it has no
// renderer, so nothing is drawn and loading a model or texture fails.
package com.google.ar.sceneform.animation;

import com.google.ar.sceneform.rendering.ModelRenderable;

public final class ModelAnimator {

    public ModelAnimator(AnimationData animationData, ModelRenderable renderable) {
    }

    public void start() {
    }
}
