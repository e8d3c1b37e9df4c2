// Stands for the SDK media player's load-event info: handed with each load event to the listeners, which pass it on untouched.
package com.belrorix.camerakit.internal;

public final class LoadInfo {
}
