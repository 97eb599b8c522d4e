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

import zj.l;
import zj.m;

@Dao
@Keep
public interface PromoCodeGoodsIdDao {
    /**
     * Varargs insert with REPLACE, so an entry whose key already exists is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@l PromoCodeGoodsId... goodsIds);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@l List<PromoCodeGoodsId> goodsIds);

    @Delete
    void delete(@l PromoCodeGoodsId goodsId);

    @Update
    void update(@l PromoCodeGoodsId goodsId);

    @Update
    void updateList(@l List<PromoCodeGoodsId> goodsIds);


    @Query("select * from PromoCodeGoodsId")
    @m
    List<PromoCodeGoodsId> getAll();

    /**
     * Returns null when no row has this promoCode. If several rows share it, which one is returned
     * is not defined.
     */
    @Query("SELECT * FROM PromoCodeGoodsId WHERE promoCode = :promoCode")
    @m
    PromoCodeGoodsId query(@l String promoCode);
}
