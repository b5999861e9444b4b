/*
 * Collects device facts: manufacturer, model, SDK level, Android ID, network country, the wlan0
 * hardware address and a Base64 digest of the signing certificate. Most getters read a platform
 * value, log it through AppUtils.log under this class and return it as a string. getCountry relies
 * on countryEntries, shared static state that has to be filled with code and name pairs before the
 * call, or it returns the raw ISO code. getHashKey also keeps its last result in the static
 * hashKey field.
 */
package com.pelrebex.wallpaper.premium.hd.utils;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import com.pelrebex.wallpaper.premium.hd.data.NamedLink;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceInfo {
    public static String logTag = "HASH_KEY";
    public static String hashKey = "";
    /**
     * Code-to-name table read by resolveCountryName; each entry's url holds the country code and
     * its title holds the display name.
     */
    public static ArrayList<NamedLink> countryEntries = new ArrayList<>();
    public static Class logClass = DeviceInfo.class;

    public static String getBrand() {
        // Capitalises only the first letter, e.g. "samsung" becomes "Samsung"; an empty
        // MANUFACTURER would make substring(0, 1) throw.
        String brand = Build.MANUFACTURER.substring(0, 1).toUpperCase() + Build.MANUFACTURER.substring(1);
        AppUtils.log(logClass, "Brand : " + brand);
        return brand;
    }

    // Base64 SHA digest of the first signing certificate (64 = GET_SIGNATURES)
    public static String getHashKey(Context context) {
        try {
            Signature[] signatureArr = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            // An empty signature array gives null rather than a digest.
            if (signatureArr.length > 0) {
                Signature signature = signatureArr[0];
                // "SHA" names SHA-1, so the digest is 20 bytes before Base64 encoding.
                MessageDigest instance = MessageDigest.getInstance("SHA");
                instance.update(signature.toByteArray());
                hashKey = Base64.encodeToString(instance.digest(), 0);
                // Flag 0 is Base64.DEFAULT, which ends the text with a newline; trimming and
                // removing newlines leave a single-line key.
                hashKey = hashKey.trim().replace("\n", "");
                return hashKey;
            }
            return null;
        } catch (NoSuchAlgorithmException exc) {
            Log.e(logTag, "printHashKey()", exc);
            return null;
        } catch (Exception exc2) {
            Log.e(logTag, "printHashKey()", exc2);
            return null;
        }
    }

    public static String resolveCountryName(String countryCode) {
        for (int i = 0; i < countryEntries.size(); i++) {
            // The match ignores case, so "US" finds an entry whose url is "us"; a null countryCode
            // throws here only when the list is not empty.
            if (countryEntries.get(i).getUrl().toLowerCase().equals(countryCode.toLowerCase())) {
                return countryEntries.get(i).getTitle();
            }
        }
        // With no match, or an empty table, the input code comes back unchanged.
        return countryCode;
    }

    public static String getModel() {
        String model = Build.MODEL;
        AppUtils.log(logClass, "Model : " + model);
        return model;
    }

    public static String getCountry(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Uses the ISO code of the registered network, which can be empty when there is no
        // network.
        String networkCountryIso = telephonyManager.getNetworkCountryIso();
        AppUtils.log(logClass, "Country : " + networkCountryIso);
        AppUtils.log(logClass, "Get Network Country Iso : " + telephonyManager.getNetworkCountryIso());
        return resolveCountryName(networkCountryIso);
    }

    public static String getOsVersion() {
        AppUtils.log(logClass, "Os Version : " + Build.VERSION.SDK_INT);
        // Returns the API level as text, e.g. 33 becomes "33".
        return "" + Build.VERSION.SDK_INT;
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        AppUtils.log(logClass, "Android Id : " + androidId);
        return androidId;
    }

    // Falls back to the placeholder address when no wlan0 interface is found
    public static String getMacAddress() {
        try {
            List<NetworkInterface> list = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : list) {
                // Only the interface named wlan0, matched ignoring case, is read, and the first
                // match returns.
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    // A wlan0 with no readable address returns an empty string, not the fallback
                    // below.
                    if (hardwareAddress == null) {
                        return "";
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    int length = hardwareAddress.length;
                    for (int i = 0; i < length; i++) {
                        // Each byte becomes two upper-case hex digits and a colon; %02X prints a
                        // negative Byte as unsigned, e.g. -1 prints FF.
                        stringBuilder.append(String.format("%02X:", Byte.valueOf(hardwareAddress[i])));
                    }
                    // Drops the trailing colon, so six bytes give "AA:BB:CC:DD:EE:FF"; a
                    // zero-length address skips this step and returns "".
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    AppUtils.log(logClass, "Mac Address : " + stringBuilder.toString());
                    return stringBuilder.toString();
                }
            }
        } catch (Exception ignored) {
        }
        AppUtils.log(logClass, "Mac Address : 02:00:00:00:00:00");
        return "02:00:00:00:00:00";
    }
}
