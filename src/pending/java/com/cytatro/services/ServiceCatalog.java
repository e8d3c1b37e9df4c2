/*
 * Builds the REST endpoint URLs as static methods that join path constants onto a fixed root.
 * SERVER is chosen from the cinema.api.host property. BASE_HOST adds the rest and API segments,
 * and ME and BUY extend BASE_HOST for user and purchase endpoints. Area-based methods pick a state
 * or an area path from Area.isFullArea, and cinemasForArea also asks DataManager for the current
 * user. Each call returns a new string, with numeric and string arguments appended as given.
 */
package com.cytatro.services;

import android.content.Context;

import com.cytatro.DataManager;
import com.cytatro.beans.Area;

/**
 * Description of the catalog of services.
 */
public class ServiceCatalog {

    private static final String API = "v2.9.1/";
    private static final String REST = "rest/";
    /** Server root; the system property cinema.api.host (host:port) points it at this machine in runs and tests. */
    private static final String SERVER = System.getProperty("cinema.api.host") == null
            ? "https://api.movietheater.example/" : "http://" + System.getProperty("cinema.api.host") + "/";
    /**
     * As static finals, SERVER and this root are computed once when the class initializes, so
     * cinema.api.host must be set before ServiceCatalog is first used; later changes to the
     * property have no effect.
     */
    private static final String BASE_HOST = SERVER + REST + API;
    /**
     * BUY and ME end with "/", so the bare segment names below append directly, e.g. BUY +
     * "complete" gives BASE_HOST + "buy/complete".
     */
    private static final String BUY = BASE_HOST + "buy/";
    private static final String SELECT_SEATS = "selectSeats";
    private static final String BUY_COMPLETE = "complete";
    private static final String VERSION_STORE = "appVersions/android";
    /**
     * Segments with a leading "/" (COMING, POINTS, FAVORITES, SEEN, VALIDATE_IE) join a segment
     * that has no trailing slash, e.g. MOVIES + COMING gives "movies/coming".
     */
    private static final String COMING = "/coming";
    private static final String POINTS = "/points";
    private static final String MOVIECARD = "movieCard/getInfo";
    private static final String ME = BASE_HOST + "me/";
    private static final String IE = "ie";
    private static final String IECODE = "iecode";
    private static final String URL_SESSION_FAV_CINEMAS = "favcinemas";
    private static final String GCM = "gcm";
    private static final String USERS = "users";
    private static final String STATE = "state/";
    private static final String AREA = "area/";
    private static final String CINEMAS = "cinemas";
    private static final String MOVIES = "movies";
    private static final String SESSIONS = "sessions/";
    private static final String FAVORITES = "/favorites";
    private static final String SEEN = "/seen";
    private static final String LOGIN = "login";
    private static final String REGISTER = "register";
    private static final String URL_FORGOT_PASS = "recoverPass";
    private static final String SELECT_TICKETS = "selectTickets";
    private static final String VALIDATE_IE = "/validate";
    private static final String PURCHASE_HISTORY = "purchaseHistory";
    private static final String SPLASH = "splashscreens";
    private static final String PROMOS = "promos/promo";
    private static final String NEWS = "articles/";
    private static final String NOTIFICATIONS = "notifications/";
    private static final String CONTACT = "contact";
    private static final String ABOUT_US = "posts/nosotros";
    private static final String NIP_UPDATE = "nip/update";
    private static final String INVALIDATE_TRANSACCTION = "invalidateTransaction";
    private static final String MASTERPASS = "masterpass/goToWallet";
    private static final String STATES = "states";

    private static final String NOW_NEAR = "now/nearCinema/";
    private static final String NOW_FAVORITES = "now/inFavorites";

    private static final String SETTTING = "app/settings";

    private static final String PAYMENT_SUGGESTIONS = "paymentSuggestions";


    public static String getBaseHost() {
        return BASE_HOST;
    }

    public static String getAllCinemas() {
        return BASE_HOST + CINEMAS;
    }

    /**
     * For cinemaID 42 this yields BASE_HOST + "cinemas/42/movies?v=1.1"; the query string is
     * fixed.
     */
    public static String getCinemaSessions(long cinemaID) {
        return BASE_HOST + CINEMAS + "/" + cinemaID + "/" + MOVIES + "?v=1.1";
    }

    public static String login() {
        return BASE_HOST + LOGIN;
    }

    public static String recoverPass() {
        return BASE_HOST + URL_FORGOT_PASS;
    }

    public static String movie(long movieId) {
        return BASE_HOST + MOVIES + "/" + movieId;
    }

    /**
     * area must be non-null. A full area is addressed by state, any other by area, e.g. movie 7 in
     * area 15 gives "movies/7/sessions/area/15" under BASE_HOST.
     */
    public static String movieSessions(long movieId, Area area) {
        if (area.isFullArea()) {
            return BASE_HOST + MOVIES + "/" + movieId + "/" + SESSIONS + STATE + area.getAreaId();
        } else {
            return BASE_HOST + MOVIES + "/" + movieId + "/" + SESSIONS + AREA + area.getAreaId();
        }
    }

    public static String movieSessionsFavCinemas(long movieId) {
        return BASE_HOST + MOVIES + "/" + movieId + "/" + SESSIONS + URL_SESSION_FAV_CINEMAS;
    }

    /**
     * Unlike the other session URLs, the ids go in a cinema_ids query parameter, appended
     * verbatim, so the caller formats the list.
     */
    public static String movieSessionsByCinemasIds(long movieId, String cinemasIds) {
        return BASE_HOST + MOVIES + "/" + movieId + "/sessions" + "?" + "cinema_ids=" + cinemasIds;
    }

    public static String moviesFavs() {
        return ME + MOVIES + FAVORITES;
    }

