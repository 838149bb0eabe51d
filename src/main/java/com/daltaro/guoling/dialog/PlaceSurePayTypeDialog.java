/*
 * Popup offering the payment types named in a list of codes, passed as objs[0] and read in
 * iniCreateData. initView relies on that list being set: it hides all four type rows and their
 * divider lines, then shows each row whose code (0, 1, 3 or 4) the list contains. initListener
 * uses the views found in initView, so it needs initView to have run. It gives each type row its
 * own callback listener and the confirm button a BuyDialogClickListener.
 */
package com.daltaro.guoling.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;

import java.util.List;

public class PlaceSurePayTypeDialog extends BaseXPopup {
   
    public TextView confirmButton;
    public TextView typeZzView;
    public TextView typeZxView;
    public TextView typeHdView;
    public TextView typeZqView;

    /**
     * Raw list of payment codes; contains() compares against boxed Integers, so codes stored as
     * another number type, such as Long, never match.
     */
    public List payTypes;

    public PlaceSurePayTypeDialog(Context context, int type, Object[] objs) {
        super(context, type, objs);
    }

    @Override
    public final void iniCreateData(Object... objs) {
        super.iniCreateData(objs);
        payTypes = (List) objs[0];
    }

    @Override
    public final void initListener() {
        super.initListener();

        // The zx row, shown for code 1, gets CallbackOneClickListener; zz (code 0) gets
        // CallbackZero, hd (code 3) CallbackThree and zq (code 4) CallbackFour.
        typeZxView.setOnClickListener(new CallbackOneClickListener(this));
        typeZzView.setOnClickListener(new CallbackZeroClickListener(this));
        typeHdView.setOnClickListener(new CallbackThreeClickListener(this));
        typeZqView.setOnClickListener(new CallbackFourClickListener(this));
        

        // Kind 4 falls to BuyDialogClickListener's default branch, which hides this popup.
        confirmButton.setOnClickListener(new BuyDialogClickListener(this, 4));
    }

    @Override
    public final void initView() {
        super.initView();

        typeZqView = findViewById(R.id.tv_type_zq);
        typeZxView = findViewById(R.id.tv_type_zx);
        typeZzView = findViewById(R.id.tv_type_zz);
        typeHdView = findViewById(R.id.tv_type_hd);

        confirmButton = findViewById(R.id.tv_bnt);

        // Every row and divider is hidden first so only listed codes appear; payTypes [1, 4] shows
        // just the zx and zq rows with their lines.
        typeZzView.setVisibility(View.GONE);
        typeZxView.setVisibility(View.GONE);
        typeHdView.setVisibility(View.GONE);
        typeZqView.setVisibility(View.GONE);

        findViewById(R.id.tv_type_zz_line).setVisibility(View.GONE);
        findViewById(R.id.tv_type_zx_line).setVisibility(View.GONE);
        findViewById(R.id.tv_type_hd_line).setVisibility(View.GONE);
        findViewById(R.id.tv_type_zq_line).setVisibility(View.GONE);

        // A code of 2, or any value outside 0, 1, 3 and 4, makes no row visible.
        if (payTypes.contains(0)){
            typeZzView.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_type_zz_line).setVisibility(View.VISIBLE);
        }

        if (payTypes.contains(1)){
            typeZxView.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_type_zx_line).setVisibility(View.VISIBLE);
        }

        if (payTypes.contains(3)){
            typeHdView.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_type_hd_line).setVisibility(View.VISIBLE);
        }

        if (payTypes.contains(4)){
            typeZqView.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_type_zq_line).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_layout_placesure_paytype;
    }

}
