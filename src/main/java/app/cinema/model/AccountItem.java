/*
 * Mutable view model for a user account: callers fill the public fields, and three readers derive
 * display text from them. getFullName builds on getLastNames, so a change to either alters both
 * outputs.
 */
package app.cinema.model;

import app.dispatch4.StringUtils;
import base.BaseViewModel;
import io.sentry.n3;

import java.util.ArrayList;

public final class AccountItem extends BaseViewModel {
    public String avatarUrl;
    /** Photo of the linked social account, used when avatarUrl is unset. */
    public String socialPhotoUrl;
    public Boolean subscribed;
    public IeCodeViewModel itemOptions;
    public String phone;
    public Object payload;
    public String middleName;
    public String city;
    public String reference;
    public String firstName;
    public Boolean active;
    public String locale;
    public String lastName;
    public String synopsis;
    public boolean verified;
    public ArrayList tags;
    public String nickname;
    public boolean hidden;
    public String title;
    public String email;
    public String label;

    /**
     * Passes title, one space and getLastNames() to n3.G, so the result depends on firstName and
     * lastName as well as title.
     */
    public final String getFullName() {
        return n3.G(this.title, " ", getLastNames());
    }

    /**
     * Passes firstName, one space and lastName to n3.G; title plays no part here.
     */
    public final String getLastNames() {
        return n3.G(this.firstName, " ", this.lastName);
    }

    /**
     * True only when synopsis is non-null, not blank per StringUtils.isBlank, and
     * StringUtils.contains (flag false) finds no "null" in it: "Drama" gives true, while "   " or
     * "null" gives false.
     */
    public final boolean hasSynopsis() {
        String str = this.synopsis;
        if (str != null && !StringUtils.isBlank(str)) {
            String str2 = this.synopsis;
            if (str2 == null || !StringUtils.contains(str2, "null", false)) {
                return true;
            }
        }
        return false;
    }

    public AccountItem(int i) {
        super(i);
    }
}
