package com.alvilio.baselibs.model.vo;

import java.io.Serializable;

/**
 * <p>等级图鉴中已解锁的一张图片</p>
 * No caller reads an entry yet, so it holds no fields; unknown keys are skipped when parsing.
 */
public class LllustrantionsBearVO implements Serializable {
}
