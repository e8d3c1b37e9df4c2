package com.belrorix.camerakit.internal;

/**
 * Thrown by LensesComponent.HttpHandler.c; its callers handle it.
 */
public class ml_2 extends Exception {
}
