package com.welreria.sdk.engmode;

interface ITunerManager {
    void selectRegister(int value);
    void setRegisterValue(int value);
    void updateRegister();
    void resetRegister();
    String getCurrentInfo();
    void setFrequency(int channel, float frequency);
}
