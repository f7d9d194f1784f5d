/*
 * A plain data holder for one saved record. It keeps the database key, a sequence id, the saved
 * text, creation and update timestamps, and book-related string fields. It has no logic beyond
 * getters and setters. The three constructors differ in how much they fill in: the first leaves id
 * and sequenceId null, the second sets every field, and the no-arg one leaves all fields at Java
 * defaults.
 */
package com.jaldatec.notsdb.entity;

public class SaveData {

    /**
     * id and sequenceId stay null here, so the caller must assign them later, for example through
     * setId and setSequenceId.
     */
    public SaveData(String saveInfo,long updateStamp,long createStamp,String imgPath,String bookName,String bookAuthor,String bookLeng,String bookType,String level) {
        this.saveInfo = saveInfo;
        this.updateStamp = updateStamp;
        this.createStamp = createStamp;
        this.imgPath = imgPath;
        this.bookName = bookName;
        this.bookAuthor = bookAuthor;
        this.bookLeng = bookLeng;
        this.bookType = bookType;
        this.level = level;
    }

    /**
     * Sets all eleven fields, including the key and sequence id, in the order the parameters list
     * them.
     */
    public SaveData(Long id, String sequenceId, String saveInfo, long updateStamp, long createStamp, String imgPath, String bookName, String bookAuthor, String bookLeng, String bookType, String level) {
        this.id = id;
        this.sequenceId = sequenceId;
        this.saveInfo = saveInfo;
        this.updateStamp = updateStamp;
        this.createStamp = createStamp;
        this.imgPath = imgPath;
        this.bookName = bookName;
        this.bookAuthor = bookAuthor;
        this.bookLeng = bookLeng;
        this.bookType = bookType;
        this.level = level;
    }

    /**
     * All strings and id start as null and both timestamps as 0.
     */
    public SaveData() {

    }
    private String imgPath;

    private String bookName;

    private String bookAuthor;

    private String bookLeng;

    //分类
    private String bookType;

    private String level;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public String getBookLeng() {
        return bookLeng;
    }

    public void setBookLeng(String bookLeng) {
        this.bookLeng = bookLeng;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    //主键
    private Long id;

    //序列id
    private String sequenceId;

    //这条数据保存的信息
    private String saveInfo;

    //数据更新的时间戳
    private long updateStamp;

    //数据创建的时间戳
    private long createStamp;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSequenceId() {
        return this.sequenceId;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public String getSaveInfo() {
        return this.saveInfo;
    }

    public void setSaveInfo(String saveInfo) {
        this.saveInfo = saveInfo;
    }

    public long getUpdateStamp() {
        return this.updateStamp;
    }

    public void setUpdateStamp(long updateStamp) {
        this.updateStamp = updateStamp;
    }

    public long getCreateStamp() {
        return this.createStamp;
    }

    public void setCreateStamp(long createStamp) {
        this.createStamp = createStamp;
    }
}
