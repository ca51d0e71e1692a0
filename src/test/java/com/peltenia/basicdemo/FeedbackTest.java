package com.peltenia.basicdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.evlavo.server.ServerReplacement;
import com.peltenia.basicdemo.mvp.ui.fragment.FeedBackFragment;
import com.selnovel.common.base.MGroupActivity;

import org.junit.Test;

public class FeedbackTest extends AppTestBase {

    @Test
    public void feedbackNeedsTextThenIsStoredOnTheServer() {
        MGroupActivity feedback = openPage(startMain(), FeedBackFragment.class);
        click(feedback.findViewById(R.id.btn_ok));
        assertEquals("请输入您的意见或建议", latestToast());

        ((EditText) feedback.findViewById(R.id.edt_content)).setText("扫描时间太长");
        ((EditText) feedback.findViewById(R.id.edt_phone)).setText("13800000000");
        click(feedback.findViewById(R.id.btn_ok));
        waitFor("success dialog", () -> viewWithText(feedback.getWindow().getDecorView(), "反馈成功") != null);
        String stored = ServerReplacement.feedback().get(ServerReplacement.feedback().size() - 1).toString();
        assertTrue(stored, stored.contains("扫描时间太长") && stored.contains("13800000000"));

        click(viewWithText(feedback.getWindow().getDecorView(), "知道了"));
        assertTrue(feedback.isFinishing());
    }
}
