/*
 * Stand-in for the head unit's hotspot settings service.
 */
package com.welreria.service.systemsettings;

import com.welreria.sdk.systemsettings.HotspotInfo;
import com.welreria.sdk.systemsettings.IHotspotCallback;
import com.welreria.sdk.systemsettings.IHotspotService;

import java.util.ArrayList;
import java.util.List;

public class HotspotService extends IHotspotService.Stub {

    public String name;
    public boolean tethering;
    public String password;
    public int band;
    /** The hotspots the head unit sees. */
    public final List<HotspotInfo> hotspots = new ArrayList<>();
    public final List<IHotspotCallback> callbacks = new ArrayList<>();

    @Override
    public boolean subscribeHotspotCallback(IHotspotCallback callback) {
        return !callbacks.contains(callback) && callbacks.add(callback);
    }

    @Override
    public boolean unSubscribeHotspotCallback(IHotspotCallback callback) {
        return callbacks.remove(callback);
    }

    @Override
    public String getLocalDeviceName() {
        return name;
    }

    @Override
    public void setTetheringEnabled(boolean isAble) {
        tethering = isAble;
    }

    @Override
    public boolean getTetheringEnabled() {
        return tethering;
    }

    @Override
    public void setPassword(String psd) {
        password = psd;
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setApBand(int band) {
        this.band = band;
    }

    @Override
    public int getApBand() {
        return band;
    }

    @Override
    public List<HotspotInfo> getHotspotList() {
        return new ArrayList<>(hotspots);
    }
}
