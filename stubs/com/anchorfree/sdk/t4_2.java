// Stand-in for the VPN SDK's static face (not served; no VPN service runs here): it keeps the
// registered transports, the VPN state and its listeners, and answers on the main thread.
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.exceptions.o_2;
import com.anchorfree.vpnsdk.vpnservice.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import callbacks.Callback;
import callbacks.CompletionCallback;
import callbacks.VpnListener;

public final class t4_2 {
    private static final List<VpnListener> listeners = new CopyOnWriteArrayList<>();
    static final List<String> transports = new ArrayList<>();
    static m_2 state = m_2.IDLE;
    static j4_2 session;
    private static w4_2 instance;

    private t4_2() {
    }

    /** Sets the SDK up anew for this client: idle, with no session and no listeners. */
    public static w4_2 c(ClientInfo clientInfo) {
        state = m_2.IDLE;
        session = null;
        listeners.clear();
        instance = new w4_2(clientInfo);
        return instance;
    }

    public static w4_2 b() {
        return instance;
    }

    public static void k(List<s4_2> configs, CompletionCallback callback) {
        transports.clear();
        for (s4_2 config : configs) {
            transports.add(config.name);
        }
        post(callback::complete);
    }

    /** No VPN service runs here to show the notification. */
    public static void j(NotificationConfig config) {
    }

    /** The stand-in writes no log. */
    public static void i(int level) {
    }

    /** Answers with the state at the time of the call. */
    public static void g(Callback<m_2> callback) {
        m_2 current = state;
        post(() -> callback.onSuccess(current));
    }

    public static void f(Callback<j4_2> callback) {
        j4_2 current = state == m_2.CONNECTED ? session : null;
        post(() -> {
            if (current != null) {
                callback.onSuccess(current);
            } else {
                callback.onError(new o_2("VPN is not connected"));
            }
        });
    }

    /** A listener added is told the current state, then each change. */
    public static void a(VpnListener listener) {
        listeners.add(listener);
        m_2 current = state;
        post(() -> listener.onVpnStateChanged(current));
    }

    public static void h(VpnListener listener) {
        listeners.remove(listener);
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    static void setState(m_2 newState) {
        state = newState;
        for (VpnListener listener : listeners) {
            listener.onVpnStateChanged(newState);
        }
    }
}
