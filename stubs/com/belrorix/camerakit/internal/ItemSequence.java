// Stands for the camera SDK's item sequence type (a role some merged classes take on): it hands out an iterator over its items.
package com.belrorix.camerakit.internal;

public interface ItemSequence extends Iterable {
}
