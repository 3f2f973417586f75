package ru.ralnevo.model;

/**
 * An article entry: its id, used to fetch the text, and its title.
 */
public class Article extends Entity {
    protected String id;
    protected String title;

    public Article(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }
}
