package com.cr.wlibrary.bean;

import java.io.Serializable;

/**
 * 检查用户是否存在的结果（页面只看外层 code）
 */
public class CheckUser implements Serializable {
}
