/*
 * Common base that lets RequestTask turn a JSON array into entities.
 */
package ru.ralnevo.helper;

import java.util.List;

import org.json.JSONArray;

import ru.ralnevo.model.Entity;

public abstract class Converter {

	public abstract List<Entity> jarray2entity(JSONArray jarray);
}
