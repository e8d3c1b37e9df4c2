/*
 * Declares an empty abstract base that adds nothing to GeneratedMessageBase.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractPresetSource extends GeneratedMessageBase {

}
