/*
 * Holds typed references to the nine views of the loop inscription options layout, root included.
 * It has no inflate method, so callers bind a view they already have. bind looks up eight views in
 * a fixed order and builds the binding only when all are found, casting the root to LinearLayout.
 * Otherwise it throws a NullPointerException naming the first missing view. Fields are final and
 * set once in the private constructor.
 */
package com.cytatro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;

/** Views of fragment_loop_inscription_options. */
public final class FragmentLoopInscriptionOptionsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView buttonLoopProcedureBack;

  /**
   * bind only finds this list; it sets no adapter on it.
   */
  public final RecyclerView recyclerLoopOptions;

  public final AppCompatTextView textFirstSubtitle;

  public final AppCompatTextView textInscriptionOptionsTitle;

  public final AppCompatTextView textLoopOptionsKnowMore;

  public final AppCompatTextView textSecondSubtitle;

  public final AppCompatTextView textSelectCinemaSubtitle;

  public final AppCompatAutoCompleteTextView tilAllCinemas;

  /**
   * Private; reached only from bind after every lookup succeeded, so no field is null.
   */
  private FragmentLoopInscriptionOptionsBinding(LinearLayout rootView, AppCompatImageView buttonLoopProcedureBack,
      RecyclerView recyclerLoopOptions, AppCompatTextView textFirstSubtitle, AppCompatTextView textInscriptionOptionsTitle,
      AppCompatTextView textLoopOptionsKnowMore, AppCompatTextView textSecondSubtitle,
      AppCompatTextView textSelectCinemaSubtitle, AppCompatAutoCompleteTextView tilAllCinemas) {
    this.rootView = rootView;
    this.buttonLoopProcedureBack = buttonLoopProcedureBack;
    this.recyclerLoopOptions = recyclerLoopOptions;
    this.textFirstSubtitle = textFirstSubtitle;
    this.textInscriptionOptionsTitle = textInscriptionOptionsTitle;
    this.textLoopOptionsKnowMore = textLoopOptionsKnowMore;
    this.textSecondSubtitle = textSecondSubtitle;
    this.textSelectCinemaSubtitle = textSelectCinemaSubtitle;
    this.tilAllCinemas = tilAllCinemas;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must be a LinearLayout, or the cast on return throws ClassCastException
   * even when all eight views were found.
   */
  public static FragmentLoopInscriptionOptionsBinding bind(View rootView) {
    // id tracks the lookup in progress and stays unchanged on a null result, which is how the
    // error below names the missing view.
    int id = R.id.button_loop_procedure_back;
    AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
    if (back != null) {
      id = R.id.recycler_loop_options;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler != null) {
        id = R.id.text_first_subtitle;
        AppCompatTextView first = ViewBindings.findChildViewById(rootView, id);
        if (first != null) {
          id = R.id.text_inscription_options_title;
          AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
          if (title != null) {
            id = R.id.text_loop_options_know_more;
            AppCompatTextView knowMore = ViewBindings.findChildViewById(rootView, id);
            if (knowMore != null) {
              id = R.id.text_second_subtitle;
              AppCompatTextView second = ViewBindings.findChildViewById(rootView, id);
              if (second != null) {
                id = R.id.text_select_cinema_subtitle;
                AppCompatTextView selectCinema = ViewBindings.findChildViewById(rootView, id);
                if (selectCinema != null) {
                  id = R.id.til_all_cinemas;
                  // Last of the eight lookups; its success is the only path to a new binding.
                  AppCompatAutoCompleteTextView cinemas = ViewBindings.findChildViewById(rootView, id);
                  if (cinemas != null) {
                    return new FragmentLoopInscriptionOptionsBinding((LinearLayout) rootView, back, recycler, first,
                        title, knowMore, second, selectCinema, cinemas);
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, with til_all_cinemas absent, the seven earlier lookups succeed, id holds that
    // id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
