package app.transcode;

import app.image.Options;

import app.resource.Resource;

/* Summary:
   - Defines the contract for converting a Resource from one type to another.
*/

public interface Transcoder {
    /**
     * Returns the converted resource. An implementation may hand back the same instance unchanged.
     */
    Resource transcode(Resource resource, Options options);
}
