/*
 * Adds no members; it only marks GooglePayParamBase as a distinct final type.
 */
package com.belnovik.libcore.helper.pay.bean;

public final class GooglePayParamBaseOnce extends GooglePayParamBase {
}
