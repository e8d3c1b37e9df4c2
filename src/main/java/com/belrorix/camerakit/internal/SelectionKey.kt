// Stands for the camera SDK's key and value of a selection map entry.
package com.belrorix.camerakit.internal

interface SelectionKey

interface SelectionValue
