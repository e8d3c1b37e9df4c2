/*
 * Submits a special-guest code for the user and stores the code the server confirms. On success
 * handleResponse saves that code on the current user, or in DataManager when no user is stored,
 * and then tells the listener. Failures report a fixed Spanish error message instead of the
 * server's text.
 */
package com.cytatro.services.manager;

import android.content.Context;

import com.cytatro.DataManager;
import com.cytatro.beans.User;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;

import java.util.HashMap;

import org.json.JSONException;

public class RegisterSpecialGuestManager extends SimpleManager {

    private RegisterGuestInterface mRegisterGuestInterface;

    public RegisterSpecialGuestManager(Context context, RegisterGuestInterface registerIEInterface, HashMap<String, String> ieCode) {
        super(context);
        serviceUrl = ServiceCatalog.meIe();
        method = 1;
        data = ieCode;
        mRegisterGuestInterface = registerIEInterface;
    }

    @Override
    protected void onExecuteRequest() {
    }

    @Override
    protected void handleResponse(BaseResponse baseResponse) {
        // optString yields an empty string for a missing key, so a reply without iecode, or with
        // an empty one, ends silently with no callback.
        if (!baseResponse.resultJSON.optString("iecode").equals("")) {
            try {
                String codeIE = response.resultJSON.get("iecode").toString();
                // Store the code on the current user, or globally when nobody is logged in
                User user = User.getCurentUser();
                if (user != null) {
                    user.updateCodeIE(codeIE);
                } else {
                    DataManager.getInstance(mContext).setCodeIE(codeIE);
                }
                mRegisterGuestInterface.onDataSucces(codeIE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onRequestError(String errorMessage) {
        super.onRequestError(errorMessage);

        // The server's errorMessage is dropped, and the listener always receives this fixed text.
        mRegisterGuestInterface.onError("Error al ingresar el Invitado Especial");
    }

    public interface RegisterGuestInterface extends BaseManagerInterface {
        void onDataSucces(String codeIE);
    }
}
