/*
 * Bundles many unrelated callbacks into one Function1 so each caller picks a behaviour with an
 * integer kind and passes its receiver as target. invoke casts target and arg to the types the
 * chosen branch expects, so a mismatched pairing fails with a ClassCastException when called, not
 * when constructed. Most branches act for their side effect and return Unit; kinds 5, 6, 9, 10, 11
 * and 13 return a value the caller uses. Any kind outside 0 to 15 falls through to the keyboard
 * branch.
 */
package app.screens

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.ActivityDelegateFragment
import app.cinema.model.CandyCartItem
import card.CardBrand
import cards.CardDetails
import com.stripe.android.customersheet.CustomerSheetActivity
import common.MissingBranchException
import paymentsheet.BaseSheetActivity
import androidx.datastore.core.CorruptionException
import editing.CodePointEditCommand
import app.input.CommitTextCommand
import editing.DeleteAllCommand
import app.input.EditCommand
import editing.FinishComposingTextCommand
import editing.RegionEditCommand
import editing.SelectionEditCommand
import editing.SetComposingTextCommand
import editing.SurroundingEditCommand
import elements.CardElement
import elements.ControllerCallback
import events.BrandChoiceEvent
import events.EventSource
import flows.SemanticsHolder
import futures.CachedResult
import host.StarterHost
import io.sentry.android.core.r0
import keyboard.DelegatingKeyboardController
import keyboard.KeyboardController
import launcher.LauncherHolder
import starter.HostStarter
import starter.LauncherStarter
import listing.MovieSelectionFragment
import listing.QueryFragment
import lists.RecyclerHolder
import model.EditSession
import payments.PaymentController
import selection.MovieSelectionViewModel
import semantics.SemanticsSetters
import sessions.SessionData
import sessions.SessionDataStore
import sheet.SheetValue
import sheetstate.AddPaymentMethodScreen
import sheetstate.EditScreen
import sheetstate.LoadingScreen
import sheetstate.SelectScreen
import sheetstate.SheetScreen
import sheetstate.SheetViewModel
import tasks.IndexedRunnable
import viewmodels.QueryViewModel

/**
 * Single-argument callback that runs one of several behaviours chosen by [kind] on [target].
 */
