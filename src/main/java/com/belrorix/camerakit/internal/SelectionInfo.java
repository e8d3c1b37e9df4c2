// Stands for the camera SDK media player's track-selector info that a selection result carries along; no caller reads its members.
package com.belrorix.camerakit.internal;

public final class SelectionInfo {
}
