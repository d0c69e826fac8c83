package com.ralnotra.mcduikit

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * The UI kit's part of the data-binding registry: its widgets are used in the app's binding
 * layouts, and it has no binding layouts of its own, so it maps none.
 */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View?, layoutId: Int): ViewDataBinding? = null

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null

    override fun collectDependencies(): List<DataBinderMapper> =
        listOf(androidx.databinding.library.baseAdapters.DataBinderMapperImpl())
}
