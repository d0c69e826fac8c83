/*
 * Wraps ARCore and Sceneform setup for an AR screen in a companion object of static helpers.
 * Permission and support checks gate whether AR can start at all. Model placement then runs as a
 * chain of asynchronous stages: a drawable is loaded as a texture, turned into an opaque material,
 * and handed to one of two node builders that load the model, attach it under an anchor and add it
 * to the scene. Each stage reports results through the supplied ThreeDObjectListener, with
 * onObjectAppear after the node is in the scene and onError when a stage fails.
 */
package com.ralnotra.app.campaigns.ar.helper

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.ar.core.Anchor
import com.google.ar.core.ArCoreApk
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.SkeletonNode
import com.google.ar.sceneform.animation.ModelAnimator
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Material
import com.google.ar.sceneform.rendering.MaterialFactory
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.rendering.Texture
import com.google.ar.sceneform.ux.ArFragment
import com.google.ar.sceneform.ux.TransformableNode
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.ar.McdARFragment
import com.ralnotra.app.campaigns.ar.listener.ThreeDObjectListener

class ARHelper {

    companion object {
        /**
         * Maps a texture key to a drawable resource id; null or any unrecognised key falls back to
         * the same resource as the "bigMacTexture" case, so callers always get a usable id.
         */
        fun getTextureByType(type: String?): Int {
            return when (type) {
                "happyMealTexture" -> R.drawable.happy_meal_texture
                "nuggetsTexture" -> R.drawable.nuggets_texture
                "pommesTexture" -> R.drawable.pommes_texture
                "mcFlurryTexture" -> R.drawable.mcflurry_texture
                "goldenTexture" -> R.drawable.golden_texture
                "bigMacTexture" -> R.drawable.bigmac_texture
                else -> R.drawable.bigmac_texture
            }
        }

        /**
         * checkSelfPermission only returns GRANTED or DENIED, so this is the exact negation of
         * checkCameraPermission.
         */
        fun checkCameraPermissionDenied(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        }

        /**
         * Checks if the user has given Camera Permissions
         *
         * @param context [Context]
         * @return true if the user has previously granted the CAMERA permission.
         */
        @JvmStatic
        fun checkCameraPermission(context : Context): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Checks, unless the [Activity][android.app.Activity] is finishing,
         * if the user should be shown a rationale for requesting the
         * Camera Permission
         *
         * @param activity [Activity][android.app.Activity]
         * @return `true` if the user has previously denied the request, and
         * should provide additional context, or `false` otherwise.
         */
        @JvmStatic
        fun shouldShowRequestPermissionRationale(activity: Activity): Boolean {
            // A finishing activity cannot show a rationale, so it reports false without asking the
            // framework.
            return if (activity.isFinishing) {
                false
            } else ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.CAMERA
            )
        }

        /**
         * Verifies that the device has OpenGL ES 3.0, API level 24 and that
         * [ARCore][com.google.ar.core] is supported
         *
         * @param context [Context]
         * @return `true` if the device supports ARCore, otherwise `false`
         */
        @JvmStatic
        fun isARSupported(context: Context): Boolean {
            return try {
                // glEsVersion is a string such as "3.0" or "3.2", parsed as a double for
                // comparison; a value that fails to parse throws and is caught below, giving
                // false.
                val openGlVersion =
                    (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).deviceConfigurationInfo.glEsVersion.toDouble()
                if (openGlVersion < 3.0) {
                    false
                } else if (Build.VERSION.SDK_INT < 24) {
                    false
                } else {
                    val availability = ArCoreApk.getInstance().checkAvailability(context)
                    // A transient availability means ARCore is still being queried, and it is
                    // counted as supported so a device is not rejected before the check finishes.
                    availability.isTransient || availability.isSupported
                }
            } catch (e: Exception) {
                // Any failure in the checks, including a missing service or a parse error, is
                // treated as unsupported.
                false
            }
        }

