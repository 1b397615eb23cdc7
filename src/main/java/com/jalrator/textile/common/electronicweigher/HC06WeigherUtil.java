/*
 * Talks to a Bluetooth scale over an RFCOMM serial link and reports to the Handler given at
 * construction. connect opens the socket on a background task and publishes the socket and its
 * output stream under the object lock. It then stays on that task, reading bytes and posting each
 * complete line. write sends bytes through the same output stream, and disconnect clears both
 * fields and closes the socket. decodeWeight stands apart: it parses one posted line into a
 * WeightBean.
 */
package com.jalrator.textile.common.electronicweigher;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jalrator.android.framework.util.TaskUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A Bluetooth scale behind an HC-06 serial module (SPP). The handler hears the connection state
 * (what 2, arg1 = STATE_*) and each line the scale sends (what 1, the bytes under "weight").
 */
public class HC06WeigherUtil {
    public static final int MESSAGE_WEIGHT = 1;
    public static final int MESSAGE_STATE = 2;
    public static final int STATE_FAILED = 0;
    public static final int STATE_NONE = 1;
    public static final int STATE_CONNECTED = 2;

    /**
     * The standard Serial Port Profile service UUID, which the serial module answers on.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Matches an optional sign, optional spaces, digits and optional decimals, for example "+
     * 1.235" or "-0.500".
     */
    private static final Pattern NUMBER = Pattern.compile("[-+]?\\s*\\d+(\\.\\d+)?");

    private final Handler handler;
    private BluetoothSocket socket;
    private OutputStream out;

    public HC06WeigherUtil(Context context, Handler handler) {
        this.handler = handler;
    }

    /**
     * Connects off the UI thread, then reads the scale line by line until the connection ends.
     */
    public void connect(final BluetoothDevice device, Context context) {
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                BluetoothSocket s = null;
                InputStream in;
                try {
                    s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    s.connect();
                    in = s.getInputStream();
                    // Both fields are set under the lock so that write and disconnect on other
                    // threads see the socket and stream together.
                    synchronized (HC06WeigherUtil.this) {
                        socket = s;
                        out = s.getOutputStream();
                    }
                } catch (IOException | SecurityException e) {
                    e.printStackTrace();
                    // A socket that was created but failed to connect is closed before
                    // STATE_FAILED is reported.
                    if (s != null) {
                        try {
                            s.close();
                        } catch (IOException ignored) {
                        }
                    }
                    sendState(STATE_FAILED);
                    return;
                }
                sendState(STATE_CONNECTED);
                read(s, in);
            }
        });
    }

    private void read(BluetoothSocket s, InputStream in) {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        try {
            int b;
            while ((b = in.read()) != -1) {
                // Both CR and LF end a line. The size check drops the empty line between the two
                // bytes of a CRLF pair, so each reading is posted once.
                if (b == '\n' || b == '\r') {
                    if (line.size() > 0) {
                        Message msg = handler.obtainMessage(MESSAGE_WEIGHT);
                        Bundle data = new Bundle();
                        // toByteArray returns a copy, so resetting the buffer afterwards does not
                        // change the posted message.
                        data.putByteArray("weight", line.toByteArray());
                        msg.setData(data);
                        handler.sendMessage(msg);
                        line.reset();
                    }
                } else {
                    line.write(b);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        synchronized (this) {
            // If disconnect already ran, or a later connect replaced the socket, this reader
            // leaves the current connection alone.
            if (socket != s) return;
        }
        disconnect();
    }

    private void sendState(int state) {
        handler.obtainMessage(MESSAGE_STATE, state, 0).sendToTarget();
    }

    public synchronized void write(byte[] bytes) {
        // Before a connection, or after disconnect, the bytes are dropped without error.
        if (out == null) return;
        try {
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void disconnect() {
        BluetoothSocket s;
        // Taking the fields out under the lock means only the first of several calls gets the
        // socket; later calls return without sending STATE_NONE a second time.
        synchronized (this) {
            s = socket;
            socket = null;
            out = null;
        }
        if (s == null) return;
        try {
            s.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        sendState(STATE_NONE);
    }

    /**
     * Reads one line of the scale, e.g. "ST,GS,+  1.235kg" (net weight 1.235) or "OL" (over its
     * range). A line without a number leaves the weight as it was.
     */
    public void decodeWeight(WeightBean bean, byte[] data) {
        if (bean == null || data == null) return;
        // Worked example: "ST,GS,+  1.235kg" contains no "OL", the pattern finds "+  1.235", and
        // removing the spaces and the plus leaves "1.235".
        String text = new String(data, StandardCharsets.US_ASCII).trim();
        bean.bOverFlag = text.contains("OL");
        if (bean.bOverFlag) return;
        Matcher m = NUMBER.matcher(text);
        if (m.find()) {
            bean.formatNetWeightStr = m.group().replace(" ", "").replace("+", "");
        }
    }
}
