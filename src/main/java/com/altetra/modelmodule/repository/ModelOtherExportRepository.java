/*
 * Repository that exposes two review calls, fetching review parameters and saving review state,
 * each by returning the Observable from the inherited getApiNew() client directly, with no
 * mapping, caching or scheduling added here.
 */
package com.altetra.modelmodule.repository;

import androidx.compose.runtime.internal.StabilityInferred;

import com.belnovik.libcore.base.KiriCoreRepository;
import com.belnovik.libcore.network.bean.ReviewParams;

import io.reactivex.rxjava3.core.Observable;

import top.quanotra.mkbaselib.network.EasyResponse;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 0)
public final class ModelOtherExportRepository extends KiriCoreRepository {

    public static final int $stable = 8;

    @NonNull
    public final Observable<EasyResponse<ReviewParams>> getReviewParams() {
        return getApiNew().getScoreParams();
    }

    @Override
    @NonNull
    public Observable<EasyResponse<String>> saveReviewState() {
        return getApiNew().saveReviewState();
    }
}
