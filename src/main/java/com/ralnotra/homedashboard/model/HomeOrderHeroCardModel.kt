package com.ralnotra.homedashboard.model

/**
 * The order hero card's content.
 */
class HomeOrderHeroCardModel
