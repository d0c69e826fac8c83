package com.ralnotra.order.util

/** A single product choice as the choice screens build it and report it built or changed. */
open class SingleChoiceBuilder
