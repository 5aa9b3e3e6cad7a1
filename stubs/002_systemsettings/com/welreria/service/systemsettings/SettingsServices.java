/*
 * Stand-in for the head unit's settings services, which are not here: registers the ten in-memory
 * services with Robolectric for the intents that BaseManager binds and hands them out.
 */
package com.welreria.service.systemsettings;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.welreria.sdk.systemsettings.ServiceConstants;

import org.robolectric.Shadows;

public class SettingsServices {

    public static final String PACKAGE = "com.welreria.service.systemsettings";

    public final BackUpService backUp = new BackUpService();
    public final BtService bt = new BtService();
    public final DataUsageService dataUsage = new DataUsageService();
    public final GdprService gdpr = new GdprService();
    public final GeneralService general = new GeneralService();
    public final HotspotService hotspot = new HotspotService();
    public final MyCarService myCar = new MyCarService();
    public final SmartSoundService smartSound = new SmartSoundService();
    public final VrService vr = new VrService();
    public final WiFiService wifi = new WiFiService();

    /** Registers a new set of stand-ins with Robolectric and returns them. */
    public static SettingsServices register(Application application) {
        SettingsServices services = new SettingsServices();
        bind(application, ServiceConstants.BACK_UP_MODE_ACTION, services.backUp);
        bind(application, ServiceConstants.BT_MODE_ACTION, services.bt);
        bind(application, ServiceConstants.DATA_USAGE_MODE_ACTION, services.dataUsage);
        bind(application, ServiceConstants.GDPR_MODE_ACTION, services.gdpr);
        bind(application, ServiceConstants.GENERAL_MODE_ACTION, services.general);
        bind(application, ServiceConstants.HOTSPOT_MODE_ACTION, services.hotspot);
        bind(application, ServiceConstants.MY_CAR_MODE_ACTION, services.myCar);
        bind(application, ServiceConstants.SMART_SOUND_MODE_ACTION, services.smartSound);
        bind(application, ServiceConstants.VR_MODE_ACTION, services.vr);
        bind(application, ServiceConstants.WIFI_MODE_ACTION, services.wifi);
        return services;
    }

    private static void bind(Application application, String action, IBinder service) {
        Intent intent = new Intent(action).setPackage(PACKAGE);
        Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(PACKAGE, action), service);
    }
}
