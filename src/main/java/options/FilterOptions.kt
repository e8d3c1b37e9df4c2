package options

import android.os.Parcel
import android.os.Parcelable

/** A zone of cinemas, known by its id. */
class Zone(private val id: String?, val name: String?) {
    fun zoneId(): String? = id
}

/** A zone in the filter list; [selected] marks the one the billboard shows. */
class ZoneOption(val zone: Zone, var selected: Boolean = false)

/** A projection format in the filter list, checked when the billboard shows it. */
class FormatOption(val key: Any?, val name: String?, var checked: Boolean = false) {
    fun isChecked(): Boolean = checked
}

/** A time of day in milliseconds, as a push gives it. */
class PushTime(private val millis: Long) {
    fun b(): Long = millis
}

/** The billboard filters a push notification carries. */
class PushFilters(
    val formatKeys: List<String>?,
    val startTime: PushTime?,
    val endTime: PushTime?,
    val zone: Zone?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(formatKeys)
        dest.writeValue(startTime?.b())
        dest.writeValue(endTime?.b())
        dest.writeString(zone?.zoneId())
        dest.writeString(zone?.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushFilters> {
            override fun createFromParcel(source: Parcel): PushFilters {
                val keys = source.createStringArrayList()
                val start = source.readValue(Long::class.java.classLoader) as Long?
                val end = source.readValue(Long::class.java.classLoader) as Long?
                val zoneId = source.readString()
                val zoneName = source.readString()
                return PushFilters(
                    keys,
                    start?.let { PushTime(it) },
                    end?.let { PushTime(it) },
                    if (zoneId != null) Zone(zoneId, zoneName) else null,
                )
            }

            override fun newArray(size: Int): Array<PushFilters?> = arrayOfNulls(size)
        }
    }
}

/** The zone billboard's push extra: the filters it wraps. */
class ZonePushFilters(val filters: PushFilters?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(filters, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZonePushFilters> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel): ZonePushFilters =
                ZonePushFilters(source.readParcelable(PushFilters::class.java.classLoader))

            override fun newArray(size: Int): Array<ZonePushFilters?> = arrayOfNulls(size)
        }
    }
}

/**
 * The billboard filter screen's choices: cinemas, formats, time range and zone. [refresh] counts
 * the times the shown choices were rebuilt from them.
 */
class FilterSelector(val defaultZone: Zone, var zones: List<ZoneOption> = emptyList()) {
    var cinemas: List<*> = emptyList<Any?>()
        private set
    var availableFormats: List<*> = emptyList<Any?>()
        private set
    var selectedFormats: List<*> = emptyList<Any?>()
        private set
    var startTime = 0L
        private set
    var endTime = 0L
        private set
    var selectedZone: Zone = defaultZone
        private set
    var refreshes = 0
        private set

    fun setCinemas(cinemas: List<*>) {
        this.cinemas = cinemas
    }

    /** Every format the selector offers, checked or not. */
    fun formats(): List<Any?> = (selectedFormats + availableFormats).distinct()

    fun setAvailableFormats(formats: List<*>) {
        availableFormats = formats
    }

    fun setSelectedFormats(formats: List<*>) {
        selectedFormats = formats
    }

    fun refresh() {
        refreshes++
    }

    fun setTimeRange(start: Long, end: Long) {
        startTime = start
        endTime = end
    }

    fun selectZone(zone: Zone) {
        selectedZone = zone
    }
}
