/*
 * Plain holder that pairs an optional Long id with a serialize string, with no logic beyond
 * getters and setters.
 */
package com.belnovik.libcore.dbcenter.param;

public class ModelCroppedSerializeParam {

    private Long id;
    private String serialize;

    public ModelCroppedSerializeParam(Long id, String serialize) {
        this.id = id;
        this.serialize = serialize;
    }

    /**
     * Leaves both fields null.
     */
    public ModelCroppedSerializeParam(){}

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
}
