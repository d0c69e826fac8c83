package com.ralnotra.app.aet.models

/**
 * An alert of a campaign screen; title, message and the confirm button's label are keys of the
 * campaign's strings file.
 */
class AETDialogModel {
    var title: String? = null
    var message: String? = null
    var confirmAction: String? = null
}
