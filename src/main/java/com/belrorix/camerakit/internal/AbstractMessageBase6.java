/*
 * Abstract subtype of GeneratedMessageBase that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractMessageBase6 extends GeneratedMessageBase  {
}
