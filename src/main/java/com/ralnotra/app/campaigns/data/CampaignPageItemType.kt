package com.ralnotra.app.campaigns.data

/**
 * The kinds of items a campaign page holds, by the "type" names of the campaign JSON; a name that
 * is not listed is read as unknown.
 */
@Suppress("EnumEntryName")
enum class CampaignPageItemType {
    anchor,
    box,
    button,
    camera,
    carousel,
    carouselInput,
    codeInput,
    connectedCarousel,
    connectedInteractiveVideoView,
    container,
    countdown,
    donation,
    footer,
    form,
    grid,
    headline,
    image,
    info,
    interactiveVideoView,
    jackpotCountdown,
    liptonCode,
    list,
    metadata,
    monopolyCodeEntry,
    monopolyCodeInput,
    monopolyJackpot,
    monopolyStreetWallet,
    option,
    participationToggle,
    photoImage,
    reference,
    scratchCard,
    selection,
    separator,
    shakeSurprise,
    slider,
    submitButton,
    systemForm,
    text,
    textInput,
    textInputField,
    video,
    winList,
    winnerNav,
    unknown
}
