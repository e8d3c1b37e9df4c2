/*
 * Base class for one HTTP call through a shared Volley queue: subclasses set serviceUrl, method
 * and data, then executeVolleyRequest builds a string request with token headers and a timeout
 * chosen by URL. A successful reply is parsed into a BaseResponse and stored in response. If that
 * reply carries an error field, its text goes to onRequestError; otherwise the reply goes to
 * handleResponse. Volley failures are mapped to user-facing messages or server error codes and
 * also sent to onRequestError. All hooks are empty here, so subclasses override only the ones they
 * need.
 */
package com.cytatro.services.volley;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cytatro.DataManager;
import com.cytatro.beans.User;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseVolleyRequest {

  protected Context mContext;
  protected String serviceUrl;
  /**
   * A Volley Request.Method constant, passed straight to the StringRequest.
   */
  protected int method;
  /**
   * Set by the success listener before handleResponse or onRequestError runs; it stays null until
   * a reply parses.
   */
  protected BaseResponse response;

  protected RequestQueue mQueue;
  /**
   * Sent as form parameters by getParams.
   */
  protected Map<String, String> data;
	/**
	 * Used only for Basic authentication when the URL contains staging.
	 */
	private String username = "YOUR_USERNAME";
	private String password = "YOUR_PASSWORD";

  /**
   * Calls onStartRequest during construction, so an override runs before the subclass constructor
   * body has set its fields.
   */
  public BaseVolleyRequest(Context context) {
    mContext = context;
    mQueue = VolleySingleton.getInstance(mContext).getRequestQueue();
    onStartRequest();
  }

  /**
   * areaCode is not used; this behaves like the single-argument constructor.
   */
  public BaseVolleyRequest(Context context,String areaCode) {
    mContext = context;
    mQueue = VolleySingleton.getInstance(mContext).getRequestQueue();
    onStartRequest();
  }

  protected void onStartRequest() {

  }

  protected void handleResponse(BaseResponse response) {

  }

  protected void onRequestError(String errorMessage) {

  }
  /**
   * Also receives the raw error body; the error listener uses this variant only for
   * invalid-payment-method and possible-duplicate.
   */
  protected void onRequestError(String errorMessage, String errorResponse) {

  }

  /**
   * Returns the string stored at key in a JSON object. Returns an empty string when the text is
   * not an object or the key is missing, so callers can compare with equals without a null check.
   */
  public String trimMessage(String json, String key) {
    String trimmedString;

    try {
      JSONObject obj = new JSONObject(json);
      trimmedString = obj.getString(key);
    } catch (JSONException e) {
      e.printStackTrace();
      return "";
    }
    return trimmedString;
  }

  /**
   * Builds and enqueues the request; results reach subclasses only later, through the hooks.
   */
  public void executeVolleyRequest() {

    //
    // Create a response listener to handle future perfomed request.
    //
    Response.Listener<String> success = new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        //
        // Response came, but is needed to check if was an SUCCESS OR Errror server response.
        //
        Log.d("VOLLEY_SERVICE", "URL: " + serviceUrl + " \n Response: " + response);
        boolean errorParseResponse = false;
        //
        // Here I need to determine if response was a JSONArray or JSONObject.
        // For an array, the last element is used.
        //
        JSONArray jsonArray;
        JSONObject jsonObject = null;
        try {
          // Tries an array first; the loop leaves jsonObject as the last element, so [{a},{b}]
          // yields {b}. An empty array leaves it null, which BaseResponse treats as no error.
          jsonArray = new JSONArray(response);
          for (int i = 0; i < jsonArray.length(); i++) {
            jsonObject = jsonArray.getJSONObject(i);
          }
        } catch (JSONException e) {
          // Text that is not an array of objects falls back to object parsing; only when that also
          // fails is the reply reported as an error, and handling stops there.
          Log.e("Error Create JSON", e.getMessage());
          try {
            jsonObject = new JSONObject(response);
          } catch (JSONException e1) {
            e1.printStackTrace();
            onRequestError("Respuesta Vacía");
            errorParseResponse = true;
          }
        }
        if (!errorParseResponse) {
          //
          // Not error getting JSON, so convert to BASE RESPONSE object.
          //
          BaseVolleyRequest.this.response = BaseResponse.newInstance(jsonObject, response);
          //
          // Determine the type of response.
          //
          if (BaseVolleyRequest.this.response.isError()) {
            //
            // I have an error response, so return a onRequesError
            //
            onRequestError(BaseVolleyRequest.this.response.error);
          } else {
            //
            // Call specific request response handler.
            //
            handleResponse(BaseVolleyRequest.this.response);
          }
        }
      }
    };

    //
    // Create Perform error listener.
    //
    Response.ErrorListener failure = new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {

        // NoConnectionError is a NetworkError subclass in Volley, so it must be tested before the
        // generic NetworkError branch; any VolleyError type matching no branch reaches no hook.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {

          onRequestError("Parece que has perdido la conexión. Inténtalo nuevamente en unos minutos.");
        } else if (error instanceof AuthFailureError) {
          onRequestError("Error de auntenticación.");
        } else if (error instanceof ServerError) {
          // Reads errorcode from the body; a body that is not JSON gives an empty code, which
          // falls through to the generic server message.
          String errorResponse = new String(error.networkResponse.data);
          String errorCode = trimMessage(errorResponse, "errorcode");
          if (errorCode.equals("no-tickets")) {
            onRequestError("no-tickets");
          } else if (errorCode.equals("nip-retries-limit")) {
            onRequestError("nip-retries-limit");
          } else if (errorCode.equals("invalid-nip")) {
            onRequestError("invalid-nip");
          } else if (errorCode.equals("invalid-card")) {
            // For this code the server's own message field is shown instead of a fixed text.
            onRequestError(trimMessage(errorResponse, "message"));
          } else if (errorCode.equals("ie-barcode-missing")) {
            onRequestError("no_points");
          } else if (errorCode.equals("invalid-nip")) {
            onRequestError("invalid_nip");
          } else if (errorCode.equals("invalid-barcode")) {
            onRequestError("invalid_barcode");
          } else if (errorCode.equals("cert-insufficient-funds")) {
            onRequestError("gift_card_funds_insufficient");
          } else if (errorCode.equals("duplicated-email")) {
            onRequestError("Usuario ya registrado. Ingresa con tu usuario y contraseña");
          } else if (errorCode.equals("banned-bin")) {
            onRequestError("banned-bin");
          } else if (errorCode.equals("cert-invalid")) {
            onRequestError("cert-invalid");
          } else if (errorCode.equals("cc-rejected")) {
            onRequestError("cc-rejected");
          } else if (errorCode.equals("invalid-iecode")) {
            onRequestError("invalid-iecode");
          } else if (errorCode.equals("wrong-barcode")) {
            onRequestError("wrong-barcode");
          } else if (errorCode.equals("wrong-birth-date")) {
            onRequestError("wrong-birth-date");
          } else if (errorCode.equals("existing-ie")) {
            onRequestError("existing-ie");
          } else if (errorCode.equals("non-cmx-ie")) {
            onRequestError("non-cmx-ie");
          } else if (errorCode.equals("seats-non-available")) {
            onRequestError("seats-non-available");
          } else if (errorCode.equals("invalid-payment-method")) {
            onRequestError("invalid-payment-method",errorResponse);
          } else if (errorCode.equals("possible-duplicate")) {
            onRequestError("possible-duplicate",errorResponse);
          } else if (errorCode.equals("no-redeems-left") || errorCode.equals("non-existent") || errorCode.equals("no-benefits-found")) {
            onRequestError(trimMessage(errorResponse, "message"));
          } else if (errorCode.equals("pending")) {
            // trimMessage returns an empty string when transaction_id is absent, so the message
            // names the transaction only when the body supplies an id.
            String transId =trimMessage(errorResponse, "transaction_id");
            String message="Tu transacción está siendo procesada. Recibirás un correo electrónico con el resultado de la misma en unos minutos. Hasta este momento no se ha realizado ningún cargo a tu tarjeta.";
            onRequestError((transId != null && !transId.isEmpty()) ? "Tu transacción "+transId+" está siendo procesada. Recibirás un correo electrónico con el resultado de la misma en unos minutos. Hasta este momento no se ha realizado ningún cargo a tu tarjeta." : message);
          } else if (errorCode.equals("coupon-missing") || errorCode.equals("invalid-card-for-coupon") || errorCode.equals("coupon-no-redeems-left") || errorCode.equals("coupon-non-existent") || errorCode.equals("invalid-card-for-coupon")) {
            onRequestError(trimMessage(errorResponse, "message"));
          } else {
            onRequestError("Error de servidor. Vuelva a intentarlo luego.");
          }
        } else if (error instanceof NetworkError) {
          onRequestError("Error de red. Vuelva a intentarlo luego.");
        } else if (error instanceof ParseError) {
          onRequestError("Error de parseo.");
        }


      }
    };

    // Make PREPARE new request.
    Request<String> request = new StringRequest(method, serviceUrl, success, failure) {

      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        // Both authorization headers carry the current user token.
        String token = User.getUserToken();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Token " + token);
        headers.put("X-Authorization", "Token " + token);
				// Staging URLs replace the token in Authorization with Basic credentials, while
				// X-Authorization keeps the token.
				if (serviceUrl.contains("staging")) {
					String credentials = username + ":" + password;
					String encodedCredentials = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
					headers.put("Authorization", "Basic " + encodedCredentials);
				}
				// rest/v2 URLs also receive a consumer key header.
				if (serviceUrl.contains("rest/v2")) {
					headers.put("X-API-Consumer-Key", "YOUR_API_CONSUMER_KEY");
				}
        return headers;
      }

      @Override
      protected Map<String, String> getParams() {
        // The subclass's data map becomes the POST form body.
        return data;
      }
    };

    // Caching is disabled, so every call goes to the network.
    request.setShouldCache(false);

		// buy/complete calls read the buyComplete setting in seconds and get no retries; for
		// example, 45 becomes 45000 ms, and 0 falls back to 70000 ms.
		if (serviceUrl.contains("buy/complete")) {
			int timeOut = DataManager.getInstance(mContext).getSetting().timeouts.buyComplete;
			timeOut *= 1000;
			if (timeOut == 0) {
				timeOut = 70000; //70seg
			}
			request.setRetryPolicy(new DefaultRetryPolicy(timeOut, 0, 0.0F));
		} else {
			// Other calls use the standard setting the same way, with 30000 ms as the fallback and
			// two retries. Volley's default multiplier of 1 doubles the timeout per retry, for
			// example 30000, then 60000, then 120000 ms.
			int timeOut = DataManager.getInstance(mContext).getSetting().timeouts.standard;
			timeOut *= 1000;
			if (timeOut == 0) {
				timeOut = 30000;
			}
			request.setRetryPolicy(new DefaultRetryPolicy(timeOut, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		}
		// Enqueuing returns at once; the listeners above run when Volley delivers the result.
		mQueue.add(request);
  }
}
