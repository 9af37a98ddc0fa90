package com.solvatra.framework.mvp;

/**
 * 数据通用接口
 */
public interface BaseModel {

}
