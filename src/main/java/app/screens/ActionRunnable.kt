/*
 * Runs one of several deferred UI steps, chosen by cameraHandler, on the two untyped values first
 * and second. Each branch casts those values to the types it expects, so a caller must pair each
 * code with matching arguments or the cast throws ClassCastException. Code 0 writes a bitmap to a
 * PNG in the app cache and opens a share chooser, reporting each failure with a toast and a logged
 * error. Code 1 moves a ViewPager2. Code 2 and any code other than 0 to 3 wait until a
 * RecyclerView's running item animations are done before a listener takes over.
 */
package app.screens

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView
import app.checkout4.CandyBarFragment
import app.dispatch2.ItemsAnimationListener
import app.selection.SelectionState
import app.sessions.SessionHolder
import app.targets.TargetHandler
import app.utils.LiveDataUtils
import io.sentry.instrumentation.file.SentryFileOutputStream
import com.cytatro.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ActionRunnable(val cameraHandler: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() {
        when (cameraHandler) {
            0 -> {
                // Saves the bitmap to the cache and offers it to other apps.
                val fragment = first as AugmentedRealityCameraFragment
                val bitmap = second as Bitmap
                // A fragment with no context is detached, and the whole share is then skipped
                // without any message.
                val context = fragment.context
                if (context != null) {
                    val chooserTitle = fragment.getString(R.string.share_image_title)
                    try {
                        // Images go in a shared_images folder inside the cache; mkdirs creates it
                        // on first use and just returns false when it already exists.
                        val cachePath = File(context.cacheDir, "shared_images")
                        cachePath.mkdirs()
                        // The millisecond timestamp in the name gives each share its own file
                        // instead of overwriting the previous one.
                        val file = File(cachePath, "shared_image_" + System.currentTimeMillis() + ".png")
                        file.deleteOnExit()
                        // The Sentry wrapper lets its file I/O instrumentation record this write;
                        // the PNG bytes pass through it into the file.
                        val stream = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
                        // PNG is lossless, so compress ignores the quality value 100.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        stream.close()
                        // The authority packageName + ".provider" must match a FileProvider
                        // declared for this app whose paths include the cache folder; otherwise
                        // getUriForFile throws IllegalArgumentException, which the last catch
                        // turns into the generic error toast.
                        val contentUri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                        if (contentUri != null) {
                            val shareIntent = Intent()
                            shareIntent.setAction("android.intent.action.SEND")
                            // The chosen app may read the content URI.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            shareIntent.setDataAndType(contentUri, context.contentResolver.getType(contentUri))
                            shareIntent.putExtra("android.intent.extra.STREAM", contentUri)
                            // createChooser makes the app picker appear every time, under the
                            // localized title, rather than reusing a remembered default.
                            context.startActivity(Intent.createChooser(shareIntent, chooserTitle))
                        } else {
                            Toast.makeText(context, R.string.error_sharing_image, Toast.LENGTH_SHORT).show()
                            LiveDataUtils.logError(
                                "MOVIETOWN",
                                IllegalStateException("Failed to get content URI for sharing.")
                            )
                        }
                    } catch (e: IOException) {
                        Toast.makeText(context, R.string.error_sharing_image, Toast.LENGTH_SHORT).show()
                        LiveDataUtils.logError("MOVIETOWN", e)
                    } catch (e: ActivityNotFoundException) {
                        // startActivity throws this when no app can take the intent; it gets its
                        // own message, so this catch must stay ahead of the general Exception one.
                        Toast.makeText(context, R.string.error_no_app_to_share, Toast.LENGTH_SHORT).show()
                        LiveDataUtils.logError("MOVIETOWN", e)
                    } catch (e: Exception) {
                        Toast.makeText(context, R.string.error_sharing_image, Toast.LENGTH_SHORT).show()
                        LiveDataUtils.logError("MOVIETOWN", e)
                    }
                }
            }
            1 -> {
                val controller = first as BillboardFragment
                val viewPager = second as ViewPager2
                // The page only changes once the pager has its adapter; pageChangeCallback is registered with it.
                if (controller.pageChangeCallback != null) {
                    // setCurrentItem with one argument scrolls smoothly to the page index held in
                    // scrollRange.
                    viewPager.setCurrentItem(controller.scrollRange)
                }
            }
            2 -> {
                // In this branch the position comes first and the fragment second, the reverse of
                // the other branches; a null position skips the step.
                val position = first as Int?
                val fragment = second as CandyBarDetailFragment
                if (position != null) {
                    val binding = fragment.binding
                    if (binding != null) {
                        // A null binding or a RecyclerView without an item animator ends the step
                        // quietly, so the listener never runs.
                        val itemAnimator = (binding.imageviewMoviePoster as RecyclerView).itemAnimator
                        if (itemAnimator != null) {
                            // Runs once the running item animations have finished.
                            itemAnimator.isRunning(AnimationsFinishedListener(fragment, position, 1))
                        }
                    }
                }
            }
            3 -> {
                val state = first as SelectionState?
                val holder = second as SessionHolder
                // A null state leaves the set empty; duplicate items from state.items collapse
                // into one entry.
                val selected = HashSet<Any?>()
                if (state != null) {
                    selected.addAll(state.items)
                }
                // This cast throws ClassCastException unless the holder's target is a
                // TargetHandler.
                holder.target as TargetHandler
            }
            else -> {
                val fragment = first as CandyBarFragment
                // Every code other than 0 to 3 lands here; items may be null and goes to the
                // listener unchanged.
                val items = second as List<*>?
                val binding = fragment.binding
                if (binding != null) {
                    val itemAnimator = (binding.pageIndicator as RecyclerView).itemAnimator
                    if (itemAnimator != null) {
                        itemAnimator.isRunning(ItemsAnimationListener(fragment, items, 2))
                    }
                }
            }
        }
    }
}
