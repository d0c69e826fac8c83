package com.ralnotra.account.fragment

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
 * Responds when an ObservableBoolean used by ChangeDOBFragment changes, tells the fragment, and
 * when the value is true sets the invalid-birthday error text. onPropertyChanged builds an AspectJ
 * join point and passes it to showInvalidBirthdayErrorAdvice. That advice runs
 * showInvalidBirthdayError and then reports to telemetry when a manager exists.
 */
internal class InvalidBirthdayCallback(val fragment: ChangeDOBFragment) : Observable.OnPropertyChangedCallback() {
	override fun onPropertyChanged(sender: Observable, propertyId: Int) {
		val proceedingJoinPoint = Factory.makeJP(invalidBirthdayJoinPoint, this, this, sender, Conversions.intObject(propertyId))
		val aspectLogging = AspectLogging.aspectOf()
		showInvalidBirthdayErrorAdvice(this, sender, propertyId, proceedingJoinPoint, aspectLogging, proceedingJoinPoint as ProceedingJoinPoint)
	}

	companion object {
		lateinit var invalidBirthdayJoinPoint: JoinPoint.StaticPart

		init {
			initInvalidBirthdayJoinPoints()
		}

		fun initInvalidBirthdayJoinPoints() {
			val factory = Factory("ChangeDOBFragment.java", InvalidBirthdayCallback::class.java)
			// The signature gives ChangeDOBFragment$1 as the declaring type, so telemetry reports
			// this callback under that name rather than InvalidBirthdayCallback.
			invalidBirthdayJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPropertyChanged", "com.ralnotra.account.fragment.ChangeDOBFragment\$1", "androidx.databinding.Observable:int", "sender:propertyId", "", "void"), 338)
		}

		fun showInvalidBirthdayError(callback: InvalidBirthdayCallback, sender: Observable, propertyId: Int, point: JoinPoint) {
			// Called on every change, before the flag is read. This is the reverse of the
			// eligible-birthday handler, which reads the value first.
			ChangeDOBFragment.onInvalidBirthdayChanged(callback.fragment)
			// The cast throws ClassCastException if the sender is not an ObservableBoolean. When
			// the flag is false the error text is left unchanged.
			if ((sender as ObservableBoolean).get()) {
				// Sets a fixed resource string. Unlike the eligible-birthday message, it takes no
				// format argument.
				ChangeDOBFragment.getInvalidBirthdayErrorView(callback.fragment).setText(callback.fragment.getString(R.string.error_label_invalid_birthday))
			}
		}

		// Around advice woven in by AspectLogging: runs the original body, then reports it to telemetry.
		fun showInvalidBirthdayErrorAdvice(callback: InvalidBirthdayCallback, sender: Observable, propertyId: Int,
		                                   point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
			showInvalidBirthdayError(callback, sender, propertyId, joinPoint)
			val manager = McDTelemetryManager.getGtManager()
			if (manager != null) {
				manager.trackExecution(joinPoint, 0L, 0L, null)
			}
			// The handler returns nothing, so the advice returns null and onPropertyChanged
			// ignores it.
			return null
		}
	}
}
