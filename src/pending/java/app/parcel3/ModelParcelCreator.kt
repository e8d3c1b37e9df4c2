/*
 * Rebuilds model objects from a Parcel, and the type number passed to the constructor picks which
 * layout to read and which class to build. Types 0 through 6 use a tagged layout. A header gives
 * an end position, and each field starts with an int whose low 16 bits name the field, so fields
 * can come in any order and tags without a branch are skipped. All other types read plain values
 * in a fixed order, with an int flag before each nullable value, and nest by calling other
 * classes' CREATOR objects. newArray maps the same numbers to typed arrays, and any number without
 * its own branch falls to OtherPaymentMethod in both methods.
 */
package app.parcel3

import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.model.BankAccount
import common.AddressExtra
import errors.ErrorDetails
import metadata.MetadataRef
import parcelreader.Logger2
import payments.AddressInput
import payments.BankAccountDetails
import payments.BankAccountHolderType
import payments.BankAccountPaymentMethod
import payments.BillingAddress
import payments.CardBrand
import payments.CardFunding
import payments.CardPaymentMethod
import payments.CustomerDetails
import payments.CustomerId
import payments.CustomerSession
import payments.InnerSubscription
import payments.OtherPaymentMethod
import payments.PaymentConfirmParams
import payments.PaymentFlowState
import payments.PaymentIntentInfo
import payments.PaymentMethodCategory
import payments.PaymentMethodData
import payments.PaymentMethodExtra
import payments.PaymentMethodRequest
import payments.PaymentMethodResponse
import payments.PaymentMode
import payments.PaymentOptionInfo
import payments.PaymentOptionState
import payments.PaymentOptions
import payments.PaymentSheetItems
import payments.SetupIntentInfo
import payments.ShippingInfo
import payments.SourceInfo
import payments.SourceParams
import payments.SourceType
import payments.TokenParams
import payments.TokenRef
import payments.ViewModelOwnerProvider
import payments.WalletType

// The type value selects which model class this creator reads and allocates.
class ModelParcelCreator(val type: Int) : Parcelable.Creator<Any> {

