package com.velnetro.metallica.exception;

/**
 * 向Metallica服务器(gate/connector)发请求失败：未连接、连接已关闭或请求体不是JSON。
 */
public class MetallicaException extends Exception {
    public MetallicaException(String message) {
        super(message);
    }

    public MetallicaException(String message, Throwable cause) {
        super(message, cause);
    }
}
