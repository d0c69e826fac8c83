package com.ralnotra.loyalty.dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the loyalty view models, which take the application: one factory for the app.
 */
class ViewModelFactory private constructor(application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {

    companion object {
        @Volatile
        private var instance: ViewModelFactory? = null

        @JvmStatic
        fun getInstance(application: Application): ViewModelFactory =
            instance ?: synchronized(this) { instance ?: ViewModelFactory(application).also { instance = it } }
    }
}
