package com.torletor.security.lhasa.base;

/**
 * Implementers return -1 from the int methods to leave that part of the app bar unset.
 */
public interface BaseActivityInterface {

    /**
     * 业务加载标题头
     *
     * @return 设置标题参数id
     */
    int getTitleById();


    /**
     * 业务加载标题头
     *
     * @return 设置标题
     */
    String getTitleByStr();


    /**
     * 业务加载左头箭头图片类型
     *
     * @return 设置左头箭头显示类型
     */
    int getAppBarLeftRes();

}
