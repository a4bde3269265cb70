// Stand-in for the VPN backend's server list (not served).
package response;

import java.util.List;

import model.Server;

public class ServerList {
    private final List<Server> servers;

    public ServerList(List<Server> servers) {
        this.servers = servers;
    }

    public List<Server> getServers() {
        return servers;
    }
}
