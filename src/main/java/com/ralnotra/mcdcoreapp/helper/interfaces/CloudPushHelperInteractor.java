package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.mcdcoreapp.common.interfaces.ICloudCallBack;

/**
 * Sign-in to and events of the cloud push service.
 */
public interface CloudPushHelperInteractor {

    void performSignIn(ICloudCallBack callback);

    void processEvent(ICloudCallBack callback);
}
