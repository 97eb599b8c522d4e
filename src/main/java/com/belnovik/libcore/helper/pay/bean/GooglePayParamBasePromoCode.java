package com.belnovik.libcore.helper.pay.bean;

/**
 * 优惠码
 */
public final class GooglePayParamBasePromoCode extends GooglePayParamBase {
}
