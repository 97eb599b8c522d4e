/*
 * A pager adapter that builds one page per source string, each page holding a subsampling image
 * view and a PhotoView and showing one of them by source type. instantiateItem inflates the page
 * and applies zoom and scale settings from the shared ImagePreview.instance. When drag-to-close is
 * enabled, it wires the finger drag helper so that vertical offsets and a derived alpha go to the
 * OnImageTransactionListener. It then calls loadImage, which picks the network, local file or
 * resource loader by prefix. The created views are also kept in two path-keyed maps so that
 * closePage can release them in one pass.
 */
package top.quanotra.mkbaselib.widget.imageviewer.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import java.util.Locale
import kotlin.math.abs
import top.quanotra.mkbaselib.R
import top.quanotra.mkbaselib.widget.imageviewer.ImagePreview
import top.quanotra.mkbaselib.widget.imageviewer.view.helper.FingerDragHelper
import top.quanotra.mkbaselib.widget.imageviewer.view.helper.SubsamplingScaleImageViewDragClose
import top.quanotra.mkbaselib.widget.imageviewer.view.photoview.PhotoView

/**
 * 预览图片适配器
 */
class ImagePreviewAdapter(private val activity: AppCompatActivity,
                          private val imageList: List<String>,
                          private val transactionListener: OnImageTransactionListener,
                          private val itemConfig: ItemConfig = ItemConfig()) : PagerAdapter() {

    /**
     * Snapshot of imageList filled in init; getCount and instantiateItem read only this copy.
     */
    private val imageMyList = ArrayList<String>()
    /**
     * Filled in instantiateItem and emptied only in closePage; a repeated path overwrites the
     * earlier view, so only the last view for that path stays tracked.
     */
    private val imageStaticHashMap: HashMap<String, SubsamplingScaleImageViewDragClose> = HashMap()
    private val imageAnimHashMap: HashMap<String, PhotoView> = HashMap()


    init {
        imageMyList.addAll(imageList)
    }

    private fun loadImage(source: String, imageStatic: SubsamplingScaleImageViewDragClose, imageView: PhotoView) {
        when {
            source.startsWith("http") -> {
                loadNetworkImage(source, imageStatic, imageView)
            }
            source.startsWith("file://") || source.startsWith("/storage") -> {
                loadLocalImage(source, imageStatic, imageView)
            }
            else -> {
                loadResourceImage(source, imageStatic, imageView)
            }
        }
    }

    private fun loadLocalImage(source: String, imageStatic: SubsamplingScaleImageViewDragClose, imageView: PhotoView) {
        val file = when {
            source.startsWith("file://") -> File(source.substring(7))
            else -> File(source)
        }
        // A missing file shows the error placeholder in the PhotoView and hides the subsampling
        // view.
        if (!file.exists()) {
            imageView.visibility = View.VISIBLE
            imageStatic.visibility = View.GONE
            imageView.setImageResource(ImagePreview.instance.errorPlaceHolder)
            return
        }
        // The lowercased check means ".GIF" also counts; GIFs are loaded into the PhotoView by
        // Glide, and other files make the subsampling view the visible one.
        val lowerCaseUrl = source.lowercase(Locale.getDefault())
        when (lowerCaseUrl.endsWith(".gif")) {
            true -> {
                imageView.visibility = View.VISIBLE
                imageStatic.visibility = View.GONE
                Glide.with(activity)
                        .load(file)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(ImagePreview.instance.errorPlaceHolder)
                        .into(imageView)
            }
            false -> {
                imageView.visibility = View.GONE
                imageStatic.visibility = View.VISIBLE
                Uri.parse(source)
            }
        }
    }

    /**
     * Network images always go into the PhotoView, with the error placeholder set on Glide
     * failure.
     */
    private fun loadNetworkImage(source: String, imageStatic: SubsamplingScaleImageViewDragClose, imageView: PhotoView) {
        imageStatic.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        Glide.with(activity)
                .load(source)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(ImagePreview.instance.errorPlaceHolder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide go on and put the error drawable into the
                        // target.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Visibility changes are posted to the main looper so they run on the UI
                        // thread whatever thread delivers the callback; both branches leave the
                        // PhotoView shown, and returning false lets Glide set the drawable itself.
                        if (resource is GifDrawable) {
                            Handler(Looper.getMainLooper()).post {
                                imageStatic.visibility = View.GONE
                                imageView.visibility = View.VISIBLE
                            }
                        } else {
                            Handler(Looper.getMainLooper()).post {
                                imageStatic.visibility = View.GONE
                                imageView.visibility = View.VISIBLE
                                Uri.parse(source)
                            }
                        }
                        return false
                    }
                })
                .into(imageView)
    }

    private fun loadResourceImage(source: String, imageStatic: SubsamplingScaleImageViewDragClose, imageView: PhotoView) {
        try {
            // A non-numeric source such as "abc" throws NumberFormatException, which is logged
            // before the error placeholder is set.
            val resourceId = source.toInt() // 假设source是有效的资源ID
            imageView.visibility = View.VISIBLE
            imageStatic.visibility = View.GONE
            imageView.setImageResource(resourceId)
        } catch (e: NumberFormatException) {
            // 处理无效的资源ID
            Log.e("ImagePreviewAdapter", "Invalid resource ID: $source")
            imageView.setImageResource(ImagePreview.instance.errorPlaceHolder)
        }

    }


    /**
     * Destroys drawing caches of every tracked view, clears PhotoView bitmaps and empties both
     * maps; any exception is printed and swallowed.
     */
    fun closePage() {
        try {

            imageStaticHashMap.values.forEach {
                it.destroyDrawingCache()
            }
            imageStaticHashMap.clear()
            imageAnimHashMap.values.forEach {
                it.destroyDrawingCache()
                it.setImageBitmap(null)
            }
            imageAnimHashMap.clear()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Only detaches the page; its views stay in the maps until closePage.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return imageMyList.size
    }

    /**
     * POSITION_NONE makes ViewPager drop every page on notifyDataSetChanged and instantiate it
     * again.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without a parent; the page is attached to the container only after loading has
        // started.
        val view = View.inflate(activity, R.layout.sh_item_photoview, null)
        // Nullable, so a layout without this id simply skips drag-to-close wiring.
        val dragCloseHelper: FingerDragHelper? = view.findViewById(R.id.fingerDragHelper)
        // The two image views are required; a missing id throws here.
        val simpleView = view.findViewById<SubsamplingScaleImageViewDragClose>(R.id.static_view)!!
        val animView = view.findViewById<PhotoView>(R.id.anim_view)!!

        simpleView.setBackgroundColor(itemConfig.bgColor)
        animView.setBackgroundColor(itemConfig.bgColor)

        val itemPath: String = imageMyList[position]

        simpleView.setMinimumScaleType(1)
        simpleView.setDoubleTapZoomStyle(2)
        // Zoom duration and scale limits come from the shared ImagePreview.instance, so every page
        // uses the same settings.
        simpleView.setDoubleTapZoomDuration(ImagePreview.instance.zoomTransitionDuration)
        simpleView.setMinScale(ImagePreview.instance.minScale)
        simpleView.setMaxScale(ImagePreview.instance.maxScale)
        simpleView.setOnClickListener { }

        animView.setZoomTransitionDuration(ImagePreview.instance.zoomTransitionDuration)
        animView.scaleType = ImageView.ScaleType.FIT_CENTER
        animView.setOnClickListener { }

        if (ImagePreview.instance.isEnableDragClose && dragCloseHelper != null) {
            dragCloseHelper.setOnAlphaChangeListener(object : FingerDragHelper.OnEventChangedListener {
                override fun onFinishedEvent() {
                    transactionListener.finished()
                }

                override fun onTranslationYChanged(event: MotionEvent?, translationY: Float) {
                    // Alpha fades with drag distance regardless of direction: with a screen height
                    // of 2000 px and translationY of -500, alpha is 1 - 500/2000 = 0.75; a drag
                    // longer than the screen yields a negative value.
                    val alpha = 1f - abs(translationY) / activity.resources.displayMetrics.heightPixels
                    transactionListener.transaction(event, translationY, alpha)
                }
            })
        }

        loadImage(itemPath, simpleView, animView)

        // Registered by path so closePage can find these views later.
        imageStaticHashMap[itemPath] = simpleView
        imageAnimHashMap[itemPath] = animView
        container.addView(view)
        // The returned view doubles as the page key, matched by identity in isViewFromObject.
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * finished is called when the drag helper finishes its event; transaction is called on each
     * vertical offset change with the derived alpha.
     */
    interface OnImageTransactionListener {
        fun finished()
        fun transaction(event: MotionEvent?, translationY: Float, alpha: Float)
    }

    /**
     * Read in each instantiateItem call, so a changed bgColor affects only pages created
     * afterwards; it defaults to black.
     */
    class ItemConfig {
        @ColorInt
        var bgColor = Color.BLACK
    }

    companion object {
        private const val TAG = "ImagePreviewAdapter"
    }
}
