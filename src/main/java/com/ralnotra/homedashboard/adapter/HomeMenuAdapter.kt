/*
 * Binds a list of MenuViewModel items to a RecyclerView as two kinds of tile: regular category
 * tiles and one full-menu tile, chosen by each item's isSelected flag. Category tiles load a
 * bitmap from imageUrl through Glide into a CustomTarget kept on the holder; without a URL they
 * show a drawable matched by description, or a default drawable. Tapping a category tile runs
 * ordering, fulfillment, location and restaurant checks before launching the order module with an
 * intent carrying the category, then records analytics. The full-menu tile either asks for
 * location or opens the order activity. updateMenuData swaps the list and rebinds every row, and
 * setSectionPosition supplies the section index used in click analytics.
 */
package com.ralnotra.homedashboard.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.homedashboard.R
import com.ralnotra.homedashboard.viewmodel.MenuViewModel
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.FulfillmentSelectionRouter
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.ImmersiveCampaignHelper
import com.ralnotra.mcdcoreapp.location.McdLocationManager

class HomeMenuAdapter(var context: Context, var menuCategories: List<MenuViewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Filled on the first bind and then reused by every holder; stored in density-independent
     * units, e.g. a 240 px dimension at density 3.0 gives 80.
     */
    var imageWidth: Int = 0
    var imageHeight: Int = 0
    /**
     * Taken from the system resources rather than from context, so it reflects the device display
     * density.
     */
    var displayDensity: Float = Resources.getSystem().displayMetrics.density
    /**
     * Reported as the section index in carousel click analytics; it stays 0 until
     * setSectionPosition is called.
     */
    private var sectionPosition = 0
    companion object {
        private val TAG = HomeMenuAdapter::class.java.simpleName
    }

    /**
     * Replaces the list reference without diffing, so every visible row is rebound.
     */
    fun updateMenuData(categories: List<MenuViewModel>) {
        this.menuCategories = categories
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return menuCategories.size
    }

    // 2 = full menu tile, 1 = regular category tile
    override fun getItemViewType(position: Int): Int {
        // These values must match the check for 2 in onCreateViewHolder; any other value inflates
        // the regular tile layout.
        return when (menuCategories[position].isSelected) {
            true -> {
                2
            }
            else -> {
                1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentData = menuCategories[position]
        // The lookup uses the item description; a result of 0 is treated as not found in the
        // fallback below, and the value also serves as the Glide placeholder.
        val resourceID = AppCoreUtils.getResourcesDrawableId(context, currentData.description)
        if (holder is ViewHolder) {
            if(imageWidth == 0 || imageHeight == 0) {
                imageWidth = (context.resources.getDimensionPixelSize(R.dimen.menu_image_width_height) / displayDensity).toInt()
                imageHeight = imageWidth
            }
            // The card is sized with the raw pixel dimension on every bind, while imageWidth and
            // imageHeight hold the density-divided value.
            val params = LinearLayout.LayoutParams(context.resources.getDimensionPixelSize(R.dimen.menu_image_width_height), context.resources.getDimensionPixelSize(R.dimen.menu_image_width_height))
            params.gravity = Gravity.CENTER_VERTICAL
            holder.menuCardView.layoutParams = params

            // A recycled holder may still have a load running for its previous item; clearing that
            // target first keeps a late bitmap from landing in this row.
            Glide.with(context).clear(holder.imageTarget)
            holder.imageTarget = null
            if (!AppCoreUtils.isEmpty(currentData.imageUrl)) {
                // into returns the same anonymous target, which is stored so the next bind of this
                // holder can clear it.
                holder.imageTarget = Glide.with(context).asBitmap().load(currentData.imageUrl).dontAnimate().placeholder(resourceID).into(object : CustomTarget<Bitmap>() {
                    // Only logs, so the image view keeps whatever it last showed until the next
                    // bind sets a new image.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        McDLog.debug(TAG, "Un-used Method")
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Scales the image view from the bitmap's height and width against the
                        // cached size and density before showing the bitmap.
                        AppCoreUtilsExtended.setImageViewWidthHeight(resource.height, resource.width, imageHeight, imageWidth, holder.menuImage, displayDensity)
                        holder.menuImage.setImageBitmap(resource)
                    }
                })
            } else {
                // With no URL, the drawable matched by description is used when found, otherwise
                // the default archus drawable.
                when{
                    resourceID != 0 -> holder.menuImage.setImageResource(resourceID)
                    else-> holder.menuImage.setImageResource(R.drawable.archus)
                }
            }
            holder.nameTextView.text = currentData.name
            // Reads as the name, then a 1-based position, the "of" string, the item count and the
            // activation hint; the third of six items reads its name, 3, of, 6.
            holder.nameTextView.contentDescription = "${holder.nameTextView.text} ${position + 1} ${context.getString(R.string.acs_of_text)} ${getItemCount()} ${context.getString(R.string.double_tap_to_activate)}"
        } else if (holder is FullMenuViewHolder) {
            holder.viewFullMenu.contentDescription = "${holder.viewFullMenu.text} ${position + 1} ${context.getString(R.string.acs_of_text)} ${getItemCount()} ${context.getString(R.string.double_tap_to_activate)}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            FullMenuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_menu_section_full_menu_item, parent, false))
        } else {
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_menu_section_item, parent, false))
        }
    }

    fun setSectionPosition(position: Int) {
        this.sectionPosition = position
    }

    /**
     * The holder listens for clicks on the whole item view.
     */
    inner class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var menuImage: ImageView = itemView!!.findViewById(R.id.imageView)
        var nameTextView: TextView = itemView!!.findViewById(R.id.nameTextView)
        var menuCardView: CardView = itemView!!.findViewById(R.id.menu_card_view)
        /**
         * Holds the current Glide target so onBindViewHolder can clear it when the holder is
         * reused.
         */
        var imageTarget: CustomTarget<Bitmap>? = null
        init {
            itemView!!.setOnClickListener(this)
        }

        /**
         * Navigation runs before analytics; analytics are recorded only when adapterPosition is a
         * valid index and the item name is non-null.
         */
        override fun onClick(view: View?) {
            handleMenuItemClick()
            if (menuCategories != null && AppCoreUtils.isValidIndex(menuCategories.size, adapterPosition) && menuCategories[adapterPosition] != null) {
                val menuName = menuCategories[adapterPosition].name
                if (null != menuName) {
                    AnalyticsHelper.getInstance().trackContentClick("Home", "Home", "Menu Tile", menuName, ImmersiveCampaignHelper.getAnalyticsContentVersion())
                    AnalyticsHelper.getInstance().trackCarouselClick(menuName, "Tile Click", sectionPosition, adapterPosition + 1, "Global > Navigation", "430")
                }
            }
        }

        /**
         * Returns true after showing an alert when mobile ordering is unsupported; this requires
         * context to be an Activity, or the cast throws.
         */
        private fun showOrderUnavailableForPilotMode(): Boolean {
            if (!AppCoreUtils.isMobileOrderingSupported()) {
                AppDialogUtils.showAlert(context as Activity, null, context.getString(R.string.order_not_available_near))
                return true
            }
            return false
        }

        private fun handleMenuItemClick() {
            if (showOrderUnavailableForPilotMode()) {
                return
            }

            // -1 is RecyclerView's no-position value; when the fulfillment selector can be shown,
            // it receives the category intent and ordering stops here.
            if (adapterPosition != -1 && FulfillmentSelectionRouter.canShowFulFillmentSelector()) {
                FulfillmentSelectionRouter.launchFulFillmentSelector(context, getOrderwallIntent())
                return
            }

            // Only for POD type 11: location must be enabled, or the share-location half screen
            // must already have been shown, and a restaurant must be chosen before ordering
            // continues.
            if (DataSourceHelper.getOrderModuleInteractor().currentPODType == 11) {
                if (!McdLocationManager.isLocationEnabled && !AppCoreUtils.isShareMyLocationHalfScreenShown()) {
                    (context as BaseActivity).navigateToShareLocationActivity(context, true, false, false)
                    return
                }
                if (DataSourceHelper.getOrderModuleInteractor().currentRestaurant == null) {
                    navigateToStoreSelectionViaOrderActivity()
                    return
                }
            }
            // The final step hands the category intent to the order module under the "ORDER" key.
            if (adapterPosition != -1) {
                DataSourceHelper.getOrderModuleInteractor().launch("ORDER", getOrderwallIntent(), context, -1, true)
            }
        }

        /**
         * Opens restaurant search with an empty intent and a slide-in-right animation.
         */
        private fun navigateToStoreSelectionViaOrderActivity() {
            val intent = Intent()
            DataSourceHelper.getRestaurantModuleInteractor().launch("RESTAURANT_SEARCH", intent, context, -1, AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT)
        }

        /**
         * Marks the intent as coming from the home menu with the category id and name; it indexes
         * menuCategories with adapterPosition, so it must only run while the position is valid.
         */
        private fun getOrderwallIntent(): Intent {
            return Intent().also { intent -> intent.putExtra("MENU_CATEGORY_ID_FROM_HOME", menuCategories[adapterPosition].id) }.also { intent -> intent.putExtra("MENU_CATEGORY_NAME_FROM_HOME", menuCategories[adapterPosition].name) }.also { intent -> intent.putExtra("CATEGORY_CLICKED_FROM_HOME_MENU", true) }.also { intent -> intent.putExtra("SHOW_ORDER_WALL", true) }.also { intent -> intent.putExtra("NAVIGATION_FROM_HOME", true) }.also { intent -> intent.putExtra("FULFILLMENT_SELECTOR_CALLER", "INTENT_EXTRA_FULFILLMENT_SELECTOR_CALLER_HOME_MENU") }
        }

    }

    /**
     * Holder for the single full-menu tile, which carries no category data.
     */
    inner class FullMenuViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        var viewFullMenu: TextView = itemView!!.findViewById(R.id.viewFullMenu)
        init {
            itemView!!.setOnClickListener(this)
        }

        /**
         * Asks for location under the same condition as the POD type 11 path; otherwise it opens
         * the order activity and logs a view and a click event, and it requires context to be the
         * matching base activity type.
         */
        override fun onClick(view: View) {
            if (!McdLocationManager.isLocationEnabled && !AppCoreUtils.isShareMyLocationHalfScreenShown()) {
                (context as BaseActivity).navigateToShareLocationActivity(context, true, false, false)
            } else {
                (context as McDBaseActivity).launchOrderActivity(true, true)
                AnalyticsHelper.getInstance().trackView(null, "Menu", null, "Full Menu")
                AnalyticsHelper.getInstance().trackEvent("Full Menu", "Tile Click", "Global > Navigation", "431")
            }
        }

    }
}
