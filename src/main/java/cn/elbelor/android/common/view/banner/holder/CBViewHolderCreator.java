package cn.elbelor.android.common.view.banner.holder;

/**
 * makes one Holder per page
 */
public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
