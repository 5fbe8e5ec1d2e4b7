/*
 * Declares an empty abstract class with no fields or methods, so it cannot be instantiated
 * directly.
 */
package com.app.utils;

public abstract class BaseMarker {
}
