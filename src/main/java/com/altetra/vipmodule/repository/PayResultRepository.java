/*
 * Exposes two calls on the inherited API client as RxJava Observables of EasyResponse. One fetches
 * ReviewParams through the client's getScoreParams, and the other saves the review state and
 * yields a String result.
 */
package com.altetra.vipmodule.repository;

import com.belnovik.libcore.base.KiriCoreRepository;
import com.belnovik.libcore.network.bean.ReviewParams;

import io.reactivex.rxjava3.core.Observable;

import top.quanotra.mkbaselib.network.EasyResponse;

import androidx.annotation.NonNull;

public final class PayResultRepository extends KiriCoreRepository {
    @NonNull
    public final Observable<EasyResponse<ReviewParams>> getReviewParams() {
        return getApiNew().getScoreParams();
    }

    @NonNull
    @Override
    public Observable<EasyResponse<String>> saveReviewState() {
        return getApiNew().saveReviewState();
    }
}
