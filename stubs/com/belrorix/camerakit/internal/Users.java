// Stands for the SDK's users of a lens session (sign-in is not rebuilt): a User is who a lens launch is for; the launch request
// carries a user profile only for a user other than the "no user" value, and no caller reads a user's members.
package com.belrorix.camerakit.internal;

public final class Users {
    private Users() {
    }

    public static final class User {
    }

    /** The "no user" value: a launch for it carries no user profile. */
    public static final User NO_USER = new User();
}
