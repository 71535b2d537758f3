/*
 * Holds a category id and a search keyword, either of which stays null until set; the id has a
 * setter but no getter.
 */
package com.qualelio.taozuowen.model;

public final class ListParams {
    
    private Integer categoryId;
    
    private String keyword;
    
    public final void setCategoryId(final Integer value) {
        this.categoryId = value;
    }
    
    public final String getKeyword() {
        return keyword;
    }
    
    public final void setKeyword(final String value) {
        this.keyword = value;
    }
}
