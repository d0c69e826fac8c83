package com.ralnotra.order.view;

/**
 * Declares exactly one abstract method and no supertypes, so it can be implemented with a lambda.
 */
public interface PLPView {
    /*Refresh the PLP content.*/
    void refreshPlp();
}
