/*
 * Helps build HTTP requests. resolveHeaders checks the given header values against their parameter
 * descriptors and returns only the headers that have non-empty values, in parameter order.
 * buildRequest matches the bridge request's method name against the known method codes and builds
 * an HttpRequest from the endpoint payload text, the configured URL, the method code, the body and
 * the header map.
 */
package com.belrorix.camerakit.internal;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class HeaderUtils {
    public static final Set RESPONSE_HEADER_NAMES = SetUtils.setOf(new String[]{"Accept-Ranges", "Cache-Control", "Content-Language", "Content-Length", "Content-Type", "Date", "ETag", "Expires", "Last-Modified", "Location"});

    public static final LinkedHashMap resolveHeaders(ProtobufList parameters, Map map) throws HeaderException {
        int calculateCapacity = SharedUtils.calculateCapacity(parameters.size());
        // The map's capacity is calculateCapacity for the parameter count, raised to at least 16.
        int i = calculateCapacity < 16 ? 16 : calculateCapacity;
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(i);
        for (ParameterDescriptor parameter : (Iterable<ParameterDescriptor>) parameters) {
            String name = parameter.getName();
            // This check runs only inside the loop, so an empty parameter list never looks at map.
            Intrinsics.checkNotNullParameter(map, "parameterValues");
            String value = (String) map.get(parameter.getName());
            // A constant parameter must be given exactly its default value. For example, a default
            // of "v1" with a provided "v2" throws HeaderException.
            if (parameter.isConstant() && !Intrinsics.areEqual(value, parameter.getDefaultValue())) {
                throw new HeaderException("Expected constant header '" + parameter.getName() + "' with value '" + parameter.getDefaultValue() + "', but found '" + value
                        + "'.");
            }
            boolean constant = parameter.isConstant();
            String headerValue = null;
            resolved: {
                if (constant) {
                    value = parameter.getDefaultValue();
                } else if (!parameter.isOptional()) {
                    if (value != null) {
                        if (value.length() <= 0) {
                            value = null;
                        }
                        if (value != null) {
                            break resolved;
                        }
                    }
                    throw new HeaderException("Required header '" + parameter.getName() + "' is missing or empty.");
                }
            }
            // Values that are null or empty become null entries, whether they come from optional
            // parameters or from a constant with an empty default. Those entries are removed
            // below.
            if (value != null && value.length() > 0) {
                headerValue = value;
            }
            linkedHashMap.put(name, headerValue);
        }
        // The second map keeps the insertion order and copies only the non-null entries.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (value != null) {
                linkedHashMap2.put(key, value);
            }
        }
        return linkedHashMap2;
    }

    public static final lens.model.HttpRequest buildRequest(BridgeRequest bridgeRequest, RequestConfig requestConfig, Map map) {
        String path = bridgeRequest.endpoint.path;
        AbstractPayload payload = bridgeRequest.payload;
        // The payload text is used only when the payload is a NonEmptyString. Otherwise it is an
        // empty string.
        String text = payload instanceof NonEmptyString ? ((NonEmptyString) payload).text : "";
        String url = requestConfig.url;
        // Each code from IntEnums.values(5) is mapped to a name: 1 GET, 2 POST, 3 PUT, 4 DELETE, 5
        // PATCH. String.equals is case-sensitive, so a method of "post" matches none of them and
        // ends in NoSuchElementException.
        for (int method : enums.IntEnums.values(5)) {
            String methodName;
            if (method != 1) {
                if (method != 2) {
                    if (method != 3) {
                        if (method != 4) {
                            if (method != 5) {
                                throw null;
                            }
                            methodName = "PATCH";
                        } else {
                            methodName = "DELETE";
                        }
                    } else {
                        methodName = "PUT";
                    }
                } else {
                    methodName = "POST";
                }
            } else {
                methodName = "GET";
            }
            if (methodName.equals(bridgeRequest.method)) {
                byte[] body = bridgeRequest.body;
                // The request carries the int code that matched, not the method name.
                return new lens.model.HttpRequest(text, url, method, body, map);
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
