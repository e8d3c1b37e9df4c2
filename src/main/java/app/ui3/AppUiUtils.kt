/*
 * Gathers stateless helpers and a few process-wide singletons that other code calls statically
 * through the companion. Shared objects (dispatcher, main executor, scheduler, main Handler and a
 * service session) are created on first use under a monitor or lock and then reused.
 * sendNavigationEvent depends on bindCustomTabsService having stored a session in nc.c_2.c. The
 * Compose functions fill packed per-parameter bit slots from the caller's changed flags, pass
 * remapped slots down to the functions they call, and at the end hand their own arguments to a
 * restart holder. The notification builders read an interactivePush extra, fill a RemoteViews
 * layout page by page and attach PendingIntents whose extras carry a page index in insCurrentPage.
 */
package app.ui3

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.models.AppStatusListener
import com.cytatro.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.useinsider.insider.InsiderActivity
import com.useinsider.insider.InteractiveDirectionReceiver
import com.useinsider.insider.a0_2
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream

abstract class AppUiUtils : tm.b_2 {

    companion object {

        @Volatile
        @JvmField
        var mainHandler: Handler? = null

        /**
         * Must be assigned before newLatLngBounds or newLatLngZoom run. Both read it once and send
         * their parcel through it.
         */
        @JvmField
        var cameraUpdateFactory: le.a_2? = null

        /**
         * Equals 0.04045 / 12.92 to the shown precision, the point where srgbToLinear leaves its
         * linear branch, so linearToSrgb switches branches at the matching linear value.
         */
        private const val LINEAR_THRESHOLD = 0.0031308f

        /**
         * Checks each entry of a against the whole text range, 0 up to the length of b. The first
         * entry whose a is a t3.m_2 and for which t3.g_2.b accepts 0, that length and the entry's
         * b and c yields true. A null a, or no such entry, yields false.
         */
        @JvmStatic
        fun t3.f_2.hasLinkSpan(): Boolean {
            val length = this.b.length
            val annotations = this.a
            if (annotations != null) {
                for (index in 0 until annotations.size) {
                    val range = annotations[index] as t3.d_2
                    if (range.a is t3.m_2 && t3.g_2.b(0, length, range.b, range.c)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Returns the single m0.d_2 kept in m0.d_2.c, creating it on the first call. The unlocked
         * check is the fast path once it exists. The second check inside the lock stops a caller
         * that waited on the monitor from replacing an instance that another caller has just
         * stored.
         */
        @JvmStatic
        fun getSharedDispatcher(): m0.d_2 {
            if (m0.d_2.c != null) {
                return m0.d_2.c
            }
            synchronized(m0.d_2::class.java) {
                if (m0.d_2.c == null) {
                    m0.d_2.c = m0.d_2()
                }
            }
            return m0.d_2.c
        }

        /**
         * Every bit of sourceClass must be set in source, not just one of them. With source
         * 0x1002, a sourceClass of 0x0002 gives true, while 0x4002 gives false because bit 0x4000
         * is missing.
         */
        @JvmStatic
        fun MotionEvent.hasSource(sourceClass: Int): Boolean {
            return (this.source and sourceClass) == sourceClass
        }

        /**
         * Needs both the mandatory_update flag and a version above the fixed 522. A null result
         * from bu.v_2.R counts as 0 and so yields false. A result of 523 yields true, and 522
         * yields false.
         */
        @JvmStatic
        fun FirebaseRemoteConfig.isMandatoryUpdate(): Boolean {
            if (this.getBoolean("mandatory_update")) {
                val version = bu.v_2.R(this.getString("mandatory_version"))
                if ((version ?: 0) > 522) {
                    return true
                }
            }
            return false
        }

        /**
         * Caches one m0.c_2 wrapping a Handler on the main looper in m0.e_2.a. It uses the same
         * check, lock, check-again order as getSharedDispatcher.
         */
        @JvmStatic
        fun getMainExecutor(): m0.c_2 {
            if (m0.e_2.a != null) {
                return m0.e_2.a
            }
            synchronized(m0.e_2::class.java) {
                if (m0.e_2.a == null) {
                    m0.e_2.a = m0.c_2(Handler(Looper.getMainLooper()))
                }
            }
            return m0.e_2.a
        }

        /**
         * Calls bindCustomTabsService first, so a session is created here whenever one can be.
         * That call takes and releases nc.c_2.d on its own, before this method takes the lock.
         */
        @JvmStatic
        fun sendNavigationEvent(uri: Uri) {
            bindCustomTabsService()
            nc.c_2.d.lock()
            // nc.c_2.c is read under the lock because bindCustomTabsService writes it under the
            // same lock. A null session means no connection was stored or the bind returned false
            // or failed, and the uri is then dropped without any signal.
            val session = nc.c_2.c
            if (session != null) {
                // An empty Bundle goes with every uri. A RemoteException from the call is
                // swallowed, so the unlock below still runs.
                val bundle = Bundle()
                try {
                    val service = session.b as b.d_2
                    val callback = session.c as u.b_2
                    (service as b.b_2).a(callback, uri, bundle)
                } catch (e: RemoteException) {
                    // the service went away; nothing to send
                }
            }
            // Reached after both the null-session path and a swallowed RemoteException.
            nc.c_2.d.unlock()
        }

        /**
         * Follows first items only. Depth 0 returns the first item from c1.s0_2(this, 7). Depth 1
         * returns that item's own first item when it is a ViewGroup, and so on. A missing item, or
         * a non-group on the way down, yields null.
         */
        @JvmStatic
        fun ViewGroup.findDescendantView(depth: Int): View? {
            val children = c1.s0_2(this, 7)
            val firstDescendant = (if (!children.hasNext()) null else children.next()) as View?
            if (depth == 0) {
                return firstDescendant
            }
            val group = firstDescendant as? ViewGroup
            if (group != null) {
                return group.findDescendantView(depth - 1)
            }
            return null
        }

        @JvmStatic
        fun newLatLngBounds(bounds: LatLngBounds, padding: Int): io.sentry.android.core.internal.util.f_2 {
            try {
                val factory = cameraUpdateFactory
                // A null cameraUpdateFactory fails here or at the !! just below; there is no
                // fallback path.
                checks.Checks.requireNonNull(factory, "CameraUpdateFactory is not initialized")
                val parcel = factory!!.K()
                ee.d_2.a(parcel, bounds)
                parcel.writeInt(padding)
                val reply = factory.c(parcel, 10)
                val cameraUpdate = wd.b_2.K(reply.readStrongBinder())
                reply.recycle()
                return io.sentry.android.core.internal.util.f_2(cameraUpdate)
            } catch (e: RemoteException) {
                // A RemoteException is rethrown as a9.j0_2 with 23 and the cause, so callers never
                // receive RemoteException directly.
                throw a9.j0_2(23, e)
            }
        }

        /**
         * Performs the same exchange as newLatLngBounds, but sends code 9 with the center point
         * and a zoom fixed at 13.0f that callers cannot change.
         */
        @JvmStatic
        fun newLatLngZoom(center: LatLng): io.sentry.android.core.internal.util.f_2 {
            try {
                val factory = cameraUpdateFactory
                checks.Checks.requireNonNull(factory, "CameraUpdateFactory is not initialized")
                val parcel = factory!!.K()
                ee.d_2.a(parcel, center)
                parcel.writeFloat(13.0f)
                val reply = factory.c(parcel, 9)
                val cameraUpdate = wd.b_2.K(reply.readStrongBinder())
                reply.recycle()
                return io.sentry.android.core.internal.util.f_2(cameraUpdate)
            } catch (e: RemoteException) {
                throw a9.j0_2(23, e)
            }
        }

        /**
         * Creates the session at most once for each successful bind. It does nothing when nc.c_2.c
         * is already set, or when no connection is stored in nc.c_2.b.
         */
        @JvmStatic
        fun bindCustomTabsService() {
            nc.c_2.d.lock()
            if (nc.c_2.c == null) {
                val connection = nc.c_2.b
                if (connection != null) {
                    val service = connection.b as b.d_2
                    val callback = u.b_2()
                    // The callback is attached under the descriptor b.a_2.g before it is handed to
                    // service.b.
                    callback.attachInterface(callback, b.a_2.g)
                    Handler(Looper.getMainLooper())
                    // A false return or a RemoteException yields null. nc.c_2.c then stays empty,
                    // so the next call tries again with a fresh callback.
                    val session: p.k2_2? = try {
                        if (!(service as b.b_2).b(callback)) {
                            null
                        } else {
                            // The session keeps the service, the callback and the component name
                            // from the stored connection.
                            p.k2_2(service, callback, connection.c as ComponentName, 19)
                        }
                    } catch (e: RemoteException) {
                        null
                    }
                    nc.c_2.c = session
                }
            }
            // Releases the lock only after nc.c_2.c is written, so sendNavigationEvent, which
            // takes the lock next, reads the value stored here.
            nc.c_2.d.unlock()
        }

        /**
         * Recomputes a fixed tint only for a stateful list. A null drawable, a null list or a
         * non-stateful list leaves the icon untouched.
         */
        @JvmStatic
        fun applyEndIconTint(textInputLayout: TextInputLayout, endIconView: CheckableImageButton, iconTintList: ColorStateList?) {
            val endIconDrawable = endIconView.getDrawable()
            if (endIconView.getDrawable() == null || iconTintList == null) {
                return
            }
            if (!iconTintList.isStateful) {
                return
            }
            val textInputLayoutState = textInputLayout.getDrawableState()
            val endIconViewState = endIconView.getDrawableState()
            // Builds one state array from the layout's states followed by the icon's. A focused
            // layout and a checked icon, for example, give [focused, checked], so the color
            // follows both views.
            val textInputLayoutState2 = Arrays.copyOf(textInputLayoutState, textInputLayoutState.size + endIconViewState.size)
            System.arraycopy(endIconViewState, 0, textInputLayoutState2, textInputLayoutState.size, endIconViewState.size)
            // The list's default color is used when no entry matches the combined states.
            val iconColor = iconTintList.getColorForState(textInputLayoutState2, iconTintList.defaultColor)
            // mutate keeps the tint from reaching other drawables that share this one's constant
            // state. The tint is a single-color list, so it stays fixed until this method runs
            // again after a state change.
            val newDrawable = endIconDrawable.mutate()
            newDrawable.setTintList(ColorStateList.valueOf(iconColor))
            endIconView.setImageDrawable(newDrawable)
        }

        /**
         * Bit 2 of defaults drops callback, and bit 4 replaces params with dt.v_2.a. For example,
         * defaults 6 sends a null callback and dt.v_2.a, while defaults 0 forwards both arguments
         * unchanged.
         */
        @JvmStatic
        fun dispatchRequest(sender: aq.g_2, event: aq.c_2, callback: pm.e_2?, params: Map<*, *>?, defaults: Int) {
            var callback = callback
            var params = params
            if ((defaults and 2) != 0) {
                callback = null
            }
            if ((defaults and 4) != 0) {
                params = dt.v_2.a
            }
            sender.a(event, callback, params)
        }

        /**
         * References are followed because resolveRefs is true, so an attribute that points at
         * another resource comes back resolved. An attribute missing from the theme gives null
         * rather than an empty TypedValue.
         */
        @JvmStatic
        fun resolveThemeAttribute(context: Context, themeAttr: Int): TypedValue? {
            val typedValue = TypedValue()
            if (!context.theme.resolveAttribute(themeAttr, typedValue, true)) {
                return null
            }
            return typedValue
        }

        /**
         * Only a resolved value of type 18 is read. Any other type, or an unresolved attribute,
         * returns defValue. For type 18, any nonzero data counts as true.
         */
        @JvmStatic
        fun resolveBooleanAttribute(context: Context, themeAttr: Int, defValue: Boolean): Boolean {
            val typedValue = resolveThemeAttribute(context, themeAttr)
            if (typedValue == null || typedValue.type != 18) {
                return defValue
            }
            return typedValue.data != 0
        }

        /**
         * Does the same lookup as resolveThemeAttribute, but a missing attribute throws
         * IllegalArgumentException naming view and the attribute's resource name. A null view is
         * formatted as the text null.
         */
        @JvmStatic
        fun resolveAttributeOrThrow(themeAttr: Int, context: Context, view: String?): TypedValue {
            val typedValue = resolveThemeAttribute(context, themeAttr)
            if (typedValue != null) {
                return typedValue
            }
            throw IllegalArgumentException(
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    view,
                    context.resources.getResourceName(themeAttr)
                )
            )
        }

        /**
         * Derives every flag from two inputs: clickable comes from the button's click listeners,
         * and long-clickable from listener being non-null. listener is only tested for null and is
         * never attached. For example, no click listener plus a listener gives a focusable,
         * long-clickable icon that is neither clickable nor pressable, with
         * importantForAccessibility 1; with neither, focusable is false and the value is 2.
         */
        @JvmStatic
        fun updateIconAccessibility(endIconImageButton: CheckableImageButton, listener: View.OnLongClickListener?) {
            val clickable = endIconImageButton.hasOnClickListeners()
            val hasLongClick = listener != null
            val focusable = clickable || hasLongClick
            endIconImageButton.isFocusable = focusable
            endIconImageButton.isClickable = clickable
            endIconImageButton.setPressable(clickable)
            endIconImageButton.isLongClickable = hasLongClick
            endIconImageButton.importantForAccessibility = if (!focusable) 2 else 1
        }

        /** Shrinks both radii packed in [radius] by [amount], never below zero. */
        @JvmStatic
        fun insetCornerRadius(radius: Long, amount: Float): Long {
            // The high 32 bits hold the horizontal radius and the low 32 bits the vertical one, as
            // raw float bits. For example, radii 10f and 4f inset by 6f become 4f and 0f, because
            // 4f - 6f is clamped to zero.
            val horizontalRadius = maxOf(0f, Float.fromBits((radius shr 32).toInt()) - amount)
            val verticalRadius = maxOf(0f, Float.fromBits((radius and 0xFFFFFFFFL).toInt()) - amount)
            // The low half is masked after widening, so a set sign bit in the vertical float
            // cannot spread into the high half when converted to Long.
            return (horizontalRadius.toRawBits().toLong() shl 32) or (verticalRadius.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        /**
         * A uo.y_2 answers through its own k(). A uo.x_2 needs a shared data spec whose a equals
         * definition.type.a; the first such spec in list order is used, and no match gives null.
         * Any other receiver, null included, throws a9.j0_2(13).
         */
        @JvmStatic
        fun uo.z_2?.resolveFormElement(metadata: uo.n_2, definition: uo.m_2, sharedDataSpecs: List<wr.k4_2>): to.f_2? {
            if (this is uo.y_2) {
                return this.k()
            }
            if (this !is uo.x_2) {
                throw a9.j0_2(13)
            }
            val sharedDataSpec = sharedDataSpecs.firstOrNull { it.a == definition.type.a }
            if (sharedDataSpec != null) {
                return this.j(metadata, sharedDataSpec)
            }
            return null
        }

        /**
         * Splits the packed value the same way insetCornerRadius does. Equal halves print one
         * number as circular, and different halves print both as elliptical, each formatted by
         * m0.e_2.K. Two NaN halves compare unequal, so they print as elliptical.
         */
        @JvmStatic
        fun cornerRadiusToString(radius: Long): String {
            val xBits = (radius shr 32).toInt()
            val yBits = (radius and 0xFFFFFFFFL).toInt()
            if (Float.fromBits(xBits) == Float.fromBits(yBits)) {
                return "CornerRadius.circular(" + m0.e_2.K(Float.fromBits(xBits)) + ")"
            }
            return "CornerRadius.elliptical(" + m0.e_2.K(Float.fromBits(xBits)) + ", " +
                m0.e_2.K(Float.fromBits(yBits)) + ")"
        }

        @JvmStatic
        fun rq.g_2.copyWithConfig(config: rq.b_2): rq.g_2 {
            return rq.g_2.b(this, false, config, 3)
        }

        /**
         * On each run, reads the checked flag and the mandate from interactor.c and interactor.d
         * through com.bumptech.glide.e_2.j. It hands them to BacsMandateCheckbox, with a stored
         * reference to interactor's onValueChange as the change handler.
         */
        @JvmStatic
        fun BacsMandateCheckboxHost(modifier: j2.p_2, interactor: es.o0_2, enabled: Boolean, composer: x1.o_2, changed: Int) {
            composer.Y(1442026933)
            // Compose change flags for each parameter
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(interactor)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 256 else 128)
            }
            // Masking with 0x93 and comparing to 146 requires the lower value in all three slots
            // (2 + 16 + 128). Only then, and only if composer.z() returns true, does composer.Q()
            // replace the body. One higher value, such as enabled at 256, makes the body run.
            if ((dirty and 0x93) == 146 && composer.z()) {
                composer.Q()
            } else {
                val checkedState = com.bumptech.glide.e_2.j(interactor.c, composer, 0)
                val mandateState = com.bumptech.glide.e_2.j(interactor.d, composer, 0)
                val checked = checkedState.value as Boolean
                composer.W(677755637)
                val changedInteractor = composer.h(interactor)
                var onValueChange = composer.K()
                // The handler is rebuilt when composer.h(interactor) returns true or nothing is
                // stored yet (the x1.k.a marker). Otherwise the stored reference is reused, so
                // BacsMandateCheckbox receives the same instance on each run.
                if (changedInteractor || onValueChange === x1.k.a) {
                    val reference = ab.u_2(1, interactor, es.o0_2::class.java, "onValueChange", "onValueChange(Z)V", 0, 12)
                    composer.h0(reference)
                    onValueChange = reference
                }
                composer.p(false)
                // A non-null mandate is wrapped in es.s0_2 with 1 as the info text, and null
                // leaves the info row out. The flags passed on, dirty and 0x38e, keep only the
                // modifier and enabled slots, which sit at the same positions in
                // BacsMandateCheckbox. The interactor slot is dropped because that position holds
                // checked there.
                val mandate = mandateState.value as es.r1_2?
                BacsMandateCheckbox(
                    modifier,
                    checked,
                    enabled,
                    onValueChange as (Boolean) -> Unit,
                    es.s0_2(interactor, 0),
                    if (mandate != null) es.s0_2(mandate, 1) else null,
                    composer,
                    dirty and 0x38e
                )
            }
            // When composer.r() returns a scope, its d receives a holder with the same arguments
            // and the caller's original changed value, not dirty.
            val scope = composer.r()
            if (scope != null) {
                scope.d = app.payment3.ComposableWrapper(modifier, interactor, enabled, changed)
            }
        }

        /**
         * Lays out a column holding a row of checkbox plus label, then the info row when
         * mandateText is non-null. The selection handler from
         * androidx.compose.foundation.selection.d_2 is applied to the whole row rather than to the
         * box alone.
         */
        @JvmStatic
        fun BacsMandateCheckbox(
            modifier: j2.p_2,
            checked: Boolean,
            enabled: Boolean,
            onValueChange: (Boolean) -> Unit,
            label: es.s0_2,
            mandateText: ((Any?, Any?) -> Any?)?,
            composer: x1.o_2,
            changed: Int
        ) {
            composer.Y(-602050013)
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(checked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // Slot 0xc00 is filled from the fixed string BACS_MANDATE_CHECKBOX, not from a
                // parameter. The remaining slots follow the parameter order.
                dirty = dirty or (if (composer.f("BACS_MANDATE_CHECKBOX")) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(onValueChange)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(label)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.h(mandateText)) 1048576 else 524288)
            }
            // Masking with 0x92493 and comparing to 599186 requires the lower value in all seven
            // slots; 2, 16, 128, 1024, 8192, 65536 and 524288 sum to 599186. Only then may
            // composer.Q() replace the body.
            if ((dirty and 0x92493) == 599186 && composer.z()) {
                composer.Q()
            } else {
                // The description switches between the selected and not_selected strings and feeds
                // the semantics block below.
                val description = xb.t_2.b0(if (checked) R.string.selected else R.string.not_selected, composer)
                val infoColor = bs.u_2.k(composer).i.c()
                composer.W(-483755313)
                // When mandate text is present, all three checkbox colors are the info color that
                // the info row also uses. Without it, the colors come from wr.f2_2.j with theme
                // values. Each W call here is matched by a p(false), and that pairing must be
                // kept.
                var colors: v1.e1_2? = if (mandateText == null) {
                    null
                } else {
                    wr.f2_2.j(infoColor, infoColor, infoColor, composer, 0, 24)
                }
                composer.p(false)
                composer.W(-483755291)
                if (colors == null) {
                    colors = wr.f2_2.j(v1.e2_2.b(composer).f(), bs.u_2.k(composer).e, v1.e2_2.b(composer).h(), composer, 0, 24)
                }
                composer.p(false)
                composer.W(-483740540)
                val changedDescription = composer.f(description)
                var semantics = composer.K()
                // The semantics block is rebuilt only when composer.f(description) returns true or
                // nothing is stored yet.
                if (changedDescription || semantics === x1.k.a) {
                    semantics = ar.k(description, 3)
                    composer.h0(semantics)
                }
                val semanticsBlock = semantics as Function1<Any?, Unit>
                composer.p(false)
                // The column is emitted in a fixed order: a0; then k(constructor) when composer.S
                // is true, or k0 otherwise; then the measure policy, locals, composite key and
                // modifier setters. The row below repeats the same sequence, and each ends at a
                // matching composer.p(true).
                val columnModifier = q3.n_2.a(modifier, false, semanticsBlock)
                val columnPolicy = k1.t_2.a(k1.i_2.c, j2.c_2.t0, composer, 0)
                val columnKey = x1.w_2.q(composer)
                val columnLocals = composer.l()
                val columnMaterialized = j2.a_2.c(columnModifier, composer)
                val constructor = i3.j_2.b
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = i3.j_2.f
                x1.w_2.A(columnPolicy, setMeasurePolicy, composer)
                val setLocals = i3.j_2.e
                x1.w_2.A(columnLocals, setLocals, composer)
                val setCompositeKey = i3.j_2.g
                // The composite key setter runs only when composer.S is true or the stored value
                // differs from columnKey.
                if (composer.S || composer.K() != columnKey) {
                    e1.c_2.G(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = i3.j_2.d
                x1.w_2.A(columnMaterialized, setModifier, composer)
                val role = q3.h_2(1)
                val selectable = androidx.compose.foundation.selection.d_2(checked, enabled, role, onValueChange)
                val base = j2.m_2.a
                val rowModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.ui.platform.a_2.a(j2.a_2.a(base, selectable), "BACS_MANDATE_CHECKBOX"),
                    1.0f
                )
                val rowPolicy = k1.v0_2.a(k1.i_2.a, j2.c_2.q0, composer, 0)
                val rowKey = x1.w_2.q(composer)
                val rowLocals = composer.l()
                val rowMaterialized = j2.a_2.c(rowModifier, composer)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                x1.w_2.A(rowPolicy, setMeasurePolicy, composer)
                x1.w_2.A(rowLocals, setLocals, composer)
                if (composer.S || composer.K() != rowKey) {
                    e1.c_2.G(rowKey, composer, rowKey, setCompositeKey)
                }
                x1.w_2.A(rowMaterialized, setModifier, composer)
                // Flags for the checkbox are remapped. (dirty shr 3) and 0xe moves the checked
                // slot from 0x70 down to 0xe. (dirty shl 3) and 0x1c00 moves enabled from 0x380 up
                // to 0x1c00. 0x1b0 sets fixed bits in the two slots in between.
                v1.p0_2.a(
                    checked,
                    androidx.compose.foundation.layout.a_2.l(base, 0.0f, 0.0f, 8.0f, 0.0f, 11),
                    enabled,
                    colors,
                    composer,
                    ((dirty shr 3) and 0xe) or 0x1b0 or ((dirty shl 3) and 0x1c00)
                )
                // The label slot 0x70000 shifted right by 15 lands in 0xe, the first slot of
                // label's call.
                val labelText = label.invoke(composer, (dirty shr 15) and 0xe) as String
                val style = v1.e2_2.d(composer).g
                v1.r4_2.b(labelText, null, bs.u_2.k(composer).g, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
                // This p(true) matches the row's a0, so the info row that follows is placed in the
                // column below the checkbox row. The final p(true) matches the column's a0.
                composer.p(true)
                composer.W(-244075443)
                if (mandateText != null) {
                    FormInfoRow(mandateText, infoColor, composer, 0)
                }
                composer.p(false)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = br.BacsMandateCheckboxRestarter(modifier, checked, enabled, onValueChange, label, mandateText, changed)
            }
        }

        /**
         * Uses a linear segment below 0.04045 and a power curve above it. For example, 0.04 gives
         * 0.04 / 12.92 ≈ 0.0031, and 0.5 gives (0.555 / 1.055)^2.4 ≈ 0.214.
         */
        @JvmStatic
        fun srgbToLinear(value: Float): Float {
            if (value <= 0.04045f) {
                return value / 12.92f
            }
            return Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        /**
         * Shows an icon and text in a row, both colored with color, after a top padding of 8f.
         * Both slots are ORed into changed directly, without first checking whether the caller set
         * them.
         */
        @JvmStatic
        fun FormInfoRow(text: (Any?, Any?) -> Any?, color: Long, composer: x1.o_2, changed: Int) {
            composer.Y(1442355652)
            val dirty = changed or (if (composer.h(text)) 4 else 2) or (if (composer.e(color)) 32 else 16)
            // 18 is the lower value in both slots: 2 for text and 16 for color.
            if ((dirty and 0x13) == 18 && composer.z()) {
                composer.Q()
            } else {
                val spacing = 8f
                val base = j2.m_2.a
                val rowModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.a_2.l(base, 0.0f, spacing, 0.0f, 0.0f, 13),
                    1.0f
                )
                val rowPolicy = k1.v0_2.a(k1.i_2.a, j2.c_2.r0, composer, 48)
                val rowKey = x1.w_2.q(composer)
                val rowLocals = composer.l()
                val rowMaterialized = j2.a_2.c(rowModifier, composer)
                composer.a0()
                if (composer.S) {
                    composer.k(i3.j_2.b)
                } else {
                    composer.k0()
                }
                x1.w_2.A(rowPolicy, i3.j_2.f, composer)
                x1.w_2.A(rowLocals, i3.j_2.e, composer)
                if (composer.S || composer.K() != rowKey) {
                    e1.c_2.G(rowKey, composer, rowKey, i3.j_2.g)
                }
                x1.w_2.A(rowMaterialized, i3.j_2.d, composer)
                // (dirty shl 6) and 0x1c00 moves the color slot from 0x70 to 0x1c00, the fourth
                // argument position, where color is passed. The icon has an end padding of 8f.
                v1.y1_2.a(
                    ut.a_2.I(R.drawable.stripe_ic_material_info, composer, 0),
                    null,
                    androidx.compose.foundation.layout.a_2.l(base, 0.0f, 0.0f, spacing, 0.0f, 11),
                    color,
                    composer,
                    ((dirty shl 6) and 0x1c00) or 0x1b0,
                    0
                )
                // (dirty shl 3) and 0x380 moves the color slot to the third argument position,
                // where color is passed to the text.
                v1.r4_2.b(
                    text.invoke(composer, dirty and 0xe) as String, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, (dirty shl 3) and 0x380, 0, 131066
                )
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = es.FormInfoRowRestarter(text, color, changed, 0)
            }
        }

        /**
         * Builds the allowed payment methods JSON again only when its inputs change, maps
         * buttonType and the theme, and hands everything to GooglePayViewHost.
         */
        @JvmStatic
        fun GooglePayButton(
            allowCreditCards: Boolean,
            buttonType: oq.a_2,
            billingAddressParameters: tl.h_2,
            enabled: Boolean,
            onPressed: () -> Any?,
            modifier: j2.p_2?,
            cardBrandFilter: uo.u_2,
            composer: x1.o_2,
            changed: Int
        ) {
            composer.Y(-1626492025)
            // Slot 0xE tracks the constant zq.g2_2.a instead of a parameter. allowCreditCards
            // therefore starts at 0x70, and each later parameter sits one slot further along.
            var dirty = if ((changed and 6) == 0) (if (composer.f(zq.g2_2.a)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(allowCreditCards)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(buttonType)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // Bit 0x1000 in changed selects composer.h over composer.f for
                // billingAddressParameters. The same bit is tested again when deciding whether to
                // rebuild the JSON.
                val changedBilling = if ((changed and 0x1000) == 0) {
                    composer.f(billingAddressParameters)
                } else {
                    composer.h(billingAddressParameters)
                }
                dirty = dirty or (if (changedBilling) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 16384 else 8192)
            }
            // onPressed fills 0x70000. 0x180000 is always set for modifier, which is never
            // compared, and the body builds its modifier from j2.m_2.a rather than from modifier.
            dirty = (if ((0x30000 and changed) == 0) dirty or (if (composer.h(onPressed)) 131072 else 65536) else dirty) or 0x180000
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.h(cardBrandFilter)) 8388608 else 4194304)
            }
            val resultModifier: j2.p_2?
            if ((0x492493 and dirty) == 4793490 && composer.z()) {
                composer.Q()
                resultModifier = modifier
            } else {
                val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
                val inspectionMode = composer.j(j3.w1_2.a) as Boolean
                composer.W(792249283)
                val changedContext = composer.f(context) or composer.g(inspectionMode)
                // The JSON is rebuilt when the allowCreditCards slot holds 32, when
                // billingAddressParameters changed by either test, or when context or the
                // inspection value differ. cardBrandFilter is not among these inputs, so a change
                // to it alone keeps the stored string.
                val invalid = ((dirty and 0x70) == 32) or
                    (((dirty and 0x1c00) == 2048 || ((dirty and 0x1000) != 0 && composer.f(billingAddressParameters))) or changedContext)
                var remembered = composer.K()
                val empty = x1.k.a
                if (invalid || remembered === empty) {
                    val paymentMethods: String
                    // When the value read from j3.w1_2.a is true, no JSON is built. Otherwise a
                    // one-element array holds what tl.n_2(...).a returns for the billing
                    // parameters and allowCreditCards.
                    if (inspectionMode) {
                        paymentMethods = ""
                    } else {
                        val array = JSONArray()
                        val factory = gv.a_2(context)
                        paymentMethods = array.put(
                            tl.n_2(factory, null, cardBrandFilter, 4).a(billingAddressParameters, allowCreditCards, false)
                        ).toString()
                    }
                    remembered = paymentMethods
                    composer.h0(remembered)
                }
                val allowedPaymentMethods = remembered as String
                composer.p(false)
                // nb.g_2.Z(composer) returning true picks the Light theme, and false picks Dark.
                val theme = if (nb.g_2.Z(composer)) zq.l_2.Light else zq.l_2.Dark
                composer.W(-1209374843)
                val base = j2.m_2.a
                val fillModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                composer.W(792274674)
                val changedPressed = (0x70000 and dirty) == 131072
                var semantics = composer.K()
                // The semantics block is rebuilt only when the onPressed slot holds 131072 or
                // nothing is stored yet.
                if (changedPressed || semantics === empty) {
                    semantics = br.t1_2(onPressed, 6)
                    composer.h0(semantics)
                }
                val semanticsBlock = semantics as Function1<Any?, Unit>
                composer.p(false)
                val buttonModifier = androidx.compose.ui.platform.a_2.a(q3.n_2.a(fillModifier, false, semanticsBlock), "google-pay-button")
                // Relies on the declaration order of oq.a_2. Ordinals 0 through 7 map to Buy
                // through Plain, so ordinal 5, for example, gives Pay. Reordering that enum
                // silently changes the button, and any ordinal past 7 throws a9.j0_2(13).
                val type = when (buttonType.ordinal) {
                    0 -> zq.m_2.Buy
                    1 -> zq.m_2.Book
                    2 -> zq.m_2.Checkout
                    3 -> zq.m_2.Donate
                    4 -> zq.m_2.Order
                    5 -> zq.m_2.Pay
                    6 -> zq.m_2.Subscribe
                    7 -> zq.m_2.Plain
                    else -> throw a9.j0_2(13)
                }
                // The corner radius and the height both come from wr.f2_2.A(composer), and the
                // height is wrapped in f4.f_2 before it is passed on.
                val shapeCornerRadius = wr.f2_2.A(composer).a
                val shapeHeight = wr.f2_2.A(composer).c
                // (dirty shr 15) and 0xe moves the onPressed slot to the first position. (dirty
                // shl 9) and 0x1c00000 moves enabled from 0xe000 to the eighth slot, which matches
                // GooglePayViewHost's parameter order.
                GooglePayViewHost(
                    onPressed,
                    allowedPaymentMethods,
                    buttonModifier,
                    theme,
                    type,
                    f4.f_2(shapeHeight),
                    shapeCornerRadius,
                    enabled,
                    composer,
                    ((dirty shl 9) and 0x1c00000) or ((dirty shr 15) and 0xe)
                )
                composer.p(false)
                // base is the modifier that the restart holder receives whenever the body ran.
                resultModifier = base
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = br.GooglePayButtonRestarter(allowCreditCards, buttonType, billingAddressParameters, enabled, onPressed, resultModifier, cardBrandFilter, changed)
            }
        }

        /**
         * Applies the inverse of srgbToLinear: the exponent 0.41666 is 1/2.4. For example, 0.214
         * gives 0.214^(1/2.4) * 1.055 - 0.055 ≈ 0.5, and values at or below LINEAR_THRESHOLD are
         * just scaled by 12.92.
         */
        @JvmStatic
        fun linearToSrgb(value: Float): Float {
            if (value <= LINEAR_THRESHOLD) {
                return value * 12.92f
            }
            return (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        /**
         * Converts cornerRadius and the optional height with the value read from j3.j1_2.h. It
         * then passes two stored lambdas to androidx.compose.ui.viewinterop.a_2.b: a factory keyed
         * on styling and payment data, and an update keyed on runtime state.
         */
        @JvmStatic
        fun GooglePayViewHost(
            onPressed: () -> Any?,
            allowedPaymentMethods: String,
            modifier: j2.p_2,
            theme: zq.l_2,
            type: zq.m_2,
            height: f4.f_2?,
            cornerRadius: Float,
            enabled: Boolean,
            composer: x1.o_2,
            changed: Int
        ) {
            composer.Y(293499576)
            // Eight slots are filled in parameter order, from onPressed in 0xE to enabled in
            // 0x1c00000.
            var dirty = if ((changed and 6) == 0) (if (composer.h(onPressed)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(allowedPaymentMethods)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(theme)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(type)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.f(height)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.c(cornerRadius)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 8388608 else 4194304)
            }
            // As in GooglePayButton, composer.Q() may replace the body only when all eight slots
            // hold their lower value, which sums to 4793490.
            if ((0x492493 and dirty) == 4793490 && composer.z()) {
                composer.Q()
            } else {
                val localDensity = j3.j1_2.h
                // cornerRadiusPx is the value f4.c_2.P returns for cornerRadius, truncated by
                // toInt, so 7.9 becomes 7. heightPx stays null when height is null.
                val cornerRadiusPx = (composer.j(localDensity) as f4.c_2).P(cornerRadius).toInt()
                val density = composer.j(localDensity) as f4.c_2
                val heightPx: Int? = if (height != null) density.P(height.a).toInt() else null
                composer.W(1259042465)
                // The factory is rebuilt when theme, type, cornerRadiusPx or allowedPaymentMethods
                // change. onPressed, enabled and height are not among these inputs, so changing
                // them never produces a new factory.
                val invalidFactory = ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or
                    composer.d(cornerRadiusPx) or ((dirty and 0x70) == 32)
                var factory = composer.K()
                val empty = x1.k.a
                if (invalidFactory || factory === empty) {
                    factory = es.g2_2(theme, type, cornerRadiusPx, allowedPaymentMethods)
                    composer.h0(factory)
                }
                val factoryBlock = factory as (Context) -> View
                composer.p(false)
                composer.W(1259058587)
                // The update lambda is keyed on enabled, heightPx and onPressed. Changes to those
                // values therefore produce a new es.a5_2 update rather than a new factory.
                val invalidUpdate = ((0x1c00000 and dirty) == 8388608) or composer.f(heightPx) or ((dirty and 0xe) == 4)
                var update = composer.K()
                if (invalidUpdate || update === empty) {
                    update = es.a5_2(3, heightPx, onPressed, enabled)
                    composer.h0(update)
                }
                val updateBlock = update as (View) -> Unit
                composer.p(false)
                // (dirty shr 3) and 0x70 moves the modifier slot from 0x380 to 0x70, its second
                // position in that call.
                androidx.compose.ui.viewinterop.a_2.b(factoryBlock, modifier, updateBlock, composer, (dirty shr 3) and 0x70, 0)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = zq.GooglePayViewHostRestarter(onPressed, allowedPaymentMethods, modifier, theme, type, height, cornerRadius, enabled, changed)
            }
        }

        /**
         * Shows an optional icon, a title and an optional promo text in one row. The title color
         * depends on enabled, and the icon URL depends on how dark the surface is.
         */
        @JvmStatic
        fun FormHeader(enabled: Boolean, formHeaderInformation: so.a_2, composer: x1.o_2, changed: Int) {
            composer.Y(-1058685397)
            val dirty = changed or (if (composer.g(enabled)) 4 else 2) or (if (composer.h(formHeaderInformation)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.z()) {
                composer.Q()
            } else {
                val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
                composer.W(-1087907740)
                var remembered = composer.K()
                // The loader is created once, with the context seen on the first run, and has no
                // key, so later context changes keep using the first loader.
                if (remembered === x1.k.a) {
                    remembered = ks.x_2(context, 30)
                    composer.h0(remembered)
                }
                val imageLoader = remembered as ks.x_2
                composer.p(false)
                val base = j2.m_2.a
                val spacing = 12f
                // The row gets a bottom padding of 12f, and then the padding from bs.u_2.j() is
                // applied through androidx.compose.foundation.layout.a_2.g.
                val bottomPadded = androidx.compose.foundation.layout.a_2.l(base, 0.0f, 0.0f, 0.0f, spacing, 7)
                val rowModifier = androidx.compose.foundation.layout.a_2.g(bottomPadded, bs.u_2.j())
                val rowPolicy = k1.v0_2.a(k1.i_2.a, j2.c_2.r0, composer, 48)
                val rowKey = x1.w_2.q(composer)
                val rowLocals = composer.l()
                val rowMaterialized = j2.a_2.c(rowModifier, composer)
                composer.a0()
                if (composer.S) {
                    composer.k(i3.j_2.b)
                } else {
                    composer.k0()
                }
                x1.w_2.A(rowPolicy, i3.j_2.f, composer)
                x1.w_2.A(rowLocals, i3.j_2.e, composer)
                if (composer.S || composer.K() != rowKey) {
                    e1.c_2.G(rowKey, composer, rowKey, i3.j_2.g)
                }
                x1.w_2.A(rowMaterialized, i3.j_2.d, composer)
                composer.W(693529222)
                // The icon is drawn only when b is true. Its resource comes from le.c_2.M with c,
                // d and i, and its URL is f on a dark surface when f is non-null, otherwise e.
                if (formHeaderInformation.b) {
                    composer.W(2138358)
                    val iconRes = le.c_2.M(formHeaderInformation.c, formHeaderInformation.d, formHeaderInformation.i, composer)
                    composer.p(false)
                    composer.W(944505289)
                    val lightIconUrl = formHeaderInformation.e
                    val darkIconUrl = formHeaderInformation.f
                    composer.W(-201455451)
                    composer.W(-1529074886)
                    // a dark surface gets the dark icon when one is given
                    val darkSurface = q2.i0_2.m(bs.u_2.k(composer).a) < 0.5
                    composer.p(false)
                    val iconUrl = if (darkSurface && darkIconUrl != null) darkIconUrl else lightIconUrl
                    composer.p(false)
                    composer.p(false)
                    dt.o_2.h(
                        iconRes,
                        iconUrl,
                        imageLoader,
                        formHeaderInformation.g,
                        androidx.compose.foundation.layout.c_2.j(
                            androidx.compose.foundation.layout.a_2.l(base, 0.0f, 0.0f, spacing, 0.0f, 11),
                            20.0f
                        ),
                        j2.c_2.e,
                        composer,
                        221696
                    )
                }
                composer.p(false)
                val textColor = (composer.j(v1.s0_2.a) as v1.q0_2).e()
                val title = ch.b_2.F(formHeaderInformation.a, composer)
                val style = (composer.j(v1.t4_2.b) as v1.s4_2).d
                // When enabled is false, textColor is passed through q2.s_2.b with 0.6f. When
                // enabled is true, textColor is used as read.
                val color = if (!enabled) q2.s_2.b(textColor, 0.6f) else textColor
                v1.r4_2.b(
                    title, androidx.compose.ui.platform.a_2.a(base, "TEST_TAG_HEADER_TITLE"), color, 0L, null, null, 0L, null, 0L,
                    2, false, 1, 0, style, composer, 48, 3120, 55288
                )
                composer.W(693558372)
                // The promo text h is optional. When present, it follows the title with a start
                // padding of 12f.
                val promoText = formHeaderInformation.h
                if (promoText != null) {
                    com.google.android.gms.internal.measurement.i4_2.b(
                        promoText,
                        androidx.compose.foundation.layout.a_2.l(base, spacing, 0.0f, 0.0f, 0.0f, 14),
                        false,
                        false,
                        composer,
                        48,
                        12
                    )
                }
                composer.p(false)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = br.FormHeaderRestarter(enabled, formHeaderInformation, changed, 1)
            }
        }

        /**
         * Shows FormHeader and then the form from nb.j_2.b, all driven by the br.y1_2 state in
         * interactor.l. modifier may be omitted through bit 4 of defaults.
         */
        @JvmStatic
        fun InteractiveFormSection(interactor: br.y_2, compactMode: Boolean, modifier: j2.p_2?, composer: x1.o_2, changed: Int, defaults: Int) {
            composer.Y(913614814)
            // Bit 8 of changed selects composer.h instead of composer.f for interactor. The same
            // bit is tested again when deciding whether to rebuild the two callbacks.
            var dirty = if ((changed and 6) == 0) {
                val changedInteractor = if ((changed and 8) == 0) composer.f(interactor) else composer.h(interactor)
                (if (changedInteractor) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(compactMode)) 32 else 16)
            }
            // Bit 4 of defaults means modifier was omitted: its slot is forced to 0x180 and the
            // body uses j2.m_2.a. A skipped run passes the given modifier on to the restart holder
            // instead.
            val modifierDefault = defaults and 4
            var resultModifier: j2.p_2? = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            // 146 means the lower value in all three slots (2 + 16 + 128), as in
            // BacsMandateCheckboxHost.
            if ((dirty and 0x93) == 146 && composer.z()) {
                composer.Q()
            } else {
                if (modifierDefault != 0) {
                    resultModifier = j2.m_2.a
                }
                val contentPadding = bs.u_2.j()
                composer.W(-1389391962)
                var remembered = composer.K()
                val empty = x1.k.a
                // interactedState is created once, starting from false, and never rebuilt. It is
                // passed only to the onInteracted lambda.
                if (remembered === empty) {
                    remembered = x1.w_2.u(false)
                    composer.h0(remembered)
                }
                val interactedState = remembered as x1.w0_2<Any?>
                composer.p(false)
                // Every value shown is read from the current br.y1_2 in interactor.l, so a new
                // state object changes the header, the enabled flag and the form data together.
                val stateHolder = com.bumptech.glide.e_2.j(interactor.l, composer, 0)
                val columnPolicy = k1.t_2.a(k1.i_2.c, j2.c_2.t0, composer, 0)
                val columnKey = x1.w_2.q(composer)
                val columnLocals = composer.l()
                val columnMaterialized = j2.a_2.c(resultModifier, composer)
                composer.a0()
                if (composer.S) {
                    composer.k(i3.j_2.b)
                } else {
                    composer.k0()
                }
                x1.w_2.A(columnPolicy, i3.j_2.f, composer)
                x1.w_2.A(columnLocals, i3.j_2.e, composer)
                if (composer.S || composer.K() != columnKey) {
                    e1.c_2.G(columnKey, composer, columnKey, i3.j_2.g)
                }
                x1.w_2.A(columnMaterialized, i3.j_2.d, composer)
                val headerInformation = (stateHolder.value as br.y1_2).g
                // enabled is the inverse of the state's b flag.
                val enabled = !(stateHolder.value as br.y1_2).b
                composer.W(-1525418200)
                // compactMode hides the header even when header information is present.
                if (headerInformation != null && !compactMode) {
                    FormHeader(enabled, headerInformation, composer, 0)
                }
                composer.p(false)
                val selectedCode = (stateHolder.value as br.y1_2).a
                val elements = (stateHolder.value as br.y1_2).h
                val formArguments = (stateHolder.value as br.y1_2).e
                val formConfig = (stateHolder.value as br.y1_2).d
                composer.W(-1525400228)
                val interactorBits = dirty and 0xe
                // Both callbacks are rebuilt only when the interactor slot holds 4, or when bit 8
                // is set and composer.h(interactor) returns true.
                val invalidValuesChanged = interactorBits == 4 || ((dirty and 8) != 0 && composer.h(interactor))
                var valuesChanged = composer.K()
                if (invalidValuesChanged || valuesChanged === empty) {
                    valuesChanged = ab.c_2(interactor, 2)
                    composer.h0(valuesChanged)
                }
                val onValuesChanged = valuesChanged as Function1<Any?, Unit>
                composer.p(false)
                composer.W(-1525393137)
                val invalidInteracted = interactorBits == 4 || ((dirty and 8) != 0 && composer.h(interactor))
                var interacted = composer.K()
                if (invalidInteracted || interacted === empty) {
                    interacted = ab.i_2(3, interactor, interactedState)
                    composer.h0(interacted)
                }
                val onInteracted = interacted as () -> Any?
                composer.p(false)
                // contentPadding comes from bs.u_2.j(), the same call FormHeader uses for its row
                // padding.
                nb.j_2.b(enabled, selectedCode, elements, formArguments, formConfig, contentPadding, onValuesChanged, onInteracted, composer, 0)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = br.InteractiveFormSectionRestarter(interactor, compactMode, resultModifier, changed, defaults, 0)
            }
        }

        /**
         * Builds a broadcast for InteractiveDirectionReceiver that carries all extras of
         * originalIntent, plus the target page in insCurrentPage and the notification's group name
         * when it has one.
         */
        @JvmStatic
        fun createDirectionClickIntent(index: Int, notification: Notification, context: Context, originalIntent: Intent): PendingIntent? {
            return try {
                val intent = Intent("direction_clicked")
                intent.setClass(context, InteractiveDirectionReceiver::class.java)
                intent.putExtras(originalIntent)
                intent.putExtra("insCurrentPage", index)
                if (notification.group != null) {
                    intent.putExtra("groupName", notification.group)
                }
                // The request code is a random 1 to 100 plus the current time in milliseconds
                // truncated to Int. Two PendingIntents whose intents match apart from extras and
                // whose codes are equal count as the same one, so the varying code keeps pages
                // apart in almost all calls.
                val time = System.currentTimeMillis().toInt()
                PendingIntent.getBroadcast(
                    context,
                    Random().nextInt(100) + 1 + time,
                    intent,
                    201326592
                )
            } catch (exception: Exception) {
                // Any failure is passed to com.useinsider.insider.i_2.c.h, and the method returns
                // null.
                com.useinsider.insider.i_2.c.h(exception)
                null
            }
        }

        /**
         * Removes id from the caller's map and stores it under intentType. originalIntent's extras
         * are copied next and overwrite any extra with the same name. The remaining map entries
         * are added last, so they override originalIntent's extras, and are also collected as JSON
         * under interactive_deeplink. For example, {id=7, url=u} with discovery gives discovery=7,
         * url=u and interactive_deeplink {"url":"u"}.
         */
        @JvmStatic
        fun createInsiderActivityIntent(context: Context, originalIntent: Intent, map: ConcurrentHashMap<String, String>, intentType: String?): PendingIntent? {
            return try {
                val obj = JSONObject()
                val intent = Intent(context, InsiderActivity::class.java)
                intent.putExtra(intentType, map.remove("id"))
                intent.putExtras(originalIntent)
                if (map.size > 0) {
                    for (key in map.keys) {
                        obj.put(key, map[key])
                        intent.putExtra(key, map[key])
                    }
                }
                intent.putExtra("interactive_deeplink", obj.toString())
                val time = System.currentTimeMillis().toInt()
                PendingIntent.getActivity(
                    context,
                    Random().nextInt(100) + 1 + time,
                    intent,
                    201326592
                )
            } catch (exception: Exception) {
                com.useinsider.insider.i_2.c.h(exception)
                null
            }
        }

        /**
         * Fills the discovery layout: one large image with a headline and a button for the current
         * page, plus a thumbnail for every page. Colors come from the push properties.
         */
        @JvmStatic
        fun buildDiscoveryNotification(drawableId: Int, notification: Notification, context: Context, originalIntent: Intent): Boolean {
            return try {
                val interactivePush = originalIntent.getSerializableExtra("interactivePush") as com.useinsider.insider.g_2
                // insCurrentPage defaults to 0 and is compared with k directly, without wrapping,
                // so a value outside the list highlights no page.
                val i = originalIntent.getIntExtra("insCurrentPage", 0)
                val insPushes = interactivePush.a
                val numbOfPushes = insPushes.size
                notification.bigContentView = RemoteViews(context.packageName, a0_2.O(context, "ins_lay_xcv_discovery"))
                val properties = interactivePush.c
                notification.bigContentView.setTextViewText(a0_2.L(context, "ins_direction_bt"), properties["button_text"] as CharSequence?)
                le.c_2.h(context, notification, properties, "setBackgroundColor", "ins_discovery_background", "background_color")
                le.c_2.h(context, notification, properties, "setBackgroundColor", "ins_direction_bt", "button_background_color")
                le.c_2.h(context, notification, properties, "setTextColor", "ins_direction_bt", "button_color")
                le.c_2.h(context, notification, properties, "setTextColor", "ins_dis_title", "text_color")
                for (k in 0 until numbOfPushes) {
                    val map = ConcurrentHashMap(insPushes[k] as Map<String, String>)
                    val imgUrl = map.remove("image_url")
                    // A missing image ends the build with false. Views already set for earlier
                    // pages stay set on bigContentView.
                    val bitmap = le.c_2.n(imgUrl) ?: return false
                    var bgLayout = String.format(Locale.ENGLISH, "bord_%d", k)
                    // Every page's border and inner box get background_color first. The current
                    // page's border is then set again, with highlight_color.
                    le.c_2.h(context, notification, properties, "setBackgroundColor", bgLayout, "background_color")
                    bgLayout = String.format(Locale.ENGLISH, "inner_color_%d", k)
                    le.c_2.h(context, notification, properties, "setBackgroundColor", bgLayout, "background_color")
                    if (i == k) {
                        notification.bigContentView.setImageViewBitmap(a0_2.L(context, "img_main"), bitmap)
                        val bgTitle = map.remove("headline")
                        notification.bigContentView.setTextViewText(a0_2.L(context, "ins_dis_title"), bgTitle as CharSequence?)
                        // Only the current page gets the main image, the headline and an activity
                        // PendingIntent, which the main image and the button share.
                        val intent = createInsiderActivityIntent(context, originalIntent, map, "discovery")
                        notification.bigContentView.setOnClickPendingIntent(a0_2.L(context, "img_main"), intent)
                        notification.bigContentView.setOnClickPendingIntent(a0_2.L(context, "ins_direction_bt"), intent)
                        bgLayout = String.format(Locale.ENGLISH, "bord_%d", k)
                        le.c_2.h(context, notification, properties, "setBackgroundColor", bgLayout, "highlight_color")
                    }
                    notification.bigContentView.setImageViewBitmap(a0_2.L(context, String.format(Locale.ENGLISH, "img_%d", k)), bitmap)
                    // Each thumbnail gets its own broadcast, carrying insCurrentPage = k.
                    val intent2 = createDirectionClickIntent(k, notification, context, originalIntent)
                    notification.bigContentView.setOnClickPendingIntent(a0_2.L(context, String.format(Locale.ENGLISH, "img_%d", k)), intent2)
                    // The icon is set again on every iteration with the same drawableId.
                    notification.bigContentView.setImageViewResource(R.id.discoveryIconIv, drawableId)
                }
                true
            } catch (exception: Exception) {
                com.useinsider.insider.i_2.c.h(exception)
                // Exceptions go to com.useinsider.insider.i_2.c.h and still return true. Only a
                // missing image returns false.
                true
            }
        }

        /**
         * A null or non-stateful list is applied as given, a stateful list is reduced to one color
         * for the current combined states, and iconTintMode is set only when it is non-null.
         */
        @JvmStatic
        fun applyEndIconTintMode(
            textInputLayout: TextInputLayout,
            endIconView: CheckableImageButton,
            iconTintList: ColorStateList?,
            iconTintMode: PorterDuff.Mode?
        ) {
            var endIconDrawable = endIconView.getDrawable()
            if (endIconDrawable != null) {
                endIconDrawable = endIconDrawable.mutate()
                if (iconTintList != null && iconTintList.isStateful) {
                    // Builds the same combined state array as applyEndIconTint, with the layout's
                    // states first.
                    val textInputLayoutState = textInputLayout.getDrawableState()
                    val endIconViewState = endIconView.getDrawableState()
                    val textInputLayoutState2 = Arrays.copyOf(textInputLayoutState, textInputLayoutState.size + endIconViewState.size)
                    System.arraycopy(endIconViewState, 0, textInputLayoutState2, textInputLayoutState.size, endIconViewState.size)
                    endIconDrawable.setTintList(
                        ColorStateList.valueOf(
                            iconTintList.getColorForState(
                                textInputLayoutState2,
                                iconTintList.defaultColor
                            )
                        )
                    )
                } else {
                    endIconDrawable.setTintList(iconTintList)
                }
                if (iconTintMode != null) {
                    endIconDrawable.setTintMode(iconTintMode)
                }
            }
            // mutate may return the same instance, so the drawable is set again only when a
            // different one came back. With a null drawable, both sides are null and nothing is
            // set.
            if (endIconView.getDrawable() !== endIconDrawable) {
                endIconView.setImageDrawable(endIconDrawable)
            }
        }

        /**
         * Fills the carousel or slider layout; returns false when an image could not be loaded,
         * in which case the remaining pages are skipped.
         */
        @JvmStatic
        fun buildCarouselNotification(drawableId: Int, notification: Notification, context: Context, originalIntent: Intent): Boolean {
            // These are declared before the try so that the arrow block after it can use the
            // values, even when the loop stopped early.
            var numbOfPushes = 0
            var currentIndex = 0
            var pageNumber = 0
            var allImagesLoaded = true
            try {
                val interactivePush = originalIntent.getSerializableExtra("interactivePush") as com.useinsider.insider.g_2
                val insPushes = interactivePush.a
                numbOfPushes = insPushes.size
                val index = originalIntent.getIntExtra("insCurrentPage", 0)
                // Wraps the page index. For example, with 3 pages and index 4, currentIndex is 1
                // and pageNumber is 1. With index 3, currentIndex is 0 and pageNumber becomes 3,
                // so the left arrow below targets page 2.
                currentIndex = index % numbOfPushes
                pageNumber = if (currentIndex == 0) numbOfPushes else currentIndex
                // b equal to 0 selects the carousel layout, and any other value selects the
                // slider. The same word is passed on as the intent type.
                val layoutPageType = if (interactivePush.b == 0) "carousel" else "slider"
                notification.bigContentView = RemoteViews(
                    context.packageName,
                    a0_2.O(context, "ins_lay_xcv_$layoutPageType")
                )
                for (n in 0 until numbOfPushes) {
                    // Rotates the pages so that slot 0 shows the current page. With 3 pages and
                    // index 1, slots 0, 1 and 2 show pages 1, 2 and 0.
                    val k = (n + index) % numbOfPushes
                    val map = ConcurrentHashMap(insPushes[k] as Map<String, String>)
                    val imgUrl = map.remove("image_url")
                    val img = le.c_2.n(imgUrl)
                    // A missing image stops the loop with allImagesLoaded false. The arrows and
                    // icon below are still set, and the slots after this one are left untouched.
                    if (img == null) {
                        allImagesLoaded = false
                        break
                    }
                    val imgLayout = String.format(Locale.ENGLISH, "img_%d", n)
                    val imgViewId = a0_2.L(context, imgLayout)
                    val layoutId = a0_2.L(context, String.format(Locale.ENGLISH, "layout_%d", n))
                    notification.bigContentView.setViewVisibility(layoutId, 0)
                    notification.bigContentView.setImageViewBitmap(imgViewId, img)
                    val headlineLayout = String.format(Locale.ENGLISH, "title_%d", n)
                    val descLayout = String.format(Locale.ENGLISH, "content_%d", n)
                    notification.bigContentView.setTextViewText(a0_2.L(context, headlineLayout), map.remove("headline") as CharSequence?)
                    notification.bigContentView.setTextViewText(a0_2.L(context, descLayout), map.remove("description") as CharSequence?)
                    val intent = createInsiderActivityIntent(context, originalIntent, map, layoutPageType)
                    notification.bigContentView.setOnClickPendingIntent(layoutId, intent)
                }
            } catch (exception: Exception) {
                // Exceptions are logged through com.useinsider.insider.i_2.c.h and return true,
                // skipping the arrows. This includes the ArithmeticException from the modulo when
                // the push list is empty.
                com.useinsider.insider.i_2.c.h(exception)
                return true
            }
            return try {
                // A single page hides both arrows. Otherwise left targets pageNumber - 1 and right
                // targets currentIndex + 1. The right target can equal numbOfPushes, and the
                // modulo at the top wraps it when it returns as insCurrentPage.
                if (numbOfPushes == 1) {
                    notification.bigContentView.setViewVisibility(R.id.leftBt, 8)
                    notification.bigContentView.setViewVisibility(R.id.rightBt, 8)
                } else {
                    val intent2 = createDirectionClickIntent(pageNumber - 1, notification, context, originalIntent)
                    notification.bigContentView.setOnClickPendingIntent(R.id.leftBt, intent2)
                    val intent3 = createDirectionClickIntent(currentIndex + 1, notification, context, originalIntent)
                    notification.bigContentView.setOnClickPendingIntent(R.id.rightBt, intent3)
                }
                notification.bigContentView.setImageViewResource(R.id.carouselIconIv, drawableId)
                allImagesLoaded
            } catch (exception: Exception) {
                com.useinsider.insider.i_2.c.h(exception)
                allImagesLoaded
            }
        }

        /**
         * Follows the same receiver rules as resolveFormElement. A uo.y_2 always counts as having
         * data, a uo.x_2 needs a matching spec, and any other receiver, null included, throws
         * a9.j0_2(13).
         */
        @JvmStatic
        fun uo.z_2?.hasSharedData(definition: uo.m_2, sharedDataSpecs: List<wr.k4_2>): Boolean {
            if (this is uo.y_2) {
                return true
            }
            if (this !is uo.x_2) {
                throw a9.j0_2(13)
            }
            val sharedDataSpec = sharedDataSpecs.firstOrNull { it.a == definition.type.a }
            return sharedDataSpec != null
        }

        /**
         * Stores a state created from false once, and stores an ha.v1_2 effect over
         * interactionSource and that state. Both are passed to x1.w_2.g on every run, and the same
         * state object is returned each time.
         */
        @JvmStatic
        fun rememberFormState(interactionSource: j1.i_2, composer: x1.o_2, changed: Int): x1.w0_2<Any?> {
            var remembered = composer.K()
            val empty = x1.k.a
            if (remembered === empty) {
                remembered = x1.w_2.u(false)
                composer.h0(remembered)
            }
            val state = remembered as x1.w0_2<Any?>
            // The effect is rebuilt when the slot in changed is 4, or when the slot is neither 2
            // nor 6 and composer.f(interactionSource) returns true. For example, changed 0 gives 0
            // xor 6 = 6 > 4 and asks composer.f; changed 2 and changed 6 never rebuild; changed 4
            // always rebuilds.
            val invalid = ((((changed and 0xe) xor 6) > 4) && composer.f(interactionSource)) || (changed and 6) == 4
            var effect = composer.K()
            if (invalid || effect === empty) {
                effect = ha.v1_2(interactionSource, state, null, 16)
                composer.h0(effect)
            }
            x1.w_2.g(interactionSource, effect as (Any?, Any?) -> Any?, composer)
            return state
        }

        /**
         * Codes 0 to 3, 5 and 6 map to their own scale types. Code 4, and every other value, falls
         * through to CENTER.
         */
        @JvmStatic
        fun Int.toScaleType(): ImageView.ScaleType {
            return when (this) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        /** Inflates raw (headerless) deflate data. */
        @JvmStatic
        @Throws(IOException::class)
        fun ByteArray.inflateBytes(): ByteArray {
            // Both variables start null, so the finally block closes only what was actually
            // created if construction fails.
            var inflaterInputStream: InflaterInputStream? = null
            var inflater: Inflater? = null
            try {
                // Passing true selects raw deflate without a zlib header or checksum.
                val rawInflater = Inflater(true)
                inflater = rawInflater
                val stream = InflaterInputStream(ByteArrayInputStream(this), rawInflater)
                inflaterInputStream = stream
                val outputStream = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                while (true) {
                    // Reads up to 1024 bytes at a time until read returns -1 at end of data.
                    // Invalid or truncated input raises an IOException that propagates to the
                    // caller.
                    val count = stream.read(buffer)
                    if (count <= 0) break
                    outputStream.write(buffer, 0, count)
                }
                return outputStream.toByteArray()
            } finally {
                // Closing the stream does not end an Inflater that was passed in, so end() is
                // called separately to release its native memory.
                inflaterInputStream?.close()
                inflater?.end()
            }
        }

        /**
         * Caches one m0.a_2 built with 0 in m0.a_2.b, using the same check, lock, check-again
         * order as getSharedDispatcher.
         */
        @JvmStatic
        fun getSharedScheduler(): m0.a_2 {
            if (m0.a_2.b != null) {
                return m0.a_2.b
            }
            synchronized(m0.a_2::class.java) {
                if (m0.a_2.b == null) {
                    m0.a_2.b = m0.a_2(0)
                }
            }
            return m0.a_2.b
        }

        @JvmStatic
        fun isSameValue(first: Long, second: Long): Boolean {
            return first == second
        }

        /** Interpolates two ARGB colors in linear color space. */
        @JvmStatic
        fun blendColors(startColor: Int, fraction: Float, endColor: Int): Int {
            // Equal colors, or a fraction at or below 0, return startColor unchanged, and a
            // fraction at or above 1 returns endColor. Only fractions strictly between 0 and 1
            // reach the channel math.
            if (startColor == endColor || fraction <= 0.0f) {
                return startColor
            }
            if (fraction >= 1.0f) {
                return endColor
            }
            // Alpha is scaled to 0..1 but not passed through srgbToLinear. Only the red, green and
            // blue channels are converted to linear values.
            val aInt = (startColor shr 24 and 0xFF) / 255f
            val rIn = srgbToLinear((startColor shr 16 and 0xFF) / 255f)
            val gIn = srgbToLinear((startColor shr 8 and 0xFF) / 255f)
            val bIn = srgbToLinear((startColor and 0xFF) / 255f)
            val aOut = (endColor shr 24 and 0xFF) / 255f
            val rOut = srgbToLinear((endColor shr 16 and 0xFF) / 255f)
            val gOut = srgbToLinear((endColor shr 8 and 0xFF) / 255f)
            val bOut = srgbToLinear((endColor and 0xFF) / 255f)
            // Each channel passes end value, start value, fraction and start value to io.sentry.z.
            // Color results are then converted back with linearToSrgb, and alpha is used as is.
            val aRes = io.sentry.z(aOut, aInt, fraction, aInt)
            val rRes = linearToSrgb(io.sentry.z(rOut, rIn, fraction, rIn))
            val gRes = linearToSrgb(io.sentry.z(gOut, gIn, fraction, gIn))
            val bRes = linearToSrgb(io.sentry.z(bOut, bIn, fraction, bIn))
            // Each channel is scaled by 255, rounded and shifted into place, with alpha in the top
            // byte. For example, a red result of 0.5 gives Math.round(127.5) = 128 in bits 16 to
            // 23.
            return Math.round(aRes * 255f) shl 24 or
                (Math.round(rRes * 255f) shl 16) or
                (Math.round(gRes * 255f) shl 8) or
                Math.round(bRes * 255f)
        }

        /**
         * Follows the same receiver rules as resolveFormElement. A uo.y_2 uses c(metadata,
         * arguments), and a uo.x_2 with a matching spec also receives nq.m_2(arguments).
         */
        @JvmStatic
        fun uo.z_2?.resolveDataArguments(definition: uo.m_2, metadata: uo.n_2, sharedDataSpecs: List<wr.k4_2>, arguments: uo.w_2): List<*>? {
            if (this is uo.y_2) {
                return this.c(metadata, arguments)
            }
            if (this !is uo.x_2) {
                throw a9.j0_2(13)
            }
            val sharedDataSpec = sharedDataSpecs.firstOrNull { it.a == definition.type.a }
            if (sharedDataSpec != null) {
                return this.f(metadata, sharedDataSpec, nq.m_2(arguments), arguments)
            }
            return null
        }

        @JvmStatic
        fun uo.z_2?.resolveFormHeaderInformation(definition: uo.m_2, metadata: uo.n_2, sharedDataSpecs: List<wr.k4_2>, enabled: Boolean): so.a_2? {
            // C0 is read before the type checks, so both receiver types get the same value.
            val method = metadata.C0
            if (this is uo.y_2) {
                return this.b(enabled, method)
            }
            if (this !is uo.x_2) {
                throw a9.j0_2(13)
            }
            val sharedDataSpec = sharedDataSpecs.firstOrNull { it.a == definition.type.a }
            if (sharedDataSpec != null) {
                return this.a(metadata, sharedDataSpec, method)
            }
            return null
        }

        /**
         * Creates the Handler from the main looper through com.bumptech.glide.d_2.m, and does so
         * once. The check inside the lock on AppUiUtils stops a waiting caller from replacing a
         * Handler another caller just stored.
         */
        @JvmStatic
        fun getMainHandler(): Handler? {
            if (mainHandler != null) {
                return mainHandler
            }
            synchronized(AppUiUtils::class.java) {
                if (mainHandler == null) {
                    mainHandler = com.bumptech.glide.d_2.m(Looper.getMainLooper())
                }
            }
            return mainHandler
        }

        @JvmStatic
        fun FirebaseRemoteConfig.fetchRemoteConfig(handler: AppStatusListener) {
            val fetchHandler = this.f
            // Reads minimum_fetch_interval_in_seconds from fetchHandler.g.a, falling back to
            // ti.f_2.i when it is absent.
            val minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", ti.f_2.i)
            // Copies the headers into a new HashMap, so adding the fetch-type header does not
            // change fetchHandler.h.
            val headers = HashMap(fetchHandler.h)
            headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
            // The chain starts from fetchHandler.e.b() and continues on executor fetchHandler.c
            // with ed.f_2, which receives the interval and the copied headers.
            val task = fetchHandler.e.b().continueWithTask(fetchHandler.c, ed.f_2(fetchHandler, minimumFetchInterval, headers, 5))
            val successContinuation = s1.i_2(10)
            // Each onSuccessTask step runs only when the previous task succeeded. A failure
            // anywhere skips the remaining steps and goes straight to the completion listener,
            // which receives this config and handler.
            task.onSuccessTask(kh.h_2.INSTANCE, successContinuation)
                .onSuccessTask(this.b, si.a_2(this))
                .addOnCompleteListener(ac.RemoteConfigStatusListener(27, this, handler))
        }
    }
}
