package com.welreria.sdk.systemsettings;

interface IHotspotService {
    boolean subscribeHotspotCallback(IHotspotCallback callback);
    boolean unSubscribeHotspotCallback(IHotspotCallback callback);
    String getLocalDeviceName();
    void setTetheringEnabled(boolean isAble);
    boolean getTetheringEnabled();
    void setPassword(String psd);
    String getPassword();
    void setApBand(int band);
    int getApBand();
    List<HotspotInfo> getHotspotList();
}
