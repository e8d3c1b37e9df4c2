package com.belrorix.camerakit.internal;

/**
 * The int-enum helpers of enums.FieldNumbers under the names the code calls them by.
 */
public class FieldNumbers extends enums.FieldNumbers {
}
