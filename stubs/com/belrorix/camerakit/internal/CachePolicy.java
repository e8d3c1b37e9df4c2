// The camera SDK's cache policy of a fetched resource; callers only hand it on to the decoder, none reads a member of it.
package com.belrorix.camerakit.internal;

public final class CachePolicy {
}
