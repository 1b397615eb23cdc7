package com.jalrator.textile.common.tools.email;

import android.content.Intent;

import com.jalrator.android.framework.data.ZData;

/**
 * Sends a mail through the device's mail app: the message is handed over ready to send.
 */
public class EmailSend {

    /**
     * Throws ActivityNotFoundException when no app can send mail.
     */
    public static void send(String to, String subject, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ZData.getContext().startActivity(intent);
    }
}
