/*
 * Image record for a goods item, holding original, thumbnail and watermark paths with an int
 * relationId and type. Every field is public and also has a getter/setter pair that reads or
 * writes that same field. Direct field access and accessor calls are therefore interchangeable.
 */
package com.daltaro.guoling.bean.base;

public class GoodsImg {

    public String original;
    public String originalPicture;
    public int relationId;
    public String thumbnail;
    public int type;
    public String watermark;
    public String watermarkPicture;

    /**
     * Each accessor is a plain pass-through to its field, with no null handling, copying or
     * validation. A value written straight to the field is exactly what the getter returns.
     */
    public String getOriginal() {
        return original;
    }

    public String getOriginalPicture() {
        return originalPicture;
    }

    public int getRelationId() {
        return relationId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public String getWatermark() {
        return watermark;
    }

    public String getWatermarkPicture() {
        return watermarkPicture;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setOriginalPicture(String originalPicture) {
        this.originalPicture = originalPicture;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public void setWatermarkPicture(String watermarkPicture) {
        this.watermarkPicture = watermarkPicture;
    }
}
