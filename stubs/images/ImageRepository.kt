// Stand-in for the card payment SDK's image loader, under the names the app's code names (the payment
// processor's SDK is not rebuilt): bitmaps are downloaded over HTTP and kept in a memory cache.
package images

import data.BitmapDownloader

class ImageRepository(val remoteLoader: BitmapDownloader = BitmapDownloader())
