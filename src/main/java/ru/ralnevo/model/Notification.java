/*
 * Entity subclass carrying a single mutable int, countTankUpdate, set at construction and then
 * read or replaced through its getter and setter.
 */
package ru.ralnevo.model;

public class Notification extends Entity {
    protected int countTankUpdate;

    public Notification(int countTankUpdate) {
        this.countTankUpdate = countTankUpdate;
    }

    public int getCountTankUpdate() {
        return countTankUpdate;
    }

    public void setCountTankUpdate(int countTankUpdate) {
        this.countTankUpdate = countTankUpdate;
    }

}
