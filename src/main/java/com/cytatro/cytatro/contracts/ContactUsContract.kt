/*
 * Pairs a presenter with a contact form view and declares a separate view-model contract for the
 * same form. The view reports one error per field: name, email, phone and message. It can also be
 * filled from a ContactUsInputModel.
 */
package com.cytatro.cytatro.contracts

import androidx.lifecycle.LiveData as g0_2

import com.cytatro.cytatro.contracts.base.BaseContract
import com.teldarex.trinum.trinumdal.input.ContactUsInputModel

import java.util.ArrayList

interface ContactUsContract {

    interface Presenter: BaseContract.Presenter<View>

    interface View : BaseContract.View {
        fun showFormReset()
        fun showSubjects(subjectList: List<*>)
        fun showSending()
        fun showSentSuccess()
        fun showTopics(subTopics: ArrayList<*>)
        fun showNameError()
        fun showBranches(branchList: ArrayList<*>)
        fun showEmailError()
        fun showPhoneError()
        fun showMessageError()
        fun fillForm(inputModel: ContactUsInputModel)
    }

    /**
     * Exposes each form field, status, loading, error and success as LiveData, imported under the
     * alias g0_2. All are star-projected, so their element types are not fixed here. inputModel
     * has the same type that fillForm accepts.
     */
    interface ActivityViewModel{
        val subjectLiveData: g0_2<*>
        val topicLiveData: g0_2<*>
        val nameLiveData: g0_2<*>
        val emailLiveData: g0_2<*>
        val phoneLiveData: g0_2<*>
        val messageLiveData: g0_2<*>
        fun resetForm()
        val statusLiveData: g0_2<*>
        val loadingLiveData: g0_2<*>
        val inputModel: ContactUsInputModel
        val errorLiveData: g0_2<*>
        val successLiveData: g0_2<*>
    }
}
