// Stand-in for Sceneform (not served): a plain stand-in that lets the app's code run; it has no
// renderer, so nothing is drawn and loading a model or texture fails.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import java.util.concurrent.CompletableFuture;

public final class MaterialFactory {

    private MaterialFactory() {
    }

    /** Fails: there is no renderer to make a material. */
    public static CompletableFuture<Material> makeOpaqueWithTexture(Context context, Texture texture) {
        CompletableFuture<Material> future = new CompletableFuture<>();
        future.completeExceptionally(new UnsupportedOperationException("Sceneform is not available"));
        return future;
    }
}
