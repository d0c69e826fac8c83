package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The delivery module and its screens.
 */
public abstract class DeliveryModuleInteractor extends McdModuleInteractor {
}
