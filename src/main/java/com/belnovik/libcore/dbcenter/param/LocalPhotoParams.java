/*
 * Serializable state of one local photo task: save folders, user, model name, a TaskStatus code,
 * serialize strings, the image list as JSON text and quality, format and flag settings. File
 * checksums are held in two forms. pathMD5 is a JSON string, and fileMD5Bean is a cached object
 * that getFileMD5Bean builds from pathMD5 on first use. checkFileAndSafeSave encodes the bean back
 * into pathMD5, so the bean must be loaded or set before that call. Neither setPathMD5 nor
 * setFileMD5Bean refreshes the other form.
 */
package com.belnovik.libcore.dbcenter.param;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.belnovik.libcore.dbcenter.FileMD5Bean;

import java.io.Serializable;
import java.util.List;

import com.blankj.utilcode.util.StringUtils;

public final class LocalPhotoParams implements Serializable {

    /**
     * Java serialization compares this value when reading a stream, so changing it makes
     * previously serialized instances unreadable.
     */
    private static final transient long serialVersionUID = 536732008L;

    private Long id;
    private String localSaveFolder;
    private String originalLocalSaveFolder;
    private String username;
    private String modelName;              // modelName
    private Integer tagId;
    /**
     * Holds one of the TaskStatus codes defined at the bottom of this class.
     */
    private Integer currentStatus;         // 任务状态，见 TaskStatus
    // 任务参数
    private String serialize;
    private String originSerialize;
    private boolean isFromLocalChoose;
    // 图片列表
    private String fileList;
    /**
     * The full constructor takes pathMD5 but not this object, so an instance built that way has a
     * null bean until getFileMD5Bean parses pathMD5.
     */
    private FileMD5Bean fileMD5Bean;
    // 创建时间
    private Long createTime;
    // 模型质量
    private String modelQualitySelectedName;
    private String modelTextureQualitySelectedName;
    private String pathMD5;
    // 是否新建或更新了封面图片
    private Boolean isCreateCoverImage = false;
    // 是否已重构
    private boolean isReprocessed;
    @Deprecated
    private boolean isAgreeReprocess;
    // 是否上传过拍摄事件
    private Boolean isUploadTakePhotoEvent = false;
    // 是否保存过
    private Boolean isSaved = false;
    // 创建版本
    private int createVersion;
    // 文件格式，默认0
    private Integer fileFormatSelectedId = 0;
    // 是否采用M拍摄模式
    private Boolean isUseMModeTakeShoot = false;

    /**
     * Parameters are not in field order; for example, fileFormatSelectedId comes right after
     * modelQualitySelectedName and before modelTextureQualitySelectedName. Callers must match
     * positions exactly, because several neighbours share a type and a swap still compiles.
     */
    public LocalPhotoParams(Long id, String localSaveFolder, String username, String modelName, Integer tagId, Integer currentStatus, String serialize, boolean isFromLocalChoose, String fileList, String modelQualitySelectedName, Integer fileFormatSelectedId, String modelTextureQualitySelectedName, boolean isAgreeReprocess, String pathMD5, Long createTime, Boolean isCreateCoverImage, boolean isReprocessed, String originalLocalSaveFolder, String originSerialize, Boolean isUploadTakePhotoEvent, Boolean isSaved, int createVersion, Boolean isUseMModeTakeShoot) {
        this.id = id;
        this.localSaveFolder = localSaveFolder;
        this.username = username;
        this.modelName = modelName;
        this.tagId = tagId;
        this.currentStatus = currentStatus;
        this.serialize = serialize;
        this.isFromLocalChoose = isFromLocalChoose;
        this.fileList = fileList;
        this.modelQualitySelectedName = modelQualitySelectedName;
        this.fileFormatSelectedId = fileFormatSelectedId;
        this.modelTextureQualitySelectedName = modelTextureQualitySelectedName;
        this.isAgreeReprocess = isAgreeReprocess;
        this.pathMD5 = pathMD5;
        this.createTime = createTime;
        this.isCreateCoverImage = isCreateCoverImage;
        this.isReprocessed = isReprocessed;
        this.originalLocalSaveFolder = originalLocalSaveFolder;
        this.originSerialize = originSerialize;
        this.isUploadTakePhotoEvent = isUploadTakePhotoEvent;
        this.isSaved = isSaved;
        this.createVersion = createVersion;
        this.isUseMModeTakeShoot = isUseMModeTakeShoot;
    }

    public LocalPhotoParams() {
    }

