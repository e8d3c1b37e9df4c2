/*
 * Memberless abstract subclass of GeneratedMessageLite; all of its behavior comes from the parent.
 */
package com.belrorix.camerakit.internal;

public abstract class BaseTask2 extends GeneratedMessageLite {
}
