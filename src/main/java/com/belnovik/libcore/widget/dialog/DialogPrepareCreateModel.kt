/*
 * Shows a full-screen dialog with three capture groups (photo scan, AI NeRF and 3DGS), each of
 * which can expand into two sub-actions that close the dialog and run a caller-supplied callback.
 * show() sizes a navigation-bar spacer and shows the dialog, then calls initView to build the
 * group lists, sets the content, plays a themed Lottie background, fades in some children and
 * attaches the click listeners. Expansion state lives in mapClick, keyed by group index 0 to 2;
 * click toggles one entry and clears the others, then two helpers update the visibility of the
 * group roots and their sub-action rows. Closing the dialog switches the status and navigation bar
 * icons back to dark.
 */
package com.belnovik.libcore.widget.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.belnovik.libcore.R
import com.belnovik.libcore.helper.UserInfoHelper

import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible
import top.quanotra.mkbaselib.utils.MKDarkModeUtils
import com.blankj.utilcode.util.ClickUtils

import com.belnovik.libcore.databinding.DialogPrepareCreateModelBinding
import com.belnovik.libcore.theme.MainTabBarTheme

//根据传入不同的回调：拍照上传，相册上传
class DialogPrepareCreateModel(
    private val mActivity: Activity,
    private val theme: MainTabBarTheme, // 背景动画主题样式
    private val action3DGSOne: () -> Unit,
    private val action3DGS: () -> Unit,
    private val action3DGSLocal: () -> Unit,
    private val actionAiNerfOne: () -> Unit,
    private val actionAiNerf: () -> Unit,
    private val actionAiNerfLocal: () -> Unit,

    private val actionSelectFromLocal: () -> Unit,
    private val actionTakePhoto: () -> Unit,
    private val dismissListener: () -> Unit,
) {
    private val TAG: String = "devx首页加号"
    /**
     * Built lazily with setCancelable(false), so the back key only closes the dialog through the
     * key listener below; the dismiss listener restores dark bar icons and notifies
     * dismissListener.
     */
    private val mDialog by lazy {
        AlertDialog.Builder(mActivity, R.style.MyDialog).setCancelable(false)
            .apply {
                // The back key is consumed on both down and up, returning true, but the dialog is
                // closed only on ACTION_UP, so one press closes it once.
                setOnKeyListener() { dialog, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.action == KeyEvent.ACTION_UP) {
                            // This resolves to the enclosing class's dismiss(), which already
                            // resets the bar icons before closing the dialog.
                            dismiss()
                            ImmersionBar.with(mActivity).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
                        }
                        true // 表示已处理按键事件
                    } else {
                        false // 其他按键不处理
                    }
                }
                setOnDismissListener() {
                    ImmersionBar.with(mActivity).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
                    dismissListener.invoke()
                }
            }.create()
    }
    /**
     * Inflated with no parent; it is attached as the dialog content in show().
     */
    private val mBinding: DialogPrepareCreateModelBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(mActivity), R.layout.dialog_prepare_create_model, null, false
        )
    }
    /**
     * Group indices, matching the order of listViewOne and the keys of maps2child and mapClick.
     */
    private val First = 0
    private var listViewOne = mutableListOf<View>()
    private val Second = 1
    private val Third = 2
    /**
     * Maps each group index to whether that group is expanded; initView fills it with false for
     * every group.
     */
    private var mapClick = mutableMapOf<Int, Boolean>()
    private val list0 = mutableListOf<ConstraintLayout>()
    private val list1 = mutableListOf<ConstraintLayout>()
    private val list2 = mutableListOf<ConstraintLayout>()
    private val maps2child = mutableMapOf<Int, MutableList<ConstraintLayout>>()
    /**
     * Toggles group i and collapses all the others. For example, with {0:false, 1:false, 2:false},
     * click(1) gives {0:false, 1:true, 2:false}, and a second click(1) sets everything to false
     * again. Until initView has run the map is empty, so nothing changes.
     */
    private fun click(i: Int) {
        mapClick.entries.forEach {
            if (i == it.key)
                it.setValue(!it.value)
            else
                it.setValue(false)
        }
        showOrHide1(i)
        showOrHide2(i)
    }


    @SuppressLint("SetTextI18n")
    private fun initListener() {
        ClickUtils.applyGlobalDebouncing(mBinding.lottieBackground, 400L) {
            dismiss()
        }
        ClickUtils.applyGlobalDebouncing(mBinding.viewMask, 300L) {
            dismiss()
        }

        ClickUtils.applyGlobalDebouncing(mBinding.includePhotoScan.llAction1Photoscan, 300L) {
            click(First)
        }
        // Taking a photo uses a longer 1500 ms debounce than the other actions, which use 300 ms.
        ClickUtils.applyGlobalDebouncing(mBinding.includePhotoScan.llAction2Takephoto, 1500L) {
            dismiss()
            actionTakePhoto.invoke()
        }
        ClickUtils.applyGlobalDebouncing(mBinding.includePhotoScan.llAction2Uploadlocal, 300L) {
            dismiss()
            actionSelectFromLocal.invoke()
        }

        // A guest gets the callback and the dialog closes. A signed-in non-VIP user gets the
        // callback with the dialog left open. A VIP user expands group 1.
        ClickUtils.applyGlobalDebouncing(mBinding.includeAiNerf.llActionSelectAiNerf, 300L) {
            if (UserInfoHelper.isGuestUser()) {
                actionAiNerfOne.invoke()
                mDialog.dismiss()
            } else {
                if (UserInfoHelper.userInfo.isVip) {
                    click(Second)
                } else {
                    actionAiNerfOne.invoke()
                }
            }
        }

        ClickUtils.applyGlobalDebouncing(mBinding.includeAiNerf.llAction2TakeVideo, 300L) {
            dismiss()
            actionAiNerf.invoke()
        }

        ClickUtils.applyGlobalDebouncing(mBinding.includeAiNerf.llAction2FeatureUpload, 300L) {
            dismiss()
            actionAiNerfLocal.invoke()
        }


        // Same rule as the AI NeRF entry, except that a VIP user expands group 2.
        ClickUtils.applyGlobalDebouncing(mBinding.include3dgs.llActionSelect3dgs, 300L) {
            if (UserInfoHelper.isGuestUser()) {
                action3DGSOne.invoke()
                mDialog.dismiss()
            } else {
                if (UserInfoHelper.userInfo.isVip) {
                    click(Third)
                } else {
                    action3DGSOne.invoke()
                }
            }
        }


        ClickUtils.applyGlobalDebouncing(mBinding.include3dgs.llAction2TakeVideo, 300L) {
            dismiss()
            action3DGS.invoke()
        }

        ClickUtils.applyGlobalDebouncing(mBinding.include3dgs.llAction2FeatureUpload, 300L) {
            dismiss()
            action3DGSLocal.invoke()
        }
    }

    /**
     * If group i is expanded, only its root stays visible; otherwise every root is shown. For
     * example, if mapClick[2] is true, showOrHide1(2) hides roots 0 and 1 and shows root 2.
     */
    private fun showOrHide1(i: Int) {
        // If i is not a key, this is null, and the else branch shows every root.
        val isSelected=mapClick[i]
        Log.i(TAG, "showOrHide1: 第一层，点击结果："+isSelected)
        if (isSelected==true) {//当前点击的按下 其他的隐藏，当前的展示

            listViewOne.forEachIndexed { index, view ->
                if (i == index) {
                    view.visible()
                } else {
                    view.gone()
                }

            }
        } else {//那么全部展示
            listViewOne.forEachIndexed { i,view ->
                Log.i(TAG, "showOrHide1: 进入false4个全部显示："+view)
                view.visible()
            }
        }
    }

    private fun showOrHide2(i: Int) { //点那个组的collection按钮 对应的id才会进来
        Log.i(TAG, "showOrHide2: 进入第二层函数:"+i)
        // If group i is expanded, its sub-action rows are shown and every other group's rows are
        // hidden; if it is collapsed, all rows are hidden.
        if (mapClick[i]==true){ //当前组的按下，展示当前组按钮
            maps2child.forEach{
                val value = it.value
                if (i==it.key){
                   value.forEach { it.visible() }
                }else{
                    value.forEach { it.gone() }
                }
            }
        }else{
            maps2child.forEach{
                it.value.forEach { it.gone() }
            }
        }
    }

    /**
     * Fades alpha from 0 to f over 300 ms. The view.animate() call changes no property; it only
     * sets a duration and a hardware layer.
     */
    private fun updateViewIn(view: View, f: Float) {
        val animator = AnimatorSet().apply {
            val inX = ObjectAnimator.ofFloat(view, "alpha", 0f, f)
            play(inX)
            duration = 300
        }
        animator.start()
        view.animate().setDuration(300).withLayer().start()
    }

    /**
     * Fades alpha from f to 0 and slides the view down 1244 px, both over 200 ms. Each step is
     * wrapped in runCatching, so any exception it throws is swallowed.
     */
    private fun updateViewOut(view: View, f: Float) {
        runCatching {
            AnimatorSet().apply {
                val inX = ObjectAnimator.ofFloat(view, "alpha", f, 0f)
                play(inX)
                duration = 200
                start()
            }
        }
        runCatching {
            view.animate().translationY(1244f).setDuration(200).withLayer().start()
        }
    }

    /**
     * Restores dark bar icons first, then dismisses the dialog, which also fires whichever dismiss
     * listener is currently set.
     */
    fun dismiss() {
        ImmersionBar.with(mActivity).statusBarDarkFont(true).navigationBarDarkIcon(true).init()
        mDialog.dismiss()
        mDialog.cancel()
    }


    /**
     * The lists and maps are cleared and rebuilt on each call, so repeated show() calls do not
     * pile up entries. Every group starts collapsed, so the calls at the end show all three roots
     * and hide all six sub-action rows.
     */
    fun initView() {
        listViewOne.clear()
        listViewOne =
            arrayOf(mBinding.includePhotoScan.root, mBinding.includeAiNerf.root, mBinding.include3dgs.root).toMutableList()
        listViewOne.forEachIndexed { index, view ->
            mapClick[index] = false
        }
        list0.clear()
        list1.clear()
        list2.clear()
        list0.addAll(listOf(mBinding.includePhotoScan.llAction2Takephoto,mBinding.includePhotoScan.llAction2Uploadlocal))
        list1.addAll(listOf(mBinding.includeAiNerf.llAction2TakeVideo,mBinding.includeAiNerf.llAction2FeatureUpload))
        list2.addAll(listOf(mBinding.include3dgs.llAction2TakeVideo,mBinding.include3dgs.llAction2FeatureUpload))
        maps2child.clear()
        maps2child[First]=list0
        maps2child[Second]=list1
        maps2child[Third]=list2
        showOrHide1(First)
        showOrHide2(First)
    }

    /**
     * Replaces the builder's dismiss listener. Once this is called, dismissing no longer resets
     * the bar icons through the listener and no longer invokes dismissListener.
     */
    fun setOnDismissListener(actionDissmissListener: () -> Unit) {
        mDialog.setOnDismissListener {
            actionDissmissListener()
        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun show() {
        // On API 30 and above, the spacer's height follows the navigation-bar inset reported to
        // the dialog's decor view. Older versions read a fixed height from BarUtils once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mDialog.window?.decorView?.setOnApplyWindowInsetsListener { view, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsets.Type.navigationBars())
                mBinding.viewNavigationBar.layoutParams.height = systemBarsInsets.bottom
                mBinding.viewNavigationBar.requestLayout()
                insets
            }
        } else {
            mBinding.viewNavigationBar.layoutParams.height = BarUtils.getNavBarHeight()
            mBinding.viewNavigationBar.requestLayout()
        }
        // The dialog is only shown while the activity is alive; otherwise any dismiss or cancel
        // failure is swallowed.
        if (!mActivity.isDestroyed && !mActivity.isFinishing) {
            mDialog.show()
            // Switches the status and navigation bar icons to light while the dialog is open.
            ImmersionBar.with(mActivity, mDialog).statusBarDarkFont(false).navigationBarDarkIcon(false).init()
            initView()
            mDialog.setContentView(mBinding.root)
            // -1 is MATCH_PARENT, so the window fills the screen in both dimensions.
            mDialog.window!!.setLayout(
                -1, -1
            )
            // Picks the Lottie asset that matches the current day or night mode from the supplied
            // theme.
            if (MKDarkModeUtils.isDarkMode(mActivity)){
                mBinding.lottieBackground.setAnimation(theme.createIconAnimDarkModeAssetName())
            }else{
                mBinding.lottieBackground.setAnimation(theme.createIconAnimDayModeAssetName())
            }
            mBinding.lottieBackground.playAnimation()
            Log.i("devx测试弹窗", " 子view数量:${mBinding.clContainer.childCount}")
            val childCount = mBinding.clContainer.childCount
            for (i in 0 until childCount) {
                val view = mBinding.clContainer.getChildAt(i)
                Log.i("devx测试弹窗", "${i},child:${view}")
                // The mask fades to 0.8 alpha and the photo-scan and AI NeRF roots fade to full
                // alpha; all other children are left as they are.
                when(view.id){
                    mBinding.viewMask.id ->{
                        updateViewIn(view, 0.8f)
                    }
                    mBinding.includePhotoScan.root.id,mBinding.includeAiNerf.root.id->{
                        updateViewIn(view, 1f)
                    }
                }
            }
            // Listeners are attached after initView, so click() finds mapClick already filled.
            initListener()
            mDialog.show()
        } else {
            runCatching {
                mDialog.dismiss()
                mDialog.cancel()
                // 处理Activity在创建AlertDialog时已经被销毁的情况
            }
        }

    }
}
