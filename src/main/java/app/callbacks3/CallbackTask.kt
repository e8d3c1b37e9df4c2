/*
 * Packs many unrelated callbacks into one function object: invoke picks a branch by classId and
 * casts first and second to the types that branch expects, so each place that builds one must pair
 * the id with arguments of matching types or a cast fails at run time. The branches deliver
 * user-manager responses, bind the views of an address widget, build a form state, build enum
 * layouts and descriptors, run an HTTPS request with logging, map alternative names to element
 * indexes, walk the occupied slots of a packed hash table, and trigger several UI and navigation
 * actions. Branches share no state beyond the two captured fields. Branches 6, 7, 9, 10, 11 and 13
 * return a built object or response, while the rest return Unit, and any classId not matched falls
 * to the dismiss branch.
 */
package app.callbacks3

import a3.ConnectionErrors
import a4.LocaleSource
import a7.ApiRequestExecutor
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import app.checkout.ContentLambda
import c1.HashSlots
import com.cytatro.R
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.material.textfield.TextInputLayout
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.GetMeCouponsResponse
import com.teldarex.trinum.trinumdal.responses.LoopPackagesStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.responses.PostVerifyEmailResponse
import com.teldarex.trinum.trinumdal.responses.PostWalletAddPhysicalCardValidationResponse
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import com.stripe.android.view.CountryTextInputLayout
import com.stripe.android.view.ShippingInfoWidget
import com.stripe.android.view.StripeEditText
import action.Screen
import androidx.viewbinding.ViewBindings
import f2.TrackedLambda
import fn.AddressWidgetViews
import java.io.IOException
import java.net.URL
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import constants.StripeLogger
import oq.SelectedOption
import app.error.ConnectionError
import app.buttons.EventSink
import app.buttons.ResultEvent
import app.annotations.FieldFormatException
import qq.BankAccount
import app.viewmodel2.LambdaTask
import app.checkout2.FormArgs
import app.checkout2.FormState
import ru.BuildKind
import ru.Descriptor
import ru.ElementKind
import dispatch.ConnectionSetup
import tu.EnumAdapter
import tu.EnumLayout
import tu.GeneratedLayout
import app.forms.Response
import ur.HelpAction
import uu.AlternativeNames
import uu.Format
import vm.ConnectionFactory
import vm.HistoryEntry
import vm.LiveData
import vm.ResponseReader
import vq.PaymentSessionState
import vq.PaymentStatus
import vq.PollingModel
import vu.NamingRules
import wr.InfoLink
import x1.MutableState
import x1.ObservableValue
import x1.Recorder
import xd.Descriptors
import xr.UrlLauncher
import paymentsheet.Controller
import paymentsheet.DismissAction
import paymentsheet.Dispatcher
import paymentsheet.TextChanged
import paymentsheet.TextState

/**
 * Implements () -> Any? so an instance can be passed wherever a no-argument lambda is expected;
 * classId, first and second are fixed at construction and read on every invoke, so an instance
 * runs the same branch each time it is called.
 */
