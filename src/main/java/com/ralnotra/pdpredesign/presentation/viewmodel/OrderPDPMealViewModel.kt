package com.ralnotra.pdpredesign.presentation.viewmodel

import androidx.lifecycle.ViewModel

/** The meal details screen's view model, as FragmentOrderPdpmealBinding names it; nothing creates it. */
class OrderPDPMealViewModel : ViewModel()
