/*
 * Runs the check-email step of registration. The layout is inflated with data binding and bound to
 * a CheckEmailViewModel, which is scoped to the activity and built by RegistrationViewModelFactory
 * from the nav controller, registrationService and the analytics singleton. The system back button
 * and, while the fragment is started, the toolbar button both go to that view model. When its
 * canOpenEmailEvent yields false, an alert is shown and its dismissal is reported back to the view
 * model. onStart's click handler uses checkEmailViewModel, so it relies on onViewCreated having
 * assigned it first.
 */
package com.ralnotra.account.aet.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.ralnotra.account.R
import com.ralnotra.account.aet.util.RegistrationRedesignAnalytics
import com.ralnotra.account.aet.util.RegistrationViewModelFactory
import com.ralnotra.account.aet.viewmodels.CheckEmailViewModel
import com.ralnotra.account.databinding.FragmentCheckEmailFormBindingImpl
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils

class RegistrationFormCheckEmailFragment : RegistrationRedesignBaseFragment() {
    lateinit var checkEmailViewModel: CheckEmailViewModel
    lateinit var binding: FragmentCheckEmailFormBindingImpl
    val analytics = RegistrationRedesignAnalytics.getInstance()
    /**
     * The analytics singleton, typed as the nested interface so only trackCheckEmailFragment is
     * reachable through it.
     */
    val formAnalytics : FormCheckEmailAnalytics = analytics

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_check_email_form,
                container,
                false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = NavHostFragment.findNavController(this)

        val check_email_viewmodel_factory = RegistrationViewModelFactory(navController, registrationService, analytics)
        // The provider is scoped to the activity, so fragments of the same activity share one
        // CheckEmailViewModel instance. activity!! throws if the fragment is not attached.
        checkEmailViewModel = ViewModelProvider(activity!!, check_email_viewmodel_factory)
                .get(CheckEmailViewModel::class.java)
        binding.setViewModel(checkEmailViewModel)

        binding.secondaryText.text = checkEmailViewModel.getSecondaryText(getString(R.string.registration_check_email_android))


        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkEmailViewModel.onBackPressed()
            }
        }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // callbacks don't pile up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        formAnalytics.trackCheckEmailFragment()

        checkEmailViewModel.canOpenEmailEvent.observe(viewLifecycleOwner) {
            canOpenEmailEvent ->
            if (canOpenEmailEvent?.getValueIfNotHandled() == false) {
                AppDialogUtils.showAlert(activity, getString(R.string.temp_alert), getString(R.string.no_email_apps_available)) {dlg: DialogInterface, _: Int ->
                    dlg.dismiss()
                    checkEmailViewModel.onNoEmailAppsDialogDismissed()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The close icon and handler are set here rather than in onViewCreated so they are
        // reinstalled each time the fragment starts again.
        if (activity is McDBaseActivity) {
            (activity as BaseActivity).setToolBarLeftIcon(R.drawable.close)
            (activity as BaseActivity).toolBarBackBtn.setOnClickListener { checkEmailViewModel.onCloseClicked() }
        }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the onStart listener, so the close handler does not stay on the shared toolbar
        // after this fragment stops.
        if (activity is McDBaseActivity) {
            // give the toolbar back button back to the activity
            (activity as BaseActivity).toolBarBackBtn.setOnClickListener(activity as BaseActivity)
        }
    }

    interface FormCheckEmailAnalytics {
        fun trackCheckEmailFragment()
    }

}
