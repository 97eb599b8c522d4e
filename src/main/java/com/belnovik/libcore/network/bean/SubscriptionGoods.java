package com.belnovik.libcore.network.bean;

import androidx.annotation.Keep;

import zj.m;

@Keep
public final class SubscriptionGoods {
    /**
     * type is a primitive and starts at 0. The setters store their argument unchanged, so a caller
     * can replace the "" and 0L defaults below with null, and the getters do not restore them.
     */
    private int type;

    @m
    private String projectId = "";
    @m
    private String offerId = "";
    @m
    private String relationId = "";
    @m
    private String activityName = "";
    @m
    private String styleType = "";
    @m
    private String activityId = "";
    /**
     * startTime and endTime are boxed Longs. Compare them with equals, or unbox after a null
     * check, because == compares references.
     */
    @m
    private Long startTime = 0L;
    @m
    private Long endTime = 0L;
    @m
    private String activityType = "";

    /**
     * originGoods has no default and stays null until setOriginGoods is called.
     */
    @m
    private OriginGoods originGoods;

    public final void setActivityId(@m String activityId) {
        this.activityId = activityId;
    }

    public final void setActivityName(@m String activityName) {
        this.activityName = activityName;
    }

    public final void setActivityType(@m String activityType) {
        this.activityType = activityType;
    }

    public final void setEndTime(@m Long endTime) {
        this.endTime = endTime;
    }

    public final void setOfferId(@m String offerId) {
        this.offerId = offerId;
    }

    public final void setOriginGoods(@m OriginGoods originGoods) {
        this.originGoods = originGoods;
    }

    public final void setProjectId(@m String projectId) {
        this.projectId = projectId;
    }

    public final void setRelationId(@m String relationId) {
        this.relationId = relationId;
    }

    public final void setStartTime(@m Long startTime) {
        this.startTime = startTime;
    }

    public final void setStyleType(@m String styleType) {
        this.styleType = styleType;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @m
    public final String getActivityId() {
        return this.activityId;
    }

    @m
    public final String getActivityName() {
        return this.activityName;
    }

    @m
    public final String getActivityType() {
        return this.activityType;
    }

    @m
    public final Long getEndTime() {
        return this.endTime;
    }

    @m
    public final String getOfferId() {
        return this.offerId;
    }

    @m
    public final OriginGoods getOriginGoods() {
        return this.originGoods;
    }

    @m
    public final String getProjectId() {
        return this.projectId;
    }

    @m
    public final String getRelationId() {
        return this.relationId;
    }

    @m
    public final Long getStartTime() {
        return this.startTime;
    }

    @m
    public final String getStyleType() {
        return this.styleType;
    }

    public final int getType() {
        return this.type;
    }
}
