package com.fenberix.yykb.bean;

import java.io.Serializable;

/**
 * Base of the beans that carry their own fields instead of those of BaseReq or BaseResp.
 */
public class SerializableBean implements Serializable {
}
