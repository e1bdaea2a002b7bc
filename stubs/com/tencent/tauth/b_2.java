/*
 * Stand-in for the Tencent QQ SDK (not served by any registry reached here): the listener of a
 * QQ sign-in, share or user-info request under a shrunk build's short names:
 * a(Object) done, a(d_2) failed, b() cancelled.
 */
package com.tencent.tauth;

public interface b_2 {

    void a(Object result);

    void a(d_2 error);

    void b();
}
