// Stand-in for AndroidAutoSize's CancelAdapt, written from the app's calls.
package me.jessyan.autosize.internal;

/** Marker for activities that opt out of density adaptation. Nothing adapts here, so it has no effect. */
public interface CancelAdapt {
}
