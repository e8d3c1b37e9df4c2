/*
 * Hosts the card entry form: it links each CardInputField to its text box, attaches watchers,
 * focus handling and button listeners, then builds a CreditCardInputPresenter around a
 * CreditCardInputViewModel and observes four of that model's LiveData values for the activity's
 * lifetime. Validation runs when a field loses focus, reads current values from the view model
 * through the presenter and toggles that field's error view. finishWithCard returns the result to
 * the caller, and onDestroy clears the presenter's view reference.
 */
package com.cytatro.cytatro.views.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import contracts.CreditCardInputView
import databinding.ActivityCreditCardInputBinding
import databinding.OverlayBinding
import forms.CardInputField
import java.util.Arrays
import listeners.CardTextWatcher
import listeners.CreditCardClickListener
import models.CreditCard
import app.ui.util.FunctionObserver
import presenters.CreditCardInputPresenter
import presenters.ViewUpdateCallback
import screens.BaseActivity
import app.views.ViewUtils
import validation.CardInputFilter
import validation.CardValidator
import viewmodels.CreditCardInputViewModel

class CreditCardInputActivity : BaseActivity(), CreditCardInputView, View.OnFocusChangeListener {
    lateinit var presenter: CreditCardInputPresenter

    /**
     * Filled once in onCreate with one entry per CardInputField; onFocusChange searches it by
     * value to learn which field a view belongs to.
     */
    lateinit var cardInputsViews: Map<CardInputField, AppCompatEditText>

    /**
     * Inflated on first access, so getBinding returns the same binding object every time.
     */
    val bindingLazy: Lazy<ActivityCreditCardInputBinding> = lazy { ActivityCreditCardInputBinding.inflate(layoutInflater) }

    companion object {
        val randomOffset = (Math.random() * 100).toInt()

        val cardDateFormats = mapOf(
            Pair(4, "MMyy"),
            Pair(6, "MMyyyy")
        )
    }

    final override fun getOverlayBinding(): OverlayBinding? = null

