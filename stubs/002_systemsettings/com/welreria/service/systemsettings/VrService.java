/*
 * Stand-in for the head unit's voice settings service: int and string values per function name.
 */
package com.welreria.service.systemsettings;

import com.welreria.sdk.systemsettings.IVrCallback;
import com.welreria.sdk.systemsettings.IVrService;
import com.welreria.sdk.systemsettings.VrManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VrService extends IVrService.Stub {

    public final Map<String, Integer> ints = new HashMap<>();
    public final Map<String, String> strings = new HashMap<>();
    public final List<IVrCallback> callbacks = new ArrayList<>();

    @Override
    public void subscribeVrCallback(IVrCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unSubscribeVrCallback(IVrCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void putSystemInt(String functionName, int state) {
        ints.put(functionName, state);
    }

    @Override
    public int getSystemInt(String functionName) {
        Integer state = ints.get(functionName);
        return state == null ? VrManager.UNSUPPORTED_STATE : state;
    }

    @Override
    public void putSystemString(String functionName, String functionValue) {
        strings.put(functionName, functionValue);
    }

    @Override
    public String getSystemString(String functionName) {
        return strings.get(functionName);
    }
}
