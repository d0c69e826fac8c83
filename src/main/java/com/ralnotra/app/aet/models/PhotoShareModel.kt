package com.ralnotra.app.aet.models

/**
 * The photo share campaign's content (photoshare.json): its picker, edit, share and end screens.
 */
class PhotoShareModel {
    var picker: PhotoSharePickerModel? = null
    var edit: PhotoShareEditModel? = null
    private var share: PhotoShareSocialModel? = null
    var endScreen: PhotoShareEndScreenModel? = null

    /** The share screen's content; an empty one when the campaign names none. */
    fun getShareModel(): PhotoShareSocialModel = share ?: PhotoShareSocialModel().also { share = it }
}
