package com.ralnotra.order.model

/** The state of a product choice that a choice screen reports when its selection changes. */
open class ChoiceSelectionStateData
