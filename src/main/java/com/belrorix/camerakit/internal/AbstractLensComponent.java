/*
 * Declares an abstract lens component type that adds no members to AbstractComponent.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLensComponent extends AbstractComponent {}
