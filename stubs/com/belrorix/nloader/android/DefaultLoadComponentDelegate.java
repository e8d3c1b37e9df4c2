// Stands for the SDK's default loader of native components; on this host it loads nothing.
package com.belrorix.nloader.android;

public final class DefaultLoadComponentDelegate implements NLOader.LoadComponentDelegate {
}
