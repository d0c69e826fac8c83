/*
 * Holds the settings for a photo-share end screen: a video and theme, a loop flag, a header
 * vertical position, heading and subheading text, two links and two buttons. Nothing here
 * validates or derives values. Each field keeps its default until its setter is called, and each
 * getter returns exactly what was last stored.
 */
package com.ralnotra.app.aet.models

class PhotoShareEndScreenModel {
    private var video: String? = null
    private var theme: String? = null
    /**
     * Loop stays false until setLoop(true) is called.
     */
    private var loop: Boolean = false
    /**
     * Starts at 0f until setHeaderYposition is called.
     */
    private var headerYposition: Float = 0f
    /**
     * The heading, subheading and link label lists stay null until set. Setters store the caller's
     * list reference, so later changes to that list show through the getters.
     */
    private var heading: ArrayList<CustomTextModel>? = null
    private var subheading: ArrayList<CustomTextModel>? = null
    /**
     * Each link target is stored apart from its label, and nothing requires both to be set.
     */
    private var primarylinktarget: String? = null
    private var secondarylinktarget: String? = null
    private var primarylinklabel: ArrayList<CustomTextModel>? = null
    private var secondarylinklabel: ArrayList<CustomTextModel>? = null
    /**
     * Each button label and URL is set on its own, so one may be null while the other is not.
     */
    private var buttonlabel: String? = null
    private var buttonurl: String? = null
    private var altbuttonlabel: String? = null
    private var altbuttonurl: String? = null

    fun getVideo(): String? = video

    fun setVideo(video: String?) {
        this.video = video
    }

    fun getTheme(): String? = theme

    fun setTheme(theme: String?) {
        this.theme = theme
    }

    fun isLoop(): Boolean = loop

    fun setLoop(loop: Boolean) {
        this.loop = loop
    }

    fun getHeaderYposition(): Float = headerYposition

    fun setHeaderYposition(headerYposition: Float) {
        this.headerYposition = headerYposition
    }

    fun getHeading(): ArrayList<CustomTextModel>? = heading

    fun setHeading(heading: ArrayList<CustomTextModel>?) {
        this.heading = heading
    }

    fun getSubheading(): ArrayList<CustomTextModel>? = subheading

    fun setSubheading(subheading: ArrayList<CustomTextModel>?) {
        this.subheading = subheading
    }

    fun getPrimaryLinkLabel(): ArrayList<CustomTextModel>? = primarylinklabel

    fun setPrimaryLinkLabel(primarylinklabel: ArrayList<CustomTextModel>?) {
        this.primarylinklabel = primarylinklabel
    }

    fun getSecondaryLinkLabel(): ArrayList<CustomTextModel>? = secondarylinklabel

    fun setSecondaryLinkLabel(secondarylinklabel: ArrayList<CustomTextModel>?) {
        this.secondarylinklabel = secondarylinklabel
    }

    fun getPrimaryLinkTarget(): String? = primarylinktarget

    fun setPrimaryLinkTarget(primarylinktarget: String?) {
        this.primarylinktarget = primarylinktarget
    }

    fun getSecondaryLinkTarget(): String? = secondarylinktarget

    /**
     * The setter is spelled setSEcondaryLinkTarget, unlike getSecondaryLinkTarget, so callers must
     * use this exact spelling.
     */
    fun setSEcondaryLinkTarget(secondarylinktarget: String?) {
        this.secondarylinktarget = secondarylinktarget
    }

    fun getButtonLabel(): String? = buttonlabel

    fun setButtonLabel(buttonlabel: String?) {
        this.buttonlabel = buttonlabel
    }

    fun getButtonUrl(): String? = buttonurl

    fun setButtonUrl(buttonurl: String?) {
        this.buttonurl = buttonurl
    }

    fun getAltButtonLabel(): String? = altbuttonlabel

    fun setAltButtonLabel(altbuttonlabel: String?) {
        this.altbuttonlabel = altbuttonlabel
    }

    fun getAltButtonUrl(): String? = altbuttonurl

    fun setAltButtonUrl(altbuttonurl: String?) {
        this.altbuttonurl = altbuttonurl
    }
}
