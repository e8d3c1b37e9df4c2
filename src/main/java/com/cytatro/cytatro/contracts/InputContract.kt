/*
 * Pairs a presenter with a view around one text input. The view covers hint, text, error, focus,
 * keyboard, dialog, loading and input type.
 */
package com.cytatro.cytatro.contracts

import com.cytatro.cytatro.contracts.base.BaseContract

import app.models.InputField as InputType

interface InputContract {

    interface Presenter: BaseContract.Presenter<View>

    interface View : BaseContract.View {
        /**
         * inputValue, inputHint and inputText are three separate read-only strings, and this
         * contract does not tie them to one another.
         */
        val inputValue: String
        fun setHint(hint: String)
        fun showInputError()
        fun hideInputError()
        fun focusInput()
        fun setInputText(text: String)
        fun clearInput()
        val inputHint: String
        fun showInputKeyboard()
        fun hideInputKeyboard()
        fun showInputDialog(title: String, message: String)
        fun showInputLoading()
        /**
         * The type is the imported InputField under the alias InputType, and null is allowed.
         */
        fun showInputType(inputType: InputType?)
        val inputText: String
    }
}
