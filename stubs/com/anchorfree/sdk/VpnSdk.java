// Stand-in for the VPN SDK's client (not served): the VPN and the partner backend, which holds its
// own list of countries. No VPN service or partner server runs here.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.ArrayList;
import java.util.List;

import callbacks.Callback;
import callbacks.CompletionCallback;
import model.Server;
import response.ServerList;

public final class VpnSdk {
    /** The best server (empty code) first, then the countries that the backend serves. */
    static final String[] COUNTRIES = {"", "US", "GB", "DE", "FR", "JP", "NL"};
    private final ClientInfo clientInfo;
    private boolean signedIn;
    private final Vpn vpn = new Vpn();
    private final Backend backend = new Backend();

    VpnSdk(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public Vpn getVPN() {
        return vpn;
    }

    public Backend getBackend() {
        return backend;
    }

    private VpnException notSignedIn() {
        return new VpnException("Not signed in");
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
            // Only checks that the carrier id is not empty, whereas the real SDK signs in against
            // the partner backend.
            signedIn = carrierId != null && !carrierId.isEmpty();
            UnifiedSDK.post(() -> {
                if (signedIn) {
                    callback.complete();
                } else {
                    callback.onError(new VpnException("No carrier id"));
                }
            });
        }

        public void isLoggedIn(Callback<Boolean> callback) {
            boolean current = signedIn;
            UnifiedSDK.post(() -> callback.onSuccess(current));
        }

        public void countries(Callback<ServerList> callback) {
            if (!signedIn) {
                UnifiedSDK.post(() -> callback.onError(notSignedIn()));
                return;
            }
            // Always the same fixed array, whereas the real backend returns its current server
            // list.
            List<Server> servers = new ArrayList<>();
            for (String code : COUNTRIES) {
                servers.add(new Server(code));
            }
            UnifiedSDK.post(() -> callback.onSuccess(new ServerList(servers)));
        }
    }

    public final class Vpn {
        public void start(SessionConfig config, CompletionCallback callback) {
            UnifiedSDK.post(() -> {
                VpnException error = !signedIn ? notSignedIn()
                        : !UnifiedSDK.transports.contains(config.transport) ? new VpnException("Unknown transport " + config.transport)
                        : !isServed(config.country) ? new VpnException("No server in " + config.country)
                        : null;
                if (error != null) {
                    callback.onError(error);
                    return;
                }
                // All three states pass in one posted task with no permission prompt, whereas the
                // real SDK moves through them as the tunnel comes up.
                UnifiedSDK.setState(VPNState.CONNECTING_VPN);
                UnifiedSDK.setState(VPNState.CONNECTING_CREDENTIALS);
                UnifiedSDK.session = new SessionInfo(config);
                UnifiedSDK.setState(VPNState.CONNECTED);
                callback.complete();
            });
        }

        public void stop(String reason, CompletionCallback callback) {
            UnifiedSDK.post(() -> {
                UnifiedSDK.session = null;
                if (UnifiedSDK.state != VPNState.IDLE) {
                    UnifiedSDK.setState(VPNState.IDLE);
                }
                callback.complete();
            });
        }
    }
}
