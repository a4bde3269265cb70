// Stand-in for the VPN SDK's client (not served): a() is the VPN, b() the partner backend, which
// holds its own list of countries. No VPN service or partner server runs here.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.exceptions.o_2;
import com.anchorfree.vpnsdk.vpnservice.m_2;

import java.util.ArrayList;
import java.util.List;

import callbacks.Callback;
import callbacks.CompletionCallback;
import model.Server;
import response.ServerList;

public final class w4_2 {
    /** The best server (empty code) first, then the countries that the backend serves. */
    static final String[] COUNTRIES = {"", "US", "GB", "DE", "FR", "JP", "NL"};
    private final ClientInfo clientInfo;
    private boolean signedIn;
    private final Vpn vpn = new Vpn();
    private final Backend backend = new Backend();

    w4_2(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public Vpn a() {
        return vpn;
    }

    public Backend b() {
        return backend;
    }

    private o_2 notSignedIn() {
        return new o_2("Not signed in");
    }

    static boolean isServed(String country) {
        for (String code : COUNTRIES) {
            if (code.equalsIgnoreCase(country)) {
                return true;
            }
        }
        return country == null;
    }

    public final class Backend {
        /** Signs in with the client's carrier id. */
        public void login(CompletionCallback callback) {
            String carrierId = clientInfo.carrierId;
            signedIn = carrierId != null && !carrierId.isEmpty();
            t4_2.post(() -> {
                if (signedIn) {
                    callback.complete();
                } else {
                    callback.onError(new o_2("No carrier id"));
                }
            });
        }

        public void c(Callback<Boolean> callback) {
            boolean current = signedIn;
            t4_2.post(() -> callback.onSuccess(current));
        }

        public void b(Callback<ServerList> callback) {
            if (!signedIn) {
                t4_2.post(() -> callback.onError(notSignedIn()));
                return;
            }
            List<Server> servers = new ArrayList<>();
            for (String code : COUNTRIES) {
                servers.add(new Server(code));
            }
            t4_2.post(() -> callback.onSuccess(new ServerList(servers)));
        }
    }

    public final class Vpn {
        public void b(SessionConfig config, CompletionCallback callback) {
            t4_2.post(() -> {
                o_2 error = !signedIn ? notSignedIn()
                        : !t4_2.transports.contains(config.transport) ? new o_2("Unknown transport " + config.transport)
                        : !isServed(config.country) ? new o_2("No server in " + config.country)
                        : null;
                if (error != null) {
                    callback.onError(error);
                    return;
                }
                t4_2.setState(m_2.CONNECTING_VPN);
                t4_2.setState(m_2.CONNECTING_CREDENTIALS);
                t4_2.session = new j4_2(config);
                t4_2.setState(m_2.CONNECTED);
                callback.complete();
            });
        }

        public void a(String reason, CompletionCallback callback) {
            t4_2.post(() -> {
                t4_2.session = null;
                if (t4_2.state != m_2.IDLE) {
                    t4_2.setState(m_2.IDLE);
                }
                callback.complete();
            });
        }
    }
}
