/*
 * Holds display settings for a photo share screen: styled text lists for button, heading and body,
 * share and hashtag copy, a loading message, and one on/off flag per share target. Every flag
 * starts false, and each public property only reads or writes its private field.
 */
package com.ralnotra.app.aet.models

open class PhotoShareSocialModel {
    /**
     * The label lists start as null, not empty, so readers must handle null.
     */
    open var buttonLabel: ArrayList<CustomTextModel>? = null
    open var headingLabel: ArrayList<CustomTextModel>? = null
    open var bodyLabel: ArrayList<CustomTextModel>? = null
    open var shareDrawerCopy: String? = null
    open var hashtagCopy: String? = null

    // Stored fields; exposed below under different accessor names.
    private var loadingCopy: String? = null
    private var showFacebook: Boolean = false
    private var showInstagram: Boolean = false
    private var showTwitter: Boolean = false
    private var showSaveImage: Boolean = false

    /**
     * Being open, a subclass may override these accessors and bypass the private fields.
     */
    open var shareLoadingMessage: String?
        get() = loadingCopy
        set(value) {
            loadingCopy = value
        }

    open var isFacebookEnabled: Boolean
        get() = showFacebook
        set(value) {
            showFacebook = value
        }

    open var isInstagramEnabled: Boolean
        get() = showInstagram
        set(value) {
            showInstagram = value
        }

    open var isTwitterEnabled: Boolean
        get() = showTwitter
        set(value) {
            showTwitter = value
        }

    open var isSaveImageEnabled: Boolean
        get() = showSaveImage
        set(value) {
            showSaveImage = value
        }
}
