/*
 * Packs thirty one-argument callbacks behind a single invoke, chosen by an integer kind fixed at
 * construction. Most branches are small mappings or checks over UI, movie, brand or payment
 * models. Two build passive-challenge view models from CreationExtras by wiring loggers, executors
 * and analytics reporters. Four merge the flows of a list of settings hosts into one derived state
 * flow. Callers must pass an argument of the type the chosen branch casts to, and the top-bar
 * branch builds and passes on a kind-11 instance of this class.
 */
package app.payments.analytics

import android.app.Application

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import app.analytics.RequestExecutor
import app.brands.BrandOption
import app.challenge.MissingArgsException
import app.challenge.PassiveChallengeArgs
import app.challenge.PassiveChallengeModule
import app.challenge.PassiveChallengeViewModel
import app.challenge.warmer.PassiveChallengeWarmerArgs
import app.challenge.warmer.PassiveChallengeWarmerViewModel
import app.cinema.model.MovieAttribute
import app.cinema.model.MovieViewModel
import app.cinema.model.TicketTypeViewModel
import app.component.ComponentConfig
import app.component.ComponentFactory
import app.events.ChallengeEventReporter
import app.factories.LoggerFactory
import app.flows.DerivedStateFlow
import app.inject.CachedProvider
import app.layout.SectionContent
import app.layout.SlotPosition
import app.payment3.CombinedFlow
import app.payment3.CombinedValue
import app.payment3.ResolvableMessage
import app.payment3.SettingsHost
import app.payment4.CustomPaymentMethod
import app.providers.LoggerSupplier
import app.providers.WorkContextSupplier
import app.reporting.AnalyticsEventReporter
import app.screens.Screen
import app.screens.TargetScreen
import app.snap.SnapSession
import app.state.UiState
import app.text.TextResolver
import app.topbar.TopBarState

import com.cytatro.R
import com.belrorix.camerakit.internal.SessionBuilderSettings
import com.teldarex.trinum.trinumdal.models.IEPointModel
import com.teldarex.trinum.trinumdal.models.SnapModel
import com.teldarex.trinum.trinumdal.service.TrinumError

import kotlin.random.Random

/**
 * Bundles several small callbacks in one class; [kind] selects which one [invoke] runs.
 */
