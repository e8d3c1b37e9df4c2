// Stands for the SDK wire client's progress marker of a call, handed on with a stream's close status
// and trailing metadata (its users only pass it along).
package com.belrorix.camerakit.internal;

public final class Trailers {
}
