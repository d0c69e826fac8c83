package com.ralnotra.androidsdk.core;

import com.ralnotra.androidsdk.core.network.model.ServerError;
import com.ralnotra.androidsdk.core.telemetry.model.ErrorInfo;
import com.ralnotra.androidsdk.core.util.McDUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's error. It carries an error code (0 when there is none); the code the middleware
 * reports generically is the same code unless it is set apart; the server's own errors, when there
 * are any, travel in {@link #getErrors()}.
 */
public class McDException extends RuntimeException {

    private final int errorCode;
    private int genericErrorCode;
    private String[] errorArgs;
    private int messageResId;
    private List<Object> errors = new ArrayList<>();
    private ErrorInfo errorInfo;

    public McDException(int errorCode) {
        super();
        this.errorCode = errorCode;
        this.genericErrorCode = errorCode;
    }

    public McDException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
        this.genericErrorCode = errorCode;
    }

    /**
     * @param errorArgs the values that fill the message of the code, or the message itself when the
     *                  code has none
     */
    public McDException(int errorCode, String[] errorArgs) {
        this(errorCode);
        this.errorArgs = errorArgs;
    }

    /**
     * @param messageResId the string resource that holds the message
     */
    public McDException(int errorCode, int messageResId) {
        this(errorCode);
        this.messageResId = messageResId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGenericErrorCode() {
        return genericErrorCode;
    }

    public void setGenericErrorCode(int genericErrorCode) {
        this.genericErrorCode = genericErrorCode;
    }

    public List<Object> getErrors() {
        return errors;
    }

    public void setErrors(List<Object> errors) {
        this.errors = errors;
    }

    /**
     * The server's first error; without one, an error that carries only this exception's code
     * (no type, no message).
     */
    public ServerError getError() {
        if (errors != null && !errors.isEmpty() && errors.get(0) instanceof ServerError) {
            return (ServerError) errors.get(0);
        }
        return new ServerError(errorCode);
    }

    /** Where the request that failed went, when a request failed. */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * The message given with the error: its resource's text, its values joined, or its cause's
     * message; null when there is none.
     */
    @Override
    public String getMessage() {
        if (messageResId != 0) {
            return McDUtils.getString(messageResId);
        }
        if (errorArgs != null && errorArgs.length > 0) {
            StringBuilder builder = new StringBuilder();
            for (String arg : errorArgs) {
                if (arg != null) {
                    builder.append(builder.length() > 0 ? " " : "").append(arg);
                }
            }
            return builder.toString();
        }
        Throwable cause = getCause();
        return cause != null ? cause.getMessage() : null;
    }

    /** The text for the generic error code. */
    public String getGenericMessage() {
        return McDUtils.getErrorForCode(genericErrorCode);
    }
}
