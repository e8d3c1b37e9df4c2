// Stands for the SDK's switch maps of the filter applicator: the ordinal of a lens request's API level and user-data access, to the case that LensCoreFactory takes (declaration order: PUBLIC, PRIVATE, DEV; UNRESTRICTED, RESTRICTED).
package com.belrorix.camerakit.internal;

public final class FilterApplicatorMappings {
    public static final int[] apiLevel = {1, 2, 3};
    public static final int[] userDataAccess = {1, 2};

    private FilterApplicatorMappings() {
    }
}
