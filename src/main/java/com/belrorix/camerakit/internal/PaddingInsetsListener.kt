/*
 * Sets a view's top or bottom padding to a fixed padding plus the matching system window inset
 * whenever insets are applied. When used as a Consumer, it hands the same padding value to a
 * PlayerListener.
 */
package com.belrorix.camerakit.internal

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class PaddingInsetsListener(val padding: Int, val mode: Int) :
    Consumer<PlayerListener>, OnApplyWindowInsetsListener {


    /**
     * Passes the padding number, unchanged, to the listener's onPlaybackStateChanged.
     */
    override fun accept(listener: PlayerListener) {
        listener.onPlaybackStateChanged(padding)
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {

            when(mode){
                // Mode 1 pads the bottom with the bottom inset of type 2, e.g. padding 16 and an
                // inset bottom of 48 give a bottom padding of 64.
                1-> {
                    val bottomInset = windowInsets.getInsets(2).bottom

                    // The padding is recomputed from the fixed value each time, so repeated inset
                    // dispatches replace the old value instead of adding to it.
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding + bottomInset)
                    return windowInsets
                }
                else-> {
                    val topInset = windowInsets.getInsets(1).top
                    view.setPadding(view.paddingLeft, padding + topInset, view.paddingRight, view.paddingBottom)
                    return windowInsets
                }
            }

    }
}
