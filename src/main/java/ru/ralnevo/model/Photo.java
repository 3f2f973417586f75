/*
 * Entity subclass holding six string fields for a photo record: id, id_tank and four image strings
 * named image_original, image_800x480, image_480 and image_x150. Each field has a plain getter and
 * setter, and the constructor fills all six in one call, so a record is complete once built.
 * Nothing here checks the strings, so null or empty values pass through unchanged.
 */
package ru.ralnevo.model;

public class Photo extends Entity {
    protected String id;
    protected String id_tank;
    protected String image_original;
    protected String image_800x480;
    protected String image_480;
    protected String image_x150;

    /**
     * The arguments arrive in a different order from the setter calls below; each setter writes
     * only its own field, so the call order does not change the result.
     */
    public Photo(String id, String id_tank, String image_original, String image_800x480, String image_480, String image_x150) {
        this.setId(id);
        this.setId_tank(id_tank);
        this.setImage_480(image_480);
        this.setImage_800x480(image_800x480);
        this.setImage_original(image_original);
        this.setImage_x150(image_x150);
    }

    public String getImage_x150() {
        return image_x150;
    }

    public void setImage_x150(String image_x150) {
        this.image_x150 = image_x150;
    }

    public String getImage_original() {
        return image_original;
    }

    public void setImage_original(String image_original) {
        this.image_original = image_original;
    }

    public String getImage_800x480() {
        return image_800x480;
    }

    public void setImage_800x480(String image_800x480) {
        this.image_800x480 = image_800x480;
    }

    public String getImage_480() {
        return image_480;
    }

    public void setImage_480(String image_480) {
        this.image_480 = image_480;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId_tank() {
        return id_tank;
    }

    public void setId_tank(String id_tank) {
        this.id_tank = id_tank;
    }
}
