package com.ralnotra.app

import android.app.Application
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperImplTest {

    /** DataBindingUtil reaches the app's mapper (its BR names) and its module mappers without failing. */
    @Test
    fun dataBindingUtilGoesThroughTheAppMapper() {
        assertEquals("viewModel", DataBindingUtil.convertBrIdToString(120))
        val context = RuntimeEnvironment.getApplication()
        val layout = android.R.layout.simple_list_item_1
        assertNull(DataBindingUtil.inflate(android.view.LayoutInflater.from(context), layout, FrameLayout(context), false))
    }
}
