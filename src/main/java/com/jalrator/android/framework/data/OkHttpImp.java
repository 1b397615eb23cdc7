/*
 * Implements HttpImp on one shared OkHttp client. The constructor sets a 10 s connect timeout and
 * 60 s read and write timeouts, turns off the response cache, installs the platform-default TLS
 * setup and the shared cookie jar, and in debug mode tries to add an inspection interceptor. Both
 * fetch methods go through executeRequest. It copies the headers, sends GET with no body, and for
 * any other method picks a JSON, form or multipart body before blocking on a synchronous call.
 * fetchString reads the body into a string, while fetchStream hands the open byte stream to its
 * caller.
 */
package com.jalrator.android.framework.data;

import android.content.Context;

import com.jalrator.android.framework.util.StringUtil;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class OkHttpImp implements HttpImp {
    /**
     * Built once and reused, so all requests share its connections, timeouts and cookie jar.
     */
    final OkHttpClient client;

    OkHttpImp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .cache(null)
                .sslSocketFactory(createSslSocketFactory(), defaultTrustManager())
                .cookieJar(CookieJarUtil.getInstance().getCookieJar());
        // The interceptor is loaded by name and constructed with the app Context. If the class is
        // absent or construction fails, the error is swallowed and the client is built without it.
        if (ZData.debug) {
            try {
                //noinspection unchecked
                Class<? extends Interceptor> clz = (Class<? extends Interceptor>) Class.forName("com.readystatesoftware.chuck.ChuckInterceptor");
                Constructor cons = clz.getConstructor(Context.class);
                Interceptor interceptor = (Interceptor) cons.newInstance(ZData.getContext());
                if (interceptor != null) builder.addInterceptor(interceptor);
            } catch (Throwable e) {
            }
        }
        client = builder.build();

    }

    @Override
    public StringResponse fetchString(String method,
                                      String url,
                                      Map<String, Object> params, Map<String, String> headers, Map<String, UploadFile> uploadFiles) throws IOException {
        // string() reads the whole body into memory. Non-2xx replies still arrive here with their
        // code, since execute() throws only on I/O failure.
        Response response = executeRequest(method, url, params, headers, uploadFiles);
        return new StringResponse(
                response.code(),
                response.body().string());
    }

    @Override
    public StreamResponse fetchStream(String method, String url, Map<String, Object> params, Map<String, String> headers) throws IOException {
        // The returned stream is still open, so whoever reads the StreamResponse must close it.
        Response response = executeRequest(method, url, params, headers, null);
        return new StreamResponse(
                response.code(),
                response.header("Content-Type"),
                response.body().byteStream());
    }


    /**
     * header() replaces any earlier value with the same name. GET ignores params and uploadFiles
     * and adds nothing to the URL. Other methods get a multipart body when uploadFiles is
     * non-null, and a JSON or form body otherwise.
     */
    private Response executeRequest(String method,
                                    String url,
                                    Map<String, Object> params,
                                    Map<String, String> headers,
                                    Map<String, UploadFile> uploadFiles) throws IOException {
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (String key : headers.keySet()) {
                builder.header(key, headers.get(key));
            }
        }
        if ("GET".equals(method)) {
            builder.get().url(url);
        } else {
            RequestBody body = uploadFiles == null
                    ? buildRequestBody(params, headers)
                    : buildMultipartBody(params, uploadFiles);
            builder.method(method, body).url(url);
        }
        return client.newCall(builder.build()).execute();
    }

    /**
     * Null params give a null body; each value is sent through toString().
     */
    private static FormBody buildFormBody(Map<String, Object> params) {
        if (params == null)
            return null;
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            builder.add(key, params.get(key).toString());
        }
        return builder.build();
    }

    private static RequestBody buildRequestBody(Map<String, Object> params, Map<String, String> headers) {
        // JSON is used only for this exact header value; "application/json" without the charset
        // falls through to a form body.
        if (headers != null && headers.containsKey("Content-Type") && StringUtil.equalsNullSafe(headers.get("Content-Type"), "application/json; charset=utf-8")) {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ZJson.toJson(params));
        } else {
            return buildFormBody(params);
        }
    }

    /*
     * 使用系统默认的证书校验
     */
    private SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            // Null key and trust managers make the context use the platform defaults; any failure
            // yields a null factory.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception ignored) {
        }
        return sSLSocketFactory;
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            // A null KeyStore selects the system trust store. The first X509TrustManager found is
            // returned, or null if there is none or the lookup throws.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static RequestBody buildMultipartBody(Map<String, Object> params, Map<String, UploadFile> uploadFiles) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every param becomes a text part. Every file becomes a file part keyed by its map key,
        // using the file's own name and UploadFile.contentType.
        for (String key : params.keySet()) {
            builder.addFormDataPart(key, params.get(key).toString());
        }

        for (String key : uploadFiles.keySet()) {
            UploadFile uploadFile = uploadFiles.get(key);
            RequestBody fileBody = RequestBody.create(
                    MediaType.parse(uploadFile.contentType),
                    uploadFile.file);
            builder.addFormDataPart(key, uploadFile.file.getName(), fileBody);
        }
        return builder.build();
    }
}
