package app.cinema.ui;

import androidx.fragment.app.m_2;

public final class SelectionFragment extends m_2 {
   /**
    * Id of the config to scroll to when the next list arrives. SelectionCallback clears it after
    * one use.
    */
   public String selectedId;

   public SelectionFragment(Object view, int mode) {
      super(view, mode);
   }
}
