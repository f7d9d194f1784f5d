/*
 * Hosts the home and mine fragments in one container, switched by two tab views, and opens a
 * book-name prompt from the add view. On each creation it reads the "agreed" flag from the private
 * "notes" preferences. While that flag is false it shows the privacy dialog, whose answer either
 * stores true or closes the activity. The name typed in the prompt is trimmed and passed to
 * AddBookInfoActivity with an empty second argument; nothing is saved here.
 */
package com.jaldatec.notes_app.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.jaldatec.notes_app.R;
import com.jaldatec.notes_app.base.BaseActivity;
import com.jaldatec.notes_app.ui.fragment.HomeFragment;
import com.jaldatec.notes_app.ui.fragment.MineFragment;
import com.jaldatec.notes_app.view.YinSiDialog;

public class MainActivity extends BaseActivity {

    /**
     * Both fragments are created once with the activity and reused, so switching tabs swaps the
     * same instances rather than building new ones.
     */
    private final HomeFragment homeFragment = new HomeFragment();
    private final MineFragment mineFragment = new MineFragment();
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        showFragment(homeFragment);
        findViewById(R.id.tv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(homeFragment);
            }
        });
        findViewById(R.id.tv_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(mineFragment);
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addBook();
            }
        });

        final SharedPreferences sp = getSharedPreferences("notes", MODE_PRIVATE);
        if (!sp.getBoolean("agreed", false)) {
            new YinSiDialog(this, new YinSiDialog.onClickCallBack() {
                @Override
                public void onclick(boolean type) {
                    // Agreeing stores the flag with apply, so later launches skip the dialog.
                    // Refusing stores nothing and finishes, so the dialog returns on the next
                    // launch.
                    if (type) {
                        sp.edit().putBoolean("agreed", true).apply();
                    } else {
                        finish();
                    }
                }
            }).show();
        }
    }

    private void showFragment(Fragment fragment) {
        // currentFragment starts null, so the first call always commits. Tapping the tab already
        // shown returns early and skips a redundant replace.
        if (fragment == currentFragment) {
            return;
        }
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    private void addBook() {
        final EditText editText = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle("添加书籍")
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A blank entry still starts AddBookInfoActivity, with an empty name. For
                        // example " 三体 " arrives as "三体", and the empty second argument arrives as
                        // the bookImg extra.
                        AddBookInfoActivity.start(MainActivity.this, editText.getText().toString().trim(), "");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

}
