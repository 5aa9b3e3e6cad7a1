/*
 * Groups the callback interfaces that report service connection state, car property changes,
 * vehicle status, upgrade progress, error codes, log collection, factory reset, GNSS, Wi-Fi,
 * Bluetooth and TBox events. The outer class only serves as a namespace. Nested interfaces are
 * implicitly static, so each one can be implemented without an instance of the contract class.
 */
package com.welreria.sdk.engmode.listener;

import com.welreria.sdk.engmode.BaseManager;
import com.welreria.sdk.engmode.bean.GNSSInfoBean;

public class EngModeServiceContract {

    public interface EngModeServiceListener {
        /**
         * The connected service comes back typed only as BaseManager.
         */
        void onServiceConnected(BaseManager serviceManager);

        void onServiceDisconnected();
    }

    /**
     * car property listener
     */
    public interface CarPropertyCallback {
        void onCarPropertyChanged(int propertyId, int data);
    }

    public interface EngModeStartCallBack {
        /**
         * This has the same signature as UpgradeProgressCallback.onVehicleStatusChanged, so one
         * method implementation can satisfy both interfaces.
         */
        void onVehicleStatusChanged(int status, int disableType, float errorProperty);
    }

    /**
     * upgrade listener
     */
    public interface UpgradeProgressCallback {

        /**
         * vehicle status changed
         */
        void onVehicleStatusChanged(int status, int disableType, float errorProperty);

        /**
         * upgrade status
         */

        void onStatusChanged(int status, int percentage);

        void onComplete(int code);
    }

    public interface DtcCallback {
        /**
         * Error codes arrive as one JSON string that the listener must parse. End of upload is
         * signalled separately by onErrorCodeUploadEnd.
         */
        void onErrorCodeChange(String json);
        void onErrorCodeUploadEnd();
    }

    /**
     * log progress listener
     */
    public interface LogProgressCallback {
        void onProgress(String log, int currentPercentage, int sum);

        void onSuccess(int ret);

        /**
         * This carries the same progress pair as onProgress, so a listener can show how far
         * collection got before it failed.
         */
        void onError(int status, String error, int currentPercentage, int sum);
    }

    /**
     * Master reset
     */
    public interface FactoryResetCallback {

        void onStart();

        void onSuccess();

        void onError(String error);
    }

    /**
     * GNSS listener
     */
    public interface GNSSCallback {
        void onGNSSInfoChanged(GNSSInfoBean gnssInfoBean);
    }

    /**
     * Wifi listener
     */
    public interface WifiCallback {
        void onWifiEnabledChange(boolean enable);
        void onWifiConnectedChange(boolean isConnected);
    }

    /**
     * Bluetooth listener
     */
    public interface BluetoothCallback {
        /**
         * Signal level and RSSI arrive as strings rather than numbers, so a listener that needs
         * numeric values must parse them.
         */
        void onSignalChanged(String level,String rssi);
        void onBluetoothEnabledChange(boolean enable);
        void onBluetoothConnectedChange(boolean isConnected);
    }


    /**
     * tbox file sending listener
     */
    public interface TBoxFileSendingCallback {
        void onSuccess();
        /**
         * The error path carries a numeric code plus a message, while success carries no data.
         */
        void onError(int code, String msg);
    }

    /**
     * TBox info listener
     */
    public interface TboxInfoCallback {
        void onTboxInfoChanged(String json);
    }




}
