// Stands for the camera SDK's health report signal (carries no data of its own).
package com.belrorix.camerakit.internal

interface HealthReport
