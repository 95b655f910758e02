/*
 * Asks the SNTP client for the current time in the Asia/Karachi zone. In the asynchronous callback
 * it reparses the raw string and stores it in Constants.SERVER_TIME without the zone. Callers must
 * wait for the callback before reading SERVER_TIME, and a parse failure leaves the previous value
 * in place.
 */
package com.melvino.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class GetTime {
    private static final String TAG = "GetTimeClass";

    public static void getTime() {
        SNTPClient.getDate(TimeZone.getTimeZone("Asia/Karachi"), new SNTPClient.Listener() {
            @Override
            public void onTimeResponse(String rawDate, Date date, Exception ex) {
                Log.d(TAG, "onTimeResponse: " + date + "---" + rawDate + "---");


                // The pattern expects a 'T' between date and time and a numeric offset such as
                // +0500. The ex argument is not consulted.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                try {
                    Date parsedDate = simpleDateFormat.parse(rawDate);
                    Log.d(TAG, "onTimeResponse: "+parsedDate);
                    // No zone is set on this formatter, so the stored text uses the device's
                    // default zone.
                    SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    String formattedDate = timeFormat.format(parsedDate);
                    Log.d(TAG, "onTimeResponse: after format: "+formattedDate);
                    Constants.SERVER_TIME = formattedDate;
                } catch (ParseException e) {
                    e.printStackTrace();
                    Log.e(TAG, "onTimeResponse: ", null);
                }
            }
        });
    }
}
