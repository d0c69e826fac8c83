// Stand-in for Sceneform (not served): a plain stand-in that lets the app's code run; it has no
// renderer, so nothing is drawn and loading a model or texture fails.
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;

/** A node fixed to an ARCore anchor. */
public class AnchorNode extends Node {

    public AnchorNode(Anchor anchor) {
    }
}
