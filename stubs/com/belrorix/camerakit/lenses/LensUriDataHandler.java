// Stands for the camera SDK's lens URI data handler contract: the request a lens makes for URI data and the response it gets.
package com.belrorix.camerakit.lenses;

import java.util.Map;

public interface LensUriDataHandler {

    /** Where a handler is registered. */
    interface Container {
    }

    /** A lens's request for the data behind a URI. */
    final class Request {
        private final String uri;
        private final String description;
        private final byte[] data;
        private final String contentType;
        private final Map<String, String> metadata;
        private final int flags;

        public Request(String uri, String description, byte[] data, String contentType, Map<String, String> metadata, int flags) {
            this.uri = uri;
            this.description = description;
            this.data = data;
            this.contentType = contentType;
            this.metadata = metadata;
            this.flags = flags;
        }

        public String getUri() {
            return uri;
        }

        public String getDescription() {
            return description;
        }

        public byte[] getData() {
            return data;
        }

        public String getContentType() {
            return contentType;
        }

        public Map<String, String> getMetadata() {
            return metadata;
        }

        public int getFlags() {
            return flags;
        }
    }

    /** The answer to one request, matched to it by its id. */
    final class Response {
        private final String requestId;
        private final String uri;
        private final int responseCode;
        private final String description;
        private final byte[] data;
        private final String contentType;
        private final Map<String, String> metadata;

        public Response(String requestId, String uri, int responseCode, String description, byte[] data, String contentType, Map<String, String> metadata) {
            this.requestId = requestId;
            this.uri = uri;
            this.responseCode = responseCode;
            this.description = description;
            this.data = data;
            this.contentType = contentType;
            this.metadata = metadata;
        }

        public String getRequestId() {
            return requestId;
        }

        public String getUri() {
            return uri;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public String getDescription() {
            return description;
        }

        public byte[] getData() {
            return data;
        }

        public String getContentType() {
            return contentType;
        }

        public Map<String, String> getMetadata() {
            return metadata;
        }
    }
}
