package ru.ralnevo.model;

/**
 * Empty base type, so setUIData can take mixed lists. Receivers cast the elements to the concrete
 * type they expect.
 */
public class Entity {

    // базовый класс для всех сущностей сайта

}
