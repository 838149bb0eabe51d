/*
 * A clickable text span that opens a fixed web page through CommonWebActivity, using the popup's
 * context.
 */
package splashactions;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.daltaro.guoling.main.page_afront.start.SplashPop;
import com.daltaro.guoling.web.CommonWebActivity;

/**
 * The 《隐私政策》 link in the splash agreement text: opens the privacy policy page.
 */
public final class AgreementSpan extends ClickableSpan {
    public final SplashPop pop;

    public AgreementSpan(SplashPop pop) {
        this.pop = pop;
    }

    @Override
    public void onClick(View widget) {
        // The title and address are fixed, so every tap opens the same page.
        CommonWebActivity.openUrlWithTitle(pop.getContext(), "隐私政策", "https://appweb.mall.example/#/Privacy");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Keeps the default link styling, colour included, and then turns off only the underline.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
