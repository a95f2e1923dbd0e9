package com.tf.calc.view.edit;

import java.util.ArrayList;

import com.tf.calc.view.CalcWindow;

/**
 * The function call that the caret of the entry being typed is in: its name and arguments.
 */
public class FunctionCallInfo {

    private final ArrayList<String> arguments = new ArrayList<String>();
    private boolean open;

    public FunctionCallInfo(CalcWindow window) {
        javax.swing.text.JTextComponent text = window.getBookView().getViewEditor().getTextEditor();
        // The caret is clamped to the text length.
        String entry = text.getText().substring(0, Math.min(text.getCaretPosition(), text.getText().length()));
        int depth = 0;
        int start = -1;
        // Scanning back from the caret, each ')' closes a call the caret is past. In
        // "SUM(A1,MAX(B1,B2)," the MAX call is skipped and the '(' after SUM is found.
        for (int i = entry.length() - 1; i >= 0 && start < 0; i--) {
            char ch = entry.charAt(i);
            if (ch == ')') {
                depth++;
            } else if (ch == '(' && depth-- == 0) {
                start = i;
            }
        }
        int nameStart = start;
        // A '(' with no letters or digits before it gives an empty name.
        while (nameStart > 0 && Character.isLetterOrDigit(entry.charAt(nameStart - 1))) {
            nameStart--;
        }
        arguments.add(start < 0 ? null : entry.substring(nameStart, start).toUpperCase());
        if (start >= 0) {
            open = true;
            // Reads on past the caret, so the arguments after it are included.
            String rest = text.getText().substring(start + 1);
            int level = 0;
            StringBuilder arg = new StringBuilder();
            for (char ch : rest.toCharArray()) {
                // The first ')' at level 0 closes the call; without one the call stays open.
                if (ch == ')' && level == 0) {
                    open = false;
                    break;
                }
                level += ch == '(' ? 1 : ch == ')' ? -1 : 0;
                // Commas inside nested parentheses stay in their argument.
                if (ch == ',' && level == 0) {
                    arguments.add(arg.toString());
                    arg.setLength(0);
                } else {
                    arg.append(ch);
                }
            }
            // The last argument is always added, so "SUM(" gives the name and one empty argument.
            arguments.add(arg.toString());
        }
    }

    /**
     * @return the name of the function, or null when the caret is in no call, then its arguments
     */
    public ArrayList<String> getArguments() {
        return arguments;
    }

    /**
     * @return whether the call is still open, being typed
     */
    public boolean isInsertMode() {
        return open;
    }
}
