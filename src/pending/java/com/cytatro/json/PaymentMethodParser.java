package com.cytatro.json;

import com.cytatro.beans.Payment;
import com.cytatro.beans.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentMethodParser {

    // These variables represent to the name of the JSON object's strings that are of our interest.
    private static final String TAG_PAYMENT = "payment";

	private static final String TAG_PAYMENT_ID= "payment_id";
	private static final String TAG_TYPE = "type";
	private static final String TAG_LAST_NUMBERS = "last_numbers";

    // Stupid trick to make the PaymentMethodParser singleton, static instance of the own singleton
    private static PaymentMethodParser instance = new PaymentMethodParser();
    public static PaymentMethodParser getInstance() {
        return instance;
    }

    // Stupid trick to make the PaymentMethodParser singleton, private constructor
    private PaymentMethodParser() {
        // Do nothing, just used to force singleton's style
    }

    /**
     * The response must be an object with a "payment" array, otherwise null. An empty array gives
     * a PaymentMethod with an empty list. A non-object element is logged and skipped.
     */
    public PaymentMethod parse(String string) {
        JSONObject jsonObject = null;
        List<Payment> payments = new ArrayList<Payment>();
        try {
            jsonObject = new JSONObject(string);
            JSONArray jsonArray = jsonObject.getJSONArray(TAG_PAYMENT);

            for(int i=0; i<jsonArray.length(); i++) {
                try {
                    JSONObject jsonObjectItem = jsonArray.getJSONObject(i);

                    Payment p = parsePayment(jsonObjectItem);
                    if(p != null) {
                        payments.add(p);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return new PaymentMethod(payments);
    }

    /**
     * Every missing field becomes "". This never returns null, so the null check in parse never
     * drops an entry, even one with no fields.
     */
    private Payment parsePayment(JSONObject jsonObjectItem) {
        String payment_id = "";
        try {
            payment_id = jsonObjectItem.getString(TAG_PAYMENT_ID);
        } catch(JSONException e) {

        }

        String type = "";
        try {
            type = jsonObjectItem.getString(TAG_TYPE);
        } catch (JSONException e) {
        }

        String last_numbers = "";
        try {
            last_numbers = jsonObjectItem.getString(TAG_LAST_NUMBERS);
        } catch (JSONException e) {
        }

        return new Payment(payment_id, type, last_numbers);
    }

}
