/*
 * Holds a lenses component and two observables in public fields, which build passes to a new
 * ComponentImpl on each call.
 */
package com.belrorix.camerakit.internal;

@SuppressWarnings("all")
public final class ComponentBuilder implements ObjectBuilder {

	public Observable3 cameraSizeProperties;
	public Observable3 screenZones;
	public DefaultLensesComponent lensesComponent;

	@Override
	public final Object build() {
		return new ComponentImpl(lensesComponent, cameraSizeProperties, screenZones);
	}
}
