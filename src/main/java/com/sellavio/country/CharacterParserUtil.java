package com.sellavio.country;

import android.os.Build;

import java.util.Locale;

/**
 * Turns a country name into a Latin sort key (Chinese names become their pinyin), so that
 * the country list can be sorted and grouped by letter.
 */
public class CharacterParserUtil {
    private Object transliterator;

    public CharacterParserUtil() {
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            } catch (Throwable e) {
                transliterator = null;
            }
        }
    }

    /** Latin spelling of a name, lower case without spaces; the name itself where nothing converts */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        String latin = chs;
        if (transliterator != null) {
            latin = ((android.icu.text.Transliterator) transliterator).transliterate(chs);
        }
        return latin.replace(" ", "").toLowerCase(Locale.ENGLISH);
    }
}
