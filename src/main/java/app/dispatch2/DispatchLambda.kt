/*
 * Routes one Function1 entry point to one of many unrelated callbacks. The integer kind given at
 * construction picks the callback, and it acts on the captured target. Branches cast target, and
 * most also cast the argument, to the types they expect, so a kind paired with the wrong objects
 * fails with a ClassCastException at invoke time. Side-effect branches return Unit; they navigate
 * between fragments, show dialogs, post requests or write state. Other branches return a value
 * such as a host wrapper, a string, a single-entry field map, a validation message or a field
 * list. Kinds 0 through 28 have their own branches, and any other kind takes the movie detail
 * branch.
 */
package app.dispatch2

import android.app.Application
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionLambda
import app.ui4.MovieDetailAdapter
import address.PreferenceStore
import app.billboard2.AuthConfig
import app.billboard3.BillboardLauncher
import app.billing.addFragment
import app.billing.replaceFragment
import app.checkout.CheckoutEventWrapper
import app.checkout.EventHandler
import app.cinema.model.AccountItem
import app.cinema.model.DialogViewModel
import app.cinema.model.MovieViewModel
import app.cinema.model.ProcedureOptionViewModel
import app.cinema.ui.CouponsFragment as CouponsPresenter
import app.cinema.ui.OptionsResultHandler
import app.cinema.ui.BillboardSelectionFragment
import app.dispatch6.ErrorReporter
import app.forms.ValidatedValue
import app.host.ScreenHost
import app.inject.LazyProvider
import app.launch.LauncherAdapter
import app.loop.LoopInscriptionOptionsFragment
import app.loop.LoopPackagesFragment
import app.loop.LoopInscriptionOptionsFragment as LoopProcedureFragment
import app.loop.LoopRegistrationFragment
import app.payment3.FieldEntry
import app.payment3.FieldInput
import app.payment3.FieldKey
import app.payment3.FieldMapper
import app.payment3.FieldWithState
import app.payment3.FormController
import app.payment3.FormElement
import app.payment3.CoroutineFinalizer as FormEvent
import app.payment3.IconFieldController
import app.payment3.KeyedField
import app.payment3.MutableFlag
import app.payment3.OnValuesUpdated as OnUserInput
import app.payment3.OnValues
import app.payment3.RequiredFieldValidator
import app.payment3.ResolvableMessage
import app.payment3.ResourceFieldState
import app.payment3.TrailingIconState
import app.payments.PaymentResult
import profile.ProfileChangeAvatarFragment
import profile.ProfileDataFragment
import app.profile.IeProfileCallback
import app.profile.PinCallback
import app.profile.ProfilePresenter
import app.register.LoopRegisterOptionsFragment
import app.saveable.MapSnapshot
import app.screens.IEBenefitDetailsFragment
import app.screens.IeBenefitsFragment
import app.screens.MovieUpcomingFragment
import app.screens.SpecialGuestFragment
import app.screens.ProfileFragment
import app.session.SessionStore
import app.state.StateCombiner
import app.store.CacheValue
import app.sync.SyncCache
import app.ui.util.TransitionType
import app.user.ActionUserManagerListener
import verification.PermissionResult
import verification.PermissionGroup as PermissionType
import app.user.UserManagerRenewalOptionsCallbacks
import app.utils.LiveDataUtils
import app.viewmodel2.IEActionType
import app.viewmodel2.LoadingViewModel
import app.viewmodel2.MovieInfoItem
import app.wrappers.HostWrapper
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.service.TrinumError

