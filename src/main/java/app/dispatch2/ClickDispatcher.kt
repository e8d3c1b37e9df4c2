/*
 * Routes view clicks to one of many screens through a single OnClickListener. The constructor
 * pairs a target object with an integer id, and onClick casts the target to the type that id
 * expects before running that screen's action. Most branches only pop a back stack, forward a back
 * press or call one method on the target. The longer ones read LiveData from a presenter's view
 * model, write preferences or view model state, and start activities or build a dialog. Ids 0 to
 * 28 have their own branches, and any other id treats the target as a MessageFragment.
 */
package app.dispatch2

import app.dispatch.LoaderException
import app.popup.IePopupDialogFragment
import app.models.DialogClickListener
import app.models.CheckoutPaymentMethod
import app.models.InputField
import app.models.InputSource
import app.dispatch4.StringUtils
import app.dispatch5.PasswordField
import app.dispatch5.PromptView
import app.dispatch5.SearchFieldHolder
import app.loop.LoopInscriptionOptionsFragment
import app.register.LoopRegisterOptionsFragment
import app.register.RegisterFragment
import app.tutorial.BaseTutorialFragment
import app.ui.util.TransitionType
import app.ui.views.BaseActivity
import app.ui.views.NavigationTarget
import app.ui4.MovieDetailAdapter
import app.cinema.model.AccountItem
import app.cinema.model.AreaViewModel
import app.cinema.model.CandyCartItem
import app.cinema.model.MasterpassViewModel
import app.cinema.model.MovieCardViewModel
import app.cinema.model.MovieViewModel
import app.cinema.model.ProcedureOptionViewModel
import app.cinema.model.StateViewModel
import app.cinema.ui.PinVerificationPresenter
import app.cinema.ui.ResultCallback
import app.cinema.ui.SelectAreaByMapPresenter
import app.cinema.ui.SplashPresenter
import app.viewmodel2.CheckoutViewModel
import app.viewmodel2.FormViewModel
import app.screens.BillboardFragment
import app.screens.CandyBarDetailFragment
import app.screens.FullscreenImageFragment
import app.screens.IEBenefitDetailsFragment
import app.screens.IeBenefitsFragment
import app.screens.InputFragment
import app.screens.MessageFragment
import app.screens.AugmentedRealityCameraFragment
import app.databinding.BillboardFragmentBinding
import app.databinding.CandyOptionBinding
import app.user.MeListener
import app.user.PreferencesStore
import app.billing.attachFragment
import app.cinema.views.MovieUpcomingView as MovieUpcomingActivityHolder
import profile.NipGenerationFragment
import app.webdialog.ConfirmDialog
import app.help.HelpFragment
import app.utils.LiveDataUtils
import com.cytatro.R
import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity
import com.cytatro.cytatro.views.activities.CheckoutActivity
import com.cytatro.cytatro.views.activities.MainActivity
import com.cytatro.cytatro.views.activities.MovieUpcomingActivity
import com.cytatro.cytatro.views.activities.SelectAreaByMapActivity
import com.cytatro.cytatro.views.activities.SplashActivity
import com.cytatro.cytatro.views.activities.TrailerPlayerActivity
import com.teldarex.trinum.trinumdal.input.PutMeInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.stripe.android.view.CardBrandView
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import io.sentry.t3_2

/**
 * Target and id are fixed at construction, so one instance performs the same action on every click
 * of its view; each branch casts without checking, so a target that does not match its id throws
 * ClassCastException on the first click.
 */
