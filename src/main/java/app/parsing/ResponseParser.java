/*
 * Turns a JSON response object into a ParcelableValue, failing with JSONException.
 */
package app.parsing;

import org.json.JSONException;
import org.json.JSONObject;

import app.parcel.values.ParcelableValue;

public interface ResponseParser {
    ParcelableValue parse(JSONObject json) throws JSONException;
}
