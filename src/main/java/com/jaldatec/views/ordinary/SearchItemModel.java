/*
 * Row model for one search hit. SearchActivity supplies bookName already wrapped in 《》 and content
 * already prefixed with the summary label.
 */
package com.jaldatec.views.ordinary;

import com.jaldatec.views.customview.BaseCustomViewModel;

public class SearchItemModel extends BaseCustomViewModel {

    public String sequenceId;
    public String bookName;
    public String content;

    public SearchItemModel(String sequenceId, String bookName, String content) {
        this.sequenceId = sequenceId;
        this.bookName = bookName;
        this.content = content;
    }

}
