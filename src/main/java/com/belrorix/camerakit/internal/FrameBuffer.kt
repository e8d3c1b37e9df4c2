// Stands for the camera SDK's frame buffer that a frame processor starts with: the latest camera frame, none yet.
package com.belrorix.camerakit.internal

class FrameBuffer
