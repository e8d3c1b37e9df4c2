package com.cytatro;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

/**
 * Esta clase se usa para enviar eventos a Facebook
 */
public class FacebookTracker {


    /**
     * Null until init runs. Every send method dereferences it, so calling a track method before
     * init throws a NullPointerException.
     */
    private static AppEventsLogger appEventsLogger;


    /**
     * Inicializacion del logger de Facebook
     *
     * @param context El contexto de la app
     */

    public static void init(Context context) {

        appEventsLogger = AppEventsLogger.newLogger(context);

    }

    /**
     * Adds valueToSum to the event. No public method uses this overload.
     */
    private static void sendEvent(final String eventName, final float valueToSum, final Bundle parameters) {
        appEventsLogger.logEvent(eventName, valueToSum, parameters);
    }

    private static void sendEvent(final String eventName, final Bundle parameters) {
        appEventsLogger.logEvent(eventName, parameters);
    }

    private static void sendEvent(final String eventName) {
        appEventsLogger.logEvent(eventName);
    }


    /**
     * Names starting with "fb_mobile_" are the Facebook SDK's standard app events.
     * "mobile_zone_selected" below is a custom event name.
     */
    public static void trackAppLaunched() {
        sendEvent("fb_mobile_activate_app");
    }


    public static void trackViewedContent(final String content) {
        final Bundle parameters = new Bundle();
        parameters.putString("fb_content_id", content);
        sendEvent("fb_mobile_content_view", parameters);
    }


    public static void trackInitCheckout() {
        sendEvent("fb_mobile_initiated_checkout");
    }


    /**
     * Registro de agregar al carrito
     */

    public static void tackAddToCart() {
        sendEvent("fb_mobile_add_to_cart");
    }

    /**
     * Registro de que el usuario agregó información de pago
     */

    public static void trackAddedInfoCheckout() {
        sendEvent("fb_mobile_add_payment_info");
    }

    /**
     * - Formula de analisis de compra
     *
     * @param movieName   nombre de la película
     * @param sessionType tipo de función
     * @param ticketSum   número de boletos en total
     */

    public static void trackPurchased(String movieName, String sessionType, int ticketSum) {
        final Bundle parameters = new Bundle();
        parameters.putString("fb_content_id", movieName);
        parameters.putString("fb_content_type", sessionType);
        parameters.putInt("fb_num_items", ticketSum);
        sendEvent("fb_mobile_purchase", parameters);
    }


    public static void trackSelectZone(String zone) {
        final Bundle parameters = new Bundle();
        parameters.putString("zone", zone);
        sendEvent("mobile_zone_selected", parameters);
    }


}
