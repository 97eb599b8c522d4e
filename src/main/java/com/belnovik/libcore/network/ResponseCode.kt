package com.belnovik.libcore.network

/**
 * Match responses by the code number. The nested groups only serve as namespaces, and codes repeat
 * across them.
 */
sealed class ResponseCode(val code: Int) {

    /**
     * 200 is the same value UniversalResponse uses as its default code.
     */
    object Successful : ResponseCode(200)

    /**
     * User itself is not a ResponseCode. Only its nested objects carry codes.
     */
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

        //user 已经回答过调查
        object AlreadyAnswerTheQuestion : ResponseCode(2000)

        //用户被禁止
        object Disabled : ResponseCode(2002)

        //google支付的账号和kiri账号不一样
        object GooglePurchaseDifferentAccount : ResponseCode(2022)

        //firebase token上传失败
        object FirebaseTokenUploadFailed : ResponseCode(2023)
    }


    object VerifyCode {

        /**
         * This shares 1000 with User.NotExist, so the code alone cannot tell the two apart.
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

        //guest用户不能再次上传
        object ModelGuestUserCantUploadAgain : ResponseCode(3008)

        //创建导出任务支付订单错误
        object ExportOrderInfoError : ResponseCode(4007)

        //会员过期,无法创建导出任务
        object ExportVIPExpired : ResponseCode(3005)
    }

    object Nerf {
        /**
         * The value is 50001, which is outside the 5001 to 5002 range that AiNerf uses.
         */
        object NerfTaskNameExist : ResponseCode(50001)
    }

    object AiNerf {
        //请求受限
        object Limit : ResponseCode(5001)
        //非会员用户
        object NotVip : ResponseCode(5002)
    }

    //Token无效
    object TokenInvalid : ResponseCode(-2)

    //Token过期
    object TokenExpired : ResponseCode(-3)

    //其他设备登录
    object OtherDeviceLogin : ResponseCode(-4)
}
