// Stand-in for Sceneform (not served): a plain stand-in that lets the app's code run; it has no
// renderer, so nothing is drawn and loading a model or texture fails.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import java.util.concurrent.CompletableFuture;

/** A texture; never loaded here, as there is no renderer. */
public final class Texture {

    private Texture() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public Builder setSource(Context context, int resourceId) {
            return this;
        }

        /** Fails: there is no renderer to load the texture. */
        public CompletableFuture<Texture> build() {
            CompletableFuture<Texture> future = new CompletableFuture<>();
            future.completeExceptionally(new UnsupportedOperationException("Sceneform is not available"));
            return future;
        }
    }
}
