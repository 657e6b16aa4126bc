/*
 * Maps one banner JSON object onto string fields. Key _35 becomes id, _40 becomes subtitle and x
 * becomes posX, while type, focusType, link and name keep their key names. Only id and link have
 * getters.
 */
package com.privetix.android.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerInfo { 
	String id;
	String subtitle; 
	String type;
	String focusType;
	String posX; 
	String link;
	String name;

	public BannerInfo() {
		super();
	}

	public BannerInfo(JSONObject json) {
		parseJson(json);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void parseJson(JSONObject jsonData) {
		// A null object leaves every field as it was. Each field is set only when its key exists
		// and is not JSON null, so missing keys never clear earlier values. A JSONException is
		// printed and swallowed, keeping fields parsed before it.
		if (jsonData != null) {
			try {
				if (!jsonData.isNull("_35")) {
					this.setId(jsonData.getString("_35"));
				}
				if (!jsonData.isNull("_40")) {
					this.setSubtitle(jsonData.getString("_40"));
				}
				if (!jsonData.isNull("type")) {
					this.setType(jsonData.getString("type"));
				}
				if (!jsonData.isNull("focusType")) {
					this.setFocusType(jsonData.getString("focusType"));
				}
				if (!jsonData.isNull("x")) {
					this.setPosX(jsonData.getString("x"));
				}
				if (!jsonData.isNull("link")) {
					this.setLink(jsonData.getString("link"));
				}
				if (!jsonData.isNull("name")) {
					this.setName(jsonData.getString("name"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	} 

	public String getLink() {
		return link;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setFocusType(String focusType) {
		this.focusType = focusType;
	}

	public void setPosX(String posX) {
		this.posX = posX;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setName(String name) {
		this.name = name;
	}
}
