/*
 * Action row holder whose bind does nothing, leaving its view unchanged.
 */
package app.ui4;

import android.view.View;

public final class ActionHandler extends ActionHolder {
   @Override
   public final void bind(Item item) {
   }

   public ActionHandler(View view) {
      super(view);
   }
}