    // 判断必要字段是否为空
    public boolean isEmpty() {
        // Only the folder and the username are checked; each counts as missing when null or "".
        // For example, username "a" with a null folder gives true, whatever the other fields hold.
        if (StringUtils.isEmpty(localSaveFolder) || StringUtils.isEmpty(username)) {
            return true;
        }
        return false;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocalSaveFolder() {
        return localSaveFolder;
    }

    public void setLocalSaveFolder(String localSaveFolder) {
        this.localSaveFolder = localSaveFolder;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public Integer getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(Integer currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getSerialize() {
        return serialize;
    }

    public void setSerialize(String serialize) {
        this.serialize = serialize;
    }

    /**
     * This pair and getIsFromLocalChoose and setIsFromLocalChoose below read and write the same
     * field.
     */
    public boolean isFromLocalChoose() {
        return isFromLocalChoose;
    }

    public void setFromLocalChoose(boolean fromLocalChoose) {
        isFromLocalChoose = fromLocalChoose;
    }

    public String getModelQualitySelectedName() {
        return modelQualitySelectedName;
    }

    public void setModelQualitySelectedName(String modelQualitySelectedName) {
        this.modelQualitySelectedName = modelQualitySelectedName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public boolean getIsFromLocalChoose() {
        return this.isFromLocalChoose;
    }

    public void setIsFromLocalChoose(boolean isFromLocalChoose) {
        this.isFromLocalChoose = isFromLocalChoose;
    }

    public String getFileList() {
        return this.fileList;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }

    /**
     * Stores the list as fastjson JSON text in the same field that getFileList returns, so a list
     * of "a.jpg" and "b.jpg" is kept as ["a.jpg","b.jpg"]. A bare null literal is ambiguous
     * between the two overloads and needs a cast.
     */
    public void setFileList(List<String> fileList) {
        this.fileList = JSONObject.toJSONString(fileList);
    }

    public FileMD5Bean getFileMD5Bean() {
        // Only the first call decides the bean. An empty pathMD5 gives a fresh bean, and JSON that
        // Gson cannot parse also gives a fresh bean, with the exception swallowed. Later calls
        // return the cached object even if pathMD5 has changed.
        if (fileMD5Bean == null) {
            if (StringUtils.isEmpty(pathMD5)) {
                fileMD5Bean = new FileMD5Bean();
            } else {
                try {
                    fileMD5Bean = new Gson().fromJson(pathMD5, FileMD5Bean.class);
                } catch (Exception ex) {
                    fileMD5Bean = new FileMD5Bean();
                }
            }
        }
        return fileMD5Bean;
    }

    public void checkFileAndSafeSave() {
        // Recomputes the count from the map before encoding; a map with 3 entries stores
        // fileCounts 3. fileMD5Bean must already be non-null, through getFileMD5Bean or
        // setFileMD5Bean.
        fileMD5Bean.setFileCounts(fileMD5Bean.getFileMD5Map().size());
        this.pathMD5 = new Gson().toJson(fileMD5Bean);
    }

    public void setFileMD5Bean(FileMD5Bean fileMD5Bean) {
        // pathMD5 keeps its old JSON until checkFileAndSafeSave runs.
        this.fileMD5Bean = fileMD5Bean;
    }

    public String getPathMD5() {
        return pathMD5;
    }

    public void setPathMD5(String pathMD5) {
        // The cached fileMD5Bean is not cleared, so getFileMD5Bean returns the old bean if one was
        // already loaded.
        this.pathMD5 = pathMD5;
    }

    public Boolean getIsCreateCoverImage() {
        return isCreateCoverImage;
    }

    public void setIsCreateCoverImage(Boolean isCreateCoverImage) {
        this.isCreateCoverImage = isCreateCoverImage;
    }

    public boolean getIsAgreeReprocess() {
        return isAgreeReprocess;
    }

    public void setIsAgreeReprocess(boolean isAgreeReprocess) {
        this.isAgreeReprocess = isAgreeReprocess;
    }

    public boolean getIsReprocessed() {
        return isReprocessed;
    }

    public void setIsReprocessed(boolean isReprocessed) {
        this.isReprocessed = isReprocessed;
    }

    public String getOriginalLocalSaveFolder() {
        return originalLocalSaveFolder;
    }

    public void setOriginalLocalSaveFolder(String originalLocalSaveFolder) {
        this.originalLocalSaveFolder = originalLocalSaveFolder;
    }

    public String getOriginSerialize() {
        return originSerialize;
    }

    public void setOriginSerialize(String originSerialize) {
        this.originSerialize = originSerialize;
    }

    public String getModelTextureQualitySelectedName() {
        return modelTextureQualitySelectedName;
    }

    public void setModelTextureQualitySelectedName(String modelTextureQualitySelectedName) {
        this.modelTextureQualitySelectedName = modelTextureQualitySelectedName;
    }

    public Boolean getIsUploadTakePhotoEvent() {
        return isUploadTakePhotoEvent;
    }

    public void setIsUploadTakePhotoEvent(Boolean uploadTakePhotoEvent) {
        isUploadTakePhotoEvent = uploadTakePhotoEvent;
    }

    public Boolean getIsSaved() {
        return isSaved;
    }

    public void setIsSaved(Boolean saved) {
        isSaved = saved;
    }

    public int getCreateVersion() {
        return createVersion;
    }

    public void setCreateVersion(int createVersion) {
        this.createVersion = createVersion;
    }

    public Integer getFileFormatSelectedId() {
        return fileFormatSelectedId;
    }

    public void setFileFormatSelectedId(Integer fileFormatSelectedId) {
        this.fileFormatSelectedId = fileFormatSelectedId;
    }

    public Boolean getIsUseMModeTakeShoot() {
        return isUseMModeTakeShoot;
    }

    public void setIsUseMModeTakeShoot(Boolean useMModeTakeShoot) {
        isUseMModeTakeShoot = useMModeTakeShoot;
    }

    /**
     * 任务状态
     */
    public static final class TaskStatus implements Serializable {

        private static final transient long serialVersionUID = 536732009L;

        /**
         * Boxed Integer codes for currentStatus: 0, 1 and 2 in the order declared.
         */
        public static final Integer STATUS_NEW = 0;      // 暂时保存
        public static final Integer STATUS_EDIT = 1;     // 参数设置完毕
        public static final Integer STATUS_UPLOADED = 2;   // 已上传

    }
}
