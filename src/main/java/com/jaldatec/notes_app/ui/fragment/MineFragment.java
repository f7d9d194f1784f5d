/*
 * Shows a page of four text rows that open an about screen, two web pages, or a feedback dialog.
 * onCreateView inflates the layout, and initView binds each row to its click handler. Every
 * handler uses getActivity as its context, so each one needs the fragment to be attached when it
 * is clicked. The feedback row shows a dialog the user must answer, and its confirm button tries
 * to open a mail app with the recipient already filled in.
 */
package com.jaldatec.notes_app.ui.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jaldatec.notes_app.R;
import com.jaldatec.notes_app.ui.activity.AboutMeActivity;
import com.jaldatec.notes_app.ui.activity.WebActivity;
import com.jaldatec.notes_app.utils.AppUtils;

public class MineFragment extends Fragment {
    private View mRootView;
    private TextView tvYinsi, tvYonghu, tvFeedBack,tvAboutMe;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so layout parameters from the container are
        // not applied to the root view.
        mRootView = inflater.inflate(R.layout.fragment_mine, null);
        initView();
        return mRootView;
    }

    private void initView() {
        tvYinsi = mRootView.findViewById(R.id.tvMineYinsi);
        tvYonghu = mRootView.findViewById(R.id.tvMineYOnghu);
        tvFeedBack = mRootView.findViewById(R.id.tvMineFeedback);
        tvAboutMe = mRootView.findViewById(R.id.tvAboutMe);
        tvAboutMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  intent = new Intent(getActivity(), AboutMeActivity.class);
                startActivity(intent);
            }
        });


        // Both web rows look up their address from AppUtils on each click and hand it to
        // WebActivity.start.
        tvYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start(getActivity(), AppUtils.getYinSiUrl(getActivity()));
            }
        });
        tvYonghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebActivity.start(getActivity(), AppUtils.getServerUrl(getActivity()));
            }
        });
        tvFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // setCancelable(false) stops the back key and outside taps from closing the
                // dialog, so only the confirm and cancel buttons dismiss it.
                final AlertDialog alertDialog=new AlertDialog.Builder(getActivity())
                        .setTitle("问题反馈")
                        .setMessage("请发送邮件到   feedback@notes.example")
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //跳转邮箱
                                try {
                                    // ACTION_SENDTO with a mailto URI is matched only by apps that
                                    // handle email. If none is installed, startActivity throws
                                    // ActivityNotFoundException, which is caught below and turned
                                    // into a short toast instead of a crash.
                                    final Intent intent=new Intent(Intent.ACTION_SENDTO);
                                    intent.setData(Uri.parse("mailto:feedback@notes.example"));
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getActivity(),"您的手机没有安装邮箱程序",Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            // Cancel needs no code of its own, because an AlertDialog button
                            // closes the dialog after its listener returns.
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .create();
                alertDialog.show();
            }
        });
    }

}
