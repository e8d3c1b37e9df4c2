// Stands for the camera SDK's view model of a fading text view (FadingTextView accepts it): the
// view shows, hides or fades by the model's kind; read from the view's call shape.
package com.belrorix.camerakit.internal;

public interface ResultEvent {
}
