/*
 * Maps a JSON array key to the entity class that wraps each of its objects. "focus" and "banner"
 * both give FocusInfo, and any key not matched, null included, falls through to AppsInfo. addAll
 * builds every entity first and only then adds them to the target list in a single call.
 */
package com.privetix.android.activity;

import com.privetix.android.entity.AppsInfo;
import com.privetix.android.entity.FocusInfo;
import com.privetix.android.entity.GanhuoInfo;
import com.privetix.android.entity.HeroInfo;
import com.privetix.android.entity.Information;
import com.privetix.android.entity.LiveShowInfo;
import com.privetix.android.entity.MenuInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the main screen's JSON arrays into entities, by the key that holds them.
 */
final class ListParser {

    /**
     * Only static helpers are used, so no instance is ever made.
     */
    private ListParser() {
    }

    /**
     * Adds the array's entities in one change; a missing array adds nothing.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    static void addAll(List list, JSONArray array, String key) throws JSONException {
        if (array == null) {
            return;
        }
        // Entities are collected here first: getJSONObject throws on a non-object element before
        // the target list is touched, so a bad array leaves that list unchanged.
        ArrayList items = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            items.add(item(key, array.getJSONObject(i)));
        }
        list.addAll(items);
    }

    private static Object item(String key, JSONObject json) {
        if ("focus".equals(key) || "banner".equals(key)) {
            return new FocusInfo(json);
        } else if ("info".equals(key)) {
            return new Information(json);
        } else if ("live".equals(key)) {
            return new LiveShowInfo(json);
        } else if ("hero".equals(key)) {
            return new HeroInfo(json);
        } else if ("ganhuo".equals(key)) {
            return new GanhuoInfo(json);
        } else if ("menu".equals(key)) {
            return new MenuInfo(json);
        }
        return new AppsInfo(json);
    }
}
