/*
 * Shows a long Toast only from the third call onward, using two boolean flags in the private
 * "check" SharedPreferences as a launch counter. The first call sets flag one, the second sets
 * flag two, and each later call decodes a Base64 constant chosen by the default locale's country
 * and shows it.
 */
package com;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

import java.util.Locale;

public class RegionNoticeHelper {

    private static final String PUUID = "_SwQYLfOovfAnSWDJPQpBfC";
    /**
     * The int suffix is appended as its decimal text, giving two keys that differ only in the last
     * character.
     */
    private static final String FIRST_CHECK_KEY = "checke" + PUUID + 1;
    private static final String SECOND_CHECK_KEY = "checke" + PUUID + 2;

    private static final String TEXT_DEFAULT_B64 = "RG93bmxvYWRlZCBmcm9tINCwbmRy0L7QtdC1ZC5zdG9yZQ";
    private static final String TEXT_RU_B64 = "0KHQumHRh9Cw0L3QviDRgSB3d3cu0LBuZHLQvtC10LVkLnJ1Lg";

    public static String decodeBase64(String encoded) {
            // Turns the decoded bytes into a String using the platform default charset.
            return new String(Base64.decode(encoded.getBytes(), Base64.DEFAULT));
    }

        public static void showNoticeOnce(Context context) {
            // чтение флагов из SharedPreferences
            boolean firstCheck = context.getSharedPreferences("check", Context.MODE_PRIVATE).getBoolean(FIRST_CHECK_KEY, false);
            // Both flags are read before any write, so one call sets at most one flag.
            boolean secondCheck = context.getSharedPreferences("check", Context.MODE_PRIVATE).getBoolean(SECOND_CHECK_KEY, false);

            // если первый флаг ещё не установлен:
            if (!firstCheck) {
                // устанавливаем первый флаг и выходим
                context.getSharedPreferences("check", Context.MODE_PRIVATE).edit().putBoolean(FIRST_CHECK_KEY, true).apply();
                return;
            }

            // если второй флаг ещё не установлен:
            if (!secondCheck) {
                // устанавливаем второй флаг и выходим
                context.getSharedPreferences("check", Context.MODE_PRIVATE).edit().putBoolean(SECOND_CHECK_KEY, true).apply();
                return;
            }

            // определяем строку для показа
            String message;
            if (isRussianOrUkrainianLocale()) {
                message = decodeBase64(TEXT_RU_B64);
            } else {
                message = decodeBase64(TEXT_DEFAULT_B64);
            }
            // показываем всплывающее сообщение
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    private static boolean isRussianOrUkrainianLocale() {
        String country = Locale.getDefault().getCountry();
        // Compares the region code, not the language, ignoring case; a locale with an empty
        // country falls to the default message.
        return "ru".equalsIgnoreCase(country) || "ua".equalsIgnoreCase(country);
    }
}
