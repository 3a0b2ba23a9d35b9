/*
 * Supplies the frame's IUrls with the server base address and a version-check address built from
 * it, through a lazily created singleton using double-checked locking.
 */
package com.milatec.campuspartneruser.config;

import com.milatec.frame.config.IUrls;

public class Urls implements IUrls {

	private static volatile Urls instance = null;
	
	/**
	 * 总的地址
	 */
	private static final String BASE_URL = "http://api.shop-service.example/index.php/";

	private Urls() {
	}

	public static Urls getInstance() {
		if (instance == null) {
			synchronized (Urls.class) {
				if (instance == null) {
					return instance = new Urls();
				}
			}
		}
		return instance;
	}

	@Override
	public String getBaseUrl() {
		return BASE_URL ;
	}

	@Override
	public String getUpdateUrl() {
		return BASE_URL + "Appdata/version";
	}

}
