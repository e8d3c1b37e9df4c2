package com.ibm.mce.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Interface to SharedPreferences used for storing SDK related persistent data.
 */
public class Preferences {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright IBM Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n"; 

	/**
	 * Name of shared preferences object that will be used to store SDK specific values.
	 */
    private static final String PREFS_NAME = "IBM_MCE_SDK_DATA";
    
    /**
     * Retrieves a boolean from shared preferences.
     * @param context The context to use.
     * @param key The key under which the data is stored.
     * @param defValue The default value if data with the provided key is not available.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSharedPref(context).getBoolean(key, defValue);
    }

    /**
     * Retrieves a Date object from shared preferences. The assumption is that the date was saved as long that
     * represents milliseconds since January 1 1970 (System.currentTimeMillis()).
     * @param context The context to use.
     * @param key The key under which the data is stored.
     * @param defValue The default value if data with the provided key is not available.
     * @return Converted Date object.
     */
    public static Date getDate(Context context, String key, Date defValue) {
        // -1 marks "no value". setDate writes -1 for a null date, so null reads back as defValue.
        // A Date exactly one millisecond before the epoch also reads back as defValue.
        long dateInMillis = getSharedPref(context).getLong(key, -1);
        if (dateInMillis == -1) {
            return defValue;
        } else {
            return new Date(dateInMillis);
        }
    }
    
    /**
     * Every setter opens its own editor and commits it at once, so each call writes exactly one
     * key.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPref(context).edit();
    }

    /**
     * Unlike the other accessors this is an instance method, so a Preferences object is needed to
     * call it.
     */
    public float getFloat(Context context, String key, float defValue) {
        return getSharedPref(context).getFloat(key, defValue);
    }
    
    /**
     * Retrieves a int from shared preferences.
     * @param context The context to use.
     * @param key The key under which the data is stored.
     * @param defValue The default value if data with the provided key is not available.
     */
    public static int getInt(Context context, String key, int defValue) {
        return getSharedPref(context).getInt(key, defValue);
    }
    
    public static long getLong(Context context, String key, long defValue) {
        return getSharedPref(context).getLong(key, defValue);
    }

    /**
     * Retrieves an instance of shared preferences.
     * @param context The context to use.
     */
    private static SharedPreferences getSharedPref(Context context) {
        // MODE_PRIVATE keeps the file to this app's user id. Android returns the same instance per
        // name within a process, so looking it up on every call does not reload the file.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
    
    /**
     * Retrieves a String from shared preferences.
     * @param context The context to use.
     * @param key The key under which the data is stored.
     * @param defValue The default value if data with the provided key is not available.
     */
    public static String getString(Context context, String key, String defValue) {
        return getSharedPref(context).getString(key, defValue);
    }
    
    /**
     * Retrieves a Set of Strings object from shared preferences. The assumption is that the set of strings is stored as a
     * JSONArray under the provided key.
     * @param context The context to use.
     * @param key The key under which the data is stored.
     * @param defValue The default value if data with the provided key is not available.
     * @return Parsed Set of Strings object.
     */
    public static Set<String> getStringSet(Context context, String key, Set<String> defValue) {
        // A null default tells an absent key apart from a stored string. Absent returns defValue
        // unchanged.
        String serializedSet = Preferences.getString(context, key, null);
        if (serializedSet == null) {
            return defValue;
        }
        try {
            JSONArray ja = new JSONArray(serializedSet);
            // A HashSet drops duplicates in the stored array and does not keep its order.
            Set<String> returnValue = new HashSet<String>();
            for (int i = 0; i < ja.length(); i++) {
                returnValue.add(ja.getString(i));
            }
            return returnValue;
        } catch (JSONException e) {
            // Malformed JSON falls back to defValue instead of throwing.
            return defValue;
        }
    }
    
    /**
     * Removes data from shared preferences with the specified key. If key does not exist then nothing is executed.
     * @param context The context to use.
     * @param key The key for the data that is going to be removed.
     */
    public static void remove(Context context, String key) {
        // commit() writes to disk synchronously on the calling thread. Its boolean result is
        // ignored here and in every setter, so a failed write goes unreported.
        getEditor(context).remove(key).commit();
    }
    
	/**
	 * Saves a boolean to shared preferences under the provided key.
	 * @param context The context to use.
	 * @param key The key for boolean in shared preferences.
	 * @param value The value of boolean.
	 */
	public static void setBoolean(Context context, String key, boolean value) {
	    getEditor(context).putBoolean(key, value).commit();
	}
	
	/**
	 * Saves a date to shared preferences under the provided key. A Date object will be saved as a a long that 
	 * represents milliseconds since January 1 1970 (System.currentTimeMillis()).
	 * @param context The context to use.
	 * @param key The key for date in shared preferences.
	 * @param value The value of date.
	 */
	public static void setDate(Context context, String key, Date value) {
	    // A null date is stored as the -1 marker that getDate treats as absent.
	    long dateAsLong = value != null ? value.getTime() : -1;
	    getEditor(context).putLong(key, dateAsLong).commit();
	}
	
	/**
     * Saves a float to shared preferences under the provided key.
     * @param context The context to use.
     * @param key The key for float in shared preferences.
     * @param value The value of float.
     */
    public static void setFloat(Context context, String key, float value) {
        getEditor(context).putFloat(key, value).commit();
    }
	
	/**
     * Saves an int to shared preferences under the provided key.
     * @param context The context to use.
     * @param key The key for int in shared preferences.
     * @param value The value of int.
     */
	public static void setInt(Context context, String key, int value) {
	    getEditor(context).putInt(key, value).commit();
	}
	
	/**
     * Saves a long to shared preferences under the provided key.
     * @param context The context to use.
     * @param key The key for long in shared preferences.
     * @param value The value of long.
     */
	public static void setLong(Context context, String key, long value) {
	    getEditor(context).putLong(key, value).commit();
	}
	
	/**
     * Saves a String to shared preferences under the provided key.
     * @param context The context to use.
     * @param key The key for String in shared preferences.
     * @param value The value of String.
     */
    public static void setString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }
    
    /**
     * Saves a set of Strings to shared preferences under the provided key. The set is serialized as a
     * JSONArray string and stored under the provided key.
     * @param context The context to use.
     * @param key The key for set of Strings in shared preferences.
     * @param value The value of set of Strings.
     */
    public static void setStringSet(Context context, String key, Set<String> value) {
        // Stored as a JSON array string, not through SharedPreferences.putStringSet. Only
        // getStringSet reads it back, as a HashSet.
        String serializedSet = new JSONArray(value).toString();
        setString(context, key, serializedSet);
    }
}
