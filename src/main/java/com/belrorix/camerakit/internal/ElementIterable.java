// Stands for the camera SDK's iterable source of elements (a sequence that hands out an iterator over its elements).
package com.belrorix.camerakit.internal;

public interface ElementIterable extends Iterable {
}
