/*
 * Empty abstract base that adds nothing to GeneratedMessageLite for its subclasses.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseRequest3 extends GeneratedMessageLite {

}
