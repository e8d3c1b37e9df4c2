package app.parsing;

import org.json.JSONException;
import org.json.JSONObject;

import app.parcel.values.h_2;

public interface ResponseParser {
    /**
     * Builds one parsed value from a JSON object; missing or malformed fields surface as
     * JSONException.
     */
    h_2 parse(JSONObject json) throws JSONException;
}
