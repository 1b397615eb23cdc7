/*
 * Keeps a per-key list of search keywords, newest first, stored through SettingManager as one
 * string with the keywords joined by newlines. addKeywordLimited reads the current list with
 * getHistory, moves the keyword to the front, trims the list to the limit and writes it back.
 * clearHistory deletes the stored entry.
 */
package com.jalrator.textile.common.ui.search;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.setting.SettingManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchHistoryUtil {
    public static void addKeyword(String historyKey, String keyword) {
        // The default history holds at most 20 keywords.
        addKeywordLimited(historyKey, keyword, 20);
    }

    public static void addKeywordLimited(String historyKey, String keyword, int maxNum) {
        List<String> cacheKeywords = getHistory(historyKey);
        List<String> keywordList = cacheKeywords == null ? new ArrayList() : cacheKeywords;
        // Removing the first equal entry before inserting moves a repeated keyword to the front
        // instead of duplicating it: [a, b, c] plus b gives [b, a, c].
        keywordList.remove(keyword);
        keywordList.add(0, keyword);
        // With 21 entries and maxNum 20, the oldest (last) entry is dropped.
        if(keywordList.size() > maxNum)
            keywordList = new ArrayList<>(keywordList.subList(0, maxNum));
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0, size = keywordList.size(); i < size; i++) {
            stringBuilder.append(keywordList.get(i));
            // A newline goes only between entries, so there is no trailing separator; a keyword
            // that itself contains a newline reads back as two entries.
            if(i != size - 1)
                stringBuilder.append("\n");
        }
        SettingManager.putString(historyKey, stringBuilder.toString());
    }

    public static void clearHistory(String historyKey) {
        SettingManager.remove(historyKey);
    }

    public static ArrayList<String> getHistory(String historyKey) {
        String catchKeywords = SettingManager.getString(historyKey);
        // A blank stored value yields null rather than an empty list; addKeywordLimited treats
        // null as empty.
        if(StringUtil.isBlank(catchKeywords))
            return null;
        String[] keywordStrings = catchKeywords.split("\n");
        // Copying into an ArrayList makes the result resizable, because the remove and add in
        // addKeywordLimited need a list that can change size.
        return new ArrayList<>(Arrays.asList(keywordStrings));
    }
}
