/*
 * Stand-in for the head unit's engineering-mode service, which is not here. It hands out the
 * in-memory sub-services by name and keeps the death recipients that the SDK links.
 */
package com.welreria.service.engmode;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.welreria.sdk.engmode.IEngineeringMode;

import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

public class EngineeringModeService extends IEngineeringMode.Stub {

    public static final String PACKAGE = "com.welreria.service.engmode";
    public static final String ACTION = "com.welreria.service.engmode.EngineeringModeService";

    public final AvmService avm = new AvmService();
    public final DidService did = new DidService();
    public final LogService log = new LogService();
    public final SystemHardwareService systemHardware = new SystemHardwareService();
    public final SystemSettingService systemSetting = new SystemSettingService();
    public final TunerService tuner = new TunerService();

    private final List<DeathRecipient> mDeathRecipients = new ArrayList<>();

    /** Registers a new stand-in for the intent that BaseManager binds and returns it. */
    public static EngineeringModeService register(Application application) {
        EngineeringModeService service = new EngineeringModeService();
        Intent intent = new Intent(ACTION).setPackage(PACKAGE);
        Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(PACKAGE, ACTION), service);
        return service;
    }

    @Override
    public IBinder getService(String name) {
        switch (name) {
            case "avm": return avm;
            case "did": return did;
            case "log": return log;
            case "system_hardware": return systemHardware;
            case "system_setting": return systemSetting;
            case "tuner": return tuner;
            default: return null;
        }
    }

    @Override
    public void linkToDeath(DeathRecipient recipient, int flags) {
        mDeathRecipients.add(recipient);
    }

    @Override
    public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
        return mDeathRecipients.remove(recipient);
    }

    /** The service's process dies: every linked recipient is told. */
    public void die() {
        for (DeathRecipient recipient : new ArrayList<>(mDeathRecipients)) {
            recipient.binderDied();
        }
    }
}
