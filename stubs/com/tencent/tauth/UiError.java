/*
 * Stand-in for the Tencent QQ SDK (not served by any registry reached here): the error a QQ
 * sign-in or share failed with (never reported here).
 */
package com.tencent.tauth;

public class UiError {
}
