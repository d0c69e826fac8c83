/*
 * Binds a list of restaurant entries into RecyclerView rows showing address, city, distance, open
 * status, hours, a favourite toggle, Order here and View details buttons, and accessibility text.
 * onBindViewHolder runs the per-row steps in a fixed order: the status and hours labels are filled
 * first, then favourite state and buttons, and last the row's content description, which is built
 * from the visibility those earlier steps left. Clicks and favourite changes go to the
 * StoreListPresenter. One isViewDetailsClicked flag, cleared by a Runnable posted 500 ms later,
 * gates both button actions. The host's setters report bottom-sheet and TalkBack state, which
 * drive the item count, the analytics events and whether focus returns to a row's favourite button
 * after a toggle.
 */
package com.ralnotra.restaurant.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.favorite.network.model.FavoriteRestaurant
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper
import com.ralnotra.mcdcoreapp.location.McdLocationManager
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo
import com.ralnotra.mcduikit.widget.FavouritesButton
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.restaurant.R
import com.ralnotra.restaurant.datasource.RestaurantDataSourceConnector
import com.ralnotra.restaurant.helpers.RestaurantAnalyticsHelper
import com.ralnotra.restaurant.model.RecentFavUnFavStore
import com.ralnotra.restaurant.model.RestaurantFilterModel
import com.ralnotra.restaurant.presenter.StoreListPresenter
import com.ralnotra.restaurant.util.RestaurantHelper
import com.ralnotra.restaurant.util.RestaurantStatusUtil
import com.ralnotra.restaurant.util.StorePickupHelper
import com.ralnotra.restaurant.util.StoreStatusUtil
import java.util.Locale

/**
 * Rows are read from storeList by position, and the adapter never adds or removes entries itself.
 * isNearBy selects which list is passed to the presenter on removal and which analytics events
 * fire.
 */
