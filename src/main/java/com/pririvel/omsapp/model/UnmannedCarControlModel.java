/*
 * Groups int mode codes and action codes as static fields, plus instances that carry a user-type
 * list, a list of action-code wrappers and one mode value; every field is public and the lists
 * start null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class UnmannedCarControlModel implements BaseModel {
    public static int LKCZ_MODEL                         = 0x1; //联开操作
    public static int SNC_NHY_FC_MODEL                   = 0xA;
    public static int SNC_ZHD_FC_MODEL                   = 0x14;
    public static int SNC_XHD_FC_MODEL                   = 0x1E;
    public static int XH_WTH_FC_MODEL                    = 0x32;
    public static int XH_YTH_FC_MODEL                    = 0x28;
    public static int BOX_DEPART_CAR_SCAN_CAR            = 0x8; //扫码出车模式
    public static int CROSSING_GO_LINKED                 = 0x9;
    /**
     * Same value as SNC_NHY_FC_MODEL, so an int of 0xA alone cannot say which of the two was
     * meant.
     */
    public static int CROSSING_EXIST                     = 0xA;
    /**
     * Shares the value 0x1 with LKCZ_MODEL, so an equality test cannot tell them apart.
     */
    public static int BOX_ASSOCIATION_CROSSING_ACTION_TYPE = 0x1;
    public static int OPEN_BOX_ACTION_TYPE                 = 0x2; //开箱操作动作码
    public static int CLOSE_BOX_ACTION_TYPE                = 0x3; //关箱操作动作码
    public static int BOOKING_CAR_ACTION_TYPE              = 0x4; //预定车操作动作码
    public static int BOX_DEPART_CAR_ACTION_TYPE           = 0x5;
    public static int CLOSE_BOX_DEPART_CAR_ACTION_TYPE     = 0x6; //关箱之后的出车操作动作码
    public static int DEPART_CAR_ACTION_TYPE               = 0x7; //直接出车
    public static int REMOTE_CONTROL_CAR_ACTION_TYPE       = 0xB;//远控出车
    public ArrayList<String> userTypeList;
    public ArrayList<ActionTypeModel> actionTypeList;
    public int  modelType ;


    /**
     * Wraps one action code so codes can sit in actionTypeList; the no-argument constructor leaves
     * it at 0, a value no constant above uses.
     */
    public static class ActionTypeModel{
        public int actionType ;
        public ActionTypeModel(){}
        public ActionTypeModel(int actionType){this.actionType = actionType;}
    }

}
