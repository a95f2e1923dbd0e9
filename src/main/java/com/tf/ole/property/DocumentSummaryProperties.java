/*
 * Mutable holder of three text values, read and written through getters and setters with no
 * checks; each starts null.
 */
package com.tf.ole.property;

/**
 * The document summary properties of a document: manager, company and category.
 */
public class DocumentSummaryProperties {

    private String manager;
    private String company;
    private String category;

    public String getManager() {
        return manager;
    }

    /**
     * Replaces the value outright; passing null clears it again.
     */
    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
