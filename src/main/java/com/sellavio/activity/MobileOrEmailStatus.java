package com.sellavio.activity;

/**
 * Which kind of account a sign-in screen works with: a phone number (with country code) or an
 * email address.
 */
public enum MobileOrEmailStatus {
    MOBILE,
    EMAIL
}
