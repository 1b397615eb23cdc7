/*
 * Turns each call on a MinerFactory proxy into a new, unsent DataMiner. The method's @GET or @POST
 * gives the uri, reply type and content type, and POST also sets the verb. Each argument is then
 * placed by its parameter annotation into a uri placeholder, the params map or the upload files,
 * and any argument that is a DataMinerObserver becomes the miner's observer. The host is picked by
 * @NodeJS and joined to the uri last, after every placeholder is filled.
 */
package com.jalrator.android.framework.data;

import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;

import androidx.collection.ArrayMap;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Implements every MinerFactory method: builds the DataMiner its @GET / @POST and parameter
 * annotations describe. The request is sent only when the caller runs it.
 */
class DataMinerInvocationHandler implements InvocationHandler {
    private static final DataMinerInvocationHandler INSTANCE = new DataMinerInvocationHandler();

    static DataMinerInvocationHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Calls such as toString, equals or hashCode on the proxy are answered by this handler
        // instead of building a miner.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        DataMiner miner = new DataMiner();
        String uri;
        String contentType;
        GET get = method.getAnnotation(GET.class);
        POST post = method.getAnnotation(POST.class);
        if (get != null) {
            uri = get.uri();
            miner.dataType = get.dataType();
            contentType = get.contentType();
        } else if (post != null) {
            // Only POST sets the method, so a GET miner keeps the method DataMiner starts with.
            miner.method = "POST";
            uri = post.uri();
            miner.dataType = post.dataType();
            contentType = post.contentType();
        } else {
            throw new IllegalStateException(method + " has no @GET or @POST");
        }
        Annotation[][] annotations = method.getParameterAnnotations();
        // The proxy passes null args for a method without parameters, so the loop then runs zero
        // times.
        for (int i = 0; args != null && i < args.length; i++) {
            Object arg = args[i];
            // This check ignores annotations, so an observer argument needs none.
            if (arg instanceof DataMiner.DataMinerObserver) {
                miner.observer = (DataMiner.DataMinerObserver) arg;
            }
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Param) {
                    String name = ((Param) annotation).value();
                    // Example: uri "/user/:id" with @Param(":id") and argument 42 becomes
                    // "/user/42"; replace swaps every occurrence of the name.
                    if (name.startsWith(":")) {
                        uri = uri.replace(name, String.valueOf(arg));
                    } else if (arg != null) {
                        miner.params.put(name, arg);
                    }
                } else if (annotation instanceof MapParam && arg != null) {
                    // Keys become strings and null values are skipped; an entry whose name is
                    // already in params overwrites it.
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                        if (entry.getValue() != null) {
                            miner.params.put(String.valueOf(entry.getKey()), entry.getValue());
                        }
                    }
                } else if (annotation instanceof File && arg != null) {
                    // The map is made only for a file argument, so uploadFiles stays null on
                    // requests without files.
                    if (miner.uploadFiles == null) {
                        miner.uploadFiles = new ArrayMap<>();
                    }
                    miner.uploadFiles.put(((File) annotation).value(), (UploadFile) arg);
                }
            }
        }
        // The default contentType "" adds no Content-Type header.
        if (contentType.length() > 0) {
            miner.headers.put("Content-Type", contentType);
        }
        // Any method without @NodeJS goes to javaHost.
        miner.url = (method.isAnnotationPresent(NodeJS.class) ? Endpoint.nodeJsHost : Endpoint.javaHost) + uri;
        miner.withDefaults = true;
        return miner;
    }
}
