package com.sellavio.country;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Sort letters and searches over the country list. */
public class GetCountryNameSort {

    /** "A".."Z" for a key starting with a letter, "#" for any other start, null for an empty key */
    public String getSortLetterBySortKey(String sortKey) {
        if (sortKey == null || sortKey.trim().length() == 0) {
            return null;
        }
        String letter = sortKey.trim().substring(0, 1).toUpperCase(Locale.ENGLISH);
        if (letter.matches("[A-Z]")) {
            return letter;
        }
        return "#";
    }

    /**
     * Countries matching what the user typed: a number ("+" optional) matches the zip codes that
     * start with it, any other text matches names or sort keys containing it.
     */
    public List<CountrySortModel> search(String str, List<CountrySortModel> list) {
        List<CountrySortModel> filterList = new ArrayList<CountrySortModel>();
        if (str == null || list == null) {
            return filterList;
        }
        String number = str.replace("+", "").trim();
        boolean isNumber = number.length() > 0 && number.matches("[0-9]+");
        String lower = str.trim().toLowerCase(Locale.ENGLISH);
        for (CountrySortModel model : list) {
            if (isNumber) {
                if (model.countryNumber != null && model.countryNumber.replace("+", "").startsWith(number)) {
                    filterList.add(model);
                }
            } else if ((model.countryName != null && model.countryName.toLowerCase(Locale.ENGLISH).contains(lower))
                    || (model.countrySortKey != null && model.countrySortKey.contains(lower.replace(" ", "")))) {
                filterList.add(model);
            }
        }
        return filterList;
    }

    /** Countries whose zip code is exactly the given number ("+" optional). */
    public List<CountrySortModel> search2(String str, List<CountrySortModel> list) {
        List<CountrySortModel> filterList = new ArrayList<CountrySortModel>();
        if (str == null || list == null) {
            return filterList;
        }
        String number = str.replace("+", "").trim();
        for (CountrySortModel model : list) {
            if (model.countryNumber != null && model.countryNumber.replace("+", "").equals(number)) {
                filterList.add(model);
            }
        }
        return filterList;
    }
}
