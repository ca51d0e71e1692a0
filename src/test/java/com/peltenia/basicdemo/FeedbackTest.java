/*
 * Submits feedback on its page. Empty text gets a prompt toast, a filled text and phone number
 * reach the server replacement, and the success dialog's button closes the page.
 */
package com.peltenia.basicdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.evlavo.commonapi.ApiTestEnv;
import com.evlavo.server.ServerReplacement;
import com.google.gson.JsonObject;
import com.peltenia.basicdemo.mvp.ui.fragment.FeedBackFragment;
import com.selnovel.common.base.MGroupActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void emptyTextPromptsAndTextIsStoredOnTheServer() {
        MGroupActivity page = Pages.open(Pages.host(), FeedBackFragment.class);
        // The count is taken before submitting, so feedback already stored does not matter; the
        // new entry is then the last one.
        int stored = ServerReplacement.feedback().size();
        Pages.tap(page.findViewById(R.id.btn_ok));
        assertEquals("请输入您的意见或建议", Pages.toast());

        ((EditText) page.findViewById(R.id.edt_content)).setText("检测结果不准");
        ((EditText) page.findViewById(R.id.edt_phone)).setText("13800000000");
        Pages.tap(page.findViewById(R.id.btn_ok));
        // The submit answers in the background, so the test waits until the success text is shown
        // before reading the server's list.
        ApiTestEnv.await(() -> Pages.shown(Pages.screen(page), "反馈成功") != null);
        List<JsonObject> feedback = ServerReplacement.feedback();
        assertEquals(stored + 1, feedback.size());
        JsonObject last = feedback.get(feedback.size() - 1);
        assertEquals("检测结果不准", last.get("message").getAsString());
        assertEquals("13800000000", last.get("contact").getAsString());

        // The page stays open until the success dialog's button is tapped.
        assertFalse(page.isFinishing());
        Pages.tap(Pages.shown(Pages.screen(page), "知道了"));
        assertTrue(page.isFinishing());
    }
}
