package com.cr.wlibrary.bean;

/**
 * 按内容查点赞记录的结果。与 AppLikeLists 结构相同（继承它，RecordsBean 也是它的），
 * 所以拿到的结果既可以当 AppLikeBean 也可以当 AppLikeLists 用。
 */
public class AppLikeBean extends AppLikeLists {
}
