/*
 * Shows a list of deals as rows, each with an image, name, subtitle, expiry text, a type label and
 * a remove control. onCreateViewHolder inflates a row, and its holder looks up the child views
 * once. onBindViewHolder fills those views through bindDealToHolder. A tap on remove passes the
 * row view and its position to the listener given at construction, and nothing here changes the
 * list itself.
 */
package com.ralnotra.offer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.util.DealHelper

public open class DealQRCodeAdapter(
    context: Context,
    deals: List<Deal>,
    clickListener: RecyclerViewClickListener
) : RecyclerView.Adapter<DealQRCodeAdapter.DealQRCodeViewHolder>() {
    public val deals: List<Deal> = deals
    public val clickListener: RecyclerViewClickListener = clickListener
    public val activity: BaseActivity

    init {
        // The cast throws ClassCastException for any context that is not a BaseActivity. The
        // activity is needed later to build the eyebrow tag.
        activity = context as BaseActivity
    }

    override fun getItemCount(): Int {
        return deals.size
    }

    /**
     * Ids equal positions, so an id names a slot in the list rather than a particular deal.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(
        holder: DealQRCodeViewHolder,
        position: Int
    ) {
        bindDealToHolder(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DealQRCodeViewHolder {
        val inflater: LayoutInflater =
            LayoutInflater.from(ApplicationContext.getAppContext())
                // attachToRoot is false because RecyclerView adds the row view to the parent
                // itself.
                return DealQRCodeViewHolder(inflater.inflate(R.layout.qrcode_deal_item, parent, false))
    }

    private fun bindDealToHolder(
        holder: DealQRCodeViewHolder,
        position: Int
    ) {
        val offer: Deal? = deals.get(position)
        // A null entry returns early, so the recycled row keeps whatever it showed before.
        if (offer == null) {
            return
        }
        holder.mOfferName.text = offer.name
        holder.mOfferDescription.text = offer.subtitle
        holder.mOfferExpiry.text = DealHelper.getExpiryString(ApplicationContext.getAppContext(), offer.localValidThrough)
        val url: String? = offer.imageUrl
        // With no URL, the pending Glide request is cleared and the drawable emptied, so a
        // recycled row does not show the previous deal's picture.
        if (url != null) {
            Glide.with(ApplicationContext.getAppContext()).load(url).into(holder.imageView)
        } else {
            Glide.with(ApplicationContext.getAppContext()).clear(holder.imageView)
            holder.imageView.setImageDrawable(null)
        }

        // The eyebrow tag is shown only when the delivery feature is on and a tag exists.
        // Otherwise the generic deal label is used. The tag is computed once for the check and
        // again for display.
        if (DataSourceHelper.getOneApDeliveryModuleInteractor()
                .isOneAppDeliverEnabled() && DealHelper.getEyebrowTagForDealType(offer, activity) != null
        ) {
            holder.mDealType.text = DealHelper.getEyebrowTagForDealType(offer, activity)
        } else {
            holder.mDealType.setText(R.string.deal)
        }
        // The lambda captures the position from this bind, and that is the value reported on
        // click.
        holder.mTvRemove.setOnClickListener { v -> onRemoveClicked(position, v) }
        // Every touch goes to onRemoveTouched, which fires the click listener above through
        // performClick.
        holder.mTvRemove.setOnTouchListener { view, motionEvent -> onRemoveTouched(view, motionEvent) }
        //Setting Accessibility to remove item
        AccessibilityUtil.changeAccessibilityDoubleTapAction(
            holder.mTvRemove, McDUtils.getString(
                R.string.basket_item_remove
            ) + " " + offer.name
        )
    }

    private fun onRemoveClicked(
        position: Int,
        v: View
    ) {
        clickListener.onItemClick(v, position)
    }

    /**
     * Returns true so every touch event is consumed here; performClick runs only on release.
     */
    private fun onRemoveTouched(
        v: View,
        event: MotionEvent
    ): Boolean {
        // A cancelled gesture ends with ACTION_CANCEL rather than ACTION_UP, so it never clicks.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            v.performClick()
        }
        return true
    }

    /**
     * Receives the tapped remove view and the position captured when the row was bound.
     */
    public interface RecyclerViewClickListener {
        public fun onItemClick(
            v: View,
            position: Int
        )
    }

    /**
     * Views are found once per holder, so each bind only sets values on them.
     */
    public open class DealQRCodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        public val imageView: ImageView = view.findViewById(R.id.offer_image)
        public val mOfferName: McDTextView = view.findViewById(R.id.offer_name)
        public val mOfferDescription: McDTextView = view.findViewById(R.id.offer_description)
        public val mOfferExpiry: McDTextView = view.findViewById(R.id.offer_expiry)
        public val mTvRemove: McDTextView = view.findViewById(R.id.tv_remove)
        public val dealTypeContainer: LinearLayout = view.findViewById(R.id.deal_type_container)
        public val mDealType: McDTextView = view.findViewById(R.id.tag_title)

    }

}
