/*
 * Reads the VIP plan from the private "vip" preferences and decides by date arithmetic whether it
 * is still running; also builds key=value pairs, shows short toasts and formats today's date.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The VIP plan as VipActivity stores it in the "vip" preferences: vipStart, the day it was
 * bought, and vipState, how many days it lasts.
 */
public class VipUtils {
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Joins key and value as key=value; with encode the value is URL-encoded, so "a b" becomes
     * "a+b". UTF-8 is a charset every Java platform must support, so the raw-value fallback is not
     * expected to run.
     */
    public static String buildKeyValue(String key, String value, boolean encode) {
        if (encode) {
            try {
                return key + "=" + URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return key + "=" + value;
            }
        }
        return key + "=" + value;
    }

    public static Map<String, String> getVipInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("vip", Context.MODE_PRIVATE);
        Map<String, String> info = new HashMap<>();
        info.put("vipStart", preferences.getString("vipStart", null));
        // vipState is stored as an int and turned into text here; "0" when absent.
        info.put("vipState", String.valueOf(preferences.getInt("vipState", 0)));
        return info;
    }

    /**
     * True from vipStart until vipState days after it.
     */
    public static boolean isVip(Context context) {
        Map<String, String> info = getVipInfo(context);
        // No start date means no plan was ever bought.
        if (info.get("vipStart") == null) {
            return false;
        }
        try {
            Calendar end = Calendar.getInstance();
            // Parses the leading yyyy-MM-dd date as midnight in the device's time zone; text
            // without one throws ParseException and counts as not VIP.
            end.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(info.get("vipStart")));
            // Adding 30 puts the end at midnight 30 days after the start day, so with the start
            // day counted as the first, the plan covers 30 whole days.
            end.add(Calendar.DAY_OF_MONTH, Integer.parseInt(info.get("vipState")));
            // before is strict, so at the exact end instant the plan is over; vipState 0 ends it
            // at the start moment itself.
            return new Date().before(end.getTime());
        } catch (ParseException e) {
            return false;
        }
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static String getCurrentDate() {
        // Today in the same pattern and locale that isVip parses.
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }
}
