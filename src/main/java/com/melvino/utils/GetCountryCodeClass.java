package com.melvino.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * The device's country code: the SIM's, else the network's, else the country of the device's
 * locale, so that a device whose telephony gives no country (a tablet without a SIM) still gets
 * one. Callers compare it with the banner's CountryCode1, ignoring case.
 */
public class GetCountryCodeClass {
    private final Context context;

    public GetCountryCodeClass(Context context) {
        this.context = context;
    }

    public String getDeviceCountryCode() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            String sim = tm.getSimCountryIso();
            if (sim != null && sim.length() > 0) {
                return sim;
            }
            String network = tm.getNetworkCountryIso();
            if (network != null && network.length() > 0) {
                return network;
            }
        }
        return Locale.getDefault().getCountry();
    }
}
