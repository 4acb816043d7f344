package com.sellavio.country;

/**
 * One country of the dialing-code list: name, zip code (without "+") and the sort key used to
 * group the list by its first letter.
 */
public class CountrySortModel {
    public String countryName;
    public String countryNumber;
    public String countrySortKey;
    /** first letter of the sort key ("A".."Z" or "#") */
    public String sortLetters;

    public CountrySortModel(String countryName, String countryNumber, String countrySortKey) {
        this.countryName = countryName;
        this.countryNumber = countryNumber;
        this.countrySortKey = countrySortKey;
    }
}
