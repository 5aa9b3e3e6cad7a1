package com.welreria.sdk.engmode;

/** The engineering-mode service: hands out each manager's sub-service by name. */
interface IEngineeringMode {
    IBinder getService(String name);
}