class StoreListAdapter(
    private val context: Context,
    private val storeList: List<RestaurantFilterModel>,
    private var presenter: StoreListPresenter,
    private var isNearBy: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by setAccessibilityForCollapsedView and cleared by setAccessibilityResetForExpandedView.
     * getItemCount is its only reader.
     */
    private var isBottomSheetCollapsed = false
    /**
     * Separate from isBottomSheetCollapsed and changed only through setIsBottomSheetExpanded. It
     * is read only by the analytics methods, to choose between list and map events.
     */
    private var isBottomSheetExpanded = false
    /**
     * Null until setFavoritesListIfNearBy supplies a list or the first favourite action replaces
     * null with an empty ArrayList.
     */
    private var favRestaurants: List<RestaurantFilterModel>? = null
    /**
     * Becomes true through either bottom-sheet accessibility setter and false through
     * setTalkBackOff. While it is true, a favourite toggle records that row so focus returns to
     * its button on the next bind.
     */
    private var isTalkBackOn = false
    /**
     * -1 means no row is waiting for focus. A restaurant id here is consumed and reset by
     * focusItemAfterPost when that row is bound again.
     */
    private var focusRestaurantId = -1L
    /**
     * One flag for every row and both buttons, so an accepted Order here tap on any row also
     * blocks View details on all rows until the 500 ms reset runs.
     */
    private var isViewDetailsClicked = false
    /**
     * These three values are read once, when the adapter is constructed. Later configuration or
     * location changes are not seen by this instance.
     */
    private val showStoreHours: Boolean = RestaurantStatusUtil.showStoreHours()
    private val isLocationEnabled: Boolean = McdLocationManager.isLocationEnabled
    private val isLobbyOnlyEnabled: Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.order.isLobbyOnlyEnabled")

    /**
     * There is only one view type. attachToRoot is false because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StoreViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_store_list, parent, false)
        )
    }

    @SuppressLint("NewApi", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoreViewHolder) {
            val storeData = storeList[position]
            // A closed store is hidden unless it is a favourite. The position is still counted by
            // getItemCount, and the row simply takes no space. When status display is off,
            // getStoreStatus returns an empty string, so no row is hidden here.
            if (getStoreStatus(storeData.restaurant).equals("CLOSED", ignoreCase = true)
                && !presenter.isFavoriteStore(storeData)
            ) {
                holder.rootView.visibility = View.GONE
            } else {
                // VISIBLE has to be set explicitly because a recycled holder may still be GONE
                // from an earlier closed row.
                holder.rootView.visibility = View.VISIBLE
            }
            // These calls must run before setStoreViewContentDescription, which reads the text and
            // visibility they leave on the status and time labels.
            setDataInList(holder, storeData)
            setFavouriteData(holder, storeData)
            // A new listener is set on each bind so that it captures this position's storeData and
            // not the data from a recycled row.
            holder.rootView.setOnClickListener(OnStoreItemClickListener(storeData))
            // A null address yields an empty segment, so the descriptions below still contain
            // their commas.
            val addressLine1 = if (storeData.restaurant.address != null) {
                storeData.restaurant.address.addressLine1
            } else {
                ""
            }
            // Both descriptions are made of the localized label, the address line and the word
            // "button", joined by a comma and a space.
            holder.mStoreOrderHere.contentDescription =
                context.getString(R.string.restaurant_details_order_here) + ", " + addressLine1 + ", button"
            holder.mStoreViewDetails.contentDescription =
                context.getString(R.string.store_view_details) + ", " + addressLine1 + ", button"
            handleOrderHeroButtonClick(holder, storeData)
            // This must run before setStoreViewContentDescription, which appends the unavailable
            // text only when this call leaves it visible.
            checkIfMobileOrderingEnabled(holder, storeData.restaurant)
            // The tag line is hidden in both branches. It becomes visible again only for
            // restaurants with the feature, and only when at least one of the two label flags is
            // on.
            if (RoaConfigHelper.isOALEnabledRestaurant(storeData.restaurant)) {
                holder.oalTagLine.visibility = View.GONE
                if (RoaConfigHelper.isOALNewLabelEnabled() || RoaConfigHelper.isOALNewLabelSubTextEnabled()) {
                    setNewLabelAndSubTextForOAL(holder)
                }
            } else {
                holder.oalTagLine.visibility = View.GONE
            }
            // The two texts are joined with no separator and read whatever their visibility, so
            // hidden text is still announced.
            holder.oalTagLine.contentDescription =
                holder.mNewOalText.text.toString() + holder.mOalTagLineText.text.toString()
            // Only the click listener calls handleViewDetailsClick. The shared isViewDetailsClicked
            // flag ignores repeat taps for a short time, and the click listener also covers clicks
            // performed without any touch events.
            holder.mStoreViewDetails.setOnTouchListener(null)
            holder.mStoreViewDetails.setOnClickListener {
                performAnalytics()
                handleViewDetailsClick(storeData)
            }
            // This only ever turns clickability off. A recycled holder keeps that setting, because
            // nothing here turns it back on.
            if (AccessibilityUtil.isAccessibilityEnabled()) {
                holder.storeLayout.isClickable = false
            }
            setStoreViewContentDescription(holder, storeData)
        }
    }

    /**
     * Fills the status label, the nickname and city, the hours and the distance, and re-enables
     * the favourite button that favoriteStoreListAdapter disables while a request is pending.
     */
    private fun setDataInList(viewHolder: StoreViewHolder, storeData: RestaurantFilterModel) {
        val statusLocalized = RestaurantStatusUtil.getStatusLocalized(getStoreStatus(storeData.restaurant))
        if (!TextUtils.isEmpty(statusLocalized)) {
            viewHolder.mStoreStatus.visibility = View.VISIBLE
            viewHolder.mStoreStatus.text = statusLocalized
        } else {
            viewHolder.mStoreStatus.visibility = View.GONE
        }
        // If getStatusLocalized returns "CLOSED" in any letter case, the permanently closed text
        // is shown in its place.
        if (statusLocalized.equals("CLOSED", ignoreCase = true)) {
            viewHolder.mStoreStatus.text = context.getString(R.string.store_status_permanently_closed)
        }
        setStoreNickname(viewHolder, storeData.restaurant)
        setStoreTimings(viewHolder, storeData)
        viewHolder.favouriteButton.isEnabled = true
        setDistanceData(viewHolder.mStoreDistance, storeData.restaurant)
    }

    /**
     * Example: currentDayStoreHours "6:00 AM - 11:00 PM" is lowercased to "6:00 am - 11:00 pm",
     * passed through AppCoreUtils.formatString, and prefixed with the confirmation_hours string
     * and a space. A null value gives "". An empty but non-null value gives the label followed by
     * a space.
     */
    private fun getStoreOpenHours(storeCurrentStatus: StoreStatusInfo): String {
        val hours = if (!TextUtils.isEmpty(storeCurrentStatus.currentDayStoreHours)) {
            AppCoreUtils.formatString(storeCurrentStatus.currentDayStoreHours.lowercase(Locale.getDefault()))
        } else {
            ""
        }
        return if (storeCurrentStatus.currentDayStoreHours != null) {
            ApplicationContext.getAppContext()
                .getString(com.ralnotra.mcdcoreapp.R.string.confirmation_hours) + " " + hours
        } else {
            ""
        }
    }

    /**
     * The label is hidden only when this is not the nearby list and location is off. The text is
     * filled in either way, as kilometres or miles depending on the metric setting.
     */
    private fun setDistanceData(textView: McDTextView, store: Restaurant) {
        if (!isNearBy && !isLocationEnabled) {
            textView.visibility = View.GONE
        }
        textView.text = if (AppCoreUtilsExtended.isMetricSystem()) {
            context.getString(
                R.string.distance_km_label,
                AppCoreUtilsExtended.metersToKilometers(store.distance)
            )
        } else {
            context.getString(R.string.distance_label, AppCoreUtils.metersToMiles(store.distance))
        }
    }

    /**
     * An empty result makes every status comparison in this class false. It also sends
     * showStoreStatusOptimised down its computed-hours path.
     */
    private fun getStoreStatus(store: Restaurant?): String {
        return if (RestaurantStatusUtil.showStoreStatus()) {
            RestaurantStatusUtil.getRestaurantStatus(store)
        } else {
            ""
        }
    }

    /**
     * The description is the address line, a space, and then the favorited or unfavorited text
     * chosen from isLiked.
     */
    private fun setFavoriteButtonDescription(store: Restaurant, isLiked: Boolean): CharSequence {
        return StringBuilder()
            .append(store.address.addressLine1)
            .append(" ")
            .append(
                if (isLiked) context.getString(R.string.acs_favorited_store_list)
                else context.getString(R.string.acs_unfavorited_store_list)
            )
            .toString()
    }

    /** Only the first store is shown while the bottom sheet is collapsed. */
    override fun getItemCount(): Int {
        // Example: collapsed with 5 stores gives 1, collapsed with 0 stores gives 0, and expanded
        // with 5 stores gives 5.
        return if (!isBottomSheetCollapsed || storeList.size <= 1) storeList.size else 1
    }

    /**
     * The presenter maps the response to a row position, and notifyItemChanged rebinds that row.
     * The rebind resets the button's liked state from presenter.isFavoriteStore and re-enables it.
     * A null response or a null recentStore leaves every row as it is.
     */
    fun handleFavUnFavActionResponse(recentFavUnFavStore: RecentFavUnFavStore?, isSuccess: Boolean) {
        if (recentFavUnFavStore != null && recentFavUnFavStore.recentStore != null) {
            notifyItemChanged(
                presenter.getFavUnFavStorePosition(
                    storeList,
                    recentFavUnFavStore,
                    isSuccess,
                    context.resources.getInteger(R.integer.favorite_nick_name_max_length)
                )
            )
        }
    }

    /**
     * Keeps the reference as given. It is passed to the presenter on every add, and on remove when
     * isNearBy is true.
     */
    fun setFavoritesListIfNearBy(mFavRestaurants: List<RestaurantFilterModel>?) {
        favRestaurants = mFavRestaurants
    }

    /**
     * When the chosen store differs from the store helper's current restaurant, favourites are
     * marked for refetch before the presenter handles the click. If either store is null, that
     * step is skipped.
     */
    private fun handleOrderHereButtonClick(store: Restaurant?) {
        if (!isViewDetailsClicked) {
            val currentRestaurant = DataSourceHelper.getStoreHelper().currentRestaurant
            if (store != null && currentRestaurant != null && store.id != currentRestaurant.id) {
                DataSourceHelper.getStoreHelper().setFetchFavourite(true)
            }
            presenter.onOrderHereClicked(store)
            isViewDetailsClicked = true
            resetViewDetailsClickedFlag()
        }
    }

    /**
     * Sets the button's liked state from the presenter, wires both like and unlike to doFavourite,
     * and adds TalkBack wording. A pending focus request for this restaurant is posted rather than
     * run at once, so it happens after this bind returns.
     */
    private fun setFavouriteData(storeViewHolder: StoreViewHolder, restaurantFilterModel: RestaurantFilterModel) {
        storeViewHolder.favouriteButton.isEnabled = true
        storeViewHolder.favouriteButton.setLiked(presenter.isFavoriteStore(restaurantFilterModel))
        if (focusRestaurantId == restaurantFilterModel.restaurant.id) {
            Handler().post { focusItemAfterPost(storeViewHolder) }
        }
        // Both callbacks share one handler. doFavourite reads isLiked after the toggle to decide
        // between adding and removing.
        storeViewHolder.favouriteButton.setOnLikeListener(object : FavouritesButton.OnLikeListener {
            override fun liked(favouritesButton: FavouritesButton) {
                doFavourite(storeViewHolder, restaurantFilterModel)
            }

            override fun unLiked(favouritesButton: FavouritesButton) {
                doFavourite(storeViewHolder, restaurantFilterModel)
            }
        })
        // This is computed from the liked state at bind time. It changes only when the row is
        // rebound, for example after handleFavUnFavActionResponse.
        storeViewHolder.favouriteButton.contentDescription =
            setFavoriteButtonDescription(restaurantFilterModel.restaurant, storeViewHolder.favouriteButton.isLiked())
        storeViewHolder.favouriteButton.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (host is FavouritesButton) {
                    setTalkBackMessageFavorite(host, info)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun handleOrderHeroButtonClick(storeViewHolder: StoreViewHolder, restaurantFilterModel: RestaurantFilterModel) {
        // StorePickupHelper decides visibility for each restaurant. A hidden button keeps any
        // click listener from an earlier bind, but a GONE view cannot be tapped.
        if (StorePickupHelper.isOrderHereShown(restaurantFilterModel.restaurant)) {
            storeViewHolder.mStoreOrderHere.visibility = View.VISIBLE
            // As with View details, only the click listener acts.
            // handleOrderHereButtonClick checks the same isViewDetailsClicked flag, so repeat taps
            // within a short time are ignored.
            storeViewHolder.mStoreOrderHere.setOnTouchListener(null)
            storeViewHolder.mStoreOrderHere.setOnClickListener {
                performAnalyticsForOrderHere()
                handleOrderHereButtonClick(restaurantFilterModel.restaurant)
            }
        } else {
            storeViewHolder.mStoreOrderHere.visibility = View.GONE
        }
    }

    /**
     * && binds tighter than ||, so CLOSED counts only for favourites. Example: a favourite with
     * status "closed" gives true, and the same status on a non-favourite gives false. That row is
     * already hidden in onBindViewHolder.
     */
    private fun handleStoreStatus(storeData: RestaurantFilterModel, storeStatus: String): Boolean {
        return storeStatus.equals("RENOVATION", ignoreCase = true)
                || storeStatus.equals("TEMPCLOSE", ignoreCase = true)
                || presenter.isFavoriteStore(storeData) && storeStatus.equals("CLOSED", ignoreCase = true)
    }

    /**
     * Only the analytics methods read this value. It does not change the item count.
     */
    fun setIsBottomSheetExpanded(isBottomSheetExpanded: Boolean) {
        this.isBottomSheetExpanded = isBottomSheetExpanded
    }

    /**
     * Each part becomes INVISIBLE rather than GONE when its flag is off, so the layout keeps its
     * space.
     */
    private fun setNewLabelAndSubTextForOAL(storeViewHolder: StoreViewHolder) {
        storeViewHolder.oalTagLine.visibility = View.VISIBLE
        storeViewHolder.mNewOalText.visibility =
            if (RoaConfigHelper.isOALNewLabelEnabled()) View.VISIBLE else View.INVISIBLE
        storeViewHolder.mOalTagLineText.visibility =
            if (RoaConfigHelper.isOALNewLabelSubTextEnabled()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * A tap is ignored while the shared flag is set. Otherwise the presenter is called, and the
     * flag is set and scheduled to clear.
     */
    private fun handleViewDetailsClick(restaurantFilterModel: RestaurantFilterModel) {
        if (!isViewDetailsClicked) {
            presenter.onViewDetailsClicked(restaurantFilterModel)
            isViewDetailsClicked = true
            resetViewDetailsClickedFlag()
        }
    }

    /**
     * The address line is passed through AccessibilityUtil, so the spoken form can differ from the
     * displayed text.
     */
    private fun setStoreNickname(viewHolder: StoreViewHolder, storeData: Restaurant) {
        viewHolder.mRestaurantNickNameAndAddress.text = storeData.address.addressLine1
        viewHolder.mRestaurantCityName.text = storeData.address.cityTown
        viewHolder.mRestaurantNickNameAndAddress.contentDescription =
            AccessibilityUtil.getFormattedContentDescription(viewHolder.mRestaurantNickNameAndAddress.text.toString())
    }

    /**
     * When hours are shown, the label starts VISIBLE and is hidden for renovation, temporary
     * closure or a closed favourite. showStoreStatusOptimised then sets its final state.
     */
    private fun setStoreTimings(viewHolder: StoreViewHolder, storeData: RestaurantFilterModel) {
        if (showStoreHours) {
            viewHolder.mStoreTime.visibility = View.VISIBLE
            if (handleStoreStatus(storeData, getStoreStatus(storeData.restaurant))) {
                viewHolder.mStoreTime.visibility = View.GONE
            }
            showStoreStatusOptimised(viewHolder, storeData.restaurant)
        } else {
            viewHolder.mStoreTime.visibility = View.GONE
        }
    }

    /**
     * There are two paths. An "Open" or empty localized status computes the timing and shows the
     * open or closed text. Any other status, or a null store, shows that status and hides the time
     * label.
     */
    private fun showStoreStatusOptimised(viewHolder: StoreViewHolder, storeData: Restaurant?) {
        val statusLocalized = RestaurantStatusUtil.getStatusLocalized(getStoreStatus(storeData))
        if (storeData != null
            && (statusLocalized.equals("Open", ignoreCase = true) || AppCoreUtils.isEmpty(statusLocalized))
        ) {
            // isLobbyOnlyEnabled is passed through to the timing calculation. Empty defaults mean
            // the status label keeps the text setDataInList gave it unless the store is currently
            // closed.
            setStoreOpenCloseUI(
                viewHolder,
                StoreStatusUtil.calculateStoreOpenCloseTiming(storeData, isLobbyOnlyEnabled),
                "",
                ""
            )
        } else {
            if (!statusLocalized.isEmpty()) {
                // Example: "closed" is replaced by the permanently closed text, while a status
                // such as a localized renovation text is shown as it is.
                val status = if (statusLocalized.equals("CLOSED", ignoreCase = true)) {
                    context.getString(R.string.store_status_permanently_closed)
                } else {
                    statusLocalized
                }
                viewHolder.mStoreStatus.text = status
                viewHolder.mStoreStatus.visibility = View.VISIBLE
            }
            viewHolder.mStoreTime.visibility = View.GONE
        }
    }

    /**
     * Builds the status and hours text from the computed timing. OPEN keeps the empty status and
     * sets hours to the 24-hour text or getStoreOpenHours. CLOSED sets the closed status and the
     * reopen text. With null info or a null status nothing changes, so the labels stay as earlier
     * steps left them.
     */
    private fun setStoreOpenCloseUI(
        viewHolder: StoreViewHolder,
        storeCurrentStatus: StoreStatusInfo?,
        storeStatus: String,
        storeHours: String
    ) {
        var status = storeStatus
        var hours = storeHours
        if (storeCurrentStatus != null && storeCurrentStatus.status != null) {
            if (storeCurrentStatus.status == StoreStatusInfo.StoreCurrentStatus.OPEN) {
                hours = if (storeCurrentStatus.is24HrsOpen) {
                    ApplicationContext.getAppContext()
                        .getString(com.ralnotra.mcdcoreapp.R.string.store_open_24_hours)
                } else {
                    getStoreOpenHours(storeCurrentStatus)
                }
            } else if (storeCurrentStatus.status == StoreStatusInfo.StoreCurrentStatus.CLOSED) {
                // isShowTomorrow chooses the wording. Example: closeOpenTime "6:00 AM" gives the
                // chosen text, a space, then "6:00 AM". A null closeOpenTime gives empty hours,
                // which hides the time label.
                val reopensText = if (storeCurrentStatus.isShowTomorrow) {
                    context.getString(R.string.store_re_opens_tomorrow)
                } else {
                    context.getString(R.string.store_reopens_at)
                }
                status = ApplicationContext.getAppContext()
                    .getString(com.ralnotra.mcdcoreapp.R.string.store_status_closed)
                hours = if (storeCurrentStatus.closeOpenTime == null) {
                    ""
                } else {
                    reopensText + " " + storeCurrentStatus.closeOpenTime
                }
            }
            // An empty status here leaves the label as earlier steps left it, and empty hours hide
            // the time label.
            setStoreOpenCloseUI(viewHolder, status, hours)
        }
    }

    /**
     * An empty status leaves the status label's earlier text and visibility as they were; empty
     * hours hide the hours label.
     */
    private fun setStoreOpenCloseUI(viewHolder: StoreViewHolder, storeStatus: String, storeHours: String) {
        if (!storeStatus.isEmpty()) {
            viewHolder.mStoreStatus.text = storeStatus
            viewHolder.mStoreStatus.visibility = View.VISIBLE
        }
        if (!storeHours.isEmpty()) {
            viewHolder.mStoreTime.text = storeHours
            viewHolder.mStoreTime.visibility = View.VISIBLE
        } else {
            viewHolder.mStoreTime.visibility = View.GONE
        }
    }

    /**
     * Example: address "1 High St", city "Leeds", distance "0.5 km", status hidden and time
     * visible gives "1 High St, Leeds, 0.5 km, " followed by the time text. Each optional part is
     * added only when its label is visible at this point, so this must stay the last step of the
     * bind.
     */
    private fun setStoreViewContentDescription(storeViewHolder: StoreViewHolder, restaurantFilterModel: RestaurantFilterModel) {
        val builder = StringBuilder()
        builder.append(restaurantFilterModel.restaurant.address.addressLine1)
        builder.append(",")
        builder.append(" ")
        builder.append(restaurantFilterModel.restaurant.address.cityTown)
        builder.append(",")
        builder.append(" ")
        builder.append(storeViewHolder.mStoreDistance.text.toString())
        if (storeViewHolder.mStoreStatus.visibility == View.VISIBLE) {
            builder.append(",")
            builder.append(" ")
            builder.append(storeViewHolder.mStoreStatus.text.toString())
        }
        if (storeViewHolder.mStoreTime.visibility == View.VISIBLE) {
            builder.append(",")
            builder.append(" ")
            builder.append(storeViewHolder.mStoreTime.text.toString())
        }
        if (storeViewHolder.mStoreOrderUnavailableText.visibility == View.VISIBLE) {
            builder.append(",")
            builder.append(" ")
            builder.append(storeViewHolder.mStoreOrderUnavailableText.text.toString())
        }
        storeViewHolder.storeLayout.contentDescription = builder.toString()
    }

    /**
     * Ordering counts as available only when the app supports mobile ordering and the data source
     * reports support for this restaurant. In every other case the unavailable text is shown.
     */
    private fun checkIfMobileOrderingEnabled(storeViewHolder: StoreViewHolder, restaurant: Restaurant) {
        if (AppCoreUtils.isMobileOrderingSupported() && RestaurantDataSourceConnector.getInstance().isMobileOrderingSupported(restaurant)) {
            storeViewHolder.mStoreOrderUnavailableText.visibility = View.GONE
        } else {
            storeViewHolder.mStoreOrderUnavailableText.visibility = View.VISIBLE
        }
    }

    /**
     * Requires context to be a BaseActivity; any other Context type makes this cast throw. The
     * request is sent only when showDialogIfNoNetwork returns true and the user is logged in.
     * Otherwise logged-out users are sent to login, and revertLikeState undoes the toggle the user
     * just made.
     */
    private fun doFavourite(storeViewHolder: StoreViewHolder, restaurantFilterModel: RestaurantFilterModel) {
        if (AppCoreUtils.showDialogIfNoNetwork(context as BaseActivity)
            && DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn
        ) {
            favoriteStoreListAdapter(storeViewHolder, restaurantFilterModel)
        } else {
            if (!DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
                presenter.showLoginForFavorite(restaurantFilterModel.restaurant)
            }
            storeViewHolder.favouriteButton.isEnabled = true
            storeViewHolder.favouriteButton.revertLikeState()
        }
    }

    /**
     * The button stays disabled until the response rebinds the row. The nickname is the address
     * line cut to one less than the resource limit. Example: with a limit of 20, a 25-character
     * address keeps its first 19 characters, and a 20-character address is kept whole.
     */
    private fun favoriteStoreListAdapter(storeViewHolder: StoreViewHolder, restaurantFilterModel: RestaurantFilterModel) {
        storeViewHolder.favouriteButton.isEnabled = false
        if (favRestaurants == null) {
            favRestaurants = ArrayList()
        }
        if (storeViewHolder.favouriteButton.isLiked()) {
            val addressLine1 = restaurantFilterModel.restaurant.address.addressLine1
            val maxLengthId = R.integer.favorite_nick_name_max_length
            val nickName = if (addressLine1.length > context.resources.getInteger(maxLengthId)) {
                addressLine1.substring(0, context.resources.getInteger(maxLengthId) - 1)
            } else {
                addressLine1
            }
            val favoriteRestaurant = FavoriteRestaurant()
            favoriteRestaurant.setName(nickName)
            presenter.addFavoriteStore(restaurantFilterModel, favoriteRestaurant, isNearBy, favRestaurants)
            RestaurantAnalyticsHelper.getInstance().trackAddToFavorites(
                RestaurantAnalyticsHelper.getInstance().getStoreAnalyticsInfo(restaurantFilterModel.restaurant)
            )
        } else {
            // The nearby screen passes its separate favourites list. The favourites screen passes
            // storeList, which is already that list.
            presenter.removeFavoriteStore(restaurantFilterModel, isNearBy, if (isNearBy) favRestaurants else storeList)
            RestaurantAnalyticsHelper.getInstance().trackRemoveFromFavorites(
                RestaurantAnalyticsHelper.getInstance().getStoreAnalyticsInfo(restaurantFilterModel.restaurant)
            )
        }
        // The row id is recorded only while TalkBack is on, so focus returns to this button on its
        // next bind.
        if (isTalkBackOn) {
            focusRestaurantId = restaurantFilterModel.restaurant.id
        }
    }

    /**
     * The nearby list records either a list or a map event depending on isBottomSheetExpanded. The
     * favourites list always records its own event.
     */
    private fun performAnalytics() {
        if (isNearBy) {
            if (isBottomSheetExpanded) {
                RestaurantAnalyticsHelper.getInstance().trackViewDetailsFromList()
            } else {
                RestaurantAnalyticsHelper.getInstance().trackViewDetailsFromMap()
            }
        } else {
            RestaurantAnalyticsHelper.getInstance().trackViewDetailsFromFavorites()
        }
    }

    /**
     * The nearby path sends one of two beacon ids, chosen by sheet state, and tags the map page
     * only when the sheet is not expanded. The favourites path sets beacon, label and sign-in
     * status in the data layer before it sends the click event.
     */
    private fun performAnalyticsForOrderHere() {
        if (isNearBy) {
            val beaconId: String
            if (isBottomSheetExpanded) {
                beaconId = "464"
            } else {
                AnalyticsHelper.getInstance()
                    .trackPageName("Restaurant Locator > All Restaurants Map", "Restaurant Locator > Map")
                beaconId = "463"
            }
            RestaurantAnalyticsHelper.getInstance().trackOrderHereClick("Global > Select Restaurant", beaconId)
        } else {
            RestaurantAnalyticsHelper.getInstance().trackFavoriteOrderHereClick()
            AnalyticsHelper.getInstance().setDataLayerValue("beacon.id", "465")
            AnalyticsHelper.getExistingInstance().setDataLayerValue("event.label", "Global > Select Restaurant")
            AnalyticsHelper.getInstance().setDataLayerValue(
                "user.authStatus",
                if (DataSourceHelper.getAccountProfileInteractor().isLoggedIn) "Signed-In" else "Anonymous"
            )
            AnalyticsHelper.getInstance().trackClickEvent(
                "Order Here",
                "Restaurant Select",
                "Restaurant Locator > List",
                "Restaurant Locator > Favorite Restaurants List"
            )
        }
    }

    /**
     * Adding ACTION_CLICK with a custom label makes TalkBack announce add to favourites or remove
     * from favourites for a click, based on the current liked state.
     */
    private fun setTalkBackMessageFavorite(v: FavouritesButton, info: AccessibilityNodeInfo) {
        val message = if (v.isLiked()) {
            context.getString(R.string.remove_from_favorites)
        } else {
            context.getString(R.string.add_to_favorites)
        }
        info.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, message))
    }

    fun setTalkBackOff() {
        isTalkBackOn = false
    }

    /**
     * The collapsed state limits getItemCount to one row. No notify call is made here, so the
     * count changes on the next refresh.
     */
    fun setAccessibilityForCollapsedView() {
        isBottomSheetCollapsed = true
        isTalkBackOn = true
    }

    fun setAccessibilityResetForExpandedView() {
        isBottomSheetCollapsed = false
        isTalkBackOn = true
    }

    /** Allows the next view details / order here click after a short delay. */
    private fun resetViewDetailsClickedFlag() {
        // The Runnable runs on the calling thread's looper. The flag clears 500 ms after the
        // accepted click, whatever happens to the row in the meantime.
        Handler().postDelayed({ isViewDetailsClicked = false }, 500L)
    }

    /**
     * Moves focus to the favourite button and announces it only while TalkBack is on. It then
     * clears the pending id so that later binds of this row do not take focus again.
     */
    private fun focusItemAfterPost(storeViewHolder: StoreViewHolder) {
        storeViewHolder.favouriteButton.requestFocus()
        if (isTalkBackOn) {
            storeViewHolder.favouriteButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        focusRestaurantId = -1L
    }

    /**
     * Holds the row's model, so a click always reports the data the row was bound with.
     */
    inner class OnStoreItemClickListener(private val restaurantFilterModel: RestaurantFilterModel) :
        View.OnClickListener {

        override fun onClick(view: View) {
            presenter.onStoreItemClicked(restaurantFilterModel)
        }
    }

    /**
     * Looks up each child view once, when the holder is created. Rebinds reuse these references
     * instead of searching the layout again.
     */
    inner class StoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View = view
        val mRestaurantNickNameAndAddress: McDTextView = view.findViewById(R.id.storeAddressLabel)
        val mRestaurantCityName: McDTextView = view.findViewById(R.id.storeCityLabel)
        val mStoreTime: McDTextView = view.findViewById(R.id.storeTimeLabel)
        val mStoreDistance: McDTextView = view.findViewById(R.id.storeDistanceLabel)
        val favouriteButton: FavouritesButton = view.findViewById(R.id.storeFavouriteButton)
        val mStoreStatus: McDTextView = view.findViewById(R.id.storeStatusButton)
        val mStoreViewDetails: McDTextView = view.findViewById(R.id.storeViewDetailsButton)
        val mStoreOrderHere: McDTextView = view.findViewById(R.id.storeOrderHereButton)
        val mStoreOrderUnavailableText: McDTextView = view.findViewById(R.id.storeUnavailableLabel)
        val storeLayout: LinearLayout = view.findViewById(R.id.store_layout)
        val oalTagLine: LinearLayout = view.findViewById(R.id.oal_tagline)
        val mNewOalText: McDTextView = view.findViewById(R.id.storeOALNewIconButton)
        val mOalTagLineText: McDTextView = view.findViewById(R.id.storeOALStatusLabel)
    }
}
