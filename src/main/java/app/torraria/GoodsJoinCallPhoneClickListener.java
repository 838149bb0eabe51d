/*
 * A click on the call button in the join popup opens the phone dialer with a fixed number filled
 * in.
 */
package app.torraria;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.daltaro.guoling.module.goods.pop.GoodsJoinPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class GoodsJoinCallPhoneClickListener extends DebouncedClickListener {
    public final GoodsJoinPop pop;


    public GoodsJoinCallPhoneClickListener(GoodsJoinPop pop) {
        this.pop = pop;
    }


    @Override
    public final void onNoDoubleClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when pop.context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pop.context.startActivity(intent);
    }
}
