package com.welreria.sdk.systemsettings;

interface IGdprService {
    void subscribeGdprCallback(IGdprCallback callback);
    void unSubscribeGdprCallback(IGdprCallback callback);
    void setPrivacyEnabled(boolean isAgree);
    boolean getPrivacyEnabled();
    void setVoiceEnabled(boolean state);
    boolean getVoiceEnabled();
    void setMapEnabled(boolean state);
    boolean getMapEnabled();
    void setOnlineMusicEnabled(boolean state);
    boolean getOnlineMusicEnabled();
}
