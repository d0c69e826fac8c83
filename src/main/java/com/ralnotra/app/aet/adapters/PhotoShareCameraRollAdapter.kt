package com.ralnotra.app.aet.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.app.R
import com.ralnotra.mcdcoreapp.common.ApplicationContext

/**
 * An adapter for the library camera roll
 */
class PhotoShareCameraRollAdapter(private var items: List<String>, private var clickListener: CameraRollClickListener) : RecyclerView.Adapter < PhotoShareCameraRollAdapter.ViewHolder > () {

    /**
     * A holder for the photos displayed in the camera roll
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Looked up once per holder and reused on every rebind.
         */
        val thumbnail: ImageView = view.findViewById(R.id.thumbnail_image)
        val border: ImageView = view.findViewById(R.id.selected_border)
    }

    /**
     * Creates a [ViewHolder] based on the passed in [ViewGroup] parent and Int viewType
     *
     * @param parent The [ViewGroup] parent
     * @param viewType The view type
     *
     * @return The [ViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The parent supplies layout params from the XML, but attachToRoot is false because
        // RecyclerView attaches the view itself.
        val view = inflater.inflate(R.layout.list_item_photoshare_library_thumbnail, parent, false)
        return ViewHolder(view)
    }

    /**
     * Binds the thumbnailImage Url and [View.OnClickListener] to the [ViewHolder]
     *
     * @param holder The holder to bind
     * @param position The position in the list
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each item string is passed to Glide as the load source. The request is scoped to the
        // application context, not to the hosting screen.
        Glide.with(ApplicationContext.getContext()).load(items[position]).into(holder.thumbnail)

        holder.thumbnail.setOnClickListener(object  :  View.OnClickListener {

            override fun onClick(v: View?) {
                // Hands the listener this cell's own border view so it can mark the clicked photo
                // as selected.
                clickListener.onCameraRollItemClicked(items[position], position, holder.border )
            }
        })
    }

    /**
     * Returns the size of the list of items
     *
     * @return The number of elements in the list
     */

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Interface for handling clicking a various element in the list
     */
    interface CameraRollClickListener {
        /**
         * Callback for clicking a photo in the camera roll
         *
         * @param url The url of the photo to use
         * @param position The position of the clicked photo
         * @param border The selection border of the clicked photo
         */
        fun onCameraRollItemClicked(url: String, position: Int, border: ImageView)
    }
}
