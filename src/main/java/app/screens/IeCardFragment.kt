/*
 * Shows a loyalty card: holder name, front image, barcode as text and as SVG, a level-coloured
 * progress bar, visit markers, pass and point counters, and messages. onViewCreated creates a
 * presenter for this fragment and renders any cached card at once, or shows a loading state if
 * there is none. It then asks UserManager for a fresh card, with handlers on that presenter. A
 * lifecycle coroutine posts an expiry flag to shared LiveData. bindCard fills the views, and
 * onDestroyView cuts the presenter's link back to this fragment.
 */
package app.screens

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import app.cinema.model.CardLevel
import app.cinema.model.LoyaltyCardViewModel
import app.cinema.ui.ActionResultHandler
import app.cinema.ui.CouponsFragment
import app.image.loadImage
import app.models.AppTheme
import app.ui.ViewRef
import app.ui.views.BaseFragment
import app.user.PreferencesStore
import app.user.UserManagerFunctionCallbacks
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGImageView
import com.cytatro.R
import com.cytatro.cytatro.views.others.IEVisitsMarkerView
import com.teldarex.trinum.trinumdal.managers.UserManager
import kotlinx.coroutines.launch
import app.viewutil.ViewVisibility
import app.viewutil.levelColor

class IeCardFragment : BaseFragment(), ViewRef {

    /**
     * Assigned near the end of onViewCreated and cleared in onDestroyView, so it is null outside
     * that span.
     */
    @JvmField var presenter: CouponsFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ie_card, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the presenter's reference to this fragment first, so presenter code that casts b
        // gets null rather than a fragment whose view is gone.
        presenter?.b = null
        presenter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built locally and stored in the field only after the cached render and the fetch have
        // started.
        val presenter = CouponsFragment(this, 3)

        // A cached card renders at once; without one, the loading state shows. Either way the
        // fresh request below follows, and its result comes back through the presenter.
        UserManager.instance.card?.let { LoyaltyCardViewModel(it) }?.let {
            (presenter.b as IeCardFragment?)?.bindCard(it)
        } ?: (presenter.b as IeCardFragment?)?.showLoading(null)

        // Both callbacks target the same presenter, with code 1 for failure and 0 for success.
        UserManager.instance.getMeIECard(
            UserManagerFunctionCallbacks(
                errorHandler = ActionResultHandler(presenter, 1),
                successHandler = ActionResultHandler(presenter, 0)
            )
        )

        this.presenter = presenter

