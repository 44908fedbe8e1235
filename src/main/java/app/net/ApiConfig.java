/*
 * Mutable static server settings: the API host, image host, web host, feedback address and the
 * version path prefix.
 */
package app.net;

public class ApiConfig {
    /**服务器域名*/
    public static String HOST = "";
    // 图片服务器域名
    public static String imageHost = "";

    /**app 版本管理*/
    public static String versionPath = "version/android_";

    // h5页面域名
    public static String webHost = "";

    /** 意见反馈 */
    public static String FEEDBACK_URL = "";
}
