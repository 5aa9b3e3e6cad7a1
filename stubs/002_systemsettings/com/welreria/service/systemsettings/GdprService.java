/*
 * Stand-in for the head unit's GDPR settings service.
 */
package com.welreria.service.systemsettings;

import com.welreria.sdk.systemsettings.IGdprCallback;
import com.welreria.sdk.systemsettings.IGdprService;

import java.util.ArrayList;
import java.util.List;

public class GdprService extends IGdprService.Stub {

    public boolean privacy;
    public boolean voice;
    public boolean map;
    public boolean onlineMusic;
    public final List<IGdprCallback> callbacks = new ArrayList<>();

    @Override
    public void subscribeGdprCallback(IGdprCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unSubscribeGdprCallback(IGdprCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void setPrivacyEnabled(boolean isAgree) {
        privacy = isAgree;
    }

    @Override
    public boolean getPrivacyEnabled() {
        return privacy;
    }

    @Override
    public void setVoiceEnabled(boolean state) {
        voice = state;
    }

    @Override
    public boolean getVoiceEnabled() {
        return voice;
    }

    @Override
    public void setMapEnabled(boolean state) {
        map = state;
    }

    @Override
    public boolean getMapEnabled() {
        return map;
    }

    @Override
    public void setOnlineMusicEnabled(boolean state) {
        onlineMusic = state;
    }

    @Override
    public boolean getOnlineMusicEnabled() {
        return onlineMusic;
    }
}
