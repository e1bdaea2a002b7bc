// Stand-in for Jungly's GridPasswordView (not served by any registry reached here): h is the
// decompiled short name of its OnPasswordChangedListener: a(psw) is told the input after every
// change, b(psw) once the input has reached the grid's full length.
package com.jungly.gridpasswordview;

public interface h {

	void a(String psw);

	void b(String psw);
}
