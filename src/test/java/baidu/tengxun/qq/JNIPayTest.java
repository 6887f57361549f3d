/*
 * Tests JNIPay's static entry points against the stubbed Xiaomi billing SDK, with ShadowJNIPay
 * recording each native callback into a static list that startApp empties before every launch.
 * Each test calls JNIPay and then idles the main looper so that queued work runs before it checks
 * the recorded callbacks, the SDK log lines or the shown dialogs.
 */
package baidu.tengxun.qq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.nuanshi.mkjl.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.cocos2dx.pay.JNIPay;
import org.cocos2dx.pay.MMPayDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowJNIPay.class, instrumentedPackages = "org.cocos2dx.pay")
public class JNIPayTest {
    private PayActivity activity;

    @Before
    public void startApp() throws Exception {
        // calls is static and outlives each test, so clearing it keeps one test's callbacks out of
        // the next test's assertions.
        ShadowJNIPay.calls.clear();
        activity = LaunchTest.start();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so callbacks that JNIPay posts there are
        // recorded before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buyingAnItemAnswersTheGameByTheBillingCode() {
        MiCommplatform billing = MiCommplatform.getInstance();
        // No answer has been set yet, so the stub billing answers PAY_FAILED (-18003), which is
        // expected to give payFailure(3).
        JNIPay.pay(3);
        idle();
        billing.setPayAnswer(0);
        JNIPay.pay(3);
        idle();
        billing.setPayAnswer(-18004);
        JNIPay.pay(2);
        idle();
        // The expected list has no entry for item 1, so code -1 must lead to neither paySuccess
        // nor payFailure.
        billing.setPayAnswer(-1);
        JNIPay.pay(1);
        idle();

        // The four purchases give three callbacks: -18003 → payFailure(3), 0 → paySuccess(3),
        // -18004 → payFailure(2), and -1 → nothing.
        assertEquals(List.of("payFailure(3)", "paySuccess(3)", "payFailure(2)"), ShadowJNIPay.calls);
        // The stub's miUniPay logs one line per purchase even without a callback, so all four
        // orders appear here: items 3, 3, 2 and 1 map to ma004, ma004, ma003 and ma002.
        String[] products = {"ma004", "ma004", "ma003", "ma002"};
        Set<String> orderIds = new HashSet<>();
        // Matches the stub log line, which is "miUniPay " followed by MiBuyInfo.toString.
        Pattern order = Pattern.compile("miUniPay order (\\S+) product (\\S+) count 1");
        for (int i = 0; i < products.length; i++) {
            Matcher m = order.matcher(ShadowLog.getLogsForTag("MiCommplatform").get(i).msg);
            assertTrue(m.matches());
            assertEquals(products[i], m.group(2));
            orderIds.add(m.group(1));
        }
        // Four distinct ids show that every order, including the two for the same item, got its
        // own cpOrderId.
        assertEquals(products.length, orderIds.size());
    }

    @Test
    public void aboutShowsTheGameUntilOk() {
        JNIPay.gameAbout();
        idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("关于", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("游戏名称："));
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("确定", ok.getText().toString());
        // The positive button must both carry the expected label and dismiss the dialog once its
        // click has been processed.
        ok.performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitEndsTheProcess() {
        // The exit is only queued here and runs inside idle, which is why the security manager can
        // still be installed afterwards.
        JNIPay.exitGame();
        // checkPermission allows everything, so that setting and clearing the manager are not
        // refused, while checkExit turns System.exit into a SecurityException carrying the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Throwable thrown = assertThrows(Throwable.class, JNIPayTest::idle);
            // The SecurityException can reach the test wrapped in other throwables, so the cause
            // chain is walked until it is found.
            while (!(thrown instanceof SecurityException)) {
                thrown = thrown.getCause();
            }
            assertEquals("exit 0", thrown.getMessage());
        } finally {
            // Removing the manager lets later tests, and the runner itself, exit normally.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void exitCancelledTellsTheGame() {
        PayActivity.sendExitCancel();
        idle();

        assertEquals(List.of("exitCancel()"), ShadowJNIPay.calls);
    }

    @Test
    public void theFreeBuildPaysAtOnceWithoutBilling() {
        assertTrue(JNIPay.isJniMusic());
        new JNIPay().init(2, true);

        JNIPay.moreGame();
        // moreGame must queue nothing on the main looper in this mode.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        JNIPay.pay(4);
        idle();

        assertEquals(List.of("paySuccess(4)"), ShadowJNIPay.calls);
        assertTrue(ShadowLog.getLogsForTag("MiCommplatform").isEmpty());
        assertTrue(JNIPay.isJniMusic());
    }

    @Test
    public void thePayDialogShowsAndAnswersEachClick() {
        List<String> answers = new ArrayList<>();
        MMPayDialog.ClickListenerInterface listener = new MMPayDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                answers.add("confirm");
            }

            @Override
            public void doCancel() {
                answers.add("cancel");
            }
        };
        // A fresh dialog is built for each button, so the confirm click is recorded before the
        // cancel click.
        for (int button : new int[] {R.id.xmld_mmpay_confirm, R.id.xmld_mmpay_cancel}) {
            MMPayDialog dialog = new MMPayDialog(activity, "风车", "8元");
            dialog.setClicklistener(listener);
            // Building the dialog shows it and sets the static _isClick; either click must dismiss
            // it and clear _isClick.
            assertTrue(dialog.isShowing() && MMPayDialog._isClick);
            assertEquals("风车", ((TextView) dialog.findViewById(R.id.xmld_mmpay_title)).getText().toString());
            assertEquals("8元", ((TextView) dialog.findViewById(R.id.xmld_mmpay_prop)).getText().toString());

            dialog.findViewById(button).performClick();

            assertFalse(dialog.isShowing() || MMPayDialog._isClick);
        }
        assertEquals(List.of("confirm", "cancel"), answers);
    }
}
