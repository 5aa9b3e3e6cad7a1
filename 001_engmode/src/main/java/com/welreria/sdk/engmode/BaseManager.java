/*
 * Binds to the engineering-mode service by package and action and keeps trying. A refused bind is
 * retried once a second on a private HandlerThread, and a dead binder triggers a fresh bind. Each
 * connection hands the raw binder to the subclass through setBinder, and each disconnect is
 * reported through unbind. Subclasses call bindService from their constructor and unbindService on
 * release; the latter also stops the retry thread, so no retry runs afterwards.
 */
package com.welreria.sdk.engmode;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.welreria.sdk.engmode.constant.Constants;
import com.welreria.sdk.engmode.utils.LogUtil;

public abstract class BaseManager {

    private static final String TAG = BaseManager.class.getSimpleName();
    private static final String PACKAGE_NAME = "com.welreria.service.engmode";
    private static final String ACTION_NAME = "com.welreria.service.engmode.EngineeringModeService";
    private static final String RETRY = "retry_thread";
    private static final int MSG_RETRY_BIND_SERVICE = 0;
    private static final int TIME_RETRY_BIND_SERVICE = 1000;

    private RetryHandler mRetryHandler;
    private HandlerThread mRetryHandlerThread;
    private Context mContext;
    private boolean mServiceConnected;
    private boolean mServiceBound;
    private IBinder mBinder;

    protected BaseManager(Context context) {
        // Only the application context is held, so the binding is not tied to the lifetime of
        // whatever context the caller passed in.
        mContext = context.getApplicationContext();

        if (mRetryHandlerThread == null) {
            // Each manager starts its own retry thread, and RetryHandler runs on its looper, so
            // retry binds happen off the caller's thread.
            mRetryHandlerThread = new HandlerThread(RETRY);
            mRetryHandlerThread.start();
        }

        if (mRetryHandler == null) {
            mRetryHandler = new RetryHandler(mRetryHandlerThread.getLooper());
        }

    }

    protected void bindService() {
        Intent service = new Intent();
        service.setPackage(PACKAGE_NAME);
        service.setAction(ACTION_NAME);
        // The result only says whether the bind request was accepted; the binder itself arrives
        // later in mServiceConnection.
        mServiceBound = mContext.bindService(
                service,
                mServiceConnection,
                Context.BIND_AUTO_CREATE);
        if (!mServiceBound) {
            // A queued retry is cleared first, so at most one is ever pending.
            if (mRetryHandler.hasMessages(MSG_RETRY_BIND_SERVICE)) {
                mRetryHandler.removeMessages(MSG_RETRY_BIND_SERVICE);
            }
            // A refused bind is retried after 1000 ms, and each refused retry schedules the next,
            // so attempts go on once a second until one is accepted.
            mRetryHandler.sendEmptyMessageDelayed(MSG_RETRY_BIND_SERVICE,
                    TIME_RETRY_BIND_SERVICE);
        }

    }

    protected void rebindService() {
        // Only a live connection stops a retry; the bound flag is not consulted here.
        if (!mServiceConnected) {
            bindService();
        }
    }

    protected void unbindService() {
        // This unbinds whenever a bind started, connected or not, then clears both flags. The
        // retry thread, with any pending retry, and the death link go too, so nothing binds again.
        if (mServiceBound) {
            mContext.unbindService(mServiceConnection);
        }
        mServiceConnected = false;
        mServiceBound = false;
        mRetryHandlerThread.quit();
        if (null != mBinder) {
            mBinder.unlinkToDeath(mDeathRecipient, Constants.DEATH_RECIPIENT_FLAGS);
            mBinder = null;
        }
    }

    protected abstract void unbind();

    protected abstract void setBinder(IBinder service);

    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The flag is set even for a null binder, so a later retry does not bind again.
            mServiceConnected = true;
            if (service == null) {
                Log.i(TAG, "onServiceConnected: service is null!");
            } else {
                // The subclass receives the binder before it is stored and linked, so setBinder
                // has already run if linking then fails.
                setBinder(service);
                mBinder = service;
                try {
                    // The death link lets binderDied rebind if the remote process dies; linking an
                    // already dead binder throws, and then no link is kept.
                    service.linkToDeath(mDeathRecipient, Constants.DEATH_RECIPIENT_FLAGS);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mServiceConnected = false;

            unbind();
        }
    };

    private class RetryHandler extends Handler {

        private RetryHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RETRY_BIND_SERVICE:
                    rebindService();
                    break;
                default:
                    break;
            }
        }

    }

    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {

        @Override
        public void binderDied() {
            LogUtil.debug(TAG, "Binder object suddenly stops service during use...");
            // binderDied runs on a binder thread; the dead binder is unlinked and dropped before a
            // new bind is requested.
            if (null != mBinder) {
                mBinder.unlinkToDeath(mDeathRecipient, Constants.DEATH_RECIPIENT_FLAGS);
                mBinder = null;
            }
            bindService();
        }

    };


}
