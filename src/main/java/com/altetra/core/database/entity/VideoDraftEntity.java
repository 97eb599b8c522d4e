/*
 * Mutable record for one video draft: paths, sizes and MD5 strings for the video and its cover,
 * model settings, quality indexes, flags, and bookkeeping values such as roomId, taskId and email.
 * Public int constants list the codes for currentStatus, localType and modelType. The constructor
 * sets every string field to empty plus a few non-zero defaults, and every string setter rejects
 * null, so no string field ever holds null.
 */
package com.altetra.core.database.entity;

import unnamed.VideoDraftEntityCompanion;

public final class VideoDraftEntity {
    /**
     * Status codes 0 to 4 for currentStatus; a new entity starts at 0, which is
     * CURRENT_STATUS_NEW.
     */
    public static final int CURRENT_STATUS_DELETE = 4;
    public static final int CURRENT_STATUS_DRAFT = 3;
    public static final int CURRENT_STATUS_EDIT = 1;
    public static final int CURRENT_STATUS_NEW = 0;
    public static final int CURRENT_STATUS_UPLOADED = 2;
    public static final VideoDraftEntityCompanion Companion;
    /**
     * Codes 1 to 3 for localType. The numbers overlap the other sets (3 is both LOCAL_TYPE_DRAFT
     * and CURRENT_STATUS_DRAFT), so compare each field only against its own constants. A new
     * entity has localType 0, which is none of these codes, until setLocalType runs.
     */
    public static final int LOCAL_TYPE_DRAFT = 3;
    public static final int LOCAL_TYPE_LOCAL = 2;
    public static final int LOCAL_TYPE_RECORD = 1;
    /**
     * Codes 1 to 3 for modelType; as with localType, the default 0 matches none of them.
     */
    public static final int MODELTYPE_3DGS = 3;
    public static final int MODELTYPE_FEATURELESS = 2;
    public static final int MODELTYPE_PHOTO = 1;
    private String coverFileMd5;
    /**
     * File sizes are kept as strings, alongside the MD5 strings, not as numbers.
     */
    private String coverFileSize;
    private String coverPath;
    /**
     * createTime and roomId default to 0. Nothing in this class stamps a time or assigns an id, so
     * both stay 0 until their setters run.
     */
    private long createTime;
    private int currentStatus;
    private String email;
    private int fileFormat;
    private String localSaveFolder;
    private int localType;
    private boolean masking;
    private String modelName;
    private int modelType;
    private int qualityIndex;
    /**
     * roomId, taskId and email have the same types as the keys VideoDraftDao looks drafts up by,
     * through queryByRoomId, query and queryByEmail.
     */
    private long roomId;
    private String rotation;
    private boolean saved;
    private int scanType;
    private boolean smoothing;
    private boolean t3dgs2mesh;
    private String taskId;
    private int textureQualityIndex;
    private boolean trainAi;
    private String videoFileMd5;
    private String videoFileSize;
    private String videoPath;
    private int videoTimeSeconds;
    private boolean visibility;

    static {
        Companion = new VideoDraftEntityCompanion();
    }

    public VideoDraftEntity() {
        // One shared empty string fills all eleven string fields. The non-zero defaults are
        // scanType 2 and true for trainAi, visibility and t3dgs2mesh, while masking, smoothing and
        // saved stay false and every other int and long stays 0.
        String str = "";
        this.taskId = str;
        this.videoPath = str;
        this.videoFileSize = str;
        this.coverFileSize = str;
        this.coverPath = str;
        this.email = str;
        this.modelName = str;
        this.scanType = 2;
        this.trainAi = true;
        this.visibility = true;
        this.t3dgs2mesh = true;
        this.localSaveFolder = str;
        this.coverFileMd5 = str;
        this.videoFileMd5 = str;
        this.rotation = str;
    }

    public final String getCoverFileMd5() {
        return this.coverFileMd5;
    }

    public final String getCoverFileSize() {
        return this.coverFileSize;
    }

