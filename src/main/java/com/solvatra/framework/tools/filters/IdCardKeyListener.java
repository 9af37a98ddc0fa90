/*
 * Key listener that lets through only the digits and uppercase X from its accepted set, dropping
 * every other typed character.
 */
package com.solvatra.framework.tools.filters;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 身份证号输入：只接受数字和 X
 */
public class IdCardKeyListener extends NumberKeyListener {
    private static final char[] ACCEPTED = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'X'};

    @Override
    protected char[] getAcceptedChars() {
        return ACCEPTED;
    }

    @Override
    public int getInputType() {
        // A text input type keeps letters on the keyboard.
        return InputType.TYPE_CLASS_TEXT;
    }
}
