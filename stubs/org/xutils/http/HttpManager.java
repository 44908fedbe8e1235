/*
 * Stand-in for xUtils3's HttpManager (what x.http() returns): each request runs on a
 * background thread over HttpURLConnection; the callback runs on the main thread,
 * onSuccess or onError first, onFinished always last. Status >= 300 gives an HttpException.
 */
package org.xutils.http;

import android.os.Handler;
import android.os.Looper;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpManager {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public Callback.Cancelable request(HttpMethod method, RequestParams params,
                                       Callback.CommonCallback<String> callback) {
        return start(method, params, callback, false);
    }

    public Callback.Cancelable get(RequestParams params, Callback.CommonCallback<File> callback) {
        return start(HttpMethod.GET, params, callback, true);
    }

    public Callback.Cancelable post(RequestParams params, Callback.CommonCallback<String> callback) {
        return start(HttpMethod.POST, params, callback, false);
    }

    private <T> Callback.Cancelable start(final HttpMethod method, final RequestParams params,
                                          final Callback.CommonCallback<T> callback, final boolean toFile) {
        final Task task = new Task();
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                Object result = null;
                Throwable error = null;
                try {
                    result = execute(method, params, toFile);
                } catch (Throwable t) {
                    error = t;
                }
                deliver(task, callback, result, error);
            }
        });
        return task;
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(final Task task, final Callback.CommonCallback<T> callback,
                             final Object result, final Throwable error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                try {
                    if (task.cancelled) {
                        callback.onCancelled(new Callback.CancelledException("cancelled by user"));
                    } else if (error != null) {
                        callback.onError(error, false);
                    } else {
                        try {
                            callback.onSuccess((T) result);
                        } catch (Throwable t) {
                            callback.onError(t, true);
                        }
                    }
                } finally {
                    callback.onFinished();
                }
            }
        });
    }

    private static Object execute(HttpMethod method, RequestParams params, boolean toFile) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(params.buildUrl(method)).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod(method == HttpMethod.POST ? "POST" : "GET");
            if (method == HttpMethod.POST) {
                byte[] body = params.buildBody().getBytes("UTF-8");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = conn.getResponseCode();
            if (code >= 300) {
                InputStream err = conn.getErrorStream();
                String text = err == null ? "" : new String(readAll(err), "UTF-8");
                throw new HttpException(code, conn.getResponseMessage(), text);
            }
            InputStream in = conn.getInputStream();
            if (toFile && params.getSaveFilePath() != null) {
                File file = new File(params.getSaveFilePath());
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    copy(in, out);
                } finally {
                    out.close();
                    in.close();
                }
                return file;
            }
            return new String(readAll(in), "UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out);
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }

    private static final class Task implements Callback.Cancelable {
        volatile boolean cancelled;

        @Override
        public void cancel() {
            // Only sets a flag that deliver checks on the main thread: the request still runs to
            // its end, and then onCancelled is called in place of onSuccess or onError, whereas
            // xUtils3's own cancel stops the running request.
            cancelled = true;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
