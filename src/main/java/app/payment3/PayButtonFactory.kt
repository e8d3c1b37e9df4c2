/*
 * Packs three unrelated one-argument behaviors into one function object. Each public constructor
 * fixes kind to 0, 1 or 2 and places its arguments into first, second and third, while type
 * carries a per-kind integer. Kind 0 feeds row text into a code input controller and advances
 * focus. Kind 1 records a derived-state read with the smallest level seen and rejects self-reads.
 * Every other kind builds a PayButton for the Context passed as the argument, preferring a view
 * created by the wallet dynamite module.
 */
package app.payment3

import android.content.Context
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import app.paybutton.PayButtonThemeValue
import app.paybutton.PayButtonTypeValue
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton
import io.sentry.android.core.r0

/**
 * One-argument callback used for code input handling, derived state reads
 * and creating a [PayButton], chosen by [kind].
 */
class PayButtonFactory private constructor(
    val kind: Int,
    val type: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Function1<Any?, Any?> {

    /**
     * Kind 0: type is passed to controller.applyInput together with the row text.
     */
    constructor(
        first: String,
        second: CodeInputElement,
        type: Int,
        third: o2.k
    ) : this(0, type, first, second, third)

    /**
     * Kind 1: type is subtracted from the f2.g_2 value to get the level recorded for each read.
     */
    constructor(
        first: x1.d0_2,
        second: f2.g_2,
        third: c1.z_2<Any?>,
        type: Int
    ) : this(1, type, first, second, third)

    /**
     * Kind 2: type becomes ButtonOptions.c, and first, the nullable string, becomes
     * ButtonOptions.d.
     */
    constructor(
        second: PayButtonTypeValue,
        third: PayButtonThemeValue,
        type: Int,
        first: String?
    ) : this(2, type, first, second, third)

    override fun invoke(arg1: Any?): Any {
        when (kind) {
            0 -> {
                val colorTheme = first as String
                val buttonType = second as CodeInputElement
                val purchaseActivity = third as o2.k
                val row = arg1 as y3.x_2
                val buttonBounds = row.a
                // The first character is dropped only when d0 returns false for both colorTheme
                // and the row text; otherwise the row text is passed whole.
                val countryStat = if (!bu.o_2.d0(colorTheme) && !bu.o_2.d0(buttonBounds.b)) {
                    buttonBounds.b.substring(1)
                } else {
                    buttonBounds.b
                }
                val listingId = buttonType.controller.applyInput(type, countryStat)
                // Move the focus forward once for every accepted character
                for (stations in wr.f2_2.O(0, listingId)) {
                    m0.e_2.B(purchaseActivity, 1)
                }
                return Unit
            }
            1 -> {
                val trimmed = first as x1.d0_2
                val adjacencyList = second as f2.g_2
                val ret = third as c1.z_2<Any?>
                // This is checked by identity before anything is recorded, so a self-read never
                // reaches ret.
                if (arg1 === trimmed) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                if (arg1 is h2.v_2) {
                    // Keeps the smallest value per read object. With a = 5 and type = 2, remaining
                    // is 3. An existing entry of 1 stays 1, and an existing 4 drops to 3. With no
                    // entry (index below 0), Int.MAX_VALUE loses, so 3 is stored. Reads of other
                    // types are ignored.
                    val remaining = adjacencyList.a - type
                    val index = ret.d(arg1)
                    ret.h(
                        minOf(
                            remaining,
                            if (index >= 0) ret.c[index] else Int.MAX_VALUE
                        ), arg1
                    )
                }
                return Unit
            }
            else -> {
                val rawButtonType = second as PayButtonTypeValue
                val rawButtonTheme = third as PayButtonThemeValue
                val rawButtonLocale = first as String?
                val context = arg1 as Context
                var buttonView: View? = null
                val payButton = PayButton(context, null)
                val localButtonOptions = ButtonOptions.l()
                val buttonTypeX = rawButtonType.value
                val options = localButtonOptions.b as ButtonOptions
                options.b = buttonTypeX
                val buttonThemeX = rawButtonTheme.value
                options.a = buttonThemeX
                options.c = type
                options.d = rawButtonLocale
                val localDelegate = payButton.b
                // A zero theme or type keeps whatever the delegate options already held, and a
                // null string keeps its d. c is overwritten with type unconditionally.
                if (buttonThemeX != 0) {
                    (localDelegate.b as ButtonOptions).a = buttonThemeX
                }
                if (buttonTypeX != 0) {
                    (localDelegate.b as ButtonOptions).b = buttonTypeX
                }
                (localDelegate.b as ButtonOptions).c = type
                if (rawButtonLocale != null) {
                    (localDelegate.b as ButtonOptions).d = rawButtonLocale
                }
                // In edit mode the options are applied through a, without contacting the dynamite
                // module.
                if (!payButton.isInEditMode) {
                    payButton.removeAllViews()
                    val buttonOptions = localDelegate.b as ButtonOptions
                    // A non-zero result from this check takes the fallback a path and logs that
                    // the services are outdated; no dynamite view is attempted.
                    if (od.e_2.d.c(payButton.context, 232100000) != 0) {
                        payButton.a(buttonOptions)
                        r0.c(
                            "PayButton",
                            "Failed to create latest buttonView: Google Play Services version is outdated."
                        )
                    } else if (TextUtils.isEmpty(buttonOptions.d)) {
                        r0.c(
                            "PayButton",
                            "Failed to create buttonView: allowedPaymentMethods cannot be empty."
                        )
                    } else {
                        val context3 = payButton.context
                        pd.y_2.g(context3)
                        // A loader failure is rethrown as IllegalStateException and escapes
                        // invoke, unlike the failures below, which are only logged.
                        val dynamiteLoaderV2 = try {
                            xd.e_2.c(
                                context3,
                                xd.e_2.b,
                                "com.google.android.gms.wallet_dynamite"
                            )
                        } catch (e: xd.b_2) {
                            throw IllegalStateException(e)
                        }
                        try {
                            val objectWrapper: IBinder? =
                                dynamiteLoaderV2.b("com.google.android.gms.wallet.dynamite.PayButtonCreatorChimeraImpl")
                            val creator =
                                if (objectWrapper == null) {
                                    null
                                } else {
                                    val queryLocalInterface: IInterface? =
                                        objectWrapper.queryLocalInterface("com.google.android.gms.wallet.button.IPayButtonCreator")
                                    // A local interface that is already a ve.b_2 is used directly;
                                    // otherwise the binder is wrapped.
                                    if (queryLocalInterface is ve.b_2) queryLocalInterface else ve.b_2(
                                        objectWrapper,
                                        "com.google.android.gms.wallet.button.IPayButtonCreator",
                                        4
                                    )
                                }
                            if (creator != null) {
                                val callingContext =
                                    arrayOf<Context>(dynamiteLoaderV2.a, context3)
                                val wrapper =
                                    creator.N(wd.b_2(callingContext), buttonOptions)
                                buttonView = wd.b_2.L(wrapper) as View?
                            } else {
                                r0.c(
                                    "PayButtonProxy",
                                    "Failed to get the actual PayButtonCreatorChimeraImpl."
                                )
                            }
                        } catch (e: RemoteException) {
                            // On a remote or loader failure, buttonView stays null and the check
                            // below logs it.
                            r0.d(
                                "PayButtonProxy",
                                "Failed to create PayButton using dynamite package",
                                e
                            )
                        } catch (e: xd.b_2) {
                            r0.d(
                                "PayButtonProxy",
                                "Failed to create PayButton using dynamite package",
                                e
                            )
                        }
                        // c is set even when null. When there is a view, the PayButton itself
                        // becomes its click listener.
                        payButton.c = buttonView
                        if (buttonView == null) {
                            r0.c("PayButton", "Failed to create buttonView")
                        } else {
                            payButton.addView(buttonView)
                            payButton.c.setOnClickListener(payButton)
                        }
                    }
                } else {
                    payButton.a(localDelegate.b as ButtonOptions)
                }
                // The button is returned on every path that does not throw, with or without a
                // child view.
                return payButton
            }
        }
    }
}
