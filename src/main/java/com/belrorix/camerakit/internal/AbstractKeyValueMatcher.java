// The SDK's lens query criteria base: which lenses a query or an adjustment applies to (any lens, or one lens by id).
package com.belrorix.camerakit.internal;

public abstract class AbstractKeyValueMatcher {
}
