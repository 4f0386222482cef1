package com.dratavo.l2f;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Groups a typed form id by four, "1234 5678 9012", and cuts it at twelve characters. Once twelve
 * are in, the button is enabled (and disabled again below twelve), or the listener is called once.
 */
public class FourDigitCardFormatWatcher implements TextWatcher {
    private static final int ID_LENGTH = 12;
    private static final int GROUP_LENGTH = 4;

    public interface InputListener {
        /** Receives the grouped id. */
        void onFinish(String id);
    }

    private Button button;
    private InputListener listener;
    private boolean formatting;
    private boolean finished;

    public FourDigitCardFormatWatcher(Button button) {
        this.button = button;
    }

    public FourDigitCardFormatWatcher(InputListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String grouped = buildCorrectStr(s.toString());
        if (!grouped.contentEquals(s)) {
            formatting = true;
            s.replace(0, s.length(), grouped);
            formatting = false;
        }
        boolean complete = grouped.replace(" ", "").length() == ID_LENGTH;
        if (button != null) {
            button.setEnabled(complete);
        }
        if (listener != null && complete && !finished) {
            listener.onFinish(grouped);
        }
        finished = complete;
    }

    /**
     * Drops the spaces, keeps the first twelve characters and puts a space after every fourth:
     * "123456789012" gives "1234 5678 9012".
     */
    public static String buildCorrectStr(String str) {
        String raw = str.replace(" ", "");
        if (raw.length() > ID_LENGTH) {
            raw = raw.substring(0, ID_LENGTH);
        }
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            if (i > 0 && i % GROUP_LENGTH == 0) {
                grouped.append(' ');
            }
            grouped.append(raw.charAt(i));
        }
        return grouped.toString();
    }
}
