/*
 * Two fixed allow-lists, built once in the static initializer: a set of three exact request URL
 * strings and a set of two content-type strings. Both are made with Kotlin's setOf and shared by
 * all callers.
 */
package com.belrorix.camerakit.internal;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class AllowedRequests {

    public static final Set<String> allowedUrls;
    public static final Set<String> allowedContentTypes;

    static {
        Set<String> urlSet = SetsKt.setOf(new String[]{"https://us-central1-gcp.api.vendor.example/marker-metadata/markers", "https://gcp.api.vendor.example/games.api.geostorage/games.services.GeoStorage/ReadGeoData", "https://gcp.api.vendor.example/games.api.geostorage/games.services.GeoStorage/QueryGeoData"});
        allowedUrls = urlSet;
        Set<String> typeSet = SetsKt.setOf(new String[]{"application/x-protobuf", "application/grpc"});
        allowedContentTypes = typeSet;
    }
}
