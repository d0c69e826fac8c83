/*
 * Serves as the update block for an order summary view binding. Each run fetches the
 * OrderSummaryFragment hosted in the binding's fragment container. It then gives that fragment a
 * new OrderSummaryClickHandler, built from the fragment's own view model and the navigation
 * controller, context and completion callback. invoke only forwards to bindFragment.
 */
package com.ralnotra.orderv2.navigation

import android.content.Context
import androidx.navigation.NavHostController
import com.ralnotra.orderv2.databinding.FragmentOrderSummaryBinding
import com.ralnotra.orderv2.summary.OrderSummaryFragment

/**
 * Looks up the order summary fragment in the binding and installs its click handler.
 */
internal class OrderSummaryBindingBlock(
    private val navController: NavHostController,
    private val context: Context,
    private val onDone: () -> Unit,
) : (FragmentOrderSummaryBinding) -> Unit {
    override fun invoke(binding: FragmentOrderSummaryBinding) {
        bindFragment(binding = binding)
    }

    private fun bindFragment(binding: FragmentOrderSummaryBinding) {
        val fragment = binding.fragmentContainer.getFragment<OrderSummaryFragment>()
        val model = fragment.viewModel
        fragment.setClickHandler(OrderSummaryClickHandler(
            navController = navController,
            model = model,
            context = context,
            fragment = fragment,
            onDone = onDone,
        ))
    }
}
