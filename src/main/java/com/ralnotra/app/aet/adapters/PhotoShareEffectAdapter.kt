package com.ralnotra.app.aet.adapters

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.R
import java.io.IOException

/**
 * This is the adapter class for the horizontal lists of effects
 */

class PhotoShareEffectAdapter(private var uris: ArrayList<Uri>, uriEffects: ArrayList<Uri>, private var clickListener: EffectOnClickListener, resolver: ContentResolver) : RecyclerView.Adapter < PhotoShareEffectAdapter.ViewHolder > () {
    //Override adapter onCreateViewHolder()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_photoshare_effect_icon, parent, false)
        return ViewHolder(view)
    }

    //var selected position of adapter
    var selectedPosition = 0

    val tag = "ProfilePictureView"

    //Array of original bitmaps and effect applied bitmaps
    private var effectBitmaps: ArrayList<Bitmap?> = ArrayList()
    private var originalBitmaps: ArrayList<Bitmap?> = ArrayList()

    //Constructor that loads bitmaps
    init {
        for (i in uris.indices) {
            try {
                // All bitmaps are decoded up front, on the calling thread, when the adapter is
                // created. Index i is read from both uri lists, so uriEffects needs at least as
                // many entries as uris.
                originalBitmaps.add(MediaStore.Images.Media.getBitmap(resolver, uris[i]))
                effectBitmaps.add(MediaStore.Images.Media.getBitmap(resolver, uriEffects[i]))
            } catch (e: IOException) {
                Log.e(tag, "PhotoShareEffectAdapter: $e", e)
                // An image that cannot be read stays empty, so both lists keep one entry per uri.
                if (originalBitmaps.size == i) originalBitmaps.add(null)
                effectBitmaps.add(null)
            }
        }
    }

    //An interface that is used to pass the position back to the view
    interface EffectOnClickListener {
        fun onEffectSelected(position: Int)
    }

    //Binds the images
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The on-image shows the original bitmap and the off-image shows the effect bitmap.
        holder.effectOnImage.setImageBitmap(originalBitmaps[position])
        holder.effectOffImage.setImageBitmap(effectBitmaps[position])

        // Only selectedPosition (0 by default, so the first item) shows its on-image. Every other
        // item shows its off-image.
        if (position == selectedPosition) {
            holder.effectOnImage.visibility = View.VISIBLE
            holder.effectOffImage.visibility = View.GONE
        } else {
            holder.effectOffImage.visibility = View.VISIBLE
            holder.effectOnImage.visibility = View.GONE
        }

        // Only the off-image is clickable, so tapping the item that is already selected does
        // nothing.
        holder.effectOffImage.setOnClickListener { onItemClicked(holder) }

    }

    //Returns how many items are in the array
    override fun getItemCount(): Int {
        return uris.size
    }

    //Method for on effect image clicked
    private fun onItemClicked(holder: ViewHolder) {
        // Read at click time rather than captured at bind time. It can be RecyclerView.NO_POSITION
        // (-1) while a layout is pending.
        selectedPosition = holder.bindingAdapterPosition
        // A full rebind makes the previously selected item switch back to its off-image.
        notifyDataSetChanged()
        clickListener.onEffectSelected(selectedPosition)
    }

    //ViewHolder class that references the imageViews
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val effectOnImage: ImageView = view.findViewById(R.id.icon_image_on)
        val effectOffImage: ImageView = view.findViewById(R.id.icon_image_off)

    }
}
