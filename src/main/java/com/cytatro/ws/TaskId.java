/*
 * Lists the web-service operations. WSAsyncTask stores one per task and passes it to the
 * listener's success callback, so the caller can tell which request finished.
 */
package com.cytatro.ws;

public enum TaskId {
    REGISTER,
    REGISTER_GCM,
    LOGIN,
    AREA,
    BILLBOARD,
    CINEMA,
    CINEMAFORAREA,
    MOVIE,
    MOVIESFORAREA,
    MOVIESCOMING,
    SINGLEMOVIE,
    TRANSACTION,
    MOVIESESSIONS,
    SEATSFORTICKETS,
    UPDATEFAVORITE,
    UPDATEPROFILE,
    PROFILEDATA,
    UPDATEIE,
    PURCHASEHISTORY,
    SPECIALGUEST,
    BUYCHECKOUT,
    FORGOTPASS,
    MOVIESFORCINEMA,
    PAYMENTMETHOD,
    PURCHASE,
    SCHEDULEFORMOVIE,
    TICKETSFORSCHEDULE,
    CINEMAFAVORITE,
    VERSION
}
