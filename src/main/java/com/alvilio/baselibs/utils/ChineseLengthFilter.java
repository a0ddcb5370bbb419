package com.alvilio.baselibs.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps the length of a text where a Chinese (CJK) character counts 2 and any other character 1.
 * With maxLength 10 the field takes 10 letters or 5 Chinese characters.
 */
public class ChineseLengthFilter implements InputFilter {

    private final int maxLength;

    public ChineseLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    private static int weight(char c) {
        return (c >= 0x2E80 && c <= 0x9FFF) || (c >= 0xF900 && c <= 0xFAFF) || (c >= 0xFF00 && c <= 0xFFEF) ? 2 : 1;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Length of what stays of dest, without the part being replaced.
        int kept = 0;
        for (int i = 0; i < dest.length(); i++) {
            if (i < dstart || i >= dend) {
                kept += weight(dest.charAt(i));
            }
        }
        int room = maxLength - kept;
        int used = 0;
        for (int i = start; i < end; i++) {
            used += weight(source.charAt(i));
            if (used > room) {
                // Keep only the characters that still fit.
                return source.subSequence(start, i);
            }
        }
        // null keeps the input as typed.
        return null;
    }
}
