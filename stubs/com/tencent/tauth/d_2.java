/*
 * Stand-in for the Tencent QQ SDK (not served by any registry reached here): the error of a QQ
 * request under a shrunk build's short name (never reported here).
 */
package com.tencent.tauth;

public class d_2 {
}
