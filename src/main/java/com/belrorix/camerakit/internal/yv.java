package com.belrorix.camerakit.internal;

/**
 * Gives its value on demand (ui_2 reads the lens repository through it); also the response side of
 * LensesComponent.HttpHandler.c.
 */
public interface yv {
  Object get();
}
