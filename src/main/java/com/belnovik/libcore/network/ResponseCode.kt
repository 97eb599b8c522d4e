/*
 * Catalogues the integer status codes a response can carry, each as a singleton ResponseCode
 * holding its number. Codes are grouped by area inside plain holder objects that are not
 * ResponseCode themselves, so a group such as User only namespaces its members. Success is 200,
 * most failures are four-digit codes, promo and subscription results sit in the 460s, and -2 to -4
 * cover token and login state. To match a raw code you compare it with each object's code field,
 * because the objects offer no lookup from number to case.
 */
package com.belnovik.libcore.network

sealed class ResponseCode(val code: Int) {

    object Successful : ResponseCode(200)

    object User {

        object NotExist : ResponseCode(1000)

        //未激活的账号
        object Inactivated : ResponseCode(1001)

        //账号已注册
        object Registered : ResponseCode(1002)

        //推荐码不存在
        object InviteNotExist : ResponseCode(1003)

        //账号密码错误
        object PasswordError : ResponseCode(-1)

        //用户信息不正确
        object InfoError : ResponseCode(1005)

        //推荐码错误
        object InviteCodeError : ResponseCode(1004)

        //密码不符合规则(8-20位,含字母和数字)
        object PasswordInvalid : ResponseCode(1008)

        //user 已经回答过调查
        object AlreadyAnswerTheQuestion : ResponseCode(2000)

        //用户被禁止
        object Disabled : ResponseCode(2002)

        //google支付的账号和kiri账号不一样
        object GooglePurchaseDifferentAccount : ResponseCode(2022)

        //firebase token上传失败
        object FirebaseTokenUploadFailed : ResponseCode(2023)
    }

    object ThirdParty {
        //账号已绑定其他google/apple账号
        object AlreadyLinked : ResponseCode(2010)

        //邮箱已用于google登录
        object UsedByGoogle : ResponseCode(2011)

        //邮箱已用于apple登录
        object UsedByApple : ResponseCode(2012)
    }


    object VerifyCode {

        /**
         * Carries 1000, the same number as User.NotExist, so a comparison by code alone matches
         * both.
         */
        object UserNotExist : ResponseCode(1000)

        //验证码过期
        object Expired : ResponseCode(1006)

        object VerificationFailed : ResponseCode(1007)
    }

    object Model {
        //会员已过期
        object ModelUploadVIPExpired : ResponseCode(3000)

        //任务名称已经存在
        object ModelTaskNameExist : ResponseCode(3001)

        //图片名称不能为空
        object ModelPicNameNotEmpty : ResponseCode(3002)

        //任务暂不可创建
        object ModelTaskUnavailable : ResponseCode(3003)

        //guest用户不能再次上传
        object ModelGuestUserCantUploadAgain : ResponseCode(3008)

        //没有可用的导出券
        object ExportNoCoupon : ResponseCode(4006)

        //创建导出任务支付订单错误
        object ExportOrderInfoError : ResponseCode(4007)

        //会员过期,无法创建导出任务
        object ExportVIPExpired : ResponseCode(3005)
    }

    object Nerf {
        /**
         * This code has five digits, 50001, unlike the four-digit 5001 and 5002 under AiNerf.
         */
        object NerfTaskNameExist : ResponseCode(50001)
    }

    object AiNerf {
        //请求受限
        object Limit : ResponseCode(5001)
        //非会员用户
        object NotVip : ResponseCode(5002)
    }

    object PromoCode {
        //优惠码无效
        object Invalid : ResponseCode(460)
        //优惠码使用次数已达上限
        object UsageLimitReached : ResponseCode(461)
        //优惠码已过期
        object Expired : ResponseCode(462)
        //优惠码暂不可用
        object NotEnabled : ResponseCode(463)
        //已经是会员
        object AlreadyVip : ResponseCode(464)
    }

    /**
     * Its single member uses 465, right after the PromoCode range of 460 to 464.
     */
    object Subscription {
        //订阅已由当前google账号为其他账号购买
        object SuccessPart : ResponseCode(465)
    }

    //Token无效
    object TokenInvalid : ResponseCode(-2)

    //Token过期
    object TokenExpired : ResponseCode(-3)

    //其他设备登录
    object OtherDeviceLogin : ResponseCode(-4)
}