    public final String getCoverPath() {
        return this.coverPath;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final int getCurrentStatus() {
        return this.currentStatus;
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getFileFormat() {
        return this.fileFormat;
    }

    public final String getLocalSaveFolder() {
        return this.localSaveFolder;
    }

    public final int getLocalType() {
        return this.localType;
    }

    public final boolean getMasking() {
        return this.masking;
    }

    public final String getModelName() {
        return this.modelName;
    }

    public final int getModelType() {
        return this.modelType;
    }

    public final int getQualityIndex() {
        return this.qualityIndex;
    }

    public final long getRoomId() {
        return this.roomId;
    }

    public final String getRotation() {
        return this.rotation;
    }

    public final boolean getSaved() {
        return this.saved;
    }

    public final int getScanType() {
        return this.scanType;
    }

    public final boolean getSmoothing() {
        return this.smoothing;
    }

    public final boolean getT3dgs2mesh() {
        return this.t3dgs2mesh;
    }

    public final String getTaskId() {
        return this.taskId;
    }

    public final int getTextureQualityIndex() {
        return this.textureQualityIndex;
    }

    public final boolean getTrainAi() {
        return this.trainAi;
    }

    public final String getVideoFileMd5() {
        return this.videoFileMd5;
    }

    public final String getVideoFileSize() {
        return this.videoFileSize;
    }

    public final String getVideoPath() {
        return this.videoPath;
    }

    public final int getVideoTimeSeconds() {
        return this.videoTimeSeconds;
    }

    public final boolean getVisibility() {
        return this.visibility;
    }

    public final void setCoverFileMd5(String string) {
        // getClass() throws NullPointerException on null, so the call fails and the old value
        // stays in place; every string setter in this class makes the same check.
        string.getClass();
        this.coverFileMd5 = string;
    }

    public final void setCoverFileSize(String string) {
        string.getClass();
        this.coverFileSize = string;
    }

    public final void setCoverPath(String string) {
        string.getClass();
        this.coverPath = string;
    }

    public final void setCreateTime(long value) {
        this.createTime = value;
    }

    /**
     * Stores any int; nothing here limits the value to the CURRENT_STATUS codes.
     */
    public final void setCurrentStatus(int value) {
        this.currentStatus = value;
    }

    public final void setEmail(String string) {
        string.getClass();
        this.email = string;
    }

    public final void setFileFormat(int value) {
        this.fileFormat = value;
    }

    public final void setLocalSaveFolder(String string) {
        string.getClass();
        this.localSaveFolder = string;
    }

    public final void setLocalType(int value) {
        this.localType = value;
    }

    public final void setMasking(boolean value) {
        this.masking = value;
    }

    public final void setModelName(String string) {
        string.getClass();
        this.modelName = string;
    }

    public final void setModelType(int value) {
        this.modelType = value;
    }

    public final void setQualityIndex(int value) {
        this.qualityIndex = value;
    }

    public final void setRoomId(long value) {
        this.roomId = value;
    }

    public final void setRotation(String string) {
        string.getClass();
        this.rotation = string;
    }

    public final void setSaved(boolean value) {
        this.saved = value;
    }

    public final void setScanType(int value) {
        this.scanType = value;
    }

    public final void setSmoothing(boolean value) {
        this.smoothing = value;
    }

    public final void setT3dgs2mesh(boolean value) {
        this.t3dgs2mesh = value;
    }

    public final void setTaskId(String string) {
        string.getClass();
        this.taskId = string;
    }

    public final void setTextureQualityIndex(int value) {
        this.textureQualityIndex = value;
    }

    public final void setTrainAi(boolean value) {
        this.trainAi = value;
    }

    public final void setVideoFileMd5(String string) {
        string.getClass();
        this.videoFileMd5 = string;
    }

    public final void setVideoFileSize(String string) {
        string.getClass();
        this.videoFileSize = string;
    }

    public final void setVideoPath(String string) {
        string.getClass();
        this.videoPath = string;
    }

    public final void setVideoTimeSeconds(int value) {
        this.videoTimeSeconds = value;
    }

    public final void setVisibility(boolean value) {
        this.visibility = value;
    }
}
