/*
 * Declares an empty final class; it has no declared fields or methods.
 */
package com.jalrator.android.framework.data;

public final class EmptyDataMarkerB {
}
