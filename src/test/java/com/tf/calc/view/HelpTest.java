/*
 * Clicks each Help page in turn and compares the addresses Browser records, then drives feedback,
 * the update check and customer registration through their dialogs and message boxes. Only the
 * addresses recorded during this test are compared, by slicing the list from its size before the
 * clicks.
 */
package com.tf.calc.view;

import static com.tf.calc.view.CalcTestSupport.answer;
import static com.tf.calc.view.CalcTestSupport.button;
import static com.tf.calc.view.CalcTestSupport.clickLater;
import static com.tf.calc.view.CalcTestSupport.clickMenu;
import static com.tf.calc.view.CalcTestSupport.dialog;
import static com.tf.calc.view.CalcTestSupport.onEdt;
import static com.tf.calc.view.CalcTestSupport.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import com.tf.common.manager.Browser;
import com.tf.common.manager.FeedbackService;
import com.tf.cvcalc.view.ViewUtil;

/**
 * The Help menu: its pages open in the browser stand-in, its services are the stand-ins'.
 */
class HelpTest {

    /**
     * Types text into the text component named name in the next dialog that opens and presses its
     * OK, all on the event dispatch thread.
     */
    private static void fill(String name, String text) throws Exception {
        JDialog d = dialog();
        onEdt(() -> {
            ((JTextComponent) ViewUtil.findComponent(d, name)).setText(text);
            button(d, "OK").doClick();
            return null;
        });
    }

    @Test
    void theHelpPagesOpenInTheBrowserAndTheServicesAnswer() throws Exception {
        CalcWindow w = start();
        String[] pages = {"Calc Help", "Release Note", "Online", "Visit Website", "Technical Support", "Register"};
        // Browser's record may already hold entries from earlier tests, so its size here marks
        // where this test's six entries begin.
        int before = Browser.getOpened().size();
        for (String page : pages) {
            clickMenu(w, "Help", page);
        }
        List<String> opened = Browser.getOpened().subList(before, Browser.getOpened().size());
        assertEquals(Arrays.asList("http://127.0.0.1/calc/help/index.html", "http://127.0.0.1/calc/help/releasenotes.html",
                "http://127.0.0.1/calc/online.html", "http://127.0.0.1/calc/", "http://127.0.0.1/calc/support.html",
                "http://127.0.0.1/calc/register.html"), opened);

        // The typed feedback must arrive as the last entry FeedbackService received; the
        // confirmation box is closed with OK.
        clickLater(w, "Help", "Send Feedback");
        fill("feedback", "Nice grid");
        answer("OK");
        assertEquals("Nice grid", FeedbackService.getReceived().get(FeedbackService.getReceived().size() - 1));

        // The update answer is expected to end with the available version.
        clickLater(w, "Help", "Check Updates");
        assertTrue(answer("OK").endsWith("available: 1.1"));

        // Registration goes through the name dialog and is expected to end in the refusal message.
        clickLater(w, "Help", "Register Customer");
        fill("name", "Ann");
        assertEquals("The registration was refused.", answer("OK"));
    }
}
