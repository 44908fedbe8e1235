/* Stand-in for xUtils3 org.xutils.common.Callback: the callback types the app implements. */
package org.xutils.common;

public interface Callback {

    /**
     * Real xUtils3 Callback also has ProgressCallback and CacheCallback; omitted here.
     */
    interface CommonCallback<ResultType> extends Callback {
        void onSuccess(ResultType result);

        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    interface Cancelable {
        void cancel();

        boolean isCancelled();
    }

    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
