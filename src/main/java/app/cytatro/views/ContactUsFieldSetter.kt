/*
 * Writes typed text into one field of the contact form's view model, chosen by the mode given at
 * construction: 0 is email, 1 is extra, 2 is subject, 3 is company, 4 is name, and any other value
 * is phone. Nothing is written while the activity has no presenter.
 */
package app.cytatro.views

import com.cytatro.cytatro.views.activities.ContactUsActivity

class ContactUsFieldSetter(private val activity : ContactUsActivity, private val mode: Int) : Function1<String, Unit> {
    override fun invoke(text: String) {
        when(mode) {
            0 -> {
                activity.presenter?.run {
                    viewModel.email.setValue(text)
                }
            }

            1 -> {
                activity.presenter?.run {
                    viewModel.extra.setValue(text)
                }
            }

            2 -> {
                activity.presenter?.run {
                    viewModel.subject.setValue(text)
                }
            }

            3 -> {
                activity.presenter?.run {
                    viewModel.company.setValue(text)
                }
            }

            4 -> {
                activity.presenter?.run {
                    viewModel.name.setValue(text)
                }
            }

            else -> {
                activity.presenter?.run {
                    viewModel.phone.setValue(text)
                }
            }
        }
    }
}
