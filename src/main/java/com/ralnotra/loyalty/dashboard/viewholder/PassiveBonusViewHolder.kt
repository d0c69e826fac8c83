/*
 * Binds one loyalty bonus into a list item and decides whether to show an eyebrow message about
 * where the bonus can be used. bind sets the binding's bonus and holder, applies dimming and click
 * state for the store, flushes pending bindings, and then runs one of two channel checks depending
 * on whether order V2 is on. The flags set through the setters are read during bind, so they must
 * be set before it runs. The restaurant repo passed to a constructor goes into a companion field
 * that every instance shares.
 */
package com.ralnotra.loyalty.dashboard.viewholder

import android.view.View
import com.ralnotra.loyalty.dashboard.R
import com.ralnotra.loyalty.dashboard.contract.CarouselItemContract
import com.ralnotra.loyalty.dashboard.contract.DealLoyaltyPassiveBonusContract
import com.ralnotra.loyalty.dashboard.databinding.PassiveBonusItemBinding
import com.ralnotra.loyalty.dashboard.model.LoyaltyBonus
import com.ralnotra.loyalty.dashboard.util.LoyaltyDashboardHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.utils.OrderRestaurantRepo

/* Shows a single passive bonus item; clicks on it are passed on to the DealLoyaltyPassiveBonusContract. */
class PassiveBonusViewHolder(val binding: PassiveBonusItemBinding, val dealContract: DealLoyaltyPassiveBonusContract?,
                             orderRestaurantRepo: OrderRestaurantRepo?) : BaseViewholder<LoyaltyBonus>(binding.root), CarouselItemContract<LoyaltyBonus> {

    /**
     * Read by handleLoyaltyStoreBasedScenario on each bind; true dims the item and turns off its
     * click handling.
     */
    var isLoyaltyUnSupportedStore = false
    /**
     * When true, both channel checks skip all eyebrow logic, so the message stays hidden.
     */
    var isDashboardView = false

    init {
        // Each new holder overwrites the shared companion field, so every instance uses the repo
        // from the most recently built holder.
        PassiveBonusViewHolder.orderRestaurantRepo = orderRestaurantRepo
    }

    /**
     * True when every channel of the bonus is one of MOP, In-Store, Drive-Through or Kiosk.
     * @param bonus
     */
    fun isPickupChannelsAvailable(bonus: LoyaltyBonus): Boolean {
        // Starts at the channel count and subtracts one for each pickup-type match, so the result
        // is true only if no other channel is present. For example, ["MOP", "Delivery"] gives
        // 2-1=1 and returns false. An empty list gives 0 and returns true.
        var expectedChannelCount = bonus.getChannels().size
        for (channel in bonus.getChannels()) {
            if (channel == "MOP"
                    || channel == "In-Store"
                    || channel == "Drive-Through"
                    || channel == "Kiosk") {
                expectedChannelCount -= 1
            }
        }
        return if (expectedChannelCount == 0) true else false
    }

    fun hideEyebrowErrorOnDashboard(isDashboardView: Boolean) {
        this.isDashboardView = isDashboardView
    }

    override fun itemClicked(bonus: LoyaltyBonus) {
        if (dealContract != null) {
            // Passes the adapter position plus one, so the first item reports 1.
            dealContract.passiveItemClicked(bonus, getAdapterPosition() + 1)
        }
    }

    fun setIsLoyaltyUnSupportedStore(isLoyaltyUnSupportedStore: Boolean) {
        this.isLoyaltyUnSupportedStore = isLoyaltyUnSupportedStore
    }

    /** The view-all list: ordering is off at a store that takes no loyalty. */
    fun setOrderingDisabled(orderingDisabled: Boolean) {
        // Uses the same flag as the unsupported-store setter, so both calls have the same effect
        // on bind.
        setIsLoyaltyUnSupportedStore(orderingDisabled)
    }

    override fun bind(bonus: LoyaltyBonus) {
        if (binding != null) {
            binding.setBonus(bonus)
            binding.setViewHolder(this)
            // Runs before executePendingBindings, so the alpha and listener changes are in place
            // when the bound values are flushed.
            handleLoyaltyStoreBasedScenario(bonus)
            binding.executePendingBindings()
            // The channel checks run after pending bindings are applied, so their text and
            // visibility are set last.
            if (AppCoreUtils.orderV2Enabled()) {
                bonusAvailabilityBasedOnChannelsOrderV2(bonus)
            } else {
                bonusAvailabilityBasedOnChannels(bonus)
            }
        }
    }

    fun bonusAvailabilityBasedOnChannelsOrderV2(bonus: LoyaltyBonus) {
        // Each check first hides the eyebrow, so a bonus that matches no case does not keep text
        // from an earlier bind.
        binding.loyaltyViewAllPassiveBonusFulfillmentError.setVisibility(View.GONE)
        if (AppCoreUtils.isNotEmpty(bonus.getChannels()) && !isDashboardView) {
            // Reads the shared companion repo and asserts that it is non-null, so this throws if
            // no holder was given a repo.
            when (orderRestaurantRepo!!.getSelectedChannel().name) {
                "DELIVERY" -> {
                    // MOP-only is tested first, so a bonus that passes both tests shows the
                    // order-ahead text rather than the pickup text.
                    if (LoyaltyDashboardHelper.isMOPOnlyChannelAvailable(bonus)) {
                        binding.loyaltyViewAllPassiveBonusFulfillmentError.setText(ApplicationContext.getContext().getString(R.string.order_ahead_only))
                        binding.loyaltyViewAllPassiveBonusFulfillmentError.setVisibility(View.VISIBLE)
                    } else if (isPickupChannelsAvailable(bonus)) {
                        // The channel-specific eyebrow setting picks between the bonus wording and
                        // the plain wording.
                        binding.loyaltyViewAllPassiveBonusFulfillmentError.setText(if (AppCoreUtils.isChannelSpecificEyebrowsEnabled()) ApplicationContext.getContext().getString(R.string.pick_up_only_bonus) else ApplicationContext.getContext().getString(R.string.pick_up_only))
                        binding.loyaltyViewAllPassiveBonusFulfillmentError.setVisibility(View.VISIBLE)
                    }
                    // This return keeps the DELIVERY case out of the checks below.
                    return
                }
                "PICKUP" -> {
                }
                else -> return
            }
            // Only PICKUP reaches these checks; DELIVERY and other channels return before them.
            if (LoyaltyDashboardHelper.isMOPOnlyChannelAvailable(bonus)) {
                binding.loyaltyViewAllPassiveBonusFulfillmentError.setText(ApplicationContext.getContext().getString(R.string.order_ahead_only))
                binding.loyaltyViewAllPassiveBonusFulfillmentError.setVisibility(View.VISIBLE)
            } else if (LoyaltyDashboardHelper.isDeliveryChannelsAvailable(bonus)) {
                // The same setting picks the bonus or plain delivery wording here.
                binding.loyaltyViewAllPassiveBonusFulfillmentError.setText(if (AppCoreUtils.isChannelSpecificEyebrowsEnabled()) ApplicationContext.getContext().getString(R.string.delivery_only_bonus) else ApplicationContext.getContext().getString(R.string.delivery_only))
                binding.loyaltyViewAllPassiveBonusFulfillmentError.setVisibility(View.VISIBLE)
            }
        }
    }

    fun bonusAvailabilityBasedOnChannels(bonus: LoyaltyBonus) {
        binding.loyaltyViewAllPassiveBonusFulfillmentError.setVisibility(View.GONE)

        if (AppCoreUtils.isNotEmpty(bonus.getChannels()) && !isDashboardView) {
            // The type-1 branch runs the same checks as the V2 DELIVERY branch, and type 11 runs
            // the same checks as PICKUP. Any other type leaves the eyebrow hidden.
            if (DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() == 1) {
                if (LoyaltyDashboardHelper.isMOPOnlyChannelAvailable(bonus)) {
                    binding.loyaltyViewAllPassiveBonusFulfillmentError.setText(ApplicationContext.getContext().getString(R.string.order_ahead_only))
                    binding.loyaltyViewAllPassiveBonusFulfillmentError.setVisibility(View.VISIBLE)
                } else if (isPickupChannelsAvailable(bonus)) {
                    if (AppCoreUtils.isChannelSpecificEyebrowsEnabled()) {
                        binding.loyaltyViewAllPassiveBonusFulfillmentError.setText(ApplicationContext.getContext().getString(R.string.pick_up_only_bonus))
                    } else {
                        binding.loyaltyViewAllPassiveBonusFulfillmentError.setText(ApplicationContext.getContext().getString(R.string.pick_up_only))
                    }
                    binding.loyaltyViewAllPassiveBonusFulfillmentError.setVisibility(View.VISIBLE)
                }
            } else if (DataSourceHelper.getOrderModuleInteractor().getCurrentPODType() == 11) {
                if (LoyaltyDashboardHelper.isMOPOnlyChannelAvailable(bonus)) {
                    binding.loyaltyViewAllPassiveBonusFulfillmentError.setText(ApplicationContext.getContext().getString(R.string.order_ahead_only))
                    binding.loyaltyViewAllPassiveBonusFulfillmentError.setVisibility(View.VISIBLE)
                } else if (LoyaltyDashboardHelper.isDeliveryChannelsAvailable(bonus)) {
                    if (AppCoreUtils.isChannelSpecificEyebrowsEnabled()) {
                        binding.loyaltyViewAllPassiveBonusFulfillmentError.setText(ApplicationContext.getContext().getString(R.string.delivery_only_bonus))
                    } else {
                        binding.loyaltyViewAllPassiveBonusFulfillmentError.setText(ApplicationContext.getContext().getString(R.string.delivery_only))
                    }
                    binding.loyaltyViewAllPassiveBonusFulfillmentError.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * We are disabling click listener for the unsupported stores and   making the background as semi-transparent.
     * @param bonus
     */
    fun handleLoyaltyStoreBasedScenario(bonus: LoyaltyBonus) {
        // Both views get an alpha of 0.4 at an unsupported store and 1.0 otherwise. Setting the
        // value in both states restores full opacity when the holder is reused for a supported
        // store.
        binding.loyaltyImageGrey.setAlpha(if (isLoyaltyUnSupportedStore) .4f else 1.0f)
        binding.bonusContentHidden.setAlpha(if (!isLoyaltyUnSupportedStore) 1.0f else .4f)
        if (isLoyaltyUnSupportedStore) {
            // The listener is removed and clicking is turned off, so itemClicked cannot be reached
            // at an unsupported store.
            binding.loyaltyPostlykedLayout.setOnClickListener(null)
            binding.loyaltyPostlykedLayout.setClickable(false)
            binding.loyaltyPostlykedLayout.setFocusable(true)
        } else {
            binding.loyaltyPostlykedLayout.setClickable(true)
            // A new listener is set on each bind and captures the bonus bound here, so a click
            // reports the current item and not a previous one.
            binding.loyaltyPostlykedLayout.setOnClickListener { itemClicked(bonus) }
        }
    }

    override fun unbind() {
        // Releases the binding's references when the holder is unbound.
        if (binding != null) {
            binding.unbind()
        }
    }

    companion object {
        /**
         * A single repo shared by every instance, set in each constructor and read by the V2
         * channel check.
         */
        var orderRestaurantRepo: OrderRestaurantRepo? = null
    }
}
