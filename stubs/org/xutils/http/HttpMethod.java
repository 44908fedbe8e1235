/* Stand-in for xUtils3 org.xutils.http.HttpMethod (the two methods the app uses). */
package org.xutils.http;

public enum HttpMethod {
    GET, POST
}
