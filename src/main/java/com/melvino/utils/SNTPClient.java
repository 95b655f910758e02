/*
 * Fetches the network time without blocking the caller. getDate runs requestTime on a new thread.
 * requestTime sends one 48-byte client packet and turns the server's transmit timestamp, in bytes
 * 40 to 47, into Unix milliseconds. The result is formatted and posted to the main looper. The
 * listener receives either the text and date with a null exception, or nulls with the exception,
 * for example a timeout, a lookup failure or a socket error.
 */
package com.melvino.utils;

import android.os.Handler;
import android.os.Looper;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Asks an SNTP time server for the time on a background thread and hands the answer to the
 * listener on the main thread: the text "yyyy-MM-dd'T'HH:mm:ssZ" in the given zone and the date,
 * or the exception.
 */
public class SNTPClient {
    private static final String SERVER = "pool.ntp.org";
    private static final int PORT = 123;
    /**
     * Without a receive timeout a lost reply would block the thread forever; after 10 s the
     * SocketTimeoutException reaches the listener as ex.
     */
    private static final int TIMEOUT_MS = 10000;
    // Seconds from 1900-01-01 (NTP's epoch) to 1970-01-01.
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    public interface Listener {
        void onTimeResponse(String rawDate, Date date, Exception ex);
    }

    public static void getDate(final TimeZone timeZone, final Listener listener) {
        // Bound to the main looper rather than the caller's, so the listener runs on the main
        // thread whatever thread calls getDate.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String rawDate = null;
                Date date = null;
                Exception error = null;
                try {
                    date = new Date(requestTime());
                    // A new format is made on each call; SimpleDateFormat is not thread-safe. "Z"
                    // gives an offset such as +0500.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                    format.setTimeZone(timeZone);
                    rawDate = format.format(date);
                } catch (Exception e) {
                    error = e;
                }
                final String text = rawDate;
                final Date time = date;
                // Copies into final locals so the posted Runnable can capture them.
                final Exception ex = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTimeResponse(text, time, ex);
                    }
                });
            }
        }).start();
    }

    /** Milliseconds since 1970 from the server's transmit timestamp. */
    private static long requestTime() throws Exception {
        DatagramSocket socket = new DatagramSocket();
        try {
            socket.setSoTimeout(TIMEOUT_MS);
            // 48 bytes is the NTP header; the reply is read into the same buffer and overwrites
            // the request.
            byte[] buffer = new byte[48];
            buffer[0] = 0x1B; // leap indicator 0, version 3, mode 3 (client)
            InetAddress address = InetAddress.getByName(SERVER);
            socket.send(new DatagramPacket(buffer, buffer.length, address, PORT));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long seconds = readUnsigned32(buffer, 40);
            long fraction = readUnsigned32(buffer, 44);
            // The fraction counts units of 1/2^32 s. Seconds = 2208988801 with fraction 0x80000000
            // gives (1) * 1000 + 500 = 1500 ms.
            return (seconds - OFFSET_1900_TO_1970) * 1000L + (fraction * 1000L) / 0x100000000L;
        } finally {
            socket.close();
        }
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        // Masking with 0xFFL reads each signed byte as 0 to 255 (byte -1 becomes 255), and the
        // long keeps values of 2^31 and above positive.
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }
}