    fun getBinding(): ActivityCreditCardInputBinding {
        return this.bindingLazy.value
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(getBinding().root)
        val inputs = HashMap<CardInputField, AppCompatEditText>()
        val binding = getBinding()
        val values = CardInputField.values()
        // The ordinal switch ties enum order to views: constants 0 to 3 must stay declared as
        // name, CVV, expiration, number, and any fifth constant throws here.
        for (attr in values) {
            val input =
                when (attr.ordinal) {
                    0 -> binding.nameInput
                    1 -> binding.cvvInput
                    2 -> binding.expirationInput
                    3 -> binding.numberInput
                    else -> throw NoWhenBranchMatchedException()
                }
            inputs.put(attr, input)
        }
        this.cardInputsViews = inputs.toMap()

        binding.primaryButton.setOnClickListener(CreditCardClickListener(this, 0))
        binding.secondaryButton.setOnClickListener(CreditCardClickListener(this, 1))

        ViewUtils.hide(binding.header.actionButton as ImageButton)

        for (entry in this.cardInputsViews.entries) {
            val text = entry.value
            if (text == binding.expirationInput) {
                val filter = CardInputFilter

                // Only the expiration field gets CardInputFilter, and the contains check stops it
                // being added a second time.
                if (!text.getFilters().contains(filter)) {
                    val filterArr = text.getFilters()
                    // copyOf returns an array one slot longer whose last slot stays null until the
                    // filter is put there, so the existing filters keep their order ahead of it.
                    val addErrorFilter = Arrays.copyOf(filterArr, filterArr.size + 1)
                    addErrorFilter[filterArr.size] = filter
                    text.setFilters(addErrorFilter as Array<InputFilter>)
                }
            }
            // Each watcher is built with its own field's map entry, while all fields share this
            // activity as focus listener.
            val watcher = CardTextWatcher(0, this, entry)
            text.addTextChangedListener(watcher)
            text.setOnFocusChangeListener(this)
        }
        val newPresenter = CreditCardInputPresenter(0, this)
        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val s = CreditCardInputViewModel::class.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This key string is the one ViewModelProvider builds for get(Class), so the lookup
        // returns the instance held in the activity's ViewModelStore, which outlives configuration
        // changes.
        val viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + s, CreditCardInputViewModel::class.java)
        newPresenter.viewModel = viewModel
        // Observers are registered only when the presenter holds a view; that view is cast to
        // BaseActivity and used as lifecycle owner, so they are removed when it is destroyed.
        val view = newPresenter.view as CreditCardInputView?
        if (view != null) {
            val nameData = viewModel.cardHolderName
            val activity = (view as BaseActivity)
            // Each of the four LiveData values gets a ViewUpdateCallback with its own index, 0 to
            // 3, wrapping the same view.
            nameData.observe(activity, FunctionObserver(5, ViewUpdateCallback(view, 0)))
            val numberData = viewModel.cardNumber
            numberData.observe(activity, FunctionObserver(5, ViewUpdateCallback(view, 1)))
            val statusData = viewModel.status
            statusData.observe(activity, FunctionObserver(5, ViewUpdateCallback(view, 2)))
            val cardData = viewModel.creditCard
            cardData.observe(activity, FunctionObserver(5, ViewUpdateCallback(view, 3)))
        }
        // Assigned last, so presenter stays uninitialized if anything above throws; onDestroy
        // checks for that.
        this.presenter = newPresenter
    }

    /**
     * Sends the card back as RESULT_OK, or RESULT_CANCELED with an empty Intent when card is null,
     * then closes the activity.
     */
    fun finishWithCard(
        card: CreditCard?
    ) {
        if (card != null) {
            // The caller reads the card from the "credit_card" extra.
            setResult(Activity.RESULT_OK, Intent().putExtra("credit_card", card))
        } else {
            setResult(Activity.RESULT_CANCELED, Intent())
        }
        finish()
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Guards against an onCreate that failed early; clearing the view drops the presenter's
        // reference to this destroyed activity.
        if (this::presenter.isInitialized) {
            presenter.view = null
        }
    }

    final override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Validation runs only when a field loses focus; gaining focus changes nothing.
        if (!hasFocus) {
            var entry: Map.Entry<CardInputField, AppCompatEditText>? = null
            for (item in cardInputsViews.entries) {
                if (item.value == view) {
                    entry = item
                    break
                }
            }
            // Views not found among cardInputsViews are ignored.
            if (entry == null) return
            val key = entry.key
            var hasName = true
            when (key.ordinal) {
                // A null, empty or whitespace-only holder name in the view model shows nameError;
                // any other name hides it.
                0 -> {
                    val presenter = this.presenter
                    val inputView = presenter.view as CreditCardInputView?
                    if (inputView != null) {
                        val viewModel = presenter.viewModel as CreditCardInputViewModel
                        val sequence = viewModel.cardHolderName.value as CharSequence?
                        if (sequence == null || sequence.isBlank()) {
                            hasName = false
                        }
                        if (!hasName) {
                            ViewUtils.show((inputView as CreditCardInputActivity).getBinding().nameError)
                            return
                        }
                        ViewUtils.hide((inputView as CreditCardInputActivity).getBinding().nameError)
                        return
                    } else {
                        return
                    }
                }
                1 -> {
                    val presenter = this.presenter
                    val viewModel = presenter.viewModel as CreditCardInputViewModel
                    val inputView = presenter.view as CreditCardInputView?
                    if (inputView != null) {
                        // The CVV is judged against the card type worked out from the current
                        // number, with a null number passed as an empty string.
                        val cvv = viewModel.cvv.value as String?
                        val cardNumber = viewModel.cardNumber.value as String?
                        val isValidCCV = CardValidator.isValidCvv(cvv, CardValidator.getCardType(cardNumber ?: "", false))
                        val activity = inputView as CreditCardInputActivity
                        if (!isValidCCV) ViewUtils.show(activity.getBinding().cvvError) else ViewUtils.hide(activity.getBinding().cvvError)
                    }
                    return
                }
                2 -> {
                    val presenter = this.presenter
                    val viewModel = presenter.viewModel as CreditCardInputViewModel
                    // Expiration is read from the combined creditCard value, not the field text;
                    // while that value is null the error view keeps its current state.
                    val card = viewModel.creditCard.value as CreditCard?
                    if (card != null) {
                        val inputView = presenter.view as CreditCardInputView?
                        if (inputView != null) {
                            val isValidMonth = CardValidator.isValidExpiration(card.expirationMonth, card.expirationYear)
                            val activity2 = inputView as CreditCardInputActivity
                            if (!isValidMonth) ViewUtils.show(activity2.getBinding().expirationError) else ViewUtils.hide(activity2.getBinding().expirationError)
                        }
                    }
                    return
                }
                3 -> {
                    val presenter = this.presenter
                    val viewModel = presenter.viewModel as CreditCardInputViewModel
                    val inputView = presenter.view as CreditCardInputView?
                    if (inputView != null) {
                        val cardNumber = viewModel.cardNumber.value as String?
                        var isValid: Boolean = CardValidator.isValidCardNumber(cardNumber)
                        val binding4 = (inputView as CreditCardInputActivity).getBinding()
                        if (!isValid) ViewUtils.show(binding4.numberError) else ViewUtils.hide(binding4.numberError)
                    }
                    return
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
