package com.dratavo.common_uses;

/**
 * The sign-in a form filler used, sent to the server as authType (0, the unset value, means none).
 * Phone is 4, the provider that verifyPhone names for SMS codes.
 */
public enum LinkToFillAuthType {
    AUTH_TYPE_FB(1),
    AUTH_TYPE_GOOGLE(2),
    AUTH_TYPE_PHOTO(3),
    AUTH_TYPE_PHONE(4);

    private final int value;

    LinkToFillAuthType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
