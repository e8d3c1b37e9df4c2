/*
 * Bundles many unrelated callbacks into one object whose behaviour is fixed at construction by an
 * integer kind and a target object. Each constructor sets kind and usually builds or stores the
 * target. Methods cast target to the one type they need, so a handler works only for the methods
 * that match how it was built, and a mismatch fails at the cast. Methods that serve one interface
 * for several uses, such as accept, onValue and toString, branch on kind. The session methods
 * share a measurement service's state: checkForegroundSession and refreshSession mark a session
 * pending and call startSession, which records the session and clears the flag.
 */
package app.handlers

import app.events.ResultListener
import adapters.ValueListener
import android.app.ActivityManager
import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.ToolbarMenus
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.coordinatorlayout.widget.CoordinatorInsets
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.util.TransitionType
import apiclient.BaseClient
import apiclient.RequestData
import appsettings.AppSettings
import com.google.zxing.ChecksumException
import billing.AddressCollectionMode
import billing.CollectionMode
import billing.MandateMode
import recaptcha.ParcelCodec
import binder.ServiceProxy
import compat.CameraCharacteristicsWrapper
import capture.RequestOptionsBuilder
import com.cytatro.R
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity
import com.cytatro.cytatro.views.activities.MainActivity
import com.cytatro.cytatro.views.activities.PromotionsActivity
import com.cytatro.cytatro.views.activities.SelectCinemaActivity
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.e
import com.belrorix.camerakit.internal.l40
import com.belrorix.camerakit.internal.xa1
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.managers.UserManager
import app.events.ValueConsumer
import contexthelpers.ContextHelper
import coroutines.CoroutineLauncher
import coroutines.Dispatchers
import crashreports.CrashSettingsTask
import crashreports.ReportController
import customization.CustomizationSource
import customizationdata.Customization
import dataclient.DataClient
import dataclient.DataService
import deferred.DeferredAction
import dropdown.DropdownConfig
import elements.CheckboxController
import elements.CheckboxElement
import elements.DropdownController
import elements.IdentifierFactory
import elements.OtpController
import elements.OtpElement
import elements.SectionFactory
import elements.SetDropdownElement
import elements.TextController
import elements.TextElement
import formspecs.AddressSpec
import formspecs.BankAccountSpec
import formspecs.BankList
import formspecs.BankSelectElement
import formspecs.BankSelectSpec
import formspecs.CheckboxSpec
import formspecs.CurrencyTextElement
import formspecs.CurrencyTextSpec
import formspecs.DropdownElement
import formspecs.DropdownItem
import formspecs.DropdownSpec
import formspecs.EmailSpec
import formspecs.EmptyElement
import formspecs.EmptySpec
import formspecs.FieldSpec
import formspecs.FieldType
import formspecs.HeaderElement
import formspecs.HeaderSpec
import formspecs.KlarnaHeaderSpec
import formspecs.MerchantLabelSpec
import formspecs.MerchantMandateElement
import formspecs.MerchantMandateSpec
import formspecs.MerchantNoticeSpec
import formspecs.MerchantTextSpec
import formspecs.NameSpec
import formspecs.OtpSpec
import formspecs.PhoneSpec
import formspecs.PlaceholderSpec
import formspecs.SecondaryTextConfig
import formspecs.SecondaryTextElement
import formspecs.SecondaryTextSpec
import formspecs.SepaMandateSpec
import formspecs.SetDropdownSpec
import formspecs.SimpleTextSpec
import formspecs.SingleTextConfig
import formspecs.SingleTextSpec
import formspecs.StaticTextElement
import formspecs.StaticTextSpec
import app.billing.attachFragment
import app.billing.showFragment
import app.screens.BillboardFragment
import app.screens.ProfileFragment
import app.screens.PurchaseHistoryFragment
import app.screens.HomeNavigationFragment
import app.screens.IeCardFragment
import intentutil.IntentFormatter
import io.sentry.android.core.r0
import io.sentry.t3_2
import java.util.EnumMap
import java.util.LinkedList
import labels.FormattedLabel
import linkconfig.FullLaunchMode
import linkconfig.LaunchMode
import linkconfig.LinkConfiguration
import linkconfig.LinkPaymentType
import linkfunding.FundingSources
import linkfunding.LinkAccount
import linkoptions.BankAccountOption
import linkoptions.CardOption
import app.utils.LiveDataUtils
import app.host.HostAction
import mainnav.MainNavigationHandler
import measurement.ConsentSource
import measurement.ConsentType
import measurement.MeasurementService
import measurement.SessionComponent
import menu.MenuCallback
import menu.MenuModel
import menu.PresenterCallback
import menu.SubMenuModel
import app.cinema.model.CinemaViewModel
import app.cinema.model.PromoViewModel
import paymentsheet.FormArguments
import paymentsheet.FormState
import app.user.PreferencesStore
import inject.InstanceProvider
import quirks.QuirkRegistry
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonException
import resolvable.TextResolver
import app.models.Navigator
import app.tasks.PostedAction
import screens.BackgroundTask
import app.dispatch2.CouponsFragment
import app.ui.views.NavigationTarget
import items.Named
import app.cinema.model.MovieSessionDateViewModel
import selectors.SortKeySelector
import specmappings.FieldTypeMappings
import taskutil.TaskResults
import textconfigs.BacsTextConfig
import tracking.TrackingTask
import viewmodels.SectionMappings
import app.cinema.ui.CinemaSelectorFragment
import app.ui.views.NavigationHost
import contracts.SelectCinemaView
import wallet.ParcelWriter
import wallet.ReadyCallback
import wallet.WalletConnection
import wallet.WalletService
import walletrequest.PayRequest
import widget.MenuPresenter
import widget.SetDropdownConfig
import windowstate.LegacyProvider
import windowstate.ModernProvider
import zoom.ZoomControl

