package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cytatro.cytatro.widgets.CustomRecyclerMaxHeight;

public final class FilterDialogBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatButton applyButton;

  public final AppCompatImageButton closeButton;

  public final AppCompatTextView castTitle;

  public final LinearLayout castSection;

  public final CustomRecyclerMaxHeight castRecycler;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView genresTitle;

  public final LinearLayout genresSection;

  public final CustomRecyclerMaxHeight genresRecycler;

  public final AppCompatAutoCompleteTextView searchInput;

  public final FeaturedMovieBinding toolbarBinding;

  public final AppCompatTextView sortTitle;

  public final Spinner sortSpinner;

  public final Spinner formatSpinner;

  public final Spinner timeSpinner;

  public final AppCompatButton resetButton;

  public final NestedScrollView scrollView;

  /**
   * Parameter order does not follow field order. closeButton comes before applyButton, and both
   * recyclers and all three spinners come as same-typed pairs or triples. Swapping two
   * AppCompatButton, Spinner or CustomRecyclerMaxHeight arguments compiles and binds the wrong
   * view.
   */
  public FilterDialogBinding(LinearLayoutCompat rootView,
      AppCompatImageButton closeButton, AppCompatButton applyButton,
      AppCompatButton resetButton, NestedScrollView scrollView,
      CustomRecyclerMaxHeight castRecycler, CustomRecyclerMaxHeight genresRecycler,
      Spinner sortSpinner, Spinner formatSpinner, Spinner timeSpinner,
      AppCompatTextView castTitle, AppCompatTextView genresTitle, AppCompatTextView sortTitle,
      AppCompatAutoCompleteTextView searchInput, FeaturedMovieBinding toolbarBinding,
      ConstraintLayout contentLayout, LinearLayout castSection, LinearLayout genresSection) {
    // Assignments do not check for null, so a null argument is stored as is.
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
    this.castTitle = castTitle;
    this.castSection = castSection;
    this.castRecycler = castRecycler;
    this.contentLayout = contentLayout;
    this.genresTitle = genresTitle;
    this.genresSection = genresSection;
    this.genresRecycler = genresRecycler;
    this.searchInput = searchInput;
    this.toolbarBinding = toolbarBinding;
    this.sortTitle = sortTitle;
    this.sortSpinner = sortSpinner;
    this.formatSpinner = formatSpinner;
    this.timeSpinner = timeSpinner;
    this.resetButton = resetButton;
    this.scrollView = scrollView;
  }

  /**
   * Returns the LinearLayoutCompat given as rootView.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
