/*
 * Contract for fetching a merchant's data by id, with the result delivered later through the
 * nested callback listener.
 */
package com.milatec.campuspartneruser.ui.gm.merchant;

import com.milatec.campuspartneruser.adapter.gm.MerchantBean;

public interface MerchantInteractor {
	interface OnMerchantGetDataFinishListenter {
		/**
		 * 获取商家数据完成后回调方法
		 * @param bean
		 */
		void onMerchantGetFinish(MerchantBean bean);

	}

	void getMerchantData(String mch_id, OnMerchantGetDataFinishListenter listenter);

}
