// Stand-in for a message of the card payment SDK's Link flow, under the name the app's code names (the
// payment processor's SDK is not rebuilt): an encoded payload.
package app.parcel2;

public final class ParcelMessage {
    public final String body;

    public ParcelMessage(String body) {
        this.body = body;
    }
}
