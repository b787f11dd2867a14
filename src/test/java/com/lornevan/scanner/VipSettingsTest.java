/*
 * Tests VipActivity plan selection and purchase, the expiry rule in VipUtils, and navigation from
 * SettingActivity. VIP state lives in the "vip" preferences as a vipStart date in
 * VipUtils.DATE_FORMAT plus a vipState day count. storeVip writes these directly to set up owned
 * plans. assertPlan checks every field and view that selecting a plan changes.
 */
package com.lornevan.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.util.VipUtils;

import com.alipay.sdk.app.PayTask;
import com.lornevan.scanner.activity.SettingActivity;
import com.lornevan.scanner.activity.VipActivity;
import com.lornevan.scanner.general.PrivacyActivity;
import com.lornevan.scanner.general.UsersPolicyActivity;
import com.lornevan.scanner.view.MyToolBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipSettingsTest {

    /**
     * Year is the default plan at 28 for 365 days and month costs 8 for 30 days. The selected plan
     * shows its check and the select border; the other hides its check and uses the normal border.
     */
    static void assertPlan(VipActivity a, boolean month) {
        assertEquals(month ? 8 : 28, a.price);
        assertEquals(month ? 30 : 365, a.durationDays);
        assertEquals(month ? View.INVISIBLE : View.VISIBLE, a.yearCheck.getVisibility());
        assertEquals(month ? View.VISIBLE : View.INVISIBLE, a.monthCheck.getVisibility());
        int sel = R.drawable.border_vip_select, normal = R.drawable.border_vip_normal;
        assertEquals(month ? normal : sel, shadowOf(a.yearLayout.getBackground()).getCreatedFromResId());
        assertEquals(month ? sel : normal, shadowOf(a.monthLayout.getBackground()).getCreatedFromResId());
    }

    static void storeVip(int daysAgo, int days) {
        // Locale.US keeps the formatted date independent of the default locale; daysAgo moves the
        // start back by whole 24-hour spans.
        String start = new SimpleDateFormat(VipUtils.DATE_FORMAT, Locale.US)
                .format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
        RuntimeEnvironment.getApplication().getSharedPreferences("vip", Context.MODE_PRIVATE).edit()
                .putString("vipStart", start).putInt("vipState", days).commit();
    }

    @Test
    public void plansSelect() {
        VipActivity vip = ScreensTest.open(VipActivity.class);
        assertPlan(vip, false);
        vip.findViewById(R.id.monthall).performClick();
        assertPlan(vip, true);
        vip.findViewById(R.id.yearall).performClick();
        assertPlan(vip, false);
        ((MyToolBar) vip.findViewById(R.id.toolBar)).leftIcon.performClick();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void unpaidBuyShowsAnswerAndGivesNoVip() throws Exception {
        VipActivity vip = ScreensTest.open(VipActivity.class);
        vip.buyButton.performClick();
        // With no answer configured, buying ends in a toast containing resultStatus={6001}; no
        // start date is stored and the button stays usable.
        ScreensTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("resultStatus={6001}"));
        assertFalse(VipUtils.isVip(vip));
        assertTrue(vip.buyButton.isEnabled());
        assertNull(VipUtils.getVipInfo(vip).get("vipStart"));
    }

    @Test
    public void paidBuyStoresPlanUntilItEnds() throws Exception {
        // The "9000" answer is reset to null in finally, so other tests get the default answer
        // even if waiting fails.
        PayTask.answerForTests("9000");
        try {
            VipActivity vip = ScreensTest.open(VipActivity.class);
            vip.findViewById(R.id.monthall).performClick();
            vip.buyButton.performClick();
            // The buy button turning disabled is the sign that the purchase was recorded.
            ScreensTest.waitFor(() -> !vip.buyButton.isEnabled());
        } finally {
            PayTask.answerForTests(null);
        }
        Context ctx = RuntimeEnvironment.getApplication();
        assertEquals(VipUtils.getCurrentDate(), VipUtils.getVipInfo(ctx).get("vipStart"));
        // getVipInfo returns vipState as a string, hence "30".
        assertEquals("30", VipUtils.getVipInfo(ctx).get("vipState"));
        assertTrue(VipUtils.isVip(ctx));
        // A 30-day plan started 29 days ago is still active, but one started 30 days ago is not,
        // so it ends exactly on day 30.
        storeVip(29, 30);
        assertTrue(VipUtils.isVip(ctx));
        storeVip(30, 30);
        assertFalse(VipUtils.isVip(ctx));
    }

    @Test
    public void vipUserSeesOwnedPlanAndNoVipButton() {
        // A non-VIP user sees the vip entry. After storing a plan starting today, VipActivity
        // preselects the owned plan (30 days means month), disables buying, and settings hide the
        // entry.
        assertEquals(View.VISIBLE, ScreensTest.open(SettingActivity.class).findViewById(R.id.vip).getVisibility());
        for (int days : new int[] {30, 365}) {
            storeVip(0, days);
            VipActivity vip = ScreensTest.open(VipActivity.class);
            assertPlan(vip, days == 30);
            assertFalse(vip.buyButton.isEnabled());
            assertEquals(View.GONE, ScreensTest.open(SettingActivity.class).findViewById(R.id.vip).getVisibility());
        }
    }

    @Test
    public void settingButtonsOpenScreensThatCloseOnBack() {
        SettingActivity settings = ScreensTest.open(SettingActivity.class);
        int[] buttons = {R.id.vip, R.id.yisi, R.id.xieyi};
        Class<?>[] screens = {VipActivity.class, PrivacyActivity.class, UsersPolicyActivity.class};
        for (int i = 0; i < 3; i++) {
            settings.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        int[] texts = {R.string.privacy_text, R.string.policy_text};
        for (int i = 0; i < 2; i++) {
            // screens[1] and screens[2] are the privacy and policy pages; each must show its whole
            // string resource and finish from the toolbar's left icon.
            android.app.Activity page = ScreensTest.open((Class<? extends android.app.Activity>) screens[i + 1]);
            assertEquals(page.getString(texts[i]), ((TextView) page.findViewById(R.id.textview)).getText().toString());
            ((MyToolBar) page.findViewById(R.id.toolBar)).leftIcon.performClick();
            assertTrue(page.isFinishing());
        }
        ((MyToolBar) settings.findViewById(R.id.toolBar)).leftIcon.performClick();
        assertTrue(settings.isFinishing());
    }
}
