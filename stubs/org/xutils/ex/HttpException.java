/* Stand-in for xUtils3 org.xutils.ex.HttpException: an HTTP status >= 300 with the response body. */
package org.xutils.ex;

public class HttpException extends Exception {

    private final int code;
    private final String result;

    public HttpException(int code, String message, String result) {
        super(message);
        this.code = code;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
