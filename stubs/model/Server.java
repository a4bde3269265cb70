// Stand-in for the VPN backend's server (not served): a country code, empty for the best server.
package model;

public class Server {
    private final String countryCode;

    public Server(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
