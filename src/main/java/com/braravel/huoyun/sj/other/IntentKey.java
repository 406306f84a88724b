/*
 * Collects string constants used as keys when putting extras into an Intent and reading them back,
 * so sender and receiver share the same spelling; the class has no behavior.
 */
package com.braravel.huoyun.sj.other;

/**
 * Intent 传递对象的 key
 */
public final class IntentKey {

    /**
     * 对象（非序列化）
     */
    public static final String INFO = "info";

    /**
     * ID
     */
    public static final String ID = "id";

    /**
     * Extras are matched by exact string value, so two constants must not share a value or one
     * extra would overwrite the other in the same Intent; a value may also differ from its field
     * name, as IMAGE maps to picture.
     */
    public static final String GOODS_TYPE = "goods_type";
    /**
     * 标记
     */
    public static final String FLAG = "flag";
    /**
     * INDEX and POSITION are separate keys with different values, so an extra put under one cannot
     * be read with the other.
     */
    public static final String INDEX = "index";

    /**
     * 编号
     */
    public static final String CODE = "code";

    /**
     * 名称
     */
    public static final String NAME = "name";

    /**
     * 标题
     */
    public static final String TITLE = "title";

    /**
     * 手机号
     */
    public static final String PHONE = "phone";

    /**
     * 地址
     */
    public static final String ADDRESS = "address";

    /**
     * 城市
     */
    public static final String CITY = "city";

    /**
     * 时间
     */
    public static final String TIME = "time";
    public static final String VIP = "vip";
    /**
     * The value carriertype has no underscore, unlike goods_type and msg_type, so code reading
     * this extra by a typed string must match it exactly.
     */
    public static final String CARRIER_TYPE = "carriertype";


    /**
     * 详细
     */
    public static final String DESCRIBE = "describe";

    /**
     * 区域
     */
    public static final String AREA = "area";

    /**
     * 年龄
     */
    public static final String AGE = "age";

    /**
     * 性别
     */
    public static final String SEX = "sex";

    /**
     * 星座
     */
    public static final String CONSTELLATION = "constellation";

    /**
     * 密码
     */
    public static final String PASSWORD = "password";

    /**
     * 余额
     */
    public static final String BALANCE = "balance";

    /**
     * 文本
     */
    public static final String TEXT = "text";

    /**
     * 图片
     */
    public static final String IMAGE = "picture";

    /**
     * 视频
     */
    public static final String VIDEO = "video";

    /**
     * 音频
     */
    public static final String VOICE = "voice";

    /**
     * 路径
     */
    public static final String PATH = "path";
    /**
     * 文件
     */
    public static final String FILE = "file";

    /**
     * 链接
     */
    public static final String URL = "url";

    /**
     * 金额
     */
    public static final String AMOUNT = "amount";

    /**
     * 数量
     */
    public static final String COUNT = "count";

    /**
     * 省
     */
    public static final String PROVINCE = "province";
    /**
     * 类型
     */
    public static final String TYPE = "type";
    /**
     * 状态
     */
    public static final String STATUS = "status";
    /**
     * 备注
     */
    public static final String REMARK = "remark";
    /**
     * 位置
     */
    public static final String POSITION = "position";

    /**
     * 订单
     */
    public static final String ORDER = "order";

    /**
     * token
     */
    public static final String TOKEN = "token";

    /**
     * 其他
     */
    public static final String OTHER = "other";

    /**
     * 消息类型
     */
    public static final String MSG_TYPE = "msg_type";

}
