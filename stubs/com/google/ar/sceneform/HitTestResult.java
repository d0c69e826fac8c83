// Stand-in for Sceneform (not served): a plain stand-in that lets the app's code run; it has no
// renderer, so nothing is drawn and loading a model or texture fails.
package com.google.ar.sceneform;

/** Where a tap hit the scene; never produced here. */
public final class HitTestResult {

    private HitTestResult() {
    }
}
