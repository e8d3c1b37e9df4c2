package com.belrorix.camerakit.internal;

/**
 * Joins ResourceResolver2 and ScreenStateSource into one interface type without adding members.
 */
public interface CompositeListener extends ResourceResolver2, ScreenStateSource {}
