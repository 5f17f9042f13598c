package cn.renletix.pay.moudle.manager;

/**
 * 支付方式
 */
public enum PayMode {
    // 微信支付
    WX_PAY,
    // 支付宝支付
    ALIPAY
}
