/*
 * Abstract subtype of BaseState that adds no fields or methods of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractSessionState3 extends BaseState {}
