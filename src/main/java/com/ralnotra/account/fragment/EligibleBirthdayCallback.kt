/*
 * Responds when an ObservableBoolean used by ChangeDOBFragment changes, tells the fragment, and
 * when the value is true fills the eligible-birthday error text with the minimum age.
 * onPropertyChanged builds an AspectJ join point and passes it to showEligibleBirthdayErrorAdvice.
 * That advice runs showEligibleBirthdayError and then reports to telemetry when a manager exists.
 */
package com.ralnotra.account.fragment

import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import com.ralnotra.account.R
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Holds the fragment whose companion helpers supply the error view and the view model.
 */
internal class EligibleBirthdayCallback(val fragment: ChangeDOBFragment) : Observable.OnPropertyChangedCallback() {
	override fun onPropertyChanged(sender: Observable, propertyId: Int) {
		val proceedingJoinPoint = Factory.makeJP(eligibleBirthdayJoinPoint, this, this, sender, Conversions.intObject(propertyId))
		val aspectLogging = AspectLogging.aspectOf()
		showEligibleBirthdayErrorAdvice(this, sender, propertyId, proceedingJoinPoint, aspectLogging, proceedingJoinPoint as ProceedingJoinPoint)
	}

	companion object {
		lateinit var eligibleBirthdayJoinPoint: JoinPoint.StaticPart

		init {
			initEligibleBirthdayJoinPoints()
		}

		fun initEligibleBirthdayJoinPoints() {
			val factory = Factory("ChangeDOBFragment.java", EligibleBirthdayCallback::class.java)
			// The signature gives ChangeDOBFragment$2 as the declaring type, so telemetry reports
			// this callback under that name rather than EligibleBirthdayCallback.
			eligibleBirthdayJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPropertyChanged", "com.ralnotra.account.fragment.ChangeDOBFragment\$2", "androidx.databinding.Observable:int", "sender:propertyId", "", "void"), 349)
		}

		fun showEligibleBirthdayError(callback: EligibleBirthdayCallback, sender: Observable, propertyId: Int, point: JoinPoint) {
			// The cast throws ClassCastException if this callback is registered on a different
			// Observable type. The value is read before onEligibleBirthdayChanged runs.
			val showError = (sender as ObservableBoolean).get()
			// Called on every change, whether the flag became true or false.
			ChangeDOBFragment.onEligibleBirthdayChanged(callback.fragment)
			// When the flag is false the error text is not changed here.
			if (showError) {
				val errorView: TextView = ChangeDOBFragment.getEligibleBirthdayErrorView(callback.fragment)
				val fragment = callback.fragment
				// minimumAge is passed as the format argument. Example: a minimum age of 13 is
				// inserted into error_label_eligible_birthday.
				errorView.text = fragment.getString(R.string.error_label_eligible_birthday,
					ChangeDOBFragment.getViewModel(fragment).minimumAge.get())
			}
		}

		// Around advice woven in by AspectLogging: runs the original body, then reports it to telemetry.
		fun showEligibleBirthdayErrorAdvice(callback: EligibleBirthdayCallback, sender: Observable, propertyId: Int,
		                                    point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
			// Runs the whole handler before looking up the telemetry manager.
			showEligibleBirthdayError(callback, sender, propertyId, joinPoint)
			val manager = McDTelemetryManager.getGtManager()
			if (manager != null) {
				manager.trackExecution(joinPoint, 0L, 0L, null)
			}
			return null
		}
	}
}
