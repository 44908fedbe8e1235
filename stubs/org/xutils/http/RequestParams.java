/*
 * Stand-in for xUtils3 org.xutils.http.RequestParams: a URL plus parameters.
 * addParameter/addBodyParameter go to the query string for GET and to an
 * application/x-www-form-urlencoded UTF-8 body for POST; addQueryStringParameter
 * always stays in the URL. Null values are dropped.
 */
package org.xutils.http;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    private final String uri;
    private final List<String[]> queryParams = new ArrayList<String[]>();
    private final List<String[]> bodyParams = new ArrayList<String[]>();
    private String saveFilePath;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void addParameter(String name, Object value) {
        if (name != null && value != null) {
            bodyParams.add(new String[]{name, String.valueOf(value)});
        }
    }

    public void addBodyParameter(String name, String value) {
        addParameter(name, value);
    }

    public void addQueryStringParameter(String name, String value) {
        if (name != null && value != null) {
            queryParams.add(new String[]{name, value});
        }
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    /** The full URL for the given method: body parameters join the query string for GET. */
    public String buildUrl(HttpMethod method) {
        List<String[]> all = new ArrayList<String[]>(queryParams);
        if (method != HttpMethod.POST) {
            all.addAll(bodyParams);
        }
        String query = encode(all);
        if (query.length() == 0) {
            return uri;
        }
        return uri + (uri.contains("?") ? "&" : "?") + query;
    }

    /** The form body for POST ("" when there is none). */
    public String buildBody() {
        return encode(bodyParams);
    }

    private static String encode(List<String[]> params) {
        StringBuilder sb = new StringBuilder();
        for (String[] p : params) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(Uri.encode(p[0])).append('=').append(Uri.encode(p[1]));
        }
        return sb.toString();
    }
}
