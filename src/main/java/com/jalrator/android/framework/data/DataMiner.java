package com.jalrator.android.framework.data;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.entity.ResultEntity;
import com.jalrator.android.framework.eventbus.NotifyErrorEvent;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * One request, built by ZData.createMiner(X.class).method(params..., observer) or by a
 * DataMinerBuilder, and sent by execute(). The work runs on a background thread and the observer
 * is called on it. The reply is parsed into the dataType (or by the parser); a reply whose
 * envelope code is not 200, or no usable reply at all, reaches onDataError. Code 401 means the
 * login is needed and also posts a NotifyErrorEvent. The flags decide the loading dialog (shown
 * by default, closed on error, and on success unless setDismissOnOk(false)) and the error toast
 * (shown by default unless onDataError returns true).
 */
public class DataMiner {

    public interface DataMinerObserver {
        void onDataSuccess(DataMiner dataMiner);

        /**
         * @return true when the error is handled here, so no error toast is shown
         */
        boolean onDataError(DataMiner dataMiner, DataMinerError error);
    }

    /**
     * Work done on the background thread instead of a request; its result is the response.
     */
    public interface DataMinerLocalJob {
        Object doJob();
    }

    public enum FetchType {
        /** The server; when it fails, the last cached reply (see setCache). */
        PreferRemote,
        /** The server only. */
        OnlyRemote
    }

    public static class DataMinerError extends Exception {
        /** No usable reply: the code is an HTTP status or a NetworkError code. */
        public static final int TYPE_NETWORK = 1;
        /** The server answered with an error: its code and message. */
        public static final int TYPE_SERVER = 2;

        private final int errorType;
        private final int code;

        public DataMinerError(int errorType, int code, String message) {
            super(message);
            this.errorType = errorType;
            this.code = code;
        }

