/*
 * Generic server envelope: a success flag, a payload and a message.
 */
package com.solvatra.framework.network.response;

import java.io.Serializable;

/**
 * 解析实体
 */
public class ResponseEntity<T> implements Serializable{
    public boolean Success;
    public T Data;
    public String Message;
}
