// The camera SDK's media picker result base: what the picker has to show (Shown) or that it shows
// nothing (behaviour read from the call shape: Constants kind 25 builds the picker model from it).
package com.belrorix.camerakit.internal;

public abstract class Result {
}
