/*
 * Entity subclass describing one tank with four strings (id, title, urlimage, urlsmallimage) and
 * two boolean flags, description and photos, each reached through a getter and setter. The getters
 * for the two flags are named getDescription and getPhotos, yet they return boolean rather than
 * content.
 */
package ru.ralnevo.model;

public class Tank extends Entity {
    protected String id;
    protected String title;
    protected String urlimage;
    protected String urlsmallimage;
    protected boolean description;
    protected boolean photos;

    /**
     * Every argument is routed through its setter rather than assigned directly, so a setter
     * overridden in a subclass also runs during construction.
     */
    public Tank(String id, String title, String urlimage, String urlsmallimage, boolean description, boolean photos) {
        this.setId(id);
        this.setDescription(description);
        this.setTitle(title);
        this.setUrlImage(urlimage);
        this.setUrlSmallImage(urlsmallimage);
        this.setPhotos(photos);
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrlImage() {
        return this.urlimage;
    }

    public void setUrlImage(String urlimage) {
        this.urlimage = urlimage;
    }

    public String getUrlSmallImage() {
        return this.urlsmallimage;
    }

    public void setUrlSmallImage(String urlsmallimage) {
        this.urlsmallimage = urlsmallimage;
    }

    public boolean getDescription() {
        return this.description;
    }

    public void setDescription(boolean description) {
        this.description = description;
    }

    public boolean getPhotos() {
        return this.photos;
    }

    public void setPhotos(boolean photos) {
        this.photos = photos;
    }
}
