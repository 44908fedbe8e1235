package app.helper;

/**
 * 处理url参数
 */
public class UrlParams {
    /**
     * Get value specified by name from URL query string.
     * @return empty for not exists or incorrectly formatted
     */
    public static String getQueryParam(String name,String url){
        // Returns "" when there is no "?", no matching key, or parsing throws, including for a
        // null url, so the result is never null.
        String param = "";
        String[] queryString;
        try {
            if (!url.contains("?"))
                return param;
            String[] split = url.split("\\?");
            String query = split[1];
            if (query.contains("&")) {
                queryString = query.split("&");
            } else {
                queryString = query.split("&");
            }
            // A repeated key takes its last value, so "?id=1&id=2" gives "2". Values are not
            // URL-decoded.
            for (String s : queryString) {
                if (s.startsWith(name + "=")) {
                    param = s.replaceFirst(name + "=", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }
}
