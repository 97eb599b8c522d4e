/*
 * Declares Room access for PromoCodeGoodsId rows, which are stored with replace-on-conflict
 * inserts and read back either all together or one at a time by promo code.
 */
package com.belnovik.libcore.room.dao;

import androidx.annotation.Keep;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.belnovik.libcore.room.bean.PromoCodeGoodsId;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Dao
@Keep
public interface PromoCodeGoodsIdDao {
    /**
     * Accepts zero or more entities; a call with none inserts nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull PromoCodeGoodsId... goodsIds);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@NonNull List<PromoCodeGoodsId> goodsIds);

    @Delete
    void delete(@NonNull PromoCodeGoodsId goodsId);

    @Update
    void update(@NonNull PromoCodeGoodsId goodsId);

    @Update
    void updateList(@NonNull List<PromoCodeGoodsId> goodsIds);


    @Query("select * from PromoCodeGoodsId")
    @Nullable
    List<PromoCodeGoodsId> getAll();

    /**
     * Returns null when the code is absent; if several rows share it, only the first row SQLite
     * yields comes back.
     */
    @Query("SELECT * FROM PromoCodeGoodsId WHERE promoCode = :promoCode")
    @Nullable
    PromoCodeGoodsId query(@NonNull String promoCode);
}
