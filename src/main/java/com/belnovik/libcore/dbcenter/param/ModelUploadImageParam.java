/*
 * Record of one image for an upload: its owner, its folder and file path, its checksum and
 * gravity-vector string, how many bytes have been uploaded, an int status and a creation time.
 * Three helpers derive facts from the fields. One checks whether the file is missing on disk, one
 * whether required fields are empty, and one whether the image came from a local pick, which is
 * marked by an empty localSaveFolder.
 */
package com.belnovik.libcore.dbcenter.param;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

public class ModelUploadImageParam {

    private Long id;
    private String username;
    // 对应文件本地保存路径
    private String localSaveFolder;
    // 对应状态，是否已上传完毕
    private int currentStatus;
    // 已上传的字节数
    private Long uploadBytes;
    // 文件路径
    private String filePath;
    // 文件md5
    private String fileMD5;
    // 水平位置
    private String gravityVectorInfo;
    // 创建时间
    private Long createTime;

    public ModelUploadImageParam(Long id, String username, String localSaveFolder, int currentStatus, Long uploadBytes, String filePath, String fileMD5, String gravityVectorInfo, Long createTime) {
        this.id = id;
        this.username = username;
        this.localSaveFolder = localSaveFolder;
        this.currentStatus = currentStatus;
        this.uploadBytes = uploadBytes;
        this.filePath = filePath;
        this.fileMD5 = fileMD5;
        this.gravityVectorInfo = gravityVectorInfo;
        this.createTime = createTime;
    }

    public ModelUploadImageParam() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLocalSaveFolder() {
        return localSaveFolder;
    }

    public void setLocalSaveFolder(String localSaveFolder) {
        this.localSaveFolder = localSaveFolder;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public Long getUploadBytes() {
        return uploadBytes;
    }

    public void setUploadBytes(Long uploadBytes) {
        this.uploadBytes = uploadBytes;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getGravityVectorInfo() {
        return gravityVectorInfo;
    }

    public void setGravityVectorInfo(String gravityVectorInfo) {
        this.gravityVectorInfo = gravityVectorInfo;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    public boolean isImageDeleted(){
        // The path is built by plain concatenation with no separator, so for "/sdcard/task/" and
        // "1.jpg" it checks "/sdcard/task/1.jpg". An empty filePath always gives false. A
        // non-empty filePath needs a non-null localSaveFolder, or concat is called on null.
        if (!StringUtils.isEmpty(filePath) && !FileUtils.isFileExists(localSaveFolder.concat(filePath))) {
            return true;
        }
        return false;
    }

    // 相册选择的图片也是空
    public boolean isDataEmpty(){
        // Any one of the three fields being null or "" is enough. Because isLocalSelectedImage is
        // defined by an empty localSaveFolder, every locally selected image also reports true
        // here.
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(localSaveFolder) || StringUtils.isEmpty(filePath)) {
            return true;
        }
        return false;
    }

    // 是否为本地相册选取的图片
    public boolean isLocalSelectedImage(){
        // Both null and "" count as a local selection.
        return StringUtils.isEmpty(localSaveFolder);
    }

    @Override
    public String toString() {
        // Appends the derived isLocalSelectedImage flag after the stored fields, so the output
        // also shows how the folder field is interpreted.
        return "ModelUploadImageParam{" +
                "id=" + id +
                ", username='" + username + '\'' +
                ", localSaveFolder='" + localSaveFolder + '\'' +
                ", currentStatus=" + currentStatus +
                ", uploadBytes=" + uploadBytes +
                ", filePath='" + filePath + '\'' +
                ", fileMD5='" + fileMD5 + '\'' +
                ", gravityVectorInfo='" + gravityVectorInfo + '\'' +
                ", createTime=" + createTime +
                ", isLocalSelectedImage=" + isLocalSelectedImage() +
                '}';
    }
}
