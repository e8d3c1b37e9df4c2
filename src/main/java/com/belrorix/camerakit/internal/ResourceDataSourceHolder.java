// Stands for the camera SDK wire client's error state that a failing config-selector provider hands to each config selector it builds.
package com.belrorix.camerakit.internal;

public class ResourceDataSourceHolder {
}
