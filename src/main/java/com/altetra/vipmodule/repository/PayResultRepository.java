package com.altetra.vipmodule.repository;

import com.belnovik.libcore.base.KiriCoreRepository;
import com.belnovik.libcore.network.bean.ReviewParams;

import sb.i0_2;

import top.quanotra.mkbaselib.network.EasyResponse;

import zj.l;

public final class PayResultRepository extends KiriCoreRepository {
    /**
     * Backed by the getScoreParams endpoint, not one named after review params.
     */
    @l
    public final i0_2<EasyResponse<ReviewParams>> getReviewParams() {
        return getApiNew().getScoreParams();
    }

    @l
    @Override
    public i0_2<EasyResponse<String>> saveReviewState() {
        return getApiNew().saveReviewState();
    }
}
