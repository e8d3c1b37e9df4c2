// Stand-in for the OpenPay Android SDK's token task, under the minified name the app calls (a
// payment processor; not served on Maven Central, and a payment service is not rebuilt). No token
// is ever issued: execute reports a communication error to the callback.
package com.useinsider.insider;

import card.CardData;
import device.OperationCallback;
import errors.CommunicationError;

public class k {
    private final Object client;
    private final CardData card;
    private final OperationCallback callback;

    public k(Object client, CardData card, OperationCallback callback) {
        this.client = client;
        this.card = card;
        this.callback = callback;
    }

    public void execute() {
        callback.onCommunicationError(new CommunicationError("no OpenPay token service"));
    }
}
