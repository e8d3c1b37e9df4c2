/*
 * Completes an IE-code request for a listener and updates the shared UserManager on success, with
 * kind picking the operation reported: 0 delete, 1 post, any other value get. Each branch calls
 * finishService first, then forwards a response error to onError. Without an error it needs a
 * current user from the manager: it stores the response's ie on the manager and passes that user
 * to the kind's callback. With no current user it dispatches a default error instead. The response
 * is read in every branch and the manager on every error-free path, even when the listener is
 * null, so neither may be null there. invoke always returns Unit.INSTANCE.
 */
package app.callbacks3;

import kotlin.Unit;

import com.teldarex.trinum.trinumdal.managers.UserManager;
import com.teldarex.trinum.trinumdal.models.UserModel;
import com.teldarex.trinum.trinumdal.responses.GetMeIECodeResponse;
import com.teldarex.trinum.trinumdal.service.TrinumError;

public final class MeIECodeCallback implements kotlin.jvm.functions.Function0<Object> {
    /**
     * 0 reports a delete, 1 a post, and every other value a get; all three branches share the same
     * error and no-user handling.
     */
    public final int kind;
    public final UserManager.UserManagerInterface listener;
    public final GetMeIECodeResponse response;
    public final UserManager manager;

    public MeIECodeCallback(UserManager.UserManagerInterface userManagerInterface, GetMeIECodeResponse getMeIECodeResponse, UserManager userManager, int i) {
        this.kind = i;
        this.listener = userManagerInterface;
        this.response = getMeIECodeResponse;
        this.manager = userManager;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        UserManager userManager = this.manager;
        GetMeIECodeResponse getMeIECodeResponse = this.response;
        UserManager.UserManagerInterface userManagerInterface = this.listener;
        switch (i) {
            case 0:
                if (userManagerInterface != null) {
                    userManagerInterface.finishService();
                }
                TrinumError error = getMeIECodeResponse.getError();
                if (error != null) {
                    if (userManagerInterface != null) {
                        userManagerInterface.onError(error);
                    }
                } else {
                    // The success path needs a current user. Without one, ie is left unchanged and
                    // the listener gets a default TrinumError instead.
                    UserModel user = userManager.getUser();
                    if (user != null) {
                        // setIe runs before the listener callback and even when the listener is
                        // null, so the manager is updated whenever a user exists and no error came
                        // back.
                        userManager.setIe(getMeIECodeResponse.getIe());
                        if (userManagerInterface != null) {
                            userManagerInterface.onDeleteMeIECode(user);
                        }
                    } else if (userManagerInterface != null) {
                        BaseManagerCallbacksKt.dispatchErrorWithDefault(userManagerInterface, null, 1, null);
                    }
                }
                return unit;
            case 1:
                if (userManagerInterface != null) {
                    userManagerInterface.finishService();
                }
                TrinumError error2 = getMeIECodeResponse.getError();
                if (error2 != null) {
                    if (userManagerInterface != null) {
                        userManagerInterface.onError(error2);
                    }
                } else {
                    // Same no-user rule as the delete branch: without a user, ie stays unchanged
                    // and a default error is dispatched.
                    UserModel user2 = userManager.getUser();
                    if (user2 != null) {
                        userManager.setIe(getMeIECodeResponse.getIe());
                        if (userManagerInterface != null) {
                            // Only the post callback also receives the response's
                            // getSendEmailForNIP value alongside the user.
                            userManagerInterface.onPostMeIECode(user2, getMeIECodeResponse.getSendEmailForNIP());
                        }
                    } else if (userManagerInterface != null) {
                        BaseManagerCallbacksKt.dispatchErrorWithDefault(userManagerInterface, null, 1, null);
                    }
                }
                return unit;
            default:
                if (userManagerInterface != null) {
                    userManagerInterface.finishService();
                }
                TrinumError error3 = getMeIECodeResponse.getError();
                if (error3 != null) {
                    if (userManagerInterface != null) {
                        userManagerInterface.onError(error3);
                    }
                } else {
                    UserModel user3 = userManager.getUser();
                    if (user3 != null) {
                        userManager.setIe(getMeIECodeResponse.getIe());
                        if (userManagerInterface != null) {
                            userManagerInterface.onGetMeIECode(user3);
                        }
                    } else if (userManagerInterface != null) {
                        BaseManagerCallbacksKt.dispatchErrorWithDefault(userManagerInterface, null, 1, null);
                    }
                }
                return unit;
        }
    }
}
