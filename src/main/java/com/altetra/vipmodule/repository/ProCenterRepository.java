/*
 * Fetches one page of purchase-history items through the inherited API client. It always passes
 * the fixed value 14, followed by the caller's page index.
 */
package com.altetra.vipmodule.repository;

import com.belnovik.libcore.base.KiriCoreRepository;
import com.belnovik.libcore.network.PageData;
import com.belnovik.libcore.network.bean.PurchaseHistoryItem;

import io.reactivex.rxjava3.core.Observable;

import top.quanotra.mkbaselib.network.EasyResponse;

import androidx.annotation.NonNull;

public final class ProCenterRepository extends KiriCoreRepository {

    @NonNull
    public final Observable<EasyResponse<PageData<PurchaseHistoryItem>>> getSubscriptionRecords(int pageIndex) {
        return getApiNew().getSubscriptionRecords(14, pageIndex);
    }
}
