/*
 * Empty abstract layer; all behavior is inherited from GeneratedMessageLite.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractRequest3 extends GeneratedMessageLite {
}
