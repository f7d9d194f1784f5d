/*
 * Plain holder for one home-list note card: seven public strings set once, in constructor order
 * from sequenceId to time, with no defaults or checks, so any of them may be null.
 */
package com.jaldatec.views.ordinary;

import com.jaldatec.views.customview.BaseCustomViewModel;

public class MainPagOrdinaryItemModel extends BaseCustomViewModel {

    public String sequenceId;
    public String content;
    public String imgPath;
    public String bookName;
    public String level;
    public String author;
    public String time;

    public MainPagOrdinaryItemModel(String sequenceId, String content, String imgPath, String bookName, String level, String author, String time) {
        this.sequenceId = sequenceId;
        this.content = content;
        this.imgPath = imgPath;
        this.bookName = bookName;
        this.level = level;
        this.author = author;
        this.time = time;
    }

}
