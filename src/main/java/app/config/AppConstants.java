package app.config;

/**
 * Mutable static session state shared across the app; every field starts empty or zero.
 */
public class AppConstants {

    /**
     * 当前用户token
     */
    public static String userToken = "";
    /**
     * 当前用户id
     */
    public static String userId = "";

    /**
     * 当前用户Name
     */
    public static String loginName = "";

    /**
     * 当前设备的唯一ID
     */
    public static String deviceId = "";

    /**
     * 选中当前城市的code
     */
    public static String cityCode = "";
    /**
     * 当前选中城市Name
     */
    public static String cityName = "";

    public static String appTag = "shopapp";
    public static String platformName = "android";

    /**
     * 用户名密码正则表达式
     */
    public static String usernamePattern = "[0-9a-zA-Z]{6,16}";

    public static String cityDataKey = "qikecncommoncitydata";

    public static long lastUpdateTime = 0;

    /** 图片临时目录 (压缩、上传、头像), set at start-up, ends with "/" */
    public static String imageDir = "";
    /** 图片保存目录, set at start-up, ends with "/" */
    public static String saveDir = "";
    /** 数据文件目录 (城市数据), set at start-up, ends with "/" */
    public static String dataDir = "";
}
