package ru.ralnevo.model;

/**
 * A country entry: its id, used to fetch its tanks, its title and the URL of its image.
 */
public class Country extends Entity {
    protected String id;
    protected String title;
    protected String urlimage;

    public Country(String id, String title, String urlimage) {
        this.id = id;
        this.title = title;
        this.urlimage = urlimage;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrlImage() {
        return this.urlimage;
    }
}
