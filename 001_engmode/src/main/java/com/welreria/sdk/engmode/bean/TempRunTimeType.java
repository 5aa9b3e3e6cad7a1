package com.welreria.sdk.engmode.bean;

/**
 * @FileName: TempRunTimeType
 * @Description: 临时运行时间类型
 */
public class TempRunTimeType {
    /**
     * 0.5分钟
     */
    public static final int HALF_MINUTE=0;

    /**
     * 1分钟
     */
    public static final int MINUTE=1;

    /**
     * 2分钟
     */
    public static final int DOUBLE_MINUTE=2;

    /**
     * 5分钟
     */
    public static final int FIVE_MINUTE=3;

    /**
     * 10分钟
     */
    public static final int TEN_MINUTE=4;
}
