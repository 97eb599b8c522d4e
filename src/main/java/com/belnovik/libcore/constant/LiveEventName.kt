/*
 * Names events by plain strings, grouped into general, multimedia model and 3D camera events. A
 * poster and an observer are linked only when they use equal strings, so two constants sharing a
 * value would receive each other's posts. Several values differ from their constant names, so any
 * hand-written string must be checked against the value, not the name.
 */
package com.belnovik.libcore.constant

class LiveEventName {

    companion object {
        /**
         * These are three distinct strings, so an observer of the base welcome event gets neither
         * the adapter post nor the temporary adapter post.
         */
        const val Event_WELCOME_SUBMIT = "Event_WELCOME_SUBMIT"
        const val Event_WELCOME_SUBMIT_ADAPTER= "Event_WELCOME_SUBMIT_ADAPTER"
        const val Event_WELCOME_SUBMIT_ADAPTER_TMP = "Event_WELCOME_SUBMIT_ADAPTER_TMP"

        // 多媒体专用事件
        const val EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT =
            "EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_DRAFT"  //从【主页-继续拍摄】进入拍摄页，如果修改后没有图片了，那么后续自动返回首页
        const val EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_TAKE_SHOOT =
            "EVENT_MODEL_EDIT_DELETE_LAST_PHOTO_FROM_TAKE_SHOOT"  //重新编辑的时候删除了图片，但是没有图片了，退出重新编辑
        const val EVENT_MODEL_IMAGE_PREVIEW_ALL_CLOSE_EVENT =
            "EVENT_MODEL_IMAGE_PREVIEW_ALL_CLOSE_EVENT"  //裁剪确认以后，当前的整个多图预览页面需要关闭
        /**
         * This is separate from EVENT_MODEL_IMAGE_PREVIEW_ALL_CLOSE_EVENT even though both have
         * the same described purpose, so each page listens to its own string.
         */
        const val EVENT_MODEL_CROP_CONFIRMED_CLOSE_PREVIEW =
            "EVENT_MODEL_CROP_CONFIRMED_CLOSE_PREVIEW"  //裁剪确认以后，当前的整个多图预览页面需要关闭->用于多图预览=>单图预览
        const val EVENT_MODEL_CROP_CONFIRMED_CLOSE_PREVIEW_SECOND =
            "EVENT_MODEL_CROP_CONFIRMED_CLOSE_PREVIEW_SECOND"  //裁剪确认以后，当前的整个多图预览页面需要关闭->用于单图预览=>图片详情
        const val EVENT_REFRESH_ACTIVITY_TIME = "EVENT_REFRESH_ACTIVITY_TIME"  //刷新圣诞活动的的倒计时
        const val EVENT_REFRESH_OLD_PAYMENT_STATE = "EVENT_REFRESH_OLD_PAYMENT_STATE"  //刷新我的页面老版本的VIP购买状态以及VIPArea的状态
        /**
         * This has its own string, separate from EVENT_MODEL_OPERATE_UPDATE_EVENT, so a post of
         * either reaches only its own observers.
         */
        const val EVENT_USER_SUBSCRIBE_VIP_EVENT =
            "EVENT_USER_SUBSCRIBE_VIP_EVENT"  //用户有付费行为之后，需要将通知列表进行刷新：有弹窗的时候设置新消息的显示状态为隐藏并且关闭弹窗，没有弹窗的时候就常规设置，并查询未读消息
        const val EVENT_REFRESH_OFFICIAL_NEW_TAG = "EVENT_REFRESH_OFFICIAL_NEW_TAG"  //官方模型列表未读小红点
        const val EVENT_JUMP_TO_DRAFT_FRAGMENT = "EVENT_JUMP_TO_DRAFT_FRAGMENT"  //跳转到草稿页
        const val EVENT_IS_TO_SEARCHACTIVITY = "EVENT_IS_TO_SEARCHACTIVITY"  //实现跳转到搜索页面用
        const val EVENT_HOME_LIBRARY_INDEX_JUMP = "EVENT_HOME_LIBRARY_INDEX_JUMP"  //实现从【拍摄】页面跳到主页某个模块用
        /**
         * The value drops the MODEL_OPERATE part and reads EVENT_UPLOADED_SUCCESS_EVENT, so
         * observers must subscribe through this constant.
         */
        const val EVENT_MODEL_OPERATE_UPLOADED_SUCCESS_EVENT = "EVENT_UPLOADED_SUCCESS_EVENT"  //依据实体更新UI
        /**
         * The value is EVENT_UPLOADED_DELETE_EVENT, not the constant's name.
         */
        const val EVENT_MODEL_OPERATE_DELETE_EVENT = "EVENT_UPLOADED_DELETE_EVENT"  //依据实体删除UI
        /**
         * The trailing underscore is part of both the name and the value.
         */
        const val EVENT_MODEL_OPERATE_DELETE_ONE_ITEM_EVENT_ = "EVENT_MODEL_OPERATE_DELETE_ONE_ITEM_EVENT_"  //依据实体删除UI，暂时给新增使用
        /**
         * Different string from EVENT_USER_SUBSCRIBE_VIP_EVENT, so observers here do not receive
         * subscription posts.
         */
        const val EVENT_MODEL_OPERATE_UPDATE_EVENT = "EVENT_MODEL_OPERATE_UPDATE_EVENT"  //依据实体只刷新【名称、改名标记】这两个地方
        const val EVENT_SHOW_CHRISTMAS_2022_DIALOG =
            "EVENT_SHOW_CHRISTMAS_2022_DIALOG"  //圣诞活动:一打开之后隔5s弹窗，只有后台Pro模式下状态不对的时候才不会弹窗
        /**
         * This is separate from EVENT_USER_LOGIN_OUT_EVENT, so a local-only logout reaches a
         * different set of observers.
         */
        const val EVENT_USER_LOGOUT_LOCAL_ONLY = "EVENT_USER_LOGOUT_LOCAL_ONLY"  //只操作本地状态的用户退出登录
        const val EVENT_HAS_NEW_VERSION_UPDATE = "EVENT_HAS_NEW_VERSION_UPDATE"  //有新版升级提醒
        const val EVENT_SHOW_VERSION_DIALOG = "EVENT_SHOW_VERSION_DIALOG"  //显示更新弹窗的事件
        const val EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_WAIT_VIP_COMING = "EVENT_USER_SUBSCRIPTION_VIP_SUCCESS_WAIT_VIP_COMING"  //订阅VIP成功后，等待支付结束的弹窗中，VIP到账刷新通知VIP弹窗走起来


        /**
         * The model and dev push-refresh events are distinct strings, so each list refreshes only
         * on its own push.
         */
        const val EVENT_MODEL_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT =
            "EVENT_MODEL_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT"  //推送到达以后，需要刷新模型状态
        const val EVENT_USER_INFO_UPDATE_EVENT = "EVENT_USER_INFO_UPDATE_EVENT"  //用户信息更新的刷新
        const val EVENT_USER_LOGIN_OUT_EVENT = "EVENT_USER_LOGIN_OUT_EVENT"  //退出用户登录之后的刷新
        const val EVENT_USER_LOGIN_SUCCESS_EVENT = "EVENT_USER_LOGIN_SUCCESS_EVENT"  //用户登录成功之后的刷新
        const val EVENT_USER_DELETED = "EVENT_USER_DELETED"  //用户注销之后的刷新
        const val EVENT_MODEL_PUSH_RECEIVED_MODEL_DATA = "EVENT_MODEL_PUSH_RECEIVED_MODEL_DATA"  //推送到货之后的本地刷新
        const val EVENT_MODEL_PUSH_RECEIVED_CROP_DATA = "EVENT_MODEL_PUSH_RECEIVED_CROP_DATA"  //推送到货之后的本地刷新
        const val EVENT_MODEL_PUSH_RECEIVED_MODEL_UPDATE_INFO =
            "EVENT_MODEL_PUSH_RECEIVED_MODEL_UPDATE_INFO"  //推送到货之后的本地刷新


        // 3D相机专用事件
        const val EVENT_CREATOR_PLAN_CLICKED = "EVENT_CREATOR_PLAN_CLICKED"  //开发者模式点击到期跳转刷新事件
        /**
         * The value is EVENT_DEV_UPLOADED_SUCCESS_EVENT, without OPERATE.
         */
        const val EVENT_DEV_OPERATE_UPLOADED_SUCCESS_EVENT = "EVENT_DEV_UPLOADED_SUCCESS_EVENT"  //依据实体更新UI
        /**
         * The value is EVENT_AI_NERF_UPLOADED_SUCCESS_EVENT, distinct from the dev upload event,
         * so each upload path refreshes only its own observers.
         */
        const val EVENT_AI_NERF_OPERATE_UPLOADED_SUCCESS_EVENT = "EVENT_AI_NERF_UPLOADED_SUCCESS_EVENT"  //AI Nerf上传成功后更新UI
        /**
         * The value puts UPLOADED before DEV, giving EVENT_UPLOADED_DEV_DELETE_EVENT, which also
         * differs from the model delete value EVENT_UPLOADED_DELETE_EVENT.
         */
        const val EVENT_DEV_OPERATE_DELETE_EVENT = "EVENT_UPLOADED_DEV_DELETE_EVENT"  //依据实体删除UI
        const val EVENT_DEV_OPERATE_DELETE_ONE_ITEM_EVENT_ = "EVENT_DEV_OPERATE_DELETE_ONE_ITEM_EVENT_"  //依据实体删除UI，暂时给新增使用
        const val EVENT_DEV_OPERATE_UPDATE_EVENT = "EVENT_DEV_OPERATE_UPDATE_EVENT"  //依据实体只刷新【名称、改名标记】这两个地方
        /**
         * This is distinct from EVENT_SHOW_REVIEW_DIALOG, so the custom rating dialog and the
         * store rating dialog are triggered independently.
         */
        const val EVENT_SHOW_CUSTOM_REVIEW_DIALOG = "EVENT_SHOW_CUSTOM_REVIEW_DIALOG"  //自定义评分弹窗的事件
        const val EVENT_SHOW_TIPS_NOTIFY_PERMISSION_DIALOG = "EVENT_SHOW_TIPS_NOTIFY_PERMISSION_DIALOG"  //自定义推送权限弹窗事件
        const val EVENT_UPDATE_DEVELOPER_MODE_EVENT = "EVENT_UPDATE_DEVELOPER_MODE_EVENT"
        const val EVENT_DEV_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT =
            "EVENT_DEV_PUSH_RECEIVED_DATA_NEED_REFRESH_STATUS_EVENT"  //推送到达以后，需要刷新模型状态
        const val EVENT_DEV_PUSH_RECEIVED_DEV_DATA = "EVENT_DEV_PUSH_RECEIVED_DEV_DATA"  //推送到货之后的本地刷新
        const val EVENT_SHOW_REVIEW_DIALOG = "EVENT_SHOW_REVIEW_DIALOG"  //显示应用商店评分弹窗的事件
        const val EVENT_UPDATE_USER_INFO = "EVENT_UPDATE_USER_INFO"  //更新用户信息
        const val EVENT_SHOW_ONE_YEAR_ANNIVERSARY_DIALOG = "EVENT_SHOW_ONE_YEAR_ANNIVERSARY_DIALOG"  //一周年活动:一打开之后隔5s弹窗，只有后台Pro模式下状态不对的时候才不会弹窗
        const val EVENT_GUEST_USER_LOGINED = "EVENT_GUEST_USER_LOGINED" //游客态登录之后的事件发送
    }
}
