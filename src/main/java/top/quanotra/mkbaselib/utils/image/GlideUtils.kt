/*
 * Loads images into ImageView instances through Glide and picks a request by the type and form of
 * the source. loadImage is the main entry point. Int and Long sources go straight to Glide. String
 * sources are checked in a fixed order: empty, then GIF suffix, then http(s) URL, and anything
 * else is treated as Base64 data. The private loadGif handles the GIF case. Other helpers load
 * from app assets or a local file path, and clearMemory drops Glide's memory cache for a context.
 * Every Glide call runs inside safeRun or runCatching.
 */
package top.quanotra.mkbaselib.utils.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File
import kotlin.jvm.JvmStatic
import top.quanotra.mkbaselib.R
import top.quanotra.mkbaselib.base.ktx.safeRun
import com.blankj.utilcode.util.EncodeUtils

object GlideUtils {

    /**
     * Decodes the path as an animated GIF and sets no placeholder or error image, unlike the other
     * loadImage branches.
     */
    private fun loadGif(path: String, view: ImageView) {
        view.run {
            safeRun {
                Glide.with(view).asGif().load(path).into(this)
            }
        }
    }

    @JvmStatic
    fun loadImage(
        imageSource: Any,
        imageView: ImageView,
        defaultRes: Int = R.mipmap.error_pic,
        errorRes: Int = R.mipmap.error_pic
    ) {
        // Glide.with(imageView) ties requests to the view's lifecycle, and this one builder is
        // shared by every branch below.
        val with = Glide.with(imageView)

        // A source that is not an Int, Long or String matches no branch, so nothing is loaded and
        // the view is left unchanged.
        when (imageSource) {
            is Int, is Long -> {
                runCatching {
                    with.load(imageSource)
                        .placeholder(defaultRes)
                        .error(errorRes)
                        .into(imageView)
                }
            }

            is String -> {
                imageView.run {
                    if (imageSource.isEmpty()) {
                        safeRun {
                            with.load(0)
                                .placeholder(defaultRes)
                                .error(errorRes)
                                .into(this)
                        }
                        // Because run is inline, this returns from loadImage itself and skips the
                        // GIF and URL checks.
                        return
                    }
                    if (imageSource.endsWith(".gif")) {
                        loadGif(imageSource, this)
                        return@run
                    }
                    if (imageSource.startsWith("https://") ||
                        imageSource.startsWith("http://")
                    ) {
                        safeRun {
                            with.load(imageSource).placeholder(defaultRes).error(errorRes)
                                .into(imageView)
                        }
                    } else {
                        // Any other string is treated as Base64-encoded image data
                        safeRun {
                            // Strings such as "/sdcard/a.png" also land here and are passed to the
                            // Base64 decoder, so plain file paths belong with loadLocalFileImage.
                            with.load(EncodeUtils.base64Decode(imageSource)).placeholder(defaultRes).error(errorRes)
                                .into(this)
                        }
                    }
                }
            }

            else -> {}
        }
    }

    fun clearMemory(context: Context) {
        safeRun {
            Glide.get(context).clearMemory()
        }
    }

    fun loadAssetImage(assetPath: String, imageView: ImageView) {
        safeRun {
            // The asset path is prefixed to form an Android asset URI, and thumbnail(0.1f) first
            // shows the image at a tenth of its size.
            Glide.with(imageView).load("file:///android_asset/$assetPath").thumbnail(0.1f).into(imageView)
        }
    }

    fun loadLocalFileImage(path: String, imageView: ImageView) {
        safeRun {
            Glide.with(imageView).load(File(path)).into(imageView)
        }
    }
}
