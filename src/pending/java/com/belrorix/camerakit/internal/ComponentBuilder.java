package com.belrorix.camerakit.internal;

@SuppressWarnings("all")
public final class ComponentBuilder implements ObjectBuilder {

	public Observable3 parent;
	public Observable3 context;
	public DefaultLensesComponent config;

	@Override
	public final Object build() {
		return new ComponentImpl(config, parent, context);
	}
}
