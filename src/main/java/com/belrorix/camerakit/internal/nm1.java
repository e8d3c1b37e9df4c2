package com.belrorix.camerakit.internal;

/**
 * Callback, or filter, of a LensesListApi subscription.
 */
public interface nm1 {
}
