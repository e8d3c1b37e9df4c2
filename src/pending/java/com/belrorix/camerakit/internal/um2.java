/*
 * Maps a qg2 to an rf2 (b), or a qg2 plus a resolved uri to a qg2 (a).
 */
package com.belrorix.camerakit.internal;

public interface um2 {

  qg2 a(qg2 input, LensCoreResourceUri result);

  rf2 b(qg2 input);
}
