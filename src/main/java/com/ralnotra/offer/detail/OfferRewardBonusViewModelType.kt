package com.ralnotra.offer.detail

/**
 * Which detail screen a view model is made for: a deal, a loyalty reward or a loyalty bonus.
 */
enum class OfferRewardBonusViewModelType {
    TYPE_DEAL,
    TYPE_REWARD,
    TYPE_BONUS
}
