/*
 * Lets the user choose how to export one model task: a premium subscription, a single purchase or
 * a free-export coupon. It then starts the export route for that choice. The task is decoded from
 * the intent's JSON extra. Tapping an option row sets choosePurchaseType and calls
 * changePurchaseType, which updates the selector icons and the action button and then calls
 * changePriceStatus to redraw the price area. Data setup asks the view model for the coupon count
 * and the product price; when the price lookup succeeds, isPriceLoaded is set and both refresh
 * methods run again. A coupon-count event switches the choice to Coupons whenever at least one
 * coupon remains, and the action button runs prepareGet, which branches on the current choice.
 */
package com.altetra.modelmodule.ui

import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnovik.libcore.base.KiriBaseMvvmActivity
import com.belnovik.libcore.base.ext.createTimeByLocale
import com.belnovik.libcore.base.ext.mailTo
import com.belnovik.libcore.config.CONTACT_EMAIL
import com.belnovik.libcore.config.DataResConfig
import com.belnovik.libcore.helper.ExDropOrderDealHelper
import com.belnovik.libcore.helper.ExportModelType
import com.belnovik.libcore.helper.RouterModuleModel
import com.belnovik.libcore.helper.RouterModuleVip
import com.belnovik.libcore.helper.SensorsHelper
import com.belnovik.libcore.helper.SourcePage
import com.belnovik.libcore.helper.UserInfoHelper
import com.belnovik.libcore.helper.constant.SensorsEventPageViewEnum
import com.belnovik.libcore.network.bean.ModelTaskInfo
import com.belnovik.libcore.widget.dialog.CommonHintDialog
import com.altetra.modelmodule.databinding.ActivityModelExportBinding
import com.altetra.modelmodule.vm.ModelExportViewModel
import coil.load
import java.lang.reflect.Type
import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper
import top.quanotra.mkbaselib.view.textview.MultiActionClickableSpan
import com.belnovik.libcore.pay.currencySymbol
import com.belnovik.libcore.pay.priceAmountStr