class BillboardPresenter(
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Delegates with kind 1, so an instance built from a tracker takes the ignore branch and
     * returns Unit.
     */
    constructor(tracker: PaymentAnalyticsTracker) : this(1)

    /**
     * A cast here throws when p1 has another type, and so does casting null to a non-null type.
     * Kinds 0, 1, 6 and 22 return Unit, while 29 and any unlisted kind reach requiredError, which
     * needs a Boolean.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> ignore(p1)
        1 -> ignore(p1)
        // nextInt(2147418112) gives 0 to 2147418111, so adding 65536 gives 65536 up to 2147483647
        // without overflowing.
        2 -> randomRequestCode()
        3 -> iteratorOf(p1 as Iterable<*>)
        4 -> isNull(p1)
        5 -> createPassiveChallengeViewModel(p1 as CreationExtras)
        6 -> ignore(p1)
        7 -> hasHeaderContent(p1 as SectionContent?)
        8 -> isTargetScreen(p1 as Screen)
        9 -> isEnabled(p1 as UiState)
        10 -> topBarVisibility(p1 as Screen)
        11 -> isTopBarVisible(p1 as TopBarState?)
        12 -> same(p1)
        13 -> wrapText(p1 as String)
        14 -> configureJson(p1 as uu.h_2)
        15 -> ignoreError(p1 as TrinumError)
        16 -> applySnapToken(p1 as SessionBuilderSettings)
        17 -> createPassiveChallengeWarmerViewModel(p1 as CreationExtras)
        18 -> movieTitle(p1 as MovieViewModel)
        19 -> attributeValue(p1 as MovieAttribute)
        20 -> joinMessages(p1 as IEPointModel)
        21 -> ticketLabel(p1 as TicketTypeViewModel)
        22 -> ignore(p1)
        23 -> brandCode(p1 as BrandOption)
        24 -> customPaymentMethodId(p1 as CustomPaymentMethod)
        25 -> combineSectionErrors(p1 as List<SettingsHost>)
        26 -> combineFieldValues(p1 as List<SettingsHost>)
        27 -> combineFieldValuesAlt(p1 as List<SettingsHost>)
        28 -> combineInputValues(p1 as List<SettingsHost>)
        else -> requiredError(p1 as Boolean)
    }

    private fun ignore(p1: Any?) = Unit

    // Random value in [65536, Int.MAX_VALUE).
    private fun randomRequestCode() = Random.nextInt(2147418112) + 65536

    private fun iteratorOf(p1: Iterable<*>) = p1.iterator()

    private fun isNull(p1: Any?) = p1 == null

    private fun hasHeaderContent(p1: SectionContent?): Boolean {
        // A missing section has no header. Otherwise the header counts as present when its slot
        // has text, an icon, or both.
        if (p1 == null) return false
        val position = SlotPosition.HEADER
        return !(p1.textAt(position) == null && p1.iconAt(position) == null)
    }

    private fun isTargetScreen(p1: Screen) = p1 is TargetScreen

    private fun isEnabled(p1: UiState) = p1.isEnabled

    /**
     * Passes the screen's state flow to f_2.z with a kind-11 instance, whose invoke maps a
     * TopBarState? to isTopBarVisible's result.
     */
    private fun topBarVisibility(p1: Screen) = com.bumptech.glide.f_2.z(p1.stateFlow(), BillboardPresenter(11))

    /**
     * A null state reads as hidden, so only a present, visible bar gives true.
     */
    private fun isTopBarVisible(p1: TopBarState?) = p1 != null && p1.isVisible

    private fun same(p1: Any?) = p1

    private fun wrapText(p1: String) = TextResolver.wrap(com.bumptech.glide.d_2.h(p1))

    private fun configureJson(p1: uu.h_2) {
        p1.c = true
    }

    private fun ignoreError(p1: TrinumError) {
        p1.message
    }

    private fun applySnapToken(p1: SessionBuilderSettings) {
        val model: SnapModel? = SnapSession.currentModel()
        // p1.apiToken is set only when a session model exists and has a non-null token; otherwise it is
        // left unchanged.
        if (model != null) {
            val token = model.token
            if (token != null) {
                p1.apiToken = token
            }
        }
    }

    private fun createPassiveChallengeViewModel(p1: CreationExtras): PassiveChallengeViewModel {
        // Args must be in the saved state under this key. Without them, creation stops with
        // MissingArgsException before any dependency is built.
        val args = p1.createSavedStateHandle().get<PassiveChallengeArgs>("passive_challenge_args")
            ?: throw MissingArgsException("No args found")

        // Extras without an application make this cast throw.
        val application = p1[APPLICATION_KEY] as Application
        val params = args.params
        val publishableKeyProvider = androidx.lifecycle.g_2(args, 6)
        // Converting to a Set collapses duplicate product usage entries.
        val productUsage = args.productUsage.toSet()
        val loggerProvider = CachedProvider.of(LoggerFactory(LoggerSupplier(24), PassiveChallengeModule.loggingConfig, 2))
        val workContextProvider = CachedProvider.of(DependencyProvider(WorkContextSupplier(25), 12))
        val durationProviderSource = CachedProvider.of(PassiveChallengeModule.durationProviderFactory)
        val config = ComponentConfig()
        // Two executor and request-factory pairs come from the same providers. This pair goes
        // straight to ChallengeEventReporter, and the second pair feeds the AnalyticsEventReporter
        // passed in alongside it.
        val executor = RequestExecutor(loggerProvider.get(), workContextProvider.get())
        val requestFactory = PaymentAnalyticsRequestFactory(application, publishableKeyProvider, productUsage)
        val durationProvider = durationProviderSource.get()
        val reporterExecutor = RequestExecutor(loggerProvider.get(), workContextProvider.get())
        val reporterRequestFactory = PaymentAnalyticsRequestFactory(application, publishableKeyProvider, productUsage)
        val eventReporter = AnalyticsEventReporter(reporterExecutor, reporterRequestFactory)
        // The component gets the config and the challenge reporter, and the view model then gets
        // the params and that component.
        val component = ComponentFactory.create(
            config,
            ChallengeEventReporter(executor, requestFactory, durationProvider, eventReporter),
        )
        return PassiveChallengeViewModel(params, component)
    }

    private fun createPassiveChallengeWarmerViewModel(p1: CreationExtras): PassiveChallengeWarmerViewModel {
        // Repeats the passive-challenge steps, but reads args under the warmer key, passes 13
        // instead of 6 to g_2 and returns a warmer view model. Missing args still throw
        // MissingArgsException.
        val args = p1.createSavedStateHandle().get<PassiveChallengeWarmerArgs>("passive_challenge_warmer_args")
            ?: throw MissingArgsException("No args found")

        val application = p1[APPLICATION_KEY] as Application
        val params = args.params
        val publishableKeyProvider = androidx.lifecycle.g_2(args, 13)
        val productUsage = args.productUsage.toSet()
        val loggerProvider = CachedProvider.of(LoggerFactory(LoggerSupplier(24), PassiveChallengeModule.loggingConfig, 2))
        val workContextProvider = CachedProvider.of(DependencyProvider(WorkContextSupplier(25), 12))
        val durationProviderSource = CachedProvider.of(PassiveChallengeModule.durationProviderFactory)
        val config = ComponentConfig()
        val executor = RequestExecutor(loggerProvider.get(), workContextProvider.get())
        val requestFactory = PaymentAnalyticsRequestFactory(application, publishableKeyProvider, productUsage)
        val durationProvider = durationProviderSource.get()
        val reporterExecutor = RequestExecutor(loggerProvider.get(), workContextProvider.get())
        val reporterRequestFactory = PaymentAnalyticsRequestFactory(application, publishableKeyProvider, productUsage)
        val eventReporter = AnalyticsEventReporter(reporterExecutor, reporterRequestFactory)
        val component = ComponentFactory.create(
            config,
            ChallengeEventReporter(executor, requestFactory, durationProvider, eventReporter),
        )
        return PassiveChallengeWarmerViewModel(params, component)
    }

    private fun movieTitle(p1: MovieViewModel) = p1.displayTitle()

    /**
     * Throws ClassCastException when the attribute's value is not a String.
     */
    private fun attributeValue(p1: MovieAttribute) = p1.value as String

    /**
     * Messages are separated by newlines with none at the end, and an empty list gives an empty
     * string.
     */
    private fun joinMessages(p1: IEPointModel) = p1.messages.joinToString("\n")

    /**
     * Title and subtitle are joined by one space; for example, Adult and 18+ give Adult 18+.
     */
    private fun ticketLabel(p1: TicketTypeViewModel) = p1.title + " " + p1.subtitle

    private fun brandCode(p1: BrandOption) = p1.code

    private fun customPaymentMethodId(p1: CustomPaymentMethod) = p1.id

    private fun combineSectionErrors(p1: List<SettingsHost>): Any {
        // Takes one error flow per host, in host order, from each host's controller.
        val flows = p1.map { it.controller().errorFlow() }
        // With no hosts, the flow wraps firstOrNull of an empty list, which is null, so the value
        // starts with no error. Otherwise the error flows are merged under mode 0, the same index
        // CombinedValue gets.
        val combined: hu.i_2<*> = if (flows.isEmpty()) {
            com.bumptech.glide.f_2.E(emptyList<ResolvableMessage?>().filterNotNull().firstOrNull())
        } else {
            CombinedFlow(flows.toList().toTypedArray<hu.i_2<*>>(), 0)
        }
        return DerivedStateFlow(combined, CombinedValue(0, flows))
    }

    private fun combineFieldValues(p1: List<SettingsHost>): Any {
        val flows = p1.map { it.valueFlow() }
        // With no hosts, the flow wraps an empty list flattened from an empty list of lists.
        // Otherwise the value flows are merged under mode 1, matching CombinedValue(1, flows).
        val combined: hu.i_2<*> = if (flows.isEmpty()) {
            com.bumptech.glide.f_2.E(emptyList<List<Any?>>().toList().flatten())
        } else {
            CombinedFlow(flows.toList().toTypedArray<hu.i_2<*>>(), 1)
        }
        return DerivedStateFlow(combined, CombinedValue(1, flows))
    }

    /**
     * Same flows as combineFieldValues, but mode 2 is passed to both CombinedFlow and
     * CombinedValue.
     */
    private fun combineFieldValuesAlt(p1: List<SettingsHost>): Any {
        val flows = p1.map { it.valueFlow() }
        val combined: hu.i_2<*> = if (flows.isEmpty()) {
            com.bumptech.glide.f_2.E(emptyList<List<Any?>>().toList().flatten())
        } else {
            CombinedFlow(flows.toList().toTypedArray<hu.i_2<*>>(), 2)
        }
        return DerivedStateFlow(combined, CombinedValue(2, flows))
    }

    /**
     * Same shape as the value combiners, but reads each host's inputFlow and uses mode 3; no hosts
     * gives an empty list.
     */
    private fun combineInputValues(p1: List<SettingsHost>): Any {
        val flows = p1.map { it.inputFlow() }
        val combined: hu.i_2<*> = if (flows.isEmpty()) {
            com.bumptech.glide.f_2.E(emptyList<List<Any?>>().toList().flatten())
        } else {
            CombinedFlow(flows.toList().toTypedArray<hu.i_2<*>>(), 3)
        }
        return DerivedStateFlow(combined, CombinedValue(3, flows))
    }

    private fun requiredError(p1: Boolean): ResolvableMessage? {
        // The message is built on every call but returned only when p1 is true, so
        // requiredError(false) yields null.
        val message = ResolvableMessage(R.string.stripe_blank_and_required, null)
        return if (!p1) null else message
    }
}
