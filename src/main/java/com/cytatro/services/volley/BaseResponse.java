/*
 * Wraps a server reply as its raw text, its parsed JSON object, and the errorcode and error fields
 * read from that object.
 */
package com.cytatro.services.volley;

import org.json.JSONObject;

public class BaseResponse {

    public static final String CODE = "errorcode";
    public static final String ERROR = "error";

    public String result; // JSON Raw response
    public JSONObject resultJSON; // Parsed reponse
    public int code;
    public String error;

    public BaseResponse() {

    }

    public static BaseResponse newInstance(JSONObject json, String response) {
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.result = response;
        baseResponse.resultJSON = json;
        if (json != null) {
            baseResponse.code = json.optInt(CODE);
            // The null fallback leaves error null when the key is absent, and isError relies on
            // exactly that.
            baseResponse.error = json.optString(ERROR, null);
        }
        return baseResponse;
    }

    public boolean isError() {
        return error != null;
    }

}
