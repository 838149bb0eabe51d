/*
 * Lists rule messages in a popup. iniCreateData stores the list from the first data slot, or an
 * empty list if reading it throws. initView clears messageLayout and adds one inflated text row
 * for each RedyString's text, and initListener wires the close button.
 */
package com.daltaro.guoling.main.page_min.red_lucky.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.redyu_bean.RedyString;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;

import java.util.ArrayList;
import java.util.List;

public class RedyGuizePop extends BaseXPopup {

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        try {
            // A null first slot passes this cast and is stored as null; elements are cast to
            // RedyString only later in initView.
            this.messages = (List) data[0];
        }catch (Exception e){

            this.messages = new ArrayList();
        }
    }

    public List messages;


    @Override
    public final int getLayoutId() {
        return R.layout.pop_redy_guize;
    }
    public ImageView closeButton;

    public LinearLayout messageLayout;
    @Override
    public final void initListener() {
        super.initListener();
        closeButton .setOnClickListener(new ViewClickDispatcher(this,19));
    }

    @Override
    public final void initView() {
        super.initView();
        closeButton = findViewById(R.id.redyg_clear);
        messageLayout = findViewById(R.id.redyg_msg_lyout);
        // Clearing first leaves only the rows built from messages in the layout.
        messageLayout.removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            RedyString redyString = (RedyString) messages.get(i);

            addTxt(messageLayout,redyString.text);
        }
    }

    private void addTxt(ViewGroup layout, String text) {
        View view = View.inflate(getContext(), R.layout.reyd_msg_txt, null);
        ((TextView) view.findViewById(R.id.reyd_mtxt)).setText(text);
        layout.addView(view);
    }

    public RedyGuizePop(@NonNull Context context, int themeResId, Object[] initData) {
        super(context,themeResId,initData);
    }
}
