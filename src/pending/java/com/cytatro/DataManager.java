/*
 * Keeps the app's small persistent state (tokens, IDs, user choices, tutorial flags and counters)
 * in one private SharedPreferences file named by PREFS_NAME, through matching getter and setter
 * pairs keyed by the constants below. Each getter reads straight from storage and supplies a fixed
 * default, so nothing is kept in fields except user and states, which live only in memory.
 * Structured values such as Setting, Area and the list of shown tutorials pass through a JSON
 * parser and are stored as strings. Callers normally go through getInstance, so the app shares one
 * instance and the context given on its first call.
 */
package com.cytatro;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.cytatro.beans.Area;
import com.cytatro.beans.Setting;
import com.cytatro.beans.State;
import com.cytatro.beans.User;
import com.cytatro.fragments_refactor.dialogs.BaseDialogFragment;
import com.cytatro.util.GsonUtil;
import com.cytatro.util.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DataManager {

    /**
     * Name of the preferences file that every method here uses except the new-user flag pair;
     * changing it makes all stored values look unset, so every getter falls back to its default.
     */
    public static final String PREFS_NAME = "CinemaxPreferences_refactoring";
    private static final String NEW_USER_LOGIN = "new_user_login";
    private static final String PROPERTY_GCM_REGID = "PROPERTY_GCM_REGID";
    private static final String PROPERTY_APP_VERSION = "PROPERTY_APP_VERSION";
    private static final String PROPERTY_NOTIFICATION_STATUS = "PROPERTY_NOTIFICATION_STATUS";
    private static final String PROPERTY_SESSION_ID = "PROPERTY_SESSION_ID";
    private static final String PROPERTY_TRANSACTION_ID = "PROPERTY_TRANSACTION_ID";
    private static final String PROPERTY_SETTING = "PROPERTY_SETTING";
    private static final String TAG_PROP_COUNT_NOTIFICATIONS = "count";
    private static final String TAG_PROP_LAST_VERSION_CANCEL = "version_cancel";
    private static final String TAG_PROP_COUNT_UPDATE_VERSION = "count_version";
    /**
     * Public because it is also the value getLastMode returns when no mode was ever saved.
     */
    public static final String TAG_PROP_LAST_MODE_BILLBOARD = "billboard";
    private static final String TAG_FILTER_SELECTED = "filter_selected";
    private static final String TAG_FILTER_CINEMA_SELECTED = "filter_cinema_selected";
    private static final String PREF_PROP_TUTORIAL = "tutorials";
    /**
     * Despite the word id, this key holds a whole Area serialized as JSON by setCurrentArea.
     */
    public static final String PREFS_PROP_AREA_ID = "area_id";

    private static final String PREFS_PROP_FORCE_SELECT_AREA = "force_to_select_area";
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static DataManager instance = null;
    private Context context;
    /**
     * Held in memory only and never written to preferences, so it is null until setUser runs,
     * including after the process restarts.
     */
    private User user;
    private List<State> states = null;
    private static final String PREFS_PROP_LAST_MODE_HEADER = "last_mode_header";


    private static final String PREFS_PROP_TUTORIAL_MOVIES_SEEN = "tutorial_movies_seen";
    private static final String PREFS_PROP_TUTORIAL_PAYMENT_SUGGESTION = "tutorial_suggestion_payment";

    private static final String PREFS_PROP_TUTORIAL_LOAD_NIP_CODE = "tutorial_load_nip_code";
    private static final String PREFS_PROP_TUTORIAL_MESSAGE_NIP_CODE = "tutorial_message_nip_code";

    private static final String PREFS_PROP_TUTORIAL_DRAWER_SETTING = "tutorial_drawer_settings";
    private static final String PREFS_PROP_TUTORIAL_DRAWER_MOVIES_FAVS = "tutorial_drawer_movies_favs";


    private static final String PREFS_PROP_AUTOCALENDAR = "autocalendar";
    private static final String PREFS_PROP_EMAIL = "email";
    private static final String PREFS_PROP_LAST_MODE = "last_mode";
    private static final String PREFS_PROP_TOKEN = "userToken";
    private static final String PREFS_PROP_IECODE = "iecode";
    private static final String PREFS_WIDGET_POSITION = "last_position";
    private static final String PREFS_PROP_NOW_TIME = "now_time";



    public User getUser() {
        return user;
    }

    public void setUser(final User currentUser) {
        this.user = currentUser;
    }


    /**
     * Public, so separate instances can be built; they still see the same stored values because
     * everything but user lives in the shared preferences file.
     */
    public DataManager(final Context cont) {
        this.context = cont;
    }

    /**
     * Only the first call creates the instance; contexts passed on later calls are ignored because
     * instance is already set.
     */
    public static DataManager getInstance(final Context cont) {

        if (null == instance) {
            instance = new DataManager(cont);
        }
        return instance;
    }

    public void setTutorialMovieSeenShown() {
        // Mode 0 is Context.MODE_PRIVATE, used by every preferences lookup here; apply() updates
        // the in-memory copy at once and writes to disk in the background.
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREFS_PROP_TUTORIAL_MOVIES_SEEN, true);
        editor.apply();
    }

    /**
     * Each tutorial getter defaults to false, so a tutorial counts as not shown until its flag is
     * stored as true.
     */
    public boolean wasTutorialLoadNIPCodShown() {
        return context.getSharedPreferences(PREFS_NAME, 0).getBoolean(PREFS_PROP_TUTORIAL_LOAD_NIP_CODE, false);
    }

    public boolean wasTutorialMessageNIPCodShown() {
        return context.getSharedPreferences(PREFS_NAME, 0).getBoolean(PREFS_PROP_TUTORIAL_MESSAGE_NIP_CODE, false);
    }

    public boolean wasTutorialPaymentSuggestionShown() {
        return context.getSharedPreferences(PREFS_NAME, 0).getBoolean(PREFS_PROP_TUTORIAL_PAYMENT_SUGGESTION, false);
    }

    /**
     * Stores false, the opposite of the getter's default of true: the drawer label reads as active
     * until this is called once and reads as off from then on.
     */
    public void setLabelDrawerSettingsStatus() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREFS_PROP_TUTORIAL_DRAWER_SETTING, false);
        editor.apply();
    }

    public boolean getLabelDrawerSettingsStatus() {
        return context.getSharedPreferences(PREFS_NAME, 0).getBoolean(PREFS_PROP_TUTORIAL_DRAWER_SETTING, true);
    }

    /**
     * Same inverted pattern as the settings label: true by default, false once this has run.
     */
    public void setLabelDrawerFavsStatus() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(PREFS_PROP_TUTORIAL_DRAWER_MOVIES_FAVS, false);
        editor.apply();
    }

    public boolean getLabelDrawerFavsStatus() {
        return context.getSharedPreferences(PREFS_NAME, 0).getBoolean(PREFS_PROP_TUTORIAL_DRAWER_MOVIES_FAVS, true);
    }

    public void setGCMRegId(String gcmRegId) {
        final SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        sp.edit().putString(PROPERTY_GCM_REGID, gcmRegId).apply();
    }

    /**
     * Returns an empty string rather than null when no registration ID was stored, so callers
     * should test for emptiness.
     */
    public String getGCMRegId() {
        return context.getSharedPreferences(PREFS_NAME, 0).getString(PROPERTY_GCM_REGID, "");
    }

    public void setAppVersion(int appVersion) {
        final SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        sp.edit().putInt(PROPERTY_APP_VERSION, appVersion).apply();
    }

    public int getAppVersion() {
        // Integer.MIN_VALUE marks that no version has been stored yet; it cannot match a real
        // version code, so a comparison with the running version reports a change on first run.
        return context.getSharedPreferences(PREFS_NAME, 0).getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
    }

    /**
     * Returns null when no canceled version was recorded, while the cancel count below starts at
     * 0.
     */
    public String getLastVersionCalceled() {
        return context.getSharedPreferences(PREFS_NAME, 0).getString(TAG_PROP_LAST_VERSION_CANCEL, null);
    }

    public int getNumberCancelUpdateVersion() {
        return context.getSharedPreferences(PREFS_NAME, 0).getInt(TAG_PROP_COUNT_UPDATE_VERSION, 0);
    }

    //Metodos para el token de acceso del usuario
    public String getAccessToken() {
        // Null means no access token is stored.
        return context.getSharedPreferences(PREFS_NAME, 0).getString(PREFS_PROP_TOKEN, null);
    }

    public void setAccessToken(final String accessToken) {

        final SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_PROP_TOKEN, accessToken);
        editor.apply();
    }

    /**
     * Passing null here removes the IE code key, since SharedPreferences.Editor treats a null
     * string as a removal.
     */
    public void setCodeIE(final String codeIE) {

        final SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_PROP_IECODE, codeIE);
        editor.apply();
    }


    public void setLastMode(final String lastMode) {

        final SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_PROP_LAST_MODE, lastMode);
        editor.apply();
    }

    public String getLastMode() {
        // Falls back to the billboard mode value when no mode has been saved.
        return context.getSharedPreferences(PREFS_NAME, 0).getString(PREFS_PROP_LAST_MODE, TAG_PROP_LAST_MODE_BILLBOARD);
    }

    public void setLastModeHeaderTransaction(final String lastMode) {

        final SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_PROP_LAST_MODE_HEADER, lastMode);
        editor.apply();
    }

    public String getLastModeHeaderTransaction() {
        // Like getLastMode, supplies a fixed fallback, here the string small, when no header mode
        // was saved.
        return context.getSharedPreferences(PREFS_NAME, 0).getString(PREFS_PROP_LAST_MODE_HEADER, "small");
    }


    public void setGuestEmail(final String email) {

        final SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putString(PREFS_PROP_EMAIL, email);
        editor.apply();
    }

    public String getGuestEmail() {
        // Null when no guest email has been saved.
        return context.getSharedPreferences(PREFS_NAME, 0).getString(PREFS_PROP_EMAIL, null);
    }


    /**
     * Replaces the stored count rather than adding to it, so callers must compute the new total
     * themselves.
     */
    public void setNotificationsNotReadedCount(int count) {
        final SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putInt(TAG_PROP_COUNT_NOTIFICATIONS, count);
        editor.apply();
    }

    public int getNotificationsNotReadedCount() {
        return context.getSharedPreferences(PREFS_NAME, 0).getInt(TAG_PROP_COUNT_NOTIFICATIONS, 0);
    }


    /**
     * Get the stored autocalendar value, 0 by default
     */
    public int getCalendarAction() {
        return context.getSharedPreferences(PREFS_NAME, 0).getInt(PREFS_PROP_AUTOCALENDAR, 0);
    }


    public int getLastWidgetPosition() {
        return context.getSharedPreferences(PREFS_NAME, 0).getInt(PREFS_WIDGET_POSITION, 0);
    }

    /**
     * The parameter is named count but holds the widget position, read back by
     * getLastWidgetPosition with a default of 0.
     */
    public void setLastWidgetPosition(final int count) {
        final SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putInt(PREFS_WIDGET_POSITION, count);
        editor.apply();
    }


    /**
     * Writes the value that getCalendarAction reads back under the same autocalendar key.
     */
    public void setAutocalendarValue(final int value) {
        final SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putInt(PREFS_PROP_AUTOCALENDAR, value);
        editor.apply();
    }


    public void setNotificationStatus(int status) {
        final SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        sp.edit().putInt(PROPERTY_NOTIFICATION_STATUS, status).apply();
    }

    public int getNotificationStatus() {
        // Defaults to 1 when nothing was stored, unlike most integer getters here, which default
        // to 0.
        return context.getSharedPreferences(PREFS_NAME, 0).getInt(PROPERTY_NOTIFICATION_STATUS, 1);
    }

    public void setSessionIdActive(final String sessionId) {
        final SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        sp.edit().putString(PROPERTY_SESSION_ID, sessionId).apply();
    }

    public String getSessionIdActive() {
        return context.getSharedPreferences(PREFS_NAME, 0).getString(PROPERTY_SESSION_ID, null);
    }

    /**
     * Writes the transaction ID under its own key even though the parameter is named sessionId;
     * the session ID is left untouched.
     */
    public void setTransactionIdActive(final String sessionId) {
        final SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        sp.edit().putString(PROPERTY_TRANSACTION_ID, sessionId).apply();
    }

    public String getTransactionIdActive() {
        return context.getSharedPreferences(PREFS_NAME, 0).getString(PROPERTY_TRANSACTION_ID, null);
    }

    /**
     * Serializes the whole Setting and replaces the stored string, with no merging into an earlier
     * saved Setting.
     */
    public void saveSettings(Setting setting) {
        final String newCardListJson = Utils.getJsonParser().toJson(setting);
        setSetting(newCardListJson);
    }

    public Setting getSetting() {
        String jsonCinema = getSharedSetting();
        // If the parser yields null, as when nothing was saved, a fresh Setting is returned
        // instead, so this method never returns null.
        Setting setting = Utils.getJsonParser().fromJson(jsonCinema, Setting.class);
        if (setting != null) {
            return setting;
        } else {
            return new Setting();
        }
    }

    /**
     * Raw JSON string, or null if no setting has been saved.
     */
    public String getSharedSetting() {
        return context.getSharedPreferences(PREFS_NAME, 0).getString(PROPERTY_SETTING, null);
    }

    public void setSetting(final String setting) {
        final SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        sp.edit().putString(PROPERTY_SETTING, setting).apply();
    }


    public String getFilterSelected() {
        // Both filter getters default to an empty string, not null.
        return context.getSharedPreferences(PREFS_NAME, 0).getString(TAG_FILTER_SELECTED, "");
    }

    public void setFilterSelected(final String f) {
        final SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        sp.edit().putString(TAG_FILTER_SELECTED, f).apply();
    }

    public String getCinemaFilterSelected() {
        return context.getSharedPreferences(PREFS_NAME, 0).getString(TAG_FILTER_CINEMA_SELECTED, "");
    }

    public void setCinemaFilterSelected(final String f) {
        final SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        sp.edit().putString(TAG_FILTER_CINEMA_SELECTED, f).apply();
    }


    /**
     * Stores a number of minutes; getNowTime returns 60 when nothing was saved.
     */
    public void setNowTimeSelected(int minutes) {
        final SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        sp.edit().putInt(PREFS_PROP_NOW_TIME, minutes).apply();
    }

    public int getNowTime() {
        return context.getSharedPreferences(PREFS_NAME, 0).getInt(PREFS_PROP_NOW_TIME, 60);
    }

    /**
     * Only ever sets the flag to true; forceToSelectAreaDone reads it with a default of false, so
     * it stays false until this runs.
     */
    public void setForceToSelectArea() {
        final SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        sp.edit().putBoolean(PREFS_PROP_FORCE_SELECT_AREA, true).apply();
    }

    public boolean forceToSelectAreaDone() {
        return context.getSharedPreferences(PREFS_NAME, 0).getBoolean(PREFS_PROP_FORCE_SELECT_AREA, false);
    }

    public void setCurrentArea(final Area area) {
        // Uses GsonUtil rather than Utils.getJsonParser, and getCurrentArea reads the value back
        // with the same GsonUtil parser.
        final String areaJson = GsonUtil.getInstance().toJson(area);
        final SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        settings.edit().putString(PREFS_PROP_AREA_ID, areaJson).apply();
    }

    public Area getCurrentArea() {
        // Null when no area has been saved.
        final String areaJson = context.getSharedPreferences(PREFS_NAME, 0).getString(PREFS_PROP_AREA_ID, null);

        // A failure while parsing the stored JSON is logged and turned into null, so callers get
        // null both when no area exists and when the stored data cannot be read.
        try {
            return GsonUtil.getInstance().fromJson(areaJson, Area.class);

        } catch (Exception e) {
            Log.e("LOG-DATAMANAGER", e.getMessage());
            return null;
        }

    }

    public void setNewUserLoggedIn() {
        // Stored in a separate preferences file named by NEW_USER_LOGIN while reusing the
        // force-select key, so it is independent of the flag set by setForceToSelectArea in the
        // main file.
        final SharedPreferences sp = context.getSharedPreferences(NEW_USER_LOGIN, 0);
        sp.edit().putBoolean(PREFS_PROP_FORCE_SELECT_AREA, true).apply();
    }

    public boolean isNewUserLoggedIn() {
        return context.getSharedPreferences(NEW_USER_LOGIN, 0).getBoolean(PREFS_PROP_FORCE_SELECT_AREA, false);
    }

    public void setTutorialTypeShown(final BaseDialogFragment.TutorialTypes type) {
        // Rewrites the whole stored list on each call: parse the saved JSON, append the type,
        // serialize and save it again.
        final String jsonTutorials = context.getSharedPreferences(PREFS_NAME, 0).getString(PREF_PROP_TUTORIAL, "");

        List<BaseDialogFragment.TutorialTypes> tutorialsShown = Utils.getJsonParser().fromJson(jsonTutorials, new TypeToken<List<BaseDialogFragment.TutorialTypes>>() {
        }.getType());

        // The type is appended without a duplicate check, so repeated calls store it more than
        // once; isTutorialTypeShown only tests for presence, so the answer is unaffected.
        if (tutorialsShown != null) {
            tutorialsShown.add(type);
        } else {
            tutorialsShown = new ArrayList<>();
            tutorialsShown.add(type);
        }
        final String appSettingJson = Utils.getJsonParser().toJson(tutorialsShown);
        context.getSharedPreferences(PREFS_NAME, 0).edit().putString(PREF_PROP_TUTORIAL, appSettingJson).apply();
    }

    public boolean isTutorialTypeShown(final BaseDialogFragment.TutorialTypes type) {
        final String jsonTutorials = context.getSharedPreferences(PREFS_NAME, 0).getString(PREF_PROP_TUTORIAL, "");
        final List<BaseDialogFragment.TutorialTypes> tutorialsShown = Utils.getJsonParser().fromJson(jsonTutorials, new TypeToken<List<BaseDialogFragment.TutorialTypes>>() {
        }.getType());
        // A null parse result counts as not shown; otherwise the answer is whether the stored list
        // contains type.
        return tutorialsShown != null && tutorialsShown.contains(type);
    }
}
