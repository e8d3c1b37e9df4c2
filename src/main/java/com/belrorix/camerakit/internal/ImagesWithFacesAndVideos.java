/*
 * Value type carrying a page-load signal, with a page size fixed at 15 that appears only in
 * toString and in the hash.
 */
package com.belrorix.camerakit.internal;

public final class ImagesWithFacesAndVideos extends EmptyBytes {

    public final ObservableDispatchOperator loadNextPageSignal;

    public ImagesWithFacesAndVideos(ObservableDispatchOperator signal) {
        loadNextPageSignal = signal;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImagesWithFacesAndVideos other)) return false;
        // Equality rests on the signal alone, since the page size is the same constant in every
        // instance.
        return loadNextPageSignal.equals(other.loadNextPageSignal);
    }

    public final int hashCode() {
        // 465 == 15 * 31, the fixed mediasPerPage folded into the hash
        return loadNextPageSignal.hashCode() + 465;
    }

    public final String toString() {
        return "ImagesWithFacesAndVideos(mediasPerPage=15, loadNextPageSignal=" + loadNextPageSignal + ")";
    }

}
