/*
 * Holds the relative request path for the anonymous-login endpoint.
 */
package com.belnovik.libcore.network

object HttpConstant {

	/** 匿名登录接口 */
	const val anonymousLogin = "v1/app/user/open/anonymousLogin"
}
