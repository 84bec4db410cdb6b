package com.cr.wlibrary.bean;

import java.io.Serializable;

/**
 * 学习记录列表的一项（页面不读内容）
 */
public class VTimeBean implements Serializable {
}
