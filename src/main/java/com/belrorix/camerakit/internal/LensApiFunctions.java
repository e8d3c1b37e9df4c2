// Stands for the camera SDK's functions of the lens API client (LensApiClient): its scan accumulator and its
// request mapper. The behaviour is read from the call shape: the scan keeps, per lens seen in the lens processor's
// events, the (spec ids, remote API service) pairs that lens's requests reach; the mapper turns one lens request into
// the stream of its responses.
package com.belrorix.camerakit.internal;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LensApiFunctions implements BinaryOperation, Function3 {
    public final LensApiClient client;

    public LensApiFunctions(LensApiClient client) {
        this.client = client;
    }

    /**
     * The scan step: previous is the map so far (lens id to its list of (spec ids, service) pairs), latest the
     * combined pair whose second value is the lens processor's event. A lens event gives its lens an entry (its
     * list kept when it has one); any other value leaves the map as it is.
     */
    @Override
    public Object apply(Object previous, Object latest) {
        Map services = (Map) previous;
        Object event = latest instanceof Pair2 ? ((Pair2) latest).second : latest;
        if (!(event instanceof LensStateEvent)) {
            return services;
        }
        NonEmptyString lensId = ((LensStateEvent) event).lensId;
        if (services.containsKey(lensId)) {
            return services;
        }
        LinkedHashMap next = new LinkedHashMap(services);
        next.put(lensId, new ArrayList());
        return next;
    }

    /**
     * The request step: a remote API request is answered by the services the latest map holds for the request's
     * lens (the spec set and endpoint ids are the URI's query parameters of those names); any other request goes to
     * the fallback source, and its stream ends with no item.
     */
    @Override
    public Object apply(Object value) {
        BridgeRequest request = (BridgeRequest) value;
        LensApiClient client = this.client;
        if (!client.isPerformApiRequest(request)) {
            return new Observer() {
                @Override
                public void subscribeActual(Subscriber subscriber) {
                    TextInputListener fallback = client.fallbackSource;
                    ValueConsumer consumer = fallback != null ? fallback.consumer() : null;
                    if (consumer != null) {
                        consumer.accept(request);
                    }
                    subscriber.onSubscribe(EmptySubscription.INSTANCE);
                    subscriber.onComplete();
                }
            };
        }
        Uri uri = Uri.parse(request.uri);
        String specId = uri.getQueryParameter("apiSpecSetId");
        String endpointId = uri.getQueryParameter("endpointRefId");
        return new Observer() {
            @Override
            public void subscribeActual(Subscriber subscriber) {
                client.resultCache.subscribe(new Subscriber() {
                    Subscription upstream;
                    boolean done;

                    @Override
                    public void onSubscribe(Subscription subscription) {
                        upstream = subscription;
                        subscription.request(1L);
                    }

                    @Override
                    public void onNext(Object item) {
                        if (done) {
                            return;
                        }
                        done = true;
                        upstream.cancel();
                        Object list = ((Map) item).get(request.lensId);
                        List specIdsWithServices = list instanceof List ? (List) list : new ArrayList();
                        Pipeline responses = (Pipeline) new UriRequestDispatcher(specId, request, endpointId, client, 2)
                                .apply(specIdsWithServices);
                        responses.subscribe(subscriber);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (done) {
                            return;
                        }
                        done = true;
                        subscriber.onSubscribe(EmptySubscription.INSTANCE);
                        subscriber.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (done) {
                            return;
                        }
                        done = true;
                        subscriber.onSubscribe(EmptySubscription.INSTANCE);
                        subscriber.onComplete();
                    }
                });
            }
        };
    }
}
