// Stands for the camera SDK's view model that tells a fading text view to show its text.
package com.belrorix.camerakit.internal;

public class ShowEvent implements ResultEvent {
}
