package com.ralnotra.app.campaigns.data

// Accessors are wrapped by the AspectLogging telemetry aspect at build time.
open class StickerDisplayView(imgUrl: String?, isActive: Boolean, count: Int, inActiveImgUrl: String?) {

    /**
     * Only readable through getCount; no code here changes it after construction.
     */
    private var count: Int = count

    var imgUrl: String? = imgUrl

    var inActiveImgUrl: String? = inActiveImgUrl
        private set
    var isActive: Boolean = isActive
        private set

    fun getCount(): Int {
        return count
    }
}
