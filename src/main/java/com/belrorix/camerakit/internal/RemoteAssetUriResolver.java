/*
 * Turns a resource payload into a Resolvable download request, or into EmptyHttpResource when it
 * cannot. Each payload is first encoded as a URI under baseUri whose path carries a fixed prefix,
 * the URL-encoded source URL and a checksum, or is taken as is from a FromContentUri. That URI is
 * then split back into decoded path segments and checked. Both resolver types follow these steps
 * but differ in prefix, in segment order and in how a missing checksum is treated.
 */
package com.belrorix.camerakit.internal;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import enums.FieldNumbers;

public final class RemoteAssetUriResolver implements GroupRepositoryProvider {
  public final int resolverType;
  public final URI baseUri;

  public RemoteAssetUriResolver(URI baseUri, int resolverType) {
    this.resolverType = resolverType;
    this.baseUri = baseUri;
  }

  @Override
  public final Object get(Object noName_0) {
    try {
      // Type 0 resolves plain remote lens assets, any other type resolves lens content.
      switch (this.resolverType) {
        case 0: {
          // assetUri starts as PresetUri.EMPTY, which fills in a missing blob URI below and is
          // replaced only if the URL segment parses.
          URI base = this.baseUri;
          BaseModel assetUri = PresetUri.EMPTY;
          ResourcePayload uriWrapper = (ResourcePayload) noName_0;
          va2.G(uriWrapper, "payload");
          URI resolvedUri;
          if (uriWrapper instanceof ManifestItemPayload) {
            AssetsManifestItem assetsManifestItem = ((ManifestItemPayload) uriWrapper).item;
            int type = assetsManifestItem.type;
            Map resources = assetsManifestItem.resources;
            // The item type is remapped through ResultCodeMap.switchMap; cases 1 and 2 read the
            // PRIMARY blob, case 3 the SECONDARY blob, and any other type yields no URI.
            switch (ResultCodeMap.switchMap[FieldNumbers.ordinal(type)]) {
              case 1:
              case 2: {
                BlobResource resource = (BlobResource) resources.get(BlobType.PRIMARY);
                BaseModel uri;
                if (resource == null || (uri = resource.uri) == null) {
                  uri = assetUri;
                }
                // Only a LinkAction URI is encoded: for link L and checksum c the result is
                // baseUri + /lens_remote_asset/plain/ + encoded L + / + c; a missing resource or a
                // non-link URI calls logWarn and resolves to nothing.
                if (resource != null && uri instanceof LinkAction) {
                  StringBuilder builder = new StringBuilder()
                      .append(base.toASCIIString()).append("/lens_remote_asset/plain/")
                      .append(URLEncoder.encode(((LinkAction) uri).getUri(), Encoding.UTF_8.name())).append('/');
                  String checksum = resource.checksum;
                  // A PRIMARY blob without a checksum gets _ as its last segment, which the _
                  // check further down rejects.
                  resolvedUri = URI.create(builder.append(checksum == null ? "_" : checksum).toString());
                  break;
                }
                MediaUtils[] reporters = ErrorReporterHolder.reporters;
                assetsManifestItem.toString();
                MediaUtils.logWarn("LensPlainRemoteAssetHttpResourceFactory");
                resolvedUri = null;
                break;
              }
              case 3: {
                BlobResource resource = (BlobResource) resources.get(BlobType.SECONDARY);
                BaseModel uri;
                if (resource == null || (uri = resource.uri) == null) {
                  uri = assetUri;
                }
                if (resource != null && uri instanceof LinkAction) {
                  StringBuilder builder = new StringBuilder()
                      .append(base.toASCIIString()).append("/lens_remote_asset/plain/")
                      .append(URLEncoder.encode(((LinkAction) uri).getUri(), Encoding.UTF_8.name())).append('/');
                  String checksum = resource.checksum;
                  // A SECONDARY blob without a checksum gets an empty last segment rather than _,
                  // so it is not caught by the _ check below; an empty fourth segment yields a
                  // null checksum.
                  resolvedUri = URI.create(builder.append(checksum == null ? "" : checksum).toString());
                  break;
                }
                MediaUtils[] reporters = ErrorReporterHolder.reporters;
                assetsManifestItem.toString();
                MediaUtils.logWarn("LensPlainRemoteAssetHttpResourceFactory");
                resolvedUri = null;
                break;
              }
              default:
                resolvedUri = null;
                break;
            }
          } else if (uriWrapper instanceof FromContentUri) {
            resolvedUri = URI.create(((FromContentUri) uriWrapper).uri.getUri());
          } else {
            resolvedUri = null;
          }
          if (resolvedUri == null) return EmptyHttpResource.INSTANCE;
          // The raw path is used so the percent-encoded slashes of the embedded URL stay inside
          // one segment; each segment is decoded only after the split.
          String str1 = resolvedUri.getRawPath();
          va2.E(str1, "resolvedUri.rawPath");
          List list = StringUtils.split(StringUtils.removePrefix(str1, "/"), new char[0]);
          ArrayList pathSegments = new ArrayList(list.size());
          Iterator iterator = list.iterator();
          while (iterator.hasNext()) {
            pathSegments.add(URLDecoder.decode((String) iterator.next(), Encoding.UTF_8.name()));
          }
          // Fewer than four segments cannot carry prefix, marker, URL and checksum, so the payload
          // resolves to EmptyHttpResource without any logging call.
          if (pathSegments.size() < 4) return EmptyHttpResource.INSTANCE;
          String lId = (String) pathSegments.get(0);
          String plainCode = (String) pathSegments.get(1);
          // origChecksum holds the third segment, the decoded source URL, and lsiId holds the
          // fourth, the checksum.
          String origChecksum = (String) pathSegments.get(2);
          String lsiId = (String) pathSegments.get(3);
          // The URL is parsed before the prefix checks; a failed parse leaves assetUri at
          // PresetUri.EMPTY for the type check below.
          BaseModel parsedUrl = EmptyBytes.parseOrNull(origChecksum);
          if (parsedUrl != null) assetUri = parsedUrl;
          if (!va2.v(lId, "lens_remote_asset")) return EmptyHttpResource.INSTANCE;
          if (!va2.v(plainCode, "plain")) return EmptyHttpResource.INSTANCE;
          va2.E(origChecksum, "url");
          // Each rejection from here on calls logInfo and returns EmptyHttpResource: a blank URL,
          // a URL that is not a UserAssetUrl, or the _ checksum written when a PRIMARY blob had
          // none.
          if (StringUtils.isBlank(StringUtils.trim(origChecksum).toString())) {
            MediaUtils[] reporters = ErrorReporterHolder.reporters;
            resolvedUri.toString();
            MediaUtils.logInfo();
            return EmptyHttpResource.INSTANCE;
          }
          if (!(assetUri instanceof UserAssetUrl)) {
            MediaUtils[] reporters = ErrorReporterHolder.reporters;
            resolvedUri.toString();
            MediaUtils.logInfo();
            return EmptyHttpResource.INSTANCE;
          }
          if (va2.v(lsiId, "_")) {
            MediaUtils[] reporters = ErrorReporterHolder.reporters;
            resolvedUri.toString();
            MediaUtils.logInfo();
            return EmptyHttpResource.INSTANCE;
          }
          UserAssetUrl userAssetUrl = (UserAssetUrl) assetUri;
          // An empty checksum segment becomes a null checksum and the key falls back to
          // murmur3Hash128 of the URL string; otherwise the checksum itself is the key.
          String checksum = lsiId.length() == 0 ? null : lsiId;
          ConstantValueHolder content = new ConstantValueHolder(new DownloadContent(userAssetUrl, checksum, new NonEmptyString(origChecksum), null));
          String key = (lsiId.length() == 0) ? SharedUtils.murmur3Hash128(origChecksum) : lsiId;
          BaseModel resourceUri = EmptyBytes.parse(resolvedUri.toASCIIString());
          return new Resolvable((UriBase) resourceUri, content, key);
        }
        default: {
          ResourcePayload uriWrapper = (ResourcePayload) noName_0;
          va2.G(uriWrapper, "payload");
          URI uri;
          if (uriWrapper instanceof Content) {
            // Builds baseUri + /lens_content/ + encoded content URL + / + checksum + / + lens ID
            // text; a missing validation or checksum writes _, which is rejected below.
            StringBuilder builder = new StringBuilder()
                .append(this.baseUri.toASCIIString()).append("/lens_content/");
            Content signedContent = (Content) uriWrapper;
            StringBuilder withUrl = builder
                .append(URLEncoder.encode(signedContent.uri.getUri(), Encoding.UTF_8.name())).append('/');
            Validation validation = signedContent.validation;
            String validationChecksum;
            if (validation == null || (validationChecksum = validation.checksum) == null) {
              validationChecksum = "_";
            }
            uri = URI.create(withUrl.append(validationChecksum).append('/')
                .append(signedContent.lensId.text).toString());
          } else if (uriWrapper instanceof FromContentUri) {
            uri = URI.create(((FromContentUri) uriWrapper).uri.getUri());
          } else {
            uri = null;
          }
          if (uri == null) return EmptyHttpResource.INSTANCE;
          String str = uri.getRawPath();
          va2.E(str, "resolvedUri.rawPath");
          List list = StringUtils.split(StringUtils.removePrefix(str, "/"), new char[0]);
          ArrayList pathSegments = new ArrayList(list.size());
          Iterator iterator = list.iterator();
          while (iterator.hasNext()) {
            pathSegments.add(URLDecoder.decode((String) iterator.next(), Encoding.UTF_8.name()));
          }
          // Unlike type 0, a short path calls logInfo before returning EmptyHttpResource.
          if (pathSegments.size() < 4) {
            MediaUtils[] reporters = ErrorReporterHolder.reporters;
            uri.toString();
            MediaUtils.logInfo();
            return EmptyHttpResource.INSTANCE;
          }
          String lId = (String) pathSegments.get(0);
          String url = (String) pathSegments.get(1);
          String checksum = (String) pathSegments.get(2);
          String lensId = (String) pathSegments.get(3);
          // Only the first segment is compared to a fixed value; the order is prefix, URL,
          // checksum, lens ID, matching the builder above.
          if (!va2.v(lId, "lens_content"))
            return EmptyHttpResource.INSTANCE;
          va2.E(url, "url");
          // The URL segment is trimmed and parsed with EmptyBytes.parse, not parseOrNull, and the
          // result must be a UserAssetUrl to continue.
          BaseModel asUserAssetUrl = EmptyBytes.parse(StringUtils.trim(url).toString());
          va2.E(checksum, "checksum");
          // A blank checksum or the _ written for missing validation is rejected, so each
          // Resolvable from this branch carries a non-blank checksum other than _, which also
          // serves as its key.
          if (StringUtils.isBlank(StringUtils.trim(checksum).toString()) || checksum.equals("_")) {
            MediaUtils[] reporters = ErrorReporterHolder.reporters;
            uri.toString();
            MediaUtils.logInfo();
            return EmptyHttpResource.INSTANCE;
          }
          if (!(asUserAssetUrl instanceof UserAssetUrl)) {
            MediaUtils[] reporters = ErrorReporterHolder.reporters;
            uri.toString();
            MediaUtils.logInfo();
            return EmptyHttpResource.INSTANCE;
          }
          BaseModel resourceUri = EmptyBytes.parse(uri.toASCIIString());
          UserAssetUrl userAssetUrl = (UserAssetUrl) asUserAssetUrl;
          va2.E(lensId, "lensId");
          ConstantValueHolder content = new ConstantValueHolder(new DownloadContent(userAssetUrl, checksum, new NonEmptyString(lensId), null));
          return new Resolvable((UriBase) resourceUri, content, checksum);
        }
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Rethrows any throwable unchecked, letting the checked UnsupportedEncodingException of
   * URLEncoder.encode and URLDecoder.decode pass through get undeclared.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
