// Stands for the SDK's loaded-resource result: holds the response a resource lookup gave.
package com.belrorix.camerakit.internal;

public final class LoadedResource {
    public final ResourceResponse response;

    public LoadedResource(ResourceResponse response) {
        this.response = response;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LoadedResource && java.util.Objects.equals(response, ((LoadedResource) other).response);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(response);
    }

    @Override
    public String toString() {
        return "LoadedResource(response=" + response + ")";
    }
}
