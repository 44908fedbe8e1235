/* Stand-in for UMeng's SHARE_MEDIA platform names (UMeng share SDK not available); the names are sent to the server. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
