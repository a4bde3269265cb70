// Stand-in for the VPN SDK's static face (not served; no VPN service runs here): it keeps the
// registered transports, the VPN state and its listeners, and answers on the main thread.
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import callbacks.Callback;
import callbacks.CompletionCallback;
import callbacks.VpnListener;

public final class UnifiedSDK {
    private static final List<VpnListener> listeners = new CopyOnWriteArrayList<>();
    static final List<String> transports = new ArrayList<>();
    static VPNState state = VPNState.IDLE;
    static SessionInfo session;
    private static VpnSdk instance;

    private UnifiedSDK() {
    }

    /** Sets the SDK up anew for this client: idle, with no session and no listeners. */
    public static VpnSdk getInstance(ClientInfo clientInfo) {
        state = VPNState.IDLE;
        session = null;
        listeners.clear();
        instance = new VpnSdk(clientInfo);
        return instance;
    }

    public static VpnSdk getInstance() {
        return instance;
    }

    public static void update(List<TransportConfig> configs, CompletionCallback callback) {
        transports.clear();
        for (TransportConfig config : configs) {
            transports.add(config.name);
        }
        post(callback::complete);
    }

    /** No VPN service runs here to show the notification. */
    public static void update(NotificationConfig config) {
    }

    /** The stand-in writes no log. */
    public static void setLoggingLevel(int level) {
    }

    /** Answers with the state at the time of the call. */
    public static void getVpnState(Callback<VPNState> callback) {
        VPNState current = state;
        post(() -> callback.onSuccess(current));
    }

    public static void getStatus(Callback<SessionInfo> callback) {
        SessionInfo current = state == VPNState.CONNECTED ? session : null;
        post(() -> {
            if (current != null) {
                callback.onSuccess(current);
            } else {
                callback.onError(new VpnException("VPN is not connected"));
            }
        });
    }

    /** A listener added is told the current state, then each change. */
    public static void addVpnListener(VpnListener listener) {
        listeners.add(listener);
        VPNState current = state;
        post(() -> listener.onVpnStateChanged(current));
    }

    public static void removeVpnListener(VpnListener listener) {
        listeners.remove(listener);
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    static void setState(VPNState newState) {
        state = newState;
        for (VpnListener listener : listeners) {
            listener.onVpnStateChanged(newState);
        }
    }
}
