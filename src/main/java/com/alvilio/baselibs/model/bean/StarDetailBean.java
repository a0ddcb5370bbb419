package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 星星明细的一条记录
 * No caller reads an entry yet, so it holds no fields; unknown keys are skipped when parsing.
 */
public class StarDetailBean implements Serializable {
}
