/*
 * Shows menu categories as rows with a name, a divider and an image, and calls categoryClick with
 * the tapped row's category. The image address is the configured appParams.staticDataBaseURL value
 * followed by the category's image name. Glide loads that address into the row's image view. Its
 * listener shows the view on success and hides it on failure, so a recycled row never keeps an
 * earlier row's visibility.
 */
package com.ralnotra.orderv2.order.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.ui.model.MenuCategory
import com.ralnotra.orderv2.util.setVisibility

class CategoryTileAdapter(categoriesList:List<MenuCategory>, private val categoryClick: (MenuCategory) -> Unit): RecyclerView.Adapter<CategoryTileAdapter.CategoryViewHolder>() {

    /**
     * Public and replaceable, but setting it does not notify the adapter; the caller must do that.
     */
    var categories:List<MenuCategory> = categoriesList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.category_item, parent,false)
        return  CategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val categoryItem = categories[position]
        holder.bind(categoryItem, position)
    }

    inner class CategoryViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val itemLayout: ConstraintLayout = itemView.findViewById(R.id.plpProductItem)
        val divider: View = itemView.findViewById(R.id.category_item_divider)
        val categoryImage:AppCompatImageView = itemView.findViewById(R.id.category_item_category_image)

        private val categoryName: McDTextView = itemView.findViewById(R.id.category_item_name)

        fun bind(categoryItem: MenuCategory, position: Int) {
            // The first row hides its divider, so dividers appear only between rows.
            if (position == 0) {
                divider.setVisibility(visible = false)
            } else {
                divider.setVisibility(visible = true)
            }
            categoryName.text = categoryItem.name
            // Screen readers announce the category name for the whole row.
            itemLayout.contentDescription = categoryItem.name
            itemView.setOnClickListener {
                categoryClick(categoryItem)
            }
            val url = buildImageUrl(categoryItem.imageName)
            // A null image name starts no request, and the image view is cleared.
            if (url == null) {
                // Clearing cancels any pending request and removes the image a recycled view still
                // holds from an earlier row.
                Glide.with(itemView).clear(categoryImage)
            }
            url?.let {
                try {
                    Glide.with(itemView)
                        .load(url)
                        .listener(object: RequestListener<Drawable>{
                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // The view is shown again because an earlier failed load on this
                                // recycled view may have hidden it. Returning false lets Glide set
                                // the drawable.
                                categoryImage.setVisibility(visible = true)
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                categoryImage.setVisibility(visible = false)
                                // Returning true tells Glide the failure is handled, so Glide sets
                                // nothing on the target, and the image view stays hidden.
                                return true
                            }

                        })
                        .dontAnimate()
                        .into(categoryImage)
                } catch (ex: java.lang.Exception) {
                    // Reached only for exceptions thrown while the request is built; load failures
                    // arrive in onLoadFailed instead.
                    categoryImage.setImageResource(R.drawable.default_burger_gray)
                }
            }
        }

        /**
         * Plain concatenation with no separator: a base of "B" and the name "fries.png" give
         * "Bfries.png". A null name returns null.
         */
        fun buildImageUrl(displayImageName: String?): String? {
            displayImageName?.let {
                return AppConfigurationManager.getConfiguration()
                    .getStringForKey("appParams.staticDataBaseURL") + it
            }
            return displayImageName
        }

    }
}
