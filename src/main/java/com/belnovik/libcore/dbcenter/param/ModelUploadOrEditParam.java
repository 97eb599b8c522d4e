/*
 * Mutable holder for the settings of one task upload or edit: id, serialize string, owner, task
 * name, tag, file format id and model quality id. Every field is a wrapper type, so any of them
 * may be null. Apart from getters and setters, the class only offers toString, which prints every
 * field.
 */
package com.belnovik.libcore.dbcenter.param;

public class ModelUploadOrEditParam {
    private static final transient long serialVersionUID = 536871008L;

    private Long id;
    private String serialize;
    private String owner;
    private String taskName;
    private Integer tagId;
    private Integer fileFormatId;
    private Integer modelQualityId;

    /**
     * Parameter order matches the field order. tagId, fileFormatId and modelQualityId are all
     * Integer, so swapping them still compiles.
     */
    public ModelUploadOrEditParam(Long id, String serialize, String owner, String taskName, Integer tagId, Integer fileFormatId, Integer modelQualityId) {
        this.id = id;
        this.serialize = serialize;
        this.owner = owner;
        this.taskName = taskName;
        this.tagId = tagId;
        this.fileFormatId = fileFormatId;
        this.modelQualityId = modelQualityId;
    }

    /**
     * Leaves every field null.
     */
    public ModelUploadOrEditParam(){}

    @Override
    public String toString() {
        // String fields are wrapped in single quotes even when null, so a null taskName prints as
        // taskName='null'; the Integer fields print bare, as tagId=null.
        return "ModelUploadOrEditParam{" +
                "id=" + id +
                ", serialize='" + serialize + '\'' +
                ", owner='" + owner + '\'' +
                ", taskName='" + taskName + '\'' +
                ", tagId=" + tagId +
                ", fileFormatId=" + fileFormatId +
                ", modelQualityId=" + modelQualityId +
                '}';
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSerialize() {
        return serialize;
    }

    public void setSerialize(String serialize) {
        this.serialize = serialize;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public Integer getFileFormatId() {
        return fileFormatId;
    }

    public void setFileFormatId(Integer fileFormatId) {
        this.fileFormatId = fileFormatId;
    }

    public Integer getModelQualityId() {
        return modelQualityId;
    }

    public void setModelQualityId(Integer modelQualityId) {
        this.modelQualityId = modelQualityId;
    }
}
