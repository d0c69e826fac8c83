/*
 * Empty final class whose public constructor takes no arguments and does nothing.
 */
package com.ralnotra.app.campaigns.carousel;

public final class CarouselConfigA {
    public CarouselConfigA() {

    }
}
