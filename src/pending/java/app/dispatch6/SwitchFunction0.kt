/*
 * Each instance is bound to one branch by the selector given at construction. invoke casts target
 * to the type that branch needs, so a wrong pairing fails with ClassCastException at call time.
 * Branches that only act return Unit, the node invalidation and lambda branches return true, and
 * the rest return a value built from or read off target. Any unmatched selector, including a
 * negative one, takes the last branch and treats target as a ConnectionSource.
 */
package app.dispatch6

import android.content.Context
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.lifecycle.s1_2
import connection.ConnectionSource
import filestore.FileStore
import geometry.Anchor
import holder.ValueHolder
import ime.ImeHandle
import kotlinx.coroutines.DisposableHandle
import listutil.ListEdits
import motion.MotionTarget
import motion.MotionTracker
import nav.DeepLinkPattern
import nav.GraphInflater
import nav.NavigationController
import nodes.NodeInvalidation
import popup.PopupDefaults
import popup.PopupLayout
import popup.PopupPredicate
import popup.PopupState
import positioning.PositionDispatcher
import providers.ContextProviders
import selection.IdleMode
import selection.SelectionController
import textinput.ConnectionTarget
import textinput.InputMethodHandle
import textnodes.AnnotatedTextNode
import textnodes.TextStyleNode
import toggles.HoverNode
import toggles.ToggleNode
import units.PackedSize
import units.ScaleContext
import units.SizeSource
import java.io.File

/**
 * A zero-argument action that runs one of several bodies on [target], chosen by [selector].
 */
class SwitchFunction0(val target: Any, val selector: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (selector) {
            0 -> {
                (target as DeferredCallback).fire()
                Unit
            }
            // Returns target itself, only checked to be a ValueHolder.
            1 -> target as ValueHolder
            2 -> {
                val c = target as SelectionController
                c.mode.value = IdleMode
                Unit
            }
            3 -> (target as MotionTracker).current()
            4 -> {
                val c = target as Anchor
                MotionTarget(c, 0.0f)
            }
            5 -> {
                val packed = (target as SizeSource).packedSize()
                PackedSize(packed)
            }
            6 -> {
                val c = target as PositionDispatcher
                // pendingRequest is cleared before dispatch runs. endSection sits in finally, so
                // the trace section is closed even if dispatch throws.
                c.pendingRequest = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    c.dispatch()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            7 -> {
                val lock = FileStore.activeFilesLock
                val c = target as File
                // The removal holds FileStore.activeFilesLock, so it does not interleave with
                // other code that synchronizes on that lock.
                synchronized(lock) {
                    FileStore.activeFiles.remove(c.absolutePath)
                }
                Unit
            }
            8 -> {
                (target as DisposableHandle).dispose()
                Unit
            }
            9 -> {
                // Looks up the input method service from the context of the handle's view, and
                // branch 25 does the same for ImeHandle.
                val systemService = ((target as InputMethodHandle).view as View).context.getSystemService("input_method")
                systemService as InputMethodManager
            }
            10 -> {
                val view = (target as ConnectionTarget).view
                // Passing false for the fullEditor parameter of BaseInputConnection creates a
                // connection that is not a full editor; the last branch does the same for
                // ConnectionSource.
                BaseInputConnection(view, false)
            }
            11 -> {
                target as NavigationController
                GraphInflater()
            }
            12 -> {
                val c = target as String
                DeepLinkPattern(c)
            }
            13 -> {
                val c = target as TextStyleNode
                // The cached layout is dropped before measurement, layer and draw are invalidated,
                // so the next pass cannot reuse the old layout. Branch 14 does the same for
                // AnnotatedTextNode.
                c.cachedLayout = null
                NodeInvalidation.invalidateMeasurement(c)
                NodeInvalidation.invalidateLayer(c)
                NodeInvalidation.invalidateDraw(c)
                true
            }
            14 -> {
                val c = target as AnnotatedTextNode
                c.cachedLayout = null
                NodeInvalidation.invalidateMeasurement(c)
                NodeInvalidation.invalidateLayer(c)
                NodeInvalidation.invalidateDraw(c)
                true
            }
            15 -> ContextProviders.forContext(target as Context)
            16 -> PopupLayout.scaleContextOf(target as PopupLayout).scale(PopupDefaults.margin)
            17 -> {
                (target as () -> Any?).invoke()
                // Runs the stored lambda for its effect and reports true whatever the lambda
                // returned.
                true
            }
            18 -> (target as ScaleContext).scale(androidx.compose.material.c_2.b)
            19 -> {
                val c = target as PopupState
                // Only a state with an anchor is cleaned up. Its matching entries are removed, and
                // its registration, if any, is unregistered from its owner.
                if (c.anchor != null) {
                    ListEdits.removeWhere(c.entries, PopupPredicate(1, 7))
                    val registration = c.registration
                    if (registration != null) {
                        val owner = registration.owner
                        owner?.unregister(registration, null)
                    }
                }
                Unit
            }
            20 -> {
                // The lambda must return a File. For example, settings.preferences_pb passes and
                // its absolute file is returned, while settings.pb or a name without a dot throws
                // IllegalStateException.
                val file = (target as () -> Any?).invoke() as File
                val name = file.name
                // Preferences data stores must live in a ".preferences_pb" file.
                if (name.substringAfterLast('.', "") != "preferences_pb") {
                    val s = "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                    throw IllegalStateException(s)
                }
                file.absoluteFile
            }
            21 -> {
                val toggled = (target as ToggleNode).toggled
                // Flips the Boolean state in place, so two calls restore the original value.
                toggled.value = !(toggled.value as Boolean)
                Unit
            }
            22 -> {
                NodeInvalidation.invalidateDraw(target as HoverNode)
                Unit
            }
            23 -> {
                val c = target as VectorPainter
                val k1 = c.k
                val h = c.h
                // h is raised only while it equals k, so calls repeated before k changes raise it
                // by one at most once.
                if (k1 == h.intValue) {
                    h.intValue = h.intValue + 1
                }
                Unit
            }
            24 -> (target as () -> Any?).invoke() as s1_2
            25 -> {
                val systemService = ((target as ImeHandle).view as View).context.getSystemService("input_method")
                systemService as InputMethodManager
            }
            else -> {
                val view = (target as ConnectionSource).view
                BaseInputConnection(view, false)
            }
        }
    }
}
