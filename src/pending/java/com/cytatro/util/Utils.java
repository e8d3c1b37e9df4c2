/*
 * Static helpers shared across the app's screens: a custom two-button dialog, connectivity and
 * platform-version checks, app version lookup, movie-type filter lists, date parsing and
 * formatting, bitmap blur and capture, keyboard control, star ratings and payment error messages.
 * The filter path runs getDistinctType, then createFilterList, which uses getIcon and getIsFilter;
 * all three read the Setting attributes map held by the DataManager singleton, and the stored
 * filter selection comes from there too. Dates use "yyyy-MM-dd" for full dates and "dd/MM" for day
 * and month, and addDays chains stringToDate2 and dateToString2. The class keeps no mutable state
 * of its own; only the three constants are shared.
 */
package com.cytatro.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatro.DataManager;
import com.cytatro.R;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.beans.Attributes;
import com.cytatro.beans.Filter;
import com.cytatro.beans.Movie;
import com.cytatro.beans.Setting;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    private static final String EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * blurImage shrinks each side to 20% before blurring, so 1080x1920 becomes 216x384. The blur
     * then works on 1/25 of the pixels, and the returned bitmap has that smaller size.
     */
    private static final float BITMAP_SCALE = 0.2f;
    /**
     * Passed to ScriptIntrinsicBlur.setRadius, which accepts radii above 0 and up to 25, so 20 is
     * inside that range.
     */
    private static final float BLUR_RADIUS = 20f;

    /**
     * Returns the dialog without showing it, so the caller must call show(). The right (ok) button
     * runs the caller's listener as given. The left (cancel) button always dismisses.
     */
    public static AlertDialog getCustomAlertDialog(final Context context, final String title, final String message,
                                                   final String buttonRight, final String buttonLeft, final View.OnClickListener listener) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View mView = LayoutInflater.from(context).inflate(R.layout.fragment_custom_dialog, null);
        ((TextView) mView.findViewById(R.id.title_message)).setText(title);
        ((TextView) mView.findViewById(R.id.message)).setText(message);
        ((TextView) mView.findViewById(R.id.ok_button)).setText(buttonRight);
        ((TextView) mView.findViewById(R.id.cancel_button)).setText(buttonLeft);
        dialogBuilder.setView(mView);
        // The dialog is created before the cancel listener is attached because that anonymous
        // listener captures the final alertDialog local.
        final AlertDialog alertDialog = dialogBuilder.create();
        // The listener is not wrapped, so tapping this button leaves the dialog open unless the
        // listener dismisses it.
        mView.findViewById(R.id.ok_button).setOnClickListener(listener);
        mView.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * Returns false when there is no active network at all, for example in airplane mode.
     * Otherwise it reports whether that active network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            return activeNetworkInfo.isConnected();
        } else {
            return false;
        }
    }

    /**
     * Applies form encoding, so "a b&c" becomes "a+b%26c". UTF-8 is a charset every Java platform
     * must support, so the empty-string fallback is reached only if encode throws that checked
     * exception.
     */
    public static String encodeURL(String string) {
        try {
            return URLEncoder.encode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.e("URL Encode:", e.getMessage());
        }
        return "";
    }

    /**
     * Builds a new Gson with default settings on each call, so callers share no configuration or
     * instance.
     */
    public static Gson getJsonParser() {
        return new Gson();
    }

    /**
     * Queries the Wi-Fi network by type rather than the active network. It answers false when the
     * device reports no Wi-Fi network info.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo != null) {
            return wifiNetworkInfo.isConnected();
        } else {
            return false;
        }
    }

    /**
     * Returns the package versionCode. 11 comes back only when the package manager cannot find the
     * app's own package.
     */
    public static int getAppVersion(Context context) {
        int version = 11;
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            version = versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return version;
    }

    /**
     * Returns the manifest versionName, or an empty string if the own-package lookup fails.
     */
    public static String getCompleteVersion(Context context) {
        String versionName = "";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return versionName;
    }

    /**
     * Collects types in order of first appearance, with "all" always first. Movies whose type list
     * is null are skipped, and movies itself must be non-null. For example, movies typed [sub,
     * dub] and [dub, 3D] give [all, sub, dub, 3D]. A movie listing "all" adds nothing, because
     * "all" is already present.
     */
    public static List<String> getDistinctType(List<Movie> movies) {
        ArrayList<String> typelist = new ArrayList<>();
        typelist.add("all");
        for (Movie m : movies) {
            if (m.getType() != null) {
                for (String type : m.getType()) {
                    if (!isInTypeList(type, typelist))
                        typelist.add(type);
                }
            }
        }
        return typelist;
    }

    /**
     * Linear scan with type.equals, so type must be non-null, while null entries in typelist
     * simply never match. The distinct scan in getDistinctType calls this once per type, so it
     * costs time proportional to list size each time.
     */
    public static boolean isInTypeList(String type, List<String> typelist) {
        for (String t : typelist) {
            if (type.equals(t))
                return true;
        }
        return false;
    }

    /**
     * Builds one Filter per type, with its icon from getIcon and its selected flag from the stored
     * selection. It then keeps only those types the settings mark as filters. Whether the cinema
     * or the general stored selection is used depends on isCinemaBillboard; a null Boolean there
     * throws NullPointerException on unboxing. A null typeList yields an empty list.
     */
    public static ArrayList<Filter> createFilterList(List<String> typeList, Context context, Boolean isCinemaBillboard) {
        ArrayList<Filter> mFilterList = new ArrayList<>();
        if (typeList != null) {
            for (String f : typeList) {
                Filter filter = new Filter();
                filter.setType(f);
                filter.setUrlIcon(getIcon(f, context));
                String filterSharedSelected;
                if (isCinemaBillboard) {
                    filterSharedSelected = DataManager.getInstance(context).getCinemaFilterSelected();
                } else {
                    filterSharedSelected = DataManager.getInstance(context).getFilterSelected();
                }
                // The stored selection must be non-null because equals is called on it. With an
                // empty stored selection, only "all" is selected. With "3D" stored, only the 3D
                // entry is selected and "all" is not.
                if (filterSharedSelected.equals(f)) {
                    filter.setSelected(true);
                } else if (filterSharedSelected.equals("") && f.equals("all")) {
                    filter.setSelected(true);
                } else {
                    filter.setSelected(false);
                }

                // getIcon falls back to the raw type when no attribute exists, so an icon equal to
                // the type means the settings have no entry for it. Such types are dropped, except
                // "all". A type is kept only if getIsFilter also returns non-null, meaning the
                // attribute has its filter flag set, or the type is "all".
                if (filter.getUrlIcon() != null && (!filter.getUrlIcon().equals(filter.getType()) || filter.getType().equals("all"))) {
                    if (getIsFilter(filter.getType(), context) != null)
                        mFilterList.add(filter);
                }
            }
        }
        return mFilterList;
    }

    /**
     * Acts as the filter predicate in createFilterList. It returns the attribute's display name
     * only when that attribute exists and has filter set, and null when the settings, the
     * attributes map or the entry are missing. For "all" it returns the localized all-movies
     * string without reading settings.
     */
    public static String getIsFilter(String type, Context mContext) {
        if (!type.equals("all")) {
            Setting setting = DataManager.getInstance(mContext).getSetting();
            if (setting != null && setting.attributes != null) {
                HashMap<String, Attributes> mAttribute = setting.attributes;
                Attributes attribute = mAttribute.get(type);
                if (attribute != null && attribute.filter)
                    return attribute.display_name;
                else
                    return null;
            } else
                return null;
        }
        return mContext.getString(R.string.all_movies);
    }

    /**
     * Same lookup as getIsFilter, but it ignores the filter flag and falls back to the raw type
     * instead of null. An unknown type such as "dub" therefore comes back as "dub".
     */
    public static String getLabel(String type, Context mContext) {
        if (!type.equals("all")) {
            Setting setting = DataManager.getInstance(mContext).getSetting();
            if (setting != null && setting.attributes != null) {
                HashMap<String, Attributes> mAttribute = setting.attributes;
                Attributes attribute = mAttribute.get(type);
                if (attribute != null)
                    return attribute.display_name;
                else
                    return type;
            } else
                return type;
        }
        return mContext.getString(R.string.all_movies);
    }

    /**
     * Unlike getLabel and getIsFilter, there is no special case for "all". The raw-type fallback
     * here is what createFilterList compares against to detect types without settings.
     */
    public static String getIcon(String type, Context mContext) {
        Setting setting = DataManager.getInstance(mContext).getSetting();
        if (setting != null && setting.attributes != null) {
            HashMap<String, Attributes> mAttribute = setting.attributes;
            Attributes attribute = mAttribute.get(type);
            if (attribute != null)
                return attribute.icon;
            else
                return type;
        } else
            return type;
    }

    /**
     * startsWith is case-sensitive, so a model "acme X1" with manufacturer "Acme" takes the second
     * branch and gets the manufacturer prefixed.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Splits on single spaces, upper-cases the first character of each word and appends a space
     * after every word, so "hello world" becomes "Hello World " with a trailing space. Every word
     * must be non-empty. An empty input or two adjacent spaces yield an empty word, and
     * substring(0, 1) on it throws StringIndexOutOfBoundsException.
     */
    public static String capitalize(String string) {
        String[] strArray = string.split(" ");
        StringBuilder builder = new StringBuilder();

        for (String s : strArray) {
            String cap = s.substring(0, 1).toUpperCase() + s.substring(1);
            builder.append(cap + " ");
        }
        return builder.toString();
    }

    public static boolean isValidEmailAddress(String email) {
        Pattern p = Pattern.compile(".+@.+\\.[a-z]+");
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * Prefers the telephony device id and falls back to ANDROID_ID when that id is null. Any
     * exception, such as the SecurityException thrown when the phone-state permission is not
     * granted, yields the literal "unknown-uuid". SuppressLint only silences the lint check; it
     * grants nothing at runtime.
     */
    @SuppressLint("MissingPermission")
    public static String getUUID(Context mContext) {
        String uuid;
        try {
            final TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

            String tmDevice, androidId;

            tmDevice = tm.getDeviceId();
            if (tmDevice != null) {
                uuid = tmDevice;
            } else {
                androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                uuid = androidId;
            }
        } catch (Exception e) {
            uuid = "unknown-uuid";
        }
        return uuid;
    }

    public static boolean checkAPILower() {
        // True on API 11 and above, since GINGERBREAD_MR1 is API 10 and the comparison is strict.
        return android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1;
    }

    public static boolean checkVersionAPI() {
        // True on API 14 and above.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static boolean checkVersionAPIForYoutube() {
        // True on API 17 and above.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static  boolean checkVersionForBlur() {
        // API 17 is where the platform ScriptIntrinsicBlur used by blurImage became available, so
        // callers should check this before blurring.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    /**
     * Scales by dpi relative to the 160 dpi baseline and truncates. 10 dp at 480 dpi gives 30 px,
     * while 1 dp at 120 dpi gives 0.75, truncated to 0.
     */
    public static int dpToPixel(int dp, int dpi) {
        int px = (int) (dpi / 160.0F * dp);
        return px;
    }

    public static boolean validEmail(String email) {
        // Pattern.matches compiles EMAIL_REGEX on each call and requires the whole string to
        // match.
        return Pattern.matches(EMAIL_REGEX, email);
    }

    public static int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Same formula as dpToPixel, but it reads densityDpi from the context. 1.5 dp at 240 dpi
        // gives 2.25, returned as 2.
        float px = dp * (metrics.densityDpi / 160f);
        return (int) px;
    }

    /**
     * Method to get the  screen height size
     */
    public static int getHeightSizeScree(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        // heightPixels follows the current rotation, so the value swaps with the width when the
        // device is turned.
        int height = displaymetrics.heightPixels;
        return height;
    }

    /**
     * Method to get the  screen width size
     */
    public static int getWidthScreen(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        // widthPixels is already an int, so rounding just returns it unchanged.
        return Math.round(dm.widthPixels);
    }

    public static boolean checkVersionForLabels() {
        // True on API 13 and above, since HONEYCOMB_MR1 is API 12 and the comparison is strict.
        return android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    /**
     * Returns null for a null bitmap or when any step throws. On success, the result is the
     * blurred bitmap at BITMAP_SCALE of the source size, not at the original size.
     */
    public static Bitmap blurImage(Bitmap bitmap, Context context, boolean clearImage) {
        if (bitmap != null) {
            try {
                // The copy is made in ARGB_8888 so that its 4 bytes per pixel match the U8_4
                // element the blur script is created with. A source in another config such as
                // RGB_565 would not match.
                Bitmap bitmap1 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap blurredBitmap = Bitmap.createScaledBitmap(bitmap1, Math.round(bitmap.getWidth() * BITMAP_SCALE),
                        Math.round(bitmap.getHeight() * BITMAP_SCALE), false);

                // A second bitmap of the same scaled size receives the output, because the script
                // reads from one allocation and writes to another.
                Bitmap outputBitmap = Bitmap.createBitmap(blurredBitmap);
                final RenderScript renderScript = RenderScript.create(context);

                ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                Allocation tmpIn = Allocation.createFromBitmap(renderScript, blurredBitmap);
                Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);

                theIntrinsic.setRadius(BLUR_RADIUS);
                theIntrinsic.setInput(tmpIn);
                // forEach runs the blur from tmpIn into tmpOut, and copyTo writes the result back
                // into outputBitmap's pixels. The RenderScript context is destroyed only after
                // that copy completes.
                theIntrinsic.forEach(tmpOut);
                tmpOut.copyTo(outputBitmap);
                renderScript.destroy();
                return outputBitmap;
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static Bitmap screenShot(View view) {
        // An unlaid-out view has zero width or height, and createBitmap rejects zero sizes. Such a
        // view returns null instead.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException. With no focused
     * view there is no window token to use, so it returns without hiding.
     */
    public static void hideKeyboard(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.
                getSystemService(Context.INPUT_METHOD_SERVICE);

        View v = ((BaseActivity) context).getCurrentFocus();
        if (v == null)
            return;

        // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with a forced show.
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Same requirements as hideKeyboard. The focused view is the target the soft input attaches
     * to.
     */
    public static void showKeyboard(Context context) {
        InputMethodManager inputManager = (InputMethodManager) context.
                getSystemService(Context.INPUT_METHOD_SERVICE);

        View v = ((BaseActivity) context).getCurrentFocus();
        if (v == null)
            return;

        // SHOW_IMPLICIT marks the request as not coming from an explicit user action.
        inputManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Gives whole days from today to dateRelease: positive for future dates and negative for past
     * ones. Today is formatted and re-parsed so both values sit at local midnight. Rounding
     * absorbs daylight-saving shifts, so a 71-hour span becomes 2.96 days and then 3. On a
     * ParseException, diff is still 0, so 0 is returned.
     */
    public static long calculateDaysBetween(String dateRelease) {
        long diff = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = sdf.parse(dateRelease);
            Date date2 = sdf.parse(sdf.format(new Date()));
            diff = date1.getTime() - date2.getTime();
            return Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return diff;
    }

    /**
     * Returns today truncated to local midnight by the same format and parse round trip. It is
     * null only if that parse fails.
     */
    public static Date getCurrentDate() {
        Date today = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("es", "ES"));
        try {
            today = sdf.parse(sdf.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return today;
    }

    /**
     * Joins with commas and then cuts off the final one, so ["a", "b"] gives "a,b" and an empty
     * list gives "".
     */
    public static String getStringFromList(ArrayList<String> collectionOfStrings) {
        StringBuilder result = new StringBuilder();

        for (String string : collectionOfStrings) {
            result.append(string);
            result.append(",");
        }
        return result.length() > 0 ? result.substring(0, result.length() - 1) : "";
    }

    /**
     * Parses "yyyy-MM-dd" and formats it as a long Spanish date of the form weekday, "dd de" month
     * "de" year. The first letter is upper-cased because Spanish weekday names come out lowercase.
     * An unparseable input gives "".
     */
    public static String dateToString(String strdate) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE, dd 'de' MMMM 'de' yyyy", new Locale("es", "ES"));//formato de la fecha simpleDateFormat
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("es", "ES"));//formato de la fecha simpleDateFormat
        try {
            date = sdf.parse(strdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            String day = sdf1.format(date);
            return day.substring(0, 1).toUpperCase() + day.substring(1);//Para volver String la fecha recibida
        } else {
            return "";
        }
    }

    public static String dateToString2(Date date) {
        // Gives day and month only, so any year is lost.
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM", new Locale("es", "ES"));//formato de la fecha simpleDateFormat
        if (date != null) {
            return sdf1.format(date);//Para volver String la fecha recibida
        } else {
            return "";
        }
    }

    public static Date stringToDate(String strDate) {
        // Returns null when the text does not parse; the exception is only printed.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", new Locale("es", "ES"));//formato del string simpleDateFormat
        Date date = null;
        try {
            date = formatter.parse(strDate);//parse() pasamos el string de entrada a datetime

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The "dd/MM" pattern has no year, so SimpleDateFormat leaves the year at its 1970 default.
     * Returns null when parsing fails.
     */
    public static Date stringToDate2(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM", new Locale("es", "ES"));//formato del string simpleDateFormat
        Date date = null;
        try {
            date = formatter.parse(strDate);//parse() pasamos el string de entrada a datetime

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Calendar rolls across month and year ends, so "30/12" plus 3 gives "02/01", and negative
     * days move backwards. Because the parsed year is 1970, which is not a leap year, "28/02" plus
     * 1 gives "01/03" and never reaches "29/02". Unparseable text gives "".
     */
    public static String addDays(String strDate, int days) {
        Date date = stringToDate2(strDate);
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DATE, days);
            return dateToString2(cal.getTime());
        } else {
            return "";
        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework's own status-bar dimension by name. getIdentifier returns 0 when
        // it is absent, which leaves the result at 0 pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String dateToStringHours(Date date) {
        // Twelve-hour clock with an English AM/PM marker, so 13:05 formats as "01:05 PM".
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", new Locale("en", "EN"));//formato de la fecha simpleDateFormat
        if (date != null) {
            return sdf.format(date);//Para volver String la fecha recibida
        } else {
            return "";
        }
    }

    /**
     * Joins with ", ", so ["a", "b", "c"] gives "a, b, c". A null or empty list gives "".
     */
    public static String getConcatString(List<String> strings) {
        String x = "";
        if (strings != null) {
            if (strings.size() > 0) {
                x = strings.get(0);
            }
            for (int i = 1; i < strings.size(); i++) {

                x = x + ", " + strings.get(i);
            }
        }
        return x;
    }

    public static int getImageType(String label) {
        int img_drawable;
        if (label != null) {
            // Matching is a case-insensitive substring test, and the first matching branch wins. A
            // label containing both "3D" and "PREMIUM" therefore gets the 3D drawable. The
            // accented keyword does not match a label spelled without the accent.
            if (label.toLowerCase().contains("CINEMÁ".toLowerCase())) {
                img_drawable = R.drawable.cinema_white;

            } else if (label.toLowerCase().contains("CinemeXtremo".toLowerCase())) {
                img_drawable = R.drawable.cx;

            } else if (label.toLowerCase().contains("X4D".toLowerCase())) {
                img_drawable = R.drawable._v4d;

            } else if (label.toLowerCase().contains("3D".toLowerCase())) {
                img_drawable = R.drawable._3d;

            } else if (label.toLowerCase().contains("PREMIUM".toLowerCase())) {
                img_drawable = R.drawable.premium;

            } else if (label.toLowerCase().contains("PLATINO".toLowerCase())) {
                img_drawable = R.drawable.platino;

            } else if (label.toLowerCase().contains("DIGITAL".toLowerCase())) {
                img_drawable = R.drawable.cdwhite;

            } else {
                img_drawable = R.drawable.cinefavorito;

            }
        } else {
            img_drawable = R.drawable.cinefavorito;

        }
        return img_drawable;
    }


    /**
     * Uses the same first-match substring scheme as getImageType, but with a different set and
     * order. There is no accented branch, an ALTERNATIVO branch is added, and the fallback for
     * null or unmatched labels is the same drawable as the DIGITAL branch.
     */
    public static int getImageTypeRed(String label) {
        int img_drawable;
        if (label != null) {
            if (label.toLowerCase().contains("CinemeXtremo".toLowerCase())) {
                img_drawable = R.drawable.xtremo_seleccionado;

            } else if (label.toLowerCase().contains("X4D".toLowerCase())) {
                img_drawable = R.drawable._4d_red;

            } else if (label.toLowerCase().contains("3D".toLowerCase())) {
                img_drawable = R.drawable.btn_3d_seleccionado;

            } else if (label.toLowerCase().contains("PREMIUM".toLowerCase())) {
                img_drawable = R.drawable.premium_seleccionado;

            } else if (label.toLowerCase().contains("PLATINO".toLowerCase())) {
                img_drawable = R.drawable.platino_seleccionado;

            } else if (label.toLowerCase().contains("DIGITAL".toLowerCase())) {
                img_drawable = R.drawable.cdred;

            } else if (label.toLowerCase().contains("ALTERNATIVO".toLowerCase())) {
                img_drawable = R.drawable.alternativo;

            } else {
                img_drawable = R.drawable.cdred;

            }
        } else {
            img_drawable = R.drawable.cdred;

        }
        return img_drawable;
    }

    public static void setupRating(View view, float score) {
        // intRating picks the starting case, and the cases fall through with no break, lighting
        // that star and every lower one. doubleRating is odd exactly when the score has a half,
        // and that half star is drawn just above the full ones.
        int intRating = (int) score;
        int doubleRating = (int) (score * 2);
        switch (intRating) {
            // For 5.x scores, doubleRating is 10 or 11, so no half star is drawn. Scores above
            // 5.99 or below 0 match no case and change nothing. Stars above the score are never
            // reset, so they keep whatever image they had before.
            case 5:
                ((ImageView) view.findViewById(R.id.img_billboard_star_5)).setImageResource(R.drawable.img_star_fav_on);
            case 4:
                ((ImageView) view.findViewById(R.id.img_billboard_star_4)).setImageResource(R.drawable.img_star_fav_on);
                // 9 means a score from 4.5 up to but not including 5: four full stars plus a half
                // fifth. For example, 3.5 gives intRating 3 and doubleRating 7, so star 4 becomes
                // half and stars 1 to 3 are lit.
                if (doubleRating == 9) {
                    ((ImageView) view.findViewById(R.id.img_billboard_star_5)).setImageResource(R.drawable.img_star_fav_middle);
                }
            case 3:
                ((ImageView) view.findViewById(R.id.img_billboard_star_3)).setImageResource(R.drawable.img_star_fav_on);
                if (doubleRating == 7) {
                    ((ImageView) view.findViewById(R.id.img_billboard_star_4)).setImageResource(R.drawable.img_star_fav_middle);
                }
            case 2:
                ((ImageView) view.findViewById(R.id.img_billboard_star_2)).setImageResource(R.drawable.img_star_fav_on);
                if (doubleRating == 5) {
                    ((ImageView) view.findViewById(R.id.img_billboard_star_3)).setImageResource(R.drawable.img_star_fav_middle);
                }
            case 1:
                ((ImageView) view.findViewById(R.id.img_billboard_star_1)).setImageResource(R.drawable.img_star_fav_on);
                if (doubleRating == 3) {
                    ((ImageView) view.findViewById(R.id.img_billboard_star_2)).setImageResource(R.drawable.img_star_fav_middle);
                }
            case 0:
                // A score from 0.5 up to but not including 1 lands here directly and shows only a
                // half first star. A score of 3.2 gives doubleRating 6, which matches no half-star
                // check.
                if (doubleRating == 1) {
                    ((ImageView) view.findViewById(R.id.img_billboard_star_1)).setImageResource(R.drawable.img_star_fav_middle);
                }
                break;
        }
    }

    /**
     * @param cod_error String with the code error
     * @param context to get the context
     * @return the message of the error
     */
    public static String getMessage(String cod_error, Context context) {
        String message;
        // Switching on a null String throws NullPointerException, so cod_error must be non-null.
        // Any code not listed here gets the generic error message.
        switch (cod_error) {
            case "cc-rejected":
                message = context.getString(R.string.cc_rejected_message);
                break;
            case "banned-bin":
                message = context.getString(R.string.error_banc_message);
                break;
            case "invalid-payment-method":
                message = context.getString(R.string.error_combined_with_mastercardpass);
                break;
            case "invalid-nip":
                message = context.getString(R.string.invalid_nip_message);
                break;
            case "cert-invalid":
                message = context.getString(R.string.cert_invalid_message);
                break;
            case "gift_card_funds_insufficient":
                message = context.getString(R.string.cert_insufficient_message);
                break;
            case "possible-duplicate":
                message = context.getString(R.string.possible_duplicate);
                break;
            default:
                message = context.getString(R.string.error_generic_message);
                break;
        }
        return message;
    }


}
