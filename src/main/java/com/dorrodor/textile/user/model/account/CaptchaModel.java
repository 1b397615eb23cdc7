/*
 * A BaseModel that pairs an image string with a key string. Both are private, reached through
 * plain getters and setters, and never checked.
 */
package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

public class CaptchaModel implements BaseModel {

    private String image;
    private String key;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
