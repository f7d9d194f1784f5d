/*
 * Collects author, length, type and remarks for a book whose name and cover arrive as intent
 * extras, then opens EditActivity with a new SaveData built from them. start packs the extras,
 * onCreate reads them before wiring the views, and the save button validates the input, builds the
 * entity and finishes this screen.
 */
package com.jaldatec.notes_app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jaldatec.notes_app.R;
import com.jaldatec.notes_app.base.BaseActivity;
import com.jaldatec.notes_app.utils.BaseUtil;
import com.jaldatec.notsdb.entity.SaveData;

/**
 * 填写书籍信息
 */
public class AddBookInfoActivity extends BaseActivity {

    private ImageView iv_back;
    private EditText author;
    private EditText book_length;
    private EditText book_type;
    private EditText book_beizhu;
    private Button btn_save;
    String bookName="";
    String bookImg="";


    /**
     * Entry point for other screens; the extra keys must match the ones initIntent reads.
     */
    public static void start(Context context, String bookName,String bookImg) {
        Intent starter = new Intent(context, AddBookInfoActivity.class);
        starter.putExtra("bookName", bookName);
        starter.putExtra("bookImg", bookImg);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_book_info);

        initIntent();
        initView();
    }


    private void initIntent(){
        Intent intent = getIntent();

        bookName = intent.getStringExtra("bookName");
        bookImg = intent.getStringExtra("bookImg");
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        author = findViewById(R.id.author);
        book_length = findViewById(R.id.book_length);
        book_type = findViewById(R.id.book_type);
        book_beizhu = findViewById(R.id.book_beizhu);
        btn_save = findViewById(R.id.btn_save);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Checks the four fields in order and stops at the first empty one with its own toast;
        // because input is trimmed, a field holding only spaces counts as empty.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String trim_author = author.getText().toString().trim();
                String trim_book_length = book_length.getText().toString().trim();
                String trim_book_type = book_type.getText().toString().trim();
                String trim_book_beizhu = book_beizhu.getText().toString().trim();

                if (trim_author.isEmpty()) {
                    toast("请填写书籍作者");
                    return;
                }
                if (trim_book_length.isEmpty()) {
                    toast("请填写书籍篇幅");
                    return;
                }

                if (trim_book_type.isEmpty()) {
                    toast("请填写书籍类型");
                    return;
                }

                if (trim_book_beizhu.isEmpty()) {
                    toast("请填写备注");
                    return;
                }

                // Both stamps take the current time. The entity then gets a fresh UUID, which is
                // also passed as the id, so EditActivity keeps that same id when it saves.
                SaveData mSaveData = new SaveData("",System.currentTimeMillis(),System.currentTimeMillis(),bookImg,bookName, trim_author, trim_book_length, trim_book_type, trim_book_beizhu);
                mSaveData.setSequenceId(BaseUtil.buildUUID());
                EditActivity.startEditActivity(AddBookInfoActivity.this, mSaveData.getSequenceId(), mSaveData);
                // Finishing here means going back from the editor skips this form.
                finish();

            }
        });
    }

}
