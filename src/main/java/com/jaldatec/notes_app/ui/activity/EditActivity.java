/*
 * Edits a note's text and toggles between the plain text and a rendered markdown preview. onCreate
 * binds MarkTextModel and EditNoteListener to the layout, reads the note id and an optional JSON
 * copy of the entity from the intent, and loads the stored text for that id. savaData writes the
 * text back through notesDbMange and runs on every back press as well as on the listener's save
 * action.
 */
package com.jaldatec.notes_app.ui.activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jaldatec.notes_app.R;
import com.jaldatec.notes_app.base.BaseActivity;
import com.jaldatec.notes_app.databinding.ActivityEditBinding;
import com.jaldatec.notes_app.flags.IntentFlags;
import com.jaldatec.notes_app.listener.EditNoteListener;
import com.jaldatec.notes_app.model.MarkTextModel;
import com.jaldatec.notes_app.utils.BaseUtil;
import com.jaldatec.notsdb.entity.SaveData;
import com.google.gson.Gson;
import com.zzhoujay.markdown.MarkDown;

public class EditActivity extends BaseActivity {

    MarkTextModel markTextModel;
    TextView textView;
    MyImageGetter getter = new MyImageGetter();

    String nowId;

    SaveData mSaveData;

    SpannableString spannableString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEditBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_edit);
        setContentView(binding.getRoot());

        // Pans the window instead of resizing it, so the focused text stays visible above the soft
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        markTextModel = new MarkTextModel();
        binding.setMarkTextModel(markTextModel);
        binding.setEditNoteListener(new EditNoteListener(this));
        textView = binding.getRoot().findViewById(R.id.id_my_markdown_text);

        //获取IntentExtra
        initIntent();

        //查询数据
        getDBData();

    }

    public void initIntent(){
        Intent intent = getIntent();

        nowId = intent.getStringExtra(IntentFlags.INTENT_ID);

        String entityJson = intent.getStringExtra("saveData");

        mSaveData = new Gson().fromJson(entityJson,SaveData.class);

    }

    /**
     * The lookup goes into a local variable, so only the text comes from storage; the mSaveData
     * field set from the intent stays the object that savaData writes. A missing record leaves the
     * editor empty.
     */
    public void getDBData(){

       SaveData mSaveData = notesDbMange.getSaveDataById(nowId);

       if(mSaveData == null){
           return;
       }

       markTextModel.setNormalText(mSaveData.getSaveInfo());

    }

    public static void startEditActivity(Context context,String id){
        Intent intent = new Intent(context, EditActivity.class);
        // A Service has no task of its own, so starting an activity from one needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof Service) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(IntentFlags.INTENT_ID,id);
        context.startActivity(intent);
    }

    public static void startEditActivity(Context context,String id,SaveData entity){
        Intent intent = new Intent(context, EditActivity.class);
        if (context instanceof Service) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The entity travels as a Gson JSON string under saveData, and initIntent rebuilds it with
        // the same library.
        String entityjson = new Gson().toJson(entity);

        intent.putExtra("saveData",entityjson);
        intent.putExtra(IntentFlags.INTENT_ID,id);
        context.startActivity(intent);
    }

    /**
     * Renders the current plain text as markdown and stores it in the model, then sets a copy on
     * the text view with 1.2x size and 1.2x horizontal stretch across the whole text.
     */
    public void transMark(){

        markTextModel.setShowMark(true);
        Spanned mTemp = transSpanned(markTextModel.getNormalText());
        markTextModel.setMarkText(mTemp);

        spannableString = new SpannableString(mTemp);
        //设置scale
        spannableString.setSpan(new RelativeSizeSpan(1.2f),0,mTemp.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //文字水平缩放
        spannableString.setSpan(new ScaleXSpan(1.2f),0,mTemp.toString().length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);

    }

    public Spanned transSpanned(String normalText){

         //将markdown转为Spanned，用于显示
        return MarkDown.fromMarkdown(normalText,getter,textView);

    }

    public void transNormal(){
        markTextModel.setShowMark(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        savaData();
        super.onBackPressed();
    }

    /**
     * Reuses the entity from the intent or makes a new one. Without an id it gets a fresh UUID and
     * a create stamp, so a new note is inserted; with an id it keeps that id, and only the text
     * and update stamp change.
     */
    public void savaData(){
        if (mSaveData == null) {
            mSaveData = new SaveData();
        }
        mSaveData.setSaveInfo(markTextModel.getNormalText());
        mSaveData.setUpdateStamp(System.currentTimeMillis());
        if (nowId == null || "".equals(nowId)) {
            mSaveData.setSequenceId(BaseUtil.buildUUID());
            mSaveData.setCreateStamp(System.currentTimeMillis());
        } else {
            mSaveData.setSequenceId(nowId);
        }
        notesDbMange.updateOrSave(mSaveData);

    }

    /**
     * Supplies no drawable for any image source the markdown names.
     */
    class MyImageGetter implements Html.ImageGetter{

        @Override
        public Drawable getDrawable(String source) {
            return null;
        }
    }
}
