package com.ralnotra.nutrition.viewmodel.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the nutrition view models: the requests they subscribe to end with them, and the events
 * their screens react to.
 */
open class BaseViewModel : ViewModel() {

    protected val compositeDisposable = CompositeDisposable()

    /**
     * The same disposables under the names the details view model uses.
     */
    val mDisposables: CompositeDisposable get() = compositeDisposable

    fun getDisposables(): CompositeDisposable = compositeDisposable

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * What a nutrition screen is asked to do.
     */
    abstract class BaseUiEvent {
        object ClearUpView : BaseUiEvent()

        object StartProgress : BaseUiEvent()

        object ShowProgress : BaseUiEvent()

        object StopProgress : BaseUiEvent()

        /**
         * Open the web page configured under this key.
         */
        data class LaunchWebFragment(val url: String) : BaseUiEvent()

        data class ShowError(
            val errorMessage: String?,
            val isPersistent: Boolean,
            val isDismissible: Boolean,
            val exception: Throwable?
        ) : BaseUiEvent()
    }
}
