/*
 * A consent dialog that shows privacy text with two tappable links and reports agree or decline to
 * a caller-supplied callback. onCreate inflates the layout, widens the window and calls initData.
 * initData builds the styled text, attaches the links and wires the two buttons. Each link opens
 * WebActivity with a URL from AppUtils. Either button dismisses the dialog first and then passes
 * true or false to the callback, if one was given.
 */
package com.jaldatec.notes_app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldatec.notes_app.R;
import com.jaldatec.notes_app.ui.activity.WebActivity;
import com.jaldatec.notes_app.utils.AppUtils;

public class YinSiDialog extends Dialog {
    /**
     * The link handlers cast this to Activity, so the dialog must be built with an Activity
     * context.
     */
    private Context mContext;

    private TextView tvNo;
    private TextView tvYes;

    private TextView tv_content;

    public YinSiDialog(Context context, onClickCallBack onClickCallBack) {
        super(context);
        mContext = context;
        this.onClickCallBack = onClickCallBack;
    }

    private onClickCallBack onClickCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, so its root layout params are dropped. The
        // window is therefore sized explicitly below.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_yinsi, null);

        tvYes = contentView.findViewById(R.id.tv_yes);
        tvNo = contentView.findViewById(R.id.tv_no);
        tv_content = contentView.findViewById(R.id.tv_yinsi);
        setContentView(contentView);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initData();


        // The user must answer with a button, because a tap outside does not close the dialog.
        setCanceledOnTouchOutside(false);

    }

    private void initData() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The span offsets below count UTF-16 chars from the start of this text. Any edit to the
        // strings before or inside the links must update those offsets.
        spannableString.append("请您在点击同意之前仔细阅读并充分理解相关条款。在使用我们产品之前，请您详情阅读");
        spannableString.append("《隐私政策》");
        spannableString.append("的相关内容，详细地了解我们对信息的收集、使用及管理方式，以便您更好的了解我们的服务。 注意：当您点击“同意”后，即意味着您已充分的阅读、理解并接受按照本产品的");
        spannableString.append("《用户协议》");
        spannableString.append("收集、使用、存储、传输、共享、转让与保护您的个人信息");
        //点击事件

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start((Activity) mContext, AppUtils.getYinSiUrl(mContext));
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.start((Activity) mContext, AppUtils.getServerUrl(mContext));
            }
        };
        // 39..45 是《隐私政策》，124..130 是《用户协议》
        spannableString.setSpan(clickableSpan, 39, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F89D5C"));
        spannableString.setSpan(clickableSpan2, 124, 130, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan, 39, 45, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same span object set twice on one Spannable only moves it. Wrapping gives the second
        // link its own color span instance.
        spannableString.setSpan(CharacterStyle.wrap(colorSpan), 124, 130, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would draw but not receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannableString);


        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickCallBack != null) {
                    onClickCallBack.onclick(false);
                }


            }
        });
        //点击
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickCallBack != null) {
                    onClickCallBack.onclick(true);
                }

            }
        });
    }

    /**
     * true means the user agreed and false means they declined.
     */
    public interface onClickCallBack {
        void onclick(boolean type);
    }
}
