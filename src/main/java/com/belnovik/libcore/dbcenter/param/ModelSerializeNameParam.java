/*
 * Entity row for ModelSerializeNameParamDao, linking a serialize string to a model name and a
 * cover image URL. A null id means the row has not been inserted yet; the DAO then lets SQLite
 * assign one and writes it back through setId.
 */
package com.belnovik.libcore.dbcenter.param;

public class ModelSerializeNameParam {

    private Long id;
    private String modelName;
    private String serialize;
    private String imageCoverUrl;

    /**
     * readEntity in the DAO calls this with cursor columns in this exact order, so the parameter
     * order must match the table columns.
     */
    public ModelSerializeNameParam(Long id, String modelName, String serialize, String imageCoverUrl) {
        this.id = id;
        this.modelName = modelName;
        this.serialize = serialize;
        this.imageCoverUrl = imageCoverUrl;
    }

    public ModelSerializeNameParam(){}

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getSerialize() {
        return serialize;
    }

    public void setSerialize(String serialize) {
        this.serialize = serialize;
    }

    public String getImageCoverUrl() {
        return imageCoverUrl;
    }

    public void setImageCoverUrl(String imageCoverUrl) {
        this.imageCoverUrl = imageCoverUrl;
    }
}
