package com.google.android.gms.internal.measurement;

/**
 * Base of the lens requests that a LensSubscriber takes: AvailableGroups (every lens of some
 * groups) and LensByIdAndGroup (one lens of one group).
 */
public abstract class y3_2 {
}
