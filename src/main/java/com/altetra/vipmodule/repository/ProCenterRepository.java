package com.altetra.vipmodule.repository;

import com.belnovik.libcore.base.KiriCoreRepository;
import com.belnovik.libcore.network.PageData;
import com.belnovik.libcore.network.bean.PurchaseHistoryItem;

import sb.i0_2;

import top.quanotra.mkbaselib.network.EasyResponse;

import zj.l;

public final class ProCenterRepository extends KiriCoreRepository {

    @l
    public final i0_2<EasyResponse<PageData<PurchaseHistoryItem>>> getSubscriptionRecords(int pageIndex) {
        // The first argument is always 14; only pageIndex varies between calls.
        return getApiNew().getSubscriptionRecords(14, pageIndex);
    }
}