public class ClickDispatcher(val target: Any, val clickId: Int) : View.OnClickListener {
    /**
     * The clicked view passed in is used only by branch 18, which disables it, and branch 20,
     * which takes its context; branches 5 and 6 declare their own local named view.
     */
    public override fun onClick(view: View) {
        // Only branch 17 assigns this, carrying the state read from the map presenter into the
        // preference writes that follow it.
        var newState: StateViewModel? = null
        when (clickId) {
            // The click goes through the activity's back-press dispatcher, so any registered
            // callbacks run before the default back action.
            0 -> {
                (target as BillboardFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                val fragment = target as IePopupDialogFragment
                // A null listener makes the click do nothing; otherwise the listener receives the
                // dialog's trigger together with whether its last item is checked.
                val l = fragment.listener
                l?.notifyCurrentFragment(fragment.popupTrigger, fragment.isLastItemChecked())
            }
            2 -> {
                val dialog = target as com.google.android.material.datepicker.n_2
                dialog.D0()
            }
            3 -> {
                val fragment = target as NipGenerationFragment
                val presenter = fragment.presenter
                if (presenter != null) {
                    // A null nip value is replaced before the length check; a valid length submits
                    // the update, and any other length only updates the error display.
                    val nipValue = (presenter.state as FormViewModel).nip.value as String? ?: ""
                    if (PinVerificationPresenter.isValidNipLength(nipValue)) {
                        presenter.submitNipUpdate()
                    } else {
                        presenter.updateErrorVisibility()
                    }
                }
            }
            4 -> {
                val fragment = target as SearchFieldHolder
                val input = fragment.editText
                // With no edit text attached nothing happens; otherwise the text is cleared first
                // and refresh then runs against the emptied field.
                if (input != null) {
                    input.text?.clear()
                    fragment.refresh()
                }
            }
            5 -> {
                val view = target as PromptView
                view.onButtonClick()
            }
            6 -> {
                val view = target as PasswordField
                val editText = view.input
                if (editText != null) {
                    // The cursor position is saved before the swap so it can be put back
                    // afterwards, e.g. a cursor at 5 in a masked field is set back to 5 once the
                    // text shows in plain form.
                    val currentPosition = editText.selectionEnd
                    // Toggles the mask: a field using a PasswordTransformationMethod gets a null
                    // method and shows its text, and any other field becomes masked.
                    if (view.input?.transformationMethod is PasswordTransformationMethod) {
                        view.input!!.transformationMethod = null
                    } else {
                        view.input!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // TextView reports a negative selectionEnd when there is no selection, and
                    // setSelection would reject that, so the restore is skipped in that case.
                    if (currentPosition >= 0) {
                        view.input!!.setSelection(currentPosition)
                    }
                    view.refresh()
                }
            }
            7 -> {
                val fragment = target as LoopInscriptionOptionsFragment
                // Pops the top entry of the manager that holds this fragment, which returns to the
                // previous screen when the fragment was added to the back stack.
                fragment.parentFragmentManager.popBackStack()
            }
            8 -> {
                val fragment = target as LoopRegisterOptionsFragment
                fragment.parentFragmentManager.popBackStack()
            }
            9 -> {
                val fragment = target as RegisterFragment
                // Does nothing while the fragment has no activity.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            10 -> {
                val fragment = target as ConfirmDialog
                fragment.cancel()
            }
            11 -> {
                val fragment = target as BaseTutorialFragment
                fragment.mPresenter.markTutorialShown()
            }
            12 -> {
                val fragment = target as HelpFragment
                fragment.onActionClick()
            }
            13 -> {
                val view = target as CardBrandView
                val popupWindow = view.c
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                } else {
                    popupWindow.show()
                }
            }
            14 -> {
                val activity = target as BillboardByCinemaMapActivity
                // The area picker opens only when no fragment is on the back stack.
                if (activity.supportFragmentManager.backStackEntryCount == 0) {
                    val intent = Intent(activity, SelectAreaByMapActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                }
            }
            15 -> {
                val activity = target as MainActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
            16 -> {
                val activity = target as MovieUpcomingActivity
                val presenter = activity.presenter
                if (presenter != null) {
                    // Every step of this chain is null-checked, and a null at any step ends the
                    // click with no feedback; the trailer logic runs only when the movie view
                    // model, its details text and the cast holder are all present.
                    val viewModel = presenter.viewModel.loading.value as MovieViewModel?
                    if (viewModel != null) {
                        val trailerUrl = viewModel.details?.subtitle
                        if (trailerUrl != null) {
                            val contextHolder = presenter.b as MovieUpcomingActivityHolder?
                            if (contextHolder != null) {
                                val host = contextHolder as MovieUpcomingActivity
                                // A blank value shows a short toast instead of opening the player,
                                // so the player activity only ever receives non-blank text under
                                // the movie_url_trailer extra.
                                if (StringUtils.isBlank(trailerUrl)) {
                                    Toast.makeText(host, R.string.no_trailer, Toast.LENGTH_SHORT).show()
                                } else {
                                    val trailerIntent = Intent(host, TrailerPlayerActivity::class.java)
                                    trailerIntent.putExtra("movie_url_trailer", trailerUrl)
                                    trailerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    host.startActivity(trailerIntent)
                                }
                            }
                        }
                    }
                }
            }
            17 -> {
                val activity = target as SelectAreaByMapActivity
                val presenter = activity.getPresenter() as SelectAreaByMapPresenter
                // When a state is selected, its name is stored through setTitleByMap and its id
                // under PREF_STATE_ID_BY_MAP, written with apply so the disk write happens
                // asynchronously; with no state, or no preferences or editor, nothing is written
                // for the state.
                newState = presenter.viewModel.fourthState.value as StateViewModel?
                if (newState != null) {
                    PreferencesStore.setTitleByMap(newState.name ?: "")
                    val stateId = newState.id as String
                    val preferences = PreferencesStore.preferences
                    if (preferences != null) {
                        val editor = preferences.edit()
                        if (editor != null) {
                            editor.putString("PREF_STATE_ID_BY_MAP", stateId)
                            editor.apply()
                        }
                    }
                }
                // The area step runs whether or not a state was selected. A state id of ALL_MEXICO
                // empties the stored area id; otherwise an area id of ALL_STATE also empties it,
                // and any other selected area overwrites the title with the area name and stores
                // its id. The title therefore ends as the area name when a specific area is chosen
                // and as the state name otherwise.
                val selectedAreaLiveData = presenter.viewModel.fifthState
                val lastState = presenter.viewModel.fourthState.value as StateViewModel?
                if (lastState?.id as String? == "ALL_MEXICO") {
                    PreferencesStore.setAreaIdByMap("")
                } else {
                    val selectedArea = selectedAreaLiveData.value as AreaViewModel?
                    val areaKey = selectedArea?.id as String?
                    if (areaKey == "ALL_STATE") {
                        PreferencesStore.setAreaIdByMap("")
                    } else {
                        val area = selectedAreaLiveData.value as AreaViewModel?
                        if (area != null) {
                            PreferencesStore.setTitleByMap(area.name ?: "")
                            PreferencesStore.setAreaIdByMap(area.id as String)
                        }
                    }
                }
                // Once the preferences are written, the billboard map activity is started with
                // CLEAR_TOP, so an existing instance in the task comes forward with the activities
                // above it removed; this picker then finishes whether or not that start happened.
                val navHolder = presenter.b
                if (navHolder != null) {
                    val fragmentHost = navHolder as BaseActivity
                    val nextIntent = Intent(fragmentHost, BillboardByCinemaMapActivity::class.java)
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    fragmentHost.startActivity(nextIntent)
                }
                activity.finish()
            }
            18 -> {
                val activity = target as SplashActivity
                Log.i("MOVIEAPP", "button start!")
                // Clickability is turned off before routing, so further taps on this view are not
                // handled as clicks while the route proceeds.
                view.isClickable = false
                val presenter = activity.presenter as SplashPresenter
                presenter.routeFromIntent()
            }
            19 -> {
                val fragment = target as CandyOptionBinding
                // The page indicator is cast to an edit text and its text is cleared in place; a
                // null text is skipped.
                val input = (fragment.pageIndicator as AppCompatEditText).text
                input?.clear()
            }
            20 -> {
                val viewModel = target as ProcedureOptionViewModel
                // Opens the option's terms URL with the context of the view that was clicked.
                LiveDataUtils.openUrl(view.context, viewModel.termsUrl)
            }
            21 -> {
                val adapter = target as MovieDetailAdapter
                val host = adapter.activity
                val presenter = host.presenter
                if (presenter != null) {
                    val holder = presenter.b as MovieUpcomingActivityHolder?
                    if (holder != null) {
                        val viewModel = presenter.viewModel
                        // The Boolean in the error LiveData decides the dialog: true shows the
                        // delete-alarm message and disables the schedule button, false shows the
                        // set-alarm message and enables it, and a null value shows no dialog at
                        // all.
                        val b = viewModel.error.value as Boolean?
                        if (b != null) {
                            val boolValue: Boolean = b
                            val cb = cr.e_2(presenter, 2, boolValue)
                            val r1 = t3_2(29, cb, holder, false)
                            val hostActivity = holder as MovieUpcomingActivity
                            val builder = AlertDialog.Builder(hostActivity)
                            val layoutInflater = LayoutInflater.from(hostActivity)
                            val layoutId = R.layout.fragment_custom_dialog
                            // Inflated with a null parent, so the layout's root parameters are not
                            // applied; the window background is made transparent further down so
                            // only the custom layout is visible.
                            val customDialogView = layoutInflater.inflate(layoutId, null)

                            val buttonImageView = customDialogView.findViewById<ImageButton>(R.id.button_schedule_premiere)
                            val messageTextView = customDialogView.findViewById<TextView>(R.id.message)
                            val titleTextView = customDialogView.findViewById<TextView>(R.id.title_message)
                            // INVISIBLE hides the title while keeping the space it takes up in the
                            // layout.
                            titleTextView?.visibility = View.INVISIBLE
                            val buttonNativeYes = customDialogView.findViewById<TextView>(R.id.ok_button)
                            buttonNativeYes?.text = hostActivity.getText(R.string.confirm_text)
                            val buttonNativeNo = customDialogView.findViewById<TextView>(R.id.cancel_button)
                            buttonNativeNo?.text = hostActivity.getText(R.string.cancel_text)
                            if (boolValue) {
                                messageTextView?.text = hostActivity.getText(R.string.message_delete_movie_upcoming_alarm)
                            } else {
                                messageTextView?.text = hostActivity.getText(R.string.message_set_movie_upcoming_alarm)
                            }
                            buttonImageView?.visibility = View.VISIBLE
                            buttonImageView?.isEnabled = !boolValue
                            builder.setView(customDialogView)
                            val dialog = builder.create()

                            // Both buttons share the same r1 and dialog and differ only in the
                            // index, 0 for the confirm button and 1 for the cancel button.
                            customDialogView.findViewById<View>(R.id.ok_button).setOnClickListener(DialogClickListener(r1, dialog, 0))
                            customDialogView.findViewById<View>(R.id.cancel_button).setOnClickListener(DialogClickListener(r1, dialog, 1))
                            dialog.window?.setBackgroundDrawable(hostActivity.getDrawable(R.color.transparent))
                            // Touches outside the dialog do not dismiss it.
                            dialog.setCanceledOnTouchOutside(false)
                            dialog.show()
                        }
                    }
                }
            }
            22 -> {
                val fragment = target as AugmentedRealityCameraFragment
                fragment.parentFragmentManager.popBackStack()
            }
            23 -> {
                val fragment = target as BillboardFragmentBinding
                val input = fragment.edittextHomeFilter.text
                input?.clear()
            }
            24 -> {
                val fragment = target as CandyBarDetailFragment
                val presenter = fragment.presenter
                if (presenter != null) {
                    val host = presenter.b as CandyBarDetailFragment?
                    if (host != null) {
                        // Only a cart item whose selection is complete is saved; otherwise the
                        // click does nothing and the detail screen stays open.
                        val item = host.candyBarViewModel.paymentC.value as CandyCartItem?
                        if (item != null && item.selectionState.isComplete()) {
                            val checkoutExtras = host.checkoutViewModel.extrasLive.value as List<CandyCartItem>?
                            val list = (checkoutExtras ?: emptyList()).toMutableList()
                            // Items are matched by id: a match is replaced at its position and an
                            // unknown id is appended, e.g. extras [A, B] with an edited B become
                            // [A, B'], while a new C gives [A, B, C].
                            var existingIndex = -1
                            for (i in list.indices) {
                                if (list[i].id == item.id) {
                                    existingIndex = i
                                    break
                                }
                            }
                            if (existingIndex != -1) {
                                list[existingIndex] = item
                            } else {
                                list.add(item)
                            }
                            // A new list is assigned instead of editing the old one, so the
                            // LiveData emits a fresh value to its observers before the detail
                            // screen is popped.
                            host.checkoutViewModel.extrasLive.value = list.toList()
                            host.parentFragmentManager.popBackStack()
                        }
                    }
                }
            }
            25 -> {
                val fragment = target as IEBenefitDetailsFragment
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            26 -> {
                val fragment = target as IeBenefitsFragment
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            27 -> {
                val fragment = target as FullscreenImageFragment
                fragment.parentFragmentManager.popBackStack()
            }
            28 -> {
                val fragment = target as InputFragment
                val presenter = fragment.presenter
                if (presenter != null) {
                    // The state names the field being edited and the extra names where the value
                    // goes; if the holder is null the whole store step is skipped, but the
                    // keyboard is still hidden at the end.
                    val fieldId = presenter.state as InputField
                    val holder = presenter.b as InputFragment?
                    if (holder != null) {
                        // The ordinal of the input source picks the screen that receives the entered text,
                        // the ordinal of the field picks the value it is stored in
                        when ((presenter.extra as InputSource).ordinal) {
                            0 -> run profile@{
                                val owner = holder.getBaseActivity()
                                val store = owner.viewModelStore
                                val factory = owner.defaultViewModelProviderFactory
                                // The view model is fetched from the activity's store under the
                                // key form that ViewModelProvider's default get uses, so this
                                // returns the FormViewModel already held in that store, if there
                                // is one, rather than a separate one.
                                val vmProvider = ViewModelProvider(store, factory, owner.defaultViewModelCreationExtras)
                                val vmClass = FormViewModel::class
                                val vmName = vmClass.qualifiedName
                                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                                val vm = vmProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + vmName, vmClass.java) as FormViewModel
                                val accountLive = vm.account
                                val account = accountLive.value as AccountItem?

                                if (account != null) {
                                    // Ordinals 0 and 5 to 11 change nothing but still reach the
                                    // save below. 1 sets the phone, 2 and 3 set title and first
                                    // name from the two inputs, and 4 verifies the number and
                                    // leaves the profile block without saving. Any other ordinal
                                    // throws LoaderException(13).
                                    when (fieldId.ordinal) {
                                        0, 5, 6, 7, 8, 9, 10, 11 -> {
                                        }
                                        1 -> {
                                            account.phone = holder.getTextInput()
                                        }
                                        2, 3 -> {
                                            account.title = holder.getTextInput()
                                            account.firstName = holder.getSecondaryInput()
                                        }
                                        4 -> {
                                            presenter.verifyPhone(holder.getNumberInput(), null)
                                            return@profile
                                        }
                                        else -> throw LoaderException(13)
                                    }
                                }

                                // The account was edited in place, so this notification is what
                                // makes observers see the new field values; it also runs when the
                                // account was null, and the null check below then skips the save.
                                LiveDataUtils.notifyChanged(accountLive)
                                val updatedAccount = accountLive.value as AccountItem?
                                if (updatedAccount != null) {
                                    // The request copies the account fields and passes null in the
                                    // fourth position. The loading state is shown before the call,
                                    // and the callbacks built with 0 and 1 go to MeListener as its
                                    // success and error handlers.
                                    val inputModel = PutMeInputModel(
                                        updatedAccount.title, updatedAccount.firstName, updatedAccount.phone, null,
                                        updatedAccount.nickname, updatedAccount.email, updatedAccount.middleName,
                                        updatedAccount.locale, updatedAccount.subscribed, updatedAccount.active
                                    )
                                    holder.showLoading(null)
                                    val successCallback = ResultCallback(presenter, 0)
                                    val errorCallback = ResultCallback(presenter, 1)
                                    val meListener = MeListener(successCallback, errorCallback)
                                    UserManager.instance.putMe(inputModel, meListener)
                                }
                            }
                            1 -> {
                                val owner = holder.getBaseActivity()
                                val store = owner.viewModelStore
                                val factory = owner.defaultViewModelProviderFactory
                                val vmProvider = ViewModelProvider(store, factory, owner.defaultViewModelCreationExtras)
                                val vmClass = CheckoutViewModel::class
                                val vmName = vmClass.qualifiedName
                                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                                val vm = vmProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + vmName, vmClass.java) as CheckoutViewModel
                                val discountLive = vm.discountLive

                                // Each handled ordinal stores the input in one checkout LiveData,
                                // while 0 and 2 to 4 store nothing and any ordinal above 11
                                // throws; unlike the profile branch, every handled ordinal closes
                                // the input afterwards.
                                when (fieldId.ordinal) {
                                    0, 2, 3, 4 -> {
                                    }
                                    11 -> {
                                        // The authorisation PIN the purchase was refused for goes with the next one.
                                        vm.captchaLive.value = holder.getNumberInput()
                                    }
                                    1 -> {
                                        vm.promoLive.value = holder.getTextInput()
                                    }
                                    5 -> {
                                        vm.errorLive.value = holder.getNumberInput()
                                    }
                                    6, 7 -> {
                                        // The moviecard entry takes the number input as its code
                                        // and the text input as its nip, and choosing it also
                                        // switches the payment method to MOVIECARD.
                                        val mpTicket = MovieCardViewModel()
                                        mpTicket.code = null
                                        mpTicket.nip = null
                                        mpTicket.code = holder.getNumberInput()
                                        mpTicket.nip = holder.getTextInput()
                                        vm.confirmLive.value = mpTicket
                                        discountLive.value = CheckoutPaymentMethod.MOVIECARD
                                    }
                                    8 -> {
                                        vm.mealsLive.value = holder.getNumberInput()
                                    }
                                    9 -> {
                                        // The CVV is written onto the current purchase object in
                                        // place without reassigning the LiveData, and the method
                                        // becomes MASTERPASS even when there is no purchase.
                                        val purchase = vm.seatPickLive.value as MasterpassViewModel?
                                        if (purchase != null) {
                                            purchase.mpCVV = holder.getNumberInput()
                                        }
                                        discountLive.value = CheckoutPaymentMethod.MASTERPASS
                                    }
                                    10 -> {
                                        vm.selectedSeatsLive.value = holder.getNumberInput()
                                    }
                                    else -> throw LoaderException(13)
                                }
                                holder.closeInput()
                            }
                            // For these sources the number input goes back in a bundle under the
                            // result key to whichever fragment listens for the request key on the
                            // parent manager, and then the input closes.
                            2, 3, 4, 5, 6 -> {
                                val text = holder.getNumberInput()
                                val result = Bundle()
                                result.putString("com.cytatro.InputFragment.RESULT_KEY", text)
                                holder.parentFragmentManager.setFragmentResult("com.cytatro.InputFragment.REQUEST_KEY", result)
                                holder.closeInput()
                            }
                            else -> throw LoaderException(13)
                        }
                    }
                }
                // Runs whether or not a presenter or holder was found, but is skipped when a
                // branch above throws.
                LiveDataUtils.hideKeyboard(fragment)
            }
            else -> {
                val fragment = target as MessageFragment
                // Inside a CheckoutActivity the message fragment is attached to that activity's
                // manager with a fade-in; anywhere else the main activity opens on the profile
                // screen with NEW_TASK and CLEAR_TOP.
                if (fragment.activity is CheckoutActivity) {
                    val activity = fragment.activity
                    val fragmentManager = activity?.supportFragmentManager
                    attachFragment(fragmentManager, fragment, TransitionType.FADE_IN)
                } else {
                    val context = fragment.requireContext()
                    val profileIntent = MainActivity.newIntent(context, NavigationTarget.PROFILE, null, false)
                    profileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    profileIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(profileIntent)
                }
            }
        }
    }
}
