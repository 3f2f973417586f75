package ru.ralnevo.model;

/**
 * The HTML text of a tank or an article.
 */
public class Description extends Entity {
    protected String description;

    public Description(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }
}
