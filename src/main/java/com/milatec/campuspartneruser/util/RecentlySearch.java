/*
 * Keeps a recent-search history as a JSON list of SearchHistoryBean stored through
 * PreferencesUtils under one key. save reads the current list through get, appends the new entry
 * and writes the whole list back. clear overwrites the stored string.
 */
package com.milatec.campuspartneruser.util;

import android.content.Context;
import android.util.Log;

import cn.elbelor.android.common.util.GSONUtils;
import cn.elbelor.android.common.util.ListUtils;
import cn.elbelor.android.common.util.PreferencesUtils;

import com.google.gson.reflect.TypeToken;
import com.milatec.campuspartneruser.bean.search.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class RecentlySearch {
	
	private static final String DATA1 = "RecentlySearch1";
	
	/**
	 * 最近搜索记录(缓存)
	 */
	public static void save(Context c, SearchHistoryBean bean) {
		List<SearchHistoryBean> thisContent = get(c);
		if (thisContent == null) {
			thisContent = new ArrayList<>();
		}else{
			if (ListUtils.getSize(thisContent)<1){

			}else{
				// Only consecutive repeats are dropped: with stored names [A, B], saving B changes
				// nothing, while saving A gives [A, B, A].
				if (thisContent.get(ListUtils.getSize(thisContent) - 1).getName()
						.equals(bean.getName()))
					return;
			}
		}
		Log.e("TAG"," DATA1 ="+thisContent.size());
		thisContent.add(bean);
		PreferencesUtils.putString(c, DATA1,GSONUtils.toJson(thisContent));
	    // The list is already serialized at this point, so clearing it leaves the stored JSON
	    // intact.
	    thisContent.clear();
	}
	
	/**
	 * 最近搜索记录(缓存)
	 */
	@SuppressWarnings("unchecked")
	public static List<SearchHistoryBean> get(Context c) {
		List<SearchHistoryBean> thisContent = (List<SearchHistoryBean>) GSONUtils.fromJson(PreferencesUtils.getString(c, DATA1),new TypeToken<List<SearchHistoryBean>>() {}.getType());
		// A null decode result becomes a new empty list, so callers never receive null.
		return thisContent == null ? new ArrayList<SearchHistoryBean>() : thisContent;
	}
	/**
	 * 清空本地搜索记录
	 * @param context
	 */
	public static void clear(Context context){
		   PreferencesUtils.putString(context, DATA1,"");
	}
}
