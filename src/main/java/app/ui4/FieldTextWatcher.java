package app.ui4;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatImageButton;

import app.cinema.ui.CinemaHomeFragment;
import app.cinema.ui.SeatSelectionFragment;
import app.databinding.BillboardFragmentBinding;
import app.databinding.CandyOptionBinding;
import com.cytatro.databinding.FragmentWalletBuyCardFormBinding;
import app.screens.BillboardFragment;
import app.screens.WalletBuyCardFormFragment;
import app.viewutil.ViewVisibility;

/**
 * TextWatcher that updates the clear button visibility based on search text.
 */
public final class FieldTextWatcher
        implements TextWatcher {

  /**
   * Type selects the behavior, and both targets must match what that type casts. Type 0 needs an
   * option binding and the candy bar's CandyBarDetailAdapter. Type 1 needs a billboard binding and a fragment. Any
   * other type needs a card form fragment and its binding.
   */
  public final int type;
  public final Object target1;
  public final Object target2;

  public FieldTextWatcher(int typeArg, Object target1, Object target2) {
    this.type = typeArg;
    this.target1 = target1;
    this.target2 = target2;
  }

  private void handleEditable(Editable editable) {
  }

  private void handleBeforeRange(int start, int count, int after, CharSequence cs) {
  }

  private void handleChangeRange(int start, int before, int count, CharSequence cs) {
  }

  private void handleDeltaRange(int start, int before, int count, CharSequence cs) {
  }

  private void handleSelectionRange(int start, int before, int count, CharSequence cs) {
  }

  private void handleReplaceRange(int start, int before, int count, CharSequence cs) {
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    switch (this.type) {
      case 0: {
        // The candy bar's commentary row: its delete button shows while there is text, and the
        // text goes to the adapter's comment handler.
        ViewVisibility.setVisible((AppCompatImageButton) ((CandyOptionBinding) this.target1).itemList,
            !(editable == null || editable.length() == 0));
        String text;
        if (editable != null) {
          text = editable.toString();
        } else {
          text = null;
        }
        // Null text is sent as an empty string, so the handler never receives null.
        ((CandyBarDetailAdapter) this.target2).getActionHandler().invoke(text == null ? "" : text);
        return;
      }
      // Type 1 does its work in onTextChanged instead.
      case 1:
        break;
      default: {
        SeatSelectionFragment presenter = ((WalletBuyCardFormFragment) this.target1).presenter;
        // Text is pushed only when a presenter exists, but the clear button updates in either
        // case.
        if (presenter != null) {
          String text = editable != null ? editable.toString() : null;
          presenter.viewModel.getGiftMessage().setValue(text);
        }
        // Visibility here depends on bu.o_2.d0, not on length as in type 0.
        ViewVisibility.setVisible(
            ((FragmentWalletBuyCardFormBinding) this.target2).containerWalletBuyCardFormInputMessage.viewMessageShowIcon,
            !(editable == null || bu.o_2.d0(editable)));
        break;
      }
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    if (this.type == 1) {
      return; // nothing
    }
  }

  @Override
  public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    switch (this.type) {
      case 0:
        break;
      case 1: {
        BillboardFragment fragment = (BillboardFragment) this.target2;
        // Non-empty text hides the hint, notifies the popup and shows the search icon. Empty text
        // only hides the icon.
        if (sequence != null && sequence.length() != 0) {
          ViewVisibility.hide(((BillboardFragmentBinding) this.target1).headerView);
          CinemaHomeFragment popup = fragment.popupCoordinator;
          if (popup != null) {
            popup.updateSectionVisibility();
          }
          BillboardFragmentBinding binding2 = fragment.binding;
          if (binding2 != null) {
            ViewVisibility.show(binding2.buttonHomeDeleteFilter);
          }
          fragment.scrollToSection(null);
        } else {
          BillboardFragmentBinding binding2 = fragment.binding;
          if (binding2 != null) {
            ViewVisibility.hide(binding2.buttonHomeDeleteFilter);
          }
        }
        // The query is pushed for empty and non-empty text alike, after the visibility changes.
        CinemaHomeFragment popup = fragment.popupCoordinator;
        if (popup != null) {
          popup.viewModel.getErrorMessage().setValue(sequence != null ? sequence.toString() : null);
        }
        break;
      }
      default:
        return;
    }
  }
}
