/*
 * Empty abstract subclass of ProtoMessageBase that declares no members of its own.
 */
package com.belrorix.camerakit.internal;

public abstract class AbstractLensBase extends ProtoMessageBase {

}
