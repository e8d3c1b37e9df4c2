/*
 * Binds the activity_select_cinema layout, whose root is a LinearLayoutCompat. It exposes buttons,
 * a scroll view, two CustomRecyclerMaxHeight views, three spinners, titles, a search field, a
 * wrapped toolbar and three container layouts. inflate looks up seventeen children in a fixed
 * order and jumps to one shared throw at the first lookup that returns null. Only after all
 * lookups succeed does it cast the root and build the toolbar binding.
 */
package app.databinding;

import android.view.LayoutInflater;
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
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;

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

  /**
   * An autocomplete field shows suggestions only from an adapter that a caller attaches; nothing
   * here supplies one.
   */
  public final AppCompatAutoCompleteTextView searchInput;

  /**
   * Built by FeaturedMovieBinding.bindToolbar from the view found under toolbar_select_cinema, and
   * only after every other lookup has succeeded.
   */
  public final FeaturedMovieBinding toolbarBinding;

  public final AppCompatTextView sortTitle;

  /**
   * A Spinner shows no entries until an adapter is set. Its selection listener can fire once on
   * first layout without user input, so listeners on these three spinners should tolerate that
   * initial call.
   */
  public final Spinner sortSpinner;

  public final Spinner formatSpinner;

  public final Spinner timeSpinner;

  public final AppCompatButton resetButton;

  public final NestedScrollView scrollView;

  /**
   * The parameter order differs from the field order: closeButton comes before applyButton, and
   * toolbarBinding comes near the end. Positional callers must follow this list. Neighbors of the
   * same type, such as the three Spinners or the three AppCompatTextView titles, can be swapped
   * without a compile error.
   */
  public FilterDialogBinding(LinearLayoutCompat rootView,
      AppCompatImageButton closeButton, AppCompatButton applyButton,
      AppCompatButton resetButton, NestedScrollView scrollView,
      CustomRecyclerMaxHeight castRecycler, CustomRecyclerMaxHeight genresRecycler,
      Spinner sortSpinner, Spinner formatSpinner, Spinner timeSpinner,
      AppCompatTextView castTitle, AppCompatTextView genresTitle, AppCompatTextView sortTitle,
      AppCompatAutoCompleteTextView searchInput, FeaturedMovieBinding toolbarBinding,
      ConstraintLayout contentLayout, LinearLayout castSection, LinearLayout genresSection) {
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

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** Inflates activity_select_cinema; the first missing view throws NullPointerException naming its ID. */
  public static FilterDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not applied, and the returned view
    // is the unattached layout root.
    View root = inflater.inflate(R.layout.activity_select_cinema, null, false);
    int id;
    // Each step assigns id before its lookup and breaks out on null. After a break, id holds the
    // ID of the first missing view for the throw below.
    missingId: {
      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.apply_button;
      AppCompatButton applyButton = ViewBindings.findChildViewById(root, id);
      if (applyButton == null) {
        break missingId;
      }
      id = R.id.reset_button;
      AppCompatButton resetButton = ViewBindings.findChildViewById(root, id);
      if (resetButton == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.cast_recycler;
      CustomRecyclerMaxHeight castRecycler = ViewBindings.findChildViewById(root, id);
      if (castRecycler == null) {
        break missingId;
      }
      id = R.id.genres_recycler;
      CustomRecyclerMaxHeight genresRecycler = ViewBindings.findChildViewById(root, id);
      if (genresRecycler == null) {
        break missingId;
      }
      id = R.id.sort_spinner;
      Spinner sortSpinner = ViewBindings.findChildViewById(root, id);
      if (sortSpinner == null) {
        break missingId;
      }
      id = R.id.format_spinner;
      Spinner formatSpinner = ViewBindings.findChildViewById(root, id);
      if (formatSpinner == null) {
        break missingId;
      }
      id = R.id.time_spinner;
      Spinner timeSpinner = ViewBindings.findChildViewById(root, id);
      if (timeSpinner == null) {
        break missingId;
      }
      id = R.id.cast_title;
      AppCompatTextView castTitle = ViewBindings.findChildViewById(root, id);
      if (castTitle == null) {
        break missingId;
      }
      id = R.id.genres_title;
      AppCompatTextView genresTitle = ViewBindings.findChildViewById(root, id);
      if (genresTitle == null) {
        break missingId;
      }
      id = R.id.sort_title;
      AppCompatTextView sortTitle = ViewBindings.findChildViewById(root, id);
      if (sortTitle == null) {
        break missingId;
      }
      id = R.id.search_input;
      AppCompatAutoCompleteTextView searchInput = ViewBindings.findChildViewById(root, id);
      if (searchInput == null) {
        break missingId;
      }
      // Only the raw view is kept at this point. bindToolbar runs inside the return statement, so
      // a missing content or section view throws before any toolbar binding is made.
      id = R.id.toolbar_select_cinema;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.cast_section;
      LinearLayout castSection = ViewBindings.findChildViewById(root, id);
      if (castSection == null) {
        break missingId;
      }
      id = R.id.genres_section;
      LinearLayout genresSection = ViewBindings.findChildViewById(root, id);
      if (genresSection == null) {
        break missingId;
      }
      // The root cast to LinearLayoutCompat is reached only when all seventeen children were
      // found.
      return new FilterDialogBinding((LinearLayoutCompat) root, closeButton, applyButton,
          resetButton, scrollView, castRecycler, genresRecycler, sortSpinner, formatSpinner,
          timeSpinner, castTitle, genresTitle, sortTitle, searchInput,
          FeaturedMovieBinding.bindToolbar(toolbar), contentLayout, castSection, genresSection);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
