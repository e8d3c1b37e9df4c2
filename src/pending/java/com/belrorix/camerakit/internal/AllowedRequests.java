package com.belrorix.camerakit.internal;

import java.util.Set;

public abstract class AllowedRequests {

    public static final Set<String> allowedUrls;
    public static final Set<String> allowedContentTypes;

    static {
        Set<String> urlSet = SchedulerBase.setOf(new String[]{"https://us-central1-gcp.api.vendor.example/marker-metadata/markers", "https://gcp.api.vendor.example/games.api.geostorage/games.services.GeoStorage/ReadGeoData", "https://gcp.api.vendor.example/games.api.geostorage/games.services.GeoStorage/QueryGeoData"});
        allowedUrls = urlSet;
        Set<String> typeSet = SchedulerBase.setOf(new String[]{"application/x-protobuf", "application/grpc"});
        allowedContentTypes = typeSet;
    }
}