    public static String moviesSeen() {
        return ME + MOVIES + SEEN;
    }

    public static String register() {
        return BASE_HOST + REGISTER;
    }

    public static String gcm() {
        return BASE_HOST + GCM;
    }

    public static String megcm() {
        return ME + GCM;
    }

    public static String user() {
        return ME;
    }

    public static String meIe() {
        return ME + IECODE;
    }

    public static String meIeDetails() {
        return ME + IE + "/" + "details";
    }

    /**
     * ME + IE + POINTS gives "me/ie/points" under BASE_HOST.
     */
    public static String meIePoints() {
        return ME + IE + POINTS;
    }

    /**
     * Gives "me/iecode/validate", a subpath of the meIECode URL.
     */
    public static String validateIE() {
        return ME + IECODE + VALIDATE_IE;
    }

    public static String meIECode() {
        return ME + IECODE;
    }

    public static String mePurchaseHistory() {
        return ME + PURCHASE_HISTORY;
    }

    /**
     * Same path as mePurchaseHistory with future=1 added as a query parameter.
     */
    public static String mePurchaseHistoryFuture() {
        return ME + PURCHASE_HISTORY + "?future=1";
    }

    public static String ieUpdate() {
        return ME + IE + "/" + NIP_UPDATE;
    }

    /**
     * SESSIONS already ends with "/", so movieId 9 yields BASE_HOST + "sessions/9".
     */
    public static String sessions(long movieId) {
        return BASE_HOST + SESSIONS + movieId;
    }

    public static String cinemasFavorites() {
        return ME + CINEMAS;
    }

    /**
     * The cinema id travels as a cinema_id query parameter on the favorites path rather than as a
     * path segment.
     */
    public static String deletedCinemasFavorites(long cinemaId) {
        return ME + CINEMAS + "?cinema_id=" + cinemaId;
    }

    /**
     * The areaId argument becomes the value of the include_other_versions query parameter as
     * given.
     */
    public static String moviesCinemasFavoritesWidgets(String areaId) {
        return ME + CINEMAS + "/movies" + "?include_other_versions=" + areaId;
    }

    public static String moviesComing() {
        return BASE_HOST + MOVIES + COMING;
    }


    public static String moviesComingById(long movieId) {
        return BASE_HOST + MOVIES + COMING + "/" + movieId;
    }

    public static String versionStore() {
        return BASE_HOST + VERSION_STORE;
    }

    public static String selectTickets() {
        return BUY + SELECT_TICKETS;
    }

    public static String selectSeats() {
        return BUY + SELECT_SEATS;
    }

    public static String buyComplete() {
        return BUY + BUY_COMPLETE;
    }

    public static String paymmentSuggestions(){
        return BUY + PAYMENT_SUGGESTIONS;
    }

    public static String states(){
        return BASE_HOST + STATES;
    }

    /**
     * Same state-versus-area choice as movieSessions, e.g. a full area 3 gives "movies/state/3".
     */
    public static String moviesForArea(Area currentArea) {
        if (currentArea.isFullArea())
            return BASE_HOST + MOVIES + "/" + STATE + currentArea.getAreaId();
        else
            return BASE_HOST + MOVIES + "/" + AREA + currentArea.getAreaId();
    }

    /**
     * ctx is needed only to reach DataManager for the current user.
     */
    public static String cinemasForArea(Area currentArea, Context ctx) {
        String url;
        if (currentArea.isFullArea())
            url = BASE_HOST + CINEMAS + "/" + STATE + currentArea.getAreaId();
        else
            url = BASE_HOST + CINEMAS + "/" + AREA + currentArea.getAreaId();

        //Validando el usuario para obtener el suu id
        if (DataManager.getInstance(ctx).getUser() != null) {
            String userId = DataManager.getInstance(ctx).getUser().getUserId();
            url += "?user_id=" + userId;
        }

        return url;
    }

    public static String splash() {
        return BASE_HOST + SPLASH;
    }

    public static String promos() {
        return BASE_HOST + PROMOS;
    }

    /**
     * Zero selects the article list and any other id a single article, e.g. 5 gives BASE_HOST +
     * "articles/5".
     */
    public static String articles(long noticeId) {
        return noticeId != 0 ? BASE_HOST + NEWS + noticeId : BASE_HOST + NEWS;
    }

    public static String notifications() {
        return BASE_HOST + NOTIFICATIONS;
    }

    public static String aboutUs() {
        return BASE_HOST + ABOUT_US;
    }

    public static String invalidateTransaction() {
        return BUY + INVALIDATE_TRANSACCTION;
    }

    public static String contact() {
        return BASE_HOST + CONTACT;
    }

    public static String appSettings() {
        return BASE_HOST + SETTTING;
    }

    /**
     * Built on SERVER rather than BASE_HOST, so this path skips the rest and API segments.
     */
    public static String masterpass() {
        return SERVER + MASTERPASS;
    }

    public static String movieCard() {
        return BASE_HOST + MOVIECARD;
    }

    /**
     * For cinema 3 and limit 60 this yields BASE_HOST + "sessions/now/nearCinema/3?time_limit=60".
     */
    public static String nowNear(int idCinema, int limit) {
        return BASE_HOST + SESSIONS + NOW_NEAR +  idCinema + "?time_limit=" + limit;
    }

    /**
     * The limit goes into the time_limit query value, as in nowNear, but with no cinema segment.
     */
    public static String nowFavorites(int limit) {
        return BASE_HOST + SESSIONS + NOW_FAVORITES + "?time_limit=" + limit;
    }

    public static String couponCodes() {
        return BASE_HOST + "couponCodes/getInfo";
    }

    public static String promoBanner() {
        return BASE_HOST + "promos/" + "bannersApp";
    }
}
