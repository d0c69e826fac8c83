package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The ordering data of the SDK.
 */
public interface OrderingDataSourceInteractor {
}
