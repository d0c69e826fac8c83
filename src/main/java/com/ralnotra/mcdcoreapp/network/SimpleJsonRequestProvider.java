package com.ralnotra.mcdcoreapp.network;

/**
 * A GET request for a JSON document: d() gives its address and e() the class that the document
 * is read into. McDRequestManager sends it.
 */
public abstract class SimpleJsonRequestProvider<T> {

    /** The address of the document. */
    public abstract String d();

    /** The class that the document is read into. */
    public abstract Class<T> e();
}