        // Elevation is zeroed on both footer items, but only the passes item gets the passes icon
        // on its amount text.
        view.findViewById<LinearLayout>(R.id.item_special_guest_card_passes)?.apply {
            elevation = 0f
            findViewById<AppCompatTextView>(R.id.text_item_footer_ie_amount)?.apply {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ie_passes, 0, 0, 0)
            }
        }
        view.findViewById<LinearLayout>(R.id.item_special_guest_card_points)?.apply {
            elevation = 0f
        }

        with(view) {
            // Each group of three views shares one listener, so tapping the image, title or
            // subtitle does the same thing; the second argument tells the groups apart.
            val benefitsListener = OpenSheetClickListener(this@IeCardFragment, 0)
            listOf(
                R.id.image_special_guest_card_benefits,
                R.id.text_special_guest_card_benefits_title,
                R.id.text_special_guest_card_benefits_subtitle
            ).forEach { id ->
                findViewById<View>(id)?.setOnClickListener(benefitsListener)
            }

            val packagesListener = OpenSheetClickListener(this@IeCardFragment, 1)
            listOf(
                R.id.image_loop_packages,
                R.id.text_loop_packages_title,
                R.id.text_loop_packages_subtitle
            ).forEach { id ->
                findViewById<View>(id)?.setOnClickListener(packagesListener)
            }
        }

        // Runs in the view lifecycle scope, so the checks are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Expiry takes priority: the two-week check runs only if the card is not expired. A
            // failed result from either check posts nothing.
            IntegratedExperienceUseCase.isIECardDateExpired().onSuccess {
                when {
                    it -> CouponsFragment.mutableExpired.postValue(EXPIRED_IE_CARD)
                    else -> {
                        IntegratedExperienceUseCase.isIECardTwoWeeksFromExpiring().onSuccess {
                            when {
                                it -> CouponsFragment.mutableExpired.postValue(ALMOST_EXPIRED_IE_CARD)
                            }
                        }
                    }
                }
            }
        }

        // The field is read when the runnable executes, so nothing runs if onDestroyView has
        // cleared it first.
        view.post { this.presenter?.actionAfterViewsLoaded() }
    }

    /**
     * Fills every card view from the model. Each view?.run block is skipped when the fragment has
     * no view, and missing child views are skipped individually.
     */
    fun bindCard(card: LoyaltyCardViewModel) {
        with(card) {
            // Returns early while the host activity is going away; requireActivity throws if the
            // fragment is detached.
            if (requireActivity().isDestroyed || requireActivity().isFinishing)
                return

            // minPoints feeds the points footer, and pointsToNextLevel feeds the gold markers and
            // the disclaimer further down.
            val pointsNeededToRedeemProduct: Int = minPoints
            val levelPoints: Int = pointsToNextLevel

            view?.run {
                findViewById<TextView>(R.id.text_special_guest_card_user_name)?.text = cardHolderName
                // The front image loads only for a well-formed URL; otherwise the view is left as
                // it was.
                if (URLUtil.isValidUrl(frontImgUrl)) {
                    findViewById<AppCompatImageView>(R.id.image_special_guest_card_front)
                        ?.loadImage(frontImgUrl, R.drawable.cytatro_placeholder)
                }

                findViewById<AppCompatTextView>(R.id.text_special_guest_card_barcode)?.let {
                    it.text = cardNumber
                    // Spaces the digits to fill the width. For a width of 600 px and a
                    // 16-character number: (16−3)×2 = 26, and the integer quotient 600/26 = 23.
                    // Dividing 23 by a textSize of 40 gives 0.575 em. Before layout the width is
                    // 0, so the spacing is 0.
                    it.letterSpacing = ((it.width / ((cardNumber.length -
                        3) * 2)).toFloat() / it.textSize)
                }
            }

            view?.run {
                findViewById<SVGImageView>(R.id.image_special_guest_card_barcode)?.apply {
                    // The barcode markup string is parsed, and the document is sized to 100% so it
                    // scales to the view.
                    setSVG(SVG.getFromInputStream(barcodeSVG.byteInputStream()).apply {
                        setDocumentWidth("100%")
                        setDocumentHeight("100%")
                    })
                }
            }

            view?.run {
                // A level colour string that fails to parse falls back to white.
                val color: Int = levelColor.let {
                    runCatching { Color.parseColor(it) }
                        .getOrDefault(requireContext().getColor(R.color.white))
                }

                findViewById<ProgressBar>(R.id.progress_special_guest_card)?.let {
                    val drawable = it.progressDrawable as LayerDrawable
                    // Only BASIC cards under the PLATINUM theme get a white track. The theme falls
                    // back to TRADITIONAL when the preferences, the stored label or the lookup
                    // result is null.
                    if (cardLevel == CardLevel.BASIC) {
                        val theme = PreferencesStore.preferences
                            ?.getString("APP_THEME", AppTheme.TRADITIONAL.label)
                            ?.let { label -> AppTheme.findByLabel(label) }
                            ?: AppTheme.TRADITIONAL
                        if (theme == AppTheme.PLATINUM) {
                            drawable.findDrawableByLayerId(android.R.id.background).apply {
                                // mutate stops the tint from leaking into other drawables that
                                // share the same state.
                                mutate()
                                setTint(Color.WHITE)
                            }
                        }
                    }
                    ((drawable.findDrawableByLayerId(android.R.id.progress) as ScaleDrawable).drawable as GradientDrawable).run {
                        mutate()
                        setColor(color)
                    }

                    // Animates from the current progress to the balance as a percentage of
                    // maxPoints. For example, 30 of 120 gives 25, and 31 of 120 gives 25.8,
                    // truncated to 25.
                    ObjectAnimator
                        .ofInt(it, "progress", ((card.pointsBalance.toFloat() / maxPoints) * 100).toInt())
                        .apply {
                            duration = 800L
                            startDelay = 200L
                            start()
                        }
                }

                // The background uses the parsed level colour string, while the count text and
                // icon below use the colour derived from cardLevel, so the two can differ.
                findViewById<View>(R.id.background_special_guest_card_visits)
                    ?.backgroundTintList = ColorStateList.valueOf(color)

                // The visits values are the card's points fields: points to the next level and the
                // points balance.
                val visitsToNextLevel = levelPoints
                val visitsCount = card.pointsBalance
                val levelColor = cardLevel.levelColor(requireContext())

                findViewById<AppCompatTextView>(R.id.text_special_guest_card_visits_number)?.let {
                    it.text = visitsCount.toString()
                    it.setTextColor(levelColor)
                }

                findViewById<AppCompatImageView>(R.id.image_special_guest_card_visits)?.let {
                    it.imageTintList = ColorStateList.valueOf(levelColor)
                }

                // Gold markers show points to the next level and premium markers show maxPoints;
                // the disclaimer repeats the same two numbers.
                findViewById<IEVisitsMarkerView>(R.id.marker_special_guest_card_progress_gold)
                    ?.setPoints(visitsToNextLevel)
                findViewById<IEVisitsMarkerView>(R.id.marker_special_guest_card_gold)
                    ?.setPoints(visitsToNextLevel)
                findViewById<IEVisitsMarkerView>(R.id.marker_special_guest_card_progress_premium)
                    ?.setPoints(maxPoints)
                findViewById<IEVisitsMarkerView>(R.id.marker_special_guest_card_premium)
                    ?.setPoints(maxPoints)

                findViewById<AppCompatTextView>(R.id.text_special_guest_card_disclaimer)?.text =
                    getString(R.string.special_guest_visits_disclaimer, visitsToNextLevel, maxPoints)
            }

            view?.run {
                val pointsMessage = message
                findViewById<AppCompatTextView>(R.id.text_special_guest_card_message)?.let {
                    // Hidden when blank, so an empty or whitespace-only message takes no space.
                    ViewVisibility.setVisibility(it, !pointsMessage.isBlank())
                    it.text = pointsMessage
                }
            }

            view?.run {
                // The card's points message; the local pointsMessage above is out of scope here.
                val message = iePointsMessage
                val chargeAmount = monthlyFee

                findViewById<LinearLayout>(R.id.item_special_guest_card_passes)?.let {
                    it.findViewById<AppCompatTextView>(R.id.text_item_footer_ie_amount)?.text =
                        chargeAmount.toString()
                    // Exactly 1 picks the singular string; any other value, including 0, picks the
                    // plural.
                    val accumulated = if (chargeAmount == 1)
                        R.string.accumulated_pass
                    else
                        R.string.accumulated_passes
                    it.findViewById<AppCompatTextView>(R.id.text_item_footer_ie_info)?.setText(accumulated)
                }

                findViewById<LinearLayout>(R.id.item_special_guest_card_points)?.let {
                    it.findViewById<AppCompatTextView>(R.id.text_item_footer_ie_amount)?.text =
                        pointsNeededToRedeemProduct.toString()
                    // The same singular/plural rule, applied to the points needed to redeem a
                    // product.
                    val accumulated = if (pointsNeededToRedeemProduct == 1)
                        R.string.accumulated_point
                    else
                        R.string.accumulated_points
                    it.findViewById<AppCompatTextView>(R.id.text_item_footer_ie_info)?.setText(accumulated)
                }

                findViewById<AppCompatTextView>(R.id.text_special_guest_card_ie_footer)?.let {
                    // Hidden when blank, like the points message above.
                    ViewVisibility.setVisibility(it, !message.isBlank())
                    it.text = message
                }
            }
        }
    }

    /**
     * Stays empty until setHeaderText is called, so an earlier refreshHeader sets an empty title.
     */
    private var headerText: CharSequence = ""

    /** Text that [refreshHeader] puts on the host's toolbar. */
    fun setHeaderText(text: CharSequence) {
        headerText = text
    }

    /**
     * Does nothing when the fragment is detached or the host is not a BaseActivity.
     */
    fun refreshHeader() {
        (activity as? app.ui.views.BaseActivity)?.setToolbarTitle(headerText)
    }
}
