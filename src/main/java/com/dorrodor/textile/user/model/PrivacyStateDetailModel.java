/*
 * A BaseModel with a single private string, article_content, read and written only through its
 * plain getter and setter.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

public class PrivacyStateDetailModel implements BaseModel {

    private String article_content;

    public String getArticle_content() {
        return article_content;
    }

    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }
}
