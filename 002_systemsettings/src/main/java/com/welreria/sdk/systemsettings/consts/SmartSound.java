/*
 * Holds shared sound-setting constants: volume stream types, the source of a volume change,
 * allowed ranges with defaults for volume, equalizer, tone and sound field, effect and prompt-tone
 * levels, and a failure return code. It has no state or methods, so callers only pass these values
 * along and compare against them.
 */
package com.welreria.sdk.systemsettings.consts;

public class SmartSound {

    /**
     * 音频流类型
     */
    public final static int VOL_TYPE_MEDIA = 0;
    public final static int VOL_TYPE_PHONE = 1;
    public final static int VOL_TYPE_VOICE = 2;
    public final static int VOL_TYPE_RINGTONE = 3;
    public final static int VOL_TYPE_NAVIGATION = 4;
    /**
     * 音频流操作来源类型
     */
    public final static int VOL_FLAG_SYSTEM_UI = 100;   // From SystemUI
    /**
     * The source flags start at 100 and end at 1024, so none of them overlaps the stream type
     * values 0 to 4.
     */
    public final static int VOL_FLAG_SETTINGS  = 101;   // From Settings Application
    public final static int VOL_FLAG_VOICE_CMD = 102;   // From Voice command
    public final static int VOL_FLAG_RADIO = 103;   // From Radio
    public final static int VOL_FLAG_OTHERS = 1024; // From Others

    /**
     * 音量调试范围: [VEHICLE_VOLUME_MIN, VEHICLE_VOLUME_MAX]
     */
    public final static int VEHICLE_VOLUME_MIN = 2;
    /**
     * Vehicle volume never drops below 2, unlike voice volume below, which may reach 0; both share
     * the upper bound 16 and the default 8.
     */
    public final static int VEHICLE_VOLUME_MAX = 16;
    public final static int VEHICLE_VOLUME_DEFAULT = 8;

    /**
     * 语音音量范围: [VOICE_VOLUME_MIN, VOICE_VOLUME_MAX]
     */
    public final static int VOICE_VOLUME_MIN = 0;
    public final static int VOICE_VOLUME_MAX = 16;
    public final static int VOICE_VOLUME_DEFAULT = 8;

    /**
     * Mute volume or Unmute
     */
    public final static boolean MUTE = true;
    public final static boolean UNMUTE = false;

    /**
     * 开关
     */
    public final static boolean STATE_ON = true;
    public final static boolean STATE_OFF = false;

    /**
     * 音效模式
     */
    public final static int EQ_BAND_OFF = 0;//关闭
    public final static int EQ_BAND_SMART = 1;//智能
    public final static int EQ_BAND_CLASSIC = 2;//古典
    public final static int EQ_BAND_POP = 3;//流行
    public final static int EQ_BAND_VOCAL = 4;//人声
    public final static int EQ_BAND_JAZZ = 5;//爵士
    public final static int EQ_BAND_ROCK = 6;//摇滚
    /**
     * Per the range comment below, the user mode is the one whose frequency bands the user adjusts
     * within 0 to 14.
     */
    public final static int EQ_BAND_USER = 7;//用户

    /**
     * 用户调节音效时的频率范围区间: [0, EQ_FREQ_MAX]
     */
    public final static int EQ_FREQ_MIN = 0;
    public final static int EQ_FREQ_MAX = 14;
    /**
     * Each of these 15-step ranges, like the tone and sound field ranges, has its default at the
     * exact middle: (0 + 14) / 2 = 7.
     */
    public final static int EQ_FREQ_USER_DEFAULT = 7;

    /**
     * 音调范围区间: [0, TONE_CONTROL_MAX]
     */
    public final static int TONE_CONTROL_MIN     = 0;
    public final static int TONE_CONTROL_MAX     = 14;
    public final static int TONE_CONTROL_DEFAULT = 7;

    /**
     * 声场调节范围: [0,SOUND_FIELD_MAX]
     */
    public final static int SOUND_FIELD_MIN     = 0;
    public final static int SOUND_FIELD_MAX     = 14;
    public final static int SOUND_FIELD_DEFAULT = 7;

    /**
     * Bose声场
     */
    public final static int BOSE_EFFECT_ALL    = 1; // 所有座位
    /**
     * Bose uses 0 for the driver seat and 1 for all seats, while Arkamys uses 1 and 2 for these,
     * so values from one set can't be reused for the other.
     */
    public final static int BOSE_EFFECT_DRIVER = 0; // 主驾驶位

    /**
     * Arkamys声场
     */
    public final static int ARKAMYS_3D_EFFECT_ALL    = 2; // 所有座位
    public final static int ARKAMYS_3D_EFFECT_DRIVER = 1; // 主驾驶位
    public final static int ARKAMYS_3D_EFFECT_OFF = 0; // 关闭


    /**
     * 提示音调节
     */
    public final static int SVC_LEVEL_OFF    = 0;  // 关
    public final static int SVC_LEVEL_LOW    = 1;  // 低
    public final static int SVC_LEVEL_MIDDLE = 2;  // 中
    public final static int SVC_LEVEL_HIGH   = 3;  // 高

    /**
     * -1 lies outside every non-negative range here, so it can't be mistaken for a valid setting.
     */
    public final static int RET_CODE_FAIL = -1;

}
