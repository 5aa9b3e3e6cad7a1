package com.welreria.sdk.systemsettings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Base class for the settings managers. It binds the settings service whose action the subclass's
 * getAction returns and hands the binder to setBinder on connect, and null on disconnect.
 */
public abstract class BaseManager {

    private static final String PACKAGE_NAME = "com.welreria.service.systemsettings";

    private final Context mContext;
    private boolean mBound;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            setBinder(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            setBinder(null);
        }
    };

    protected BaseManager(Context context) {
        mContext = context.getApplicationContext();
        Intent intent = new Intent(getAction());
        intent.setPackage(PACKAGE_NAME);
        mBound = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    protected void setBinder(IBinder binder) {
    }

    protected abstract String getAction();

    protected abstract void destroy();

    /**
     * Unbinds the service, drops the binder, then lets the subclass clean up.
     */
    public void release() {
        if (mBound) {
            mContext.unbindService(mConnection);
            mBound = false;
        }
        setBinder(null);
        destroy();
    }
}
