/*
 * Data holder for photo share button labels, effects and navigation, all nullable.
 */
package com.ralnotra.app.aet.models

class PhotoShareEditModel {

    var buttonLabel: ArrayList<CustomTextModel>? = null

    var effects: ArrayList<PhotoShareEffectModel>? = null

    var navigation: AETNavigationModel? = null
}
