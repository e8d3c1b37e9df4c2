/*
 * Mutable view model with code, label and description text, and no behavior.
 */
package app.cinema.model;

import base.BaseViewModel;

public final class LabelItem extends BaseViewModel {
    public String code;
    public String description;
    public String label;

    public LabelItem(int i) {
        super(i);
    }
}