        public int getErrorType() {
            return errorType;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * A request to a full url (downloads) or a local job.
     */
    public static class DataMinerBuilder {
        private final DataMiner miner = new DataMiner();

        public DataMinerBuilder setMethod(String method) {
            miner.method = method;
            return this;
        }

        public DataMinerBuilder setUrl(String url) {
            miner.url = url;
            return this;
        }

        public DataMinerBuilder setObserver(DataMinerObserver observer) {
            miner.observer = observer;
            return this;
        }

        public DataMinerBuilder setLocalJob(DataMinerLocalJob localJob) {
            miner.localJob = localJob;
            return this;
        }

        public DataMiner build() {
            return miner;
        }
    }

    String method = "GET";
    String url;
    /** Sent with the default params and the token (Miners requests); builder requests are sent as they are. */
    boolean withDefaults;
    final ArrayMap<String, Object> params = new ArrayMap<>();
    final ArrayMap<String, String> headers = new ArrayMap<>();
    ArrayMap<String, UploadFile> uploadFiles;
    Class<?> dataType;
    DataMinerObserver observer;
    private DataMinerLocalJob localJob;
    private JsonParser parser;

    boolean cacheEnabled = true;
    int cacheOptions;
    String cacheExtras;

    private boolean showLoading = true;
    private boolean showErrorToast = true;
    private boolean dismissOnOk = true;
    private boolean cancelable = true;
    private Context loadingContext;
    private String loadingMessage;
    private int tag;

    private volatile Object response;
    private volatile boolean resultValid;

    public void execute() {
        fetch(FetchType.PreferRemote);
    }

    public void fetch(FetchType type) {
        beginLoading();
        final FetchPolicy policy = type == FetchType.OnlyRemote
                ? new PreferRemoteFetchPolicy(this) {{ fallbackToCache = false; }}
                : new PreferRemoteFetchPolicy(this);
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                if (localJob == null) {
                    policy.fetch(false);
                    return;
                }
                try {
                    response = localJob.doJob();
                } catch (RuntimeException e) {
                    notifyError(new DataMinerError(DataMinerError.TYPE_NETWORK, NetworkError.REQUEST_FAILED, e.getMessage()));
                    return;
                }
                resultValid = true;
                notifySuccess();
            }
        });
    }

    /**
     * GETs the url into the file; the response is then the file.
     */
    public void download(final File file) {
        beginLoading();
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                int code = NetworkError.REQUEST_FAILED;
                boolean ok = false;
                try {
                    StreamResponse stream = FetchPolicy.http().fetchStream("GET", getRequestUrl(), null, requestHeaders());
                    code = stream.code;
                    if (NetworkError.isValidResponse(code)) {
                        code = NetworkError.REQUEST_FAILED;
                        try {
                            copy(stream.stream, file);
                        } catch (java.io.IOException e) {
                            file.delete();
                            throw e;
                        }
                        response = file;
                        resultValid = true;
                        ok = true;
                    }
                } catch (Exception ignored) {
                }
                if (ok) {
                    notifySuccess();
                    return;
                }
                notifyError(new DataMinerError(DataMinerError.TYPE_NETWORK, code, NetworkError.getErrorMessage(code)));
            }
        });
    }

    public DataMiner setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public DataMiner showLoading(Context context, String message) {
        this.showLoading = true;
        this.loadingContext = context;
        this.loadingMessage = message;
        return this;
    }

    /**
     * The activity the loading dialog is shown on.
     */
    public DataMiner with(Context context) {
        this.loadingContext = context;
        return this;
    }

    public DataMiner setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DataMiner setDismissOnOk(boolean dismissOnOk) {
        this.dismissOnOk = dismissOnOk;
        return this;
    }

    public DataMiner setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
        return this;
    }

    /**
     * Whether a good reply is kept on disk and handed on when a later request fails.
     */
    public DataMiner setCache(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public DataMiner setParser(JsonParser parser) {
        this.parser = parser;
        return this;
    }

    public DataMiner setTag(int tag) {
        this.tag = tag;
        return this;
    }

    public int getTag() {
        return tag;
    }

    /**
     * The parsed reply (also after a server error), the local job's result or the downloaded file.
     */
    @SuppressWarnings("unchecked")
    public <T> T getResponse() {
        return (T) response;
    }

    boolean isResultValid() {
        return resultValid;
    }

    String getCacheKey() {
        return method + " " + url + " " + new TreeMap<>(params);
    }

    /**
     * The url with the query: the default params, and for GET the request's own params.
     */
    String getRequestUrl() {
        ArrayMap<String, Object> query = new ArrayMap<>();
        if (withDefaults && ZData.getParamsProvider() != null) {
            Map<String, Object> defaults = ZData.getParamsProvider().getDefaultParams();
            if (defaults != null) {
                query.putAll(defaults);
            }
        }
        if ("GET".equals(method)) {
            query.putAll((Map<String, Object>) params);
        }
        StringBuilder sb = new StringBuilder(url);
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(encode(entry.getKey()))
                    .append('=').append(encode(entry.getValue().toString()));
        }
        return sb.toString();
    }

    Map<String, String> requestHeaders() {
        if (withDefaults && ZData.getToken() != null) {
            headers.put("Blade-Auth", ZData.getToken());
        }
        return headers;
    }

    /**
     * Called by the fetch policy with the HTTP status and body (null when there is none).
     */
    void deliverResult(int code, String content) {
        response = null;
        resultValid = false;
        if (content == null || !NetworkError.isValidResponse(code)) {
            notifyError(new DataMinerError(DataMinerError.TYPE_NETWORK, code, NetworkError.getErrorMessage(code)));
            return;
        }
        Object result;
        try {
            result = parser != null ? parser.parse(content)
                    : dataType == null || dataType == EmptyDataMarkerA.class ? content
                    : ZJson.parseObject(content, dataType);
        } catch (RuntimeException e) {
            result = null;
        }
        response = result;
        if (result == null) {
            notifyError(new DataMinerError(DataMinerError.TYPE_NETWORK, NetworkError.PARSE_FAILED, NetworkError.getErrorMessage(NetworkError.PARSE_FAILED)));
            return;
        }
        if (result instanceof ResultEntity && ((ResultEntity) result).getCode() != HttpURLConnection.HTTP_OK) {
            ResultEntity entity = (ResultEntity) result;
            String message = entity.getMsg();
            if (StringUtil.isBlank(message) && entity.getResponseError() != null) {
                message = entity.getResponseError().getErrorMsg();
            }
            notifyError(new DataMinerError(DataMinerError.TYPE_SERVER, entity.getCode(), message));
            return;
        }
        resultValid = true;
        notifySuccess();
    }

    void beginLoading() {
        if (showLoading) {
            LoadingDialog.showCancelable(loadingContext, loadingMessage, cancelable);
        }
    }

    void notifySuccess() {
        if (showLoading && dismissOnOk) {
            LoadingDialog.dismiss();
        }
        if (observer != null) {
            observer.onDataSuccess(this);
        }
    }

    void notifyError(DataMinerError error) {
        if (showLoading) {
            LoadingDialog.dismiss();
        }
        if (error.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            EventBus.getDefault().post(new NotifyErrorEvent(true));
        }
        boolean handled = observer != null && observer.onDataError(this, error);
        if (!handled && showErrorToast) {
            ZData.showToast(StringUtil.isBlank(error.getMessage()) ? NetworkError.getErrorMessage(error.getCode()) : error.getMessage());
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    private static void copy(InputStream in, File file) throws java.io.IOException {
        OutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (java.io.IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
    }
}
