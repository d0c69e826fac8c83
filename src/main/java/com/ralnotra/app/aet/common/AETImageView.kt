package com.ralnotra.app.aet.common

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.ralnotra.app.aet.models.AETImageModel
import org.json.JSONObject
import java.io.File

/**
 * An image of an AET screen, loaded from the campaign's downloaded assets.
 */
class AETImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    /** Shows the model's file from the assets folder; a missing model or file leaves the view as it is. */
    fun loadImage(image: AETImageModel?, stringsJson: JSONObject?, assetsPath: String?) {
        val name = image?.image ?: return
        val file = File(assetsPath + name)
        if (file.exists()) {
            setImageURI(Uri.fromFile(file))
        }
    }
}
