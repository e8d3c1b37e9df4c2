/*
 * Presenter holding only the pending config id that SelectionCallback consumes.
 */
package app.cinema.ui;

import androidx.fragment.app.ScreenPresenter;

public final class SelectionFragment extends ScreenPresenter {
   public String selectedId;

   public SelectionFragment(Object view, int mode) {
      super(view, mode);
   }
}