class LambdaAdapter(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Fixes kind to 6, the edit-command formatter, with command as the instance to highlight;
     * session is not kept, so formatting depends only on the command.
     */
    constructor(command: EditCommand, session: EditSession) : this(command, 6)

    /**
     * Dispatches on kind; a null arg is tolerated only by kind 7, and a null target only by the
     * default branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as CandyBarDetailFragment
                val comment = arg as String
                val presenter = fragment.presenter
                if (presenter != null) {
                    val view = presenter.b as CandyBarDetailFragment?
                    if (view != null) {
                        // Writes back only when the commentary really differs, so observers of
                        // paymentC do not get an equal copy; a null presenter, view or cart item
                        // leaves state untouched.
                        val form = view.candyBarViewModel.paymentC.value as CandyCartItem?
                        if (form != null && form.commentary != comment) {
                            view.candyBarViewModel.paymentC.value = form.copy(commentary = comment)
                        }
                    }
                }
                Unit
            }
            1 -> {
                val holder = target as RecyclerHolder
                // post queues the runnable on the RecyclerView's message loop, so it runs after
                // the current pass instead of inside this callback.
                val position = arg as Int
                (holder.recyclerView as RecyclerView).post(IndexedRunnable(holder, position, 7))
                Unit
            }
            2 -> {
                val fragment = target as LoadingErrorFragment
                val error = arg as Throwable
                val presenter = fragment.presenter
                if (presenter != null) {
                    val view = presenter.b as LoadingErrorFragment?
                    if (view != null) {
                        // Loading is hidden before the message check, so the indicator clears even
                        // for a throwable without a message, in which case nothing is shown.
                        val base = view as ActivityDelegateFragment
                        base.hideLoading()
                        val message = error.message
                        if (message != null) {
                            base.showErrorMessage(message)
                        }
                    }
                }
                Unit
            }
            3 -> {
                val fragment = target as WalletCardBuyOptionFragment
                val input = arg as String
                val presenter = fragment.presenter
                if (presenter != null) {
                    presenter.viewModel.variablePrice.value = input.toDoubleOrNull() ?: 0.0
                }
                Unit
            }
            4 -> {
                val fragment = target as WalletCardBuyOptionsFragment
                val optionId = arg as String
                // The fragment's type ordinal decides how optionId is read: ordinal 0 passes the
                // string as is, ordinals 1 and 2 parse it with toInt, which throws
                // NumberFormatException on non-numeric ids; a null presenter makes each call a
                // no-op.
                when (fragment.type.ordinal) {
                    0 -> fragment.presenter?.onTypeSelected(optionId)
                    1 -> fragment.presenter?.onOptionSelected(optionId.toInt())
                    2 -> fragment.presenter?.onOptionStyleSelected(optionId.toInt())
                    else -> throw MissingBranchException(13)
                }
                Unit
            }
            5 -> {
                val store = target as SessionDataStore
                val exception = arg as CorruptionException
                // Returns a replacement SessionData built from store.generator with the other two
                // fields null, so the caller receives a fresh record instead of the exception.
                r0.m("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                SessionData(store.generator.generate(null), null, null)
            }
            6 -> {
                val current = target as EditCommand
                val command = arg as EditCommand
                // Marks the command currently being applied
                val prefix = if (current === command) " > " else "   "
                // Text-carrying commands report only the text length, never the text; for example
                // the current CommitTextCommand with "hello" and cursor 1 yields " >
                // CommitTextCommand(text.length=5, newCursorPosition=1)". The prefix is matched by
                // identity, and both prefixes are three characters wide so listed lines stay
                // aligned.
                val description = when (command) {
                    is CommitTextCommand ->
                        "CommitTextCommand(text.length=" + command.annotatedString.text.length +
                            ", newCursorPosition=" + command.newCursorPosition + ')'
                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=" + command.annotatedText.text.length +
                            ", newCursorPosition=" + command.newCursorPosition + ')'
                    is RegionEditCommand -> command.toString()
                    is SurroundingEditCommand -> command.toString()
                    is CodePointEditCommand -> command.toString()
                    is SelectionEditCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> {
                        // Anonymous classes have a null simpleName, so they get a fixed label
                        // instead.
                        val name = command::class.simpleName
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }
                prefix + description
            }
            7 -> {
                val fragment = target as QueryFragment
                val query = arg as String?
                if (query != null) {
                    // Loading is raised before the query is set and load is called; a null query
                    // does nothing.
                    val presenter = fragment.mPresenter
                    val model = presenter.model as QueryViewModel
                    model.loading.value = true
                    model.query.value = model.buildQuery(query)
                    presenter.load()
                }
                Unit
            }
            8 -> {
                val fragment = target as MovieSelectionFragment
                val movieId = arg as String
                // Toggles membership, treating a null list as empty: with ["a","b"], id "a" gives
                // ["b"] and id "c" gives ["a","b","c"].
                val selectedIds = (fragment.viewModel() as MovieSelectionViewModel).selectedMovieIds
                @Suppress("UNCHECKED_CAST")
                val ids = selectedIds.value as List<Any?>? ?: emptyList()
                selectedIds.value = (if (ids.contains(movieId)) ids - movieId else ids + movieId) as List<String>
                Unit
            }
            // Returns the cached result; arg is ignored.
            9 -> (target as CachedResult).result
            10 -> {
                val factory = target as LauncherHolder
                val host = arg as StarterHost
                // A held launcher takes priority; only when it is null is the supplied host
                // wrapped.
                val launcher = factory.launcher
                if (launcher != null) LauncherStarter(launcher) else HostStarter(host, null)
            }
            11 -> {
                val activity = target as CustomerSheetActivity
                val sheetValue = arg as SheetValue
                // Result tells whether the sheet may move to sheetValue; only a request to hide
                // can be refused.
                var allowed = true
                if (sheetValue == SheetValue.Hidden) {
                    val viewModel = activity.D()
                    val screen = viewModel.screenState.provider.invoke() as SheetScreen
                    // Loading, select and edit screens allow hiding; any screen other than these
                    // and AddPaymentMethodScreen throws MissingBranchException.
                    if (screen !is LoadingScreen && screen !is SelectScreen && screen !is EditScreen) {
                        if (screen !is AddPaymentMethodScreen) {
                            throw MissingBranchException(13)
                        }
                        // A pending bank account blocks hiding; the add screens ask for confirmation instead
                        if (screen.paymentMethodCode == "us_bank_account" && screen.linkedAccount != null) {
                            val screens = viewModel.screens
                            // Compare-and-set loop: the list is re-read and re-mapped until no
                            // concurrent update slipped in between, so no other change to screens
                            // is lost. Every AddPaymentMethodScreen in the list, not just the top
                            // one, gets the confirmation flag.
                            do {
                                val currentScreens = screens.value
                                @Suppress("UNCHECKED_CAST")
                                val updated = (currentScreens as List<SheetScreen>).map { item ->
                                    if (item is AddPaymentMethodScreen) {
                                        item.copy(showDismissConfirmation = true)
                                    } else {
                                        item
                                    }
                                }
                            } while (!screens.compareAndSet(currentScreens, updated))
                            // Refusing the hide keeps the sheet open so the confirmation can
                            // appear.
                            allowed = false
                        }
                    }
                }
                allowed
            }
            12 -> {
                val viewModel = target as SheetViewModel
                val brand = arg as CardBrand
                // Only reports the brand choice, tagged with the Edit source; no state changes
                // here.
                viewModel.eventReporter.report(BrandChoiceEvent(EventSource.Edit, brand))
                Unit
            }
            13 -> {
                val controller = target as PaymentController
                val details = arg as CardDetails
                // Each call builds a new CardElement, with the controller wrapped in a
                // ControllerCallback.
                CardElement(details, ControllerCallback(controller), null)
            }
            14 -> {
                val activity = target as BaseSheetActivity
                // Forwards the back press to the view model that createViewModel returns.
                activity.createViewModel().onBackPressed()
                Unit
            }
            15 -> {
                val holder = target as SemanticsHolder
                val configuration = arg as SemanticsConfiguration
                // Copies the holder's current state tag onto the semantics configuration.
                SemanticsSetters.setTag(configuration, holder.state.tag)
                Unit
            }
            else -> {
                // Default branch: a null target is a no-op, and a non-null controller must be a
                // DelegatingKeyboardController or the cast throws.
                val controller = target as KeyboardController?
                if (controller != null) {
                    (controller as DelegatingKeyboardController).hide()
                }
                Unit
            }
        }
    }
}
