// The SDK's minified transport attributes (what a client transport reports about itself); its
// callers only hand it on.
package com.belrorix.camerakit.internal;

public final class ni0 {
}
