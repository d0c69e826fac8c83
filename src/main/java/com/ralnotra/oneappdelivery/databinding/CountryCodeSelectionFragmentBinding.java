/*
 * Holds typed references to the views of a country-code selection screen: a search field with its
 * icon and container, the country RecyclerView, an empty-state layout with no-result text, a
 * content layout, a divider, and a nested binding for one country row. Construction passes the
 * binding component, root and local field count to ViewDataBinding, then stores each view. Class
 * initialization builds AspectJ join points for the same six inflate and bind signature shapes as
 * the row binding, with this class as declaring and return type.
 */
package com.ralnotra.oneappdelivery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotra.mcduikit.widget.McDEditText;
import com.ralnotra.mcduikit.widget.McDTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class CountryCodeSelectionFragmentBinding extends ViewDataBinding {
	public static JoinPoint.StaticPart inflateWithParentPoint;
	public static JoinPoint.StaticPart inflateWithComponentPoint;
	public static JoinPoint.StaticPart inflatePoint;
	public static JoinPoint.StaticPart inflateComponentPoint;
	public static JoinPoint.StaticPart bindPoint;
	public static JoinPoint.StaticPart bindComponentPoint;

	@NonNull
	public final LinearLayout searchContainer;
	@NonNull
	public final RecyclerView countryList;
	@NonNull
	public final McDEditText countryCodeSearchLayout;
	@NonNull
	public final LinearLayout emptyStateLayout;
	/**
	 * Typed as the row binding, so the row's flag, text views and guidelines are reached through
	 * this field rather than stored here as separate views.
	 */
	@NonNull
	public final CountryCodeAdapterLayoutBinding countryCodeItemBinding;
	@NonNull
	public final ImageView searchIcon;
	@NonNull
	public final McDTextView noResultText;
	@NonNull
	public final RelativeLayout contentLayout;
	/**
	 * Typed only as View, so callers get no subclass-specific methods for the divider.
	 */
	@NonNull
	public final View dividerView;

	static {
		// Runs once when the class initializes, so the join-point fields are non-null from then on
		// unless code reassigns them.
		initJoinPoints();
	}

	public static void initJoinPoints() {
		Factory factory = new Factory("CountryCodeSelectionFragmentBinding.java", CountryCodeSelectionFragmentBinding.class);
		inflateWithParentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.oneappdelivery.databinding.CountryCodeSelectionFragmentBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.oneappdelivery.databinding.CountryCodeSelectionFragmentBinding"), 69);
		inflateWithComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.oneappdelivery.databinding.CountryCodeSelectionFragmentBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.oneappdelivery.databinding.CountryCodeSelectionFragmentBinding"), 83);
		inflatePoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.oneappdelivery.databinding.CountryCodeSelectionFragmentBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.oneappdelivery.databinding.CountryCodeSelectionFragmentBinding"), 88);
		inflateComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.oneappdelivery.databinding.CountryCodeSelectionFragmentBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.oneappdelivery.databinding.CountryCodeSelectionFragmentBinding"), 102);
		bindPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.oneappdelivery.databinding.CountryCodeSelectionFragmentBinding", "android.view.View", "view", "", "com.ralnotra.oneappdelivery.databinding.CountryCodeSelectionFragmentBinding"), 106);
		// Parameter names follow the types one-to-one in ':'-separated order, so this bind
		// signature pairs view:component with android.view.View:java.lang.Object.
		bindComponentPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.oneappdelivery.databinding.CountryCodeSelectionFragmentBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.oneappdelivery.databinding.CountryCodeSelectionFragmentBinding"), 119);
	}

	/**
	 * Nine views follow the three superclass arguments; the two LinearLayout arguments, search
	 * container then empty state, can be swapped without a compile error, so their order must be
	 * kept.
	 */
	public CountryCodeSelectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout searchContainer2, RecyclerView countryList2, McDEditText countryCodeSearchLayout2, LinearLayout emptyStateLayout2, CountryCodeAdapterLayoutBinding countryCodeItemBinding2, ImageView searchIcon2, McDTextView noResultText2, RelativeLayout contentLayout2, View dividerView2) {
		super(_bindingComponent, _root, _localFieldCount);
		this.searchContainer = searchContainer2;
		this.countryList = countryList2;
		this.countryCodeSearchLayout = countryCodeSearchLayout2;
		this.emptyStateLayout = emptyStateLayout2;
		this.countryCodeItemBinding = countryCodeItemBinding2;
		this.searchIcon = searchIcon2;
		this.noResultText = noResultText2;
		this.contentLayout = contentLayout2;
		this.dividerView = dividerView2;
	}
}
