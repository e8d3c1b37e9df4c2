// Stands for the SDK's media session mode: the part of a SessionKey that its equals/hashCode compare.
package com.belrorix.camerakit.internal;

public final class SessionMode {
}
