package com.ralnotra.androidsdk.core.network.request.core;

import androidx.annotation.NonNull;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.network.model.ServerError;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>An error answer of the middleware: its result code and the server's errors.</p>
 */
public class MWException extends McDException {

    public MWException(final int errorCode, @NonNull final List<ServerError> errors) {
        super(errorCode);
        setErrors(new ArrayList<>(errors));
    }
}
