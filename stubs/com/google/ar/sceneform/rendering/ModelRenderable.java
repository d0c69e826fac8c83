// Stand-in for Sceneform (not served): a plain stand-in that lets the app's code run; it has no
// renderer, so nothing is drawn and loading a model or texture fails.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.net.Uri;
import com.google.ar.sceneform.animation.AnimationData;
import java.util.concurrent.CompletableFuture;

/** A 3D model; never loaded here, as there is no renderer. */
public final class ModelRenderable {

    private ModelRenderable() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public void setMaterial(Material material) {
    }

    public int getAnimationDataCount() {
        return 0;
    }

    /** There is no animation data. */
    public AnimationData getAnimationData(int index) {
        throw new IndexOutOfBoundsException("No animation data: " + index);
    }

    public static final class Builder {

        private Builder() {
        }

        public Builder setSource(Context context, Uri sourceUri) {
            return this;
        }

        /** Fails: there is no renderer to load the model. */
        public CompletableFuture<ModelRenderable> build() {
            CompletableFuture<ModelRenderable> future = new CompletableFuture<>();
            future.completeExceptionally(new UnsupportedOperationException("Sceneform is not available"));
            return future;
        }
    }
}
