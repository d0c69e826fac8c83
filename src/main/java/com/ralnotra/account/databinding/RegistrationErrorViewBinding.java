/*
 * Holds the three views of a registration error layout, a LinearLayout root, an ImageView icon and
 * an McDTextView message, on androidx ViewDataBinding with no view model or setter. The reset
 * password binding keeps two instances of this type as its primary and secondary error views.
 * Static initialization runs initJoinPoints, filling six AspectJ StaticPart fields for the inflate
 * and bind signatures, with no getter descriptor.
 */
package com.ralnotra.account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.mcduikit.widget.McDTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract, so instances come only from a concrete subclass, which passes its views to the
 * constructor.
 */
public abstract class RegistrationErrorViewBinding extends ViewDataBinding {
    public static JoinPoint.StaticPart joinPointInflate;
    public static JoinPoint.StaticPart joinPointInflateWithComponent;
    public static JoinPoint.StaticPart joinPointInflateWithParent;
    public static JoinPoint.StaticPart joinPointInflateWithParentAndComponent;
    public static JoinPoint.StaticPart joinPointBind;
    public static JoinPoint.StaticPart joinPointBindWithComponent;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView errorIcon;
    @NonNull
    public final McDTextView mcdErrorText;

    /**
     * Arguments map by position to rootLayout, errorIcon and mcdErrorText; the int is the local
     * field count given to ViewDataBinding.
     */
    public RegistrationErrorViewBinding(Object obj, View view, int i, LinearLayout linearLayout, ImageView imageView, McDTextView mcDTextView) {
        super(obj, view, i);
        this.rootLayout = linearLayout;
        this.errorIcon = imageView;
        this.mcdErrorText = mcDTextView;
    }

    static {
        // Class initialization runs this once, before any instance or static member use.
        initJoinPoints();
    }

    // Creates the AspectJ join point descriptors for this binding's methods.
    public static void initJoinPoints() {
        Factory factory = new Factory("RegistrationErrorViewBinding.java", RegistrationErrorViewBinding.class);
        // "9" is public plus static (1 + 8); colon-separated types and names are paired by
        // position.
        joinPointInflateWithParent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.RegistrationErrorViewBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean", "inflater:root:attachToRoot", "", "com.ralnotra.account.databinding.RegistrationErrorViewBinding"), 39);
        // Adds an Object component to the three inflate parameters above.
        joinPointInflateWithParentAndComponent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.RegistrationErrorViewBinding", "android.view.LayoutInflater:android.view.ViewGroup:boolean:java.lang.Object", "inflater:root:attachToRoot:component", "", "com.ralnotra.account.databinding.RegistrationErrorViewBinding"), 53);
        joinPointInflate = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.RegistrationErrorViewBinding", "android.view.LayoutInflater", "inflater", "", "com.ralnotra.account.databinding.RegistrationErrorViewBinding"), 58);
        joinPointInflateWithComponent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "inflate", "com.ralnotra.account.databinding.RegistrationErrorViewBinding", "android.view.LayoutInflater:java.lang.Object", "inflater:component", "", "com.ralnotra.account.databinding.RegistrationErrorViewBinding"), 72);
        // Static bind taking just the root View.
        joinPointBind = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.RegistrationErrorViewBinding", "android.view.View", "view", "", "com.ralnotra.account.databinding.RegistrationErrorViewBinding"), 76);
        // Same bind with an Object component after the view.
        joinPointBindWithComponent = factory.makeSJP("method-execution", factory.makeMethodSig("9", "bind", "com.ralnotra.account.databinding.RegistrationErrorViewBinding", "android.view.View:java.lang.Object", "view:component", "", "com.ralnotra.account.databinding.RegistrationErrorViewBinding"), 88);
    }
}
