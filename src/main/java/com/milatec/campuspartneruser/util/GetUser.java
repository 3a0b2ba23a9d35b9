/*
 * Returns the user ID of the DataSet singleton's current user, or an empty string when that
 * singleton holds no user.
 */
package com.milatec.campuspartneruser.util;

import android.util.Log;

import com.milatec.campuspartneruser.config.DataSet;

/**
 * @Description 功能简述: 获取用户ID
 */
public class GetUser {
	/**
	 * 获取用户ID
	 * @return 用户ID，未登录时为空字符串
	 */
	public static String getUserId(){
		if (DataSet.getInstance().getUser()!=null){
			Log.e("TAG", " userid="+DataSet.getInstance().getUser().getUserid());
			return DataSet.getInstance().getUser().getUserid();
		}
		return "";
	}
}
