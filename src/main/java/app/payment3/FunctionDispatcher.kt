/*
 * Implements a two-argument function object whose behavior is picked by caseId from twenty-two
 * branches: cases 0 to 20 and an else branch for every other value. Each branch casts the captured
 * values to the types it expects, so a mismatched construction fails with a ClassCastException
 * only when invoked. Most branches treat arg1 as the composer and forward everything to one
 * composable-style function, with an x1.w_2.D result as the extra argument, and return Unit. Case
 * 0 instead updates a field map and a match flag. Case 18 reacts to a lens choice by updating the
 * camera screen.
 */
package app.payment3

import android.Manifest
import androidx.appcompat.widget.AppCompatImageButton
import app.banner.BannerModel
import app.bannerui.BannerViews
import app.catalog.CatalogEntries
import app.choices.ChoiceComposables
import app.common.Const
import app.components.FormComponents
import app.databinding.CameraBinding
import app.dialogs.DialogComposables
import app.formfields.FieldValue
import app.options.OptionHeader
import app.options.OptionList
import app.paybutton.PayButtonModel
import app.picker.PickerComposables
import app.picker.PickerOptions
import app.picker.PickerSelection
import app.picker.PickerStyle
import app.prompt.PromptModel
import app.prompt.PromptViews
import app.results.ResultState
import app.screens.AugmentedRealityCameraFragment
import app.sections.SectionActions
import app.sectionui.SectionViews
import app.text.TextSpec
import app.tracking.TrackableInstructionRegistry
import camera.preview.CameraController
import com.cytatro.R
import com.belrorix.camerakit.internal.LensImpl
import androidx.core.content.ContextCompat
import app.imaging.LazyFactory
import lens.model.ImageSource
import lens.model.PngImage
import lens.model.UriSource
import com.belrorix.camerakit.lenses.LensesComponent
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity

/**
 * Two-argument callback that forwards its captured values to one of several
 * handlers, chosen by [caseId].
 */
class FunctionDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int
) : (Any?, Any?) -> Any? {

    /**
     * The leading Int is discarded. This overload only moves caseId ahead of the captured values
     * before delegating to the primary constructor.
     */
    constructor(
        ignored: Int,
        caseId: Int,
        first: Any?,
        second: Any?,
        third: Any?
    ) : this(first, second, third, caseId)

    /**
     * arg2 is read only by cases 0 and 18; every other branch ignores it.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (caseId) {
            0 -> {
                // Case 0: arg1 is an optional selection and arg2 holds the changed fields. A
                // non-null selection is stored first under FieldKey.SELECTION. Then each pair
                // overwrites its key with its value's value, so a later pair for the same key
                // wins.
                val self = first as MutableFlag
                val fieldMappings = self.fieldValues
                val callback = second as FieldObserver?
                val initialValues = third as Map<*, *>?
                val selectedOption = arg1 as String?
                val args = arg2 as List<Pair<FieldKey, FieldValue>>
                if (selectedOption != null) {
                    fieldMappings[FieldKey.SELECTION] = selectedOption
                }
                fieldMappings.putAll(args.associate { (key, value) -> key to value.value })
                // This is true only if every stored entry equals its initial value, where a
                // missing or null initial value counts as an empty string; an empty map gives
                // true. Example: stored {SELECTION to "a"} against initial {SELECTION to "a"} is
                // true, but against null initial values it is false.
                val match = fieldMappings.all { (name, value) ->
                    (initialValues?.get(name) as String?).orEmpty() == value
                }
                self.matchesInitial = match
                // The flag is recorded even without an observer, and that path returns null
                // instead of Unit.
                if (callback == null) {
                    return null
                }
                val key = callback.key
                // The lookup always finds the key just put, so update is match as "true" or
                // "false" and the target is always updated.
                val update = mapOf(key to match.toString())[key]
                if (update != null) {
                    callback.target.update(update)
                }
                return Unit
            }
            1 -> {
                // Case 1 forwards the two f2.f_2 values and the j2.p_2, together with the composer
                // taken from arg1.
                val event = first as f2.f_2
                val payload = second as f2.f_2
                val buttonTag = third as j2.p_2
                val eventData = arg1 as x1.o_2
                io.sentry.config.a_2.a(x1.w_2.D(55), event, payload, buttonTag, eventData)
                return Unit
            }
            2 -> {
                // Case 2 hands the registry, a j2.p_2 and a no-argument callback to xd.f_2.d with
                // the composer.
                val items = first as TrackableInstructionRegistry
                val itemCount = second as j2.p_2
                val host = third as () -> Any?
                val defaultValue = arg1 as x1.o_2
                xd.f_2.d(items, itemCount, host, defaultValue, x1.w_2.D(1))
                return Unit
            }
            3 -> {
                val title = first as String
                val sheetLayout = second as Const
                val callback = third as (error: Map<String, String?>?) -> kotlin.Unit
                val result = arg1 as x1.o_2
                // Cases 3 and 4 pass their captured values unchanged and in capture order to their
                // FormComponents entry, with arg1 as the composer.
                FormComponents.TitledInput(
                    title,
                    sheetLayout,
                    callback,
                    result,
                    x1.w_2.D(1)
                )
                return Unit
            }
            4 -> {
                val callback = first as (Boolean) -> Unit
                val jsonCallback = second as (Boolean) -> Unit
                val selectionCallback = third as (Boolean) -> Unit
                val api = arg1 as x1.o_2
                FormComponents.CallbackPanel(
                    callback,
                    jsonCallback,
                    selectionCallback,
                    api,
                    x1.w_2.D(1)
                )
                return Unit
            }
            5 -> {
                val builder = first as AddressElementActivity
                val articleAdapter = second as fs.l_2
                val inventory = third as s6.c0_2
                val productComposite = arg1 as x1.o_2
                // Case 5 calls q on the captured AddressElementActivity rather than a shared
                // helper, passing the other two captures and the composer.
                builder.q(
                    articleAdapter,
                    inventory,
                    productComposite,
                    x1.w_2.D(9)
                )
                return Unit
            }
            6 -> {
                val coordinator = first as j2.p_2
                val fireFactory = second as j2.f_2
                val service = third as f2.f_2
                val position = arg1 as x1.o_2
                // Cases 6 to 9 each route to a different PickerComposables function. Cases 7 and 9
                // accept a nullable Int as their third capture.
                PickerComposables.PickerContainer(
                    coordinator,
                    fireFactory,
                    service,
                    position,
                    x1.w_2.D(385)
                )
                return Unit
            }
            7 -> {
                val cb = first as PickerOptions
                val supportedTypes = second as PickerStyle
                val args = third as Int?
                val reason = arg1 as x1.o_2
                PickerComposables.OptionsRow(
                    cb,
                    supportedTypes,
                    args,
                    reason,
                    x1.w_2.D(3073)
                )
                return Unit
            }
            8 -> {
                val context = first as CatalogEntries
                val cb = second as PickerSelection
                val args = third as String
                val application = arg1 as x1.o_2
                PickerComposables.EntryDropdown(
                    context,
                    cb,
                    args,
                    application,
                    x1.w_2.D(1)
                )
                return Unit
            }
            9 -> {
                val cb = first as PickerOptions
                val productIds = second as PickerSelection
                val context = third as Int?
                val application = arg1 as x1.o_2
                PickerComposables.OptionsList(
                    cb,
                    productIds,
                    context,
                    application,
                    x1.w_2.D(1)
                )
                return Unit
            }
            10 -> {
                val tapLock = first as SectionState
                val campaignComposite = second as SectionLayout
                val error = third as SectionActions
                val errorKey = arg1 as x1.o_2
                // Case 10 feeds section state, layout and actions into SectionViews.SectionCard.
                SectionViews.SectionCard(
                    tapLock,
                    campaignComposite,
                    error,
                    errorKey,
                    x1.w_2.D(9)
                )
                return Unit
            }
            11 -> {
                val tracker = first as j2.p_2
                val deepLinkAppIds = second as List<Any?>
                val listener = third as (Any?) -> Unit
                val argument = arg1 as x1.o_2
                // Cases 11 and 19 both pass a list and a one-argument listener, but to different
                // functions.
                dt.o_2.a(
                    tracker,
                    deepLinkAppIds,
                    listener,
                    argument,
                    x1.w_2.D(7)
                )
                return Unit
            }
            12 -> {
                val url = first as TextSpec
                val availability = second as BannerModel
                val cb = third as j2.p_2
                val deepLinkAppId = arg1 as x1.o_2
                // Case 12 builds a banner from the TextSpec, the BannerModel and a j2.p_2.
                BannerViews.Banner(
                    url,
                    availability,
                    cb,
                    deepLinkAppId,
                    x1.w_2.D(433)
                )
                return Unit
            }
            13 -> {
                val value = first as PromptModel
                val callback = second as () -> Any?
                val send = third as () -> Any?
                val timestamp = arg1 as x1.o_2
                // Case 13 gives the PromptModel its two no-argument callbacks in capture order.
                PromptViews.PromptDialog(
                    value,
                    callback,
                    send,
                    timestamp,
                    x1.w_2.D(1)
                )
                return Unit
            }
            14 -> {
                val parent = first as ManageActivity
                val selectionPayload = second as tp.r_2
                val launchPayload = third as tp.q_2
                val selection = arg1 as x1.o_2
                // Case 14, like case 5, calls a method on a captured activity, here C on the
                // ManageActivity.
                parent.C(
                    selectionPayload,
                    launchPayload,
                    selection,
                    x1.w_2.D(1)
                )
                return Unit
            }
            15 -> {
                val self = first as OptionHeader
                val elapsedRealtime = second as String
                val callback = third as () -> Any?
                val status = arg1 as x1.o_2
                // Case 15 passes the OptionHeader, a string and a callback to xd.f_2.c, the
                // sibling of the function used by case 2.
                xd.f_2.c(
                    self,
                    elapsedRealtime,
                    callback,
                    status,
                    x1.w_2.D(7)
                )
                return Unit
            }
            16 -> {
                val cleaningProcessor = first as OptionList
                val handler = second as (Boolean) -> Unit
                val fcmToken = third as j2.p_2
                val paymentApi = arg1 as x1.o_2
                // Case 16 forwards the OptionList and a Boolean handler to
                // ChoiceComposables.ChoiceList.
                ChoiceComposables.ChoiceList(
                    cleaningProcessor,
                    handler,
                    fcmToken,
                    paymentApi,
                    x1.w_2.D(1)
                )
                return Unit
            }
            17 -> {
                val tapLock = first as String
                val onSuccess = second as String
                val errorKey = third as () -> Any?
                val vmessagePayment = arg1 as x1.o_2
                // Case 17 passes two strings and a callback with the composer.
                com.google.android.gms.internal.measurement.g5_2.e(
                    tapLock,
                    onSuccess,
                    errorKey,
                    vmessagePayment,
                    x1.w_2.D(1)
                )
                return Unit
            }
            18 -> {
                // Case 18 is the only branch where arg1 is not the composer. Here arg1 is the
                // chosen lens and arg2 is the front-facing flag.
                val paymentHistoryItem = first as AugmentedRealityCameraFragment
                val context = second as CameraController
                val closeActivity = third as CameraBinding
                val message = arg1 as LensesComponent.Lens
                val variant = arg2 as Boolean
                // The lens must be a LensImpl, or the cast throws. The first element of its icons
                // that is a PngImage supplies the button image; with none, the button image is left
                // as it was.
                val idProvider: UriSource? =
                    (message as LensImpl).icons.firstOrNull { (it as ImageSource) is PngImage } as ImageSource?
                if (idProvider != null) {
                    LazyFactory.loadImageWithPlaceholder(
                        closeActivity.captureButton as AppCompatImageButton,
                        idProvider.getUri(),
                        R.drawable.cytatro_placeholder
                    )
                }
                // The facing is stored before the permission check, so the fragment keeps it even
                // when the camera cannot be bound. bindCamera then reads it back from the
                // fragment.
                paymentHistoryItem.facingFront = variant
                // Zero is PackageManager.PERMISSION_GRANTED. Without the camera permission nothing
                // is bound and the capture button's visibility is left unchanged.
                if (ContextCompat.checkSelfPermission(paymentHistoryItem.requireContext(), Manifest.permission.CAMERA) == 0) {
                    context.bindCamera(paymentHistoryItem.facingFront)
                    // Capture (hidden until now) is offered once the camera is bound for the lens.
                    closeActivity.captureButton.visibility = android.view.View.VISIBLE
                }
                return Unit
            }
            19 -> {
                val interceptorChain = first as PayButtonModel
                val videoRenderer = second as List<Any?>
                val builder = third as (Any?) -> Unit
                val mediaPlayerController = arg1 as x1.o_2
                com.bumptech.glide.e_2.a(
                    interceptorChain,
                    videoRenderer,
                    builder,
                    mediaPlayerController,
                    x1.w_2.D(1)
                )
                return Unit
            }
            20 -> {
                val onStreamUnavailable = first as String
                val player = second as () -> Any?
                val permissionName = third as () -> Any?
                val permissionKey = arg1 as x1.o_2
                // Unlike the other branches, the x1.w_2.D value goes first here and the composer
                // last.
                DialogComposables.ConfirmDialog(
                    x1.w_2.D(1),
                    onStreamUnavailable,
                    player,
                    permissionName,
                    permissionKey
                )
                return Unit
            }
            else -> {
                // Any caseId outside 0 to 20, including negative values, lands here.
                val activity = first as String
                val requestCode = second as String
                val callback = third as ResultState
                val permissions = arg1 as x1.o_2
                // This passes two strings and the ResultState, with the composer, to a_2.k.
                android.support.v4.media.session.a_2.k(
                    activity,
                    requestCode,
                    callback,
                    permissions,
                    x1.w_2.D(513)
                )
                return Unit
            }
        }
    }
}
