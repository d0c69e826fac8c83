package com.ralnotra.delivery

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * The delivery module's part of the data-binding registry. Its screens inflate plain layouts, so it
 * has no binding layouts of its own and maps none; the mappers of the modules it uses do.
 */
open class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View?, layoutId: Int): ViewDataBinding? = null

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null

    override fun collectDependencies(): List<DataBinderMapper> =
        listOf(
            androidx.databinding.library.baseAdapters.DataBinderMapperImpl(),
            com.ralnotra.mcduikit.DataBinderMapperImpl()
        )
}
