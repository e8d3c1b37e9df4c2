/*
 * Rebuilds one of about thirty unrelated types from an Android Parcel, picking the type by the
 * integer code given to the constructor. createFromParcel and newArray switch on the same code: 0
 * to 28 map to fixed classes, and any other value falls through to LabelValue. Most branches read
 * values by position, so they must match the writer's order exactly; a nullable object or enum
 * usually has an int presence flag before it, where 0 means null. Code 28 and the fallback use a
 * tagged layout instead, with an end position, per-field headers and skipping of unknown fields.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import app.forms.FormSpecProvider
import app.forms.ItemHolder
import app.model.BuyerKind
import app.model.CardBrand
import app.model.CustomerInfo
import app.model.IntentConfig
import app.model.OtherPaymentMethod
import app.model.PaymentMethodModel
import app.model.PaymentOption
import app.model.PaymentSelection
import app.model.PurchaseInfo
import app.payment4.MandatoryFields
import app.payment4.OptionalFields
import app.ui2.BillingDetails
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.wallet.wobs.CommonWalletObject

/**
 * The code is fixed per instance, so each instance serves one class. createFromParcel and newArray
 * must agree on the code-to-class mapping, or the array would not match the objects put into it.
 */
class MultiTypeCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch reads the parcel in place and moves its position forward. One read of the wrong
     * width or in the wrong order shifts every later value, and the branch then builds garbage or
     * throws.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when(type) {
            0 -> {
                // readParcelable first reads a class name, then uses this class loader to find
                // that class's CREATOR. A null written by the writer comes back as null here.
                val routingNumber: AccountCache? = parcel.readParcelable(BillingReflection::class.java.classLoader)
                val accountNumber: AccountInfo? = parcel.readParcelable(BillingReflection::class.java.classLoader)
                val nationality: CustomerInfo? = parcel.readParcelable(BillingReflection::class.java.classLoader)
                // A nullable Boolean takes one or two ints. The presence int comes first, and the
                // value int is read only when the presence int is non-zero. For example, ints 1,0
                // give false, 1,5 give true, and a single 0 gives null with just one int used.
                val defaultForCurrency: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                BillingReflection(routingNumber, accountNumber, nationality, defaultForCurrency)
            }
            1 -> {
                // This value is Java-serialized rather than parceled. The cast to Throwable?
                // passes null through and throws ClassCastException for any other serialized type.
                val currency: Throwable? = parcel.readSerializable() as Throwable?
                val defaultForCurrency: AccountCache? = parcel.readParcelable(PurchaseEventCache::class.java.classLoader)
                PurchaseEventCache(currency, defaultForCurrency)
            }
            2 -> {
                val type: PaymentMethodModel? = parcel.readParcelable(PaymentMethodHolder::class.java.classLoader)
                PaymentMethodHolder(type)
            }
            3 -> {
                // Three ints are read in a fixed order, and each one goes through
                // ColorConversions.toColor into a Long before it reaches ColorSet.
                val accountNumber: Long = app.graphics.ColorConversions.toColor(parcel.readInt())
                val accountHolderName: Long = app.graphics.ColorConversions.toColor(parcel.readInt())
                val accountHolderType: Long = app.graphics.ColorConversions.toColor(parcel.readInt())
                ColorSet(accountNumber, accountHolderName, accountHolderType)
            }
            4 -> {
                // These nested objects were written inline with no class name in front of them.
                // Their CREATORs are therefore called directly, and no presence flag is read, so
                // the writer must always write all four objects.
                val country: ColorSet = ColorSet.CREATOR.createFromParcel(parcel)
                val currency: ColorSet = ColorSet.CREATOR.createFromParcel(parcel)
                val languageLabel: FocusChangeListener = FocusChangeListener.CREATOR.createFromParcel(parcel)
                val defaultForCurrency: EditorActionListener = EditorActionListener.CREATOR.createFromParcel(parcel)
                MovieCardFocusListener(country, currency, languageLabel, defaultForCurrency)
            }
            5 -> {
                // Each Float? has its own presence int, which is read before the float, and the
                // float is skipped when that int is 0.
                val accountHolderName: Float? = if (parcel.readInt() == 0) null else parcel.readFloat()
                val accountNumber: Float? = if (parcel.readInt() == 0) null else parcel.readFloat()
                EditorActionListener(accountHolderName, accountNumber)
            }
            6 -> {
                // The enum is stored by its name. A null name fails at !!, and a name with no
                // matching constant makes valueOf throw IllegalArgumentException.
                FocusChangeListener.valueOf(parcel.readString()!!)
            }
            7 -> {
                // The Boolean is read first but passed to the constructor second, so the order of
                // reads here is not the constructor's order.
                val routingNumber: Boolean = parcel.readInt() != 0
                val accountNumber: kotlin.collections.ArrayList<String>? = parcel.createStringArrayList()
                CoroutineFinalizer(accountNumber, routingNumber)
            }
            8 -> {
                val currency: IntentConfig? = parcel.readParcelable(ConfigHolder::class.java.classLoader)
                val defaultForCurrency: String? = parcel.readString()
                val accountNumber: String? = parcel.readString()
                val country: String? = parcel.readString()
                val blikAuth: String? = parcel.readString()
                // AddressInfo has no presence flag and is read inline, so the writer must always
                // write it.
                val billingAddress: AddressInfo = AddressInfo.CREATOR.createFromParcel(parcel)
                // The presence int decides whether BillingDetails is read inline at all. When it
                // is 0, nothing more is read for this field.
                val billingPhone: BillingDetails? = if (parcel.readInt() == 0) null else BillingDetails.CREATOR.createFromParcel(parcel)
                val allowShowPayload: Boolean = (parcel.readInt() != 0)
                // A count comes before the map's entries, and it also sets the map's starting
                // capacity. A negative count makes the LinkedHashMap constructor throw
                // IllegalArgumentException before the loop runs.
                val accountHolderName: Int = parcel.readInt()
                val iban: LinkedHashMap<String?, Boolean> = LinkedHashMap<String?, Boolean>(accountHolderName)
                // For a count of 2, this reads string, int, string, int. A count of 0 gives an
                // empty range, so no entries are read. LinkedHashMap keeps the written order, and
                // a repeated key keeps only its last value, so the map can end up smaller than the
                // count.
                for (accountHolderName_i in 0..accountHolderName - 1) {
                    val bank: String? = parcel.readString()
                    val remember: Boolean = parcel.readInt() != 0
                    iban.put(bank, remember)
                }
                // A presence int comes before CoroutineFinalizer, just as it does for
                // BillingDetails above.
                val billingEmail: CoroutineFinalizer? = if (parcel.readInt() == 0) null else CoroutineFinalizer.CREATOR.createFromParcel(parcel)
                val filterWallet: app.wallet.WalletFilter? = parcel.readParcelable(ConfigHolder::class.java.classLoader)
                // The enum has a presence int and then its name. For a null value the writer
                // writes only the 0, and no string follows.
                val captureMethod: app.capture.CaptureMethod? = if (parcel.readInt() == 0) null else app.capture.CaptureMethod.valueOf(parcel.readString()!!)
                // No presence int is read before MandatoryFields, unlike OptionalFields on the
                // next line, so the writer must always write MandatoryFields.
                val shippingMandatoryFields: MandatoryFields? = MandatoryFields.CREATOR.createFromParcel(parcel)
                val shippingOptionalFields: OptionalFields? = if (parcel.readInt() == 0) null else OptionalFields.CREATOR.createFromParcel(parcel)
                val showAllPaymentMethods: Boolean = (parcel.readInt() != 0)
                val showStoredCard: Boolean = (parcel.readInt() != 0)
                val showPayPalCredit: Boolean = (parcel.readInt() != 0)
                // FundsMonitor, FormSpecProvider and PurchaseInfo are read with readParcelable, so
                // each one carries its own class name and may be null without a separate flag.
                val fundsMonitor: app.funds.FundsMonitor? = parcel.readParcelable(ConfigHolder::class.java.classLoader)
                val swishMsidn: String? = parcel.readString()
                // BuyerKind has a presence int and then its name, in the same pattern as the
                // capture method above.
                val klarnaBuyer: BuyerKind? = if (parcel.readInt() == 0) null else BuyerKind.valueOf(parcel.readString()!!)
                val showCameraCardScanner: Boolean = (parcel.readInt() != 0)
                val ingDirectForm: String? = parcel.readString()
                val allowAddCard: Boolean = parcel.readInt() != 0
                val doLocationScan: Boolean = parcel.readInt() != 0
                val isCodStorage: Boolean = parcel.readInt() != 0
                val showBodyAsDate: Boolean = parcel.readInt() != 0
                val showZip: Boolean = parcel.readInt() != 0
                // MovieCardFocusListener has a presence int and is then read inline through the
                // same layout as code 4.
                val billingCardholderName: MovieCardFocusListener? = if (parcel.readInt() == 0) null else MovieCardFocusListener.CREATOR.createFromParcel(parcel)
                val showStoreName: Boolean = parcel.readInt() != 0
                val doSmsScan: Boolean = parcel.readInt() != 0
                val ttlUnit: String? = parcel.readString()
                val overlayDrawCallback: FormSpecProvider? = parcel.readParcelable(ConfigHolder::class.java.classLoader)
                val showDiscountAndTotal: Boolean = parcel.readInt() != 0
                val showTaxAmount: kotlin.collections.ArrayList<String>? = parcel.createStringArrayList()
                val sdPurchase: PurchaseInfo? = parcel.readParcelable(ConfigHolder::class.java.classLoader)
                // The map's count is used only while reading and is not passed on. The map follows
                // allowShowPayload in the argument list, which matches the order in which they
                // were read.
                ConfigHolder(currency, defaultForCurrency, accountNumber, country, blikAuth, billingAddress, billingPhone, allowShowPayload, iban, billingEmail, filterWallet, captureMethod, shippingMandatoryFields, shippingOptionalFields, showAllPaymentMethods, showStoredCard, showPayPalCredit, fundsMonitor, swishMsidn, klarnaBuyer, showCameraCardScanner, ingDirectForm, allowAddCard, doLocationScan, isCodStorage, showBodyAsDate, showZip, billingCardholderName, showStoreName, doSmsScan, ttlUnit, overlayDrawCallback, showDiscountAndTotal, showTaxAmount, sdPurchase)
            }
            9 -> {
                val country: String? = parcel.readString()
                val countryAbbrev: String? = parcel.readString()
                val postalCode: String? = parcel.readString()
                val locality: String? = parcel.readString()
                AddressInfo(country, countryAbbrev, postalCode, locality)
            }
            10 -> {
                val defaultForCurrency: Boolean = parcel.readInt() != 0
                CheckoutPresenter(defaultForCurrency)
            }
            11 -> {
                val defaultForCurrency: String? = parcel.readString()
                StreamController(defaultForCurrency)
            }
            12 -> {
                val account: AccountInfo? = parcel.readParcelable(CardLevel::class.java.classLoader)
                CardLevel(account)
            }
            13 -> {
                // The int is read and thrown away so that the parcel position moves past whatever
                // the writer put here. Every parcel then gives back the same shared INSTANCE.
                parcel.readInt()
                EmptyState.INSTANCE
            }
            14 -> {
                val paymentMethodTokenizationParameters: PaymentOption? = parcel.readParcelable(DetailScreenState::class.java.classLoader)
                // DetailViewType has a presence int and then its enum name, and the two Booleans
                // after it are single ints.
                val detailViewType: DetailViewType? = if (parcel.readInt() == 0) null else DetailViewType.valueOf(parcel.readString()!!)
                val disableMenu: Boolean = (parcel.readInt() != 0)
                val firstToken: Boolean = (parcel.readInt() != 0)
                DetailScreenState(paymentMethodTokenizationParameters, detailViewType, disableMenu, firstToken)
            }
            15 -> {
                // All three values are read with LiveData's class loader, and each may be null.
                val readOnly: PaymentOption? = parcel.readParcelable(LiveData::class.java.classLoader)
                val defaultForCurrency: PaymentSelection? = parcel.readParcelable(LiveData::class.java.classLoader)
                val enabledByTerms: PaymentSelection? = parcel.readParcelable(LiveData::class.java.classLoader)
                LiveData(readOnly, defaultForCurrency, enabledByTerms)
            }
            16 -> {
                val type: OtherPaymentMethod? = parcel.readParcelable(OtherMethodState::class.java.classLoader)
                val selectedPaymentMethod: PaymentSelection? = parcel.readParcelable(OtherMethodState::class.java.classLoader)
                OtherMethodState(type, selectedPaymentMethod)
            }
            17 -> {
                val order: PaymentOption? = parcel.readParcelable(MainActivityScreen::class.java.classLoader)
                val operation: String? = parcel.readString()
                val additionalData: String? = parcel.readString()
                MainActivityScreen(order, operation, additionalData)
            }
            18 -> {
                // ActionData is read with a class name through readParcelable, and the two strings
                // follow it in order.
                val data: ActionData? = parcel.readParcelable(CardActionListener::class.java.classLoader)
                val operation: String? = parcel.readString()
                val additionalData: String? = parcel.readString()
                CardActionListener(data, operation, additionalData)
            }
            19 -> {
                // ConfigHolder and ItemHolder are read inline through their CREATORs with no
                // presence flag, so both must always be written.
                val pageDeps: ConfigHolder = ConfigHolder.CREATOR.createFromParcel(parcel)
                val itemHolder: ItemHolder = ItemHolder.CREATOR.createFromParcel(parcel)
                // Trigger and Transition are non-null enum names with no presence int. A missing
                // or unknown name throws.
                val trigger: app.payments.analytics.Trigger = app.payments.analytics.Trigger.valueOf(parcel.readString()!!)
                val product: String? = parcel.readString()
                val productType: String? = parcel.readString()
                val transition: Transition = Transition.valueOf(parcel.readString()!!)
                // EventHandler is read inline and cannot be absent, while the HistoryEntry further
                // down is read with a class name and may be null.
                val eventHandler: EventHandler = EventHandler.CREATOR.createFromParcel(parcel)
                val creditCard: String? = parcel.readString()
                val screenplay: HistoryEntry? = parcel.readParcelable(MovieDetails::class.java.classLoader)
                MovieDetails(pageDeps, itemHolder, trigger, product, productType, transition, eventHandler, creditCard, screenplay)
            }
            20 -> {
                val currency: String? = parcel.readString()
                // The credentials are read with AccountLink's class loader after the string.
                val defaultForCurrency: app.credentials.Credentials? = parcel.readParcelable(app.accounts.AccountLink::class.java.classLoader)
                app.accounts.AccountLink(currency, defaultForCurrency)
            }
            21 -> {
                val currency: String? = parcel.readString()
                val defaultForCurrency: String? = parcel.readString()
                app.accounts.AccountLabel(currency, defaultForCurrency)
            }
            22 -> {
                val accountNumber: String? = parcel.readString()
                val accountHeading: String? = parcel.readString()
                // The credentials come last, after the two strings.
                val credentials: app.credentials.Credentials? = parcel.readParcelable(app.accounts.AccountDetails::class.java.classLoader)
                app.accounts.AccountDetails(accountNumber, accountHeading, credentials)
            }
            23 -> {
                // A count comes first, then that many enum names, each of which must match a
                // CardBrand constant. A count of 0 gives an empty filter, and a negative count
                // makes the ArrayList constructor throw.
                val bins: Int = parcel.readInt()
                val binRanges: kotlin.collections.ArrayList<CardBrand> = ArrayList<CardBrand>(bins)
                for (bins_i in 0..bins - 1) {
                    binRanges.add(CardBrand.valueOf(parcel.readString()!!))
                }
                app.cards.BrandFilter(binRanges)
            }
            24 -> {
                // As with code 13, the int only moves the parcel position forward before the
                // shared INSTANCE is returned.
                parcel.readInt()
                app.cards.NoBrandFilter.INSTANCE
            }
            25 -> {
                // Both parts are polymorphic, read with a class name, and may be null, so they may
                // be any ResolvableText.
                val status: app.strings.ResolvableText? = parcel.readParcelable(app.strings.ConcatenatedText::class.java.classLoader)
                val resolution: app.strings.ResolvableText? = parcel.readParcelable(app.strings.ConcatenatedText::class.java.classLoader)
                app.strings.ConcatenatedText(status, resolution)
            }
            26 -> {
                // One int comes first, followed by two counted lists. The first list stores
                // Parcelables with their class names, and the second stores values with
                // readValue's type tags.
                val notificationNumber: Int = parcel.readInt()
                val saveChargePaths: Int = parcel.readInt()
                val paths: kotlin.collections.ArrayList<Parcelable?> = ArrayList<Parcelable?>(saveChargePaths)
                for (saveChargePaths_i in 0..saveChargePaths - 1) {
                    // Each element is read through readParcelable, so the elements may be of
                    // different Parcelable classes or null.
                    paths.add(parcel.readParcelable<Parcelable>(app.strings.ResourceText::class.java.classLoader))
                }
                val savePlanPaths: Int = parcel.readInt()
                val planPaths: kotlin.collections.ArrayList<Any?> = ArrayList<Any?>(savePlanPaths)
                for (savePlanPaths_i in 0..savePlanPaths - 1) {
                    // readValue reads a type tag and then the value, so this list can mix strings,
                    // numbers, Parcelables and nulls.
                    planPaths.add(parcel.readValue(app.strings.ResourceText::class.java.classLoader))
                }
                app.strings.ResourceText(notificationNumber, paths, planPaths)
            }
            27 -> {
                val requestPath: String? = parcel.readString()
                val responsePaths: Int = parcel.readInt()
                // mapTo fills a list sized to the count in one pass, and each element is a tagged
                // value. A count of 0 gives an empty list.
                val requests: kotlin.collections.ArrayList<Any?> = (0 until responsePaths).mapTo(kotlin.collections.ArrayList<Any?>(responsePaths)) { parcel.readValue(app.strings.FormattedText::class.java.classLoader) }
                app.strings.FormattedText(requestPath, requests)
            }
            28 -> {
                // The tagged layout starts here. readHeader's result is used as the position where
                // this object's data ends, and fields are read until the parcel reaches it. For
                // example, with an end of 400 the loop stops once the position hits 400, however
                // many fields that took.
                val hash: Int = app.parcelio.Logger2.readHeader(parcel)
                var accountNumber: String? = null
                var accountHolderName: String? = null
                var accountHolderType: String? = null
                var accountHolderNationality: String? = null
                var bankName: String? = null
                var bankCountry: String? = null
                var bankSwiftCode: String? = null
                var state: String? = null
                // Any field that does not appear in the parcel keeps these defaults: null strings,
                // 0, false, and empty lists rather than null lists.
                var timesMissingBecameRequiredPolicy: Int = 0
                var errorDetailKey: kotlin.collections.ArrayList<app.parcel3.MessageEntry>? = ArrayList<app.parcel3.MessageEntry>()
                var workOrientation: app.parcel3.TimeRange? = null
                var type: kotlin.collections.ArrayList<LatLng>? = ArrayList<LatLng>()
                var auxiliaryLabel: String? = null
                var auxiliaryValue: String? = null
                var maxResponseLength: kotlin.collections.ArrayList<app.parcel3.LabelRow>? = ArrayList<app.parcel3.LabelRow>()
                var flag: Boolean = false
                var accountNumberUpper: kotlin.collections.ArrayList<app.parcel3.UriEntry>? = ArrayList<app.parcel3.UriEntry>()
                var queryType: kotlin.collections.ArrayList<app.parcel3.TextModule>? = ArrayList<app.parcel3.TextModule>()
                var workAuthor: kotlin.collections.ArrayList<app.parcel3.UriEntry>? = ArrayList<app.parcel3.UriEntry>()
                // Fields may arrive in any order. A field id that appears twice overwrites the
                // earlier value with the later one.
                while (parcel.dataPosition() < hash) {
                    // The whole header int, not just the id, is passed to each Logger2 reader so
                    // that it can tell how much to read. For example, a header of 0x00100002
                    // becomes the char 0x0002 and goes to accountNumber.
                    val scenes_i: Int = parcel.readInt()
                    // the low 16 bits of the header hold the field id
                    when (scenes_i.toChar()) {
                        '\u0002' -> accountNumber = app.parcelio.Logger2.readString(parcel, scenes_i)
                        '\u0003' -> accountHolderName = app.parcelio.Logger2.readString(parcel, scenes_i)
                        '\u0004' -> accountHolderType = app.parcelio.Logger2.readString(parcel, scenes_i)
                        '\u0005' -> accountHolderNationality = app.parcelio.Logger2.readString(parcel, scenes_i)
                        '\u0006' -> bankName = app.parcelio.Logger2.readString(parcel, scenes_i)
                        '\u0007' -> bankCountry = app.parcelio.Logger2.readString(parcel, scenes_i)
                        '\u0008' -> bankSwiftCode = app.parcelio.Logger2.readString(parcel, scenes_i)
                        '\u0009' -> state = app.parcelio.Logger2.readString(parcel, scenes_i)
                        '\u000A' -> timesMissingBecameRequiredPolicy = app.parcelio.Logger2.readInt(parcel, scenes_i)
                        '\u000B' -> errorDetailKey = app.parcelio.Logger2.readTypedList(parcel, scenes_i, app.parcel3.MessageEntry.CREATOR)
                        '\u000C' -> workOrientation = app.parcelio.Logger2.readParcelable(parcel, scenes_i, app.parcel3.TimeRange.CREATOR) as app.parcel3.TimeRange?
                        '\u000D' -> type = app.parcelio.Logger2.readTypedList(parcel, scenes_i, LatLng.CREATOR)
                        '\u000E' -> auxiliaryLabel = app.parcelio.Logger2.readString(parcel, scenes_i)
                        '\u000F' -> auxiliaryValue = app.parcelio.Logger2.readString(parcel, scenes_i)
                        '\u0010' -> maxResponseLength = app.parcelio.Logger2.readTypedList(parcel, scenes_i, app.parcel3.LabelRow.CREATOR)
                        '\u0011' -> flag = app.parcelio.Logger2.readBoolean(parcel, scenes_i)
                        '\u0012' -> accountNumberUpper = app.parcelio.Logger2.readTypedList(parcel, scenes_i, app.parcel3.UriEntry.CREATOR)
                        '\u0013' -> queryType = app.parcelio.Logger2.readTypedList(parcel, scenes_i, app.parcel3.TextModule.CREATOR)
                        '\u0014' -> workAuthor = app.parcelio.Logger2.readTypedList(parcel, scenes_i, app.parcel3.UriEntry.CREATOR)
                        else -> app.parcelio.Logger2.skipField(parcel, scenes_i)
                    }
                }
                // checkEnd is given the same end position once the loop has stopped, after every
                // field was either read or skipped.
                app.parcelio.Logger2.checkEnd(parcel, hash)
                // The arguments follow field ids 2 through 20 in order. Any ids outside that
                // range, and id 1 too, were only skipped.
                CommonWalletObject(accountNumber, accountHolderName, accountHolderType, accountHolderNationality, bankName, bankCountry, bankSwiftCode, state, timesMissingBecameRequiredPolicy, errorDetailKey, workOrientation, type, auxiliaryLabel, auxiliaryValue, maxResponseLength, flag, accountNumberUpper, queryType, workAuthor)
            }
            else -> {
                // Every other code, including negative ones, uses the same tagged layout for a
                // two-field object, where id 2 is the label and id 3 is the value.
                val hash: Int = app.parcelio.Logger2.readHeader(parcel)
                var message: String? = null
                var status: String? = null
                while (parcel.dataPosition() < hash) {
                    val productType_i: Int = parcel.readInt()
                    // As in code 28, only the low 16 bits pick the field, and any unknown id is
                    // skipped rather than failing.
                    when (productType_i.toChar()) {
                        '\u0002' -> message = app.parcelio.Logger2.readString(parcel, productType_i)
                        '\u0003' -> status = app.parcelio.Logger2.readString(parcel, productType_i)
                        else -> app.parcelio.Logger2.skipField(parcel, productType_i)
                    }
                }
                app.parcelio.Logger2.checkEnd(parcel, hash)
                // LabelValue is built with its no-argument constructor, and its properties are set
                // afterwards, so absent fields stay null.
                app.parcel3.LabelValue().also { instance ->
                    instance.label = message
                    instance.value = status
                }
            }
        }
    }

    /**
     * Each array is created with the element type for its code and then cast to Array<Any?>. JVM
     * arrays are covariant, so the cast works, but storing an object of another class into the
     * array would throw ArrayStoreException.
     */
    override fun newArray(size: Int) : Array<Any?> {
        return when(type) {
            0 -> arrayOfNulls<BillingReflection>(size)
            1 -> arrayOfNulls<PurchaseEventCache>(size)
            2 -> arrayOfNulls<PaymentMethodHolder>(size)
            3 -> arrayOfNulls<ColorSet>(size)
            4 -> arrayOfNulls<MovieCardFocusListener>(size)
            5 -> arrayOfNulls<EditorActionListener>(size)
            6 -> arrayOfNulls<FocusChangeListener>(size)
            7 -> arrayOfNulls<CoroutineFinalizer>(size)
            8 -> arrayOfNulls<ConfigHolder>(size)
            9 -> arrayOfNulls<AddressInfo>(size)
            10 -> arrayOfNulls<CheckoutPresenter>(size)
            11 -> arrayOfNulls<StreamController>(size)
            12 -> arrayOfNulls<CardLevel>(size)
            13 -> arrayOfNulls<EmptyState>(size)
            14 -> arrayOfNulls<DetailScreenState>(size)
            15 -> arrayOfNulls<LiveData>(size)
            16 -> arrayOfNulls<OtherMethodState>(size)
            17 -> arrayOfNulls<MainActivityScreen>(size)
            18 -> arrayOfNulls<CardActionListener>(size)
            19 -> arrayOfNulls<MovieDetails>(size)
            20 -> arrayOfNulls<app.accounts.AccountLink>(size)
            21 -> arrayOfNulls<app.accounts.AccountLabel>(size)
            22 -> arrayOfNulls<app.accounts.AccountDetails>(size)
            23 -> arrayOfNulls<app.cards.BrandFilter>(size)
            24 -> arrayOfNulls<app.cards.NoBrandFilter>(size)
            25 -> arrayOfNulls<app.strings.ConcatenatedText>(size)
            26 -> arrayOfNulls<app.strings.ResourceText>(size)
            27 -> arrayOfNulls<app.strings.FormattedText>(size)
            28 -> arrayOfNulls<CommonWalletObject>(size)
            else -> {
                // This mirrors createFromParcel's fallback, so unknown codes produce LabelValue
                // arrays.
                arrayOfNulls<app.parcel3.LabelValue>(size)
            }
        } as Array<Any?>
    }

}
