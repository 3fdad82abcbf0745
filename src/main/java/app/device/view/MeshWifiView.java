/*
 * Supplies SSID, password and a searching flag the presenter also sets; both socket calls take a
 * MAC address or empty string plus an int IP.
 */
package app.device.view;

/**
 * The mesh screen whose Wi-Fi MeshWifiPresenter joins and restores.
 */
public interface MeshWifiView extends BaseView {
    String getSsid();

    String getWifiPassword();


    boolean isSearching();

    void setSearching(boolean searching);

    void showSearching();

    void hideSearching();

    void connectMeshSocket(String macAddressOrEmpty, int wIpAddress, int extra);

    void changeMeshServer(String macAddressOrEmpty, int wIpAddress);

    void closeActivity();
}
