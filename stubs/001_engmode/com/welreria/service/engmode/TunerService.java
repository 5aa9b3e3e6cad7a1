/*
 * Stand-in for the head unit's engineering-mode service: its tuner sub-service. Values written to
 * the selected register take effect on updateRegister.
 */
package com.welreria.service.engmode;

import com.welreria.sdk.engmode.ITunerManager;

import java.util.HashMap;
import java.util.Map;

public class TunerService extends ITunerManager.Stub {

    public int selectedRegister;
    public final Map<Integer, Integer> written = new HashMap<>();
    public final Map<Integer, Integer> registers = new HashMap<>();
    public int channel;
    public float frequency;

    @Override
    public void selectRegister(int value) {
        selectedRegister = value;
    }

    @Override
    public void setRegisterValue(int value) {
        written.put(selectedRegister, value);
    }

    @Override
    public void updateRegister() {
        registers.putAll(written);
        written.clear();
    }

    @Override
    public void resetRegister() {
        registers.clear();
        written.clear();
    }

    @Override
    public String getCurrentInfo() {
        return "register " + selectedRegister + "=" + registers.get(selectedRegister)
                + ", channel " + channel + ", frequency " + frequency;
    }

    @Override
    public void setFrequency(int channel, float frequency) {
        this.channel = channel;
        this.frequency = frequency;
    }
}
