/*
 * Picks one of three VIP frame layouts for a user and shows a countdown text inside one inflated
 * child layout. Each constructor inflates me_vip_icon_ly, keeps its binding in binding and adds
 * the root as the only child. After that, updateVipIcon (or setUserInfo, which calls it) chooses
 * the frame, and updateCountdown fills the countdown text.
 */
package com.altetra.usermodule.wight.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnovik.libcore.network.bean.UserInfo
import com.altetra.usermodule.R
import com.belnovik.libcore.network.VIPType
import com.altetra.usermodule.databinding.MeVipIconLyBinding
import top.quanotra.mkbaselib.ext.view.gone
import top.quanotra.mkbaselib.ext.view.visible

class MeVipIconLayout : ConstraintLayout {

    lateinit var binding: MeVipIconLyBinding

    constructor(context: Context) : super(context) {
        // The layout is inflated with no parent, so addView is what attaches it, full width and
        // wrap-content height. All three constructors repeat these steps, so any change here has
        // to be made in each of them.
        binding = MeVipIconLyBinding.bind(View.inflate(this.context, R.layout.me_vip_icon_ly, null))
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = MeVipIconLyBinding.bind(View.inflate(this.context, R.layout.me_vip_icon_ly, null))
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = MeVipIconLyBinding.bind(View.inflate(this.context, R.layout.me_vip_icon_ly, null))
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {}


    /** 根据用户信息实例对象刷新头像框图片 */
    fun updateVipIcon(userInfo: UserInfo) {

        // All three frames are hidden first, so after every call exactly one stays visible, even
        // when the user changes between calls.
        gone(binding.meVipYearLy)
        gone(binding.meVipMonthLy)
        gone(binding.meVipBaseLy)

        // Non-VIP users get the base frame, and vipType is not read for them.
        if (!userInfo.isVip) {
            visible(binding.meVipBaseLy)
            return
        }

        // 更新vip头像框
        userInfo.vipType.also {
            // Any vipType other than the Yearly value shows the month frame, so an unknown type
            // falls back to monthly just as Monthly does.
            if (it == VIPType.Yearly.value) {
                visible(binding.meVipYearLy)
            } else if (it == VIPType.Monthly.value) {
                visible(binding.meVipMonthLy)
            } else {
                visible(binding.meVipMonthLy)
            }
        }
    }

    /** The Me tab's VIP state view follows the current user. */
    fun setUserInfo(userInfo: UserInfo) = updateVipIcon(userInfo)

    /** Time left of the current offer, shown under the base frame. */
    fun updateCountdown(hour: String, minute: String, second: String) {
        // The parts are joined as given, with no padding: "1", "5", "9" shows "1:5:9". The label
        // is made visible here, and nothing in this class hides it again.
        binding.tvVipCountdown.text = "$hour:$minute:$second"
        visible(binding.tvVipCountdownLabel)
    }
}
