/*
 * In mode 0, checks seven fields of the registration view model, sets an error label for each,
 * and, if all pass, shows loading and posts a payment request built by the presenter through
 * UserManager. The presenter's b is cast to LoopRegistrationFragment again before each label
 * update and each loading call, and that step is skipped when it or its binding is null. The
 * callback sent with the request is a StripeUserPresenter when the selected item has a positive
 * price, and a LoopUserPresenter otherwise. Any other mode only asks the presenter to show the
 * birthday picker.
 */
package app.loop;

import android.view.View;

import com.teldarex.trinum.trinumdal.input.PostLoopPaymentInputModel;
import com.teldarex.trinum.trinumdal.managers.UserManager;

import app.cinema.model.ProcedureOptionViewModel;
import app.cinema2.LoopRegistrationPresenter;
import app.cinema2.LoopUserPresenter;
import app.cinema2.StripeUserPresenter;
import app.databinding.LayoutBinding;
import app.text.SpannableUtils;
import app.ui.views.ActivityDelegateFragment;
import app.viewmodel2.ProductGroupViewModel;
import app.viewutil.ViewVisibility;

public final class PaymentSubmitClickListener implements View.OnClickListener {
    // 0: validate the form and start the payment, otherwise: open the birthday picker
    public final int mode;
    public final LoopRegistrationFragment fragment;

    public PaymentSubmitClickListener(LoopRegistrationFragment loopRegistrationFragment, int i) {
        this.mode = i;
        this.fragment = loopRegistrationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // The whole validation depends on presenter.b being non-null when the click
                // arrives; otherwise the click does nothing.
                final LoopRegistrationPresenter presenter = (LoopRegistrationPresenter) this.fragment.getPresenter();
                final LoopRegistrationFragment registrationView = (LoopRegistrationFragment) presenter.b;
                if (registrationView != null) {
                    final ProductGroupViewModel viewModel = registrationView.getRegistrationViewModel();
                    LoopRegistrationFragment current;

                    final String name = viewModel.name;
                    // A null name, or one for which bu.o_2.d0 returns true, counts as an error.
                    // The same test is applied to code, label, imageUrl and groupName.
                    final boolean nameError = name == null || bu.o_2.d0(name);
                    // b is read again here rather than reusing registrationView, so each label
                    // update checks for null on its own.
                    current = (LoopRegistrationFragment) presenter.b;
                    if (current != null) {
                        final LayoutBinding binding = current.binding;
                        if (binding != null) {
                            // The error flag goes to setVisible on every click, whether it is true
                            // or false, so each label follows the field's current value and not
                            // only its first failure.
                            ViewVisibility.setVisible(binding.firstNameErrorText, nameError);
                        }
                    }

                    final String code = viewModel.code;
                    final boolean codeError = code == null || bu.o_2.d0(code);
                    current = (LoopRegistrationFragment) presenter.b;
                    if (current != null) {
                        final LayoutBinding binding = current.binding;
                        if (binding != null) {
                            ViewVisibility.setVisible(binding.motherLastNameErrorText, codeError);
                        }
                    }

                    final String label = viewModel.label;
                    final boolean labelError = label == null || bu.o_2.d0(label);
                    current = (LoopRegistrationFragment) presenter.b;
                    if (current != null) {
                        final LayoutBinding binding = current.binding;
                        if (binding != null) {
                            ViewVisibility.setVisible(binding.lastNameErrorText, labelError);
                        }
                    }

                    // This flag is a validity, not an error, so it is negated for the phone label
                    // and used as it is in the final test.
                    final boolean descriptionValid = SpannableUtils.isNotBlank(viewModel.description);
                    current = (LoopRegistrationFragment) presenter.b;
                    if (current != null) {
                        final LayoutBinding binding = current.binding;
                        if (binding != null) {
                            ViewVisibility.setVisible(binding.phoneErrorText, !descriptionValid);
                        }
                    }

                    final String imageUrl = viewModel.imageUrl;
                    final boolean imageError = imageUrl == null || bu.o_2.d0(imageUrl);
                    current = (LoopRegistrationFragment) presenter.b;
                    if (current != null) {
                        final LayoutBinding binding = current.binding;
                        if (binding != null) {
                            ViewVisibility.setVisible(binding.birthdateErrorText, imageError);
                        }
                    }

                    // For this field, valid simply means non-null. The day check boxes in
                    // SelectionCheckedChangeListener, mode 0, set sessionConfig when one is
                    // checked.
                    final boolean sessionValid = viewModel.sessionConfig != null;
                    current = (LoopRegistrationFragment) presenter.b;
                    if (current != null) {
                        final LayoutBinding binding = current.binding;
                        if (binding != null) {
                            ViewVisibility.setVisible(binding.genreErrorText, !sessionValid);
                        }
                    }

                    final String groupName = viewModel.groupName;
                    final boolean groupError = groupName == null || bu.o_2.d0(groupName);
                    current = (LoopRegistrationFragment) presenter.b;
                    if (current != null) {
                        final LayoutBinding binding = current.binding;
                        if (binding != null) {
                            ViewVisibility.setVisible(binding.cinemaErrorText, groupError);
                        }
                    }

                    // All seven labels are updated before this test, so one click reports every
                    // failing field at once instead of stopping at the first.
                    if (!nameError && !codeError && !labelError && descriptionValid && !imageError && sessionValid && !groupError) {
                        // The view model is fetched again through registrationView. A null
                        // selected item takes the else branch, the same as a zero or negative
                        // price.
                        final ProcedureOptionViewModel selectedItem =
                                registrationView.getRegistrationViewModel().findSelectedItem();
                        // Example: price 12.5 posts with StripeUserPresenter, while price 0.0 or
                        // no selection posts with LoopUserPresenter. Both branches call the same
                        // postLoopStripeCreatePaymentIntent.
                        if (selectedItem != null && selectedItem.getPrice() > 0.0) {
                            current = (LoopRegistrationFragment) presenter.b;
                            if (current != null) {
                                ((ActivityDelegateFragment) current).showLoading(null);
                            }

                            // Loading is shown before the request is built. If
                            // buildLoopPaymentRequest returns null, nothing is posted here.
                            final PostLoopPaymentInputModel model = presenter.buildLoopPaymentRequest();
                            if (model != null) {
                                UserManager
                                        .Companion
                                        .getInstance()
                                        .postLoopStripeCreatePaymentIntent(
                                                model, new StripeUserPresenter(presenter));
                            }
                        } else {
                            current = (LoopRegistrationFragment) presenter.b;
                            if (current != null) {
                                ((ActivityDelegateFragment) current).showLoading(null);
                            }

                            final PostLoopPaymentInputModel model = presenter.buildLoopPaymentRequest();
                            if (model != null) {
                                UserManager
                                        .Companion
                                        .getInstance()
                                        .postLoopStripeCreatePaymentIntent(
                                                model, new LoopUserPresenter(presenter));
                            }
                        }
                    }
                }
                return;
            }
            // Any mode other than 0 skips validation entirely.
            default:
                ((LoopRegistrationPresenter) this.fragment.getPresenter()).showBirthdayPicker();
                return;
        }
    }
}