/**
 * Shared callback implementation: [kind] selects the behaviour and [target] holds the wrapped object.
 */
class MultiHandler : CustomizationSource, PresenterCallback, ActionMenuView.OnMenuItemClickListener, SuccessContinuation<Any?, Void?>,
    com.google.android.gms.common.api.internal.j_2, OnApplyWindowInsetsListener, ValueConsumer, ValueListener, ResultListener,
    MenuCallback, ZoomControl {
    /**
     * Chooses the branch in methods that serve several uses (accept, onValue, toString). Each
     * constructor sets it once, for example 4 for a consent-map copy, 13 for link payment options
     * and 22 for form arguments.
     */
    @JvmField
    val kind : Int
    /**
     * The wrapped object. Methods cast it to the type they need, so the constructor used decides
     * which methods can run. It stays null after the (kind, flag) constructor until it is assigned
     * through the field.
     */
    @JvmField
    var target: Any? = null

    /**
     * Sets only kind. The flag is not read.
     */
    constructor(kind : Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind : Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds a default target for the given kind. Kind 10 gets an f_2 made from
     * GenericGF.MAXICODE_FIELD_64 and 11, which decodeErrorCorrected later casts target to. Kind
     * 25 gets an empty HashSet. Any kind without its own branch gets an empty consent map for the
     * consent methods.
     */
    constructor(kind : Int) {
        this.kind = kind

        when (kind) {
            10 -> target = io.sentry.android.core.internal.util.f_2(GenericGF.MAXICODE_FIELD_64, 11)
            18 -> {
                // The provider is chosen by platform level: Android 14 (UPSIDE_DOWN_CAKE) and
                // later get ModernProvider, older releases LegacyProvider.
                val provider: Any = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ModernProvider.instance
                } else {
                    LegacyProvider.instance
                }
                target = provider
                listOf(1, 2, 4, 8, 16, 32, 64, 128)
            }
            25 -> target = HashSet<Any?>()
            else -> target = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        }
    }

    /**
     * Stores the measurement service as target with kind 6, as isDebugLoggable expects. The owner
     * is not kept.
     */
    constructor(owner: xa1, service: MeasurementService) {
        kind = 6
        target = service
    }

    constructor(map: EnumMap<ConsentType, ConsentSource>) {
        kind = 4
        // The entries are copied into a new EnumMap, so later setConsentStatus or
        // setConsentFromCode calls change this handler's map and not the caller's.
        val copy = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        target = copy
        copy.putAll(map)
    }

    /**
     * Kind 13: target becomes the list of payment options offered for the account, with the bank
     * account option first and the card option second.
     */
    constructor(account: LinkAccount, configuration: LinkConfiguration, launchMode: LaunchMode) {
        kind = 13
        val bankOptions = configuration.bankOptions
        val supported: Set<String> = FundingSources.supportedTypes(configuration.paymentTypes, account)

        // Only a FullLaunchMode can narrow the choice. Any other launch mode leaves selectedType
        // null, which allows both options.
        val fullLaunchMode = launchMode as? FullLaunchMode
        val selectedType: LinkPaymentType? = fullLaunchMode?.selectedType
        target = buildList<Any> {
            // A bank option needs all three of these: a bank field on the account, bank options in
            // the configuration, and "bank_account" among the supported types. For example, with
            // supported {"card", "bank_account"} and selectedType Card, only CardOption.DEFAULT is
            // added; with selectedType null, both options are added.
            if (account.bankField != null && bankOptions != null && supported.contains("bank_account")) {
                if (selectedType == null || selectedType == LinkPaymentType.BankAccount) {
                    add(BankAccountOption(bankOptions))
                }
            }
            // The card option depends only on "card" being supported and on the selected type, not
            // on any account field.
            if (supported.contains("card")) {
                if (selectedType == null || selectedType == LinkPaymentType.Card) {
                    add(CardOption.DEFAULT)
                }
            }
        }
    }

    /**
     * Kind 26: target wraps the context in a ContextHelper.
     */
    constructor(context: Context) {
        kind = 26
        target = ContextHelper(context)
    }

    /**
     * Kind 14: target is the registry's IncorrectJpegMetadataQuirk, or null when the registry
     * returns none.
     */
    constructor(quirks: QuirkRegistry) {
        kind = 14
        target = quirks.get(IncorrectJpegMetadataQuirk::class.java) as IncorrectJpegMetadataQuirk?
    }

    /**
     * Kind 22: buildFormElements reads billing configuration, merchant name, initial values and
     * address settings from these arguments.
     */
    constructor(arguments: FormArguments) {
        kind = 22
        target = arguments
    }

    /**
     * Kind 8: then() takes its controller from this task. The name is not kept.
     */
    constructor(task: CrashSettingsTask, name: String) {
        kind = 8
        target = task
    }

    /**
     * Kind 16 sends a request to a data service; every other kind takes the wallet branch. In both
     * branches client must be the matching connection and result a TaskCompletionSource.
     */
    override fun accept(client: Any?, result: Any?) {
        when (kind) {
            16 -> {
                val apiClient: BaseClient = client as DataClient
                val source = result as TaskCompletionSource<Any?>

                val service: ServiceProxy = apiClient.getService() as DataService
                val request = target as RequestData?
                val obtain = Parcel.obtain()
                obtain.writeInterfaceToken(service.descriptor)
                val marker = ParcelCodec.marker
                // After the interface token, the parcel carries 0 when there is no request, or 1
                // followed by the request's parcel form, so the receiving side can tell the two
                // cases apart.
                if (request == null) {
                    obtain.writeInt(0)
                } else {
                    obtain.writeInt(1)
                    request.writeToParcel(obtain, 0)
                }
                try {
                    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call
                    // does not wait for the remote side. The finally block recycles the parcel
                    // even if transact throws.
                    service.remote.transact(1, obtain, null, 1)
                } finally {
                    obtain.recycle()
                }

                // The task is completed with null as soon as the one-way call returns. A
                // RemoteException from transact propagates instead and leaves the source
                // incomplete.
                source.setResult(null)
            }
            else -> {
                val connection = client as WalletConnection
                val source = result as TaskCompletionSource<Any?>

                val request = target as PayRequest?
                val callback = ReadyCallback(source, 0)

                try {
                    val service: ServiceProxy = connection.getService() as WalletService
                    val options = connection.getOptionsBundle()
                    val obtain = Parcel.obtain()
                    obtain.writeInterfaceToken(service.descriptor)
                    ParcelWriter.writeParcelable(obtain, request)
                    ParcelWriter.writeParcelable(obtain, options)
                    ParcelWriter.writeBinder(obtain, callback)
                    // The request, the connection's options bundle and the callback binder are
                    // written in that order, then sent with transaction code 14.
                    service.transactOneWay(obtain, 14)
                } catch (e: RemoteException) {
                    r0.d("WalletClientImpl", "RemoteException during isReadyToPay", e)
                    val emptyBundle = Bundle.EMPTY
                    TaskResults.setResultOrFailure(Status.RESULT_INTERNAL_ERROR, false, callback.source)
                }
            }
        }
    }

    /**
     * Reads the maximum digital zoom from the wrapped camera characteristics and clamps it to at
     * least 1. A missing value gives 1, 0.5 gives 1.0, and 4.0 stays 4.0.
     */
    override fun getMaxZoom(): Float {
        val maxZoom = (target as CameraCharacteristicsWrapper).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) {
            return 1f
        }

        if (maxZoom < 1.0f) {
            return 1.0f
        }

        return maxZoom
    }

    /**
     * Kind 19 handles a session date picked on the billboard screen. Any other kind treats value
     * as a promotion and passes it to the PromotionsActivity target.
     */
    override fun onValue(value: Any?) {
        when (kind) {
            19 -> {
                val item = value as MovieSessionDateViewModel

                // Nothing happens when the activity has no presenter, or the presenter has no view
                // model yet. Otherwise a BackgroundTask with the repository, the selected
                // sessionDate and the view model is launched in a scope on the background
                // dispatcher.
                val viewModel = (target as BillboardByZoneActivity).billboardPresenter?.viewModel
                if (viewModel != null) {
                    val selectedDayId = item.sessionDate

                    val repository = viewModel.repository
                    CoroutineLauncher.launch(CoroutineLauncher.scopeOf(Dispatchers.background), null, BackgroundTask(repository, selectedDayId, viewModel, null, 14), 3)
                }
            }
            else -> {
                val item = value as PromoViewModel
                (target as PromotionsActivity).openPromotion(item)
            }
        }
    }

    override fun onTabReselected(menu: MenuModel?) {}

    override fun onTabChangedListener(builder: RequestOptionsBuilder?) {}

    /**
     * Turns a chosen area item into the current cinema. The first cinema in the view model's list
     * whose name equals the item's name is saved to preferences, and the billboard home is opened.
     * With no list, or no matching name, nothing is saved and there is no navigation.
     */
    override fun onResult(itemAreaViewModel: Named) {
        val selectCinemaActivity = target as SelectCinemaActivity
        val presenter = selectCinemaActivity.presenter as CinemaSelectorFragment
        val viewModel = presenter.viewModel

        val list = viewModel.cinemas.value as List<*>?
        var cinema: CinemaViewModel? = null

        if (list != null) {
            for (element in list) {
                if ((element as CinemaViewModel).name == itemAreaViewModel.name) {
                    cinema = element
                    break
                }
            }
        }

        if (cinema != null) {
            // A null cinema id is saved as an empty string. The name and type are saved as they
            // are.
            PreferencesStore.setCinemaId(cinema.id ?: "")
            PreferencesStore.setCinemaName(cinema.name)
            PreferencesStore.setAppTheme(cinema.type)

            // A missing state or area, or a missing id or name on one, is stored as an empty
            // string, never as null.
            val stateId = cinema.state?.id ?: ""
            PreferencesStore.setStateId(stateId)
            val stateName = cinema.state?.name ?: ""
            PreferencesStore.setStateName(stateName)
            val areaId = cinema.area?.id ?: ""
            PreferencesStore.setAreaId(areaId)
            val areaName = cinema.area?.name ?: ""
            PreferencesStore.setAreaName(areaName)

            // Navigation happens only while the presenter still has a view attached.
            val view = presenter.b as SelectCinemaView?
            if (view != null) {
                Navigator.startBillboardHome(view as SelectCinemaActivity, clearTask = true)
            }
        }
    }

    /**
     * A change on a sub-menu first closes the whole menu tree from its root. The change is then
     * forwarded to the presenter's callback, if one is set.
     */
    override fun onPanelChanged(menu: MenuModel?, flag: Boolean) {
        val s = menu
        if (s is SubMenuModel) {
            s.parentMenu.getRootMenu().close(false)
        }
        val callback = (target as MenuPresenter).callback
        if (callback != null) {
            callback.onPanelChanged(s, flag)
        }
    }

    /**
     * Returns false for the presenter's own root menu. Any other menu is treated as a
     * SubMenuModel, whose item id is recorded as the open sub-menu before the callback is asked.
     * With no callback the result is false.
     */
    override fun onPanelSelected(menu: MenuModel?): Boolean {
        val presenter = target as MenuPresenter
        val s = menu
        if (s === presenter.menu) {
            return false
        }
        // The id is stored even when no callback is set, so it always holds the last sub-menu
        // passed in here.
        presenter.openSubMenuId = (s as SubMenuModel).menuItem.itemId

        val callback = presenter.callback
        if (callback != null) {
            return callback.onPanelSelected(menu)
        }

        return false
    }

    /**
     * Matches the lower bound that getMaxZoom clamps to, so the zoom range starts at 1.
     */
    override fun getMinZoom(): Float {
        return 1.0f
    }

    /**
     * Returns the sensor's active array from the wrapped characteristics. The cast to a non-null
     * Rect throws if the key has no value.
     */
    override fun getActiveArraySize(): Rect {
        return (target as CameraCharacteristicsWrapper).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect
    }

    override fun onReset() {}

    /**
     * Returns whatever instance the provider gives, cast to Customization.
     */
    override fun getCustomization(): Customization {
        return (target as InstanceProvider).get() as Customization
    }

    override fun onCaptureCompleted(result: TotalCaptureResult) {}

    override fun then(result: Any?): Task<Void?> {

        val settings = result as AppSettings?
        val controller = (target as CrashSettingsTask).controller

        // Without settings no report is sent. The returned task is already complete with null, so
        // tasks chained after it still run.
        if (settings == null) {
            r0.m("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        // Otherwise, sending cached reports and an upload on the controller worker's executor both
        // start. The returned task completes once both tasks do, and fails if either fails.
        return Tasks.whenAll(ReportController.sendCachedReports(controller), controller.uploader.upload(controller.worker.executor, null))
    }

    /**
     * Stores state in the recorder's a field, runs each queued DeferredAction in list order, then
     * empties the queue so none runs twice, and sets b to null. If an action throws, the queue is
     * left uncleared and b unchanged.
     */
    fun resetFrames(state: t3_2) {
        val recorder = target as io.sentry.android.replay.video.d_2
        recorder.a = state
        for (action in recorder.c as LinkedList<*>) {
            (action as DeferredAction).perform()
        }
        (recorder.c as LinkedList<*>).clear()
        recorder.b = null
    }

    /**
     * Turns field specs into form elements in four passes. First, each given spec marks its field
     * type as present and is dropped if its collection mode is Never. Second, defaults are made
     * for the name, email, phone and billing address types that no spec mentioned. Third, defaults
     * and kept specs are sorted together. Fourth, each sorted spec is mapped to elements using the
     * merchant name and initial values from the FormArguments target.
     */
    fun buildFormElements(state: FormState?, specs: List<*>, otherSpecs: List<*>?, mandateMode: MandateMode?): ArrayList<Any?> {
        val arguments = target as FormArguments
        val configuration = arguments.billingConfiguration
        val merchantName = arguments.merchantName
        val initialValues = arguments.initialValues
        val optionEnabled = arguments.optionEnabled

        // Field types that still need a default spec when none of the given specs covers them
        val missingTypes = arrayListOf(FieldType.Name, FieldType.Email, FieldType.Phone, FieldType.BillingAddress)
        // Specs that survive the collection-mode filter, kept in input order.
        val kept = ArrayList<FieldSpec>()
        for (element in specs) {
            var spec: FieldSpec? = element as FieldSpec
            val isName = spec is NameSpec
            if (isName) {
                missingTypes.remove(FieldType.Name)
            } else if (spec is EmailSpec) {
                missingTypes.remove(FieldType.Email)
            } else if (spec is PhoneSpec) {
                missingTypes.remove(FieldType.Phone)
            } else if (spec is AddressSpec) {
                missingTypes.remove(FieldType.BillingAddress)
            } else if (spec is SepaMandateSpec) {
                missingTypes.remove(FieldType.SepaMandate)
            } else if (spec is PlaceholderSpec) {
                // For a placeholder, a type whose FieldTypeMappings index is 1 counts as the
                // billing address; any other placeholder type removes itself from missingTypes.
                val type = spec.type
                when (FieldTypeMappings.fieldTypeIndex[type.ordinal]) {
                    1 -> missingTypes.remove(FieldType.BillingAddress)
                    else -> missingTypes.remove(type)
                }
            }

            // Second check on the same spec. A field whose configuration mode is Never is dropped,
            // but it was already removed from missingTypes, so no default replaces it. Example:
            // specs [NameSpec, AddressSpec] with name set to Never keep only the address, and
            // defaults are built just for Email and Phone.
            if (isName) {
                if (configuration.name == CollectionMode.Never) {
                    spec = null
                }
            } else if (spec is EmailSpec) {
                if (configuration.email == CollectionMode.Never) {
                    spec = null
                }
            } else if (spec is PhoneSpec) {
                if (configuration.phone == CollectionMode.Never) {
                    spec = null
                }
            } else if (spec is AddressSpec) {
                if (configuration.address == AddressCollectionMode.Never) {
                    spec = null
                }
            } else if (spec is PlaceholderSpec) {
                // A placeholder is replaced by the spec that a_2.L returns for its type, and is
                // dropped when that is null.
                spec = android.support.v4.media.session.a_2.L(spec.type, otherSpecs, optionEnabled, configuration, mandateMode)
            } else if (spec is SepaMandateSpec) {
                // SEPA and merchant mandate specs are both dropped when mandateMode is NEVER, and
                // kept for any other mode, including null.
                if (mandateMode == MandateMode.NEVER) {
                    spec = null
                }
            } else if (spec is MerchantMandateSpec) {
                if (mandateMode == MandateMode.NEVER) {
                    spec = null
                }
            }
            if (spec != null) {
                kept.add(spec)
            }
        }

        // Each still-missing type goes through the same a_2.L call. A type for which it returns
        // null adds nothing.
        val defaults = ArrayList<FieldSpec>()
        for (type in missingTypes) {
            val spec = android.support.v4.media.session.a_2.L(type, otherSpecs, optionEnabled, configuration, mandateMode)
            if (spec != null) {
                defaults.add(spec)
            }
        }
        // Defaults are placed before the kept specs. sortedWith is stable, so specs the comparator
        // ranks as equal keep this order: defaults first, then input order.
        val combined = defaults + kept
        val keySelector = SortKeySelector(3, 0.toByte())
        val sorted = combined.sortedWith(l40(keySelector, 4) as Comparator<Any?>)

        // Each spec becomes zero or more elements. A placeholder gives none, an address spec may
        // give several, and an unmatched spec type throws NoWhenBranchMatchedException.
        val formElements = ArrayList<Any?>()
        for (spec in sorted) {
            val created: List<*>
            if (spec is StaticTextSpec) {
                val identifier = spec.identifier
                val textRes = spec.textRes
                created = listOf(StaticTextElement(textRes, identifier))
            } else if (spec is CurrencyTextSpec) {
                // The amount text is built only when a form state with an intent exists. Otherwise
                // the element gets null.
                val intent = state?.intent
                val formatted = if (intent != null) IntentFormatter.format(intent) else null
                created = listOf(CurrencyTextElement(spec.identifier, formatted))
            } else if (spec is HeaderSpec) {
                created = listOf(HeaderElement(spec.identifier))
            } else if (spec is EmptySpec) {
                created = listOf(EmptyElement())
            } else if (spec is MerchantTextSpec) {
                created = listOf(spec.transform(merchantName))
            } else if (spec is MerchantMandateSpec) {
                created = listOf(MerchantMandateElement(spec.identifier, merchantName))
            } else {
                val isBankAccount = spec is BankAccountSpec
                val empty = emptyList<Any?>()
                // A bank account spec becomes one section with two text fields and the bank
                // account title. Each field is seeded from initialValues by its own identifier, or
                // null when that identifier is absent.
                if (isBankAccount) {
                    val bankAccount = spec as BankAccountSpec
                    val firstId = bankAccount.firstField
                    val firstConfig = BacsTextConfig(4)
                    val firstValue = initialValues[firstId] as String?
                    val firstController = TextController(firstConfig, firstValue, null, 4)
                    val firstElement = TextElement(firstId, firstController)
                    val secondId = bankAccount.secondField
                    val secondConfig = BacsTextConfig(3)
                    val secondValue = initialValues[secondId] as String?
                    val secondController = TextController(secondConfig, secondValue, null, 4)
                    created = listOf(SectionFactory.multi(listOf(firstElement, TextElement(secondId, secondController)),
                            TextResolver.resolve(R.string.stripe_bacs_bank_account_title, arrayOf<Any?>(), empty)))
                } else if (spec is CheckboxSpec) {
                    val identifier = spec.identifier
                    val args = arrayOf<Any?>(merchantName)
                    val label = FormattedLabel(args, 23)
                    // parseBoolean gives true only for "true" in any letter case, so a missing or
                    // different value leaves the box unchecked.
                    val checked = java.lang.Boolean.parseBoolean(initialValues[identifier] as String?)
                    val controller = CheckboxController(label, checked)
                    created = listOf(CheckboxElement(identifier, controller))
                } else if (spec is BankSelectSpec) {
                    val identifier = spec.identifier
                    val banks = BankList.banks
                    val value = initialValues[identifier] as String?
                    created = listOf(BankSelectElement(identifier, banks, value))
                } else if (spec is OtpSpec) {
                    // The OTP element uses the fixed identifier "otp", not one taken from the
                    // spec.
                    val identifier = IdentifierFactory.create("otp")
                    val controller = OtpController()
                    created = listOf(OtpElement(identifier, controller))
                } else if (spec is NameSpec) {
                    created = listOf(spec.field.transform(initialValues))
                } else if (spec is EmailSpec) {
                    created = listOf(spec.transform(initialValues))
                } else if (spec is PhoneSpec) {
                    created = listOf(spec.transform(initialValues))
                } else if (spec is SimpleTextSpec) {
                    created = listOf(spec.transform(initialValues))
                } else if (spec is SingleTextSpec) {
                    val identifier = spec.identifier
                    val config = SingleTextConfig()
                    val value = initialValues[identifier] as String?
                    val controller = TextController(config, value, null, 4)
                    created = listOf(SectionFactory.single(TextElement(identifier, controller), null))
                } else if (spec is SecondaryTextSpec) {
                    val identifier = spec.identifier
                    val config = SecondaryTextConfig()
                    val value = initialValues[identifier] as String?
                    val controller = TextController(config, value, null, 4)
                    created = listOf(SectionFactory.single(SecondaryTextElement(identifier, controller), null))
                } else if (spec is KlarnaHeaderSpec) {
                    val identifier = spec.identifier
                    created = listOf(StaticTextElement(R.string.stripe_klarna_buy_now_pay_later, identifier))
                } else if (spec is DropdownSpec) {
                    val identifier = spec.identifier
                    val label = TextResolver.resolve(spec.label.resId, arrayOf<Any?>(), empty)
                    val items = spec.items
                    val config = DropdownConfig()
                    config.label = label
                    config.items = items
                    // rawValues and displayValues are built from the same items in the same order,
                    // so index i in each list refers to the same item.
                    config.rawValues = (items as Iterable<*>).map { (it as DropdownItem).apiValue }
                    val storedItems = config.items as Iterable<*>
                    config.displayValues = storedItems.map { (it as DropdownItem).displayText }
                    val value = initialValues[identifier] as String?
                    val controller = DropdownController(config, value)
                    created = listOf(SectionFactory.single(DropdownElement(identifier, controller), null))
                } else if (spec is SetDropdownSpec) {
                    val identifier = spec.identifier
                    val allowedValues = spec.allowedValues
                    val config = SetDropdownConfig(allowedValues, null, null, 62)
                    val value = initialValues[identifier] as String?
                    val controller = DropdownController(config, value)
                    created = listOf(SectionFactory.single(SetDropdownElement(identifier, controller), null))
                } else if (spec is AddressSpec) {
                    // Only the address spec can add more than one element here, because its
                    // transform returns a list.
                    created = spec.transform(initialValues, arguments.billingDetails, arguments.addressConfig)
                } else if (spec is SepaMandateSpec) {
                    created = listOf(spec.mandate.transform(merchantName))
                } else if (spec is PlaceholderSpec) {
                    created = empty
                } else if (spec is MerchantLabelSpec) {
                    created = listOf(spec.content.transform(merchantName, merchantName))
                } else {
                    if (spec !is MerchantNoticeSpec) {
                        throw NoWhenBranchMatchedException()
                    }
                    created = listOf(spec.content.transform(merchantName, merchantName))
                }
            }
            formElements.addAll(created)
        }
        return formElements
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val toolbar = target as Toolbar
        // Menu providers are asked in order and the first one returning true stops dispatch.
        if (ToolbarMenus.menuHost(toolbar).onMenuItemSelected(item)) {
            return true
        }
        // The toolbar's own listener is only a fallback; with no listener the click is reported
        // as unhandled.
        val listener = ToolbarMenus.clickListener(toolbar)
        if (listener != null) {
            return listener.onMenuItemClick(item)
        }
        return false
    }

    /**
     * Starts a new measurement session at time, in milliseconds as System.currentTimeMillis gives.
     * A disabled service changes nothing, including pendingSession.
     */
    fun startSession(time: Long) {
        val component = target as SessionComponent
        component.assertOnWorker()
        val service = component.service as MeasurementService
        if (service.isEnabled()) {
            val state = service.state
            MeasurementService.checkState(state)
            state.lastActive.set(time)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger = service.logger
            MeasurementService.checkLogger(logger)
            logger.info.logValue(elapsedRealtime, "Session started, time")
            // The session id is time in whole seconds, truncated: 5_999 gives 5. The same value
            // goes into the "_sid" user property, the stored sessionId, and the "_sid" entry of
            // the "_s" event.
            val seconds = time / 1000L
            val boxedSeconds = seconds
            val recorder = service.eventRecorder
            MeasurementService.checkRecorder(recorder)
            recorder.setUserProperty(time, boxedSeconds, "auto", "_sid")
            MeasurementService.checkState(state)
            // Clearing pendingSession here keeps refreshSession from starting another session
            // until the current one expires.
            state.sessionId.set(seconds)
            state.pendingSession.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", seconds)
            MeasurementService.checkRecorder(recorder)
            recorder.logEvent(
                time,
                bundle,
                "auto",
                "_s"
            )
            // The "_ssr" event, with the rollouts string under "_ffr", is logged only when that
            // string is non-empty. TextUtils.isEmpty also treats null as empty.
            val rollouts = state.rollouts.get()
            if (!TextUtils.isEmpty(rollouts)) {
                val bundle1 = Bundle()
                bundle1.putString("_ffr", rollouts)
                MeasurementService.checkRecorder(recorder)
                recorder.logEvent(
                    time,
                    bundle1,
                    "auto",
                    "_ssr"
                )
            }
        }
    }

    /**
     * Handles a bottom-navigation tap through the view's listener, cast to MainNavigationHandler.
     * Returns false when the view has no listener.
     */
    override fun onNavigationItemSelected(menu: MenuModel?, item: MenuItem): Boolean {
        val listener = (target as BottomNavigationView).e
        if (listener != null) {
            val activity: MainActivity = (listener as MainNavigationHandler).activity
            val itemId = item.itemId
            // Every item except billboard and special guest posts a HostAction to the main looper,
            // so it runs after this callback has returned.
            if (itemId != R.id.action_billboard && itemId != R.id.action_special_guest) {
                val action = HostAction(activity, 2)
                Handler(activity.mainLooper).post(PostedAction(14, activity, action))
            }

            val presenter = activity.sectionHandler
            if (presenter != null) {
                // An unknown item id maps to a null section, which gives index -1: no fragment is
                // shown and the method returns true.
                val section: NavigationTarget? = when (item.itemId) {
                    R.id.action_billboard -> NavigationTarget.BILLBOARD
                    R.id.action_coupons -> NavigationTarget.COUPONS
                    R.id.action_purchase_history -> NavigationTarget.PURCHASED_TICKETS
                    R.id.action_special_guest -> NavigationTarget.SPECIAL_GUEST
                    R.id.action_user_profile -> NavigationTarget.PROFILE
                    else -> null
                }

                // When the section handler's b is null, nothing is shown and true is returned.
                val mainView = presenter.b as NavigationHost?

                if (mainView != null) {
                    if (section == NavigationTarget.SPECIAL_GUEST) {
                        val ieNumber = UserManager.instance.user?.ieNumber ?: ""
                        // A user without a usable IE number (missing, blank, or the literal text
                        // "null", compared case-sensitively) is sent to the learn-more link from
                        // settings, or to the built-in fallback address, instead of the special
                        // guest section. The tap then reports true.
                        if (ieNumber.isBlank() || ieNumber.equals("null", false)) {
                            val settings = SettingsManager.settings
                            val url = settings?.viewTexts?.ieLearnMoreLink?.url
                                ?: "https://theaters.example/invitado-especial/programa"
                            LiveDataUtils.openUrl(mainView as MainActivity, url)
                            return true
                        }
                    }

                    val fragmentActivity: FragmentActivity = mainView as MainActivity

                    // Unless the fragment state is saved, every fragment except HomeNavigationFragment
                    // instances is removed with a fade before the new section is shown.
                    if (!fragmentActivity.supportFragmentManager.isStateSaved) {
                        fragmentActivity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        val fragments = fragmentActivity.supportFragmentManager.fragments
                        for (fragment in fragments as List<*>) {
                            if (fragment !is HomeNavigationFragment) {
                                val manager = fragmentActivity.supportFragmentManager
                                attachFragment(manager, fragment as Fragment, TransitionType.FADE_IN)
                            }
                        }
                    }

                    // SectionMappings.sectionIndex picks the branch for each section: 1 billboard,
                    // 2 purchase history, 3 IE card, 4 profile, 5 coupons.
                    val index = if (section == null) -1 else SectionMappings.sectionIndex[section.ordinal]
                    if (index != -1) {
                        val insider = com.useinsider.insider.i_2.c
                        when (index) {
                            1 -> {
                                val manager = fragmentActivity.supportFragmentManager
                                // Exceptions while queuing the tracking task are caught at two
                                // levels, so they cannot stop showFragment from running.
                                try {
                                    if (insider.j()) {
                                        val core = insider.a
                                        try {
                                            core.o(TrackingTask(9))
                                        } catch (e: Exception) {
                                            core.h(e)
                                        }
                                    }
                                } catch (e: Exception) {
                                    insider.a.h(e)
                                }
                                showFragment(manager, BillboardFragment(), R.id.container_full)
                            }
                            2 -> showFragment(fragmentActivity.supportFragmentManager, PurchaseHistoryFragment(), R.id.container_full)
                            3 -> showFragment(fragmentActivity.supportFragmentManager, IeCardFragment(), R.id.container_full)
                            // Profile and coupons are shown in the default container, unlike the
                            // other sections, which use container_full.
                            4 -> showFragment(fragmentActivity.supportFragmentManager, ProfileFragment())
                            5 -> {
                                val manager = fragmentActivity.supportFragmentManager
                                insider.l("coupons_view").e()
                                showFragment(manager, CouponsFragment())
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // After a fragment is shown the method returns false. The true below is
                        // reached only when no fragment was shown.
                        return false
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Needs a consent-map target: from the map constructor, or from the kind-only constructor for
     * a kind without its own branch. An existing entry for the type is replaced.
     */
    fun setConsentStatus(type: ConsentType, source: ConsentSource) {
        (target as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    /**
     * Maps a numeric code to a source: -30 gives TCF, -10 MANIFEST, 30 INITIALIZATION, and both
     * -20 and 0 give API. Any other code, such as 10, gives UNSET.
     */
    fun setConsentFromCode(type: ConsentType, code: Int) {
        val source = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (target as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    /**
     * Kind 4 renders the consent map as "1" followed by one code per ConsentType, in enum order,
     * using UNSET's code for types that have no entry. With an empty map, every type adds UNSET's
     * code. Other kinds use the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            4 -> {
                var consentState = "1"
                for (type in ConsentType.values()) {
                    consentState += ((target as EnumMap<ConsentType, ConsentSource>)[type] ?: ConsentSource.UNSET).code
                }
                consentState
            }
            else -> super.toString()
        }
    }

    // Copies the selected (optionally interleaved) codewords, corrects them and writes the data part back.
    @Throws(ChecksumException::class)
    fun decodeErrorCorrected(offset: Int, dataCodewords: Int, ecCodewords: Int, interleave: Int, bytes: ByteArray): Int {
        // Example: 10 data and 20 error-correction codewords with interleave 1 give total 30, step
        // 2 and 15 slots. Only even positions 0, 2, …, 28 are read into slots 0 to 14, and 10
        // error-correction codewords are passed on. Interleave 2 takes the odd positions, and 0
        // takes all 30.
        val total = dataCodewords + ecCodewords
        val step = if (interleave == 0) 1 else 2
        val size = (total / step)
        val codewords = IntArray(size)
        for (index in 0..<total) {
            // interleave - 1 selects the parity: interleave 1 keeps even positions, interleave 2
            // keeps odd ones.
            if (interleave == 0 || index % 2 == interleave - 1) {
                // Masking with 255 turns the signed byte into a value from 0 to 255.
                codewords[index / step] = 255 and bytes[index + offset].toInt()
            }
        }
        // A ReedSolomonException from the target's d call is rethrown as a ChecksumException. The
        // result of d is what this method returns.
        val corrected = try {
            (target as io.sentry.android.core.internal.util.f_2).d(codewords, ecCodewords / step)
        } catch (e: ReedSolomonException) {
            throw ChecksumException.getChecksumInstance()
        }
        // Only the first dataCodewords positions of bytes are written back, using the same parity
        // rule, so the error-correction bytes stay as they were read. With interleave 1 and 10
        // data codewords, positions 0, 2, 4, 6 and 8 receive slots 0 to 4.
        var index = 0
        while (index < dataCodewords) {
            if (interleave == 0 || index % 2 == interleave - 1) {
                bytes[index + offset] = codewords[index / step].toByte()
            }
            index++
        }
        return corrected
    }

    /**
     * Checks at the current time whether the session has expired. If so, it marks a session
     * pending and starts one at once only when the process is in the foreground.
     */
    fun checkForegroundSession() {
        val component = target as SessionComponent
        component.assertOnWorker()
        val service = component.service as MeasurementService
        val state = service.state
        MeasurementService.checkState(state)
        if (state.isSessionExpired(System.currentTimeMillis())) {
            val currentState = service.state
            MeasurementService.checkState(currentState)
            currentState.pendingSession.set(true)

            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)

            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. In any other state,
            // pendingSession stays true, and a later refreshSession starts the session.
            if (info.importance == 100) {
                val logger = service.logger
                MeasurementService.checkLogger(logger)
                logger.info.log("Detected application was in foreground")

                // A fresh System.currentTimeMillis reading is used here, not the one from the
                // expiry check.
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Level 3 is Log.DEBUG, so this is true when the service logger's tag is loggable at debug
     * level.
     */
    fun isDebugLoggable(): Boolean {
        val logger = (target as MeasurementService).logger
        MeasurementService.checkLogger(logger)
        return Log.isLoggable(logger.logTag(), 3)
    }

    /**
     * Handles activity at time. An expired session is marked pending and the session handler
     * reset. The last-active time is then updated, and a pending session is started at time.
     */
    fun refreshSession(time: Long) {
        val component = target as SessionComponent
        component.assertOnWorker()
        component.assertActive()
        val service = component.service as MeasurementService

        val state = service.state
        MeasurementService.checkState(state)

        if (state.isSessionExpired(time)) {
            MeasurementService.checkState(state)
            state.pendingSession.set(true)
            service.sessionHandler().reset()
        }

        MeasurementService.checkState(state)
        state.lastActive.set(time)

        // The flag may also have been set by an earlier checkForegroundSession call made while the
        // app was not in the foreground, so it is read here rather than taken from the expiry
        // check above.
        if (state.pendingSession.get()) {
            startSession(time)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Repeated identical insets do no work; a change is stored, sets whether the status bar
        // background is drawn, and triggers a relayout.
        return CoordinatorInsets.apply(target as CoordinatorLayout, insets)
    }

    companion object {
        @JvmStatic
        fun throwIfNotEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw io.sentry.D(iterator)
            }
        }
    }
}
