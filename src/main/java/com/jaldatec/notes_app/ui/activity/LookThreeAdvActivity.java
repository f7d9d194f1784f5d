/*
 * Gates a web page behind three rewarded ads. Each of three icons fetches ad config from a server
 * and marks itself done once AdvUtils reports the reward verified. The confirm button opens
 * WebActivity and finishes this screen only after all three are marked. Back must be pressed twice
 * within three seconds to leave, and every resume after the first fetches the same config to show
 * a splash ad.
 */
package com.jaldatec.notes_app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldatec.notes_app.R;
import com.jaldatec.notes_app.utils.AdvUtils;
import com.jaldatec.notes_app.utils.GetWellComeBean;
import com.jaldatec.notes_app.utils.ToastUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LookThreeAdvActivity extends AppCompatActivity {

    private ImageView ivOne, ivTwo, ivThree;//看一个广告出现对号，看完三个广告点击确定按钮进入网页
    private TextView btnOk;
    /**
     * Set only by successful ad callbacks and never reset, so a finished ad stays counted while
     * this activity lives.
     */
    private boolean isOne, isTwo, isThree;
    public boolean hasPressedBack;//按两下退出

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_look_three_adv);
        initView();
    }


    private void initView() {
        ivOne = findViewById(R.id.iv_look_one);
        ivTwo = findViewById(R.id.iv_look_two);
        ivThree = findViewById(R.id.iv_look_three);
        btnOk = findViewById(R.id.btn_look_end);

        // The three icon listeners are the same apart from which flag and icon they update.
        ivOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookAdv(new LookCallBack() {
                    @Override
                    public void callBack(boolean success) {
                        if (success) {
                            isOne = true;
                            ivOne.setImageDrawable(getResources().getDrawable(R.mipmap.look_pre));
                        }
                    }
                });
            }
        });

        ivTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookAdv(new LookCallBack() {
                    @Override
                    public void callBack(boolean success) {
                        if (success) {
                            isTwo = true;
                            ivTwo.setImageDrawable(getResources().getDrawable(R.mipmap.look_pre));
                        }
                    }
                });
            }
        });

        ivThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookAdv(new LookCallBack() {
                    @Override
                    public void callBack(boolean success) {
                        if (success) {
                            isThree = true;
                            ivThree.setImageDrawable(getResources().getDrawable(R.mipmap.look_pre));
                        }
                    }
                });
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the page only when all three flags are set; otherwise a toast asks the
                // user to finish watching.
                if (isOne && isTwo && isThree) {
                    WebActivity.start(LookThreeAdvActivity.this, "https://www.1905.com/vod/");
                    finish();
                } else {
                    ToastUtils.show("您还没有观看完视频");
                }

            }
        });
    }

    /**
     * Fetches the ad config, parses it with Gson into GetWellComeBean and asks AdvUtils whether an
     * ad may show. If it may, checkAdvResult runs it and the verify callback reports success. A
     * network error or a refused ad shows a retry toast, and a parse failure is only logged. The
     * callback only ever receives true from here.
     */
    private void lookAdv(final LookCallBack lookCallBack) {
        OkHttpUtils.get().url("http://api.adserver.example/dsxd-102.version").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {

                Log.e("http----->", "" + response);
                try {
                    GetWellComeBean getWellComeBean = new Gson().fromJson(response, GetWellComeBean.class);

                    if (AdvUtils.isAdbShow(LookThreeAdvActivity.this, getWellComeBean)) {

                        AdvUtils.checkAdvResult(LookThreeAdvActivity.this, getWellComeBean, true, true, new AdvUtils.OnRewardVerifyCallBack() {
                            @Override
                            public void onVerify() {
                                lookCallBack.callBack(true);
                            }
                        });
                    } else {
                        ToastUtils.show("请稍后重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("http----->",""+e.getMessage());
                }
            }
        });
    }

    /**
     * Result hook for lookAdv, implemented by each icon's click listener.
     */
    interface LookCallBack {
        void callBack(boolean success);
    }

    //点击两次返回按钮退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press arms the flag and shows a toast; a second press while it is armed
        // finishes the activity. Returning true consumes the event so the default back handling
        // does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasPressedBack) {
                finish();
            } else {
                //两次按键间隔小于3秒才会退出，3秒后handler重置标记
                hasPressedBack = true;
                Toast.makeText(LookThreeAdvActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
                // Example: presses at 0 s and 2 s exit; presses at 0 s and 4 s do not, because the
                // reset at 3 s disarmed the flag.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hasPressedBack = false;
                    }
                }, 3000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Skips the first resume, which follows onCreate, so the splash ad only shows when the user
     * comes back to this screen from elsewhere.
     */
    boolean isFirst=true;
    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirst){
            showKaipingAdb();
        }
           isFirst=false;

    }

    //展示开屏广告
    private void showKaipingAdb(){
        // Uses the same endpoint as lookAdv, but checkAdvResult gets no verify callback and errors
        // are only logged, with no toast.
        OkHttpUtils.get().url("http://api.adserver.example/dsxd-102.version").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("http----error->",""+e.getLocalizedMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("http----->", "" + response);
                try {
                    GetWellComeBean getWellComeBean = new Gson().fromJson(response, GetWellComeBean.class);
                    AdvUtils.checkAdvResult(LookThreeAdvActivity.this, getWellComeBean, false,true, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("http----->",""+e.getMessage());
                }
            }
        });
    }


}
