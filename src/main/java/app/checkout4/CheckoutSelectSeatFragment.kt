/*
 * Runs the checkout's seat selection step: a zoomable seat grid with row labels, a seat-type
 * legend and a screen image above the grid. onViewCreated creates a TicketSelectionFragment
 * presenter and sizes the grid from the widest row. onResume marks the transaction's seats as
 * selected, gives each seat its category image and selectability, filters the legend, and then
 * calls populateSeats. populateSeats builds the flat cell list and registers a
 * CheckoutScreenLayoutListener. onDestroyView removes that listener and the presenter's view
 * reference, and logs the time spent.
 */
package app.checkout4

import app.ui4.CorridorRowItem
import adapters.MovieAlarmParent
import app.ui4.OptionsAdapter
import adapters.SeatItem
import app.ui4.SeatSelectionAdapter
import app.ui4.BlockItem
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import android.os.Build
import android.os.Bundle
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.views.ActivityDelegateFragment
import com.cytatro.R
import app.models.FontSpan
import app.ui.ViewRef
import databinding.FragmentCheckoutSelectSeatBinding
import app.checkout3.PaymentMethodSelectionHandler
import app.cinema.model.ShowReference as QueuedTask
import app.cinema.model.StatusType
import app.cinema.model.AuditoriumSeatViewModel
import app.cinema.model.ItemListHolder as WagonItem
import app.cinema.model.SeatTypeViewModel
import org.joda.time.DateTime
import app.presenter.TicketSelectionFragment
import utils.lazyFast

class CheckoutSelectSeatFragment : ActivityDelegateFragment(), ViewRef {
    var binding: FragmentCheckoutSelectSeatBinding? = null
    var presenter: TicketSelectionFragment? = null

    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached in each
     * onViewCreated.
     */
    val seatTypeAdapter = OptionsAdapter(1).apply {
        items = emptyList()
    }

