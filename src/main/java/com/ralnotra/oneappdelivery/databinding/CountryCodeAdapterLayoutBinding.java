/*
 * Holds typed references to the views of a country-code list row: a flag image, code and name text
 * views, and seven constraint guidelines. The constructor hands the binding component, root view
 * and local field count to ViewDataBinding and stores each view once in a final field. A static
 * initializer also builds AspectJ join-point descriptions of six static inflate and bind
 * signatures with this class as declaring and return type.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.mcduikit.widget.McDTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract, so instances come only from concrete subclasses that call the constructor below.
 */
public abstract class CountryCodeAdapterLayoutBinding extends ViewDataBinding {
	/**
	 * The six join-point fields are public, static and non-final, so any code can replace them,
	 * and calling initJoinPoints again swaps in fresh instances.
	 */
	public static JoinPoint.StaticPart inflateWithParentPoint;
	public static JoinPoint.StaticPart inflateWithComponentPoint;
	public static JoinPoint.StaticPart inflatePoint;
	public static JoinPoint.StaticPart inflateComponentPoint;
	public static JoinPoint.StaticPart bindPoint;
	public static JoinPoint.StaticPart bindComponentPoint;

	@NonNull
	public final ImageView flagImage;
	@NonNull
	public final McDTextView countryCodeValue;
	@NonNull
	public final McDTextView countryNameText;
	@NonNull
	public final Guideline startGuideline;
	@NonNull
	public final Guideline endGuideline;
	@NonNull
	public final Guideline topGuideline;
	@NonNull
	public final Guideline bottomGuideline;
	@NonNull
	public final Guideline centerGuideline;
	@NonNull
	public final Guideline innerStartGuideline;
	@NonNull
	public final Guideline innerEndGuideline;

	static {
		initJoinPoints();
	}

	public static void initJoinPoints() {
		Factory factory = new Factory("CountryCodeAdapterLayoutBinding.java", CountryCodeAdapterLayoutBinding.class);
		// Signatures are told apart by the ':'-joined parameter type list: this one takes
		// inflater, parent and attach flag; the next adds an Object component, then come inflater
		// alone, inflater with component, a View, and a View with component. Each carries "9", the
		// reflection mask public (1) plus static (8).
		inflateWithParentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.oneappdelivery.databinding.CountryCodeAdapterLayoutBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.oneappdelivery.databinding.CountryCodeAdapterLayoutBinding"), 71);
		inflateWithComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.oneappdelivery.databinding.CountryCodeAdapterLayoutBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.oneappdelivery.databinding.CountryCodeAdapterLayoutBinding"), 85);
		inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.oneappdelivery.databinding.CountryCodeAdapterLayoutBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.oneappdelivery.databinding.CountryCodeAdapterLayoutBinding"), 90);
		inflateComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.oneappdelivery.databinding.CountryCodeAdapterLayoutBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.oneappdelivery.databinding.CountryCodeAdapterLayoutBinding"), 104);
		bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.oneappdelivery.databinding.CountryCodeAdapterLayoutBinding", "android.view.View", "view", "", "com.ralnotra.oneappdelivery.databinding.CountryCodeAdapterLayoutBinding"), 108);
		bindComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.oneappdelivery.databinding.CountryCodeAdapterLayoutBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.oneappdelivery.databinding.CountryCodeAdapterLayoutBinding"), 121);
	}

	/**
	 * Argument order must match the assignments below; swapping two Guideline or two McDTextView
	 * arguments still compiles but binds the wrong view to a field.
	 */
	public CountryCodeAdapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView flagImage2, McDTextView countryCodeValue2, McDTextView countryNameText2, Guideline startGuideline2, Guideline endGuideline2, Guideline topGuideline2, Guideline bottomGuideline2, Guideline centerGuideline2, Guideline innerStartGuideline2, Guideline innerEndGuideline2) {
		// The superclass constructor runs first, as Java requires, before any view field is
		// assigned.
		super(_bindingComponent, _root, _localFieldCount);
		this.flagImage = flagImage2;
		this.countryCodeValue = countryCodeValue2;
		this.countryNameText = countryNameText2;
		this.startGuideline = startGuideline2;
		this.endGuideline = endGuideline2;
		this.topGuideline = topGuideline2;
		this.bottomGuideline = bottomGuideline2;
		this.centerGuideline = centerGuideline2;
		this.innerStartGuideline = innerStartGuideline2;
		this.innerEndGuideline = innerEndGuideline2;
	}
}
