/*
 * Gives the invite screen two server queries: how many friends the user has invited and the invite
 * link. Each one returns the getApiNew() Observable without subscribing, so the caller subscribes.
 */
package com.altetra.usermodule.repository

import com.belnovik.libcore.base.KiriCoreRepository
import com.belnovik.libcore.network.bean.MyInviteCountInfo

import io.reactivex.rxjava3.core.Observable

import top.quanotra.mkbaselib.network.EasyResponse

class UserInviteRepository : KiriCoreRepository() {

    /**
     * 获取用户邀请次数
     * @return Observable<EasyResponse<MyInviteCountInfo>>
     */
    fun inviteFriendsCount(): Observable<EasyResponse<MyInviteCountInfo>> =
        getApiNew().fetchUserInviteFriendsCount()

    /**
     * 获取邀请链接
     * @return Observable<EasyResponse<String>>
     */
    fun getInviteFriendsUrl(): Observable<EasyResponse<String>> =
        getApiNew().fetchUserInviteFriendsUrl()


}
