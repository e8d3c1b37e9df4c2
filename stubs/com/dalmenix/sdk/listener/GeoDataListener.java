// Stand-in for the lens engine's listener that a lens asks for geo data through (part of the native core's
// stand-in, see LSCoreManagerWrapper).
package com.dalmenix.sdk.listener;

public interface GeoDataListener {
    void requestGeoData();
}
