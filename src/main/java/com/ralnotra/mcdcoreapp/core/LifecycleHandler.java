/*
 * Callback contract with two no-argument void methods, onStart2 and onStop2.
 */
package com.ralnotra.mcdcoreapp.core;

public interface LifecycleHandler {

    void onStart2();

    void onStop2();
}
