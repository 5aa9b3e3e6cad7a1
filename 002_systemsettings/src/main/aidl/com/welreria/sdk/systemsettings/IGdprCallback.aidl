package com.welreria.sdk.systemsettings;

/** Handed to the service by subscribe and unsubscribe; the SDK calls none of its methods. */
interface IGdprCallback {
}
