package com.welreria.sdk.systemsettings;

/**
 * Told by a manager's init or setBinder that the manager's service is connected.
 */
public interface ISettingsServiceListener {

    void onServiceConnected(BaseManager manager);
}