class CallbackTask(
    @JvmField val classId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {
    // Each classId is a separate callback sharing this class.
    override fun invoke(): Any {
        return when (classId) {
            0 -> {
                // first may be null, and then every call on it is skipped through safe calls;
                // second must still be a GetMeCouponsResponse or the cast throws.
                val umi = first as UserManager.UserManagerInterface?
                val response = second as GetMeCouponsResponse
                UserManager.Companion
                // finishService runs before the result is delivered, whether that result turns out
                // to be an error or a success.
                umi?.finishService()
                val error = response.error
                // A non-null error takes precedence: onGetCoupons is reached only when the
                // response carries no error.
                if (error != null) {
                    umi?.onError(error)
                } else {
                    umi?.onGetCoupons(response)
                }
                Unit
            }
            1 -> {
                val umi = first as UserManager.UserManagerInterface?
                val response = second as PostVerifyEmailResponse
                UserManager.Companion
                umi?.finishService()
                val error = response.error
                if (error != null) {
                    umi?.onError(error)
                } else if (response.available == null && response.token == null) {
                    if (umi != null) {
                        // A response with no error but with both available and token null is not
                        // passed to onPostVerifyEmail; it goes to dispatchErrorWithDefault
                        // instead. Example: error, available and token all null ends here, while a
                        // null error with a token set reaches onPostVerifyEmail.
                        dispatchErrorWithDefault(umi, null, 1, null)
                    }
                } else {
                    umi?.onPostVerifyEmail(response)
                }
                Unit
            }
            2 -> {
                val umi = first as UserManager.UserManagerInterface?
                val response = second as LoopPackagesStripePaymentStatusResponse
                UserManager.Companion
                umi?.finishService()
                val error = response.error
                if (error != null) {
                    umi?.onError(error)
                } else {
                    umi?.onPostLoopPackagesStripePaymentStatus(response)
                }
                Unit
            }
            3 -> {
                // Unlike branches 0 to 2, first is cast to a non-null type, so a null interface
                // throws here before finishService can run.
                val umi = first as UserManager.UserManagerInterface
                val response = second as PostWalletAddPhysicalCardValidationResponse
                UserManager.Companion
                umi.finishService()
                val error = response.error
                if (error != null) {
                    umi.onError(error)
                } else {
                    umi.onPostWalletAddPhysicalCardValidation(response)
                }
                Unit
            }
            // Hands second to the EventSink unchanged, without any cast or check.
            4 -> {
                (first as EventSink).send(second)
                Unit
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val function = first as (Any?) -> Any?
                val content = second as () -> Any?
                // The function receives the TrackedLambda wrapping the content, not the content function
                // itself.
                val body = ContentLambda(content, 8)
                // Whatever function returns is discarded; this branch yields Unit.
                function.invoke(TrackedLambda(body, -1604931859, true))
                Unit
            }
            6 -> {
                val context = first as Context
                val widget = second as ShippingInfoWidget
                ShippingInfoWidget.D0
                // Inflating with widget as the root attaches the layout to it, which is why every
                // lookup below searches under widget.
                LayoutInflater.from(context).inflate(R.layout.stripe_address_widget, widget)
                // id always holds the id of the view currently being looked up, so when a lookup
                // returns null the exception names that view. Example: if the city field is
                // absent, id is et_city_aaw when the chain falls through to the throw.
                var id = R.id.country_autocomplete_aaw
                val countryLayout = ViewBindings.findChildViewById<android.view.View>(widget, R.id.country_autocomplete_aaw) as CountryTextInputLayout?
                if (countryLayout != null) {
                    id = R.id.et_address_line_one_aaw
                    val addressLineOne = ViewBindings.findChildViewById<android.view.View>(widget, R.id.et_address_line_one_aaw) as StripeEditText?
                    if (addressLineOne != null) {
                        id = R.id.et_address_line_two_aaw
                        val addressLineTwo = ViewBindings.findChildViewById<android.view.View>(widget, R.id.et_address_line_two_aaw) as StripeEditText?
                        if (addressLineTwo != null) {
                            id = R.id.et_city_aaw
                            val city = ViewBindings.findChildViewById<android.view.View>(widget, R.id.et_city_aaw) as StripeEditText?
                            if (city != null) {
                                id = R.id.et_name_aaw
                                val name = ViewBindings.findChildViewById<android.view.View>(widget, R.id.et_name_aaw) as StripeEditText?
                                if (name != null) {
                                    id = R.id.et_phone_number_aaw
                                    val phoneNumber = ViewBindings.findChildViewById<android.view.View>(widget, R.id.et_phone_number_aaw) as StripeEditText?
                                    if (phoneNumber != null) {
                                        id = R.id.et_postal_code_aaw
                                        val postalCode = ViewBindings.findChildViewById<android.view.View>(widget, R.id.et_postal_code_aaw) as StripeEditText?
                                        if (postalCode != null) {
                                            id = R.id.et_state_aaw
                                            val state = ViewBindings.findChildViewById<android.view.View>(widget, R.id.et_state_aaw) as StripeEditText?
                                            if (state != null) {
                                                id = R.id.tl_address_line1_aaw
                                                val addressLine1Layout = ViewBindings.findChildViewById<android.view.View>(widget, R.id.tl_address_line1_aaw) as TextInputLayout?
                                                if (addressLine1Layout != null) {
                                                    id = R.id.tl_address_line2_aaw
                                                    val addressLine2Layout = ViewBindings.findChildViewById<android.view.View>(widget, R.id.tl_address_line2_aaw) as TextInputLayout?
                                                    if (addressLine2Layout != null) {
                                                        id = R.id.tl_city_aaw
                                                        val cityLayout = ViewBindings.findChildViewById<android.view.View>(widget, R.id.tl_city_aaw) as TextInputLayout?
                                                        if (cityLayout != null) {
                                                            id = R.id.tl_name_aaw
                                                            val nameLayout = ViewBindings.findChildViewById<android.view.View>(widget, R.id.tl_name_aaw) as TextInputLayout?
                                                            if (nameLayout != null) {
                                                                id = R.id.tl_phone_number_aaw
                                                                val phoneNumberLayout = ViewBindings.findChildViewById<android.view.View>(widget, R.id.tl_phone_number_aaw) as TextInputLayout?
                                                                if (phoneNumberLayout != null) {
                                                                    id = R.id.tl_postal_code_aaw
                                                                    val postalCodeLayout = ViewBindings.findChildViewById<android.view.View>(widget, R.id.tl_postal_code_aaw) as TextInputLayout?
                                                                    if (postalCodeLayout != null) {
                                                                        id = R.id.tl_state_aaw
                                                                        val stateLayout = ViewBindings.findChildViewById<android.view.View>(widget, R.id.tl_state_aaw) as TextInputLayout?
                                                                        if (stateLayout != null) {
                                                                            // Reached only when all fifteen lookups return a
                                                                            // view; the bundle keeps the widget itself as its
                                                                            // first value.
                                                                            return AddressWidgetViews(
                                                                                widget, countryLayout, addressLineOne, addressLineTwo,
                                                                                city, name, phoneNumber, postalCode, state,
                                                                                addressLine1Layout, addressLine2Layout, cityLayout, nameLayout,
                                                                                phoneNumberLayout, postalCodeLayout, stateLayout
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its resource name so the message says
                // which view is missing.
                throw NullPointerException("Missing required view with ID: " + widget.resources.getResourceName(id))
            }
            7 -> {
                val args = first as FormArgs
                val account = second as BankAccount
                val active = args.active
                val config = args.config
                val details = args.details
                val hostedSurface = args.hostedSurface
                val completeFlow = args.completeFlow
                val paymentFlow = args.paymentFlow
                val saveForFuture = args.saveForFuture
                val clientSecret = args.clientSecret
                val merchantName = args.merchantName
                val intentId = args.intentId
                val selection = args.selection
                // A selection that is not a SelectedOption becomes null here instead of making the
                // cast fail.
                val selectedOption = selection as? SelectedOption
                val shipping = args.shipping
                val linkEnabled = args.linkEnabled
                val mandate = args.mandate
                val collectName = args.collectName
                val appearance = args.appearance
                val label = args.label
                val collectEmail = args.collectEmail
                val session = args.session
                // The constructor takes the values in a different order from the reads above:
                // account comes after details, hostedSurface after shipping, and mandate before
                // linkEnabled. Keep this argument list matched to the FormState parameters
                // whenever either one changes.
                FormState(
                    active, config, details, account, completeFlow, paymentFlow, saveForFuture, clientSecret,
                    merchantName, intentId, selectedOption, shipping, hostedSurface, mandate, linkEnabled,
                    collectName, appearance, label, collectEmail, session
                )
            }
            8 -> {
                val firstTask = first as () -> Any?
                val secondTask = second as () -> Any?
                firstTask.invoke()
                secondTask.invoke()
                Unit
            }
            9 -> {
                val adapter = first as EnumAdapter
                val name = second as String
                // A custom layout on the adapter is returned as it is; a layout is built from the
                // enum constants only when there is none.
                var layout: GeneratedLayout? = adapter.customLayout as EnumLayout?
                if (layout == null) {
                    @Suppress("UNCHECKED_CAST")
                    val values = adapter.values as Array<Enum<*>>
                    val length = values.size
                    // The layout is sized by the constant count and filled in the order of
                    // adapter.values, with each name added with false. Example: values RED and
                    // GREEN give EnumLayout(name, 2) holding RED and then GREEN.
                    layout = EnumLayout(name, length)
                    for (e in values) {
                        layout.addElement(e.name, false)
                    }
                }
                layout
            }
            10 -> {
                val name = first as String
                val adapter = second as EnumAdapter
                // Builds a descriptor of enum kind under the given name, with an empty Descriptor
                // array and a LambdaTask over the adapter as the last argument.
                Descriptors.build(name, BuildKind.ENUM, emptyArray<Descriptor>(), LambdaTask(adapter, 14))
            }
            11 -> {
                val executor = first as ApiRequestExecutor
                val request = second as HistoryEntry
                (executor.connectionFactory as ConnectionFactory).javaClass
                // setup is applied to the connection together with the request before the reader
                // is created, so the request settings are in place before the response is read.
                val setup = ConnectionSetup(16)
                val url = request.url()
                val connection = URL(url).openConnection() as HttpsURLConnection
                setup.invoke(connection, request)
                val reader = ResponseReader(connection)
                val requestUrl = request.url()
                val logger = executor.logger as StripeLogger
                // runCatching catches any Throwable from reading the response or from logging it.
                val result = runCatching {
                    val response: LiveData = reader.read()
                    logger.info(response.toString())
                    response
                }
                // On success the elvis returns the response straight from invoke; only a failure
                // goes on to be logged and rethrown.
                var error: Throwable = result.exceptionOrNull() ?: return result.getOrThrow()
                logger.error("Exception while making Stripe API request", error)
                // Only an IOException is wrapped through ConnectionErrors.create together with the
                // request URL; any other throwable is rethrown unchanged.
                if (error is IOException) {
                    ConnectionError.DEFAULT
                    error = ConnectionErrors.create(error, requestUrl)
                }
                throw error
            }
            12 -> {
                val activity = first as PollingActivity
                // Only a Failed status calls handleFailure on the activity's polling model; every
                // other status leaves it untouched.
                if (((second as ObservableValue).value as PaymentSessionState).status == PaymentStatus.Failed) {
                    (activity.K0.value as PollingModel).handleFailure()
                }
                Unit
            }
            13 -> {
                val descriptor = first as Descriptor
                val format = second as Format
                // Maps each alternative name to the index of the element that declares it;
                // LinkedHashMap keeps the names in the order they were found.
                val map: MutableMap<String, Int> = LinkedHashMap()
                val configuration = format.configuration
                NamingRules.check(descriptor, format)
                val count = descriptor.elementCount()
                for (index in 0 until count) {
                    val annotations = descriptor.annotationsAt(index) as Iterable<*>
                    val list = ArrayList<Any?>()
                    for (o in annotations) {
                        if (o is AlternativeNames) {
                            list.add(o)
                        }
                    }
                    // singleOrNull yields null both when an element has no AlternativeNames
                    // annotation and when it has more than one, so in either case that element
                    // adds no names.
                    val alternativeNames = list.singleOrNull() as AlternativeNames?
                    if (alternativeNames != null) {
                        val names: Array<String>? = alternativeNames.names
                        if (names != null) {
                            for (s in names) {
                                // The word depends on the kind of the whole descriptor, not on the
                                // element, so every message for an enum descriptor says enum
                                // value.
                                val kind = if (descriptor.kind() == ElementKind.ENUM) "enum value" else "property"
                                // A name already claimed, by an earlier element or earlier in the
                                // same list, throws. Example: element 0 lists a and b, element 2
                                // lists b, so reaching b for element 2 gives a message naming
                                // element 2 and element 0.
                                if (map.containsKey(s)) {
                                    val message = "The suggested name '" + s + "' for " + kind + " " + descriptor.nameAt(index) +
                                        " is already one of the names for " + kind + " " +
                                        descriptor.nameAt(map.getValue(s)) + " in " + descriptor
                                    throw FieldFormatException(message)
                                }
                                map[s] = index
                            }
                        }
                    }
                }
                // A map with no entries is replaced by emptyMap(), so the LinkedHashMap is
                // returned only when it holds names.
                if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            14 -> {
                val link = first as InfoLink
                val context = second as Context
                // Only the first entry of the current locale list is used.
                val entry = LocaleSource.instance.current().first()
                val language = entry.locale.language
                // Changing case under Locale.ROOT keeps the result independent of the device
                // locale. Example: language EN and country au become en and AU before they are
                // formatted into the page address.
                val locale = Locale.ROOT
                val lowerLanguage = language.lowercase(locale)
                val upperCountry = entry.locale.country.uppercase(locale)
                val uri = Uri.parse(
                    String.format("https://static.afterpay.com/modal/%s.html", io.sentry.G(lowerLanguage, "_", upperCountry))
                )
                // Opens the page with an ACTION_VIEW intent through the given context.
                context.startActivity(Intent("android.intent.action.VIEW", uri))
                Unit
            }
            15 -> {
                (first as HelpAction).launch(second as Context)
                Unit
            }
            16 -> {
                val slots = first as HashSlots
                val recorder = second as Recorder
                val elements = slots.elements
                val metadata = slots.metadata
                // lastIndex is the last metadata word that gets scanned; a metadata array shorter
                // than two words scans nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var word = metadata[i]
                        // A metadata byte below 0x80 marks an occupied slot.
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for every word before lastIndex and 7 for the word at
                            // lastIndex. Before it, i - lastIndex is negative, its inverse is
                            // non-negative, and ushr 31 gives 0; at lastIndex the inverse of 0 is
                            // -1 and ushr 31 gives 1. Example: with 3 metadata words lastIndex is
                            // 1, so word 0 scans 8 bytes and word 1 scans 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((word and 0xffL) < 128L) {
                                    // Slot j of word i is element i * 8 + j, and the shift after
                                    // each check brings the next slot's byte into the low
                                    // position.
                                    recorder.record(elements[(i shl 3) + j])
                                }
                                word = word shr 8
                            }
                            // Only the last word has fewer than 8 slots, so finishing it ends the
                            // walk.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        // The walk also ends here when the last word failed the test above and so
                        // was never scanned.
                        if (i == lastIndex) {
                            return Unit
                        }
                        i++
                    }
                }
                Unit
            }
            17 -> {
                UrlLauncher.launch(first as Context, second as String)
                Unit
            }
            18 -> {
                val dispatcher = first as Dispatcher
                // The text is read from the state at invoke time, so the action carries whatever
                // the field holds at that moment.
                val text = ((second as MutableState).value as TextState).text
                dispatcher.dispatch(TextChanged(text))
                Unit
            }
            19 -> {
                val screen = first as Screen
                val dispatcher = g5_2.q(screen, second as Response)
                // The value computed from screen and response is wrapped in a ResultEvent and
                // emitted on the screen's events.
                screen.events.emit(ResultEvent(dispatcher))
                Unit
            }
            20 -> {
                val args = first as FormArgs
                val shown = second as MutableState
                // onShown fires only while shown is false, and shown is then set to true. Example:
                // a first call with false invokes onShown, and a later call sees true and only
                // writes true again.
                if (!(shown.value as Boolean)) {
                    args.onShown.invoke()
                }
                shown.value = true
                Unit
            }
            else -> {
                // Any classId outside 0 to 20 lands here; shown is cleared before the controller
                // handles DismissAction.
                val shown = first as MutableState
                val controller = second as Controller
                shown.value = false
                controller.handle(DismissAction)
                Unit
            }
        }
    }
}
