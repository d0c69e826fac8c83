/*
 * Final class that declares no fields, constructors or methods.
 */
package com.ralnotra.mcdcoreapp.common.model;

public final class EmptyModel {
}
