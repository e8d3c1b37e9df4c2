/*
 * Empty abstract base that adds nothing to GeneratedMessageLite for its subclasses.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseEvent4 extends GeneratedMessageLite {

}
