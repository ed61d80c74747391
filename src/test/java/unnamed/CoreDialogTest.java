/*
 * Drives the app's dialog, toast and utility helpers through Robolectric and checks what each
 * button, toast or returned value leaves behind. Every callback appends to answer, so one
 * assertion on that string shows which buttons fired and in what order. The click helper presses a
 * real dialog button and then idles the main looper, so that work the button posts there has run
 * before the next assertion.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.about.RenwuDetailActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoreDialogTest {
    /**
     * JUnit makes a new instance for each test method. Each test therefore gets its own activity
     * and an empty answer.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    String answer = "";

    final DialogUtils.DialogCallback two = new DialogUtils.DialogCallback() {
        public void onConfirm() { answer += "yes"; }
        public void onCancel() { answer += "no"; }
    };

    void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInRowShowsTipDialogWhoseButtonAnswers() {
        RenwuDetailActivity renwu = Robolectric.buildActivity(RenwuDetailActivity.class).setup().get();
        renwu.findViewById(R.id.rl_qiandao).performClick();
        AlertDialog tip = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("签到成功", shadowOf(tip).getMessage().toString());
        // Blanking the text first proves that pressing the positive button is what writes "0" back
        // into it.
        renwu.totalXuebiText.setText("");
        click(tip, DialogInterface.BUTTON_POSITIVE);
        assertFalse(tip.isShowing());
        assertEquals("0", renwu.totalXuebiText.getText().toString());
        // A second click on the same day finds today's sign-in already recorded, so the other
        // message is shown.
        renwu.findViewById(R.id.rl_qiandao).performClick();
        assertEquals("今天已经签到过了", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void twoButtonDialogsAnswerEachButton() {
        // Each call builds a new dialog. Positive then negative adds "yes" then "no", and the
        // negative button of the two-action showDialog adds "-", giving "yesno-".
        click(DialogUtils.showConfirmDialog(activity, "确定?", two), DialogInterface.BUTTON_POSITIVE);
        click(DialogUtils.showConfirmDialog(activity, "确定?", two), DialogInterface.BUTTON_NEGATIVE);
        AlertDialog install = DialogUtils.showDialog(activity, "温馨提示", "装WPS", "知道啦",
                () -> answer += "+", () -> answer += "-");
        click(install, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("yesno-", answer);
    }

    @Test
    public void customDialogButtonsAndReset() {
        CustomDialog dialog = new CustomDialog(activity, R.style.MyDialog);
        dialog.setMessage("重置计数?");
        dialog.setYesButton("好的", () -> answer += "yes");
        dialog.setNoButton("取消", () -> answer += "no");
        dialog.show();
        assertEquals("重置计数?", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.findViewById(R.id.dialog_yes).performClick();
        assertEquals("yes", answer);
        assertFalse(dialog.isShowing());
        // After resetState the message is empty and the yes button no longer runs the earlier
        // action, so answer stays "yes" after the second click.
        dialog.resetState();
        dialog.show();
        dialog.findViewById(R.id.dialog_yes).performClick();
        assertEquals("", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        assertEquals("yes", answer);
    }

    @Test
    public void toastAndMarketPageFallsBackToTheWeb() {
        ToastHelper.getInstance(activity).show("请填写");
        assertEquals("请填写", ShadowToast.getTextOfLatestToast());
        // The test requires that the first activity started carries the web URL rather than a
        // market link.
        AppUtils.openUrlInMarket(activity, "com.x", "https://example.org/app");
        assertEquals(Uri.parse("https://example.org/app"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void filesScreenAndDates() throws Exception {
        // The copy must succeed even though the folder "d" under the cache directory is new, and
        // the file must hold exactly the three bytes of the stream.
        File copy = AppUtils.copyAssetToFile(AppConstants.CachePaths.externalPrimaryCacheDir + "d/a.pdf",
                new ByteArrayInputStream("pdf".getBytes()));
        assertEquals("pdf", new String(Files.readAllBytes(copy.toPath())));
        assertEquals("application/pdf", AppUtils.getMimeType(copy));
        assertEquals("*/*", AppUtils.getMimeType(new File("a.bin")));
        Bitmap shot = AppUtils.captureScreen(activity);
        assertEquals(activity.getWindow().getDecorView().getWidth(), shot.getWidth());
        // Adding 2 days crosses the leap day of February, so the end date falls in March.
        assertEquals("2024-03-01", AppUtils.getEndDate("2024-02-28", 2));
        // formatDate turns milliseconds into a day string. A time 3 × 86,400,000 ms back counts as
        // 3 days since. getQiandaoKey(1) equals yesterday's day string.
        assertEquals(3, AppUtils.daysSince(AppUtils.formatDate(System.currentTimeMillis() - 3 * 86400_000L)));
        assertEquals(AppUtils.formatDate(System.currentTimeMillis() - 86400_000L), AppUtils.getQiandaoKey(1));
    }

    @Test
    public void adNetworksTakeTurns() {
        // Each call flips a switch that the calls share, so the answers alternate whatever the
        // first one was. The splash choice flips in the same way.
        boolean first = AppUtils.useTtRewardVideo();
        assertEquals(!first, AppUtils.useTtRewardVideo());
        assertEquals(first, AppUtils.useTtRewardVideo());
        boolean splash = AppUtils.useTtSplashAd();
        assertEquals(!splash, AppUtils.useTtSplashAd());
    }
}