class ModelExportActivity :
    KiriBaseMvvmActivity<ModelExportViewModel, ActivityModelExportBinding>() {

    /**
     * 是否开启多布局状态
     */
    override val enableMultiLayoutStatus: Boolean = false

    /**
     * The content container is handed to the base class as the root view for its status layout
     * handling.
     */
    override fun initRootStatusLayout(): View {
        return mBinding.clContent
    }

    override fun initToolbar() {
        initToolbar3(
            mBinding.flToolbar, getString(com.altetra.modelmodule.R.string.export_title)
        )
    }

    /**
     *  点击去生成
     */
    private fun prepareGet() {
        // Each branch first logs the click with the model's serialize and its export type. Premium
        // opens the upgrade screen and closes this one, and single purchase hands off to
        // exportBySinglePurchase. Coupons go through the view model and then open the result
        // screen.
        when (choosePurchaseType) {
            OnPurchaseType.SubscribePremium -> {
                SensorsHelper.eventGetNowClick(
                    modelInfo.serialize, ExportModelType.Subscription
                )
                RouterModuleVip.naviToUpgradePremiumActivity(this, "ExportModel")
                finishCurrentActivity()
            }

            OnPurchaseType.ASinglePurchase -> {
                SensorsHelper.eventGetNowClick(
                    modelInfo.serialize, ExportModelType.SinglePurchase
                )
                exportBySinglePurchase()
            }

            OnPurchaseType.Coupons -> {
                // Returns without logging or exporting when no coupons remain. changePurchaseType
                // also disables the button in that state, so this is a second guard on the same
                // rule.
                if (couponsLeft <= 0) {
                    return
                }
                SensorsHelper.eventGetNowClick(
                    modelInfo.serialize, ExportModelType.ExportCoupon
                )
                // The progress dialog stays up until the view model's callback runs, and that
                // callback is the one that dismisses it.
                showProgressDialog("")
                mViewModel.exportSelfModelByCoupons(modelInfo.serialize) { link, price ->
                    dismissProgressDialog()
                    // Navigation is posted to the main looper so it runs on the UI thread,
                    // whichever thread delivers the callback.
                    Handler(Looper.getMainLooper()).post {
                        // The coupon route passes status 105 where both purchase routes pass 103,
                        // together with the link and the price the view model reports.
                        RouterModuleModel.naviToModelExportResultActivity(
                            this,
                            link,
                            105,
                            modelInfo.serialize,
                            exportPayPrice = price
                        )
                        finishCurrentActivity()
                    }
                }
            }
        }
    }

    // 用户选择使用单独购买的模式导出
    private fun exportBySinglePurchase() {
        // Accounts with accountType 1 only get a hint dialog with an OK button, and no order is
        // created for them.
        if (UserInfoHelper.userInfo.accountType == 1) {
            CommonHintDialog(mContext).show(getString(com.altetra.modelmodule.R.string.closed_beta_account_hint),
                confirmText = getString(com.altetra.modelmodule.R.string.ok)) {}
            return
        }
        val serialize = modelInfo.serialize
        // Everything after this sits in createOrder's onSuccess, so nothing further runs unless
        // the order creation reports success.
        mViewModel.createOrder(serialize, onSuccess = {
            // 检查订单是否存在
            if (mViewModel.product?.productId?.isEmpty() == true) {
                // The check is == true, so a null product or a null productId takes the else
                // branch and buys directly. Only an empty id triggers a fresh lookup by serialize.
                // In that lookup, exportModel jumps straight to the result screen with the status,
                // price and link it receives. onSuccess shows progress, then runs processBuy and
                // exportModelByPurchase in sequence.
                mViewModel.getProductIdByModel(serialize, exportModel = { exportStatus, exportPayPrice, exportLink ->
                    RouterModuleModel.naviToModelExportResultActivity(
                        ActivityUtils.getTopActivity(), exportLink, exportStatus, serialize, exportPayPrice = exportPayPrice
                    )
                }, onSuccess = {
                    showProgressDialog("")
                    // 如果订单存在则再次发起购买
                    mViewModel.processBuy(serialize, onSuccess = {
                        // 订单ID存在则创建下载任务
                        mViewModel.exportModelByPurchase(serialize) { link, price ->
                            RouterModuleModel.naviToModelExportResultActivity(
                                ActivityUtils.getTopActivity(),
                                link,
                                103,
                                modelInfo.serialize,
                                exportPayPrice = price
                            )
                            // The result screen is opened through the topmost activity at callback
                            // time, and then this screen closes.
                            finishCurrentActivity()
                        }
                    })
                })
            } else {
                // Without a fresh lookup, processBuy runs at once. On success,
                // exportModelByPurchase supplies the link and price for the result screen with
                // status 103.
                mViewModel.processBuy(serialize, onSuccess = {
                    // 订单ID存在则创建下载任务
                    mViewModel.exportModelByPurchase(serialize) { link, price ->
                        dismissProgressDialog()
                        // Navigation uses whichever activity is on top when the callback fires,
                        // not this activity.
                        RouterModuleModel.naviToModelExportResultActivity(
                            ActivityUtils.getTopActivity(),
                            link,
                            103,
                            modelInfo.serialize,
                            exportPayPrice = price
                        )
                        finishCurrentActivity()
                    }
                })
            }
        })
    }


    /**
     * Set only when the product lookup in initDataAfterPrepareLayoutView succeeds. Until then the
     * premium and coupon layouts keep the loading animation, even if productInfo is already set.
     */
    private var isPriceLoaded = false

    /**
     * Redraws the price area for the current choice from productInfo. Premium and coupons show the
     * free label as the real price. Once isPriceLoaded and productInfo are both set, they also
     * show the product price struck through beside it. Single purchase shows the product price as
     * the real price as soon as productInfo is non-null, without waiting for isPriceLoaded.
     */
    private fun changePriceStatus() {
        // Assigning flags replaces any earlier paint flags, so anti-aliasing is set together with
        // the strike-through.
        mBinding.actvBottomInfoOriginalPrice.paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        when (choosePurchaseType) {
            OnPurchaseType.SubscribePremium -> {
                mBinding.actvBottomInfoRealPrice.setText(com.altetra.modelmodule.R.string.free_text)

                if (isPriceLoaded && mViewModel.productInfo != null) {
                    mBinding.lottieLoadingPrice.visibility = View.GONE
                    mBinding.actvBottomInfoRealPrice.visibility = View.VISIBLE
                    mBinding.actvBottomInfoOriginalPrice.visibility = View.VISIBLE

                    // The symbol and the amount are joined with no space: currencySymbol "$" and
                    // priceAmountStr "9.99" give "$9.99".
                    mBinding.actvBottomInfoOriginalPrice.text =
                        "${mViewModel.productInfo!!.currencySymbol}${mViewModel.productInfo!!.priceAmountStr}"
                } else {
                    mBinding.lottieLoadingPrice.visibility = View.VISIBLE
                    mBinding.actvBottomInfoRealPrice.visibility = View.VISIBLE
                    mBinding.actvBottomInfoOriginalPrice.visibility = View.GONE
                }
            }

            OnPurchaseType.ASinglePurchase -> {
                mBinding.actvBottomInfoOriginalPrice.visibility = View.GONE
                // Unlike the other two branches, this one does not check isPriceLoaded, and the
                // original price stays hidden.
                if (mViewModel.productInfo != null) {
                    mBinding.actvBottomInfoRealPrice.visibility = View.VISIBLE
                    mBinding.lottieLoadingPrice.visibility = View.GONE

                    mBinding.actvBottomInfoRealPrice.text =
                        "${mViewModel.productInfo!!.currencySymbol}${mViewModel.productInfo!!.priceAmountStr}"
                } else {
                    mBinding.lottieLoadingPrice.visibility = View.VISIBLE
                    mBinding.actvBottomInfoRealPrice.visibility = View.GONE

                }
            }

            OnPurchaseType.Coupons -> {
                mBinding.actvBottomInfoRealPrice.setText(com.altetra.modelmodule.R.string.free_text)
                mBinding.actvBottomInfoRealPrice.visibility = View.VISIBLE
                // The real-price label stays visible either way; only the struck price and the
                // loading animation swap.
                if (isPriceLoaded && mViewModel.productInfo != null) {
                    mBinding.actvBottomInfoOriginalPrice.visibility = View.VISIBLE
                    mBinding.lottieLoadingPrice.visibility = View.GONE

                    mBinding.actvBottomInfoOriginalPrice.text =
                        "${mViewModel.productInfo!!.currencySymbol}${mViewModel.productInfo!!.priceAmountStr}"
                } else {
                    mBinding.actvBottomInfoOriginalPrice.visibility = View.GONE
                    mBinding.lottieLoadingPrice.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The three export routes that prepareGet, changePurchaseType and changePriceStatus branch on.
     */
    enum class OnPurchaseType {
        SubscribePremium, ASinglePurchase, Coupons
    }

    // 切换选中状态
    private fun changePurchaseType() {
        // Sets the hint text and marks the chosen selector icon while unmarking the other two. It
        // then sets the action button: premium is always enabled, single purchase only once
        // productInfo exists, and coupons only when couponsLeft is above 0. A disabled button is
        // dimmed to alpha 0.6.
        when (choosePurchaseType) {
            OnPurchaseType.SubscribePremium -> {
                mBinding.actvPurchaseTypeTopDescriptionText.setText(com.altetra.modelmodule.R.string.premium_type_hint)
                mBinding.acivSubscribePremiumSelector.setImageResource(com.altetra.modelmodule.R.mipmap.ic_selector_select)
                mBinding.acivASinglePurchaseSelector.setImageResource(com.altetra.modelmodule.R.mipmap.ic_selector_unselect)
                mBinding.acivFreeExportCouponsSelector.setImageResource(com.altetra.modelmodule.R.mipmap.ic_selector_unselect)

                mBinding.actvActionGet.isClickable = true
                mBinding.actvActionGet.isEnabled = true
                mBinding.actvActionGet.alpha = 1f
            }

            OnPurchaseType.ASinglePurchase -> {
                mBinding.actvPurchaseTypeTopDescriptionText.setText(com.altetra.modelmodule.R.string.a_single_purchase_type_hint)
                mBinding.acivSubscribePremiumSelector.setImageResource(com.altetra.modelmodule.R.mipmap.ic_selector_unselect)
                mBinding.acivASinglePurchaseSelector.setImageResource(com.altetra.modelmodule.R.mipmap.ic_selector_select)
                mBinding.acivFreeExportCouponsSelector.setImageResource(com.altetra.modelmodule.R.mipmap.ic_selector_unselect)
                if (mViewModel.productInfo == null) {
                    mBinding.actvActionGet.isClickable = false
                    mBinding.actvActionGet.isEnabled = false
                    mBinding.actvActionGet.alpha = 0.6f
                } else {
                    mBinding.actvActionGet.isClickable = true
                    mBinding.actvActionGet.isEnabled = true
                    mBinding.actvActionGet.alpha = 1f
                }
            }

            OnPurchaseType.Coupons -> {
                mBinding.actvPurchaseTypeTopDescriptionText.setText(com.altetra.modelmodule.R.string.free_export_coupons_type_hint)
                mBinding.acivSubscribePremiumSelector.setImageResource(com.altetra.modelmodule.R.mipmap.ic_selector_unselect)
                mBinding.acivASinglePurchaseSelector.setImageResource(com.altetra.modelmodule.R.mipmap.ic_selector_unselect)
                mBinding.acivFreeExportCouponsSelector.setImageResource(com.altetra.modelmodule.R.mipmap.ic_selector_select)
                if (couponsLeft <= 0) {
                    mBinding.actvActionGet.isClickable = false
                    mBinding.actvActionGet.isEnabled = false
                    mBinding.actvActionGet.alpha = 0.6f
                } else {
                    mBinding.actvActionGet.isClickable = true
                    mBinding.actvActionGet.isEnabled = true
                    mBinding.actvActionGet.alpha = 1f
                }
            }
        }

        // The price area is redrawn after every choice change so that it matches the new
        // selection.
        changePriceStatus()
    }

    override fun registerEvent() {
        // 当Coupons加载好后显示Coupons的选项
        mViewModel.couponLeftLoadEvent.observeInActivity(this) {
            // Stores the count, updates the no-coupons notice and, with at least one coupon,
            // switches the choice to Coupons. That replaces the premium default or any earlier tap
            // by the user.
            couponsLeft = it
            showCouponsNoMoreLeftInfo()
            if (couponsLeft > 0) {
                choosePurchaseType = OnPurchaseType.Coupons
                changePurchaseType()
            }
        }
    }

    // 决定是否显示没有币了
    private fun showCouponsNoMoreLeftInfo() {
        // A count of zero or less dims the coupon row to 0.4 and shows the notice. The row's click
        // listener ignores taps in that state too.
        if (couponsLeft > 0) {
            mBinding.llNoCouponsLeft.visibility = View.GONE
            mBinding.clActionFreeExportCoupons.alpha = 1f
        } else {
            mBinding.clActionFreeExportCoupons.alpha = 0.4f
            mBinding.llNoCouponsLeft.visibility = View.VISIBLE
        }
    }


    /**
     * Starts at 0, so the coupon option stays unavailable until couponLeftLoadEvent delivers a
     * count.
     */
    var couponsLeft = 0

    /**
     * Stays the export route until the user taps another row or coupons load.
     */
    var choosePurchaseType: OnPurchaseType = OnPurchaseType.SubscribePremium

    /**
     * Decoded lazily from the KEY_DATA JSON extra on first access, and every later read shares
     * that one instance.
     */
    internal val modelInfo: ModelTaskInfo by lazy {
        Gson().fromJson<ModelTaskInfo>(
            intent.getStringExtra("KEY_DATA"),
            TypeToken.get(ModelTaskInfo::class.java).rawType as Type
        )
    }

    override val layoutResourceId: Int = com.altetra.modelmodule.R.layout.activity_model_export

    /**
     * Built on first use for the model export source page. startCheckDropOrderAndDeal is called on
     * it from data setup.
     */
    private val mDropOrderHelper by lazy {
        ExDropOrderDealHelper(this, SourcePage.ModelExportPage, false)
    }

    /**
     * Starts the coupon query and registers a refresh callback that redraws prices inside post. It
     * then looks up the product for this model.
     */
    override fun initDataAfterPrepareLayoutView() {
        mViewModel.queryCouponInfo()
        mViewModel.onRefreshUI {
            post {
                changePriceStatus()
            }
        }

        // The exportModel callback sends the user straight to the result screen with the status,
        // price and link it is given. onSuccess marks prices as loaded and reruns both refresh
        // methods.
        mViewModel.getProductIdByModel(modelInfo.serialize,
            exportModel = { exportStatus, exportPayPrice, exportLink ->
                RouterModuleModel.naviToModelExportResultActivity(
                    ActivityUtils.getTopActivity(), exportLink, exportStatus, modelInfo.serialize, exportPayPrice = exportPayPrice
                )
            }, onSuccess = {
                post {
                    // This flag must be set before changePriceStatus runs, otherwise the premium
                    // and coupon layouts would keep showing the loading animation.
                    isPriceLoaded = true
                    changePriceStatus()
                    // changePurchaseType calls changePriceStatus again. What it adds here is
                    // re-enabling the single-purchase button once productInfo can be set.
                    changePurchaseType()
                }
            })
        mDropOrderHelper.startCheckDropOrderAndDeal()
    }

    override fun initViewAfterPrepareLayoutView() {
        // The loading animation name is supplied by DataResConfig for this context.
        mBinding.lottieLoadingPrice.setAnimation(DataResConfig.getLottieAnimationName(mContext))

        SensorsHelper.eventPageView(SensorsEventPageViewEnum.ExportModelPage)

        mBinding.acivModelCover.load(modelInfo.coverUrl)
        mBinding.actvModelName.text = modelInfo.calculateName
        // Formats with an abbreviated month, a two-digit day and a four-digit year, in the app's
        // chosen language locale.
        mBinding.actvModelCreateTime.text =
            modelInfo.createTime.createTimeByLocale("MMM dd, yyyy", MKMultiLanguageHelper.instance.languageLocale)

        // A null or empty serialize closes the screen before any click listeners are attached. The
        // cover, name and date are already set by that point.
        val serialize = modelInfo.serialize ?: ""
        if (serialize.isEmpty()) {
            finishCurrentActivity(); return
        }

        mBinding.clActionSubscribePremium.setOnClickListener {
            choosePurchaseType = OnPurchaseType.SubscribePremium
            changePurchaseType()
        }

        mBinding.clActionASinglePurchase.setOnClickListener {
            choosePurchaseType = OnPurchaseType.ASinglePurchase
            changePurchaseType()
        }

        // Taps are ignored while no coupons remain, so Coupons cannot be chosen without one.
        mBinding.clActionFreeExportCoupons.setOnClickListener {
            if (couponsLeft > 0) {
                choosePurchaseType = OnPurchaseType.Coupons
                changePurchaseType()
            }
        }

        // The clickable text is appended after a space and found again with indexOf. If the same
        // text also appears in the leading part, that first occurrence gets the span.
        val fullStringNote4 =
            "${getString(com.altetra.modelmodule.R.string.note_item_4_content)} ${getString(com.altetra.modelmodule.R.string.note_item_4_clickable_content)}"
        val actionStrNote4 =
            getString(com.altetra.modelmodule.R.string.note_item_4_clickable_content)

        val startIndexActionStrNote41 = fullStringNote4.indexOf(actionStrNote4)
        // The span's end is its start plus the clickable text's length: text of 10 characters
        // found at index 25 spans 25 to 35.
        val endIndexActionStrNote41 = fullStringNote4.indexOf(actionStrNote4) + actionStrNote4.length
        // Tapping that range opens a mail to CONTACT_EMAIL.
        mBinding.actvNoteStep4.setText(
            fullStringNote4, actions = arrayOf(
                MultiActionClickableSpan(
                    startIndexActionStrNote41,
                    endIndexActionStrNote41,
                    Color.parseColor("#5AC8FA"),
                    false,
                    false,
                    MultiActionClickableSpan.OnTextClickedListener { _, _ ->
                        mailTo(CONTACT_EMAIL)
                    }),
            )
        )

        // The action button's click only goes through prepareGet, which reads choosePurchaseType
        // at the moment of the tap.
        mBinding.actvActionGet.setOnClickListener {
            prepareGet()
        }

        // Initial render for the premium default. Prices show the loading animation until the
        // product lookup succeeds or coupons switch the choice.
        changePurchaseType()

    }
}