// Shared Function1 implementation: [kind] selects the behaviour, [target] is the captured receiver.
class DispatchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Side-effect branches return Unit. Kinds 3, 9, 10, 11, 15, 17, 18, 19, 21, 22, 24 and 25
     * return their result, which is why the declared return type is Any?.
     */
    override fun invoke(value: Any?): Any? {
        // The else branch makes this when total: any kind outside 0..28, negative or larger,
        // reaches the last branch instead of failing.
        return when (kind) {
            0 -> {
                // Kind 0 receives a coupon id and opens that coupon's detail screen in place of
                // the current content.
                val self = target as ActiveCouponsFragment
                val couponId = value as Int
                val fragmentManager = self.parentFragmentManager
                val fragment = CouponDetailFragment()
                // The arguments are built from two pairs under fully qualified string keys: the
                // coupon id, and an ACTIVE flag that is fixed to true in this branch.
                fragment.arguments = com.bumptech.glide.c_2.s(
                    "com.cytatro.CouponDetailFragment.COUPON_ID" to couponId,
                    "com.cytatro.CouponDetailFragment.ACTIVE" to true,
                )
                // The transition slides right to left. The final true is the back-stack flag, as
                // the named call in kind 8 shows, so Back returns to the previous screen.
                fragmentManager.replaceFragment(
                    fragment,
                    R.id.container_without_statusbar,
                    TransitionType.RIGHT_TO_LEFT,
                    true,
                )
                Unit
            }
            1 -> {
                // Kind 1 writes a category string into the coupons view model's selected category.
                // Every step is null-safe, so nothing happens when loadCallback, its b, the view
                // model or the holder is null.
                val self = target as CouponsFragment
                val it = value as String
                val presenter = self.loadCallback
                if (presenter != null) {
                    (presenter.b as CouponsFragment?)?.getViewModel()?.selectedCategory?.value = it
                }
                Unit
            }
            2 -> {
                // Kind 2 wraps a payment result in a checkout event and forwards it to the
                // handler.
                val self = target as EventHandler
                val value = value as PaymentResult
                self.onEvent(CheckoutEventWrapper(value))
                Unit
            }
            3 -> {
                // Kind 3 returns a host instead of Unit. When the launcher has a launcher set, a
                // new LauncherAdapter holding it is returned; otherwise the sender is wrapped in a
                // HostWrapper.
                val self = target as BillboardLauncher
                val sender = value as ScreenHost
                self.launcher?.let { launcher ->
                    val adapter = LauncherAdapter()
                    adapter.launcher = launcher
                    adapter
                } ?: HostWrapper(sender)
            }
            4 -> {
                // Kind 4 starts a session for the account, using the captured Application. A null
                // account fails the non-null cast.
                SessionStore.startSession(target as Application, value as AccountItem)
                Unit
            }
            5 -> {
                // Kind 5 clears the account's synopsis before forwarding it. apply changes that
                // same object and returns it, so the callback gets the modified account, or null
                // when none was given.
                val self = target as IeProfileCallback
                val account = value as AccountItem?
                self.invoke(account?.apply { synopsis = null })
                Unit
            }
            6 -> {
                // Kind 6 forwards the account unchanged. Unlike kind 5, a null value fails the
                // cast.
                val self = target as PinCallback
                val it = value as AccountItem
                self.invoke(it)
                Unit
            }
            7 -> {
                // Kind 7 handles a permission result on the avatar screen. It acts only on camera
                // results and only when avatarPresenter is non-null; other permissions are
                // ignored.
                val self = target as ProfileChangeAvatarFragment
                val result = value as PermissionResult
                self.avatarPresenter?.let { presenter ->
                    val (permission, status) = result
                    if (permission == PermissionType.CAMERA) {
                        // Status ordinals 0, 1 and 2 lead to a denial toast, a rationale dialog
                        // and a direct camera launch. Branching on ordinal ties this to the enum's
                        // declaration order: reordering its constants changes the action taken,
                        // and a new constant reaches the throwing else.
                        when (status.ordinal) {
                            0 -> {
                                (presenter.b as ProfileChangeAvatarFragment?)?.let { screen ->
                                    val warning = screen.getString(R.string.camera_permission_denied_warning)
                                    screen.showToast(warning)
                                }
                            }
                            1 -> {
                                (presenter.b as ProfileChangeAvatarFragment?)?.let { screen ->
                                    val rationale =
                                        screen.getString(R.string.camera_avatar_permission_rationale)
                                    // The rationale dialog has accept and cancel buttons. Its
                                    // listener is an ActionLambda of kind 11 bound to the same
                                    // screen.
                                    screen.showDialog(
                                        DialogViewModel(
                                            message = rationale,
                                            buttonMainID = R.string.accept_text,
                                            buttonLeftID = R.string.cancel_text,
                                            dialogListener = ActionLambda(screen, 11),
                                        ),
                                        true,
                                    )
                                }
                            }
                            // With the permission granted, the camera launcher starts at once.
                            2 -> {
                                (presenter.b as ProfileChangeAvatarFragment?)?.let { screen ->
                                    screen.cameraLauncher.launch(null, null)
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                Unit
            }
            8 -> {
                // Kind 8 handles a profile action type by ordinal; ordinals outside 0..4 do
                // nothing. Each branch requires the screen's parentFragment to be a
                // ProfileFragment, or the cast throws.
                val self = target as ProfileDataFragment
                val type = value as IEActionType
                // getPresenter() must return a ProfilePresenter, or this cast fails.
                val presenter = self.getPresenter() as ProfilePresenter
                when (type.ordinal) {
                    0 -> {
                        (presenter.b as ProfileDataFragment?)?.let { screen ->
                            val profile = screen.parentFragment as ProfileFragment
                            // Ordinal 0 opens the special guest screen. Only the animation and
                            // back-stack flag are passed by name, so the container comes from the
                            // helper's default.
                            profile.activity?.supportFragmentManager?.replaceFragment(
                                SpecialGuestFragment(),
                                animation = TransitionType.RIGHT_TO_LEFT,
                                addToBackStack = true,
                            )
                        }
                    }
                    1 -> {
                        (presenter.b as ProfileDataFragment?)?.let { screen ->
                            val profile = screen.parentFragment as ProfileFragment
                            // Ordinal 1 sets the profile's category to SIGN_UP before it shows the
                            // top-level inscription options, which have areChildBenefits false.
                            profile.viewModel.category = IEActionType.SIGN_UP
                            val managerOrNull = profile.activity?.supportFragmentManager
                            val benefitsFrag = LoopInscriptionOptionsFragment().apply {
                                arguments = Bundle().apply {
                                    putBoolean("areChildBenefits", false)
                                }
                            }
                            // replaceFragment is called without ?. on a possibly null manager, so
                            // it has to be an extension that accepts a null receiver.
                            managerOrNull.replaceFragment(
                                benefitsFrag,
                                R.id.base_container_fullscreen,
                                TransitionType.RIGHT_TO_LEFT,
                                true,
                            )
                        }
                    }
                    2 -> {
                        (presenter.b as ProfileDataFragment?)?.let { screen ->
                            val profilePresenter = (screen.parentFragment as ProfileFragment).presenter!!
                            (profilePresenter.b as ProfileFragment?)?.showLoading(null)
                            // Success and error each get an OptionsResultHandler on the profile
                            // presenter: kinds 4 and 5 for the migration request here, and 6 and 7
                            // for the renewal request below.
                            val onSuccess = OptionsResultHandler(profilePresenter, 4)
                            val onError = OptionsResultHandler(profilePresenter, 5)
                            UserManager.instance.postLoopMigrationOptions(
                                ActionUserManagerListener(onSuccess, onError),
                            )
                        }
                    }
                    3 -> {
                        (presenter.b as ProfileDataFragment?)?.let { screen ->
                            val profilePresenter = (screen.parentFragment as ProfileFragment).presenter!!
                            (profilePresenter.b as ProfileFragment?)?.showLoading(null)
                            val onSuccess = OptionsResultHandler(profilePresenter, 6)
                            val onError = OptionsResultHandler(profilePresenter, 7)
                            UserManager.instance.postLoopRenewalOptions(
                                UserManagerRenewalOptionsCallbacks(onSuccess, onError),
                            )
                        }
                    }
                    4 -> {
                        (presenter.b as ProfileDataFragment?)?.let { screen ->
                            val profile = screen.parentFragment as ProfileFragment
                            val managerOrNull = profile.activity?.supportFragmentManager
                            // Ordinal 4 opens the packages screen full screen, with the same
                            // nullable-manager call as ordinal 1.
                            managerOrNull.replaceFragment(
                                LoopPackagesFragment(),
                                R.id.base_container_fullscreen,
                                TransitionType.RIGHT_TO_LEFT,
                                true,
                            )
                        }
                    }
                }
                Unit
            }
            9 -> {
                // Kind 9 calls get() on each invoke, and the result must be an AuthConfig. Its
                // launcher is preferred over the sender. Both outcomes are HostWrappers, unlike
                // kind 3, which can return a LauncherAdapter.
                val self = target as LazyProvider
                val sender = value as ScreenHost
                val launcher = (self.get() as AuthConfig).launcher
                if (launcher != null) HostWrapper(launcher) else HostWrapper(sender)
            }
            10 -> {
                // Kind 10 turns one element into text for a collection's string form. An element
                // that is the collection itself prints as a placeholder so that toString does not
                // recurse, and a null element prints as null.
                val self = target as AbstractCollection<*>
                val item = value
                if (item === self) "(this Collection)" else item.toString()
            }
            11 -> {
                // Kind 11 formats one map entry as key=value, with the same placeholder rule for a
                // key or value that is the map itself. For example, the entry 1 to "a" gives 1=a.
                val self = target as AbstractMap<*, *>
                val entry = value as Map.Entry<*, *>
                val key = entry.key.let { if (it === self) "(this Map)" else it.toString() }
                val entryValue = entry.value.let { if (it === self) "(this Map)" else it.toString() }
                "$key=$entryValue"
            }
            12 -> {
                // Kind 12 handles a chosen package id. If the matching item has a non-empty
                // subBenefits list, the id becomes parentId and a nested options screen opens with
                // areChildBenefits true. Otherwise, including an id missing from itemList or a
                // null itemList, it becomes selectedId and registration opens.
                val self = target as LoopInscriptionOptionsFragment
                val packageId = value as String
                (self.presenter?.b as LoopInscriptionOptionsFragment?)?.let { screen ->
                    val match = screen.getViewModel().itemList?.find { it.id == packageId }
                    val subBenefits = match?.subBenefits
                    if (match != null && subBenefits != null && !subBenefits.isEmpty()) {
                        screen.getViewModel().parentId = packageId
                        screen.activity?.supportFragmentManager?.let { manager ->
                            val benefitsFragment =
                                LoopInscriptionOptionsFragment().apply {
                                    arguments = Bundle().apply { putBoolean("areChildBenefits", true) }
                                }
                            // Both targets here use addFragment, where kind 8 uses
                            // replaceFragment.
                            manager.addFragment(
                                benefitsFragment,
                                R.id.base_container_fullscreen,
                                TransitionType.RIGHT_TO_LEFT,
                                true,
                            )
                        }
                    } else {
                        screen.getViewModel().selectedId = packageId
                        screen.activity?.supportFragmentManager?.let { manager ->
                            manager.addFragment(
                                LoopRegistrationFragment(),
                                R.id.base_container_fullscreen,
                                TransitionType.RIGHT_TO_LEFT,
                                true,
                            )
                        }
                    }
                }
                Unit
            }
            13 -> {
                val self = target as LoopProcedureFragment
                val url = value as String
                // Kind 13 opens the URL using the fragment's context. requireContext throws
                // IllegalStateException if the fragment is not attached.
                LiveDataUtils.openUrl(self.requireContext(), url)
                Unit
            }
            14 -> {
                val self = target as LoopRegistrationFragment
                val throwable = value as Throwable
                // Kind 14 hides loading first, then shows the message only when the throwable has
                // one. An error with a null message only hides loading.
                self.hideLoading()
                throwable.message?.let { message -> self.showErrorMessage(message) }
                Unit
            }
            15 -> {
                // Kind 15 rebuilds the address fields for a country code and returns them. A
                // non-null code is written into the country editor and looks up its list by key in
                // fieldSets.c; a null code takes the list in fieldSets.b. A code missing from the
                // map gives an empty list.
                val self = target as MutableFlag
                val selectedIso = value as String?
                selectedIso?.let { it ->
                    self.state.resources.editor.setText(it)
                }
                val resources = self.fieldSets
                val inputs =
                    if (selectedIso != null) {
                        (resources.c as LinkedHashMap<*, *>)[selectedIso] as List<*>?
                    } else {
                        resources.b as ArrayList<*>
                    }
                @Suppress("UNCHECKED_CAST")
                val fields = (inputs ?: emptyList<FormElement>()) as List<FormElement>
                // For AddressLine fields whose state holds an IconFieldController, the trailing
                // icon is recomputed for the current selection. Every field, not only address
                // lines, then receives the shared values map.
                for (field in fields) {
                    val addressInputMode = self.addressInputMode
                    val enabled = self.isEnabled
                    if (field.getStyle() == FieldKey.AddressLine) {
                        val controller =
                            ((field as? FieldWithState)?.fieldState as? ResourceFieldState)
                                ?.controller as? IconFieldController
                        if (controller != null) {
                            // The search icon is only offered when the input mode allows it for the selection.
                            val trailingIcon =
                                if ((addressInputMode as? PreferenceStore)?.getBooleanOrDefault(selectedIso, enabled) == true) {
                                    TrailingIconState(
                                        R.drawable.stripe_ic_search,
                                        R.string.stripe_address_search_content_description,
                                        true,
                                        { (addressInputMode as PreferenceStore).provider.invoke(); Unit },
                                    )
                                } else {
                                    null
                                }
                            // Assigning null removes an icon left from an earlier selection.
                            controller.trailingIcon.value = trailingIcon
                        }
                    }
                    field.setValues(self.valuesMap)
                }
                fields
            }
            16 -> {
                // Kind 16 merges a form event into the controller. Current values arrive as key
                // and ValidatedValue pairs, and only each entry's value is kept.
                val self = target as FormController
                val event = value as FormEvent
                @Suppress("UNCHECKED_CAST")
                val currentValues =
                    (self.valueSource.current.invoke() as Iterable<Pair<FieldKey, ValidatedValue>>)
                        .toMap()
                        .mapValues { (_, entry) -> entry.value }
                // On the right side of map plus, event values win for duplicate keys. If
                // the event gives no values, allValues equals currentValues.
                @Suppress("UNCHECKED_CAST")
                val allValues = currentValues + ((event.values as Map<FieldKey, String?>?) ?: emptyMap())
                // Only user input sets userInteracted, and this branch never resets it, so later
                // OnValues events still see true.
                when (event) {
                    is OnValues -> Unit
                    is OnUserInput -> self.userInteracted = true
                }
                val inputMode = self.resolveInputMode(allValues, self.userInteracted)
                // State is rebuilt only when the merge changed some value or the resolved input
                // mode differs from the one in the current state. Otherwise the event only affects
                // userInteracted.
                if (currentValues != allValues ||
                    inputMode != (self.stateSource.current.invoke() as MutableFlag).addressInputMode
                ) {
                    // A country present in the merged values is pushed into the country controller
                    // before the new state is built.
                    allValues[FieldKey.Country]?.let { mainValue ->
                        self.countryController.setText(mainValue)
                    }
                    self.formState.value =
                        self.buildState(allValues, self.resolveInputMode(allValues, self.userInteracted))
                }
                Unit
            }
            17 -> {
                val self = target as RequiredFieldValidator
                // Kind 17 returns the required-field message when the boolean is false and the
                // field is required. In every other case it returns null.
                if (!(value as Boolean) && self.isRequired) {
                    ResolvableMessage(R.string.stripe_field_required, null)
                } else {
                    null
                }
            }
            18 -> {
                // Kinds 18, 19, 21 and 22 each return a single-entry map keyed by the field. Kind
                // 18 stores the boolean's text together with the boolean, so true gives "true"
                // paired with true.
                val self = target as FieldMapper
                val value = value as Boolean
                mapOf(self.identifier to ValidatedValue(value.toString(), value))
            }
            19 -> {
                val self = target as FieldInput
                val value = value as String
                // The flag is true only for exactly six characters: "123456" gives true, while
                // "12345" and "1234567" give false.
                mapOf(self.identifier to ValidatedValue(value, value.length == 6))
            }
            20 -> {
                val report = target as ErrorReporter
                value as Throwable?
                report.report()
                Unit
            }
            21 -> {
                val self = target as FieldEntry
                val value = value as ValidatedValue
                // Kind 21 keeps the ValidatedValue unchanged under identifier, and kind 22 does
                // the same under key().
                mapOf(self.identifier to value)
            }
            22 -> {
                val self = target as KeyedField
                val value = value as ValidatedValue
                mapOf(self.key() to value)
            }
            23 -> {
                // Kind 23 handles an option chosen on the sign-up options screen. Nothing runs
                // unless binding and its b are present.
                val self = target as LoopRegisterOptionsFragment
                val optionId = value as String
                self.binding?.let { presenter ->
                    (presenter.b as LoopRegisterOptionsFragment?)?.let { screen ->
                        @Suppress("UNCHECKED_CAST")
                        val match = (screen.getViewModel().showtimeGroups as Iterable<ProcedureOptionViewModel>?)
                            ?.find { it.id == optionId }
                        val subBenefits = match?.subBenefits
                        // An option with a non-empty subBenefits list is stored as
                        // selectedFormatId. It opens a child options screen with
                        // areChildSignUpOptions true, which slides bottom to top into the sign-up
                        // container.
                        if (match != null && subBenefits != null && !subBenefits.isEmpty()) {
                            screen.getViewModel().selectedFormatId = optionId
                            val childFragmentManager = screen.getParentFragmentManager()
                            val childBundle = Bundle().apply { putBoolean("areChildSignUpOptions", true) }
                            val childOptionsFragment =
                                LoopRegisterOptionsFragment().apply { arguments = childBundle }
                            childFragmentManager.replaceFragment(
                                childOptionsFragment,
                                R.id.container_full_sign_up_options,
                                TransitionType.BOTTON_TO_TOP,
                                true,
                            )
                        } else {
                            // Otherwise the choice is final. A top-level screen clears
                            // selectedFormatId, while a child screen keeps the format chosen one
                            // level up.
                            if (!screen.hasChildSignUpOptions()) {
                                screen.getViewModel().selectedFormatId = null
                            }
                            screen.getViewModel().selectedCinemaId = optionId
                            val hasChildOptions = screen.hasChildSignUpOptions()
                            // The id and child flag are sent as a fragment result under RESULT_KEY
                            // on the parent manager. The flag is read after the update above.
                            screen.getParentFragmentManager().setFragmentResult(
                                "com.cytatro.IESignUpOptionsFragment.RESULT_KEY",
                                com.bumptech.glide.c_2.s(
                                    "com.cytatro.IESignUpOptionFragment.OPTION_ID_KEY" to optionId,
                                    "areChildSignUpOptions" to hasChildOptions,
                                ),
                            )
                            // popBackStack only queues its work, so this count is read before
                            // either pop runs. More than two entries cause two pops, otherwise
                            // one: three entries end at one, two end at one.
                            if (screen.getParentFragmentManager().backStackEntryCount > 2) {
                                screen.getParentFragmentManager().popBackStack()
                            }
                            screen.getParentFragmentManager().popBackStack()
                        }
                    }
                }
                Unit
            }
            24 -> {
                val self = target as MapSnapshot
                // Kind 24 defers to the snapshot's validator. The elvis returns true both when
                // there is no validator and when resolve returns null.
                self.validator?.resolve(value) ?: true
            }
            25 -> {
                val self = target as StateCombiner
                // Kind 25 unpacks the Triple by position and returns what combine produces from
                // its three parts.
                val (value1, value2, value3) = value as Triple<*, *, *>
                self.combine(value1, value2, value3)
            }
            26 -> {
                val self = target as SyncCache
                // Kind 26 reads scope, token and values and writes back under self.lock so they
                // stay consistent with each other. state and currentScope must be non-null, or !!
                // throws.
                synchronized(self.lock) {
                    val state = self.state!!
                    val context = state.currentScope!!
                    val cancellationSignal = state.currentToken
                    // When no values exist yet, a new CacheValue is stored both as currentValues
                    // and under the current scope in valuesByScope, so the next call finds it in
                    // currentValues.
                    val loopState = state.currentValues
                        ?: CacheValue().also {
                            state.currentValues = it
                            state.valuesByScope[context] = it
                        }
                    state.update(value, cancellationSignal, context, loopState)
                }
                Unit
            }
            27 -> {
                val self = target as CouponsPresenter
                val error = value as TrinumError
                (self.b as IEBenefitDetailsFragment?)?.hideLoading()
                (self.b as IEBenefitDetailsFragment?)?.showActivityError(error)
                Unit
            }
            28 -> {
                val self = target as IeBenefitsFragment
                val error = value as TrinumError
                // Kind 28 does the same directly on the benefits fragment.
                self.hideLoading()
                self.showActivityError(error)
                Unit
            }
            else -> {
                // Any other kind refreshes the movie detail list. Rows come from the current
                // movie's details, or form an empty list when the movie or its details are null.
                val self = target as BillboardSelectionFragment
                val selected = value as Boolean?
                val movieViewModel =
                    (self.viewModel as LoadingViewModel).loading.value as MovieViewModel?
                val details = movieViewModel?.details
                @Suppress("UNCHECKED_CAST")
                val infoRows: List<MovieInfoItem> =
                    if (details != null) {
                        details.getInfoRows() as List<MovieInfoItem>
                    } else {
                        emptyList()
                    }
                (self.b as MovieUpcomingFragment?)?.let { screen ->
                    val isSelected = selected!!
                    val binding = screen.binding
                    val adapter =
                        if (binding != null) (binding.container as RecyclerView).adapter else null
                    if (adapter is MovieDetailAdapter) {
                        // Rows are loaded only while the adapter is empty. Later calls update only
                        // the selected flag and keep the rows that are already there, and both
                        // paths end with a full notifyDataSetChanged.
                        if (adapter.items.isEmpty()) {
                            adapter.items = infoRows
                            adapter.selected = isSelected
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.selected = isSelected
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                Unit
            }
        }
    }
}
