/*
 * Checks the account module's DataBinderMapperImpl end to end for the check-email layout. The
 * mapper resolves the inflated view's tag to the layout id and builds the generated binding. Once
 * a CheckEmailViewModel is bound, a click on the button reaches the navigation callback, which
 * counts its calls and returns false, and the model publishes that result as a one-shot event.
 */
package com.ralnotra.account.databinding

import android.view.LayoutInflater
import com.ralnotra.account.DataBinderMapperImpl
import com.ralnotra.account.R
import com.ralnotra.account.aet.viewmodels.CheckEmailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The account module's mapper binds the check-email step, whose button asks the host for a mail app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountDataBinderMapperTest {

    @Test
    fun theCheckEmailButtonReportsOnceThatNoMailAppCouldBeOpened() {
        val mapper = DataBinderMapperImpl()
        // Inflated without a parent, the same way the mapper receives it; the root's tag is what
        // resolves to the layout id.
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_check_email_form, null)
        assertEquals(R.layout.fragment_check_email_form, mapper.getLayoutId(view.tag as String))
        val binding = mapper.getDataBinder(null, view, R.layout.fragment_check_email_form)
        assertTrue(binding is FragmentCheckEmailFormBindingImpl)

        var asked = 0
        val model = CheckEmailViewModel(object : CheckEmailViewModel.CheckEmailNavigation {
            // Returns false to report that no mail app could be opened.
            override fun openEmailApp(): Boolean { asked++; return false }
            override fun closeCheckEmail() {}
            override fun navigateBack() {}
        })
        (binding as FragmentCheckEmailFormBindingImpl).setViewModel(model)
        // Applies the view model to the views right away, so the click listener is in place before
        // performClick.
        binding.executePendingBindings()
        binding.openEmailApp.performClick()

        assertEquals(1, asked)
        val event = model.canOpenEmailEvent.value!!
        // The event yields its value once; the second read returns null because the value has
        // already been handled.
        assertEquals(false, event.getValueIfNotHandled())
        assertNull(event.getValueIfNotHandled())
        // The mapper is expected to report binding id 61 under the name viewModel.
        assertEquals("viewModel", mapper.convertBrIdToString(61))
    }
}
