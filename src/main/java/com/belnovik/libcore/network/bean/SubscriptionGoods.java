/*
 * Holds one subscription offer as plain mutable data: a numeric type, several string identifiers
 * and labels, a start and end time, and an optional nested OriginGoods. Each getter and setter
 * reads or writes its field directly, with no checks or conversion, so callers always get back
 * exactly what was last stored. The @Keep annotation stops the Android shrinker from removing or
 * renaming the class and its members.
 */
package com.belnovik.libcore.network.bean;

import androidx.annotation.Keep;

import androidx.annotation.Nullable;

@Keep
public final class SubscriptionGoods {
    /**
     * Primitive, so it reads 0 until setType is called and can never be null, unlike every other
     * field here.
     */
    private int type;

    /**
     * The string fields start as empty strings rather than null, but their setters accept null, so
     * a getter returns null only after a null has been stored.
     */
    @Nullable
    private String projectId = "";
    @Nullable
    private String offerId = "";
    @Nullable
    private String relationId = "";
    @Nullable
    private String activityName = "";
    @Nullable
    private String styleType = "";
    @Nullable
    private String activityId = "";
    /**
     * Boxed Long so the value can be absent; it starts at 0L. The class keeps no ordering between
     * startTime and endTime, so callers that compare them must also handle null.
     */
    @Nullable
    private Long startTime = 0L;
    @Nullable
    private Long endTime = 0L;
    @Nullable
    private String activityType = "";

    /**
     * The only field with no initial value, so it stays null until setOriginGoods runs.
     */
    @Nullable
    private OriginGoods originGoods;

    public final void setActivityId(@Nullable String activityId) {
        this.activityId = activityId;
    }

    public final void setActivityName(@Nullable String activityName) {
        this.activityName = activityName;
    }

    public final void setActivityType(@Nullable String activityType) {
        this.activityType = activityType;
    }

    public final void setEndTime(@Nullable Long endTime) {
        this.endTime = endTime;
    }

    public final void setOfferId(@Nullable String offerId) {
        this.offerId = offerId;
    }

    public final void setOriginGoods(@Nullable OriginGoods originGoods) {
        this.originGoods = originGoods;
    }

    public final void setProjectId(@Nullable String projectId) {
        this.projectId = projectId;
    }

    public final void setRelationId(@Nullable String relationId) {
        this.relationId = relationId;
    }

    public final void setStartTime(@Nullable Long startTime) {
        this.startTime = startTime;
    }

    public final void setStyleType(@Nullable String styleType) {
        this.styleType = styleType;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Nullable
    public final String getActivityId() {
        return this.activityId;
    }

    @Nullable
    public final String getActivityName() {
        return this.activityName;
    }

    @Nullable
    public final String getActivityType() {
        return this.activityType;
    }

    /**
     * Returns the boxed value; unboxing it into a long throws NullPointerException if null was
     * stored through setEndTime.
     */
    @Nullable
    public final Long getEndTime() {
        return this.endTime;
    }

    @Nullable
    public final String getOfferId() {
        return this.offerId;
    }

    @Nullable
    public final OriginGoods getOriginGoods() {
        return this.originGoods;
    }

    @Nullable
    public final String getProjectId() {
        return this.projectId;
    }

    @Nullable
    public final String getRelationId() {
        return this.relationId;
    }

    @Nullable
    public final Long getStartTime() {
        return this.startTime;
    }

    @Nullable
    public final String getStyleType() {
        return this.styleType;
    }

    /**
     * Returns 0 if setType was never called.
     */
    public final int getType() {
        return this.type;
    }
}
