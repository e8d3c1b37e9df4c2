/*
 * Mutable holder of flows, senders, callbacks and helpers for the manage screen; every field is
 * public, starts null and has no behaviour here.
 */
package app.manage;

public final class ScreenState {
    public ys.h_2 actionFlow;
    public ys.e_2 actionSender;
    public ap.c_2 actionCallback;
    public ao.b_2 analyticsEvents;
    public ap.d_2 adapterHelper;
    public ys.b_2 clickEnabled;
    public ys.h_2 errorFlow;
    public ys.b_2 focusRequested;
    public ys.h_2 isLoading;
    public ys.h_2 isReady;
    public aq.h_2 ui;
    public ap.c_2 presenter;
    public ys.h_2 screenFlow;
    public ys.e_2 screenSender;
    public ys.h_2 stateFlow;
    public ys.h_2 viewFlow;
    public ys.e_2 viewSender;
}
