package com.jalrator.textile.common.h5;

/**
 * The methods an H5 page calls on the "control" object that H5Activity adds to its web view.
 */
public interface IJSInterface {

    void browseOrDownloadImage(String type, String arr);

    void callurl(String url);

    void copy(String text);

    void checkprinter();

    void functionShare(String urls, String text);

    void functionactionsheet(String imageUrl, String canCode);

    void goback(String arg);

    void hudshow(String text);

    int getStateBarHeight();

    void logoutsuccess();

    void printcode(String arg1, String arg2);

    void reload(int arg);

    void setShareParameter(String title, String content, String imgUrl, String link);

    void share(String title, String content, String imgUrl, String link);
}