        @RequiresApi(Build.VERSION_CODES.N)
        fun add3dModelWithTexture(
            arFragment: McdARFragment,
            anchor: Anchor,
            model: Uri,
            res: Int,
            context: Context,
            applyAnimation: Boolean,
            listener: ThreeDObjectListener
        ) {
            // Stage one loads the drawable as a texture; thenCompose waits for that before making
            // the material, so the node builders always receive a finished material.
            Texture.builder().setSource(context, res)
                .build().thenCompose {
                    MaterialFactory.makeOpaqueWithTexture(context, it).thenAccept { material ->
                        if (applyAnimation) {
                            // Only the choice between the two builders happens here; model loading
                            // starts inside them and its errors go through their own exceptionally
                            // handlers, not the one below.
                            addTexturedNodeWithAimation(arFragment, anchor, model, material, listener)
                        } else {
                            addTexturedNode(arFragment, anchor, model, material, listener)
                        }
                    }
                }.exceptionally {
                    // Catches failures from texture or material creation; returning null completes
                    // the future without rethrowing.
                    listener.onError(it)
                    null
                }
        }

        @RequiresApi(Build.VERSION_CODES.N)
        private fun addTexturedNodeWithAimation(
            fragment: ArFragment,
            anchor: Anchor,
            model: Uri,
            material: Material,
            listener: ThreeDObjectListener
        ) {
            ModelRenderable.builder().setSource(fragment.context, model)
                .build().thenAccept { renderable ->
                    val anchorNode = AnchorNode(anchor)
                    SkeletonNode().apply {
                        // Scales the model to 0.3 of its native size on every axis, so a 1 m model
                        // appears as 0.3 m.
                        localScale = Vector3(0.3f, 0.3f, 0.3f)
                        parent = anchorNode
                        this.renderable = renderable
                        setOnTapListener { _, _ -> listener.onClick()
                        }
                    }
                    // The material replaces the model's own material before the node is added to
                    // the scene.
                    renderable.setMaterial(material)

                    // Adding the anchor node to the scene is what makes the model render, so
                    // onObjectAppear is called only after this step.
                    fragment.arSceneView.scene.addChild(anchorNode)

                    listener.onObjectAppear()

                    // Only the first animation is played, and a model with no animation data is
                    // shown static without error.
                    if (renderable.animationDataCount > 0) {
                        val animationData = renderable.getAnimationData(0)
                        val modelAnimator = ModelAnimator(animationData, renderable)
                        modelAnimator.start()
                    }

                }.exceptionally {
                    listener.onError(it)
                    null
                }
        }

        @RequiresApi(Build.VERSION_CODES.N)
        private fun addTexturedNode(
            fragment: ArFragment,
            anchor: Anchor,
            model: Uri,
            material: Material,
            listener: ThreeDObjectListener
        ) {
            ModelRenderable.builder().setSource(fragment.context, model)
                .build().thenAccept { renderable ->

                    val anchorNode = AnchorNode(anchor)

                    SkeletonNode().apply {
                        localScale = Vector3(0.3f, 0.3f, 0.3f)
                        parent = anchorNode
                        this.renderable = renderable
                        setOnTapListener { _, _ -> listener.onClick() }
                    }

                    // Sets the material's named parameters before applying it. A material without
                    // these parameters is not handled here.
                    material.setFloat("metallic", 0f)
                    material.setFloat("roughness", 0.1f)
                    material.setFloat("interpolatedColor", 0f)

                    renderable.setMaterial(material)

                    fragment.arSceneView.scene.addChild(anchorNode)

                    listener.onObjectAppear()
                }.exceptionally {
                    listener.onError(it)
                    null
                }
        }

        private fun addNodeToScene(fragment: ArFragment, anchor: Anchor, renderable: ModelRenderable) {
            val anchorNode = AnchorNode(anchor)
            val transformableNode = TransformableNode(fragment.transformationSystem)
            // With a minimum of 0.1999 and a maximum of 0.2, pinch gestures can barely change the
            // size, so the node stays at about 0.2 scale.
            transformableNode.scaleController.minScale = 0.1999f
            transformableNode.scaleController.maxScale = 0.2f
            transformableNode.scaleController.isEnabled = true
            transformableNode.renderable = renderable
            transformableNode.setParent(anchorNode)
            transformableNode.setOnTapListener { _, _ ->  }

            fragment.arSceneView.scene.addChild(anchorNode)

            // Selecting the node makes it the active target of the fragment's transformation
            // system, so gestures apply to it at once.
            transformableNode.select()
        }
    }
}
