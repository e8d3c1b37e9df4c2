/*
 * Holds the camera screen's views. The caller finds these views and passes them in, so nothing
 * here checks that a view exists. getRoot returns the container frame, and the buttons, the flash
 * check box, the attribution view and the view stub are stored beside it as public final fields.
 */
package app.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_augmented_reality_camera: the camera's controls over the frame that holds the
 * camera view.
 */
public final class CameraBinding implements ViewBinding {
  public final FrameLayout container;

  public final AppCompatImageButton backButton;

  public final AppCompatImageButton captureButton;

  public final AppCompatImageButton toggleCameraButton;

  public final AppCompatCheckBox toggleFlash;

  public final View snapAttribution;

  /**
   * A ViewStub removes itself from the hierarchy once it is inflated, so after that this field
   * points to a detached stub.
   */
  public final ViewStub cameraStub;

  /** Which layout variant was bound; the camera screen has one. */
  public final int variant;

  public CameraBinding(FrameLayout container, AppCompatImageButton backButton,
      AppCompatImageButton captureButton, AppCompatImageButton toggleCameraButton,
      AppCompatCheckBox toggleFlash, View snapAttribution, ViewStub cameraStub, int variant) {
    this.container = container;
    this.backButton = backButton;
    this.captureButton = captureButton;
    this.toggleCameraButton = toggleCameraButton;
    this.toggleFlash = toggleFlash;
    this.snapAttribution = snapAttribution;
    this.cameraStub = cameraStub;
    this.variant = variant;
  }

  @Override
  public final View getRoot() {
    return container;
  }
}
