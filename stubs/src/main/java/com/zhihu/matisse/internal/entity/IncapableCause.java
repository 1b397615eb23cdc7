// Stand-in for Matisse's IncapableCause (com.zhihu.matisse.internal.entity, not served by Maven Central).
package com.zhihu.matisse.internal.entity;

/** Why an item may not be chosen; form tells how to show it, message what to show. */
public class IncapableCause {

    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
