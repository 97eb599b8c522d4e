package com.belnovik.libcore.helper.pay.bean;

/**
 * 订阅 subs
 */
public final class GooglePayParamSub extends GooglePayParamBase {
}
