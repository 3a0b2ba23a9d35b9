/*
 * Persists the city id and a token as string preferences under fixed keys, using the application
 * context from x.app() so callers need no Context. Each get method reads back what the matching
 * save stored.
 */
package com.milatec.campuspartneruser.config;

import cn.elbelor.android.common.util.PreferencesUtils;

import org.xutils.x;

public class ProjectCache {

	public static final String CITY_ID = "cityId";
	public static final String TOCKEN = "tsldkfjlas";
	/**
	 * 保存城市id
	 */
	public static final void saveCityId(String cityId) {
		PreferencesUtils.putString(x.app(), CITY_ID, cityId);
	}
	/**
	 * 获取城市id
	 */
	public static final String getCityId() {
		return PreferencesUtils.getString(x.app(), CITY_ID);
	}
	/**
	 * 获取tocken
	 */
	public static final String getTocken() {
		return PreferencesUtils.getString(x.app(), TOCKEN);
	}
	/**
	 * 保存tocken
	 */
	public static final void saveTocken(String tocken) {
		PreferencesUtils.putString(x.app(), TOCKEN, tocken);
	}
}
