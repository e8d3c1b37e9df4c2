/*
 * TextWatcher with empty before/after defaults, so implementers need only override onTextChanged.
 */
package com.cytatro.cytatro.views.others

import android.text.Editable
import android.text.TextWatcher

interface CustomTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
