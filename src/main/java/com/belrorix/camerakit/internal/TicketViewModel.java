// Stands for the camera SDK's provider of the camera preview stream that the preview processor pipeline reads
// (ComponentFactory kind 11 casts its provider to it); only get() is called.
package com.belrorix.camerakit.internal;

public interface TicketViewModel extends ValueProvider2 {
}
