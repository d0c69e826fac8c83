package com.ralnotra.offer.monopolygaming

import com.ralnotra.offer.monopoly.MonopolyActivity

/**
 * The landing screen of the game campaign. The deal module starts it by name ("MONOPOLY"); it is the
 * game screen (MonopolyActivity) with its content: the title, the terms check's progress and the basket count.
 */
open class MonopolyLandingActivity : MonopolyActivity()
