/*
 * Shows an auto-playing banner of PosterBean items whose height is fixed to a fraction of its
 * width. Each item's image is loaded with Glide, using a version for the current language when one
 * exists, and each item can carry a "new" hint. Clicks go to OnBannerClickedListener and are also
 * saved in shared preferences under a per-user key. That saved list is read back to decide whether
 * an item's hint stays visible. Nothing is shown until setBanner is called.
 */
package com.belnovik.libcore.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil

import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.belnovik.libcore.R
import com.belnovik.libcore.databinding.ViewDealBannerBinding
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.room.bean.PosterBean
import com.belnovik.libcore.util.SafeSPUtils

import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import com.blankj.utilcode.util.StringUtils

class DealBannerView(
    private val mContext: Context,
    private val bannerList: List<PosterBean>,
    private val listener: OnBannerClickedListener
) : FrameLayout(mContext) {

    private val TAG = "DealBannerView"
    /**
     * Height-to-width factor for onMeasure: a 1080 px wide view gets a height of 220 px (1080 ×
     * 0.2041 = 220.4, truncated).
     */
    private val ratio = 0.2041f

    /**
     * Inflated with no parent and not attached, so init must add its root with addView.
     */
    private val mBinding: ViewDealBannerBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext), R.layout.view_deal_banner, null, false
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // The parent's height spec is discarded and replaced by an exact height derived from the
        // width, so any layout height is ignored.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((widthSize * ratio).toInt(), MeasureSpec.EXACTLY))

    }

    init {
        initView()
    }

    private fun initView() {
        addView(mBinding.root)
    }

    fun setBanner(){
        visibility = View.VISIBLE
        mBinding.mkbanner.setAutoPalyTime(3 * 1000)
        // Runs for each item view, which must contain aciv_banner and actv_new_text3, or the !!
        // asserts throw.
        mBinding.mkbanner.loadImage { banner, data, view, position ->
                    val imageView  = view.findViewById<AppCompatImageView>(R.id.aciv_banner)!!
                    val actvNewHint = view.findViewById<AppCompatTextView>(R.id.actv_new_text3)!!

                    val bannerBean = data as PosterBean
                    checkThisPageIsShouldShowNewIcon(position,actvNewHint)

                    // imgPath is the default image. A non-empty remarks from any imgMultiLanguage
                    // entry whose languageCode equals the locale language replaces it, and the
                    // last match wins. For example, locale "de" with "en" and "de" entries loads
                    // the "de" remarks.
                    var img = ""
                    val language = MKMultiLanguageHelper.getInstance().languageLocale.language
                    if (!bannerBean.imgPath.isNullOrEmpty()) {
                        img = bannerBean.imgPath.toString()
                    }
                    if(!bannerBean.imgMultiLanguage.isNullOrEmpty()){
                        bannerBean.imgMultiLanguage?.forEach{
                            val language1 = it as? PosterBean.ImgMultiLanguage
                            if(TextUtils.equals(language,language1?.languageCode) && language1!!.remarks.isNotEmpty()){
                                img = language1!!.remarks
                            }
                        }
                    }
                    Glide.with(mContext)
                        .load(img)
                        .into(imageView)
                }
        // The click is saved before the hint check runs again, so that check finds the stored url
        // and hides this item's hint at once.
        mBinding.mkbanner.setOnItemClickListener { banner, model, view, position ->
            saveClickedInfo(position)
            val actvNewHint = view.findViewById<AppCompatTextView>(R.id.actv_new_text3)!!
            listener.clickedBanner(bannerList[position])
            checkThisPageIsShouldShowNewIcon(position,actvNewHint)
        }

        mBinding.mkbanner.setBannerData(bannerList)
        mBinding.mkbanner.startAutoPlay()
    }

    //本地用户列表的每个url，都记录点击状态
    companion object{
        /**
         * Prefix only: the current user's email is appended, so each user keeps a separate
         * clicked-url list.
         */
        const val KEY_IS_URL_CLICKED_STATUS = "KEY_IS_URL_CLICKED_STATUS"
    }
    /**
     * Reads the stored JSON list, appends an entry for this item's imgPath marked clicked, and
     * writes the whole list back with Gson. Repeated clicks append again. If parsing throws, the
     * list starts empty.
     */
    private fun saveClickedInfo(position: Int	) {
        val currentItemClickedURL =
            bannerList[position].imgPath.toString()
        val mContent = SafeSPUtils.getString(
            KEY_IS_URL_CLICKED_STATUS + UserInfoHelper.getUserInfo().email,
            ""
        )
        val isClickedList: MutableList<IndicatorStatusClass> =
            ArrayList<IndicatorStatusClass>()
        try {
            isClickedList.addAll(
                JSON.parseArray(
                    mContent,
                    IndicatorStatusClass::class.java
                )
            )
        } catch (e: Exception) {
        }
        val isc = IndicatorStatusClass()
        isc.url = currentItemClickedURL
        isc.isClicked = true
        isClickedList.add(isc)
        SafeSPUtils.putValue(
            KEY_IS_URL_CLICKED_STATUS + UserInfoHelper.getUserInfo().email,
            Gson().toJson(isClickedList)
        )
    }

    class IndicatorStatusClass {
        var url = ""
        var isClicked = false
    }

    // The "new" hint is hidden once this banner's url was recorded as clicked
    private fun checkThisPageIsShouldShowNewIcon(position: Int,actvNewHint:AppCompatTextView ){
        // The hint is visible only when isNew is true, no stored record matches imgPath with
        // isClicked set, and the item's own isClick is false. For example, isNew true, no match
        // and isClick true gives GONE.
        val canShowNewIcon = if(bannerList[position].isNew) {
                val currentItemClickedURL = bannerList[position].imgPath
                val mContent =
                    SafeSPUtils.getString(
                        KEY_IS_URL_CLICKED_STATUS + UserInfoHelper.getUserInfo().email,
                        ""
                    )
                val isClickedList: MutableList<IndicatorStatusClass> =
                    ArrayList()
                // When nothing is stored, parsing is skipped and the result depends on isClick
                // alone.
                if (!StringUtils.isEmpty(mContent)) {
                    try {
                        isClickedList.addAll(
                            JSON.parseArray(
                                mContent,
                                IndicatorStatusClass::class.java
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
                var canShow = true
                isClickedList.forEach {
                    if (it.url == currentItemClickedURL && it.isClicked) {
                        canShow = false
                    }
                }
                if (canShow) {
                    canShow = !bannerList[position].isClick
                }
                canShow
            }else{
                false
            }
        actvNewHint.visibility = if(canShowNewIcon) VISIBLE else GONE
    }

    /**
     * Declared as a fun interface so callers can pass a lambda. It receives the PosterBean at the
     * clicked position.
     */
    fun interface OnBannerClickedListener{
        fun clickedBanner(data: PosterBean)
    }
}