    /**
     * Kept so that a pending listener can be removed before a new one is added, or when the view
     * is destroyed.
     */
    var layoutListener: CheckoutScreenLayoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_checkout_select_seat, container, false).also { v ->
        binding = FragmentCheckoutSelectSeatBinding.bind(v)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = TicketSelectionFragment(this)
        binding?.let { b ->
            b.zoomview.apply {
                setOverPinchable(true)
            }

            // With a widest row of 10 seats the grid gets 12 columns. Without show details it gets
            // 2.
            b.recyclerCheckoutSelectSeat.apply {
                setHasFixedSize(true)
                // One column per seat of the widest row plus the two row labels
                layoutManager = GridLayoutManager(
                    requireContext(),
                    presenter?.let { p ->
                        (p.viewModel.showDetailsLive.value?.rows?.maxOfOrNull { it.items?.size ?: 0 } ?: 0) + 2
                    } ?: 1
                )
                adapter = SeatSelectionAdapter(PaymentMethodSelectionHandler(this@CheckoutSelectSeatFragment))
            }

            b.recyclerSeatTypes.adapter = seatTypeAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.let { p ->
            p.b = null
            val seconds = (DateTime().millisOfDay - p.startMillis) / 1000
            Analytics.logEvent(AnalyticsClickEvent.CHECKOUT, AnalyticsAction.TIME_SELECT_SEATS, time = seconds)
        }
        // Removed only while the view tree observer is alive, but the reference is cleared either
        // way.
        layoutListener?.let { l ->
            binding?.let { b ->
                b.recyclerCheckoutSelectSeat.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(l)
            }
            layoutListener = null
        }

        // With the presenter nulled, onResume does nothing until onViewCreated makes a new one.
        presenter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        presenter?.run {
            val model = viewModel
            val allOccupiedSeats = model.seatsLive.value
            val seatsInTransaction = model.showDetailsLive.value?.seats.orEmpty()
            val seatList = model.showDetailsLive.value?.getAllSeats().orEmpty()
            // Runs only when no seats are recorded yet. Transaction seats are matched by label,
            // marked selected and reserved, and their indexes in getAllSeats are stored; for
            // example, a seat at position 14 stores 14. Unmatched labels are skipped.
            if (allOccupiedSeats.isNullOrEmpty()) {
                model.seatsLive.value = ArrayList<Int>().apply {
                    for (s in seatsInTransaction) {
                        seatList.find { it.label == s.label }?.run {
                            seatStatus = StatusType.SELECTED
                            isReserved = true
                            add(seatList.indexOf(this))
                        }
                    }
                }
            }

            // Collects the labels of categories that are marked IF_PRESENT and used by some seat,
            // for the legend filter below.
            val imageDpr = ArrayList<String>()
            seatList.forEach { s ->
                 findSeatCategory(s.type, s.seatStatus)?.let { f ->
                    s.sectionName = f.image
                    s.isReserved = f.isSelectable
                    if (f.showReference == QueuedTask.IF_PRESENT) {
                        f.label?.let { imageDpr.add(it) }
                    }
                } ?: findSeatCategory("blank", StatusType.CORRIDOR)?.let { f2 ->
                    s.sectionName = f2.image
                    s.isReserved = f2.isSelectable
                } ?: run { s.isReserved = false }
            }
            // The legend keeps IF_PRESENT types only when some seat uses them, drops NEVER types
            // and keeps all others. A null list stays null and becomes empty below.
            @Suppress("UNCHECKED_CAST")
            val candy = (model.candyCountLive.value as List<SeatTypeViewModel>?)
                ?.filter {
                    when (it.showReference) {
                        QueuedTask.IF_PRESENT -> imageDpr.contains(it.label)
                        QueuedTask.NEVER -> false
                        else -> true
                    }
                }
            // The screen image is used only when both the night and light images are non-blank,
            // and then the light one is passed on. Otherwise populateSeats gets null and the
            // drawable with its caption is shown.
            var hasScreenImage = false
            model.sessionLive.value?.run {
                hasScreenImage = (imageNight?.isNotBlank() == true && imageLight?.isNotBlank() == true)
            }
            val imgSrc = if (hasScreenImage) model.sessionLive.value?.imageLight else null
            (b as CheckoutSelectSeatFragment?)?.let {
                it.seatTypeAdapter.items = candy ?: emptyList()
                it.seatTypeAdapter.notifyDataSetChanged()
            }

            (b as CheckoutSelectSeatFragment?)?.populateSeats(imgSrc, model.showDetailsLive.value?.rows ?: emptyList())
        }
    }

    /**
     * Flattens the rows into grid cells: each row becomes its label, its seats in reverse order,
     * then the label again, so a row of 8 seats gives 10 cells. Rows with null or empty items add
     * nothing.
     */
    fun populateSeats(image: String?, rows: List<WagonItem>) {
        binding?.let { b ->
            val recycler = b.recyclerCheckoutSelectSeat
            val adapter = recycler.adapter as SeatSelectionAdapter
            val items = ArrayList<BlockItem?>()
            var rowSize = 0
            for (row in rows) {
                @Suppress("UNCHECKED_CAST")
                val rowSeats = row.items as List<AuditoriumSeatViewModel>?
                val label = MovieAlarmParent(row.id)
                val seatItems = rowSeats?.reversed()?.map { seat -> SeatItem(seat) }
                if (!seatItems.isNullOrEmpty()) {
                    val rawSeats = rowSeats ?: emptyList()
                    // A row holding only a corridor becomes empty cells as wide as the previous row
                    if (rawSeats.any { it.seatStatus == StatusType.CORRIDOR } && rawSeats.size == 1) {
                        // Padding uses the previous row's width, so a corridor as the first row
                        // gives 2 null cells. The continue leaves rowSize unchanged.
                        items.addAll(arrayOfNulls<CorridorRowItem>(rowSize + 2).asList())
                        continue
                    }
                    rowSize = seatItems.size
                    items.add(label)
                    items.addAll(seatItems)
                    items.add(label)
                }
            }
            adapter.items = items
            adapter.notifyDataSetChanged()
            // The old listener is removed before the new one is added, so repeated calls leave a
            // single listener. That listener receives the image URL for after the grid lays out.
            if (recycler.viewTreeObserver.isAlive) {
                layoutListener?.let { recycler.viewTreeObserver.removeOnGlobalLayoutListener(it) }
                layoutListener = CheckoutScreenLayoutListener(this, image)
                recycler.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }
        }
    }

    /**
     * Loaded on first use and needs an attached context. The !! throws if the font cannot be
     * loaded.
     */
    private val typeFaceBold by lazyFast { ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)!! }
    /**
     * The TypefaceSpan constructor that takes a Typeface exists only from API 28, so older
     * versions use FontSpan.
     */
    fun createBoldSpan(): MetricAffectingSpan = if (Build.VERSION.SDK_INT >= 28)
        TypefaceSpan(typeFaceBold) else FontSpan(typeFaceBold, 0)
}
