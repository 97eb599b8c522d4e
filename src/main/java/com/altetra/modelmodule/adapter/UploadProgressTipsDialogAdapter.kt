/*
 * Binds poster tips into a banner, where each item shows an image loaded with Glide plus a
 * caption. A type "999" entry is a placeholder that shows a default image, a flat background and
 * its remarks. Type "3" entries pick caption and image URL by the current app language, falling
 * back to their own remarks and imgPath, while other types load imgPath as is. The add and remove
 * methods edit the banner's own mDatas list in place and drop the placeholder once real tips
 * arrive.
 */
package com.altetra.modelmodule.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belnovik.libcore.room.bean.PosterBean
import com.altetra.modelmodule.R
import com.altetra.modelmodule.vm.ModelUploadViewModel
import com.youth.banner.adapter.BannerAdapter
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper

class UploadProgressTipsDialogAdapter<T>(
    mDatas: List<PosterBean?>,
    mViewModel: ModelUploadViewModel
) : BannerAdapter<PosterBean, RecyclerView.ViewHolder>(mDatas) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return UploadProgressTipsDefaultViewHolder(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_uploadprogress_banner_img, parent, false)
        )
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: PosterBean?,
        position: Int,
        size: Int
    ) {
        val holder=this.viewHolder as UploadProgressTipsDefaultViewHolder
        // Type "999" is the default placeholder item
        if (data?.type!="999"){
            // Non-placeholders hide the default image on every bind, so a recycled holder does not
            // keep it visible.
            holder.defaultImg.visibility= View.INVISIBLE
        }
        when (data?.type) {
            "999"->{
                holder.defaultImg.visibility=View.VISIBLE
                holder.img.setBackgroundColor(holder.img.context.getColor(R.color.whiteF2))
                holder.text.text=data!!.remarks
            }

            "3" -> {
                // The caption starts from remarks and is overridden by a textMultiLanguage entry
                // whose languageCode equals the locale language and whose remarks are non-empty.
                // If several entries match, the last one wins. Example: lang "en", remarks "A" and
                // entries [fr:"B", en:"C"] give "C".
                var resultText = ""
                val lang = MKMultiLanguageHelper.getInstance().languageLocale.language
                if (!data!!.remarks.isNullOrEmpty()) {
                    resultText = data.remarks!!
                }
                data.textMultiLanguage?.forEach { bean ->
                    if (TextUtils.equals(lang, bean.languageCode)) {
                        if (!bean.remarks.isNullOrEmpty()) {
                            resultText = bean.remarks
                        }
                    }
                }
                // The URL follows the same rule, but the localized URL is read from the remarks
                // field of the imgMultiLanguage entries.
                var url = ""
                if (!data.imgPath.isNullOrEmpty()) {
                    url = data.imgPath!!
                }
                data.imgMultiLanguage?.forEach { bean ->
                    if (TextUtils.equals(lang, bean.languageCode)) {
                        if (!bean.remarks.isNullOrEmpty()) {
                            url = bean.remarks
                        }
                    }
                }
                holder.defaultImg.visibility=View.INVISIBLE
                Glide.with(holder.img.context)
                    .load(url)
                    .listener(object : RequestListener<Drawable> {
                        // The counter belongs to this listener object, and a new one is created on
                        // each bind.
                        var retryCount = 0;
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning true marks the failure as handled, so Glide skips its own
                            // failure handling on the target. Only after the 16th failure seen by
                            // this same listener does it return false.
                            ++retryCount
                            return if (retryCount <= 15) {
                                true
                            } else false;
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide set the drawable on the image view as
                            // usual.
                            return false
                        }
                    })
                    .into(holder.img)
                holder.text.text = resultText
            }
            else -> {
                // Other types load imgPath directly with no language choice and leave the caption
                // text untouched.
                Glide.with(holder.img.context)
                    .load(data?.imgPath)
                    .listener(object : RequestListener<Drawable> {
                        var retryCount = 0;
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            ++retryCount
                            return if (retryCount <= 15) {
                                true
                            } else false;
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(holder.img)
            }
        }

    }

    /**
     * The type is read one slot back, and position 0 or any position above the size falls back to
     * the first entry. Example: with size 3, position 2 returns the type of mDatas[1] and position
     * 3 that of mDatas[2], while position 4 returns that of mDatas[0]. Each type must parse as an
     * Int, or toInt throws.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position>mDatas.size||position<=0){
            mDatas.get(0)!!.type!!.toInt()
        }else{
            mDatas.get(position-1)!!.type!!.toInt()
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    fun getDatas(): List<PosterBean> {
        return mDatas
    }

    fun removeDataFirst(bean:PosterBean){
        // The loop walks a copy, so removing from mDatas inside it does not disturb the iteration.
        // Each placeholder found is removed and bean is appended at the end, so bean is added once
        // per placeholder.
        mDatas.toList().forEach {
            if (it?.type=="999"){
                mDatas.remove(it)
                mDatas.add(bean)
                notifyDataSetChanged()
            }
        }
    }

    fun addData(data: PosterBean) {
        // Only the first slot is checked for the placeholder, which is removed before appending so
        // it leaves the banner once a real tip arrives.
        if (mDatas[0]?.type=="999"){
            mDatas.removeAt(0)
            notifyItemRemoved(0)
        }
        mDatas.add(data)
        // After the append, the new item sits at the last index.
        notifyItemInserted(mDatas.size - 1)
        Log.i("tipsdev", "addData tipsdev 当前size :" + mDatas.size)
    }

    fun addDataList(data:List<PosterBean>){
        // Replaces the whole list, placeholder included, and refreshes every item at once.
        mDatas.clear()
        mDatas.addAll(data)
        notifyDataSetChanged()
        Log.i("tipsdev", "addData tipsdev 当前size :" + mDatas.size)
    }

    class UploadProgressTipsDefaultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var root: ConstraintLayout
        lateinit var img: AppCompatImageView
        lateinit var defaultImg: AppCompatImageView
        lateinit var text: AppCompatTextView

        init {
            // Views are looked up once per holder. A missing view is only logged here, which
            // leaves that lateinit property unset, so reading it later throws.
            kotlin.runCatching {
                root = view.findViewById(R.id.uploadprogress_root)!!
                img = view.findViewById(R.id.uploadprogress_img)!!
                text = view.findViewById(R.id.uploadprogress_text)!!
                defaultImg = view.findViewById(R.id.uploadprogress_defaultimg)!!
            }.onFailure { it.printStackTrace() }
        }
    }
}
