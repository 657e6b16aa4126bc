/*
 * Holds one points-mall item parsed from JSON: id, type, name, points, pic and description, all
 * kept as strings. getImage serves as a second accessor for pic.
 */
package com.privetix.android.entity;

import org.json.JSONObject;

public class PointsItemInfo {
	/**
	 * Every field starts null and stays null unless parseJson finds its key with a non-null value.
	 */
	String id = null;
	String type = null;
	String name = null;
	String points = null;
	String pic = null;
	String description = null;
	
	public PointsItemInfo() {
		super();
	}

	public PointsItemInfo(JSONObject json) {
		parseJson(json);
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * optString does not throw, so no try block is needed here. Each field changes only when its
	 * key is present and not JSON null, and a numeric points value arrives as text; for example,
	 * 200 becomes "200".
	 */
	public void parseJson(JSONObject jsonData) {
		if (jsonData != null) {
				if (!jsonData.isNull("id")) {
					this.setId(jsonData.optString("id"));
				}
				if (!jsonData.isNull("type")) {
					this.setType(jsonData.optString("type"));
				}
				if (!jsonData.isNull("name")) {
					this.setName(jsonData.optString("name"));
				}
				if (!jsonData.isNull("points")) {
					this.setPoints(jsonData.optString("points"));
				}
				if (!jsonData.isNull("pic")) {
					this.setPic(jsonData.optString("pic"));
				}
				if (!jsonData.isNull("description")) {
					this.setDescription(jsonData.optString("description"));
				}
		}
	}

	public String getName() {
		return name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPoints() {
		return points;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPic() {
		return pic;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getDescription() {
		return description;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	/**
	 * Returns the pic field.
	 */
	public String getImage() {
		return getPic();
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
