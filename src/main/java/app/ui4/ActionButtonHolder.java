/*
 * Row holder for an action button that looks up its title, subtitle and icon views once, when it
 * is built, so binding code reads these fields instead of searching the view tree.
 */
package app.ui4;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatro.R;

public final class ActionButtonHolder extends RecyclerView.ViewHolder {
   public final View rootView;
   public final AppCompatImageView icon;
   public final AppCompatTextView title;
   public final AppCompatTextView subtitle;
   public final ActionButtonAdapter owner;

   public ActionButtonHolder(ActionButtonAdapter owner, View view) {
      super(view);
      this.owner = owner;
      this.rootView = view;
      // findViewById returns null when an id is absent from the layout, so any of these fields may
      // hold null.
      this.title = (AppCompatTextView)view.findViewById(R.id.text_ie_action_button_title);
      this.subtitle = (AppCompatTextView)view.findViewById(R.id.text_ie_action_button_subtitle);
      this.icon = (AppCompatImageView)view.findViewById(R.id.image_ie_action_button);
   }
}
