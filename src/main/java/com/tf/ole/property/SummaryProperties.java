/*
 * Holds a document's summary values as plain fields read and written through getters and setters,
 * with no checks on what is stored. Every text field starts null, the last save time starts null,
 * and the creation time starts at the moment the object is built. The edit time alone is a final
 * Value object that callers change in place, so it has no setter.
 */
package com.tf.ole.property;

import java.util.Date;

/**
 * The summary properties of a document: title, subject, author, keywords, comments and the
 * times and counts that the program keeps.
 */
public class SummaryProperties {

    /**
     * A property whose value may be set.
     */
    public static class Value {

        /**
         * Starts null and takes any type; nothing checks what it holds.
         */
        private Object value;

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }

    private String title;
    private String subject;
    private String author;
    private String keywords;
    private String comments;
    private String lastAuthor;
    private String revisionNumber;
    private String codePage;
    /**
     * Set when the object is built; setCreateTime may replace it, even with null.
     */
    private Date createTime = new Date();
    private Date lastSaveTime;
    /**
     * Final, so getEditTime hands out this same instance on every call.
     */
    private final Value editTime = new Value();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getLastAuthor() {
        return lastAuthor;
    }

    public void setLastAuthor(String lastAuthor) {
        this.lastAuthor = lastAuthor;
    }

    public String getRevisionNumber() {
        return revisionNumber;
    }

    public void setRevisionNumber(String revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    /**
     * @return the code page as a number in text, or null
     */
    public String getCodePage() {
        return codePage;
    }

    /**
     * Stores the text as given; nothing checks that it is numeric.
     */
    public void setCodePage(String codePage) {
        this.codePage = codePage;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getLastSaveTime() {
        return lastSaveTime;
    }

    public void setLastSaveTime(Date lastSaveTime) {
        this.lastSaveTime = lastSaveTime;
    }

    /**
     * @return the total editing time
     */
    public Value getEditTime() {
        // Returns the live instance, so setValue on it changes this object's edit time.
        return editTime;
    }
}