    /**
     * The parcel is read in one forward pass, so each branch must take values in exactly the order
     * they sit in the stream. Kotlin evaluates constructor arguments left to right, which keeps
     * the inline read calls in the branches below in step with that order.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        0 -> {
            // size serves as the end position of this object's data: the loop runs while
            // dataPosition is below it.
            val size = Logger2.readHeader(parcel)
            // The list stays empty if tag 4 never appears.
            var list = ArrayList<CinemaArea>()
            var areaName: String? = null
            var id: String? = null
            while (parcel.dataPosition() < size) {
                // toChar keeps only the low 16 bits of h, so any int whose low 16 bits equal 3
                // matches the tag 3 branch, whatever its upper bits hold.
                val h = parcel.readInt()
                when (h.toChar()) {
                    // If a tag appears twice, the later read overwrites the earlier value.
                    3.toChar() -> id = Logger2.readString(parcel, h)
                    2.toChar() -> areaName = Logger2.readString(parcel, h)
                    4.toChar() -> list = Logger2.readList(parcel, h, CinemaArea.CREATOR)
                    else -> Logger2.skipUnknownField(parcel, h)
                }
            }
            // Runs only after the loop has consumed every field up to the end position, and takes
            // that same position.
            Logger2.finishHeader(parcel, size)
            // Fields that never appeared keep their initial values, so a parcel holding only tag 2
            // yields a null id and an empty list.
            SeatRowViewModel(areaName, id, list)
        }
        1 -> {
            val size = Logger2.readHeader(parcel)
            // These values stand when their tag is absent: status -1, showtimeId 0, bookingId 0
            // and price 0.0.
            var status = -1
            var showtimeId = 0L
            var cinemaName: String? = null
            var bookingId = 0
            var price = 0.0
            var startTime: String? = null
            while (parcel.dataPosition() < size) {
                val h = parcel.readInt()
                when (h.toChar()) {
                    2.toChar() -> bookingId = Logger2.readIntField(parcel, h)
                    3.toChar() -> cinemaName = Logger2.readString(parcel, h)
                    4.toChar() -> {
                        // The double is read raw from the parcel rather than through a Logger2
                        // helper, so the field is first checked against an 8-byte width.
                        Logger2.checkFieldSize(parcel, h, 8)
                        price = parcel.readDouble()
                    }
                    5.toChar() -> startTime = Logger2.readString(parcel, h)
                    6.toChar() -> showtimeId = Logger2.readLongField(parcel, h)
                    7.toChar() -> status = Logger2.readIntField(parcel, h)
                    else -> Logger2.skipUnknownField(parcel, h)
                }
            }
            Logger2.finishHeader(parcel, size)
            // The object is built with its no-argument constructor and filled afterwards, so all
            // six properties are assigned, defaults included.
            val obj = ShowtimeInfo()
            obj.bookingId = bookingId
            obj.cinemaName = cinemaName
            obj.price = price
            obj.startTime = startTime
            obj.showtimeId = showtimeId
            obj.status = status
            obj
        }
        2 -> {
            val size = Logger2.readHeader(parcel)
            var otherUserId: String? = null
            var bookingInfo: ShowtimeInfo? = null
            var showtime: BillboardPresenter? = null
            while (parcel.dataPosition() < size) {
                val h = parcel.readInt()
                when (h.toChar()) {
                    2.toChar() -> otherUserId = Logger2.readString(parcel, h)
                    // Nested objects are decoded through the named CREATOR. No branch handles tag
                    // 4 here, so that tag is skipped like any other unknown tag.
                    3.toChar() -> bookingInfo = Logger2.readParcelable(parcel, h, ShowtimeInfo.CREATOR)
                    5.toChar() -> showtime = Logger2.readParcelable(parcel, h, BillboardPresenter.CREATOR)
                    else -> Logger2.skipUnknownField(parcel, h)
                }
            }
            Logger2.finishHeader(parcel, size)
            val obj = SeatStatus2()
            obj.otherUserId = otherUserId
            obj.bookingInfo = bookingInfo
            obj.showtime = showtime
            obj
        }
        3 -> {
            val size = Logger2.readHeader(parcel)
            var areaId: String? = null
            var rowId: String? = null
            while (parcel.dataPosition() < size) {
                val h = parcel.readInt()
                when (h.toChar()) {
                    2.toChar() -> areaId = Logger2.readString(parcel, h)
                    3.toChar() -> rowId = Logger2.readString(parcel, h)
                    else -> Logger2.skipUnknownField(parcel, h)
                }
            }
            Logger2.finishHeader(parcel, size)
            val obj = SeatViewModel()
            obj.areaId = areaId
            obj.rowId = rowId
            obj
        }
        4 -> {
            val size = Logger2.readHeader(parcel)
            var movieId = 0L
            var theaterId = 0L
            while (parcel.dataPosition() < size) {
                val h = parcel.readInt()
                when (h.toChar()) {
                    // Both ids are Long fields. A missing tag leaves its id at 0.
                    2.toChar() -> movieId = Logger2.readLongField(parcel, h)
                    3.toChar() -> theaterId = Logger2.readLongField(parcel, h)
                    else -> Logger2.skipUnknownField(parcel, h)
                }
            }
            Logger2.finishHeader(parcel, size)
            val obj = BillboardPresenter()
            obj.movieId = movieId
            obj.theaterId = theaterId
            obj
        }
        5 -> {
            val size = Logger2.readHeader(parcel)
            var addErrorHandler: String? = null
            var removeErrorHandler: String? = null
            while (parcel.dataPosition() < size) {
                val h = parcel.readInt()
                when (h.toChar()) {
                    // Tags 2 and 3 map to addErrorHandler and removeErrorHandler. Both stay null
                    // when absent.
                    2.toChar() -> addErrorHandler = Logger2.readString(parcel, h)
                    3.toChar() -> removeErrorHandler = Logger2.readString(parcel, h)
                    else -> Logger2.skipUnknownField(parcel, h)
                }
            }
            Logger2.finishHeader(parcel, size)
            val c = TextPair()
            c.addErrorHandler = addErrorHandler
            c.removeErrorHandler = removeErrorHandler
            c
        }
        6 -> {
            val size = Logger2.readHeader(parcel)
            var showMoreInfo: String? = null
            var showWeatherInfo: String? = null
            var c1: BillboardPresenter? = null
            var c2: TextPair? = null
            var c3: TextPair? = null
            while (parcel.dataPosition() < size) {
                val h = parcel.readInt()
                when (h.toChar()) {
                    2.toChar() -> showMoreInfo = Logger2.readString(parcel, h)
                    3.toChar() -> showWeatherInfo = Logger2.readString(parcel, h)
                    // Tags 4, 5 and 6 fill showtimeInfo, seatStatus and selectedSeat. Tags 5 and 6
                    // both decode through TextPair.CREATOR.
                    4.toChar() -> c1 = Logger2.readParcelable(parcel, h, BillboardPresenter.CREATOR)
                    5.toChar() -> c2 = Logger2.readParcelable(parcel, h, TextPair.CREATOR)
                    6.toChar() -> c3 = Logger2.readParcelable(parcel, h, TextPair.CREATOR)
                    else -> Logger2.skipUnknownField(parcel, h)
                }
            }
            Logger2.finishHeader(parcel, size)
            val c = SeatingChart()
            c.showMoreInfo = showMoreInfo
            c.showWeatherInfo = showWeatherInfo
            c.showtimeInfo = c1
            c.seatStatus = c2
            c.selectedSeat = c3
            c
        }
        // Two strings in fixed order. Either may come back null, because readString returns null
        // for a null entry.
        7 -> ErrorDetails(parcel.readString(), parcel.readString())
        // PaymentMethodExtra is read inline with no presence flag, so its data must always be in
        // the stream. The SourceType name must be non-null and match a constant, or !! throws
        // NullPointerException and valueOf throws IllegalArgumentException.
        8 -> SourceParams(
            PaymentMethodExtra.CREATOR.createFromParcel(parcel), parcel.readInt(),
            SourceType.valueOf(
                parcel.readString()!!
            ), parcel.readString()
        )
        // Six nullable strings read in constructor order, with no flags between them.
        9 -> AddressInput(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        // A single nullable string.
        10 -> TokenParams(parcel.readString())
        // Each enum here is preceded by an int flag. Zero means null and no name follows; any
        // other value means a name string follows. With flags 0 and 1, the type is null and the
        // status is taken from the string right after the second flag.
        11 -> BankAccountDetails(
            parcel.readString(), parcel.readString(),
            if (parcel.readInt() == 0) null else BankAccount.Type.valueOf(parcel.readString()!!),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(),
            if (parcel.readInt() != 0) BankAccount.Status.valueOf(parcel.readString()!!) else null
        )
        // Two strings in constructor order.
        12 -> PaymentMethodExtra(parcel.readString(), parcel.readString())
        // Each of the two nullable Ints takes two ints when present and one when absent. For
        // example, 1 then 42 yields 42, while 0 yields null and the next int read is the second
        // flag. CardBrand has no flag, so its name must always be present.
        13 -> CustomerDetails(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), CardBrand.valueOf(
                parcel.readString()!!
            ),
            if (parcel.readInt() == 0) null else BankAccountHolderType.valueOf(parcel.readString()!!),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(),
            if (parcel.readInt() != 0) WalletType.valueOf(parcel.readString()!!) else null
        )
        14 -> {
            // The class loader lets readParcelable resolve the MetadataRef class named in the
            // stream.
            val p0 = parcel.readParcelable<MetadataRef>(
                CustomerSession::class.java.classLoader
            )
            // The element count comes first. A count of 0 skips the loop, and a negative count
            // makes the ArrayList constructor throw IllegalArgumentException.
            val size = parcel.readInt()
            val p1 = ArrayList<SourceParams>(size)
            // The helper reads one element into the list and returns the next index.
            var i = 0
            while (i != size) i = io.sentry.B(SourceParams.CREATOR, parcel, p1, i, 1)
            CustomerSession(p0, p1)
        }
        // The string comes first, then a flagged PaymentMode name, a flagged InnerSubscription
        // name and a final string. The != 0 test is the same rule as == 0 with the branches
        // swapped.
        15 -> PaymentOptionInfo(
            parcel.readString(),
            if (parcel.readInt() == 0) null else PaymentMode.valueOf(parcel.readString()!!),
            if (parcel.readInt() != 0) InnerSubscription.valueOf(parcel.readString()!!) else null,
            parcel.readString()
        )
        16 -> {
            // Each nested object behind a flag is read through its CREATOR only when the flag is
            // nonzero. Otherwise nothing more is consumed for it.
            val p0 =
                if (parcel.readInt() == 0) null else PaymentMethodRequest.CREATOR.createFromParcel(
                    parcel
                )
            val p1 = parcel.readString()
            val p2 =
                if (parcel.readInt() == 0) null else SourceInfo.CREATOR.createFromParcel(parcel)
            val p3 = parcel.readString()
            val p4 = parcel.readString()
            val p5 = parcel.readString()
            // A nullable Boolean takes two ints: a presence flag, then the value. For example, 1,0
            // gives false, 1,5 gives true, and 0 gives null after consuming a single int.
            val p6 =
                if (parcel.readInt() == 0) null else java.lang.Boolean.valueOf(parcel.readInt() != 0)
            // p7 is a plain Boolean with no presence flag, and any nonzero int reads as true.
            val p7 = parcel.readInt() != 0
            // The class loader of PaymentMethodData resolves the PaymentOptionState class named in
            // the stream.
            val p8 = parcel.readParcelable<PaymentOptionState>(
                PaymentMethodData::class.java.classLoader
            )
            val p9 = parcel.readString()
            val p10 =
                if (parcel.readInt() == 0) null else ShippingInfo.CREATOR.createFromParcel(parcel)
            val p11 =
                if (parcel.readInt() == 0) null else CardFunding.valueOf(parcel.readString()!!)
            val p12 =
                if (parcel.readInt() == 0) null else SetupIntentInfo.CREATOR.createFromParcel(parcel)
            val p13 = parcel.readString()
            val p14 =
                if (parcel.readInt() == 0) null else java.lang.Boolean.valueOf(parcel.readInt() != 0)
            val p15 = parcel.readString()
            val p16 =
                if (parcel.readInt() == 0) null else PaymentOptions.CREATOR.createFromParcel(parcel)
            val p17 =
                if (parcel.readInt() == 0) null else PaymentOptionInfo.CREATOR.createFromParcel(
                    parcel
                )
            val p18 = parcel.readString()
            // The values were read into locals in stream order and are passed in that same order,
            // p0 through p18.
            PaymentMethodData(
                p0,
                p1,
                p2,
                p3,
                p4,
                p5,
                p6,
                p7,
                p8,
                p9,
                p10,
                p11,
                p12,
                p13,
                p14,
                p15,
                p16,
                p17,
                p18
            )
        }
        // AddressInput is read inline without a flag, followed by four strings.
        17 -> SetupIntentInfo(
            AddressInput.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString()
        )
        // All reads happen inline as constructor arguments and follow the flag rules above. The
        // PaymentOptionState is resolved with PaymentConfirmParams' class loader.
        18 -> PaymentConfirmParams(
            parcel.readString(), parcel.readString(),
            if (parcel.readInt() == 0) null else PaymentMethodRequest.CREATOR.createFromParcel(
                parcel
            ),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else ShippingInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else java.lang.Boolean.valueOf(parcel.readInt() != 0),
            parcel.readString(),
            parcel.readParcelable<PaymentOptionState>(
                PaymentConfirmParams::class.java.classLoader
            ),
            if (parcel.readInt() == 0) null else PaymentOptions.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) PaymentOptionInfo.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()
        )
        // PaymentSheetItems has no presence flag and is read between the first and second strings.
        19 -> PaymentIntentInfo(
            parcel.readString(), PaymentSheetItems.CREATOR.createFromParcel(parcel), parcel.readString(),
            parcel.readString(), parcel.readString()
        )
        20 -> {
            val p0 = parcel.readString()
            // The string comes before the count. A negative count throws in the ArrayList
            // constructor, and a count of 0 leaves the list empty.
            val size = parcel.readInt()
            val p1 = ArrayList<ViewModelOwnerProvider>(size)
            // The helper reads one element into the list and returns the next index.
            var i = 0
            while (i != size) i = io.sentry.B(ViewModelOwnerProvider.CREATOR, parcel, p1, i, 1)
            PaymentSheetItems(p0, p1)
        }
        // CustomerId is unflagged and always read first, followed by two strings.
        21 -> ViewModelOwnerProvider(
            CustomerId.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString()
        )
        22 -> TokenRef(parcel.readString())
        // Both members are optional. Only a zero flag means absent, so any nonzero flag is
        // followed by the nested object's data.
        23 -> PaymentFlowState(
            if (parcel.readInt() == 0) null else PaymentIntentInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) TokenRef.CREATOR.createFromParcel(parcel) else null
        )
        // A single nullable string.
        24 -> CustomerId(parcel.readString())
        // The Boolean is a bare int where nonzero means true. The BillingAddress is flagged, and
        // the last string comes after it.
        25 -> CardPaymentMethod(
            parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(),
            parcel.readString(), parcel.readString(),
            if (parcel.readInt() == 0) null else BillingAddress.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )
        // Six strings, then an AddressExtra resolved with BillingAddress' class loader.
        26 -> BillingAddress(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<AddressExtra>(
                BillingAddress::class.java.classLoader
            )
        )
        // The two ints are read bare, so they are never null. The string list can come back null
        // from createStringArrayList. The CardBrand and PaymentMethodCategory names must match
        // constants, or valueOf throws.
        27 -> BankAccountPaymentMethod(
            parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(),
            if (parcel.readInt() == 0) null else BillingAddress.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            CardBrand.valueOf(parcel.readString()!!),
            parcel.createStringArrayList(),
            PaymentMethodCategory.valueOf(parcel.readString()!!),
            parcel.readString()
        )
        28 -> {
            // The list itself has no presence flag, only a count. Each element is read with
            // PaymentMethodResponse's class loader and may be null, which is why the list holds
            // Parcelable?.
            val size = parcel.readInt()
            val p0 =
                ArrayList<Parcelable?>(size).apply {
                    for (i in 0 until size) add(parcel.readParcelable<Parcelable>(PaymentMethodResponse::class.java.classLoader))
                }
            PaymentMethodResponse(p0)
        }
        else -> {
            // Every type outside 0 to 28, negatives included, reads this layout: three strings, a
            // flagged BillingAddress, then a string.
            val p0 =
                OtherPaymentMethod(
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    if (parcel.readInt() == 0) null else BillingAddress.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString()
                )
            p0
        }
    }

    /**
     * The cast succeeds because each typed array is a JVM Object[] subtype. Storing an object of
     * another class into the returned array throws ArrayStoreException, so it must only receive
     * the type chosen here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = (when (type) {
        // The numbers match the branches of createFromParcel, so the array from a given creator
        // fits the objects it builds. Numbers outside 0 to 28 get OtherPaymentMethod arrays, as in
        // createFromParcel.
        0 -> arrayOfNulls<SeatRowViewModel>(size)
        1 -> arrayOfNulls<ShowtimeInfo>(size)
        2 -> arrayOfNulls<SeatStatus2>(size)
        3 -> arrayOfNulls<SeatViewModel>(size)
        4 -> arrayOfNulls<BillboardPresenter>(size)
        5 -> arrayOfNulls<TextPair>(size)
        6 -> arrayOfNulls<SeatingChart>(size)
        7 -> arrayOfNulls<ErrorDetails>(size)
        8 -> arrayOfNulls<SourceParams>(size)
        9 -> arrayOfNulls<AddressInput>(size)
        10 -> arrayOfNulls<TokenParams>(size)
        11 -> arrayOfNulls<BankAccountDetails>(size)
        12 -> arrayOfNulls<PaymentMethodExtra>(size)
        13 -> arrayOfNulls<CustomerDetails>(size)
        14 -> arrayOfNulls<CustomerSession>(size)
        15 -> arrayOfNulls<PaymentOptionInfo>(size)
        16 -> arrayOfNulls<PaymentMethodData>(size)
        17 -> arrayOfNulls<SetupIntentInfo>(size)
        18 -> arrayOfNulls<PaymentConfirmParams>(size)
        19 -> arrayOfNulls<PaymentIntentInfo>(size)
        20 -> arrayOfNulls<PaymentSheetItems>(size)
        21 -> arrayOfNulls<ViewModelOwnerProvider>(size)
        22 -> arrayOfNulls<TokenRef>(size)
        23 -> arrayOfNulls<PaymentFlowState>(size)
        24 -> arrayOfNulls<CustomerId>(size)
        25 -> arrayOfNulls<CardPaymentMethod>(size)
        26 -> arrayOfNulls<BillingAddress>(size)
        27 -> arrayOfNulls<BankAccountPaymentMethod>(size)
        28 -> arrayOfNulls<PaymentMethodResponse>(size)
        else -> arrayOfNulls<OtherPaymentMethod>(size)
    }) as Array<Any?>
}
