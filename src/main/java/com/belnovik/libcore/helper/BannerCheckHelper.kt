/*
 * Reports whether the banners in bannerListCurrent differ from a snapshot saved for the current
 * user, and keeps a per-user clicked flag. Each stored key is a fixed name plus the user's email.
 * When hasNewBanner reports a change, it saves a new snapshot through saveLeastBanner, which also
 * resets the flag to not clicked; clickBanner sets the flag back and isAllBannerClicked reads it.
 */
package com.belnovik.libcore.helper

import com.belnovik.libcore.room.bean.PosterBean
import top.quanotra.mkbaselib.base.ktx.safeRun
import com.alibaba.fastjson.JSON
import com.belnovik.libcore.util.SafeSPUtils

object BannerCheckHelper {

    /**
     * Banner数据对象
     * 对banner的一些操作
     * 是否都点击过？
     **/
    private const val KEY_BANNER_INFO_IN_SERVER_RETRIEVE_LOCAL = "KEY_BANNER_INFO_IN_SERVER_RETRIEVE_LOCAL"
    private const val KEY_BANNER_INFO_CLICKED_BANNER_INFO = "KEY_BANNER_INFO_CLICKED_BANNER_INFO"
    /**
     * Shared list filled by callers; hasNewBanner reads it by default, and saveLeastBanner always
     * stores this list, whatever list hasNewBanner was given.
     */
    val bannerListCurrent: MutableList<PosterBean> = mutableListOf()
    private const val TAG = "BannerCheckHelper"

    private fun getClickedBanner(): ArrayList<PosterBean> {
        val result = arrayListOf<PosterBean>()
        safeRun {
            val gsonlist1 = SafeSPUtils.getString(
                KEY_BANNER_INFO_CLICKED_BANNER_INFO + UserInfoHelper.userInfo.email,
                ""
            )
            val beanList = JSON.parseArray(
                gsonlist1,
                PosterBean::class.java
            )
            result.addAll(beanList)
        }
        return result;
    }

    private fun getOldBanner(): MutableList<PosterBean> {
        val result = mutableListOf<PosterBean>()
        val gsonlist1 = SafeSPUtils.getString(
            KEY_BANNER_INFO_IN_SERVER_RETRIEVE_LOCAL + UserInfoHelper.userInfo.email,
            ""
        )
        // A missing value reads as an empty string, and a null parse result leaves the returned
        // list empty.
        val beanList = JSON.parseArray(
            gsonlist1,
            PosterBean::class.java
        )
        if (beanList != null) {
            result.addAll(beanList)
        }
        return result
    }

    fun hasNewBanner(currentList: MutableList<PosterBean> = bannerListCurrent): Boolean {
        try {
            // TEST-CASE1：是否点击过？点击过的话不管
            val hasUnClickedItem = currentList.any {
                it.isClick == false
            }
            // Also taken for an empty list: the snapshot is saved with the flag set to clicked,
            // and no new banner is reported.
            if (hasUnClickedItem == false) {
                saveLeastBanner(false)
                return false
            }

            // TEST-CASE2：是否从未保存过
            val oldBanner = getOldBanner()
            if (oldBanner.isEmpty()) {
                saveLeastBanner()
                return true
            }

            // TEST-CASE 3：保存的数量不一致
            if (currentList.size != oldBanner.size) {
                saveLeastBanner()
                return true
            }

            // TEST-CASE 4：内容是否不一致
            currentList.forEach { item ->
                var exist = false
                // Each current item must match some old one by imgPath and activityPath, and the
                // reverse is not checked, so old [A, B] and current [A, A] count as unchanged.
                oldBanner.forEach { oldOne ->
                    if (item.imgPath == oldOne.imgPath && item.activityPath == oldOne.activityPath) {
                        exist = true
                    }
                }
                if (!exist) {
                    saveLeastBanner()
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    /**
     * Stores the snapshot, then stores the clicked flag as the opposite of isClickDefault, so the
     * default true records not clicked yet.
     */
    private fun saveLeastBanner(isClickDefault: Boolean = true) {
        // 保存信息

        // 1. 保存当前banner信息
        SafeSPUtils.putValue(
            KEY_BANNER_INFO_IN_SERVER_RETRIEVE_LOCAL + UserInfoHelper.userInfo.email,
            JSON.toJSONString(bannerListCurrent)
        )
        // 2. 点击未点击
        if (isClickDefault) {
            SafeSPUtils.putValue(
                KEY_BANNER_INFO_CLICKED_BANNER_INFO + UserInfoHelper.userInfo.email,
                false
            )
        } else {
            SafeSPUtils.putValue(
                KEY_BANNER_INFO_CLICKED_BANNER_INFO + UserInfoHelper.userInfo.email,
                true
            )
        }
    }

    fun clickBanner(data: PosterBean) {
        SafeSPUtils.putValue(
            KEY_BANNER_INFO_CLICKED_BANNER_INFO + UserInfoHelper.userInfo.email,
            true
        )
    }

    /**
     * Defaults to true, so a user with no stored flag counts as having clicked every banner.
     */
    fun isAllBannerClicked(): Boolean {
        return SafeSPUtils.getBoolean(
            KEY_BANNER_INFO_CLICKED_BANNER_INFO + UserInfoHelper.userInfo.email,
            true
        )
    }
}
