package com.ralnotra.app.bonus.data

import java.io.Serializable

/**
 * A model read from a file that carries the hash of its content, by which a newer copy is told
 * from the one already shown.
 */
open class HashModel : Serializable {
    var hash: String? = null
}
