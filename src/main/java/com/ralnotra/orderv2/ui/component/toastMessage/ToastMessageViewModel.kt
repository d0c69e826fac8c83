/*
 * Controls toast visibility through LiveData: callers set a duration, then runToastNotification
 * shows the toast, waits that long and hides it.
 */
package com.ralnotra.orderv2.ui.component.toastMessage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class ToastMessageViewModel @Inject constructor() : ViewModel() {

	val visible: MutableLiveData<Boolean> = MutableLiveData(false)
	/**
	 * Starts at 0, so without setToastDuration the toast is hidden right after being shown.
	 */
	private var timeInMilliseconds : Long = 0

	fun hide() {
		// postValue is used instead of setValue because these run on Dispatchers.Default rather
		// than the main thread.
		visible.postValue(false)
	}

	fun show() {
		visible.postValue(true)
	}

	fun setToastDuration(timeInMilliseconds: Long) {
		this.timeInMilliseconds = timeInMilliseconds
	}

	// Shows the toast, keeps it for the configured duration, then hides it
	fun runToastNotification() {
		viewModelScope.launch(Dispatchers.Default) {
			show()
			delay(timeInMilliseconds)
			hide()
		}
	}
}
