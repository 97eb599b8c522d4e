/*
 * Feeds a poster banner in which each PosterBean's type picks the layout: types 1 and 2 get a
 * text-and-image card and every other type gets the default card. During binding, type 3 goes to
 * the default card, which is hidden, and types 1 and 2 go to the text-image binder. That binder
 * resolves the caption and image for the current app language, falling back to the poster's own
 * fields, and loads the image with rounded corners. Tapping the image records an analytics event,
 * reports the click through the view model and then routes to the poster's activity path from the
 * top activity.
 */
package com.altetra.othermodule.adapter

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.belnovik.libcore.helper.PushRouterHelper
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.room.bean.PosterBean
import com.belnovik.libcore.util.KiriActivityUtil
import com.altetra.othermodule.R
import com.altetra.othermodule.vm.HomeInfomationViewModel
import com.altetra.othermodule.widget.DiscordTextView
import com.altetra.othermodule.widget.RadiusCardView
import com.youth.banner.adapter.BannerAdapter
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper

/**
 * discord的banner适配器
 */
class DiscordBannerAdapter<T>(mDatas: List<PosterBean>?, mViewModel: HomeInfomationViewModel) :
    BannerAdapter<PosterBean, RecyclerView.ViewHolder>(mDatas) {

    /**
     * Kept so that image taps can report the poster click through posterClick.
     */
    val mViewModel = mViewModel

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View
        // Has to agree with getItemViewType: types 1 and 2 build the text-image holder and any
        // other type builds the default holder.
        when (viewType) {
            1, 2 -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_discord_banner_text_img, parent, false)
                return BannerTxtImgViewHolder(
                    view
                )
            }

            else -> {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_discord_banner_default, parent, false)
                return BannerDefaultViewHolder(
                    view
                )
            }
        }
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: PosterBean?,
        position: Int,
        size: Int
    ) {
        // The type is read from mDatas at the given position; a null type or any type other than
        // 1, 2 or 3 binds nothing.
        when (mDatas[position]?.type?.toInt()) {
            3 -> {
                default(holder, data, position, size)
            }

            1, 2 -> {
                textImg(holder, data, position, size)
            }
        }
    }

    /**
     * 默认海报
     */
    private fun default(
        holder: RecyclerView.ViewHolder?,
        data: PosterBean?,
        position: Int,
        size: Int
    ) {
        // The holder comes from the banner library's getViewHolder rather than the holder
        // parameter and is cast to the default type.
        val viewHolder = getViewHolder()
        viewHolder as BannerDefaultViewHolder
        // INVISIBLE keeps the card's space in the layout while showing nothing.
        viewHolder.root.visibility = View.INVISIBLE
    }

    /**
     * 图文海报
     */
    private fun textImg(
        holder: RecyclerView.ViewHolder?,
        data: PosterBean?,
        position: Int,
        size: Int
    ) {
        val viewHolder = getViewHolder()
        viewHolder as BannerTxtImgViewHolder
        // The caption starts empty and takes the poster's remarks when they are non-empty. Any
        // multi-language entry whose languageCode equals the app language's code and whose remarks
        // are non-empty then replaces it, and the last match wins. For example, with language "de"
        // and entries for "en" and "de", the "de" remarks are shown.
        var text = ""
        val language =
            MKMultiLanguageHelper.instance.languageLocale.language
        if (mDatas[position]?.remarks != null && mDatas[position]?.remarks?.length!! > 0) {
            text = mDatas[position]?.remarks!!
        }
        if (mDatas[position]?.textMultiLanguage != null) {
            for (temp in mDatas[position]?.textMultiLanguage!!) {
                if (TextUtils.equals(language, temp?.languageCode)) {
                    if (temp?.remarks!!.length > 0) {
                        text = temp.remarks!!
                    }
                }
            }
        }
        // The image path follows the same rule: imgPath is the fallback, then the remarks field of
        // a matching imgMultiLanguage entry, which is used here as the localized image path.
        var img = ""
        if (mDatas[position]?.imgPath != null && mDatas[position]?.imgPath?.length!! > 0) {
            img = mDatas[position]?.imgPath!!
        }
        if (mDatas[position]?.imgMultiLanguage != null) {
            for (temp in mDatas[position]?.imgMultiLanguage!!) {
                if (TextUtils.equals(language, temp?.languageCode)) {
                    if (temp?.remarks!!.length > 0) {
                        img = temp.remarks!!
                    }
                }
            }
        }
        // path stays empty unless activityPath converts to a non-empty string, and the caption and
        // voice icon are shown or hidden only inside this branch.
        var path = ""
        if (mDatas.isNotEmpty() && !TextUtils.isEmpty(mDatas[position]?.activityPath.toString())) {
            path = mDatas[position]?.activityPath.toString()
            // A null isNew counts as new, so only an explicit false hides the voice icon and the
            // caption.
            if (mDatas[position]?.isNew != false) {
                viewHolder.voiceImg?.visibility = View.VISIBLE
                viewHolder.textview?.visibility = View.VISIBLE
                viewHolder.textview?.text = text
                viewHolder.textview?.init()
            } else {
                viewHolder.voiceImg?.visibility = View.GONE
                viewHolder.textview?.visibility = View.GONE
            }
        }
        /**
         * 加载图片
         * RoundedCorners 为 Glide 自带的圆角修饰类，传入参数表示圆角大小
         */
        Glide.with(viewHolder.imageView?.context!!).load(img)
            .apply(RequestOptions.bitmapTransform(RoundedCorners((SizeUtils.dp2px(13f)))))
            .into((viewHolder.imageView!!))
        viewHolder.imageView?.apply {
            // The listener captures this bind's position and path, so it is replaced on every
            // bind.
            setOnClickListener {
                Log.i("bannerlog", "textImg: bannerlog这是第${position}个 path:${path}")

                    // On each tap the analytics event, the click report and the routing run in
                    // this order; the report's outcome only logs and does not hold back
                    // navigation.
                    SensorsHelper.eventInfoPageDiscordButtonClick(
                        mDatas[position]?.name.toString(),
                        mDatas[position]?.id.toString()
                    )
                // The first callback logs a failed report and the second logs a successful one.
                mViewModel.posterClick(
                    mDatas[position]?.id.toString(),
                    {
                        Log.i("bannerlog", "discord混播点击事件上报失败")

                    },
                    {
                        Log.i("bannerlog", "discord混播点击事件上报成功")
                    },
                )
                // Routing happens only when a top activity exists; spaces are stripped from the
                // path, and the source tag is DiscordArea- followed by the poster name.
                val topActivity: Activity? = KiriActivityUtil.topActivity
                if (topActivity != null) {
                    PushRouterHelper.localProcess(
                        topActivity,
                        path.replace(" ", ""),
                        "DiscordArea-${mDatas[position]?.name}"
                    )
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Adapter positions 1..size map to mDatas[position - 1]; position 0 uses the last poster's
        // type and any position past size the first poster's. A null type throws here.
        if (position <= mDatas.size && position > 0) {
            return mDatas[position - 1]?.type?.toInt()!!
        }
        return mDatas[if (position == 0) mDatas.size - 1 else 0]?.type?.toInt()!!
    }

    /**
     * 默认样式的ViewHolder
     *
     * @property root
     * @property cardView
     */
    class BannerDefaultViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        /**
         * Assigned in init from discord_banner_default_root; if the lookup throws, the error is
         * only printed.
         */
        lateinit var root: ConstraintLayout
        lateinit var cardView: RadiusCardView

        init {
            try {
                root = view!!.findViewById(R.id.discord_banner_default_root)!!
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 图文样式的ViewHolder
     *
     *
     */
    class BannerTxtImgViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        /**
         * The views are looked up once, when the holder is built, and reused across binds.
         */
        var imageView: ImageView? = view!!.findViewById<ImageView>(R.id.discord_img)
        var textview: DiscordTextView? = view!!.findViewById<DiscordTextView>(R.id.discord_textview)
        var voiceImg: ImageView? = view!!.findViewById<ImageView>(R.id.discord_voice)
    }
}
