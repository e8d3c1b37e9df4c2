/*
 * Declares an abstract subclass of FeatureBase that adds no members.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractFeatureBase extends FeatureBase {
}
