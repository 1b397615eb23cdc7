/*
 * Holds one memo entry: an int type, any CharSequence as content (not only a String), and
 * remindBattery, which stays 0 unless the three-argument constructor sets it.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class	 UnmannedCarMemoViewModel implements BaseModel {

        public int type;
        public int remindBattery;//电池提醒
        public CharSequence content;

    public UnmannedCarMemoViewModel(){}
    public UnmannedCarMemoViewModel(int type, CharSequence content){
            this.type = type;
            this.content = content;
        }

    public UnmannedCarMemoViewModel(int type, CharSequence content, int remindBattery){
        this.type = type;
        this.content = content;
        this.remindBattery = remindBattery;
    }
    }
