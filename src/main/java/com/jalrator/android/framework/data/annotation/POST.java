package com.jalrator.android.framework.data.annotation;

import com.jalrator.android.framework.data.EmptyDataMarkerA;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A Miners method sent as HTTP POST to the host of its @JavaApi / @NodeJS plus uri. The reply is
 * parsed into dataType; EmptyDataMarkerA stands for "none given". A contentType of exactly
 * "application/json; charset=utf-8" sends the parameters as a JSON body.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface POST {
    String uri();

    Class<?> dataType() default EmptyDataMarkerA.class;

    String contentType() default "";
}
