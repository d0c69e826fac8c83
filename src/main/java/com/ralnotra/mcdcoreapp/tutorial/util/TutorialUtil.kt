package com.ralnotra.mcdcoreapp.tutorial.util

import android.widget.ImageView
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.tutorial.model.Tutorial
import com.ralnotra.mcdcoreapp.tutorial.model.TutorialScreen

/**
 * The tutorial's configuration and the images of its pages, which are named in the configuration
 * and looked up among the app's drawables by name.
 */
object TutorialUtil {

    /**
     * The tutorial of user_interface.tutorial: its existingUserScreens (each with header, body
     * and image) and gifEnabledForExistingUser. Null when the configuration has no tutorial.
     */
    @JvmStatic
    fun getTutorial(): Tutorial? {
        val configuration = AppConfigurationManager.getConfiguration()
        val tutorial = configuration.getValueForKey("user_interface.tutorial") as? Map<*, *> ?: return null
        val screens = (tutorial["existingUserScreens"] as? List<*>).orEmpty().mapNotNull { screen ->
            (screen as? Map<*, *>)?.let {
                TutorialScreen(it["header"] as? String, it["body"] as? String, it["image"] as? String)
            }
        }
        return Tutorial(screens, configuration.getBooleanForKey("user_interface.tutorial.gifEnabledForExistingUser"))
    }

    /** The id of the drawable with this name, or 0 when the app has none. */
    @JvmStatic
    fun getDrawableIdentifierByString(name: String?): Int {
        if (name.isNullOrEmpty()) {
            return 0
        }
        val context = ApplicationContext.getContext()
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }

    /** Shows the drawable with this name in the view, scaled to fit it; a missing one shows nothing. */
    @JvmStatic
    fun loadResizeImage(imageView: ImageView, name: String?) {
        val id = getDrawableIdentifierByString(name)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        if (id != 0) {
            imageView.setImageResource(id)
        } else {
            imageView.setImageDrawable(null)
        }
    }
}
