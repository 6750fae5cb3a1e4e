/*
 * Opens each web page screen, either from a settings row or directly, and checks the URL its
 * WebView loaded. It also checks that the expected text appears in tv_load_content. The last test
 * calls the agreement page's WebViewClient directly. A link on the agreement's own site stays in
 * the WebView, while a link to another site leaves it through an ACTION_VIEW intent.
 */
package com.lanmerio.pethospital.page;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanmerio.pethospital.R;
import com.lanmerio.pethospital.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The agreement, privacy policy, about and disclaimer pages: the page handed to the WebView, and the text kept by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void settingOpensAgreementPolicyAndAboutWithTheirTexts() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_agreement).performClick();
        // Each tap's intent names the screen class, so open builds whichever page was started.
        assertPage(open(shadowOf(setting).getNextStartedActivity()),
                "http://web.animalcare.example/Agreement/Index?type=2", "使用本应用即表示您同意本协议");
        setting.findViewById(R.id.setting_policy).performClick();
        assertPage(open(shadowOf(setting).getNextStartedActivity()),
                "https://web.sample-clinic.example/Agreement/Index?type=3", "我们仅为提供服务收集必要的信息");
        setting.findViewById(R.id.setting_about_rl).performClick();
        assertPage(open(shadowOf(setting).getNextStartedActivity()),
                "http://web.clinic.example/Agreement/Index?type=4", "宠物医院在线咨询与用品服务");
    }

    @Test
    public void disclaimerShowsItsText() throws Exception {
        assertPage(Robolectric.buildActivity(DisclaimerActivity.class).setup().get(),
                "http://portal.example/Agreement/Index?type=3", "在线咨询不能替代到院诊疗");
    }

    @Test
    public void aLinkToAnotherSiteOpensOutsideTheAgreement() throws Exception {
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        WebView web = page.findViewById(R.id.wb_mywebview);
        String own = "http://web.animalcare.example/Agreement/Index?type=3";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/pets");
        // After both calls the last loaded URL is still own, so the second link never reached the
        // WebView and instead started an outside intent.
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://news.example/pets", outside.getDataString());
    }

    private static Activity open(Intent intent) throws Exception {
        // Class.forName turns the component name into the class Robolectric must build, and
        // asSubclass throws ClassCastException if that class is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static void assertPage(Activity page, String url, String text) throws Exception {
        // The URL is compared at once, while the text shows up later and is waited for.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wb_mywebview)).getLastLoadedUrl());
        TextView content = page.findViewById(R.id.tv_load_content);
        StandIn.waitUntil(() -> content.getText().toString().contains(text));
    }
}
