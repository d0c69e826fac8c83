package com.ralnotra.offer

import android.app.Application
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.ralnotra.offer.databinding.VoiceCodeSectionBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferDataBinderMapperTest {

    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    /** The offer mapper finds an offer layout by its root tag and makes its binding; a view carrying another layout's tag is refused. */
    @Test
    fun offerLayoutsResolveToTheirBindings() {
        val mapper = DataBinderMapperImpl()
        val view = inflater.inflate(R.layout.voice_code_section, null)
        assertEquals(R.layout.voice_code_section, mapper.getLayoutId(view.tag as String))
        val binding = mapper.getDataBinder(null, view, R.layout.voice_code_section)
        assertTrue(binding is VoiceCodeSectionBindingImpl)
        assertEquals(view, binding!!.root)

        val other = inflater.inflate(R.layout.arch_pass_error_view, null)
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, other, R.layout.voice_code_section) }
        // a layout of another module is left to that module's mapper
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1))
    }
}
